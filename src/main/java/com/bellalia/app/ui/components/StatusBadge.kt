/*
 * Renders a status as a small uppercase pill whose colours depend on the status text. The String
 * overload gets a background and text colour pair from getStatusColors, then clips, fills and pads
 * a Text. The TransactionStatus overload forwards the constant's name, so enum values and equal
 * strings get the same colours.
 */
package com.bellalia.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.ui.theme.warning

@Composable
fun StatusBadge(
    status: String,
    modifier: Modifier = Modifier,
    isHighlight: Boolean = false
) {
    // getStatusColors uppercases the string itself, so "pending" and "PENDING" pick the same
    // colours.
    val (bgColor, textColor) = getStatusColors(status, isHighlight)
    val formattedStatus = status.uppercase()

    // Clip comes before background so the fill stays inside the rounded shape, and padding comes
    // after background so the padding is coloured too.
    Text(
        text = formattedStatus,
        modifier = modifier
            .clip(MaterialTheme.shapes.extraSmall)
            .background(bgColor)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = textColor,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
private fun getStatusColors(status: String, isHighlight: Boolean): Pair<Color, Color> {
    // Highlight overrides the status entirely: "REJECTED" with isHighlight gives primary at 0.15
    // alpha, not the error colour.
    if (isHighlight) {
        return MaterialTheme.colorScheme.primary.let { it.copy(alpha = 0.15f) to it }
    }

    // Each branch uses one colour for the text and a translucent copy of it for the background;
    // any unlisted string, including an empty one, falls to the gray branch.
    return when (status.uppercase()) {
        "ACTIVE", "VERIFIED", "APPROVED", "COMPLETED", "RESOLVED" -> {
            val lime = MaterialTheme.colorScheme.tertiary
            lime.copy(alpha = 0.12f) to lime
        }
        "PENDING", "PROCESSING", "IN_PROGRESS", "OPEN", "SUBMITTED" -> {
            val amber = warning
            amber.copy(alpha = 0.12f) to amber
        }
        "REJECTED", "CANCELLED", "ERROR", "CLOSED" -> {
            val error = MaterialTheme.colorScheme.error
            error.copy(alpha = 0.12f) to error
        }
        "POPULAR" -> {
            val blue = MaterialTheme.colorScheme.primary
            blue.copy(alpha = 0.15f) to blue
        }
        else -> {
            val gray = MaterialTheme.colorScheme.onSurfaceVariant
            gray.copy(alpha = 0.12f) to gray
        }
    }
}

@Composable
fun StatusBadge(
    status: TransactionStatus,
    modifier: Modifier = Modifier,
    isHighlight: Boolean = false
) {
    // Colour depends on the constant's declared name matching a string listed in getStatusColors;
    // any other name shows gray.
    StatusBadge(status.name, modifier, isHighlight)
}
