/*
 * Shows the mock notifications as cards in a lazy column, with a back header as the first item. An
 * unread notification gets a small accent dot before its title and a NEW badge after it. Tapping a
 * card navigates to its actionRoute when one is set. The tap does not change the read flag here,
 * so how a card looks depends only on the stored isRead value.
 */
package com.bellalia.app.ui.screens.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockNotifications
import com.bellalia.app.ui.components.BackHeader
import com.bellalia.app.ui.components.StatusBadge
import com.bellalia.app.ui.theme.primaryAccentDark

/** Notification list; tapping one with an action route opens that route. */
@Composable
fun NotificationsScreen(navController: NavController) {
    // contentPadding adds 16dp inside the scrollable area, so the first and last items keep a gap
    // but the list can still scroll under the edges. Modifier padding handles the sides.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { BackHeader(navController, "Notifications") }
        // items() creates one card for each notification, in the order MockNotifications holds
        // them.
        items(MockNotifications.notifications) { n ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable { n.actionRoute?.let { navController.navigate(it) } },
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(Modifier.padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The 8dp dot and its spacer are composed only for unread notifications,
                        // so read titles start flush at the left.
                        if (!n.isRead) {
                            Box(Modifier.size(8.dp).clip(CircleShape).background(primaryAccentDark))
                            Spacer(Modifier.width(8.dp))
                        }
                        // weight(1f) lets the title take the leftover width, which pushes the NEW
                        // badge to the right edge.
                        Text(n.title, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                        // The badge condition is the same as the dot's, so unread cards show both
                        // and read cards show neither.
                        if (!n.isRead) StatusBadge("NEW", isHighlight = true)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(n.message, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp, lineHeight = 16.sp)
                    Spacer(Modifier.height(6.dp))
                    // Date and time are joined with a single space, exactly as stored.
                    Text("${n.date} ${n.time}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
                }
            }
        }
    }
}
