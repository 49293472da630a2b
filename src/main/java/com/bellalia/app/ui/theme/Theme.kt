/*
 * Builds the app's Material 3 theme. The light color scheme is fixed, while the dark scheme is
 * rebuilt from DynamicThemeManager.currentPalette on each composition. The palette's isDark flag
 * chooses between the two schemes and also sets the system bar icon contrast.
 */
package com.bellalia.app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.bellalia.app.core.utils.ExchangeRateManager

/**
 * Built once at file level from fixed colors, so remote palettes never change it. Each container
 * color is its accent at 15% alpha.
 */
private val LightColorScheme = lightColorScheme(
    // Primary
    primary = lightPrimaryAccent,
    onPrimary = black,
    primaryContainer = lightPrimaryAccent.copy(alpha = 0.15f),
    onPrimaryContainer = lightPrimaryAccent,

    // Secondary
    secondary = lightSecondarySurface,
    onSecondary = lightPrimaryText,
    secondaryContainer = lightSecondarySurface,
    onSecondaryContainer = lightPrimaryText,

    // Tertiary (use success color)
    tertiary = lightSuccess,
    onTertiary = white,

    // Background & Surface
    background = lightBackground,
    onBackground = lightPrimaryText,
    surface = lightSurface,
    onSurface = lightPrimaryText,
    surfaceVariant = lightSecondarySurface,
    onSurfaceVariant = lightSecondaryText,

    // Error
    error = lightError,
    onError = white,
    errorContainer = lightError.copy(alpha = 0.15f),
    onErrorContainer = lightError,

    // Outline
    outline = dividerLight,
    outlineVariant = dividerLight,

    surfaceContainer = lightSurface,
    surfaceContainerHigh = lightSecondarySurface,
    surfaceContainerHighest = lightSecondarySurface,
    surfaceContainerLow = lightSurface,
    surfaceContainerLowest = lightBackground
)

@Composable
fun BellaLiaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The palette is read before the effect below syncs, so the first frame uses whatever palette
    // the manager already holds.
    val palette = DynamicThemeManager.currentPalette

    // Fetch theme palettes first, then exchange rate sequentially
    LaunchedEffect(Unit) {
        DynamicThemeManager.syncThemeFromSupabase()
        ExchangeRateManager.syncRateFromSupabase()
    }

    // Only the accents, surfaces and backgrounds come from the palette. Text, error and divider
    // colors stay fixed dark values.
    val DarkColorScheme = darkColorScheme(
        // Primary
        primary = palette.primaryAccent,
        onPrimary = black,
        primaryContainer = palette.primaryAccent.copy(alpha = 0.15f),
        onPrimaryContainer = palette.primaryAccent,
        // Secondary
        secondary = palette.secondarySurface,
        onSecondary = darkPrimaryText,
        secondaryContainer = palette.secondarySurface,
        onSecondaryContainer = darkPrimaryText,
        // Tertiary
        tertiary = palette.secondaryAccent,
        onTertiary = black,
        // Background & Surface
        background = palette.background,
        onBackground = darkPrimaryText,
        surface = palette.surface,
        onSurface = darkPrimaryText,
        surfaceVariant = palette.secondarySurface,
        onSurfaceVariant = darkSecondaryText,
        // Error
        error = darkError,
        onError = white,
        errorContainer = darkError.copy(alpha = 0.15f),
        onErrorContainer = darkError,
        // Outline
        outline = dividerDark,
        outlineVariant = dividerDark,

        surfaceContainer = palette.surface,
        surfaceContainerHigh = palette.secondarySurface,
        surfaceContainerHighest = palette.secondarySurface,
        surfaceContainerLow = palette.surface,
        surfaceContainerLowest = palette.background
    )

    val isDark = palette.isDark
    // The choice depends on palette.isDark alone. For example, a default ThemePalette has isDark =
    // true and so resolves to the dark scheme.
    val resolvedColorScheme = if (isDark) DarkColorScheme else LightColorScheme

    val view = LocalView.current
    // Preview and edit-mode rendering is skipped because that view has no Activity window to cast
    // to.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar settings are reapplied
        // whenever isDark changes.
        SideEffect {
            // This requires the view's context to be the Activity itself.
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            window.navigationBarColor = Color.Transparent.toArgb()
            WindowCompat.getInsetsController(window, view).apply {
                // With light appearance the bars draw dark icons, which keeps them readable over
                // the light scheme's backgrounds.
                isAppearanceLightStatusBars = !isDark
                isAppearanceLightNavigationBars = !isDark
            }
        }
    }

    MaterialTheme(
        colorScheme = resolvedColorScheme,
        typography = bellaLiaTypography,
        shapes = bellaLiaShapes,
        content = content
    )
}
