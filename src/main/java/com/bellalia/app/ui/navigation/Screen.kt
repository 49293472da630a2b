/*
 * Gives every navigation destination a route string, as singleton objects of one sealed class so a
 * when over Screen must cover each case. Fixed routes are used as they are; routes holding a
 * {name} placeholder pair with a createRoute function that builds the concrete path by plain
 * string interpolation, so the template prefix and the createRoute prefix must be kept identical.
 */
package com.bellalia.app.ui.navigation

/**
 * Sealed class representing all navigation destinations in the app.
 * Each screen has a unique route identifier.
 */
sealed class Screen(val route: String) {
    // Loading & Onboarding
    data object Splash : Screen("splash")
    data object Onboarding : Screen("onboarding")

    // Auth
    data object Login : Screen("login")
    data object Register : Screen("register")
    data object OtpVerification : Screen("otp_verification/{email}") {
        fun createRoute(email: String) = "otp_verification/$email"
    }
    data object ForgotPassword : Screen("forgot_password")
    /**
     * Same email placeholder as OtpVerification, under a different prefix so the two routes never
     * match each other.
     */
    data object ResetPassword : Screen("reset_password/{email}") {
        fun createRoute(email: String) = "reset_password/$email"
    }

    // Main
    data object Home : Screen("home")
    data object InvestmentPlans : Screen("investment_plans")
    data object Wallet : Screen("wallet")
    data object Profile : Screen("profile")
    data object Referral : Screen("referral")

    // Detail Screens
    data object InvestmentDetail : Screen("investment_detail/{packageId}") {
        /**
         * createRoute("7") yields "investment_detail/7", filling the {packageId} slot of the
         * template above.
         */
        fun createRoute(packageId: String) = "investment_detail/$packageId"
    }
    data object ActiveInvestments : Screen("active_investments")
    data object InvestmentHistory : Screen("investment_history")

    // Financial
    data object Deposit : Screen("deposit")
    data object DepositForm : Screen("deposit_form/{method}") {
        fun createRoute(method: String) = "deposit_form/$method"
    }
    data object Withdraw : Screen("withdraw")
    /**
     * Uses the same {method} placeholder name as DepositForm; only the prefix tells the two forms
     * apart.
     */
    data object WithdrawForm : Screen("withdraw_form/{method}") {
        fun createRoute(method: String) = "withdraw_form/$method"
    }
    data object ProfitHistory : Screen("profit_history")

    // Account
    data object EditProfile : Screen("edit_profile")
    data object ChangePassword : Screen("change_password")
    data object NidVerification : Screen("nid_verification")
    data object Settings : Screen("settings")
    data object SecuritySettings : Screen("security_settings")

    // Support
    data object Support : Screen("support")
    data object NewTicket : Screen("new_ticket")
    data object TicketDetail : Screen("ticket_detail/{ticketId}") {
        fun createRoute(ticketId: String) = "ticket_detail/$ticketId"
    }

    // Engagement
    data object DailyTasks : Screen("daily_tasks")
    data object CryptoMarket : Screen("crypto_market")
    data object Promotion : Screen("promotion")
    data object Notifications : Screen("notifications")
    data object ReferralTree : Screen("referral_tree")

    // Legal
    data object TermsConditions : Screen("terms_conditions")
    data object PrivacyPolicy : Screen("privacy_policy")
    data object RiskDisclosure : Screen("risk_disclosure")

    /**
     * Account sits outside the grouped sections and takes no argument.
     */
    data object Account : Screen("account")
}
