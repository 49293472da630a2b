package com.bellalia.app.data.mock

import com.bellalia.app.data.models.Notification
import com.bellalia.app.data.models.NotificationType

object MockNotifications {
    val notifications = listOf(
        Notification(
            id = "NTF-001",
            title = "Daily Profit Credited",
            message = "৳1,725 profit has been credited to your wallet from your active investments.",
            type = NotificationType.PROFIT,
            date = "2024-11-05",
            time = "12:00 PM",
            isRead = false,
            actionRoute = "wallet"
        ),
        Notification(
            id = "NTF-002",
            title = "Deposit Successful",
            message = "Your deposit of ৳25,000 via bKash has been confirmed and added to your balance.",
            type = NotificationType.DEPOSIT,
            date = "2024-11-05",
            time = "10:35 AM",
            isRead = false,
            actionRoute = "wallet"
        ),
        Notification(
            id = "NTF-003",
            title = "New Referral Bonus",
            message = "You earned ৳500 referral bonus from Kamal Hossain's investment (Tier 1).",
            type = NotificationType.REFERRAL,
            date = "2024-11-04",
            time = "03:20 PM",
            isRead = true
        ),
        Notification(
            id = "NTF-004",
            title = "Withdrawal Processing",
            message = "Your withdrawal request of ৳10,000 to Nagad is being processed. Expected: 24-48 hours.",
            type = NotificationType.WITHDRAWAL,
            date = "2024-11-04",
            time = "05:35 PM",
            isRead = true
        ),
        Notification(
            id = "NTF-005",
            title = "Investment Matured!",
            message = "Your Starter Basic investment of ৳5,000 has matured. Capital + profit has been added to your wallet.",
            type = NotificationType.INVESTMENT,
            date = "2024-11-04",
            time = "12:00 PM",
            isRead = true,
            actionRoute = "investment_history"
        ),
        Notification(
            id = "NTF-006",
            title = "KYC Verified",
            message = "Your KYC verification is complete. You now have full access to all features.",
            type = NotificationType.KYC,
            date = "2024-10-28",
            time = "02:00 PM",
            isRead = true
        ),
        Notification(
            id = "NTF-007",
            title = "Special Promotion!",
            message = "Invest ৳50,000+ this week and earn bonus 0.5% daily returns for the first 7 days!",
            type = NotificationType.PROMOTION,
            date = "2024-10-27",
            time = "09:00 AM",
            isRead = true,
            actionRoute = "investment_plans"
        ),
        Notification(
            id = "NTF-008",
            title = "System Maintenance",
            message = "Scheduled maintenance on Nov 10, 2024 from 2:00 AM - 4:00 AM (BST). Services may be briefly unavailable.",
            type = NotificationType.SYSTEM,
            date = "2024-10-25",
            time = "10:00 AM",
            isRead = true
        )
    )

    val unreadCount get() = notifications.count { !it.isRead }
}
