/*
 * Gathers a referral code with its total and active counts, overall earnings, a per-tier breakdown
 * and the individual referral records.
 */
package com.bellalia.app.data.models

data class ReferralSummary(
    val referralCode: String,
    val totalReferrals: Int,
    val activeReferrals: Int,
    val totalEarnings: Double,
    val tiers: List<ReferralTier>,
    val referrals: List<Referral>
)
