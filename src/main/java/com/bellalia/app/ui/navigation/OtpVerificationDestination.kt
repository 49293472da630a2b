/*
 * Turns the OTP verification screen into a navigation destination, reading the email from the
 * route arguments and passing it on with the host controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.auth.OtpVerificationScreen

internal class OtpVerificationDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the entry has no arguments bundle or no "email" key, orEmpty yields an empty string,
        // so the screen never receives null.
        OtpVerificationScreen(
            navController = navController,
            email = backStackEntry.arguments?.getString("email").orEmpty()
        )
    }
}
