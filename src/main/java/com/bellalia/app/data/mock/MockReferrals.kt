/*
 * Fixed referral data that nothing reassigns: six tiers, nine referrals and a summary built from
 * both lists. Every collection is a read-only list held in a val, so all readers see the same
 * figures for the life of the process.
 */
package com.bellalia.app.data.mock

import com.bellalia.app.data.models.Referral
import com.bellalia.app.data.models.ReferralSummary
import com.bellalia.app.data.models.ReferralTier

object MockReferrals {
    /**
     * The summary's totalReferrals of 104 is the sum of the fourth arguments here
     * (18+24+35+15+8+4), and its totalEarnings of 5162.5 is the sum of the fifth
     * (4500+320+180+95+45+22.5).
     */
    val referralTiers = listOf(
        ReferralTier(1, "Tier 1 Direct Deposit", 5.0, 18, 4500.0),
        ReferralTier(2, "Tier 2 Team Deposit", 0.09, 24, 320.0),
        ReferralTier(3, "Tier 3 Team Deposit", 0.06, 35, 180.0),
        ReferralTier(4, "Tier 4 Team Deposit", 0.03, 15, 95.0),
        ReferralTier(5, "Tier 5 Team Deposit", 0.01, 8, 45.0),
        ReferralTier(6, "Tier 6 Team Deposit", 0.009, 4, 22.5)
    )

    /**
     * In every row, the eighth argument equals the seventh times the third argument of the tier
     * named by the fifth argument, divided by 100. For example, 20000 × 0.09 / 100 = 18 for a
     * tier-2 row.
     */
    val referrals = listOf(
        Referral("REF-001", "USR-101", "Kamal Hossain", null, 1, "Today", 30000.0, 1500.0, true),
        Referral("REF-002", "USR-102", "Fatima Akter", null, 1, "Yesterday", 15000.0, 750.0, true),
        Referral("REF-003", "USR-103", "Mohammad Ali", null, 1, "Week", 50000.0, 2500.0, true),
        Referral("REF-004", "USR-104", "Ayesha Siddiqua", null, 2, "Today", 20000.0, 18.0, true),
        Referral("REF-005", "USR-105", "Shahidul Islam", null, 2, "Yesterday", 35000.0, 31.5, true),
        Referral("REF-006", "USR-201", "Nasir Ahmed", null, 3, "Week", 40000.0, 24.0, true),
        Referral("REF-007", "USR-202", "Runa Begum", null, 4, "Month", 25000.0, 7.5, true),
        Referral("REF-008", "USR-301", "Tariq Rahman", null, 5, "Month", 30000.0, 3.0, true),
        Referral("REF-009", "USR-302", "Zakir Khan", null, 6, "Month", 50000.0, 4.5, true)
    )

    /**
     * Must stay below the two lists it reads, since object properties initialize top to bottom.
     * tiers and referrals hold the same list instances as referralTiers and referrals.
     */
    val summary = ReferralSummary(
        referralCode = "INV5EE6A0",
        totalReferrals = 104,
        activeReferrals = 82,
        totalEarnings = 5162.5,
        tiers = referralTiers,
        referrals = referrals
    )
}
