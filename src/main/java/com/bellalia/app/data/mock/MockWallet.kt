/*
 * Holds the wallet as Compose snapshot state. Each operation assigns a copy that adjusts only the
 * balances it names, so no field is recalculated from the others.
 */
package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bellalia.app.data.models.Wallet

object MockWallet {
    var wallet by mutableStateOf(
        Wallet(
            totalBalance = 123750.0,
            availableBalance = 68750.0,
            investedBalance = 70000.0,
            pendingInvestBalance = 5000.0,
            depositBalance = 50000.0,
            totalProfit = 18750.0,
            todayProfit = 1725.0,
            pendingWithdraw = 3250.0,
            taskEarnings = 750.0,
            currency = "BDT"
        )
    )

    fun addDeposit(bdtAmount: Double) {
        wallet = wallet.copy(
            depositBalance = wallet.depositBalance + bdtAmount,
            totalBalance = wallet.totalBalance + bdtAmount
        )
    }

    fun submitWithdraw(bdtAmount: Double) {
        // Each balance is clamped at zero on its own. For example, withdrawing 70000 from the seed
        // wallet gives an available balance of 0 and a total of 53750. pendingWithdraw is left
        // untouched.
        val newAvailable = (wallet.availableBalance - bdtAmount).coerceAtLeast(0.0)
        val newTotal = (wallet.totalBalance - bdtAmount).coerceAtLeast(0.0)
        wallet = wallet.copy(
            availableBalance = newAvailable,
            totalBalance = newTotal
        )
    }

    /**
     * A task reward raises four fields by the same amount, including todayProfit. For example, 50
     * moves todayProfit from 1725 to 1775.
     */
    fun creditTaskEarning(bdtAmount: Double) {
        wallet = wallet.copy(
            taskEarnings = wallet.taskEarnings + bdtAmount,
            totalBalance = wallet.totalBalance + bdtAmount,
            availableBalance = wallet.availableBalance + bdtAmount,
            todayProfit = wallet.todayProfit + bdtAmount
        )
    }

    /**
     * totalBalance is not changed. The full amount is added to investedBalance, while
     * depositBalance is clamped at zero. For example, investing 60000 against a deposit balance of
     * 50000 gives a deposit balance of 0 and an invested balance of 130000.
     */
    fun investInPlan(bdtAmount: Double) {
        wallet = wallet.copy(
            investedBalance = wallet.investedBalance + bdtAmount,
            depositBalance = (wallet.depositBalance - bdtAmount).coerceAtLeast(0.0)
        )
    }
}
