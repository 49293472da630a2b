/*
 * Holds identity-verification submission details; every field defaults to an empty string, so
 * KycData() builds a blank record.
 */
package com.bellalia.app.data.models

data class KycData(
    val nidNumber: String = "",
    val fullName: String = "",
    val dob: String = "",
    val nidFrontUrl: String = "",
    val nidBackUrl: String = "",
    val submittedAt: String = "",
    val rejectionReason: String = ""
)
