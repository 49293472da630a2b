/*
 * Builds the dashboard from mock singletons: the user's name, the unread-notification count, the
 * wallet balance and today's profit, investment packages and levels, and recent transactions.
 * HomeScreen holds five remembered state values and reads and writes them only through the small
 * accessor functions above it. Because the reads happen during composition, any write recomposes
 * the screen. The profit calculator derives daily and total profit again on every recomposition
 * from the typed amount, the chosen package and the chosen level. A boolean flag shows a modal
 * bottom sheet whose rows navigate to other routes.
 */
package com.bellalia.app.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.core.utils.formatDualFromBdt
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.data.mock.MockNotifications
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.components.TransactionRow
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.success

// Accessors for the home screen's remembered state values.

internal fun getBalanceVisible(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writing value invalidates every composition scope that read this state, so those composables
 * recompose on the next frame.
 */
private fun setBalanceVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Reading value inside a composable subscribes that scope to later changes of this state.
 */
private fun getShowMoreBottomSheet(state: MutableState<Boolean>): Boolean = state.value

/**
 * The More button sets this to true. Dismissing the sheet or tapping one of its rows sets it back
 * to false.
 */
private fun setShowMoreBottomSheet(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Returns the raw field text without checking it. Parsing to a number happens only in HomeScreen's
 * profit formula.
 */
private fun getCalcAmountStr(state: MutableState<String>): String = state.value

/**
 * Stores every keystroke as typed, including text that is not a number.
 */
private fun setCalcAmountStr(state: MutableState<String>, value: String) { state.value = value }

/**
 * The stored id must match some package id, because HomeScreen looks the package up with first(),
 * which throws when nothing matches.
 */
internal fun getSelectedPackageId(state: MutableState<String>): String = state.value

/**
 * Only the package chips call this, and each passes an id taken from MockInvestments.packages.
 */
internal fun setSelectedPackageId(state: MutableState<String>, value: String) { state.value = value }

/**
 * The stored value is used directly as an index into motherAccountLevels, so it must stay within
 * that list's bounds.
 */
internal fun getSelectedLevelIndex(state: MutableState<Int>): Int = state.value

/**
 * Only the level chips call this, and each passes its own position from forEachIndexed.
 */
internal fun setSelectedLevelIndex(state: MutableState<Int>, value: Int) { state.value = value }

// Re-runs the home screen when its recompose scope restarts.
@Composable
private fun rerenderHomeScreen(navController: NavController) {
    // The same NavController is passed, so the restarted screen keeps using the existing back
    // stack.
    HomeScreen(navController)
}

/** Dashboard: greeting, balance card, profit calculator, recent transactions and the "More" sheet. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun HomeScreen(navController: NavController) {
    // The wallet is read here for this composition only and is not held as Compose state in this
    // screen.
    val wallet = MockWallet.wallet
    // These use remember rather than rememberSaveable, so all five values go back to their
    // defaults when HomeScreen leaves composition or the activity is recreated. The balance starts
    // visible.
    val balanceVisible = remember { mutableStateOf(true) }
    // The sheet starts hidden.
    val showMoreBottomSheet = remember { mutableStateOf(false) }
    // An empty amount parses to nothing, so the calculator starts at zero profit.
    val calcAmountStr = remember { mutableStateOf("") }
    // The default is the first package. first() throws NoSuchElementException if the package list
    // is empty.
    val selectedPackageId = remember { mutableStateOf(MockInvestments.packages.first().id) }
    // Index 0 selects the first mother-account level.
    val selectedLevelIndex = remember { mutableStateOf(0) }

    // The package is looked up again on each recomposition from the selected id, so a chip tap
    // updates the figures at once.
    val pkg = MockInvestments.packages.first { it.id == getSelectedPackageId(selectedPackageId) }
    // The index is used without a bounds check. It stays valid because only the level chips set
    // it, each with its own index.
    val level = MockInvestments.motherAccountLevels[getSelectedLevelIndex(selectedLevelIndex)]
    // Text that will not parse, such as "" or "abc", counts as 0.0. For example, "10000" with a
    // 2.0 daily return and a 0.5 level extra gives 10000 × 2.5 / 100 = 250.0 per day.
    val dailyProfit = (getCalcAmountStr(calcAmountStr).toDoubleOrNull() ?: 0.0) *
        (pkg.dailyReturnPercentage + level.extraPercentage) / 100
    // This is simple, not compounded. Continuing the example, 250.0 × 30 days gives 7500.0.
    val totalProfit = dailyProfit * pkg.durationDays

    // Everything above the sheet sits in one scrolling column. Note that the sheet itself is
    // declared outside this Column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) makes the greeting take all spare width, which pushes the bell icon to
            // the right edge.
            Column(Modifier.weight(1f)) {
                Text("Welcome back", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                Text(MockUser.currentUser.fullName, color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            IconButton(onClick = { navController.navigate(Screen.Notifications.route) }) {
                // The badge appears only when the unread count is above zero. Otherwise the badge
                // slot draws nothing.
                BadgedBox(badge = {
                    if (MockNotifications.unreadCount > 0) Badge { Text("${MockNotifications.unreadCount}") }
                }) {
                    Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = MaterialTheme.colorScheme.onBackground)
                }
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Total Balance", Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                    // Toggles by reading the current value and writing its negation. The icon, the
                    // amount text and the secondary line all read this flag, so all three
                    // recompose together.
                    IconButton(onClick = { setBalanceVisible(balanceVisible, !getBalanceVisible(balanceVisible)) }) {
                        Icon(
                            if (getBalanceVisible(balanceVisible)) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = "Toggle balance",
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                // When hidden, the same fixed mask is shown whatever the balance is.
                Text(
                    if (getBalanceVisible(balanceVisible)) wallet.totalBalance.formatCurrency() else "৳ ••••••",
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
                if (getBalanceVisible(balanceVisible)) {
                    // Only the second element of the pair returned by formatDualFromBdt is shown,
                    // and it disappears with the main amount when the balance is hidden.
                    Text(wallet.totalBalance.formatDualFromBdt().second, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
                // Today's profit is drawn whether or not the balance is hidden.
                HomeValueRow("Today's Profit", wallet.todayProfit.formatCurrency())
                Spacer(Modifier.height(6.dp))
                Row {
                    // Both buttons use weight(1f), so they split the width left after the 10dp
                    // spacer equally.
                    PrimaryButton("Deposit", { navController.navigate(Screen.Deposit.route) }, Modifier.weight(1f))
                    Spacer(Modifier.width(10.dp))
                    PrimaryButton("Withdraw", { navController.navigate(Screen.Withdraw.route) }, Modifier.weight(1f))
                }
                // The button only sets the flag. The sheet itself is drawn by the check at the end
                // of HomeScreen.
                TextButton(onClick = { setShowMoreBottomSheet(showMoreBottomSheet, true) }, modifier = Modifier.fillMaxWidth()) {
                    Text("More", color = primaryAccentDark, fontWeight = FontWeight.Bold)
                }
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Profit Calculator", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // Each edit writes calcAmountStr, which recomposes HomeScreen, so dailyProfit and
                // totalProfit are recalculated as the user types.
                BellaLiaTextField(
                    value = getCalcAmountStr(calcAmountStr),
                    onValueChange = { setCalcAmountStr(calcAmountStr, it) },
                    label = "Amount (BDT)",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // FlowRow moves chips onto extra lines when they do not fit the card's width.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chip label shows the package id, not its name. Exactly one chip is
                    // selected, the one whose id equals the stored id.
                    MockInvestments.packages.forEach { p ->
                        FilterChip(
                            selected = p.id == getSelectedPackageId(selectedPackageId),
                            onClick = { setSelectedPackageId(selectedPackageId, p.id) },
                            label = { Text(p.id) }
                        )
                    }
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The position index is stored rather than the level object, matching how the
                    // level is looked up by index higher up.
                    MockInvestments.motherAccountLevels.forEachIndexed { index, l ->
                        FilterChip(
                            selected = index == getSelectedLevelIndex(selectedLevelIndex),
                            onClick = { setSelectedLevelIndex(selectedLevelIndex, index) },
                            label = { Text(l.levelName) }
                        )
                    }
                }
                // Both rows show the values computed at the top of HomeScreen for the current
                // inputs.
                HomeValueRow("Daily Profit", dailyProfit.formatCurrency())
                HomeValueRow("Total Profit", totalProfit.formatCurrency())
            }
        }

        Text("Recent Transactions", color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Column {
            // These rows are not lazy: every recent transaction is composed inside the scrolling
            // column.
            MockTransactions.recentTransactions.forEach { TransactionRow(it) }
        }
    }

    // The sheet is declared after the Column rather than inside it, so it does not scroll with the
    // page content.
    if (getShowMoreBottomSheet(showMoreBottomSheet)) {
        // Clearing the flag here is what closes the sheet. If it stayed true, the sheet would
        // still be shown on the next composition.
        ModalBottomSheet(onDismissRequest = { setShowMoreBottomSheet(showMoreBottomSheet, false) }) {
            // Each pair is a label and the route it opens, listed in the order the rows appear.
            // The list is rebuilt each time the sheet composes.
            listOf(
                "Daily Tasks" to Screen.DailyTasks.route,
                "Crypto Market" to Screen.CryptoMarket.route,
                "Referral Tree" to Screen.ReferralTree.route,
                "Profit History" to Screen.ProfitHistory.route,
                "Active Investments" to Screen.ActiveInvestments.route,
                "Notifications" to Screen.Notifications.route,
                "Support" to Screen.Support.route
            ).forEach { (label, route) ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The flag is cleared before navigating, so the sheet closes as the
                            // new destination opens.
                            setShowMoreBottomSheet(showMoreBottomSheet, false)
                            navController.navigate(route)
                        }
                        .padding(horizontal = 24.dp, vertical = 14.dp)
                ) {
                    Text(label, fontSize = 14.sp)
                }
            }
            // Leaves a gap below the last row at the bottom of the sheet.
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Draws a label on the left and a value on the right in the success colour. The profit,
 * daily-profit and total-profit rows all use it.
 */
@Composable
private fun HomeValueRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        Text(value, color = success, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}
