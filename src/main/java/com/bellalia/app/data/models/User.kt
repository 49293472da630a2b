/*
 * Immutable account profile. Only identity, contact, referral code and join date lack defaults, so
 * a new user starts unverified, with zero totals and tier Bronze.
 */
package com.bellalia.app.data.models

data class User(
    val id: String,
    val fullName: String,
    val email: String,
    val phone: String,
    val username: String,
    val avatarUrl: String? = null,
    val referralCode: String,
    val referredBy: String? = null,
    val kycStatus: KycStatus = KycStatus.UNVERIFIED,
    val kycData: KycData? = null,
    val isEmailVerified: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val joinedDate: String,
    val totalInvested: Double = 0.0,
    val totalEarnings: Double = 0.0,
    val tier: String = "Bronze"
)
