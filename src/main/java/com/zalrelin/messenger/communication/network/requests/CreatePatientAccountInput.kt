package com.zalrelin.messenger.communication.network.requests

import com.zalrelin.messenger.domain.apollo.type.DateInput

/**
 * Input for creating a new patient account.
 *
 * @param accountInviteClientID The client ID of the account invite to redeem.
 * @param duration The duration of the token.
 * @param firstName The first name of the patient.
 * @param lastName The last name of the patient.
 * @param gender The gender of the patient.
 * @param genderDetail The detailed gender of the patient.
 * @param pronouns The pronouns of the patient.
 * @param email The email of the patient.
 * @param emailVerificationToken The verification token of the email.
 * @param phoneNumber The phone number of the patient.
 * @param phoneVerificationToken The verification token of the phone number.
 * @param password The password of the patient.
 */
data class CreatePatientAccountInput(
    val accountInviteClientID: String? = null,
    val dob: DateInput,
    val duration: TokenDurationEnum? = null,
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val genderDetail: String? = null,
    val pronouns: String? = null,
    val email: String,
    val emailVerificationToken: String? = null,
    val phoneNumber: String? = null,
    val phoneVerificationToken: String? = null,
    val password: String
)
