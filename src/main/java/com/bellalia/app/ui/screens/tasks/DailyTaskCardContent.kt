/*
 * Renders one daily task as a card row and handles claiming its reward. DailyTaskItem builds a
 * Card and calls DailyTaskCardContent's invoke, an extension on ColumnScope, through with, so the
 * body is laid out inside the card's column scope. The row picks its icon, tint and trailing
 * control from task.status, and only an AVAILABLE task gets a clickable Claim button, which calls
 * claimTask. claimTask updates the shared MockTasks, MockWallet and MockTransactions objects in
 * that order: it replaces the task list, credits the reward, then appends a transaction.
 */
package com.bellalia.app.ui.screens.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.bellalia.app.data.mock.MockTasks
import com.bellalia.app.data.mock.MockTransactions
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.data.models.DailyTask
import com.bellalia.app.data.models.TaskStatus
import com.bellalia.app.data.models.Transaction
import com.bellalia.app.data.models.TransactionStatus
import com.bellalia.app.data.models.TransactionType
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.success

/**
 * Holds the task so the card body can be written as an operator invoke extension on ColumnScope. A
 * caller must supply that scope as a receiver, as DailyTaskItem does with with(...).
 */
private class DailyTaskCardContent(
    private val task: DailyTask
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Tint and icon switch on COMPLETED alone, so AVAILABLE and every other status share the
        // accent colour and the TaskAlt icon.
        val tint = if (task.status == TaskStatus.COMPLETED) success else primaryAccentDark
        val vector = if (task.status == TaskStatus.COMPLETED) Icons.Default.CheckCircle else Icons.Default.TaskAlt

        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this group all the width left after the spacer and the trailing
            // badge. Long titles or descriptions therefore wrap instead of pushing the badge out
            // of the row.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    // A null content description marks the icon as decorative, so screen readers
                    // skip it and rely on the title text beside it.
                    Icon(vector, null, Modifier.size(20.dp), tint = tint)
                }

                Spacer(Modifier.width(12.dp))

                Column {
                    Text(task.title, fontWeight = FontWeight.Bold, fontSize = 13.sp, color = MaterialTheme.colorScheme.onBackground)
                    Text(task.description, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 16.sp)

                    Spacer(Modifier.height(4.dp))

                    Text(
                        "+${task.reward.formatCurrency()}",
                        color = success,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(Modifier.width(8.dp))

            // Any status besides AVAILABLE and COMPLETED falls to the else branch and shows a
            // plain Expired label with no click handler.
            when (task.status) {
                TaskStatus.AVAILABLE -> {
                    // clickable comes before padding in the chain, so the whole padded pill
                    // responds to taps, not only the text area.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(primaryAccentDark)
                            .clickable { claimTask(task) }
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                    ) {
                        Text("Claim", color = MaterialTheme.colorScheme.background, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                }

                // A completed task shows a non-clickable Done badge, so the reward cannot be
                // claimed again from this row.
                TaskStatus.COMPLETED -> {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(success.copy(alpha = 0.15f))
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        Text("Done", color = success, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    }
                }

                else -> {
                    Text("Expired", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
                }
            }
        }
    }
}

/** One task row of the daily tasks list. */
@Composable
fun DailyTaskItem(task: DailyTask) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // with makes the content object the receiver inside the Card's ColumnScope lambda. This is
        // what allows its extension invoke to be called here.
        with(DailyTaskCardContent(task)) { invoke() }
    }
}

/** Marks the task completed, credits its reward to the wallet and records the transaction. */
internal fun claimTask(task: DailyTask) {
    // Replaces the whole list with a mapped copy rather than editing it in place. Only the entry
    // whose id matches gets isCompleted = true, and the others are kept as they are. If no id
    // matches, the list is unchanged, but the wallet credit and the transaction below still
    // happen.
    MockTasks.dailyTasks = MockTasks.dailyTasks.map { if (it.id == task.id) it.copy(isCompleted = true) else it }
    MockWallet.creditTaskEarning(task.reward)
    // The id uses the last five digits of the current epoch milliseconds. For example, 123456789 %
    // 100000 gives 56789, producing TXN-56789. The date and time are fixed display strings rather
    // than the real clock.
    MockTransactions.addTransaction(
        Transaction(
            id = "TXN-${System.currentTimeMillis() % 100000}",
            type = TransactionType.TASK_REWARD,
            amount = task.reward,
            status = TransactionStatus.COMPLETED,
            date = "Today",
            time = "Just now",
            description = "Task reward: ${task.title}"
        )
    )
}
