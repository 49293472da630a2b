/*
 * Holds the text, icon and badge shown on one onboarding screen.
 */
package com.bellalia.app.ui.screens.onboarding

import androidx.compose.ui.graphics.vector.ImageVector

data class OnboardingPage(
    val title: String,
    val description: String,
    val icon: ImageVector,
    val badge: String
)
