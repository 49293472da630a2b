/*
 * Shows one investment package, looked up by the id from the route, and a form to invest an amount
 * in it. While the field is edited, the typed text and an optional error message live in
 * remembered state. On "Invest Now" the amount is parsed and checked against the package's
 * inclusive range. A valid amount is enrolled, taken from the wallet and recorded as a completed
 * transaction, in that order, before the screen moves to the active-investments list. An unknown
 * id shows only an error line under the header.
 */
package com.bellalia.app.ui.screens.investment

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.Transaction
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.navigation.Screen

/** One package's details and an amount form that enrolls the user in it. */
@Composable
fun InvestmentDetailScreen(navController: NavController, packageId: String) {
    // find returns null when no package has this id, which the null check lower down handles.
    val pkg = MockInvestments.packages.find { it.id == packageId }
    val amount = remember { mutableStateOf("") }
    // Null means there is no error to show.
    val errorMessage = remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, "Investment Details")
        Spacer(Modifier.height(12.dp))
        // Unknown package: only the header and this message are drawn, with no form.
        if (pkg == null) {
            Text("No such investment plan exists", color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
        } else {
            Text(pkg.name, color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text(pkg.description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Spacer(Modifier.height(12.dp))
            pkg.features.forEach {
                Text(it, color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp, modifier = Modifier.padding(vertical = 2.dp))
            }
            Spacer(Modifier.height(16.dp))
            // Each edit also clears any earlier error, so a stale message disappears as soon as
            // the user types.
            BellaLiaTextField(
                value = amount.value,
                onValueChange = {
                    amount.value = it
                    errorMessage.value = null
                },
                label = "Investment Amount (BDT)",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // The spacer and message are composed only while an error is set.
            errorMessage.value?.let {
                Spacer(Modifier.height(8.dp))
                Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            }
            Spacer(Modifier.height(20.dp))
            // With minAmount 1000 and maxAmount 50000: "abc" parses to null and "500" falls
            // outside the range, so both set the error. "1000" and "50000" pass, because the
            // Kotlin range is closed at both ends.
            PrimaryButton(
                text = "Invest Now",
                onClick = {
                    val value = amount.value.toDoubleOrNull()
                    if (value == null || value !in pkg.minAmount..pkg.maxAmount) {
                        errorMessage.value = "Amount must be between ${pkg.minAmount.formatCurrency()} and ${pkg.maxAmount.formatCurrency()}"
                    } else {
                        // The three mock updates run one after another with no check between them.
                        MockInvestments.enrollInvestment(pkg, value)
                        MockWallet.investInPlan(value)
                        MockTransactions.addTransaction(
                            Transaction(
                                id = "TXN-${System.currentTimeMillis() % 100000}",
                                type = TransactionType.INVESTMENT,
                                amount = value,
                                status = TransactionStatus.COMPLETED,
                                date = "Today",
                                time = "Just now",
                                description = "Investment in ${pkg.name}"
                            )
                        )
                        // popUpTo removes every entry above InvestmentPlans. The destination
                        // itself stays, because inclusive is false by default.
                        navController.navigate(Screen.ActiveInvestments.route) {
                            // As a result, this detail screen leaves the back stack, and Back from
                            // the active list returns to the plans list.
                            popUpTo(Screen.InvestmentPlans.route)
                        }
                    }
                }
            )
        }
    }
}
