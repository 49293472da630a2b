package com.bellalia.app.ui.screens.deposit

import androidx.compose.runtime.MutableState
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.Transaction
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.data.remote.SupabaseClient
import kotlinx.coroutines.delay

/** The channel's default recipient number (or the TRC20 address for any other method). */
internal fun depositRecipient(method: String): String = when (method.lowercase()) {
    "upay" -> "01612000004 (PayPoint)"
    "bkash" -> "01712000001 (Merchant)"
    "nagad" -> "01812000002 (Business)"
    "rocket" -> "019120000037 (Agent)"
    else -> "TJv7nEwKz8N2eGqK8Z5R1P4sD7jX9mY2uA"
}

internal suspend fun submitDeposit(
    method: String,
    parsedAmount: Double,
    channelTitle: String,
    recipientNumber: MutableState<String>,
    transactionId: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    val userId = SupabaseClient.currentUserId ?: "698b4462-0c0d-45f2-a969-f0ad0d7e3e94"
    // Fall back to the default recipient of the chosen channel when none was entered
    val finalRecipientNumber = recipientNumber.value.ifBlank { depositRecipient(method) }
    // Read once, so the request and the record carry the same ID
    val trxId = transactionId.value.trim()

    try {
        SupabaseClient.submitDepositRequest(
            userId,
            method.lowercase(),
            parsedAmount,
            finalRecipientNumber,
            trxId,
            null
        ).getOrThrow()
    } catch (e: Exception) {
        // A failed request shows its message and credits nothing
        errorMessage.value = e.message
        isLoading.value = false
        return
    }

    // Mirror the accepted request to local simulation state
    MockWallet.addDeposit(parsedAmount)
    MockTransactions.addTransaction(
        Transaction(
            id = "TXN-${System.currentTimeMillis() % 100000}",
            type = TransactionType.DEPOSIT,
            amount = parsedAmount,
            status = TransactionStatus.COMPLETED,
            date = "Today",
            time = "Just now",
            description = "Instant Deposit via $channelTitle",
            paymentMethod = channelTitle,
            transactionId = trxId,
            fee = 0.0
        )
    )

    delay(600)
    isLoading.value = false
    isSubmitted.value = true
}
