/*
 * Drives the signed-in app through Account Settings, Profile, NID verification, legal pages,
 * support tickets, language, dark mode and sign-out. Each check covers both the screen and the
 * MockUser and MockSupport objects behind it. Tests reach the settings screen through toAccount,
 * then move with go, back and field. Those objects and the language and dark-mode settings are
 * global, so their starting values are captured per test instance and put back in restore after
 * every test.
 */
package com.bellalia.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.*
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.core.utils.LanguageManager
import com.bellalia.app.data.mock.MockSupport
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.data.models.KycStatus
import com.bellalia.app.ui.theme.DynamicThemeManager
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AccountSupportTest {
    /**
     * Rule order 0 wraps the app rule, so the backend is up before the app starts and stays up
     * until the app rule is done.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    /**
     * JUnit builds a fresh instance for each test, so these fields hold the values as they were
     * before that test ran.
     */
    private val user0 = MockUser.currentUser
    private val tickets0 = MockSupport.tickets

    @After
    fun restore() {
        MockUser.currentUser = user0
        MockSupport.tickets = tickets0
        // Resets both settings so later tests again find the English labels and a dark-mode switch
        // that starts on.
        LanguageManager.setLanguage(false)
        DynamicThemeManager.toggleDarkMode(true)
    }

    /**
     * Takes the first match because a label can appear more than once, and scrolls it into view
     * before clicking.
     */
    private fun go(text: String) {
        app.waitForText(text)
        app.onAllNodesWithText(text).onFirst().performScrollTo().performClick()
    }

    /**
     * The scroll runs inside runCatching because performScrollTo fails when Back has no scrollable
     * parent; the click happens either way.
     */
    private fun back() = app.onNodeWithContentDescription("Back").apply { runCatching { performScrollTo() } }.performClick()
    private fun gone(text: String) = app.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    /**
     * The index counts toggleable nodes in screen order; these tests rely on 0 being the language
     * switch and 1 the dark-mode switch.
     */
    private fun switch(i: Int) = app.onAllNodes(isToggleable())[i].performScrollTo()
    /**
     * Finds the first editable node whose text includes the label.
     */
    private fun field(label: String) = app.onAllNodes(hasSetTextAction() and hasText(label)).onFirst()

    /** App start → signed in → Profile tab → Account Settings. */
    private fun toAccount() {
        app.startSignedIn(backend)
        app.click("Profile")
        go("Account Settings")
        app.waitForText("Sign Out")
    }

    @Test
    fun editedNameShowsOnAccountAndProfile() {
        toAccount()
        go("Edit Profile")
        field("Full Name").performTextReplacement("Rahim U.")
        go("Save Changes")
        // Waiting for "Sign Out" confirms that saving went back to Account Settings before the new
        // name is looked for there and then on Profile.
        app.waitForText("Sign Out")
        app.onAllNodesWithText("Rahim U.").onFirst().assertExists()
        back()
        app.waitForText("Account Settings")
        app.onAllNodesWithText("Rahim U.").onFirst().assertExists()
    }

    @Test
    fun profileMasksPhone() {
        // Worked example: the stored phone +8801700000000 must show as +88••••0000, keeping the
        // first three and last four characters, and the full number must appear nowhere.
        MockUser.currentUser = MockUser.currentUser.copy(phone = "+8801700000000")
        app.startSignedIn(backend)
        app.click("Profile")
        app.waitForText("+88••••0000")
        assertTrue(gone("+8801700000000"))
    }

    @Test
    fun nidSubmissionTurnsStatusSubmitted() {
        // Starting from VERIFIED means a SUBMITTED status can only come from this submission.
        MockUser.setKycStatus(KycStatus.VERIFIED)
        toAccount()
        go("NID Verification")
        app.type("NID Number", "1234567890")
        app.type("Full Name", "Rahim Uddin")
        app.type("Date of Birth", "01/01/1990")
        go("Submit for Verification")
        app.waitForText("SUBMITTED")
        val kyc = MockUser.currentUser.kycData!!
        assertEquals(listOf("1234567890", "Rahim Uddin", "01/01/1990"), listOf(kyc.nidNumber, kyc.fullName, kyc.dob))
    }

    @Test
    fun eachLegalEntryShowsItsOwnText() {
        toAccount()
        listOf(
            "Terms & Conditions" to R.string.legal_terms,
            "Privacy Policy" to R.string.legal_privacy,
            "Risk Disclosure" to R.string.legal_risk
        ).forEach { (label, res) ->
            go(label)
            // Only the first 40 characters of each resource string are matched, as a substring,
            // since the node holds the whole text; the page gets up to 10 s to show it.
            val part = app.activity.getString(res).take(40)
            app.waitUntil(10_000) { app.onAllNodesWithText(part, substring = true).fetchSemanticsNodes().isNotEmpty() }
            back()
            app.waitForText("Sign Out")
        }
    }

    @Test
    fun newTicketComesFirstAndHasNoReplies() {
        toAccount()
        go("Support")
        go("New Ticket")
        app.type("Subject", "Card not linked")
        go("TECHNICAL")
        app.type("Message", "My card does not link")
        go("Submit Ticket")
        app.waitForText("My Tickets")
        // A new ticket goes to index 0 of MockSupport.tickets. Comparing top edges checks it is
        // also drawn above the ticket that was first before and is now at index 1.
        assertEquals("Card not linked", MockSupport.tickets.first().subject)
        val top = { s: String -> app.onAllNodesWithText(s).onFirst().fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("Card not linked") < top(MockSupport.tickets[1].subject))
        go("Card not linked")
        app.waitForText("No replies yet")
        app.waitForText("TECHNICAL")
    }

    @Test
    fun ticketShowsAdminReply() {
        toAccount()
        go("Support")
        go("TKT-001")
        val reply = MockSupport.tickets.first { it.id == "TKT-001" }.replies.first { it.isAdmin }
        app.waitForText(reply.message)
        assertTrue(gone("No replies yet"))
    }

    @Test
    fun languageSwitchTurnsBarToBengali() {
        toAccount()
        // Switch 0 is the language switch; after going back, the bottom bar must show its Bengali
        // labels and no longer the English "Home".
        switch(0).performClick()
        back()
        app.waitForText("প্রোফাইল")
        app.waitForText("হোম")
        assertTrue(gone("Home"))
    }

    @Test
    fun darkModeOffGivesLightScheme() {
        toAccount()
        // Dark mode must start on, as restore leaves it. Turning it off must give a non-dark
        // palette with the light background color.
        switch(1).assertIsOn().performClick()
        switch(1).assertIsOff()
        assertFalse(DynamicThemeManager.currentPalette.isDark)
        assertEquals(Color(0xFFF8FAFC), DynamicThemeManager.currentPalette.background)
    }

    @Test
    fun signOutReturnsToLoginForGood() {
        toAccount()
        go("Sign Out")
        app.waitForText("Forgot password?")
        assertEquals(null, com.bellalia.app.data.remote.SupabaseClient.currentUserId)
        val activity = app.activity
        // The activity is captured first so its finishing state can still be read after the back
        // press. The test passes if the app closes or if no signed-in screen (Sign Out, Total
        // Balance) comes back.
        app.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        app.waitForIdle()
        assertTrue(activity.isFinishing || gone("Sign Out") && gone("Total Balance"))
    }

    @Test
    fun blankFieldsAreRefused() {
        toAccount()
        val user = MockUser.currentUser
        val tickets = MockSupport.tickets
        go("Edit Profile")
        // Each form is submitted with one required entry empty: the name, then the NID number,
        // then the message and the subject in turn.
        field("Full Name").performTextClearance()
        go("Save Changes")
        app.waitForText("Name cannot be empty")
        back()
        go("NID Verification")
        app.type("Full Name", "Rahim Uddin")
        app.type("Date of Birth", "01/01/1990")
        go("Submit for Verification")
        app.waitForText("Please fill in all fields")
        back()
        go("Support")
        go("New Ticket")
        app.type("Subject", "Card not linked")
        go("Submit Ticket")
        app.waitForText("Please enter a subject and message")
        field("Subject").performTextClearance()
        app.type("Message", "My card does not link")
        go("Submit Ticket")
        app.waitForText("Please enter a subject and message")
        // Equality with the values captured before the attempts shows that no refused form changed
        // the user or the ticket list.
        assertEquals(user, MockUser.currentUser)
        assertEquals(tickets, MockSupport.tickets)
    }
}
