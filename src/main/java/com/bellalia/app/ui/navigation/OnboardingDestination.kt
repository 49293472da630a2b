/*
 * Renders the onboarding screen as a navigation destination, giving OnboardingScreen the stored
 * NavHostController so it can navigate onward from within an AnimatedContentScope.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.onboarding.OnboardingScreen

internal class OnboardingDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        OnboardingScreen(navController)
    }
}
