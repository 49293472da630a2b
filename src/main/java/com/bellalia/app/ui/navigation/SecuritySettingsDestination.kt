/*
 * Renders the security settings screen as a navigation destination, forwarding the host controller
 * it was built with so the screen can navigate.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.account.SecuritySettingsScreen

/**
 * Security settings destination.
 */
internal class SecuritySettingsDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The controller is passed by position, not by name, so it must stay the screen's first
        // parameter.
        SecuritySettingsScreen(navController)
    }
}
