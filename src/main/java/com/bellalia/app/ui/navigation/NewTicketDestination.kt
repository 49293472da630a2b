/*
 * Turns the new-ticket screen into a navigation destination that renders it with the host
 * controller whenever invoked.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.support.NewTicketScreen

internal class NewTicketDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The screen takes no route arguments, so it can open without any data from the back-stack
        // entry.
        NewTicketScreen(
            navController = navController
        )
    }
}
