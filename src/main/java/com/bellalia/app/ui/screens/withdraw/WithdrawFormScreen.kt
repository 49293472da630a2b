/*
 * Shows a withdrawal form for the payout channel named by method. On every recomposition it works
 * out a 1.5% fee and a net amount from the typed amount, and it checks the request before asking
 * for confirmation. All form values and flow flags live in remembered state inside this
 * composable. The request button either sets the error text or opens the confirm dialog.
 * Confirming closes the dialog, turns on loading and launches submitWithdrawal in a coroutine,
 * passing the state holders. While isSubmitted is true, a receipt view replaces the form, and its
 * button navigates home.
 */
package com.bellalia.app.ui.screens.withdraw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.warning
import kotlinx.coroutines.launch

@Composable
fun WithdrawFormScreen(
    navController: NavController,
    method: String
) {
    // The wallet is read directly on each recomposition rather than held in state. The same
    // availableBalance feeds both the fee card and the balance check at submit time.
    val wallet = MockWallet.wallet
    // Unlike rememberSaveable, remember does not write to saved instance state, so these values
    // are lost if the activity is recreated.
    val amount = remember { mutableStateOf("") }
    val accountNumber = remember { mutableStateOf("") }
    val accountHolder = remember { mutableStateOf("") }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val isSubmitted = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Text that does not parse, including an empty field, counts as 0.0. The fee card then shows
    // zero amounts, and validation rejects the request as below the minimum.
    val amountDouble = amount.value.toDoubleOrNull() ?: 0.0
    val channelFeeRate = 0.015 // 1.5% disbursement fee
    // Worked example: an amount of 1000 gives a fee of 1000 × 0.015 = 15.0 and a net of 985.0.
    val channelFee = amountDouble * channelFeeRate
    // For any non-negative amount the net is already at least zero, so the floor only matters for
    // negative input. For example, -100 gives a fee of -1.5 and a raw net of -98.5, which is shown
    // as 0.0.
    val netAmount = (amountDouble - channelFee).coerceAtLeast(0.0)

    // Only the five listed keys get a named title, and any other value, including a different
    // casing, falls to the generic title. The field labels further down depend only on whether
    // method equals usdt.
    val channelTitle = when (method) {
        "bkash" -> "bKash Payout"
        "nagad" -> "Nagad Payout"
        "rocket" -> "Rocket Payout"
        "upay" -> "Upay Payout"
        "usdt" -> "USDT (TRC20) Vault"
        else -> "Disbursement Gateway"
    }

    // Both branches read the same state, so the receipt shows whatever amount and account text the
    // form held when isSubmitted turned true.
    if (isSubmitted.value) {
        // Successful dispatch screen showing pending audit states
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(warning.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // The icon is decorative, so it has no content description and screen readers skip
                // it.
                Icon(
                    imageVector = Icons.Default.HourglassTop,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = warning
                )
            }
            Spacer(Modifier.height(24.dp))
            Text(
                "Withdrawal Dispatched for Audit",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(8.dp))
            // The explanation and the details card below only read current state; nothing in the
            // receipt view submits or resets it.
            Text(
                "Your disbursement request has been recorded in the settlement queue. Payouts require manual verification and compliance review before payment release.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            // Details Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Net Disbursement", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        // This is recomputed from the amount text on this recomposition, so it
                        // matches the form's fee card as long as the amount state still holds the
                        // submitted text.
                        Text(netAmount.formatCurrency(), color = primaryAccentDark, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Target Account", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        Text(accountNumber.value, color = MaterialTheme.colorScheme.onBackground, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Beneficiary", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        Text(accountHolder.value, color = MaterialTheme.colorScheme.onBackground, fontSize = 11.sp)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Audit Status", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        // The status is a fixed label and is not read from any state.
                        Text("PENDING CLEARANCE", color = warning, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            Spacer(Modifier.height(30.dp))
            PrimaryButton(
                text = "Return to Dashboard",
                onClick = {
                    navController.navigate(Screen.Home.route) {
                        // popUpTo with inclusive removes the existing Home entry and everything
                        // above it, this screen included, before Home is pushed again. So Back
                        // from the new Home does not lead back to the receipt, and only one Home
                        // entry remains.
                        popUpTo(Screen.Home.route) { inclusive = true }
                    }
                }
            )
        }
        // Returning here means the confirm dialog block at the end of the function is never
        // composed while the receipt is showing.
        return
    } else {
        // Padding is applied before verticalScroll, so the horizontal margins stay fixed while the
        // content scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Going back drops this screen and its remembered state, so entered values are not
                // kept for a later visit.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                Text(
                    text = channelTitle,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Each field's onValueChange also clears errorMessage, so a validation message
            // disappears on the next keystroke in any field. The Number keyboard type only picks
            // the keyboard shown and does not filter text, so pasted non-numeric text still
            // reaches the parse above and becomes 0.0.
            Spacer(Modifier.height(16.dp))
            // Form Inputs
            BellaLiaTextField(
                value = amount.value,
                onValueChange = {
                    amount.value = it
                    errorMessage.value = null
                },
                label = "Withdrawal Amount (BDT)",
                placeholder = "Min ৳500",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Spacer(Modifier.height(14.dp))
            // For the usdt method the label and placeholder ask for a wallet address and the phone
            // icon is dropped. Every other method, listed or not, gets the phone-number form.
            BellaLiaTextField(
                value = accountNumber.value,
                onValueChange = {
                    accountNumber.value = it
                    errorMessage.value = null
                },
                label = if (method == "usdt") "TRC20 Wallet Address" else "Account Number",
                placeholder = if (method == "usdt") "TJv7..." else "017XXXXXXXX",
                leadingIcon = if (method != "usdt") Icons.Default.Phone else null
            )
            Spacer(Modifier.height(14.dp))
            // This field and the account field are only checked for being blank, and only when the
            // request button is pressed.
            BellaLiaTextField(
                value = accountHolder.value,
                onValueChange = {
                    accountHolder.value = it
                    errorMessage.value = null
                },
                label = "Account Title / Beneficiary Name",
                placeholder = "e.g. Rahim Uddin",
                leadingIcon = Icons.Default.Person
            )
            // The fee card below changes with each keystroke, because channelFee and netAmount are
            // derived from amount on every pass.
            Spacer(Modifier.height(16.dp))
            // Fee Breakdown Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Available Balance", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        // This same value is the upper limit checked against the gross amount when
                        // the request button is pressed.
                        Text(wallet.availableBalance.formatCurrency(), color = MaterialTheme.colorScheme.onBackground, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Disbursement Fee (1.5%)", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        Text(channelFee.formatCurrency(), color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
                    }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text("Net Received Amount", color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text(netAmount.formatCurrency(), color = primaryAccentDark, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            // The error block is added only while an error is set. The elvis fallback just
            // satisfies the nullable type and is never shown.
            if (errorMessage.value != null) {
                Spacer(Modifier.height(12.dp))
                Text(
                    errorMessage.value ?: "",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(28.dp))
            // The loading flag handed to this button is turned on by the dialog's confirm action,
            // not by this click.
            PrimaryButton(
                text = "Request Withdrawal",
                onClick = {
                    when {
                        // Checks run in order, and only the first failing one sets a message. With
                        // a balance of 600: 300 fails the minimum; 800 fails the balance check;
                        // 550 with a blank account field fails the last check; 550 with both
                        // fields filled opens the dialog. The minimum and balance checks use the
                        // gross amount, before the fee.
                        amountDouble < 500.0 -> errorMessage.value = "Minimum withdrawal amount is ৳500"
                        amountDouble > wallet.availableBalance -> errorMessage.value = "Amount exceeds available balance"
                        accountNumber.value.isBlank() || accountHolder.value.isBlank() -> errorMessage.value = "Please enter beneficiary account details"
                        else -> showConfirmDialog.value = true
                    }
                },
                isLoading = isLoading.value
            )
        }
    }

    // Double-Confirm Modal Dialog
    if (showConfirmDialog.value) {
        // Tapping outside or pressing Cancel only closes the dialog and leaves the form as it was.
        // The message shows the net amount and account values from the current recomposition.
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = false },
            containerColor = MaterialTheme.colorScheme.surface,
            shape = RoundedCornerShape(16.dp),
            title = {
                Text("Confirm Withdrawal", fontWeight = FontWeight.Bold)
            },
            text = {
                Text(
                    "Authorize disbursement of ${netAmount.formatCurrency()} to ${accountHolder.value} (${accountNumber.value})? This request will be audited by the finance team.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirmDialog.value = false
                        isLoading.value = true
                        scope.launch {
                            // The dialog is closed and loading is set before launching, so the
                            // button shows its busy state during the request. Amount, title and fee
                            // are passed as values captured at this click. The account fields are
                            // passed as state and read once as the submission starts, before the
                            // request. This scope is cancelled if the screen leaves composition,
                            // and then the flags keep their values.
                            submitWithdrawal(method, amountDouble, channelTitle, channelFee, accountNumber, accountHolder, isLoading, isSubmitted, errorMessage)
                        }
                    }
                ) {
                    // Confirm is the only path in this screen that starts a submission; the
                    // request button only validates and opens this dialog.
                    Text("Confirm")
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirmDialog.value = false }) {
                    Text("Cancel")
                }
            }
        )
    }
}
