/*
 * Walks the signed-out flows: onboarding pages, sign-in, registration with an emailed code,
 * password reset and refusal messages. Accounts come from backend.account(). Verification and
 * reset codes are read from the backend's outbox by email address, so each test types the code
 * that was actually sent.
 */
package com.bellalia.app

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bellalia.app.data.remote.SupabaseClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AuthTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    @Test
    fun onboardingWalksItsPagesToLogin() {
        app.click("Next")
        app.click("Next")
        app.click("Get Started")
        app.waitForText("Forgot password?")
    }

    @Test
    fun signInGoesHome() {
        // account() yields an email and password pair that sign-in accepts.
        val (email, password) = backend.account()
        app.toLogin()
        app.signIn(email, password)
        app.waitForText("Total Balance")
        assertNotNull(SupabaseClient.currentUserId)
    }

    @Test
    fun registerThenVerifyTheMailedCodeLandsHome() {
        // nanoTime gives repeated runs different addresses, so the registration starts from a
        // fresh email each time.
        val email = "new${System.nanoTime()}@mail.example"
        app.toLogin()
        app.click("Create an account")
        app.type("Full Name", "Nadia Karim")
        app.type("Email", email)
        app.type("Phone", "01800000000")
        app.type("Password", "secret123")
        app.click("Create Account")
        app.waitForText("Enter the 6-digit code sent to $email")
        app.type("Verification Code", backend.backend.outbox.getValue(email))
        app.click("Verify")
        app.waitForText("Total Balance")
    }

    @Test
    fun passwordResetReplacesTheOldPassword() {
        val (email, old) = backend.account()
        app.toLogin()
        app.click("Forgot password?")
        app.type("Email", email)
        app.click("Send Reset Code")
        app.waitForText("Set a new password for $email")
        app.type("Reset Code", backend.backend.outbox.getValue(email))
        app.type("New Password", "newsecret1")
        app.type("Confirm Password", "newsecret1")
        app.click("Update Password")
        app.waitForText("Forgot password?")
        // After the reset, the old password must be refused and only the new one must sign in.
        app.signIn(email, old)
        app.waitForText("Invalid login credentials")
        app.signIn(email, "newsecret1")
        app.waitForText("Total Balance")
    }

    @Test
    fun refusalsShowTheirMessages() {
        val (email, _) = backend.account()
        app.toLogin()
        app.signIn(email, "wrong-password")
        app.waitForText("Invalid login credentials")
        // Blank entries get their own message, distinct from the one for wrong credentials.
        app.signIn("", "")
        app.waitForText("Please enter your email and password")
        app.click("Forgot password?")
        app.type("Email", email)
        app.click("Send Reset Code")
        app.type("Reset Code", "000000")
        app.type("New Password", "newsecret1")
        // The confirmation differs from the new password, so the update must stop at the mismatch
        // message, and no user may be signed in at the end.
        app.type("Confirm Password", "other")
        app.click("Update Password")
        app.waitForText("Passwords do not match")
        assertEquals(null, SupabaseClient.currentUserId)
    }
}
