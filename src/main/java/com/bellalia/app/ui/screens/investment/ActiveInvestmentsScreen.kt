/*
 * Lists the mock active investments as cards inside a lazy column, with a back header as the first
 * item. Each card shows the package name and status, the amount invested, a progress bar, the
 * daily return, the total earned and the days remaining. All values are read straight from
 * MockInvestments.activeInvestments, and this screen does no arithmetic of its own.
 */
package com.bellalia.app.ui.screens.investment

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.ui.components.StatusBadge
import com.bellalia.app.ui.theme.primaryAccentDark

/** The user's investments with progress, daily return and earnings. */
@Composable
fun ActiveInvestmentsScreen(navController: NavController) {
    // LazyColumn composes only the cards that are on screen. Modifier padding insets the whole
    // list from the sides.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The header is a list item, so it scrolls away with the cards instead of staying pinned.
        item { BackHeader(navController, "Active Investments") }
        // items() creates one card for each element of activeInvestments, in list order.
        items(MockInvestments.activeInvestments) { inv ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(inv.packageName, Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        // The enum constant's name is passed as it is, so the badge shows the
                        // constant's exact spelling.
                        StatusBadge(inv.status.name)
                    }
                    Text(inv.investedAmount.formatCurrency(), color = primaryAccentDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The progress is passed as a lambda, so it is read when the bar draws.
                    // Material's indicator expects a fraction from 0 to 1.
                    LinearProgressIndicator(progress = { inv.progress }, modifier = Modifier.fillMaxWidth(), color = primaryAccentDark)
                    // SpaceBetween pushes the daily-return block to the left edge and the earned
                    // block to the right.
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Column {
                            Text("Daily Return", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                            Text(inv.dailyReturn.formatCurrency(), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                        // Alignment.End right-aligns the label and amount so they line up against
                        // the card edge.
                        Column(horizontalAlignment = Alignment.End) {
                            Text("Earned", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                            Text(inv.totalEarned.formatCurrency(), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // daysRemaining is printed as stored. A value of 1 still reads "days".
                    Text("${inv.daysRemaining} days remaining", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                }
            }
        }
    }
}
