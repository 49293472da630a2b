/*
 * Turns the registration screen into a navigation destination that renders it with the stored host
 * controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.auth.RegisterScreen

internal class RegisterDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // No route arguments are read, so the screen starts from the controller alone each time it
        // is shown.
        RegisterScreen(navController = navController)
    }
}
