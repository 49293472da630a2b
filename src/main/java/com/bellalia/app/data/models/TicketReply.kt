/*
 * Holds one reply in a ticket thread; isAdmin marks replies from an admin.
 */
package com.bellalia.app.data.models

data class TicketReply(
    val id: String,
    val message: String,
    val isAdmin: Boolean,
    val senderName: String,
    val createdAt: String
)
