/*
 * Categories a Notification can carry in its type field.
 */
package com.bellalia.app.data.models

enum class NotificationType {
    DEPOSIT, WITHDRAWAL, INVESTMENT, PROFIT, REFERRAL, SYSTEM, PROMOTION, KYC
}
