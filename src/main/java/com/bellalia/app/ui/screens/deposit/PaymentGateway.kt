/*
 * An immutable value holding an id, four text fields and an isCrypto flag that defaults to false.
 */
package com.bellalia.app.ui.screens.deposit

data class PaymentGateway(
    val id: String,
    val name: String,
    val subtext: String,
    val fee: String,
    val limits: String,
    val isCrypto: Boolean = false,
)
