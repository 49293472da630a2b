/*
 * Keeps the search text in a remembered state shared with the header item and recomputes the
 * filtered asset list from MockCrypto on every composition. It renders the list in a LazyColumn:
 * one header item, then one card per asset with a sparkline beneath it. Item keys come from
 * ItemKeyAt, given a lambda that reads the asset id.
 */
package com.bellalia.app.ui.screens.crypto

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bellalia.app.data.mock.MockCrypto
import com.bellalia.app.data.mock.assets
import com.bellalia.app.data.models.CryptoAsset

/** Crypto market list: header with search, then one card per asset matching the query. */
@Composable
fun CryptoMarketScreen(navController: NavController) {
    // The state object itself, not its value, goes to the header. Because this function reads
    // value below, any write to it recomposes this function with a new filter.
    val searchQuery = remember { mutableStateOf("") }
    val header = CryptoMarketHeaderItem(navController, searchQuery)
    val query = searchQuery.value
    // A blank query shows all assets. Otherwise the filter is a case-insensitive substring match
    // on name or symbol, so "bt" matches a symbol "BTC".
    val filtered = if (query.isBlank()) MockCrypto.assets else MockCrypto.assets.filter {
        it.name.contains(query, ignoreCase = true) || it.symbol.contains(query, ignoreCase = true)
    }
    @Suppress("UNCHECKED_CAST")
    val itemKey = ItemKeyAt({ (it as CryptoAsset).id }, filtered) as (Int) -> Any

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { with(header) { Content() } }

        items(
            count = filtered.size,
            key = itemKey,
            contentType = ItemContentTypeAt(NullContentType, filtered)
        ) { i ->
            val coin = filtered[i]
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) {
                CryptoAssetCardContent(coin).Content(this)
                // The sparkline's argument is true for zero or positive 24h change and false for a
                // negative one.
                Canvas(Modifier.fillMaxWidth().height(24.dp), onDraw = SparklineDrawer(coin.change24h >= 0))
            }
        }
    }
}
