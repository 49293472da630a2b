/*
 * Renders the top of a lazy list for the crypto market screen: a back button and title row, a
 * search field, and a small banner that labels the data as sample 24h quotes. The search field
 * reads and writes the searchQuery state passed in by the caller, so whoever owns that state sees
 * every keystroke and can filter the list from it. The back button pops the back stack of the
 * given NavController. Content is an extension on LazyItemScope, so it can only be called from
 * inside a lazy list item block.
 */
package com.bellalia.app.ui.screens.crypto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.ui.components.BellaLiaTextField
import com.bellalia.app.ui.theme.primaryAccentDark

/**
 * Holds no state of its own; the navigation controller and the query holder are both owned by the
 * caller.
 */
class CryptoMarketHeaderItem (
	private val navController: NavController, private val searchQuery: MutableState<String>) {
    /**
     * Emits its pieces straight into the item scope with no wrapping column, so they stack in
     * whatever layout the lazy item gives them.
     */
    @Composable
    fun LazyItemScope.Content () {
                Spacer(modifier = Modifier.height(16.dp))

                // Top basic header
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Boolean result of popBackStack is ignored, so if there is nothing to pop
                    // the tap has no effect.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onBackground,
                        )
                    }
                    Text(
                        text = "Crypto Market Intelligence",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }

                // The field below writes each edit into searchQuery.value, so every composable
                // that reads that state recomposes when the user types.
                Spacer(modifier = Modifier.height(14.dp))

                // Search Bar
                BellaLiaTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    label = "Search Crypto Asset",
                    placeholder = "e.g. BTC, Solana, Ethereum...",
                    leadingIcon = Icons.Default.Search,
                )

                Spacer(modifier = Modifier.height(10.dp))

                // Informational heading banner
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Because the row fills the width and uses SpaceBetween, this label sits at
                    // the left edge and the 24h label at the right.
                    Text(
                        text = "Sample Market Data (Non-Executional)",
                        fontSize = 10.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = "24h Quotes",
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        color = primaryAccentDark,
                    )
                }
    }
}
