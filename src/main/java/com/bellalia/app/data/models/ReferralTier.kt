/*
 * Describes one referral tier: its label, commission percentage, member count and earnings.
 */
package com.bellalia.app.data.models

data class ReferralTier(
    val tier: Int,
    val label: String,
    val commissionPercentage: Double,
    val memberCount: Int,
    val totalEarnings: Double
)
