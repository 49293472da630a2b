/*
 * Renders one coin as a row with three groups: a round badge holding the symbol's first two
 * characters beside the name and symbol, a small sparkline, and the price with its 24h change. One
 * flag, whether change24h is zero or above, sets the sparkline's direction and colour and the
 * change text's sign and colour. The sparkline's draw lambda is remembered on that flag alone, so
 * recompositions that keep the same sign reuse it.
 */
package com.bellalia.app.ui.screens.crypto

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bellalia.app.data.models.CryptoAsset
import com.bellalia.app.ui.theme.success

/**
 * The coin is fixed at construction, so each call to Content renders that same asset.
 */
internal class CryptoAssetCardContent(private val coin: CryptoAsset) {
    // Content of a coin card; scope is the receiver of the enclosing Card.
    @Composable
    fun Content(scope: ColumnScope) {
        // SpaceBetween pins the badge group to the start and the price column to the end, leaving
        // the sparkline in the gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // LEFT — symbol badge + name
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    // For example, "BTC" shows as "BT"; a one-character symbol shows whole, and an
                    // empty one leaves the badge blank.
                    Text(
                        text = coin.symbol.take(2),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(
                        text = coin.name,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = coin.symbol,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp
                    )
                }
            }

            // CENTER — sparkline (simple canvas drawing)
            val isPositive = coin.change24h >= 0
            // Keyed only on isPositive, the lambda and the points and colour it captures are
            // rebuilt only when the sign flips. The line's shape comes from fixed lists, so only
            // its direction reflects the coin.
            val onDraw: DrawScope.() -> Unit = remember(isPositive) {
                // Each value is a fraction of the canvas height measured up from the bottom.
                val upwardPoints = listOf(0.2f, 0.4f, 0.3f, 0.5f, 0.4f, 0.6f, 0.5f, 0.7f)
                val downwardPoints = listOf(0.8f, 0.75f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f)
                val points = if (isPositive) upwardPoints else downwardPoints
                val lineColor = if (isPositive) Color(0xFF3FB950) else Color(0xFFF85149)
                val draw: DrawScope.() -> Unit = {
                    val w = size.width
                    val h = size.height
                    val step = if (points.size > 1) w / (points.size - 1) else w

                    for (i in 0 until points.size - 1) {
                        // Points are spaced evenly. With 8 points on a 60dp-wide canvas, step is
                        // 60/7 dp, about 8.6dp.
                        val x1 = i * step
                        // Canvas y grows downward, so the fraction is flipped: 0.2 gives y = 0.8h,
                        // near the bottom edge.
                        val y1 = h * (1f - points[i])
                        val x2 = (i + 1) * step
                        val y2 = h * (1f - points[i + 1])
                        // toPx uses the draw scope's density, so 1.5dp becomes 3px at density 2.
                        val strokeWidth = 1.5.dp.toPx()
                        drawLine(
                            color = lineColor,
                            start = Offset(x1, y1),
                            end = Offset(x2, y2),
                            strokeWidth = strokeWidth
                        )
                    }
                }
                // The lambda is the block's last expression, which makes it the value that
                // remember stores.
                draw
            }

            Canvas(
                modifier = Modifier
                    .width(60.dp)
                    .height(28.dp),
                onDraw = onDraw
            )

            // RIGHT — price + change
            Column(horizontalAlignment = Alignment.End) {
                // The comma flag groups thousands, so 43210.5 prints as "$43,210.50". Separators
                // follow the default locale.
                Text(
                    text = "$" + "%,.2f".format(coin.priceUsd),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                // Zero counts as positive, so 0.0 shows "+0.00%" in the success colour. Negative
                // values get their minus sign from format itself.
                val sign = if (isPositive) "+" else ""
                // For example, -1.234 formats as "-1.23%" and 2.5 as "+2.50%".
                Text(
                    text = sign + "%.2f".format(coin.change24h) + "%",
                    color = if (isPositive) success else MaterialTheme.colorScheme.error,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
