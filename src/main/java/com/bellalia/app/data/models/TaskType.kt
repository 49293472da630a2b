/*
 * Lists the seven kinds of task a user can be given.
 */
package com.bellalia.app.data.models

enum class TaskType {
    DAILY_LOGIN,
    WATCH_AD,
    SHARE_APP,
    INVITE_FRIEND,
    MAKE_DEPOSIT,
    COMPLETE_KYC,
    SOCIAL_MEDIA
}
