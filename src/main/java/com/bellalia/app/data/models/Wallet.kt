package com.bellalia.app.data.models

/**
 * Balances in the wallet's currency; each is held as given, none is derived from another.
 */
data class Wallet(
    val totalBalance: Double,
    val availableBalance: Double,
    val investedBalance: Double,
    val pendingInvestBalance: Double,
    val depositBalance: Double,
    val totalProfit: Double,
    val todayProfit: Double,
    val pendingWithdraw: Double,
    val taskEarnings: Double,
    val currency: String
)
