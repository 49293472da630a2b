/*
 * Lists every investment package as a clickable card in a lazy column under a plain title. Each
 * card shows the name, a POPULAR badge when flagged, three figures (daily return, duration and
 * total return) and the amount range. PlanStat stacks each figure over its label. Tapping a card
 * navigates to the detail route for that package's id, which InvestmentDetailScreen resolves with
 * find.
 */
package com.bellalia.app.ui.screens.investment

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.bellalia.app.core.utils.formatPercentage
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.ui.components.StatusBadge
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.primaryAccentDark

/** Lists every investment package; tapping one opens its detail screen. */
@Composable
fun InvestmentPlansScreen(navController: NavController) {
    // LazyColumn composes only the visible cards. The side padding comes from the modifier.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A spacer and a title form the first list item, so they scroll with the cards. There is
        // no back header on this screen.
        item {
            Spacer(Modifier.height(16.dp))
            Text("Investment Plans", color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        items(MockInvestments.packages) { pkg ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable {
                    // createRoute puts the package id into the route, and the detail screen reads
                    // it back as packageId.
                    navController.navigate(Screen.InvestmentDetail.createRoute(pkg.id))
                },
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(pkg.name, Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        // The badge appears only for packages with isPopular set.
                        if (pkg.isPopular) StatusBadge("POPULAR")
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // The three stats share the width evenly, with SpaceBetween placing them
                        // at the left, the centre and the right.
                        PlanStat(pkg.dailyReturnPercentage.formatPercentage(), "Daily")
                        PlanStat("${pkg.durationDays}", "Days")
                        // The total percentage is shown as stored in the package. It is not
                        // derived here from the daily rate and the duration.
                        PlanStat(pkg.totalReturnPercentage.formatPercentage(), "Total")
                    }
                    // The minimum and maximum are the same bounds the detail screen checks the
                    // typed amount against.
                    Text(
                        "${pkg.minAmount.formatCurrency()} – ${pkg.maxAmount.formatCurrency()}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws a value over its label, centred horizontally. Only the value uses the accent colour.
 */
@Composable
private fun PlanStat(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = primaryAccentDark, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}
