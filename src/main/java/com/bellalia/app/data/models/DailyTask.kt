/*
 * Immutable daily task; when not given, a task starts incomplete at progress 0 of 1.
 */
package com.bellalia.app.data.models

data class DailyTask(
    val id: String,
    val title: String,
    val description: String,
    val reward: Double,
    val type: TaskType,
    val isCompleted: Boolean = false,
    val progress: Int = 0,
    val maxProgress: Int = 1,
    val expiresAt: String
) {
    /**
     * Depends only on isCompleted, so a task at 1 of 1 stays AVAILABLE until isCompleted is set.
     */
    val status: TaskStatus
        get() = if (isCompleted) TaskStatus.COMPLETED else TaskStatus.AVAILABLE
}
