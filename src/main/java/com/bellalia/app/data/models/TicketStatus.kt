/*
 * Lists the four states a support ticket moves through.
 */
package com.bellalia.app.data.models

enum class TicketStatus {
    OPEN,
    IN_PROGRESS,
    RESOLVED,
    CLOSED
}
