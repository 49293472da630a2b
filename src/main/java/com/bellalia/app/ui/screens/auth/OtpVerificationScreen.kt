/*
 * Checks a six-digit code locally, then calls SupabaseClient.verifyOtp with the email from the
 * route. A passing check opens Home; any failure shows a fixed message rather than the exception
 * text.
 */
package com.bellalia.app.ui.screens.auth

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.data.remote.SupabaseClient
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.navigation.Screen
import kotlinx.coroutines.launch

/** Checks the 6-digit sign-up code mailed to [email]; a right code signs in and opens Home. */
@Composable
fun OtpVerificationScreen(navController: NavController, email: String) {
    var code by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    AuthForm(
        title = "Verify Email",
        error = error,
        buttonText = "Verify",
        isLoading = isLoading,
        onBack = { navController.popBackStack() },
        onSubmit = {
            if (code.length != 6 || !code.all { it.isDigit() }) {
                error = "Enter the 6-digit code"
            } else {
                error = null
                isLoading = true
                scope.launch {
                    // email is used as received from the route, without trimming; RegisterScreen
                    // already trims it when it builds that route.
                    val result = SupabaseClient.verifyOtp(email, code)
                    isLoading = false
                    result.onSuccess {
                        navController.navigate(Screen.Home.route) {
                            // When Login is on the back stack, this pops it and everything above
                            // it, including Register and this screen, so Back from Home does not
                            // return to the code form.
                            popUpTo(Screen.Login.route) { inclusive = true }
                        }
                    }.onFailure { error = "Invalid or expired code" }
                }
            }
        }
    ) {
        Text(
            "Enter the 6-digit code sent to $email",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
        BellaLiaTextField(
            value = code,
            onValueChange = { code = it },
            label = "Verification Code",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }
}
