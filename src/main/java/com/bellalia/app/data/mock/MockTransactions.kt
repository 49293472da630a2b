/*
 * Keeps the transaction history as Compose snapshot state, newest entries at the head.
 * addTransaction prepends by assigning a new list. recentTransactions is a computed getter over
 * that state, so it always reflects the latest assignment, and composables that read it recompose
 * after an add.
 */
package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bellalia.app.data.models.Transaction
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType

object MockTransactions {
    /**
     * Seed rows are grouped by date in descending order, but within a single date the times run in
     * ascending order, so the list is not strictly newest-first. Rows that leave out trailing
     * arguments rely on Transaction's defaults. The two withdrawals with a fee charge 1 percent:
     * 100 on 10000 and 50 on 5000.
     */
    var transactions by mutableStateOf(
        listOf(
            Transaction("TXN-001", TransactionType.DEPOSIT, 25000.0, TransactionStatus.COMPLETED, "2024-11-05", "10:30 AM", "Deposit via bKash", "bKash", "BKS8A7D9F2E1", 0.0),
            Transaction("TXN-002", TransactionType.INVESTMENT, 20000.0, TransactionStatus.COMPLETED, "2024-11-05", "11:00 AM", "Investment in Silver Growth Plan", fee = 0.0),
            Transaction("TXN-003", TransactionType.PROFIT, 450.0, TransactionStatus.COMPLETED, "2024-11-05", "12:00 PM", "Daily profit from Silver Growth Plan"),
            Transaction("TXN-004", TransactionType.REFERRAL_BONUS, 500.0, TransactionStatus.COMPLETED, "2024-11-04", "03:15 PM", "Referral bonus - Tier 1 (Kamal Hossain)"),
            Transaction("TXN-005", TransactionType.WITHDRAWAL, 10000.0, TransactionStatus.PENDING, "2024-11-04", "05:30 PM", "Withdrawal to Nagad", "Nagad", "NGD4C6B8A2D1", 100.0),
            Transaction("TXN-006", TransactionType.DEPOSIT, 50000.0, TransactionStatus.COMPLETED, "2024-11-03", "09:00 AM", "Deposit via Nagad", "Nagad", "NGD7E5F3A1B9"),
            Transaction("TXN-007", TransactionType.PROFIT, 680.0, TransactionStatus.COMPLETED, "2024-11-03", "12:00 PM", "Daily profit from Gold Premium Plan"),
            Transaction("TXN-008", TransactionType.TASK_REWARD, 50.0, TransactionStatus.COMPLETED, "2024-11-03", "02:45 PM", "Daily login reward"),
            Transaction("TXN-009", TransactionType.WITHDRAWAL, 5000.0, TransactionStatus.APPROVED, "2024-11-02", "04:00 PM", "Withdrawal to bKash", "bKash", "BKS2D4F6E8A0", 50.0),
            Transaction("TXN-010", TransactionType.DEPOSIT, 15000.0, TransactionStatus.REJECTED, "2024-11-01", "08:20 AM", "Deposit via Rocket - Invalid transaction ID", "Rocket", "RCK1A3B5C7D9"),
            Transaction("TXN-011", TransactionType.REFERRAL_BONUS, 250.0, TransactionStatus.COMPLETED, "2024-10-31", "01:30 PM", "Referral bonus - Tier 2 (Nasir Ahmed)"),
            Transaction("TXN-012", TransactionType.INVESTMENT, 50000.0, TransactionStatus.COMPLETED, "2024-10-30", "10:15 AM", "Investment in Gold Premium Plan")
        )
    )

    fun addTransaction(transaction: Transaction) {
        // Nothing checks for a duplicate id. Each call grows the list by one and puts the given
        // transaction first.
        transactions = listOf(transaction) + transactions
    }

    /**
     * Recomputed on every access. take(5) returns fewer items when the list is shorter, and an
     * empty list when it is empty. With the seed data it yields TXN-001 to TXN-005. After one add,
     * it yields the new transaction followed by TXN-001 to TXN-004.
     */
    val recentTransactions get() = transactions.take(5)
}
