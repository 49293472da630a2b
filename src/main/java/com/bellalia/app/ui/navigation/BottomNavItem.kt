/*
 * Bundles a bottom-bar entry's two labels, its route, and its selected and unselected icons.
 */
package com.bellalia.app.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val labelEn: String,
    val labelBn: String,
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
