/*
 * Shows a deposit form for one payment method, or a success view with the amount once isSubmitted
 * is true. The method string picks the title, the pay-to number and whether input is in USDT,
 * which is converted with toBdt. Form values, loading, error and success flags are separate
 * MutableState holders. On submit the holders themselves go to submitDeposit in a coroutine, and
 * nothing in this function sets isSubmitted or clears isLoading afterwards.
 */
package com.bellalia.app.ui.screens.deposit

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.core.utils.toBdt
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.success
import kotlinx.coroutines.launch

/** Deposit form for one channel: pay to the shown number, then submit the amount and transaction id. */
@Composable
fun DepositFormScreen(navController: NavController, method: String) {
    // These are holders rather than delegated vars, so submitDeposit can receive the state objects
    // directly.
    val amount = remember { mutableStateOf("") }
    val transactionId = remember { mutableStateOf("") }
    val recipientNumber = remember { mutableStateOf("") }
    val copied = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val isSubmitted = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current

    // Exact lowercase match, so "USDT" would take the BDT path and the generic title.
    val isUsdt = method == "usdt"
    val channelTitle = when (method) {
        "bkash" -> "bKash Deposit"
        "nagad" -> "Nagad Deposit"
        "rocket" -> "Rocket Deposit"
        "upay" -> "Upay Deposit"
        "usdt" -> "USDT (TRC20) Deposit"
        else -> "Deposit"
    }
    val payTo = depositRecipient(method)
    // Recomputed on each composition from the raw text: "abc" or "" gives 0.0, which submit
    // rejects, and "12.5" gives 12.5.
    val entered = amount.value.toDoubleOrNull() ?: 0.0
    // Only the USDT path converts; for other methods this is the typed number. The success view,
    // the BDT Value row and submitDeposit all receive this value, not the typed one.
    val parsedAmount = if (isUsdt) entered.toBdt() else entered

    // parsedAmount is still derived from the held amount text, so the success view shows the same
    // figure the form had.
    if (isSubmitted.value) {
        Column(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(64.dp), tint = success)
            Spacer(Modifier.height(16.dp))
            Text("Deposit Successful", color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(parsedAmount.formatCurrency(), color = primaryAccentDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(30.dp))
            PrimaryButton(
                text = "Back to Home",
                onClick = {
                    navController.navigate(Screen.Home.route) {
                        // popUpTo Home inclusive pops the old Home and everything above it,
                        // including this form, so Back from the new Home does not reopen the
                        // deposit.
                        popUpTo(Screen.Home.route) { inclusive = true }
                    }
                }
            )
        }
        // Early return from the composable: the form below is not emitted while the success view
        // is showing.
        return
    }

    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp).verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, channelTitle)
        Spacer(Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Send payment to", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                    Text(payTo, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
                // Copies payTo, sets the copied flag at once, and launches resetCopiedToast with
                // the same holder in this screen's scope.
                IconButton(onClick = {
                    clipboardManager.setText(AnnotatedString(payTo))
                    copied.value = true
                    scope.launch { resetCopiedToast(copied) }
                }) {
                    Icon(Icons.Default.ContentCopy, contentDescription = "Copy number", tint = primaryAccentDark)
                }
            }
        }
        if (copied.value) {
            Text("Number copied", color = success, fontSize = 11.sp, modifier = Modifier.padding(top = 6.dp))
        }
        Spacer(Modifier.height(16.dp))
        // The label follows the method: USDT input is entered in USDT and then converted, while
        // every other method takes BDT directly.
        BellaLiaTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            label = if (isUsdt) "Amount (USDT)" else "Amount (BDT)",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        if (isUsdt) {
            Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("BDT Value", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                Text(parsedAmount.formatCurrency(), color = primaryAccentDark, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.height(14.dp))
        BellaLiaTextField(value = transactionId.value, onValueChange = { transactionId.value = it }, label = "Transaction ID")
        Spacer(Modifier.height(14.dp))
        // payTo is only the placeholder hint here, and submit does not check this field.
        BellaLiaTextField(value = recipientNumber.value, onValueChange = { recipientNumber.value = it }, label = "Recipient Number", placeholder = payTo)
        errorMessage.value?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
        Spacer(Modifier.height(28.dp))
        PrimaryButton(
            text = "Submit Deposit",
            onClick = {
                when {
                    // The amount is checked before the transaction ID, so with both empty only the
                    // amount message shows. The check uses entered, the typed number, so "-5" or
                    // "0" fail even though they parse.
                    amount.value.isBlank() || entered <= 0.0 -> errorMessage.value = "Please enter a valid amount"
                    transactionId.value.isBlank() -> errorMessage.value = "Please enter the transaction ID"
                    else -> {
                        // The error is cleared and loading is set before the coroutine starts, so
                        // the button shows progress at once.
                        errorMessage.value = null
                        isLoading.value = true
                        // The holders, not their values, are passed along with parsedAmount and
                        // the channel title; any outcome reaches this screen only through what
                        // submitDeposit writes into them.
                        scope.launch { submitDeposit(method, parsedAmount, channelTitle, recipientNumber, transactionId, isLoading, isSubmitted, errorMessage) }
                    }
                }
            },
            isLoading = isLoading.value
        )
    }
}
