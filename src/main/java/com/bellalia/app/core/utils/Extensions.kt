/*
 * Converts amounts between taka and US dollars, and formats money, percentages and masked phone
 * numbers. Every money formatter ends in formatCurrency, which always prints two decimals with US
 * grouping. The dual formatters differ only in whether they divide or multiply by the rate.
 */
package com.bellalia.app.core.utils

import java.text.NumberFormat
import java.util.Locale

/**
 * A getter rather than a stored value, so each conversion uses the rate ExchangeRateManager holds
 * at the moment of the call.
 */
val USD_TO_BDT_RATE: Double get() = ExchangeRateManager.rate

fun Double.toUsd(): Double = this / USD_TO_BDT_RATE

fun Double.toBdt(): Double = this * USD_TO_BDT_RATE

fun Double.formatCurrency(currency: String = "BDT"): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    // Example: 1234.5 with "BDT" gives "৳1,234.50", and with "EUR" gives "1,234.50 EUR".
    return when (currency) {
        "BDT" -> "৳${formatter.format(this)}"
        "USD", "USDT" -> "$${formatter.format(this)}"
        else -> "${formatter.format(this)} $currency"
    }
}

fun Double.formatBdt(): String = this.formatCurrency("BDT")

fun Double.formatUsd(): String = this.formatCurrency("USD")

fun Double.formatDualFromBdt(): Pair<String, String> {
    return Pair(this.formatBdt(), (this / USD_TO_BDT_RATE).formatUsd())
}

fun Double.formatDualFromUsd(): Pair<String, String> {
    return Pair((this * USD_TO_BDT_RATE).formatBdt(), this.formatUsd())
}

fun formatCurrencyStatic(amount: Double, currency: String = "BDT"): String {
    return amount.formatCurrency(currency)
}

fun Double.formatPercentage(): String {
    return String.format(Locale.US, "%.1f%%", this)
}

fun formatPercentageStatic(percentage: Double): String {
    return percentage.formatPercentage()
}

fun String.maskPhoneNumber(): String {
    // Strings shorter than eight characters come back unchanged. Otherwise the first three and
    // last four are kept, so "0123456789" becomes "012••••6789".
    return if (this.length >= 8) {
        val start = this.substring(0, 3)
        val end = this.substring(this.length - 4)
        "$start••••$end"
    } else {
        this
    }
}
