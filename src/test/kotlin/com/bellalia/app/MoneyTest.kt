/*
 * Drives the app's money screens through the Compose test rule against a local HTTP backend, each
 * test starting from a freshly signed-up account on the home screen. After each action it checks
 * what the screen shows, the in-memory MockWallet and MockTransactions state, and the rows the
 * backend recorded in its deposits and withdrawals tables. The failure tests stop the server
 * partway through and require that neither balances nor the transaction list change.
 */
package com.bellalia.app

import android.content.ClipboardManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.data.remote.SupabaseClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MoneyTest {
    /**
     * Order 0 runs before the app rule, so the server is up and the client points at it before
     * MainActivity launches.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    /**
     * True when any node carries the text; the tests negate it to assert that something is gone,
     * since waitForText only waits for text to appear.
     */
    private fun shown(text: String) = app.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun depositRaisesBalancesAndReachesTheBackend() {
        app.startSignedIn(backend)
        app.click("Wallet")
        app.click("Deposit")
        app.click("bKash")
        app.onNodeWithContentDescription("Copy number").performClick()
        val clipboard = app.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("01712000001 (Merchant)", clipboard.primaryClip!!.getItemAt(0).text.toString())
        app.waitForText("Number copied")
        // This is virtual time only: the "Number copied" notice must be gone 2.1 seconds after
        // copying.
        app.mainClock.advanceTimeBy(2_100)
        assertTrue(!shown("Number copied"))

        val before = MockWallet.wallet
        app.type("Amount (BDT)", "2500")
        app.click("Submit Deposit")
        app.waitForText("Please enter the transaction ID")
        // A missing transaction ID is refused before anything is credited.
        assertEquals(before, MockWallet.wallet)

        app.type("Transaction ID", "TRX1")
        app.click("Submit Deposit")
        app.waitForText("Deposit Successful")
        // A 2500 deposit must raise both the deposit balance and the total balance by the full
        // amount; 0.001 is the tolerance for comparing doubles.
        assertEquals(before.depositBalance + 2500, MockWallet.wallet.depositBalance, 0.001)
        assertEquals(before.totalBalance + 2500, MockWallet.wallet.totalBalance, 0.001)
        // The new transaction is expected at the head of the list.
        val tx = MockTransactions.transactions.first()
        assertEquals(TransactionType.DEPOSIT to TransactionStatus.COMPLETED, tx.type to tx.status)
        // single() fails on zero rows or on several, so exactly one deposit must have reached this
        // test's backend.
        val row = backend.backend.tables.getValue("deposits").single()
        assertEquals(SupabaseClient.currentUserId, row.getString("user_id"))
        assertEquals("TRX1", row.getString("transaction_id"))
    }

    /** From the app's start, signed in, to a Nagad withdrawal of ৳1000 to Rahim, filled in. */
    private fun fillNagadWithdrawal() {
        app.startSignedIn(backend)
        app.click("Withdraw")
        app.click("Nagad")
        app.type("Withdrawal Amount (BDT)", "1000")
        app.type("Account Number", "01711111111")
        app.type("Account Title / Beneficiary Name", "Rahim")
    }

    @Test
    fun withdrawalLowersAvailableBalanceAndReachesTheBackend() {
        fillNagadWithdrawal()
        val before = MockWallet.wallet
        app.waitForText("৳15.00")
        // For 1000 the form shows 15.00 and 985.00, which add up to the amount entered.
        app.waitForText("৳985.00")
        app.click("Request Withdrawal")
        app.click("Confirm")
        app.waitForText("Withdrawal Dispatched for Audit")
        // The available balance drops by the full 1000, not by the 985 shown, while the withdrawal
        // stays pending.
        assertEquals(before.availableBalance - 1000, MockWallet.wallet.availableBalance, 0.001)
        val tx = MockTransactions.transactions.first()
        assertEquals(TransactionType.WITHDRAWAL to TransactionStatus.PENDING, tx.type to tx.status)
        val row = backend.backend.tables.getValue("withdrawals").single()
        assertEquals(SupabaseClient.currentUserId, row.getString("user_id"))
        assertEquals("Rahim", row.getString("account_holder"))
    }

    /** With the network down, [submit] shows the connection error and changes no balance or record. */
    private fun offlineSubmitChangesNothing(success: String, submit: () -> Unit) {
        val before = MockWallet.wallet to MockTransactions.transactions
        // With the server stopped, the client's request fails, and the app is expected to show the
        // connection error text.
        backend.backend.stop()
        submit()
        app.waitForText("Connection refused")
        assertTrue(!shown(success))
        assertEquals(before, MockWallet.wallet to MockTransactions.transactions)
    }

    @Test
    fun failedDepositRequestShowsItsErrorAndCreditsNothing() {
        app.startSignedIn(backend)
        app.click("Wallet")
        app.click("Deposit")
        app.click("bKash")
        app.type("Amount (BDT)", "2500")
        app.type("Transaction ID", "TRX1")
        offlineSubmitChangesNothing("Deposit Successful") { app.click("Submit Deposit") }
    }

    @Test
    fun failedWithdrawalRequestShowsItsErrorAndDebitsNothing() {
        fillNagadWithdrawal()
        offlineSubmitChangesNothing("Withdrawal Dispatched for Audit") {
            app.click("Request Withdrawal")
            app.click("Confirm")
        }
    }

    @Test
    fun withdrawalsBelowTheMinimumOrAboveTheBalanceAreRefused() {
        app.startSignedIn(backend)
        app.click("Withdraw")
        app.click("bKash")
        val before = MockWallet.wallet
        app.type("Account Number", "01711111111")
        app.type("Account Title / Beneficiary Name", "Rahim")
        app.type("Withdrawal Amount (BDT)", "400")
        app.click("Request Withdrawal")
        app.waitForText("Minimum withdrawal amount is ৳500")
        // This amount is one above the available balance, with no decimals: a balance of 1234.56
        // gives 1235.56, written as 1236, which is still above the balance.
        app.type("Withdrawal Amount (BDT)", "%.0f".format(before.availableBalance + 1))
        app.click("Request Withdrawal")
        app.waitForText("Amount exceeds available balance")
        // Neither refusal may reach the confirmation step, and the wallet must be unchanged.
        assertTrue(!shown("Confirm Withdrawal"))
        assertEquals(before, MockWallet.wallet)
    }
}
