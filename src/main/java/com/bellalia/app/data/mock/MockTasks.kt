package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bellalia.app.data.models.DailyTask
import com.bellalia.app.data.models.TaskType

object MockTasks {
    /**
     * Held as state, so the UI updates only when the whole list is reassigned, for example with
     * one DailyTask replaced by its copy. All four start not completed, so available; TASK-004
     * already has progress equal to maxProgress (1 of 1). TASK-003 needs 3 completions and the others need 1.
     * expiresAt is an ISO-8601 local date-time string with no zone.
     */
    var dailyTasks by mutableStateOf(
        listOf(
            DailyTask(
                id = "TASK-001",
                title = "Subscribe YouTube Channel",
                description = "Subscribe to our official YouTube channel for daily crypto updates.",
                reward = 50.0,
                type = TaskType.SOCIAL_MEDIA,
                progress = 0,
                maxProgress = 1,
                expiresAt = "2026-12-31T23:59:59"
            ),
            DailyTask(
                id = "TASK-002",
                title = "Follow Facebook Page",
                description = "Follow and like our official Facebook community page.",
                reward = 50.0,
                type = TaskType.SOCIAL_MEDIA,
                progress = 0,
                maxProgress = 1,
                expiresAt = "2026-12-31T23:59:59"
            ),
            DailyTask(
                id = "TASK-003",
                title = "Watch Sponsored Video Ad",
                description = "Watch a 30-second sponsored video ad to earn rewards.",
                reward = 25.0,
                type = TaskType.WATCH_AD,
                progress = 0,
                maxProgress = 3,
                expiresAt = "2026-12-31T23:59:59"
            ),
            DailyTask(
                id = "TASK-004",
                title = "Daily Attendance Check-in",
                description = "Log in to the app to claim your daily check-in reward.",
                reward = 20.0,
                type = TaskType.DAILY_LOGIN,
                progress = 1,
                maxProgress = 1,
                expiresAt = "2026-12-31T23:59:59"
            )
        )
    )
}
