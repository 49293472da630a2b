/*
 * Maps each transaction type to an icon, a tint and a faded background for display. visuals()
 * picks the icon and tint per type, then derives the background from the tint, so the two always
 * share a hue.
 */
package com.bellalia.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Paid
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.ui.theme.darkError
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.success
import com.bellalia.app.ui.theme.warning

/**
 * Holds what is needed to draw a transaction icon: the vector, its tint and the colour behind it.
 */
internal data class TransactionVisuals(
    val icon: ImageVector,
    val iconTint: Color,
    val bgColor: Color
)

/**
 * The icon and colours a transaction of this type is shown with: money in green, money out red,
 * investments in the accent colour.
 */
internal fun TransactionType.visuals(): TransactionVisuals {
    /**
     * The when is used as a value and has no else, so it must cover every TransactionType; adding
     * a constant fails compilation here until it gets a branch.
     */
    val (icon, tint) = when (this) {
        TransactionType.DEPOSIT -> Icons.Default.ArrowDownward to success
        TransactionType.WITHDRAWAL -> Icons.Default.ArrowUpward to darkError
        TransactionType.INVESTMENT -> Icons.AutoMirrored.Filled.TrendingUp to primaryAccentDark
        TransactionType.PROFIT -> Icons.Default.Paid to success
        TransactionType.REFERRAL_BONUS -> Icons.Default.People to success
        TransactionType.TASK_REWARD -> Icons.Default.TaskAlt to warning
    }
    /**
     * The background is the tint at 15% alpha, so DEPOSIT gets success at 0.15 behind a
     * full-strength success arrow.
     */
    return TransactionVisuals(icon, tint, tint.copy(alpha = 0.15f))
}
