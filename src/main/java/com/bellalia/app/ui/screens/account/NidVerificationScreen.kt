/*
 * Collects three identity fields in local Compose state, checks that none is blank, and passes the
 * trimmed values to MockUser.submitNid. The KYC status row reads MockUser.currentUser during
 * composition. An error string lives beside the fields: the submit button sets it, and a keystroke
 * in any field clears it.
 */
package com.bellalia.app.ui.screens.account

import com.bellalia.app.ui.components.BackHeader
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockUser
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.components.PrimaryButton

/** Shows the KYC status and submits the NID details for verification. */
@Composable
fun NidVerificationScreen(navController: NavController) {
    // Plain remember keeps the typed values across recompositions, but they are not saved once the
    // screen leaves composition.
    var nid by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var dob by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, "NID Verification")
        InfoRow("KYC Status", MockUser.currentUser.kycStatus.name, isBadge = true)
        Spacer(Modifier.height(14.dp))
        // Each onValueChange also resets error, so a stale "Please fill in all fields" disappears
        // as soon as the user edits any field.
        BellaLiaTextField(nid, { nid = it; error = null }, label = "NID Number")
        Spacer(Modifier.height(14.dp))
        BellaLiaTextField(name, { name = it; error = null }, label = "Full Name")
        Spacer(Modifier.height(14.dp))
        BellaLiaTextField(dob, { dob = it; error = null }, label = "Date of Birth", placeholder = "DD/MM/YYYY")
        // The spacer sits inside let, so the gap appears only together with the message.
        error?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            text = "Submit for Verification",
            onClick = {
                if (nid.isBlank() || name.isBlank() || dob.isBlank()) {
                    error = "Please fill in all fields"
                } else {
                    MockUser.submitNid(nid.trim(), name.trim(), dob.trim())
                }
            }
        )
    }
}
