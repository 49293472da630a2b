/*
 * Checks that a fresh app start gets past the splash to onboarding, where the Skip label must
 * appear.
 */
package com.bellalia.app

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    @Test
    fun splashGivesWayToOnboarding() {
        app.waitForText("Skip")
    }
}
