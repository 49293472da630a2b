/*
 * Immutable deposit details: amount, payment method, transaction id and sender number.
 */
package com.bellalia.app.data.models

data class DepositRequest(
    val amount: Double,
    val paymentMethod: String,
    val transactionId: String,
    val senderNumber: String
)
