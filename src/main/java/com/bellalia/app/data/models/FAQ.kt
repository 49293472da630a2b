/*
 * Immutable help entry pairing a question with its answer under a category string.
 */
package com.bellalia.app.data.models

data class FAQ(
    val id: String,
    val question: String,
    val answer: String,
    val category: String
)
