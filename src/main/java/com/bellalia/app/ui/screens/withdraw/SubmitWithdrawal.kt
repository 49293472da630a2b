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
 * the local records are written. A failed remote request clears isLoading, shows its message in
 * errorMessage and writes nothing.
 */
suspend fun submitWithdrawal(
    method: String,
    amountDouble: Double,
    channelTitle: String,
    fee: Double,
    accountNumber: MutableState<String>,
    accountHolder: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    val userId = SupabaseClient.currentUserId
    // Read once, so the request and the record carry the account confirmed in the dialog even if
    // the fields are edited while the request is out.
    val number = accountNumber.value
    val holder = accountHolder.value

    // Without a signed-in user the remote request is skipped and the local steps below run; a
    // failed request stops here.
    if (userId != null) {
        try {
            SupabaseClient.requestWithdrawal(
                userId = userId,
                method = method.lowercase(Locale.ROOT),
                amount = amountDouble,
                accountNumber = number.trim(),
                accountHolder = holder.trim()
            ).getOrThrow()
        } catch (e: Exception) {
            errorMessage.value = e.message
            isLoading.value = false
            return
        }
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
            description = "Withdrawal to ${channelTitle} (${number})",
            paymentMethod = channelTitle,
            fee = fee
        )
    )

    delay(600)
    isLoading.value = false
    isSubmitted.value = true
}
