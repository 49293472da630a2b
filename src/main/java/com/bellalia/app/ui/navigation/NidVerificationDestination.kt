/*
 * Turns the NID verification screen into a navigation destination that renders it with the stored
 * host controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.account.NidVerificationScreen

internal class NidVerificationDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The screen gets no route arguments, only the controller, so its navigation acts on the
        // shared back stack.
        NidVerificationScreen(navController = navController)
    }
}
