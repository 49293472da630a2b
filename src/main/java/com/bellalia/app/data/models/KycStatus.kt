/*
 * Lists the five states an identity verification can take.
 */
package com.bellalia.app.data.models

enum class KycStatus { UNVERIFIED, PENDING, SUBMITTED, VERIFIED, REJECTED }
