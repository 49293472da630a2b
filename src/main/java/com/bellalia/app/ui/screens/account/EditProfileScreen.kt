/*
 * A form that edits MockUser's name, email and phone. The three fields start from
 * MockUser.currentUser and are remembered, so typing changes only local state. Nothing is written
 * until Save, which replaces currentUser with a copy holding the trimmed values and then pops
 * back. Only the name is checked.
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

/** Edits the user's name, email and phone; a blank name is refused. */
@Composable
fun EditProfileScreen(navController: NavController) {
    // remember has no keys, so the values are copied once when the screen enters composition.
    // Later changes to MockUser do not refill the fields.
    var name by remember { mutableStateOf(MockUser.currentUser.fullName) }
    var email by remember { mutableStateOf(MockUser.currentUser.email) }
    var phone by remember { mutableStateOf(MockUser.currentUser.phone) }
    var error by remember { mutableStateOf<String?>(null) }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, "Edit Profile")
        // Any edit to the name clears the error, so the message disappears with the next
        // keystroke.
        BellaLiaTextField(name, { name = it; error = null }, label = "Full Name")
        Spacer(Modifier.height(14.dp))
        BellaLiaTextField(email, { email = it }, label = "Email")
        Spacer(Modifier.height(14.dp))
        BellaLiaTextField(phone, { phone = it }, label = "Phone")
        error?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            text = "Save Changes",
            onClick = {
                if (name.isBlank()) {
                    // isBlank also rejects names made only of spaces, such as "   ". Email and
                    // phone are saved even when they are blank.
                    error = "Name cannot be empty"
                } else {
                    // copy keeps every other field of the user. The trimming happens only here, so
                    // the fields keep any spaces while the user is editing.
                    MockUser.currentUser = MockUser.currentUser.copy(fullName = name.trim(), email = email.trim(), phone = phone.trim())
                    // Pops back only when the save went through. A blank name keeps the screen
                    // open with the error shown.
                    navController.popBackStack()
                }
            }
        )
    }
}
