/*
 * Keeps the active color palette in Compose state and replaces it either when dark mode is toggled
 * or from a theme setting fetched through SupabaseClient. Both paths build a whole new
 * ThemePalette and assign it in one step, so readers never see a half-updated palette. Hex strings
 * from the setting go through parseColor, which falls back to a default on bad input.
 */
package com.bellalia.app.ui.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.bellalia.app.data.remote.SupabaseClient
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

object DynamicThemeManager {
    private val currentPaletteState = mutableStateOf(ThemePalette())

    val currentPalette: ThemePalette
        get() = currentPaletteState.value

    /**
     * Accepts hex with or without '#': six digits get full alpha OR-ed in, so "1E88E5" becomes
     * FF1E88E5, and other lengths are used as given; blank, null or unparsable input returns
     * defaultColor.
     */
    fun parseColor(hex: String?, defaultColor: Color): Color {
        if (hex.isNullOrBlank()) return defaultColor
        return try {
            val cleanHex = hex.trim().replace("#", "")
            val longColorValue = cleanHex.toLong(16)
            if (cleanHex.length == 6) {
                // RGB (e.g., 1E88E5) -> add full alpha (0xFF)
                Color(0xFF000000 or longColorValue)
            } else {
                // ARGB (e.g., FF1E88E5)
                Color(longColorValue)
            }
        } catch (e: Exception) {
            defaultColor
        }
    }

    /**
     * Keeps the current primary accent and swaps in fixed dark or light values for the rest.
     */
    fun toggleDarkMode(enableDark: Boolean) {
        val current = currentPalette
        currentPaletteState.value = if (enableDark) {
            ThemePalette(
                primaryAccent = current.primaryAccent,
                secondaryAccent = Color(0xFF22C55E),
                background = Color(0xFF0B0E14),
                surface = Color(0xFF141923),
                secondarySurface = Color(0xFF1D2433),
                isDark = true
            )
        } else {
            ThemePalette(
                primaryAccent = current.primaryAccent,
                secondaryAccent = lightSuccess,
                background = lightBackground,
                surface = lightSurface,
                secondarySurface = Color(0xFFE2E8F0),
                isDark = false
            )
        }
    }

    suspend fun syncThemeFromSupabase() {
        try {
            // A missing or failed setting returns early and leaves the palette unchanged.
            val setting = SupabaseClient.fetchAppSetting("app_theme_config").getOrNull() ?: return
            // The value may arrive as a nested JSON object or as a JSON string, which is parsed
            // here.
            val valObj = setting.optJSONObject("value") ?: JSONObject(setting.optString("value", "{}"))
            
            val primaryHex = valObj.optString("primary_accent", "#F3BA2F")
            val secondaryHex = valObj.optString("secondary_accent", "#22C55E")
            val bgHex = valObj.optString("background", "#0B0E14")
            val surfaceHex = valObj.optString("surface", "#141923")
            val isDark = valObj.optBoolean("is_dark_mode", true)

            val parsedSurface = parseColor(surfaceHex, Color(0xFF141923))
            // secondarySurface is the surface lightened by 1.3 per channel and capped at 1, so the
            // default 141923 gives about 1A202D.
            val newPalette = ThemePalette(
                primaryAccent = parseColor(primaryHex, Color(0xFFF3BA2F)),
                secondaryAccent = parseColor(secondaryHex, Color(0xFF22C55E)),
                background = parseColor(bgHex, Color(0xFF0B0E14)),
                surface = parsedSurface,
                secondarySurface = Color(
                    (parsedSurface.red * 1.3f).coerceAtMost(1f),
                    (parsedSurface.green * 1.3f).coerceAtMost(1f),
                    (parsedSurface.blue * 1.3f).coerceAtMost(1f),
                    1f
                ),
                isDark = isDark
            )

            currentPaletteState.value = newPalette
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine still stops instead of being swallowed below.
            throw e
        } catch (e: Exception) {
            // Keep existing palette on failure
        }
    }
}
