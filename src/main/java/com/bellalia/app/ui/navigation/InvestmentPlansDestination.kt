/*
 * Renders the investment plans screen as a navigation destination: Content runs in an
 * AnimatedContentScope and hands the stored NavHostController to InvestmentPlansScreen for onward
 * navigation.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.investment.InvestmentPlansScreen

internal class InvestmentPlansDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        InvestmentPlansScreen(navController)
    }
}
