/*
 * Draws one curved sparkline stroke across the whole draw area. It rises when isPositive is true
 * and is drawn in green; otherwise it falls and uses the theme's error color.
 */
package com.bellalia.app.ui.screens.crypto

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.bellalia.app.ui.theme.darkError

class SparklineDrawer(private val isPositive: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke (it: DrawScope) = with(it) {
        val path = Path().apply {
            moveTo(
                x = 0f,
                y = if (isPositive) size.height else 0f,
            )
            // Compose's y axis points down. When positive, the curve starts bottom-left, bends
            // toward the top middle and ends at 20% of the height. The negative case mirrors this
            // and ends at 80%.
            quadraticTo(
                x1 = size.width * 0.5f,
                y1 = if (isPositive) 0f else size.height,
                x2 = size.width,
                y2 = if (isPositive) size.height * 0.2f else size.height * 0.8f,
            )
        }
        drawPath(
            path = path,
            color = if (isPositive) Color(0xFF35C98A) else darkError,
            style = Stroke(
                width = 2.dp.toPx(),
            ),
        )
    }
}
