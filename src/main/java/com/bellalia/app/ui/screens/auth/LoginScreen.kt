/*
 * Holds email and password in local state, checks that both are non-blank, and signs in through
 * SupabaseClient in a coroutine. The footer offers routes to Register and ForgotPassword. Only a
 * successful result leaves the screen; a failure puts the exception message into the form's error
 * line.
 */
package com.bellalia.app.ui.screens.auth

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

/** Email and password sign-in; success opens Home and drops Login from the back stack. */
@Composable
fun LoginScreen(navController: NavController) {
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    // Drives the button's progress state: set to true before the launch and back to false once the
    // result arrives.
    var isLoading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    AuthForm(
        title = "Sign In",
        error = error,
        buttonText = "Sign In",
        isLoading = isLoading,
        onSubmit = {
            if (email.isBlank() || password.isBlank()) {
                error = "Please enter your email and password"
            } else {
                error = null
                isLoading = true
                scope.launch {
                    // The email is trimmed but the password is sent exactly as typed, so leading
                    // or trailing spaces stay part of it.
                    val result = SupabaseClient.signIn(email.trim(), password)
                    isLoading = false
                    result.onSuccess {
                        // popUpTo Login inclusive pops Login and anything above it before Home is
                        // pushed, so Back from Home does not land on the sign-in form.
                        navController.navigate(Screen.Home.route) {
                            popUpTo(Screen.Login.route) { inclusive = true }
                        }
                    }.onFailure { error = it.message }
                }
            }
        },
        footer = {
            TextButton(onClick = { navController.navigate(Screen.Register.route) }) {
                Text("Create an account")
            }
            TextButton(onClick = { navController.navigate(Screen.ForgotPassword.route) }) {
                Text("Forgot password?")
            }
        }
    ) {
        BellaLiaTextField(value = email, onValueChange = { email = it }, label = "Email")
        BellaLiaTextField(value = password, onValueChange = { password = it }, label = "Password", isPassword = true)
    }
}
