package com.bellalia.app.ui.theme

import androidx.compose.ui.graphics.Color

val LightBackground = Color(0xFFF8FAFC)
val LightSurface = Color(0xFFFFFFFF)
val LightSecondarySurface = Color(0xFFF1F5F9)
val LightPrimaryText = Color(0xFF0F172A)
val LightSecondaryText = Color(0xFF64748B)
val LightSuccess = Color(0xFF16A34A)
val LightWarning = Color(0xFFD97706)
val LightError = Color(0xFFDC2626)

val DarkPrimaryText = Color(0xFFF5F7FA)
val DarkSecondaryText = Color(0xFF94A3B8)
val DarkWarning = Color(0xFFF5B84B)
val DarkError = Color(0xFFF16B72)

val Transparent = Color.Transparent
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val DividerDark = Color(0xFF1E2536)                 // Subtle Border
val DividerLight = Color(0xFFE2E8F0)

// ==========================================
// THEME SELECTORS
// ==========================================
val DarkBackground: Color get() = DynamicThemeManager.currentPalette.background
/**
 * These getters read the palette on every access, so they follow toggleDarkMode and remote sync,
 * and they trigger recomposition through its state.
 */
val DarkSurface: Color get() = DynamicThemeManager.currentPalette.surface
val DarkSecondarySurface: Color get() = DynamicThemeManager.currentPalette.secondarySurface
val DarkPrimaryAccent: Color get() = DynamicThemeManager.currentPalette.primaryAccent // Dynamic
/**
 * Success colours map to the palette's secondary accent.
 */
val DarkSuccess: Color get() = DynamicThemeManager.currentPalette.secondaryAccent // Dynamic Accent

val LightPrimaryAccent: Color get() = DynamicThemeManager.currentPalette.primaryAccent

val PrimaryAccentDark: Color get() = DynamicThemeManager.currentPalette.primaryAccent
val Success: Color get() = DynamicThemeManager.currentPalette.secondaryAccent
/**
 * Warning and Error are fixed values that palette changes do not affect.
 */
val Warning: Color = DarkWarning
val Error: Color = DarkError
