/*
 * Adapts the referral screen to navigation with two entry points, a Content extension on
 * AnimatedContentScope and an operator invoke that takes the scope and entry as arguments; both
 * render ReferralScreen with the stored NavHostController.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellalia.app.ui.screens.referral.ReferralScreen

internal class ReferralDestination(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        ReferralScreen(navController)
    }

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        ReferralScreen(navController)
    }
}
