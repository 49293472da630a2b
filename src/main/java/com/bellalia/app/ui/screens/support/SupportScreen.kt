package com.bellalia.app.ui.screens.support

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockSupport
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.components.StatusBadge
import com.bellalia.app.ui.navigation.Screen

/** Support hub: new ticket, the user's tickets and expandable FAQs. */
@Composable
fun SupportScreen(navController: NavController) {
    var expanded by remember { mutableStateOf(setOf<String>()) }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        BackHeader(navController, "Support")
        PrimaryButton(text = "New Ticket", onClick = { navController.navigate(Screen.NewTicket.route) })
        Text("My Tickets", color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        MockSupport.tickets.forEach { ticket ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable { navController.navigate(Screen.TicketDetail.createRoute(ticket.id)) },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(ticket.subject, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(ticket.id, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        Text(ticket.createdAt, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        StatusBadge(ticket.status.name)
                    }
                }
            }
        }
        Text("FAQs", color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        MockSupport.faqs.forEach { faq ->
            Column(Modifier.fillMaxWidth()) {
                Text(
                    faq.question,
                    Modifier.fillMaxWidth().clickable { expanded = if (faq.id in expanded) expanded - faq.id else expanded + faq.id }.padding(vertical = 6.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                if (faq.id in expanded) {
                    Text(faq.answer, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, lineHeight = 18.sp)
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}
