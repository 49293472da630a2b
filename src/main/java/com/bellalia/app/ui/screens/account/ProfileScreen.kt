/*
 * Reads the current user from MockUser on each composition and lays out its fields as label and
 * value rows in a scrolling column. The column ends with a row that navigates to the account
 * settings route. There is no back header, so the screen starts with a plain title.
 */
package com.bellalia.app.ui.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.core.utils.maskPhoneNumber
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.ui.navigation.Screen

/** Profile tab: the signed-in user's details and a link to the account settings. */
@Composable
fun ProfileScreen(navController: NavController) {
    // Read once here; each row below takes its value from this one reference during the
    // composition.
    val user = MockUser.currentUser
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(16.dp))
        Text("Profile", color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))
        InfoRow("Full Name", user.fullName)
        InfoRow("Email", user.email)
        // The phone goes through maskPhoneNumber rather than being shown raw, and the two money
        // totals below go through formatCurrency.
        InfoRow("Phone", user.phone.maskPhoneNumber())
        InfoRow("KYC Status", user.kycStatus.name, isBadge = true)
        InfoRow("Referral Code", user.referralCode)
        InfoRow("Tier", user.tier)
        InfoRow("Joined", user.joinedDate)
        InfoRow("Total Invested", user.totalInvested.formatCurrency())
        InfoRow("Total Earnings", user.totalEarnings.formatCurrency())
        Spacer(Modifier.height(8.dp))
        // navigate pushes Account on top of this tab, so Back returns here.
        NavRow("Account Settings") { navController.navigate(Screen.Account.route) }
        Spacer(Modifier.height(16.dp))
    }
}
