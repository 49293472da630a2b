package com.bellalia.app

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import com.bellalia.app.data.remote.SupabaseClient
import org.junit.rules.ExternalResource
import stubs.StandInBackend

typealias AppRule = AndroidComposeTestRule<*, MainActivity>

fun appRule() = createAndroidComposeRule<MainActivity>()

/** Runs a call of the client from the test's main thread, running the main looper until it returns. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> onMain(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.Main.immediate) { block() }
    while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    return result.getCompleted()
}

/** Starts the stand-in backend before the app and points the client at it. */
class BackendRule : ExternalResource() {
    lateinit var backend: StandInBackend

    override fun before() {
        backend = StandInBackend().start()
        SupabaseClient.baseUrl = backend.url
        SupabaseClient.signOut()
    }

    override fun after() = backend.stop()

    /** Signs up and confirms an account straight through the client, then signs out again. */
    fun account(email: String = "user${System.nanoTime()}@mail.example", password: String = "secret123"): Pair<String, String> {
        onMain {
            SupabaseClient.signUp(email, password, "Test User", "01700000000", null).getOrThrow()
            SupabaseClient.verifyOtp(email, backend.outbox.getValue(email)).getOrThrow()
        }
        SupabaseClient.signOut()
        return email to password
    }
}

fun AppRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.click(text: String) {
    waitForText(text)
    onAllNodesWithText(text).onFirst().apply { runCatching { performScrollTo() } }.performClick()
}

fun AppRule.type(label: String, text: String) {
    waitForText(label)
    onAllNodes(hasSetTextAction() and hasText(label)).onFirst().apply { runCatching { performScrollTo() } }
        .performTextReplacement(text)
}

/** From the app's start: past the splash and onboarding to the login screen. */
fun AppRule.toLogin() {
    click("Skip")
    waitForText("Forgot password?")
}

fun AppRule.signIn(email: String, password: String) {
    type("Email", email)
    type("Password", password)
    onAllNodes(hasText("Sign In") and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
}

/** From the app's start to home, signed in with a fresh account. */
fun AppRule.startSignedIn(backend: BackendRule) {
    val (email, password) = backend.account()
    toLogin()
    signIn(email, password)
    waitForText("Total Balance")
}
