package com.bellalia.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Data class holding dynamic global colors with dark defaults.
 */
data class ThemePalette(
    val primaryAccent: Color = Color(0xFFF3BA2F),
    val secondaryAccent: Color = Color(0xFF22C55E),
    val background: Color = Color(0xFF0B0E14),
    val surface: Color = Color(0xFF141923),
    val secondarySurface: Color = Color(0xFF1D2433),
    val isDark: Boolean = true
)
