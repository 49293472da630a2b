/*
 * Renders the profit history screen, the same screen ProfitHistoryDestination shows, when invoked
 * as a composable with the animation scope and back-stack entry, passing the held controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.investment.ProfitHistoryScreen

class InvestmentHistoryDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ProfitHistoryScreen(navController)
    }
}
