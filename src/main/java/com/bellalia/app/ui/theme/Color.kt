/*
 * Defines fixed color constants and, below them, getter selectors that read DynamicThemeManager's
 * current palette, so screens using these names follow theme changes.
 */
package com.bellalia.app.ui.theme

import androidx.compose.ui.graphics.Color

val lightBackground = Color(0xFFF8FAFC)
val lightSurface = Color(0xFFFFFFFF)
val lightSecondarySurface = Color(0xFFF1F5F9)
val lightPrimaryText = Color(0xFF0F172A)
val lightSecondaryText = Color(0xFF64748B)
val lightSuccess = Color(0xFF16A34A)
val LightWarning = Color(0xFFD97706)
val lightError = Color(0xFFDC2626)

val darkPrimaryText = Color(0xFFF5F7FA)
val darkSecondaryText = Color(0xFF94A3B8)
val DarkWarning = Color(0xFFF5B84B)
val darkError = Color(0xFFF16B72)

val Transparent = Color.Transparent
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
val dividerDark = Color(0xFF1E2536)                 // Subtle Border
val dividerLight = Color(0xFFE2E8F0)

// ==========================================
// THEME SELECTORS
// ==========================================
val DarkBackground: Color get() = DynamicThemeManager.currentPalette.background
/**
 * Each selector is a getter, so every read returns the current palette's value, and reads during
 * composition observe its state.
 */
val DarkSurface: Color get() = DynamicThemeManager.currentPalette.surface
val DarkSecondarySurface: Color get() = DynamicThemeManager.currentPalette.secondarySurface
val DarkPrimaryAccent: Color get() = DynamicThemeManager.currentPalette.primaryAccent // Dynamic
/**
 * Success follows the palette's secondary accent, not lightSuccess.
 */
val DarkSuccess: Color get() = DynamicThemeManager.currentPalette.secondaryAccent // Dynamic Accent

val lightPrimaryAccent: Color get() = DynamicThemeManager.currentPalette.primaryAccent

val primaryAccentDark: Color get() = DynamicThemeManager.currentPalette.primaryAccent
val success: Color get() = DynamicThemeManager.currentPalette.secondaryAccent
/**
 * Warning and Error are plain values fixed to the dark variants and do not follow the palette.
 */
val warning: Color = DarkWarning
val Error: Color = darkError
