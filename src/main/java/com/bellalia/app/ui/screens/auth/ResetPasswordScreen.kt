/*
 * Picks its flow from the email argument on each composition, then shows or hides the code field
 * and changes the submit chain to match. Submit checks the input locally first. It then runs at
 * most two SupabaseClient calls in sequence inside one coroutine, and routes on the first failure
 * or, if none, on the flow.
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

/**
 * Sets a new password. With a real [email] a mailed reset code is checked first and the user
 * returns to Login; for "your account" (signed-in change) the password is updated directly.
 */
@Composable
fun ResetPasswordScreen(navController: NavController, email: String) {
    // Exact string match: only "your account" selects the signed-in path. Any other value, even
    // one that differs only in case, is treated as an email that needs a code.
    // ForgotPasswordScreen sends the trimmed email here.
    val withCode = email != "your account"
    var code by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    AuthForm(
        title = "Reset Password",
        error = error,
        buttonText = "Update Password",
        isLoading = isLoading,
        onBack = { navController.popBackStack() },
        onSubmit = {
            when {
                (withCode && code.isBlank()) || newPassword.isBlank() || confirmPassword.isBlank() ->
                    error = "Please fill in all fields"
                // Checked only after the blank test passes: "abc" against "abd" reports a
                // mismatch, while an empty confirm field reports missing fields.
                newPassword != confirmPassword -> error = "Passwords do not match"
                else -> {
                    error = null
                    isLoading = true
                    scope.launch {
                        // Elvis chaining: if verifyOtp fails, its exception is kept and
                        // updatePassword never runs. If it succeeds, exceptionOrNull is null and
                        // updatePassword runs. On the signed-in path the left side is null, so
                        // only updatePassword runs.
                        val failure = (if (withCode) SupabaseClient.verifyOtp(email, code, "recovery").exceptionOrNull() else null)
                            ?: SupabaseClient.updatePassword(newPassword).exceptionOrNull()
                        isLoading = false
                        when {
                            failure != null -> error = failure.message
                            withCode -> {
                                // Only the code path signs out. Navigating to Login with popUpTo
                                // Login inclusive replaces any existing Login entry with a new
                                // one.
                                SupabaseClient.signOut()
                                navController.navigate(Screen.Login.route) {
                                    popUpTo(Screen.Login.route) { inclusive = true }
                                }
                            }
                            else -> navController.popBackStack()
                        }
                    }
                }
            }
        }
    ) {
        Text(
            "Set a new password for $email",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
        if (withCode) {
            BellaLiaTextField(
                value = code,
                onValueChange = { code = it },
                label = "Reset Code",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        BellaLiaTextField(value = newPassword, onValueChange = { newPassword = it }, label = "New Password", isPassword = true)
        BellaLiaTextField(value = confirmPassword, onValueChange = { confirmPassword = it }, label = "Confirm Password", isPassword = true)
    }
}
