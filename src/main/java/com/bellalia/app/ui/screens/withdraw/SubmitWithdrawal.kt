package com.bellalia.app.ui.screens.withdraw

import androidx.compose.runtime.MutableState
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.Transaction
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.data.remote.SupabaseClient
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Expects isLoading to be set already by the caller; it is cleared and isSubmitted set only after
 * the local records are written.
 */
suspend fun submitWithdrawal(
    method: String,
    amountDouble: Double,
    channelTitle: String,
    fee: Double,
    accountNumber: MutableState<String>,
    accountHolder: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>
) {
    val userId = SupabaseClient.currentUserId

    // Without a signed-in user the remote request is skipped, and a failed request is ignored, so
    // the local steps below run either way.
    if (userId != null) {
        try {
            SupabaseClient.requestWithdrawal(
                userId = userId,
                method = method.lowercase(Locale.ROOT),
                amount = amountDouble,
                accountNumber = accountNumber.value.trim(),
                accountHolder = accountHolder.value.trim()
            )
        } catch (_: Exception) {}
    }

    MockWallet.submitWithdraw(amountDouble)

    // The id keeps only the last five digits of the clock, so it is 0 to 99999.
    MockTransactions.addTransaction(
        Transaction(
            id = "TXN-${System.currentTimeMillis() % 100000}",
            type = TransactionType.WITHDRAWAL,
            amount = amountDouble,
            status = TransactionStatus.PENDING,
            date = "Today",
            time = "Just now",
            description = "Withdrawal to ${channelTitle} (${accountNumber.value})",
            paymentMethod = channelTitle,
            fee = fee
        )
    )

    delay(600)
    isLoading.value = false
    isSubmitted.value = true
}
