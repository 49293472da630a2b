/*
 * Lists the six categories a support ticket can be filed under.
 */
package com.bellalia.app.data.models

enum class TicketCategory {
    DEPOSIT,
    WITHDRAWAL,
    INVESTMENT,
    ACCOUNT,
    TECHNICAL,
    OTHER
}
