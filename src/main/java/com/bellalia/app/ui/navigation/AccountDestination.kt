/*
 * Adapts the account screen to navigation with two entry points, a Content extension on
 * AnimatedContentScope and an operator invoke that takes the scope as an argument; both render
 * AccountScreen with the stored NavHostController.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.account.AccountScreen

internal class AccountDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        AccountScreen(navController)
    }

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AccountScreen(
            navController = navController
        )
    }
}
