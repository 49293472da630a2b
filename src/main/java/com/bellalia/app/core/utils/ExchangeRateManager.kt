package com.bellalia.app.core.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bellalia.app.data.remote.SupabaseClient
import kotlin.coroutines.cancellation.CancellationException

object ExchangeRateManager {
    var rate by mutableStateOf(122.5)
        private set

    suspend fun syncRateFromSupabase() {
        try {
            val res = SupabaseClient.fetchAppSetting("usd_bdt_rate")
            res.onSuccess { settingObj ->
                if (settingObj != null) {
                    val strVal = settingObj.optString("value")
                    val parsedRate = strVal.toDoubleOrNull() ?: settingObj.optDouble("value", 122.5)
                    if (parsedRate > 0) {
                        rate = parsedRate
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keep the current rate when the sync fails
        }
    }
}
