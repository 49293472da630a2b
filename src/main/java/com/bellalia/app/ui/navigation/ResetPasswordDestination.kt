package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.auth.ResetPasswordScreen

class ResetPasswordDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The second argument is the same fixed text on every visit, whatever the entry holds.
        ResetPasswordScreen(navController, "your account")
    }
}
