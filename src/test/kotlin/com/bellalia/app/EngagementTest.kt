/*
 * Tests the Daily Tasks, Crypto Market, Referral, Referral Tree and notification screens of a
 * signed-in app. Most of these screens hold one scrollable list, reached through list(), and shown
 * tells whether scrolling from its top can reach a given text. Reward claims are checked against
 * MockWallet and MockTransactions. The sparkline test reads pixels from a bitmap drawn from the
 * window.
 */
package com.bellalia.app

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class EngagementTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    private val checkIn = "Daily Attendance Check-in"
    /**
     * The nine referral members expected both in the referral list and in the tree.
     */
    private val members = listOf("Kamal Hossain", "Fatima Akter", "Mohammad Ali", "Ayesha Siddiqua",
        "Shahidul Islam", "Nasir Ahmed", "Runa Begum", "Tariq Rahman", "Zakir Khan")

    /**
     * onNode fails unless exactly one scrollable node exists, so each screen used here must have
     * just one.
     */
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
        // The Claim button is picked by being a sibling of the check-in title, since several Claim
        // buttons can be on screen.
        app.onNode(hasText("Claim") and hasAnySibling(hasText(checkIn))).performClick()
        app.onAllNodesWithText(checkIn).assertCountEquals(0) // no longer under Available

        val after = MockWallet.wallet
        // The check-in is worth 20: it must add 20 to task earnings and to the available balance,
        // and put a TASK_REWARD transaction of 20 at the front of the list.
        assertEquals(before.taskEarnings + 20, after.taskEarnings, 0.001)
        assertEquals(before.availableBalance + 20, after.availableBalance, 0.001)
        val txn = MockTransactions.transactions.first()
        assertEquals(TransactionType.TASK_REWARD, txn.type)
        assertEquals(20.0, txn.amount, 0.001)

        // Scrolls back to the top, where the header must show the new task earnings.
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
        // Lowercase "sol" must match Solana only; the absence of "BN" shows the BNB card is hidden
        // as well.
        listOf("Bitcoin", "Ethereum", "BN", "XRP").forEach { app.onAllNodesWithText(it).assertCountEquals(0) }

        // "BNB" is a symbol rather than a name, so this step checks matching by symbol.
        app.onNode(hasSetTextAction()).performTextReplacement("BNB")
        app.waitForText("BN") // the BNB card's badge
        listOf("Bitcoin", "Ethereum", "Solana", "XRP").forEach { app.onAllNodesWithText(it).assertCountEquals(0) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun losingCoinSparklineFallsFromLeftToRight() {
        fromMore("Crypto Market", "Crypto Market Intelligence")
        app.type("Search Crypto Asset", "ETH") // Ethereum, down 1.29%
        app.waitForText("Ethereum")
        app.waitForIdle()
        // The scan area runs horizontally from the name's right edge to the price's left edge, and
        // vertically 60 px above and below the name's center.
        val name = app.onNodeWithText("Ethereum").fetchSemanticsNode().boundsInWindow
        val price = app.onNodeWithText("$3,456.78").fetchSemanticsNode().boundsInWindow
        val view = app.activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // Pixels of the card's red line (0xF85149), between the coin's name and its price.
        val red = (name.right.toInt() until price.left.toInt()).flatMap { x ->
            (name.center.y.toInt() - 60..name.center.y.toInt() + 60).filter { y ->
                val c = picture.getPixel(x, y)
                // A pixel counts as part of the line when each of its red, green and blue bytes is
                // within 23 of the line color.
                listOf(c shr 16 and 0xFF to 0xF8, c shr 8 and 0xFF to 0x51, c and 0xFF to 0x49)
                    .all { (got, want) -> kotlin.math.abs(got - want) < 24 }
            }.map { y -> x to y }
        }
        // Over 20 matches means a line was drawn, not just a few stray pixels. The x midpoint of
        // the matches splits them into left and right halves, whose average heights are compared.
        assertTrue(red.size > 20)
        val middle = (red.minOf { it.first } + red.maxOf { it.first }) / 2
        val (left, right) = red.partition { it.first < middle }
        // Screen y grows downward: a falling line sits higher on the left.
        assertTrue(left.map { it.second }.average() < right.map { it.second }.average())
    }

    @Test
    fun referralDateFiltersPickMembersByJoinBucket() {
        toReferral()
        fun pick(chip: String, showing: List<String>, hiding: List<String>) {
            list().performScrollToIndex(4) // the filter row
            // Requiring a click action picks the chip itself rather than other text with the same
            // word.
            app.onNode(hasText(chip) and hasClickAction()).performClick()
            showing.forEach { assertTrue("$chip shows $it", shown(it)) }
            hiding.forEach { assertFalse("$chip hides $it", shown(it)) }
        }
        // The buckets nest: each wider chip keeps the members of the narrower one and adds more,
        // and Month shows all nine.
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
        // The copied code must be the first item of the system clipboard's primary clip.
        val clip = app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("INV-RAHIM24", clip.getItemAt(0).text.toString())
    }

    @Test
    fun referralTreeListsNineMembersUnderSixTiers() {
        // All six tier headings and all nine members must each be reachable by scrolling.
        fromMore("Referral Tree", "Tier 1 Direct Deposit")
        (listOf("Tier 1 Direct Deposit") + (2..6).map { "Tier $it Team Deposit" } + members)
            .forEach { assertTrue(it, shown(it)) }
    }

    @Test
    fun notificationWithRouteOpensWallet() {
        app.startSignedIn(backend)
        app.onNodeWithContentDescription("Notifications").performClick()
        // Tapping this notification must follow its route to the wallet screen, titled My Wallet.
        app.click("Daily Profit Credited")
        app.waitForText("My Wallet")
    }
}
