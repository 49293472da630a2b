/*
 * Renders the wallet screen as a navigation destination, passing the stored NavHostController to
 * WalletScreen from within an AnimatedContentScope so it can navigate onward.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.wallet.WalletScreen

internal class WalletDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        WalletScreen(navController)
    }
}
