/*
 * Renders the splash screen as a navigation destination, passing the stored NavHostController to
 * SplashScreen from within an AnimatedContentScope so it can navigate onward.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.splash.SplashScreen

internal class SplashDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        SplashScreen(navController)
    }
}
