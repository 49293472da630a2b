/*
 * Checks a single email field, then calls SupabaseClient.sendPasswordReset in a coroutine. On
 * success it navigates to ResetPassword with the trimmed email as its argument, which makes that
 * screen ask for a reset code. A failure shows the exception message in the form.
 */
package com.bellalia.app.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import com.bellalia.app.data.remote.SupabaseClient
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.navigation.Screen
import kotlinx.coroutines.launch

/** Asks the backend to mail a reset code, then opens the reset screen for that email. */
@Composable
fun ForgotPasswordScreen(navController: NavController) {
    var email by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    // rememberCoroutineScope is cancelled when this screen leaves composition, so a pending
    // request stops with it.
    val scope = rememberCoroutineScope()

    AuthForm(
        title = "Forgot Password",
        error = error,
        buttonText = "Send Reset Code",
        isLoading = isLoading,
        onBack = { navController.popBackStack() },
        onSubmit = {
            if (email.isBlank()) {
                error = "Please enter your email"
            } else {
                // The old error is cleared and loading is set before the launch, so the button
                // shows progress for the whole request.
                error = null
                isLoading = true
                scope.launch {
                    val result = SupabaseClient.sendPasswordReset(email.trim())
                    // Reset before branching, so the button stops loading on both success and
                    // failure.
                    isLoading = false
                    result.onSuccess { navController.navigate(Screen.ResetPassword.createRoute(email.trim())) }
                        .onFailure { error = it.message }
                }
            }
        }
    ) {
        BellaLiaTextField(value = email, onValueChange = { email = it }, label = "Email")
    }
}
