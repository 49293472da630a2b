/*
 * Builds the app's root UI. A single NavHost maps every Screen route to its destination class,
 * starting at splash. A Scaffold shows the bottom bar only while the current back-stack route is
 * one of the five tab routes. The current route is observed as state from the controller, so each
 * navigation recomposes the bar and moves the selected tab. Destinations are drawn in two forms,
 * either with(X) { Content(it) } or X(...)(this, it). Both run inside the composable's
 * AnimatedContentScope and receive the back-stack entry.
 */
package com.bellalia.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bellalia.app.core.utils.LanguageManager
import com.bellalia.app.ui.navigation.*
import com.bellalia.app.ui.theme.BellaLiaTheme

/** The bottom bar's tabs: the five main routes, each labelled in English and Bengali. */
private val bottomNavItems = listOf(
    BottomNavItem("Home", "হোম", Screen.Home.route, Icons.Filled.Home, Icons.Outlined.Home),
    BottomNavItem("Plans", "প্ল্যান", Screen.InvestmentPlans.route, Icons.AutoMirrored.Filled.TrendingUp, Icons.AutoMirrored.Outlined.TrendingUp),
    BottomNavItem("Wallet", "ওয়ালেট", Screen.Wallet.route, Icons.Filled.AccountBalanceWallet, Icons.Outlined.AccountBalanceWallet),
    BottomNavItem("Profile", "প্রোফাইল", Screen.Profile.route, Icons.Filled.Person, Icons.Outlined.Person),
    BottomNavItem("Referral", "রেফারেল", Screen.Referral.route, Icons.Filled.Group, Icons.Outlined.Group)
)

/**
 * The app's root: the theme, the bottom bar on the five main routes, and the NavHost of every
 * screen, starting at splash.
 */
@Composable
fun BellaLiaApp() {
    BellaLiaTheme {
        // rememberNavController keeps one controller across recompositions; creating a new one on
        // each pass would lose the back stack.
        val navController = rememberNavController()
        // Collected as state so that the bar and the selected tab recompose on every navigation,
        // not only when something else triggers a redraw.
        val backStackEntry by navController.currentBackStackEntryAsState()
        // This is null before the graph has placed its first entry, so no tab matches and the bar
        // stays hidden.
        val currentRoute = backStackEntry?.destination?.route
        Scaffold(
            containerColor = MaterialTheme.colorScheme.background,
            bottomBar = {
                if (bottomNavItems.any { it.route == currentRoute }) {
                    // Drawn only on the five tab routes. Splash, login, forms and every detail
                    // screen appear without it.
                    NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
                        bottomNavItems.forEach { item ->
                            val label = LanguageManager.tr(item.labelEn, item.labelBn)
                            val selected = item.route == currentRoute
                            NavigationBarItem(
                                selected = selected,
                                onClick = {
                                    navController.navigate(item.route) {
                                        // Popping up to Home with saveState keeps tabs from piling
                                        // up. Going Home, then Wallet, then Profile leaves Home
                                        // and Profile on the stack, with Wallet's state saved so
                                        // restoreState can bring it back when that tab is chosen
                                        // again.
                                        popUpTo(Screen.Home.route) { saveState = true }
                                        // Tapping the tab that is already showing does not push a
                                        // second copy of it.
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                                icon = { Icon(if (selected) item.selectedIcon else item.unselectedIcon, contentDescription = null) },
                                label = { Text(label) }
                            )
                        }
                    }
                }
            }
        ) { padding ->
            NavHost(navController, startDestination = Screen.Splash.route, modifier = Modifier.padding(padding)) {
                // Shared argument lists. The email list is declared for the OTP-verification and
                // reset-password routes, and the method list for the deposit and withdraw forms.
                // Each argument is read as a string, and the placeholders come from the route
                // patterns in Screen.
                val email = listOf(navArgument("email") { type = NavType.StringType })
                val method = listOf(navArgument("method") { type = NavType.StringType })
                composable(Screen.Splash.route) { with(SplashDestination(navController)) { Content(it) } }
                composable(Screen.Onboarding.route) { with(OnboardingDestination(navController)) { Content(it) } }
                composable(Screen.Login.route) { LoginDestination(navController)(this, it) }
                composable(Screen.Register.route) { RegisterDestination(navController)(this, it) }
                // The email argument is declared here, so the OTP screen's back-stack entry
                // carries the address the code was sent to.
                composable(Screen.OtpVerification.route, email) { OtpVerificationDestination(navController)(this, it) }
                composable(Screen.ForgotPassword.route) { ForgotPasswordDestination(navController)(this, it) }
                // ResetPasswordDestination is called through an explicit invoke inside with, which
                // is the same call as the (this, it) form used elsewhere.
                composable(Screen.ResetPassword.route, email) { with(ResetPasswordDestination(navController)) { invoke(it) } }
                composable(Screen.Home.route) { with(HomeDestination(navController)) { Content(it) } }
                composable(Screen.InvestmentPlans.route) { with(InvestmentPlansDestination(navController)) { Content(it) } }
                composable(Screen.Wallet.route) { with(WalletDestination(navController)) { Content(it) } }
                composable(Screen.Profile.route) { ProfileDestination(navController)(this, it) }
                composable(Screen.Referral.route) { ReferralDestination(navController)(this, it) }
                // packageId is declared as a string argument, so the detail destination reads it
                // from the entry as text.
                composable(
                    Screen.InvestmentDetail.route,
                    listOf(navArgument("packageId") { type = NavType.StringType })
                ) { with(InvestmentDetailDestination(navController)) { Content(it) } }
                composable(Screen.ActiveInvestments.route) { ActiveInvestmentsDestination(navController)(this, it) }
                composable(Screen.InvestmentHistory.route) { InvestmentHistoryDestination(navController)(this, it) }
                composable(Screen.Deposit.route) { with(DepositDestination(navController)) { Content(it) } }
                // The deposit form and the withdraw form share the method argument list, so each
                // one receives the chosen method as a string.
                composable(Screen.DepositForm.route, method) { with(DepositFormDestination(navController)) { Content(it) } }
                composable(Screen.Withdraw.route) { with(WithdrawDestination(navController)) { Content(it) } }
                composable(Screen.WithdrawForm.route, method) { with(WithdrawFormDestination(navController)) { Content(it) } }
                composable(Screen.ProfitHistory.route) { ProfitHistoryDestination(navController)(this, it) }
                composable(Screen.EditProfile.route) { EditProfileDestination(navController)(this, it) }
                // ChangePassword reuses ResetPasswordDestination but declares no email argument,
                // so its entry carries no email.
                composable(Screen.ChangePassword.route) { ResetPasswordDestination(navController)(this, it) }
                composable(Screen.NidVerification.route) { NidVerificationDestination(navController)(this, it) }
                composable(Screen.SecuritySettings.route) { SecuritySettingsDestination(navController)(this, it) }
                composable(Screen.Support.route) { SupportDestination(navController)(this, it) }
                composable(Screen.NewTicket.route) { NewTicketDestination(navController)(this, it) }
                // ticketId is declared as a string argument for the ticket detail route.
                composable(
                    Screen.TicketDetail.route,
                    listOf(navArgument("ticketId") { type = NavType.StringType })
                ) { TicketDetailDestination(navController)(this, it) }
                composable(Screen.DailyTasks.route) { DailyTasksDestination(navController)(this, it) }
                composable(Screen.CryptoMarket.route) { CryptoMarketDestination(navController)(this, it) }
                composable(Screen.Notifications.route) { NotificationsDestination(navController)(this, it) }
                composable(Screen.ReferralTree.route) { ReferralTreeDestination(navController)(this, it) }
                composable(Screen.TermsConditions.route) { LegalInfoTermsDestination(navController)(this, it) }
                composable(Screen.PrivacyPolicy.route) { LegalInfoPrivacyDestination(navController)(this, it) }
                composable(Screen.RiskDisclosure.route) { LegalInfoRiskDestination(navController)(this, it) }
                composable(Screen.Account.route) { AccountDestination(navController)(this, it) }
            }
        }
    }
}
