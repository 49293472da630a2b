/*
 * Reads the current user from MockUser and shows a link to the change-password route, then three
 * read-only rows for email, phone and KYC state. Unlike the other account screens, this column
 * does not scroll.
 */
package com.bellalia.app.ui.screens.account

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.ui.navigation.Screen

/** Change-password link and the account's verification state. */
@Composable
fun SecuritySettingsScreen(navController: NavController) {
    val user = MockUser.currentUser
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
    ) {
        BackHeader(navController, "Security Settings")
        NavRow("Change Password") { navController.navigate(Screen.ChangePassword.route) }
        // The two Boolean flags become "Yes" or "No" here; the KYC row shows the status name
        // unchanged.
        InfoRow("Email Verified", if (user.isEmailVerified) "Yes" else "No")
        InfoRow("Phone Verified", if (user.isPhoneVerified) "Yes" else "No")
        InfoRow("KYC Status", user.kycStatus.name, isBadge = true)
    }
}
