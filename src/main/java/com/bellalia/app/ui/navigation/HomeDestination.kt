/*
 * Renders the home screen as a navigation destination, passing the stored NavHostController to
 * HomeScreen from inside an AnimatedContentScope so it can navigate onward.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.home.HomeScreen

internal class HomeDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        HomeScreen(navController)
    }
}
