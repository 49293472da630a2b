/*
 * Renders the withdraw entry screen as one scrolling column: a back header, a card with the
 * wallet's available balance, and one card per payout method. Tapping a method card navigates to
 * the withdraw form route built from that method's key, so each key here must be one the form
 * route accepts.
 */
package com.bellalia.app.ui.screens.withdraw

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.screens.deposit.MethodCard
import com.bellalia.app.ui.theme.primaryAccentDark

/**
 * Pairs of route key and display label, in display order. The key goes into the route and the
 * label onto the card.
 */
private val payoutMethods = listOf(
    "bkash" to "bKash",
    "nagad" to "Nagad",
    "rocket" to "Rocket",
    "upay" to "Upay",
    "usdt" to "USDT (TRC20)",
)

/** Shows the available balance and the payout methods; a tap opens the withdraw form. */
@Composable
fun WithdrawScreen(navController: NavController) {
    // verticalScroll comes after padding, so the 20 dp side inset stays fixed while the content
    // scrolls. spacedBy puts 12 dp between the header, the balance card and each method card.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        BackHeader(navController, "Withdraw Funds")
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column(Modifier.padding(14.dp)) {
                Text("Available Balance", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                // The balance is read from MockWallet.wallet and shown through the app's currency
                // formatter in the accent color.
                Text(
                    MockWallet.wallet.availableBalance.formatCurrency(),
                    color = primaryAccentDark,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Each method card gets an empty list as its second argument plus a click handler. For
        // example, the "nagad" entry shows "Nagad" and navigates to
        // Screen.WithdrawForm.createRoute("nagad").
        payoutMethods.forEach { (key, name) ->
            MethodCard(name, emptyList()) {
                navController.navigate(Screen.WithdrawForm.createRoute(key))
            }
        }
    }
}
