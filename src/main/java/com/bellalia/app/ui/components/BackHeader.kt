/*
 * Draws the top of a screen that is not a bottom-bar tab: a 16 dp gap, then a row with a back
 * arrow and the bold title. It is placed inside the calling screen's own Column, as AccountScreen
 * and EditProfileScreen do.
 */
package com.bellalia.app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.navigation.NavController

/** Back arrow and bold title at the top of a screen that is not a bottom-bar tab. */
@Composable
internal fun BackHeader(navController: NavController, title: String) {
    Spacer(Modifier.height(16.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Pops only the top entry and never goes to a fixed route, so the user returns to
        // whichever screen opened this one.
        IconButton(onClick = { navController.popBackStack() }) {
            // The button has no visible text, so "Back" is what screen readers announce.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
        }
        Text(title, color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
