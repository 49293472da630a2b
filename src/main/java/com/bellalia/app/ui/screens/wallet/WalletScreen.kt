/*
 * Shows the mock wallet's six balances, each as a BDT figure with a USD figure beneath it, plus
 * Deposit and Withdraw buttons and the full transaction list. The title, balance card and buttons
 * form one LazyColumn item, and each transaction is its own item after it. As a result, the
 * summary scrolls away with the list while the transactions are composed lazily. BalanceRow turns
 * each BDT amount into its two display strings.
 */
package com.bellalia.app.ui.screens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.bellalia.app.core.utils.formatDualFromBdt
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.components.TransactionRow
import com.bellalia.app.ui.navigation.Screen

/** The wallet's balances in BDT and USD, deposit/withdraw actions and all transactions. */
@Composable
fun WalletScreen(navController: NavController) {
    // Read directly from the MockWallet object on each composition; nothing here observes or
    // refreshes it.
    val wallet = MockWallet.wallet
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
    ) {
        item {
            Spacer(Modifier.height(16.dp))
            Text("My Wallet", color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    BalanceRow("Total Balance", wallet.totalBalance)
                    BalanceRow("Available Balance", wallet.availableBalance)
                    BalanceRow("Invested Balance", wallet.investedBalance)
                    BalanceRow("Deposit Balance", wallet.depositBalance)
                    BalanceRow("Total Profit", wallet.totalProfit)
                    BalanceRow("Task Earnings", wallet.taskEarnings)
                }
            }
            Spacer(Modifier.height(14.dp))
            // weight(1f) on both buttons splits the width left after the 12dp spacer equally. For
            // example, a 371dp row gives (371 − 12) / 2 = 179.5dp per button.
            Row {
                // Each button only calls navigate with the route of its Screen entry, which pushes
                // that screen onto the back stack.
                PrimaryButton("Deposit", { navController.navigate(Screen.Deposit.route) }, Modifier.weight(1f))
                Spacer(Modifier.width(12.dp))
                PrimaryButton("Withdraw", { navController.navigate(Screen.Withdraw.route) }, Modifier.weight(1f))
            }
            Spacer(Modifier.height(18.dp))
            Text("Transactions", color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
        // No key is given, so items are identified by position in the list, in the list's stored
        // order.
        items(MockTransactions.transactions) { TransactionRow(it) }
    }
}

@Composable
private fun BalanceRow(label: String, amount: Double) {
    // The pair's first part is shown as the bold main figure and the second as the smaller muted
    // line beneath it.
    val (bdt, usd) = amount.formatDualFromBdt()
    // SpaceBetween keeps the label at the left edge and the amounts at the right, whatever their
    // widths.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        Column(horizontalAlignment = Alignment.End) {
            // This Text sets no color, so it takes the content color the surrounding Card
            // provides.
            Text(bdt, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(usd, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
    }
}
