/*
 * Renders the detail screen for one investment package, identified by the "packageId" argument of
 * the back stack entry.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.investment.InvestmentDetailScreen

internal class InvestmentDetailDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or key yields an empty string rather than null, so the screen
        // always receives a non-null id.
        val packageId = backStackEntry.arguments?.getString("packageId").orEmpty()
        InvestmentDetailScreen(navController, packageId)
    }
}
