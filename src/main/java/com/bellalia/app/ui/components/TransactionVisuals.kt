package com.bellalia.app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class, so two values are equal when icon, tint and background all match.
 */
internal data class TransactionVisuals(
    val icon: ImageVector,
    val iconTint: Color,
    val bgColor: Color
)
