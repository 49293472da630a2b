/*
 * Immutable record of one money movement, with a net amount that has the fee taken off.
 */
package com.bellalia.app.data.models

data class Transaction(
    val id: String,
    val type: TransactionType,
    val amount: Double,
    val status: TransactionStatus,
    val date: String,
    val time: String,
    val description: String,
    val paymentMethod: String? = null,
    val transactionId: String? = null,
    val fee: Double = 0.0
) {
    /**
     * Clamps at zero, so amount 3.0 with fee 5.0 gives 0.0, not -2.0.
     */
    val netAmount: Double get() = (amount - fee).coerceAtLeast(0.0)
}
