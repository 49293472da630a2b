package com.bellalia.app.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The bottom bar's tabs: the five main routes, each labelled in English and Bengali.
 */
enum class BottomNavItem(val route: String, val labelEn: String, val labelBn: String, val icon: ImageVector) {
    Home(Screen.Home.route, "Home", "হোম", Icons.Filled.Home),
    Plans(Screen.InvestmentPlans.route, "Plans", "প্ল্যান", Icons.AutoMirrored.Filled.TrendingUp),
    Wallet(Screen.Wallet.route, "Wallet", "ওয়ালেট", Icons.Filled.AccountBalanceWallet),
    Profile(Screen.Profile.route, "Profile", "প্রোফাইল", Icons.Filled.Person),
    Referral(Screen.Referral.route, "Referral", "রেফারেল", Icons.Filled.Group)
}
