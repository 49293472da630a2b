/*
 * Turns a route argument into a title and a string resource, then shows that text under a back
 * header in a scrolling column.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.R

/** Shows the terms ("terms"), privacy policy ("privacy") or risk disclosure ("risk"). */
@Composable
fun LegalInfoScreen(navController: NavController, content: String) {
    // Any value other than "privacy" or "risk", including "terms", an empty string or an unknown
    // word, falls through to the terms text, so the screen always has content. The title is a
    // fixed English string, while the body comes from resources.
    val (title, textRes) = when (content) {
        "privacy" -> "Privacy Policy" to R.string.legal_privacy
        "risk" -> "Risk Disclosure" to R.string.legal_risk
        else -> "Terms & Conditions" to R.string.legal_terms
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        BackHeader(navController, title)
        Text(stringResource(textRes), color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, lineHeight = 20.sp)
        // Bottom gap so that the last line of the scrolled text does not sit against the screen
        // edge.
        Spacer(Modifier.height(16.dp))
    }
}
