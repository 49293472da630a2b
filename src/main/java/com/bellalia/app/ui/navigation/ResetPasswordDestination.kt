/*
 * Renders the reset password screen with either a fixed label or an email taken from the
 * back-stack entry's arguments, depending on which invoke overload the caller uses.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.auth.ResetPasswordScreen

class ResetPasswordDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ResetPasswordScreen(navController, "your account")
    }

    /**
     * The JVM name keeps this overload from clashing with the plain invoke, because both compile
     * to the same scope-then-entry parameter list.
     */
    @Composable
    @JvmName("invokeWithEmail")
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Falls back to an empty string when there is no arguments bundle or no email key.
        val email = backStackEntry.arguments?.getString("email") ?: ""
        ResetPasswordScreen(navController, email)
    }
}
