/*
 * Immutable snapshot of one investment: its amounts, date strings, remaining and total day counts,
 * status and progress.
 */
package com.bellalia.app.data.models

data class ActiveInvestment(
    val id: String,
    val packageName: String,
    val investedAmount: Double,
    val dailyReturn: Double,
    val totalEarned: Double,
    val startDate: String,
    val endDate: String,
    val daysRemaining: Int,
    val totalDays: Int,
    val status: InvestmentStatus,
    val progress: Float
)
