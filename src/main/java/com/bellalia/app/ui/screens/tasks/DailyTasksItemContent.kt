/*
 * Builds the top of the daily tasks list: a back button with the screen title, a card that sums up
 * task earnings and completed tasks, and a row of four filter chips. DailyTasksHeader is the
 * public entry. It wraps the caller's plain String filter and callback in a MutableState adapter
 * and passes that adapter, with the NavController, to a private class whose Content draws
 * everything inside the caller's LazyItemScope. Chip clicks write through the adapter, so the new
 * filter reaches the caller through onSelect. The highlight then follows whatever selectedFilter
 * the caller passes on its next call.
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MockTasks
import com.bellalia.app.data.mock.MockWallet
import com.bellalia.app.ui.theme.primaryAccentDark

/**
 * Holds the navigation controller and the filter state for one drawing of the header, and keeps no
 * other state.
 */
private class DailyTasksItemContent(
    private val navController: NavController,
    private val selectedFilter: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Header
        Spacer(Modifier.height(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Back pops the top destination off the navigation back stack.
            IconButton(onClick = { navController.popBackStack() }) { navIconContent() }
            Text(
                "Daily Engagement Quests",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(Modifier.height(14.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // taskSummaryContent is an extension on ColumnScope, and the Card's content lambda
            // supplies that receiver.
            taskSummaryContent()
        }

        Spacer(Modifier.height(12.dp))

        // Filter Row
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A chip is highlighted only when the filter matches its label exactly, case included,
            // so a filter value outside these four labels leaves every chip unselected.
            listOf("All", "Available", "Completed", "Expired").forEach { f ->
                val isSelected = selectedFilter.value == f
                // Tapping a chip assigns its label to selectedFilter.value, and with the adapter
                // from DailyTasksHeader that assignment goes straight to onSelect.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (isSelected) primaryAccentDark
                            else MaterialTheme.colorScheme.surfaceVariant
                        )
                        .clickable { selectedFilter.value = f }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(
                        f, color = if (isSelected) MaterialTheme.colorScheme.background
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    )
                }
            }
        }
    }
}

/** Header of the daily tasks list: the screen keeps the filter as a plain String and a callback. */
@Composable
fun LazyItemScope.DailyTasksHeader(navController: NavController, selectedFilter: String, onSelect: (String) -> Unit) {
    // The adapter holds no value of its own: reads return the selectedFilter passed to this call,
    // and writes go to onSelect, so a click changes nothing here until the caller supplies a new
    // value.
    val filterState = object : MutableState<String> {
        override var value: String
            get() = selectedFilter
            set(v) = onSelect(v)
        override fun component1() = value
        // Destructuring yields the current value and onSelect as the setter.
        override fun component2() = onSelect
    }
    // with makes the new instance the receiver, so its LazyItemScope extension Content can be
    // called in this scope.
    with(DailyTasksItemContent(navController, filterState)) { Content() }
}

@Composable
private fun navIconContent() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
}

@Composable
private fun ColumnScope.taskSummaryContent() {
    val tasks = MockTasks.dailyTasks
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            Text("Task Earnings", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            Text(MockWallet.wallet.taskEarnings.formatCurrency(), color = primaryAccentDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text("Tasks Done", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            // Counts the completed tasks against all tasks; with 5 tasks of which 2 are done it
            // shows "2 / 5", and an empty list shows "0 / 0".
            Text("${tasks.count { it.isCompleted }} / ${tasks.size}", color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}
