/*
 * Lists the three states a task can be in.
 */
package com.bellalia.app.data.models

enum class TaskStatus {
    AVAILABLE,
    COMPLETED,
    EXPIRED
}
