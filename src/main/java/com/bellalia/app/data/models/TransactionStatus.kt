/*
 * States for Transaction.status; their declaration order fixes each ordinal.
 */
package com.bellalia.app.data.models

enum class TransactionStatus { PENDING, APPROVED, REJECTED, COMPLETED, PROCESSING }
