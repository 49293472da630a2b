/*
 * Immutable value pairing a level name with its invite count and percentage.
 */
package com.bellalia.app.data.mock

data class MotherAccountLevel(
    val invitesRequired: Int,
    val levelName: String,
    val extraPercentage: Double
)
