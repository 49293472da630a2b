/*
 * Tests the Home balance toggle and profit calculator, the More sheet, investing from a plan page,
 * plan amount limits and the wallet's transaction list. The investment tests snapshot
 * MockInvestments, MockTransactions and MockWallet, then act through the UI. A success must
 * prepend exactly one entry to each list, and a refusal must leave every object as it was.
 */
package com.bellalia.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockInvestments
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.InvestmentStatus
import com.bellalia.app.data.models.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeInvestmentWalletTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    /**
     * Takes the first match, scrolls it into view, then clicks, for labels that can appear several
     * times or off screen.
     */
    private fun tap(text: String) =
        app.onAllNodesWithText(text).onFirst().performScrollTo().performClick()

    private fun openPlan(name: String) {
        app.startSignedIn(backend)
        app.click("Plans")
        app.click(name)
        // The amount field's label shows that the plan page has opened.
        app.waitForText("Investment Amount (BDT)")
    }

    @Test
    fun homeBalanceHidesOnToggle() {
        app.startSignedIn(backend)
        val balance = MockWallet.wallet.totalBalance.formatCurrency()
        app.onNodeWithText(balance).assertExists()
        app.onNodeWithContentDescription("Toggle balance").performClick()
        // When hidden, the balance becomes a fixed masked text and the real amount is gone from
        // the tree.
        app.onNodeWithText("৳ ••••••").assertExists()
        app.onNodeWithText(balance).assertDoesNotExist()
    }

    @Test
    fun calculatorGivesDailyAndTotalProfitForPkg15dBasic() {
        app.startSignedIn(backend)
        app.type("Amount (BDT)", "1000")
        // Worked example: for 1000 BDT the calculator must show ৳18.00 a day (1.8 % of 1000) and
        // ৳270.00 in total (18 a day over 15 days).
        app.onNodeWithText("৳18.00").performScrollTo().assertIsDisplayed()
        app.onNodeWithText("৳270.00").assertExists()
    }

    @Test
    fun moreSheetOpensDailyTasks() {
        app.startSignedIn(backend)
        tap("More")
        app.click("Daily Tasks")
        app.waitForText("Daily Engagement Quests")
    }

    @Test
    fun investingInPkg30dAddsActiveInvestmentAndTransaction() {
        val investments = MockInvestments.activeInvestments
        val transactions = MockTransactions.transactions
        val invested = MockWallet.wallet.investedBalance
        openPlan("30 Days Growth Package")
        app.type("Investment Amount (BDT)", "6000")
        tap("Invest Now")
        app.waitForText("Active Investments")
        app.onAllNodesWithText("৳6,000.00").onFirst().assertExists()

        val inv = MockInvestments.activeInvestments.first()
        // Dropping the first entry must give back the earlier list, so the new investment sits at
        // the front and nothing else changed.
        assertEquals(investments, MockInvestments.activeInvestments.drop(1))
        assertEquals("30 Days Growth Package", inv.packageName)
        assertEquals(6000.0, inv.investedAmount, 0.0)
        assertEquals(InvestmentStatus.ACTIVE, inv.status)
        // The wallet's invested balance must grow by exactly the invested amount.
        assertEquals(invested + 6000.0, MockWallet.wallet.investedBalance, 0.001)
        val tx = MockTransactions.transactions.first()
        assertEquals(transactions, MockTransactions.transactions.drop(1))
        assertEquals(TransactionType.INVESTMENT, tx.type)
        assertEquals(6000.0, tx.amount, 0.0)
    }

    @Test
    fun amountsOutsidePlanBoundsAreRefused() {
        openPlan("30 Days Growth Package")
        val investments = MockInvestments.activeInvestments
        val transactions = MockTransactions.transactions
        val wallet = MockWallet.wallet
        val error = "Amount must be between ৳5,000.00 and ৳200,000.00"
        // A blank amount, one below the ৳5,000 floor and one just above the ৳200,000 ceiling must
        // each be refused with the same message.
        for (amount in listOf("", "100", "200001")) {
            app.onNode(hasSetTextAction()).performTextReplacement(amount)
            // The message must not be showing after the text changes, so each refusal is seen
            // fresh.
            app.onNodeWithText(error).assertDoesNotExist()
            tap("Invest Now")
            app.waitForText(error)
        }
        app.onNodeWithText("Active Investments").assertDoesNotExist()
        // assertSame requires the very same objects, not equal copies, so no refused attempt
        // reassigned the lists or the wallet.
        assertSame(investments, MockInvestments.activeInvestments)
        assertSame(transactions, MockTransactions.transactions)
        assertSame(wallet, MockWallet.wallet)
    }

    @Test
    fun walletListsEveryTransactionWithItsStatus() {
        app.startSignedIn(backend)
        app.click("Wallet")
        app.waitForText("My Wallet")
        val list = app.onNode(hasScrollAction())
        // Each transaction's description must be reachable by scrolling, and its status name must
        // appear on screen.
        for (tx in MockTransactions.transactions) {
            list.performScrollToNode(hasText(tx.description))
            assertTrue(app.onAllNodesWithText(tx.status.name).fetchSemanticsNodes().isNotEmpty())
        }
        // Ends by checking that this particular investment entry is actually displayed after
        // scrolling to it.
        list.performScrollToNode(hasText("Investment in Gold Premium Plan"))
        app.onNodeWithText("Investment in Gold Premium Plan").assertIsDisplayed()
    }
}
