/*
 * Shows a fixed list of deposit gateways as tappable cards, and tapping a card opens the deposit
 * form for that gateway. The gateways list is built once at file level, and its order is the order
 * of the cards on screen. DepositScreen turns each entry into a MethodCard: the name is the title
 * and three text fields become detail lines. The click lambda passes the gateway's id into the
 * route. MethodCard is internal, so other screens in the module can reuse the same card layout.
 */
package com.bellalia.app.ui.screens.deposit

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.bellalia.app.ui.navigation.Screen

/**
 * The backslash in "Min \$10" keeps the dollar sign literal instead of starting a string template.
 * isCrypto is set only on the last entry, and this screen never reads it.
 */
private val gateways = listOf(
    PaymentGateway("bkash", "bKash", "Instant mobile wallet transfer", "Free", "৳500 – ৳50,000"),
    PaymentGateway("nagad", "Nagad", "Instant mobile wallet transfer", "Free", "৳500 – ৳50,000"),
    PaymentGateway("rocket", "Rocket", "Dutch-Bangla mobile banking", "Free", "৳500 – ৳50,000"),
    PaymentGateway("upay", "Upay", "UCB mobile wallet transfer", "Free", "৳500 – ৳50,000"),
    PaymentGateway("usdt", "USDT (TRC20)", "Tron network stablecoin", "Free", "Min \$10", isCrypto = true),
)

/** Lists the deposit gateways; a tap opens the deposit form for that gateway. */
@Composable
fun DepositScreen(navController: NavController) {
    // Padding comes before verticalScroll in the chain, so the 20dp side margins stay fixed and
    // the cards scroll inside them.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        BackHeader(navController, "Deposit Funds")
        // Each card gets three detail lines in a fixed order: subtext, fee, then limits. For the
        // first entry these are "Instant mobile wallet transfer", "Free" and the limit range.
        gateways.forEach { gateway ->
            MethodCard(gateway.name, listOf(gateway.subtext, gateway.fee, gateway.limits)) {
                // The gateway id is embedded in the route so the form screen can tell which
                // gateway was chosen. A plain navigate keeps this list on the back stack, so Back
                // returns here.
                navController.navigate(Screen.DepositForm.createRoute(gateway.id))
            }
        }
    }
}

@Composable
internal fun MethodCard(title: String, details: List<String>, onClick: () -> Unit) {
    // clickable is on the Card's own modifier, so the whole card surface, padding included, is the
    // tap target.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // One Text is emitted per entry in details. An empty list gives a card that shows only
            // the title.
            details.forEach { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp) }
        }
    }
}
