/*
 * Shows the daily tasks from MockTasks in a scrolling list, narrowed by a status filter kept in
 * remembered state; the header reports each new filter through a callback, which updates that
 * state and recomposes the list.
 */
package com.bellalia.app.ui.screens.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.bellalia.app.data.mock.MockTasks
import com.bellalia.app.data.models.TaskStatus

@Composable
fun DailyTasksScreen(navController: NavController) {
    val taskList = MockTasks.dailyTasks

    // Starts at "All", which matches none of the status branches below, so every task shows until
    // the header passes another value.
    var selectedFilter by remember { mutableStateOf("All") }

    // Any string other than the three status names falls to else and shows the whole list; the
    // filter is recomputed on each recomposition.
    val filtered = when (selectedFilter) {
        "Expired" -> taskList.filter { it.status == TaskStatus.EXPIRED }
        "Completed" -> taskList.filter { it.status == TaskStatus.COMPLETED }
        "Available" -> taskList.filter { it.status == TaskStatus.AVAILABLE }
        else -> taskList
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item {
            // The lambda stores the chosen filter in selectedFilter.
            DailyTasksHeader(navController, selectedFilter) { selectedFilter = it }
        }

        items(filtered) { task ->
            DailyTaskItem(task)
        }

        item {
            // Adds 10 dp of space after the last task.
            Spacer(Modifier.height(10.dp))
        }
    }
}
