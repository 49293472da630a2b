/*
 * Wraps the active investments screen as a navigation destination. Invoking it as a composable
 * with the animation scope and back-stack entry renders that screen with the held navigation
 * controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.investment.ActiveInvestmentsScreen

class ActiveInvestmentsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ActiveInvestmentsScreen(navController)
    }
}
