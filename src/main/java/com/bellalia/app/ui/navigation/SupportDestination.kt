/*
 * Turns the support screen into a navigation destination that renders it with the stored host
 * controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.support.SupportScreen

internal class SupportDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The screen takes no route arguments, so showing it needs only the shared controller.
        SupportScreen(
            navController = navController
        )
    }
}
