/*
 * Holds the navigation controller and, when invoked as a composable with the animation scope and
 * back-stack entry, renders the notifications screen with that same controller.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.notifications.NotificationsScreen

class NotificationsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NotificationsScreen(navController)
    }
}
