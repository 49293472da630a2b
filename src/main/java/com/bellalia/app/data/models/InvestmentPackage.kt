/*
 * Describes one investment offer: its allowed amount range, daily and total return percentages,
 * duration in days, and display details.
 */
package com.bellalia.app.data.models

data class InvestmentPackage(
    val id: String,
    val name: String,
    val description: String,
    val minAmount: Double,
    val maxAmount: Double,
    val dailyReturnPercentage: Double,
    val durationDays: Int,
    val totalReturnPercentage: Double,
    val isPopular: Boolean = false,
    val features: List<String> = emptyList(),
    val iconName: String = "trending_up"
)
