/*
 * Checks how the app uses its backend: the exchange rate and theme palette synced from the
 * app_settings table, color parsing, and direct SupabaseClient calls. setting rewrites a row in
 * that table and a sync is then run through onMain. Each test then reads ExchangeRateManager.rate
 * or DynamicThemeManager.currentPalette.
 */
package com.bellalia.app

import androidx.compose.ui.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.core.utils.ExchangeRateManager
import com.bellalia.app.core.utils.formatUsd
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.remote.SupabaseClient
import com.bellalia.app.ui.theme.DynamicThemeManager
import com.bellalia.app.ui.theme.DynamicThemeManager.parseColor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BackendTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    /**
     * Removes every row with this key and adds one, so the table holds a single row for it. The
     * value may be a string or a number, and that JSON type is what the sync reads.
     */
    private fun setting(key: String, value: Any) {
        val rows = backend.backend.tables.getValue("app_settings")
        rows.removeAll { it.getString("key") == key }
        rows.add(JSONObject().put("key", key).put("value", value))
    }

    @Test
    fun appStartedAgainstTheBackendUsesItsRateAndPalette() {
        app.startSignedIn(backend)
        assertEquals(120.0, ExchangeRateManager.rate, 0.0)
        // With the rate at 120, Home must show the total balance divided by 120, formatted as USD.
        app.waitForText((MockWallet.wallet.totalBalance / 120).formatUsd())
        assertEquals(Color(0xFF3B82F6), DynamicThemeManager.currentPalette.primaryAccent)
    }

    @Test
    fun rateSyncKeepsAPositiveNumberOnly() {
        app.waitForText("Skip")
        // The string "0" is refused and the earlier 120 stays; later, 118.25 stored as a JSON
        // number is taken as is.
        setting("usd_bdt_rate", "0")
        onMain { ExchangeRateManager.syncRateFromSupabase() }
        assertEquals(120.0, ExchangeRateManager.rate, 0.0)
        setting("usd_bdt_rate", "not a rate")
        onMain { ExchangeRateManager.syncRateFromSupabase() }
        assertEquals(122.5, ExchangeRateManager.rate, 0.0)
        setting("usd_bdt_rate", 118.25)
        onMain { ExchangeRateManager.syncRateFromSupabase() }
        assertEquals(118.25, ExchangeRateManager.rate, 0.0)
    }

    @Test
    fun themeSyncReadsAStringConfigAndLightensTheSurface() {
        app.waitForText("Skip")
        // The config is stored as a JSON string, not a nested object, so the sync has to parse the
        // text.
        setting("app_theme_config", """{"primary_accent": "#FF0000", "surface": "#141414", "is_dark_mode": false}""")
        onMain { DynamicThemeManager.syncThemeFromSupabase() }
        val palette = DynamicThemeManager.currentPalette
        assertEquals(Color(0xFFFF0000), palette.primaryAccent)
        assertEquals(Color(0xFF0B0E14), palette.background)
        // Only the red channel is compared, within 0.01, against a color lighter than the #141414
        // surface that was set.
        assertEquals(Color(0xFF1A1A1A).red, palette.secondarySurface.red, 0.01f)
        assertFalse(palette.isDark)
    }

    @Test
    fun unreachableBackendKeepsRateAndPalette() {
        app.waitForText("Skip")
        val rate = ExchangeRateManager.rate
        val palette = DynamicThemeManager.currentPalette
        // Port 1 on the loopback address refuses connections, so both syncs fail. Rate and palette
        // must stay as they were, and the app keeps showing onboarding.
        SupabaseClient.baseUrl = "http://127.0.0.1:1"
        onMain { DynamicThemeManager.syncThemeFromSupabase(); ExchangeRateManager.syncRateFromSupabase() }
        assertEquals(rate, ExchangeRateManager.rate, 0.0)
        assertEquals(palette, DynamicThemeManager.currentPalette)
        app.waitForText("Skip")
    }

    @Test
    fun parseColorReadsSixOrEightDigitsAndFallsBack() {
        val fallback = Color.Magenta
        assertEquals(Color(0xFF1E88E5), parseColor("#1E88E5", fallback))
        // Eight digits without # read the first pair as alpha, while six digits get full alpha.
        // Blank or non-hex input returns the fallback.
        assertEquals(Color(0x801E88E5), parseColor("801E88E5", fallback))
        assertEquals(fallback, parseColor(" ", fallback))
        assertEquals(fallback, parseColor("#GG0000", fallback))
    }

    @Test
    fun clientInsertsRowsSelectsSettingsAndRefusesAWrongPassword() {
        val row = onMain { SupabaseClient.requestWithdrawal("user-1", "nagad", 1000.0, "01711111111", "Rahim") }.getOrThrow()
        // Rows are compared as strings because JSONObject does not override equals; the returned
        // row must be the only row in withdrawals.
        assertEquals(listOf(row.toString()), backend.backend.tables.getValue("withdrawals").map { it.toString() })
        val setting = onMain { SupabaseClient.fetchAppSetting("usd_bdt_rate") }.getOrThrow()
        assertEquals("120", setting!!.getString("value"))
        // A missing key is a success holding null, not a failure.
        assertEquals(null, onMain { SupabaseClient.fetchAppSetting("missing") }.getOrThrow())
        val (email, _) = backend.account()
        val refused = onMain { SupabaseClient.signIn(email, "wrong-password") }
        assertEquals("Invalid login credentials", refused.exceptionOrNull()?.message)
    }
}
