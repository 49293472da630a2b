/*
 * Describes one notification; isRead defaults to false and actionRoute defaults to null when no
 * route is given.
 */
package com.bellalia.app.data.models

data class Notification(
    val id: String,
    val title: String,
    val message: String,
    val type: NotificationType,
    val date: String,
    val time: String,
    val isRead: Boolean = false,
    val actionRoute: String? = null
)
