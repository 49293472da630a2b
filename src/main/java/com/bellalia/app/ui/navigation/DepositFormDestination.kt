/*
 * Renders the deposit form for the payment method named in the back stack entry's arguments,
 * together with the stored NavHostController.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.deposit.DepositFormScreen

internal class DepositFormDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Null arguments and a missing "method" key both fall back to "bkash", so the form always
        // gets a method.
        val method = backStackEntry.arguments?.getString("method") ?: "bkash"
        DepositFormScreen(navController, method)
    }
}
