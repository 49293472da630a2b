/*
 * Collects five fields, requires four of them, and calls SupabaseClient.signUp with an optional
 * referral code. On success it passes the trimmed email to OtpVerification through its route, so
 * the code check targets the same address. On failure the exception message is shown.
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

/** Account creation; success moves on to the email code check. */
@Composable
fun RegisterScreen(navController: NavController) {
    var fullName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var referral by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    AuthForm(
        title = "Register",
        error = error,
        buttonText = "Create Account",
        isLoading = isLoading,
        onBack = { navController.popBackStack() },
        onSubmit = {
            if (listOf(fullName, email, phone, password).any { it.isBlank() }) {
                error = "Please fill in all fields"
            } else {
                error = null
                // Set before the launch so the button shows progress for the whole sign-up call;
                // it is reset after the call whatever the outcome.
                isLoading = true
                scope.launch {
                    val result = SupabaseClient.signUp(
                        email.trim(), password, fullName.trim(), phone.trim(), referral.trim().ifBlank { null }
                    )
                    isLoading = false
                    // Nothing is popped here, so Back from the code screen returns to Register.
                    result.onSuccess { navController.navigate(Screen.OtpVerification.createRoute(email.trim())) }
                        .onFailure { error = it.message }
                }
            }
        }
    ) {
        BellaLiaTextField(value = fullName, onValueChange = { fullName = it }, label = "Full Name")
        BellaLiaTextField(value = email, onValueChange = { email = it }, label = "Email")
        BellaLiaTextField(value = phone, onValueChange = { phone = it }, label = "Phone")
        BellaLiaTextField(value = password, onValueChange = { password = it }, label = "Password", isPassword = true)
        BellaLiaTextField(value = referral, onValueChange = { referral = it }, label = "Referral Code (optional)")
    }
}
