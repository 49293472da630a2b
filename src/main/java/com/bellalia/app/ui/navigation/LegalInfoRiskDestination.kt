/*
 * Renders the shared legal-information screen with its content fixed to risk, keeping the host
 * controller so the screen can navigate.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.account.LegalInfoScreen

internal class LegalInfoRiskDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The content constant is the only difference between the risk, privacy and terms
        // destinations, which all render LegalInfoScreen with the same controller.
        LegalInfoScreen(
            navController = navController,
            content = "risk"
        )
    }
}
