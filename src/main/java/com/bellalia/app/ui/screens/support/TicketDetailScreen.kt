/*
 * Shows one support ticket, looked up by id in the MockSupport ticket list, with a back header,
 * its subject, detail rows, message and one card per reply. All content sits in a single scrolling
 * Column, so every reply is composed at once. If no ticket has the id, only the header and a "not
 * found" line are shown.
 */
package com.bellalia.app.ui.screens.support

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockSupport
import com.bellalia.app.ui.screens.account.InfoRow

/** One ticket with its message and replies; admin replies are tinted. */
@Composable
fun TicketDetailScreen(navController: NavController, ticketId: String) {
    // find returns the first ticket whose id matches, or null if none does, so with duplicate ids
    // the earlier one wins. The lookup is not remembered and runs again on each recomposition.
    val ticket = MockSupport.tickets.find { it.id == ticketId }
    // padding comes before verticalScroll, so the 20dp side margins stay fixed while the content
    // scrolls between them.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        BackHeader(navController, "Ticket Details")
        // A missing ticket falls through to the trailing Spacer, so the header and spacing still
        // render as usual.
        if (ticket == null) {
            Text("Ticket not found", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
        } else {
            Text(ticket.subject, color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            InfoRow("Ticket ID", ticket.id)
            InfoRow("Category", ticket.category.name)
            InfoRow("Status", ticket.status.name, isBadge = true)
            InfoRow("Created", ticket.createdAt)
            Text(ticket.message, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, lineHeight = 20.sp)
            Text("Replies", color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // This check runs before the loop, so an empty list shows only this placeholder under
            // "Replies", because forEach then draws nothing.
            if (ticket.replies.isEmpty()) {
                Text("No replies yet", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }
            // Replies are drawn in stored order, with no sorting. Admin replies get the
            // primaryContainer color and all others use surface, which is the only visual
            // difference between the two.
            ticket.replies.forEach { reply ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (reply.isAdmin) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
                    )
                ) {
                    // Inside each card, sender, time and text are stacked 4dp apart, tighter than
                    // the 8dp spacing between the screen's own rows.
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(reply.senderName, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text(reply.createdAt, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        Text(reply.message, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
                    }
                }
            }
        }
        // Adds 16dp below the last item, on top of the 8dp arrangement gap, so the final card does
        // not touch the bottom edge.
        Spacer(Modifier.height(16.dp))
    }
}
