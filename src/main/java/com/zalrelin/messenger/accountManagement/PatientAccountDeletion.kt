package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Route for the patient account deletion flow. */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.Route.PatientAccountDeletion")
data class PatientAccountDeletion(
    val passwordVerificationToken: String,
    val twoFactorVerificationToken: String?,
)
