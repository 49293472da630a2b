/*
 * Kinds of Transaction, set in its type field; order fixes ordinals.
 */
package com.bellalia.app.data.models

enum class TransactionType { DEPOSIT, WITHDRAWAL, INVESTMENT, PROFIT, REFERRAL_BONUS, TASK_REWARD }
