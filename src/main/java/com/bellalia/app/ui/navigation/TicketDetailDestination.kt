/*
 * Turns the ticket detail screen into a navigation destination, reading the ticket id from the
 * route arguments and passing it on with the host controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.support.TicketDetailScreen

internal class TicketDetailDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The id is read as a string; a missing arguments bundle or "ticketId" key becomes an
        // empty string via orEmpty, never null.
        TicketDetailScreen(
            navController = navController,
            ticketId = backStackEntry.arguments?.getString("ticketId").orEmpty()
        )
    }
}
