/*
 * Holds a support ticket's subject, message, category and status, with creation and update times
 * kept as strings; replies default to an empty list.
 */
package com.bellalia.app.data.models

data class SupportTicket(
    val id: String,
    val subject: String,
    val message: String,
    val category: TicketCategory,
    val status: TicketStatus,
    val createdAt: String,
    val updatedAt: String,
    val replies: List<TicketReply> = emptyList()
)
