/*
 * Builds the account hub screen plus three row helpers available across the package. The screen
 * takes the name and KYC badge from MockUser.currentUser. It draws each link from a label-to-route
 * pair through NavRow and flips language and dark mode through LanguageManager and
 * DynamicThemeManager. Signing out clears the backend client's session first and then replaces the
 * whole back stack with Login.
 */
package com.bellalia.app.ui.screens.account

import com.bellalia.app.ui.components.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.LanguageManager
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.data.remote.SupabaseClient
import com.bellalia.app.ui.components.StatusBadge
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.DynamicThemeManager

/** Account hub: links to the profile, KYC, security, support and legal screens, language and theme switches, sign out. */
@Composable
fun AccountScreen(navController: NavController) {
    // The name and KYC status come from MockUser, not from the backend client.
    val user = MockUser.currentUser
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, "Account")
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(user.fullName, color = MaterialTheme.colorScheme.onBackground, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The badge receives the enum constant's name as its text.
            StatusBadge(user.kycStatus.name)
        }
        Spacer(Modifier.height(8.dp))
        // Each pair maps a label to a route, and navigate pushes that route on top of Account, so
        // back returns here. My Profile pushes the Profile tab route without the bar's popUpTo
        // options, so the bottom bar appears while that screen shows.
        listOf(
            "My Profile" to Screen.Profile.route,
            "Edit Profile" to Screen.EditProfile.route,
            "NID Verification" to Screen.NidVerification.route,
            "Security Settings" to Screen.SecuritySettings.route,
            "Support" to Screen.Support.route,
            "Notifications" to Screen.Notifications.route,
            "Terms & Conditions" to Screen.TermsConditions.route,
            "Privacy Policy" to Screen.PrivacyPolicy.route,
            "Risk Disclosure" to Screen.RiskDisclosure.route
        ).forEach { (label, route) ->
            NavRow(label) { navController.navigate(route) }
        }
        // The switch holds no state of its own. It shows whatever isBengali reads at composition,
        // and a tap only passes the new Boolean to setLanguage.
        SwitchRow("বাংলা / Bengali", LanguageManager.isBengali, LanguageManager::setLanguage)
        // Dark Mode works the same way: the switch is checked from the current palette's isDark,
        // and a tap passes the new value to toggleDarkMode.
        SwitchRow("Dark Mode", DynamicThemeManager.currentPalette.isDark) { DynamicThemeManager.toggleDarkMode(it) }
        NavRow("Sign Out") {
            // signOut clears the user id and token. Any request after this sends the API key as
            // the bearer.
            SupabaseClient.signOut()
            // popUpTo(0) with inclusive is the usual way to empty the entire back stack, so back
            // from Login cannot reach a signed-in screen.
            navController.navigate(Screen.Login.route) { popUpTo(0) { inclusive = true } }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** Clickable label with a chevron. */
@Composable
internal fun NavRow(label: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the whole padded row responds to a tap, not only the
    // text.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Label on the left, value (or a status badge) on the right. */
@Composable
internal fun InfoRow(label: String, value: String, isBadge: Boolean = false) {
    // With isBadge true, the value is drawn as a StatusBadge instead of bold text.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        if (isBadge) StatusBadge(value)
        else Text(value, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The label's weight(1f) pushes the switch to the row's right end.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
