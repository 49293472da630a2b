/*
 * Filters the shared mock transaction list down to the PROFIT entries and shows them as rows under
 * a back header. The filter runs on each composition and keeps the source list's order.
 */
package com.bellalia.app.ui.screens.investment

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.ui.components.TransactionRow

/** Every profit transaction, newest first. */
@Composable
fun ProfitHistoryScreen(navController: NavController) {
    // filter returns a new list in the source order, with every transaction of another type left
    // out. If there are none, only the header is shown.
    val profits = MockTransactions.transactions.filter { it.type == TransactionType.PROFIT }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
    ) {
        // The header is the first lazy item, so it scrolls with the rows.
        item { BackHeader(navController, "Profit History") }
        // Each row is drawn by the shared TransactionRow, the same component the home screen uses.
        items(profits) { TransactionRow(it) }
    }
}
