/*
 * Gives every auth screen one column layout. Each screen owns its own state and passes in the
 * error, the loading flag and the submit callback, while AuthForm only places them. The fields and
 * footer lambdas run in the column's scope, so whatever they emit becomes children of the same
 * column and gets the same spacing.
 */
package com.bellalia.app.ui.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bellalia.app.ui.components.PrimaryButton

/**
 * Shared layout of the auth screens: header (with a back button when onBack is given), the
 * fields, the error Text when there is one, the submit button, then an optional footer.
 */
@Composable
internal fun AuthForm(
    title: String,
    error: String?,
    buttonText: String,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    onBack: (() -> Unit)? = null,
    footer: @Composable ColumnScope.() -> Unit = {},
    fields: @Composable ColumnScope.() -> Unit
) {
    // spacedBy(14.dp) puts 14dp between every child: the top Spacer, each field emitted by
    // fields(), the error text, the button and each footer item.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // LoginScreen passes no onBack, so its header shows only the title; the other screens
            // in this package pass popBackStack.
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The order is fixed (fields, then error, then button), so the message always sits
        // directly above the button that produced it.
        fields()
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
        PrimaryButton(text = buttonText, onClick = onSubmit, isLoading = isLoading)
        footer()
    }
}
