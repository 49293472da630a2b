/*
 * Holds the signed-in user as Compose snapshot state. Every change replaces the whole User with a
 * copy, and that replacement triggers recomposition in readers of currentUser.
 */
package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bellalia.app.data.models.KycData
import com.bellalia.app.data.models.KycStatus
import com.bellalia.app.data.models.User

object MockUser {
    var currentUser by mutableStateOf(
        User(
            id = "USR-2024-001",
            fullName = "Rahim Uddin",
            email = "rahim.uddin@mail.example",
            phone = "+8801700000000",
            username = "rahim_uddin",
            avatarUrl = null,
            referralCode = "INV-RAHIM24",
            referredBy = "INV-KAMAL19",
            kycStatus = KycStatus.VERIFIED,
            kycData = KycData(
                nidNumber = "19942691234567890",
                fullName = "Rahim Uddin",
                dob = "15/06/1994",
                nidFrontUrl = "https://images.unsplash.com/photo-1618005182384-a83a8bd57fbe",
                nidBackUrl = "https://images.unsplash.com/photo-1618005182384-a83a8bd57fbe",
                submittedAt = "2024-06-16"
            ),
            isEmailVerified = true,
            joinedDate = "2024-06-15",
            totalInvested = 125000.0,
            totalEarnings = 18750.0,
            tier = "Silver"
        )
    )

    /**
     * The stored image fields get fixed file names, not anything taken from the caller. The only
     * inputs are the number, name and date of birth.
     */
    fun submitNid(nidNumber: String, fullName: String, dob: String) {
        val newKyc = KycData(
            nidNumber = nidNumber,
            fullName = fullName,
            dob = dob,
            nidFrontUrl = "nid_front_placeholder.jpg",
            nidBackUrl = "nid_back_placeholder.jpg",
            submittedAt = "Just now"
        )
        // Replaces kycData entirely and moves the status to SUBMITTED while copying every other
        // field. submittedAt is set to display text, not to a date in the seed's format.
        currentUser = currentUser.copy(kycStatus = KycStatus.SUBMITTED, kycData = newKyc)
    }

    fun setKycStatus(status: KycStatus) {
        // Changes only the status. Whatever kycData is present stays, so any status can end up
        // paired with previously submitted data.
        currentUser = currentUser.copy(kycStatus = status)
    }
}
