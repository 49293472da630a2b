/*
 * Turns the forgot-password screen into a navigation destination by keeping the host controller
 * and rendering the screen when invoked.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.auth.ForgotPasswordScreen

internal class ForgotPasswordDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The screen gets the controller this destination was built with, so its navigation acts
        // on the shared back stack.
        ForgotPasswordScreen(
            navController = navController
        )
    }
}
