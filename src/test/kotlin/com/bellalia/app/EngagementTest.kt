package com.bellalia.app

import android.content.ClipboardManager
import androidx.compose.ui.test.*
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EngagementTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    private val checkIn = "Daily Attendance Check-in"
    private val members = listOf("Kamal Hossain", "Fatima Akter", "Mohammad Ali", "Ayesha Siddiqua",
        "Shahidul Islam", "Nasir Ahmed", "Runa Begum", "Tariq Rahman", "Zakir Khan")

    private fun list() = app.onNode(hasScrollAction())

    /** Whether scrolling the list from its top ever brings [text] into view. */
    private fun shown(text: String) =
        runCatching { list().performScrollToIndex(0).performScrollToNode(hasText(text)) }.isSuccess

    private fun fromMore(item: String, title: String) {
        app.startSignedIn(backend)
        app.click("More")
        app.click(item)
        app.waitForText(title)
    }

    private fun toReferral() {
        app.startSignedIn(backend)
        app.click("Referral")
        app.waitForText("Referral Program")
    }

    @Test
    fun dailyTasksListsFourTasks() {
        fromMore("Daily Tasks", "Daily Engagement Quests")
        app.onNodeWithText("/ 4", substring = true).assertExists() // "Tasks Done n / 4"
        listOf("Subscribe YouTube Channel", "Follow Facebook Page", "Watch Sponsored Video Ad", checkIn)
            .forEach { list().performScrollToNode(hasText(it)) }
    }

    @Test
    fun claimingCheckInCreditsWalletAndMovesItToCompleted() {
        fromMore("Daily Tasks", "Daily Engagement Quests")
        app.click("Available")
        list().performScrollToNode(hasText(checkIn))
        val before = MockWallet.wallet
        app.onNode(hasText("Claim") and hasAnySibling(hasText(checkIn))).performClick()
        app.onAllNodesWithText(checkIn).assertCountEquals(0) // no longer under Available

        val after = MockWallet.wallet
        assertEquals(before.taskEarnings + 20, after.taskEarnings, 0.001)
        assertEquals(before.availableBalance + 20, after.availableBalance, 0.001)
        val txn = MockTransactions.transactions.first()
        assertEquals(TransactionType.TASK_REWARD, txn.type)
        assertEquals(20.0, txn.amount, 0.001)

        list().performScrollToIndex(0)
        app.waitForText(after.taskEarnings.formatCurrency())
        app.click("Completed")
        list().performScrollToNode(hasText(checkIn))
        app.onNode(hasText("Done") and hasAnySibling(hasText(checkIn))).assertExists()
    }

    @Test
    fun cryptoSearchMatchesNameOrSymbolIgnoringCase() {
        fromMore("Crypto Market", "Crypto Market Intelligence")
        app.type("Search Crypto Asset", "sol")
        app.waitForText("Solana")
        listOf("Bitcoin", "Ethereum", "BN", "XRP").forEach { app.onAllNodesWithText(it).assertCountEquals(0) }

        app.onNode(hasSetTextAction()).performTextReplacement("BNB")
        app.waitForText("BN") // the BNB card's badge
        listOf("Bitcoin", "Ethereum", "Solana", "XRP").forEach { app.onAllNodesWithText(it).assertCountEquals(0) }
    }

    @Test
    fun referralDateFiltersPickMembersByJoinBucket() {
        toReferral()
        fun pick(chip: String, showing: List<String>, hiding: List<String>) {
            list().performScrollToIndex(4) // the filter row
            app.onNode(hasText(chip) and hasClickAction()).performClick()
            showing.forEach { assertTrue("$chip shows $it", shown(it)) }
            hiding.forEach { assertFalse("$chip hides $it", shown(it)) }
        }
        pick("Today", listOf("Kamal Hossain", "Ayesha Siddiqua"), listOf("Fatima Akter"))
        pick("Week", listOf("Kamal Hossain", "Fatima Akter", "Nasir Ahmed"), listOf("Runa Begum"))
        pick("Month", members, emptyList())
    }

    @Test
    fun copyCodePutsReferralCodeOnClipboard() {
        toReferral()
        list().performScrollToNode(hasText("Copy Code"))
        app.click("Copy Code")
        app.waitForIdle()
        val clip = app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("INV-RAHIM24", clip.getItemAt(0).text.toString())
    }

    @Test
    fun referralTreeListsNineMembersUnderSixTiers() {
        fromMore("Referral Tree", "Tier 1 Direct Deposit")
        (listOf("Tier 1 Direct Deposit") + (2..6).map { "Tier $it Team Deposit" } + members)
            .forEach { assertTrue(it, shown(it)) }
    }

    @Test
    fun notificationWithRouteOpensWallet() {
        app.startSignedIn(backend)
        app.onNodeWithContentDescription("Notifications").performClick()
        app.click("Daily Profit Credited")
        app.waitForText("My Wallet")
    }
}
