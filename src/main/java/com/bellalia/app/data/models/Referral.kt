/*
 * Holds one referred user's record: their tier, amount invested and the commission earned from
 * them; the avatar is optional (null by default) and the record counts as active unless stated
 * otherwise.
 */
package com.bellalia.app.data.models

data class Referral(
    val id: String,
    val userId: String,
    val userName: String,
    val userAvatar: String? = null,
    val tier: Int,
    val joinedDate: String,
    val totalInvested: Double,
    val commissionEarned: Double,
    val isActive: Boolean = true
)
