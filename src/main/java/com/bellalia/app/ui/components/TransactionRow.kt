/*
 * Draws one transaction as a row: a rounded tile with the icon for its type, the description above
 * the date, and on the right the amount above its status badge. The colours and icon come from
 * tx.type.visuals(). The amount uses the same tint as the icon, so the type decides the colour of
 * both. The amount is always printed through formatCurrency's default currency, taka.
 */
package com.bellalia.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.models.Transaction

/** One transaction: type icon, description and date, amount and status badge. */
@Composable
internal fun TransactionRow(tx: Transaction) {
    // Computed once per composition and shared by the tile background, the icon and the amount
    // text.
    val visuals = tx.type.visuals()
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(38.dp).clip(RoundedCornerShape(10.dp)).background(visuals.bgColor),
            contentAlignment = Alignment.Center
        ) {
            Icon(visuals.icon, contentDescription = null, tint = visuals.iconTint, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width that remains, which pushes the amount
        // column against the right edge.
        Column(Modifier.weight(1f)) {
            Text(tx.description, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(tx.date, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // With no currency passed, 500.0 is shown as "৳500.00".
            Text(tx.amount.formatCurrency(), color = visuals.iconTint, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            StatusBadge(tx.status)
        }
    }
}
