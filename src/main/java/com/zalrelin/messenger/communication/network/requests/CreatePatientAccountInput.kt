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
) {
    /**
     * Collects the fields one setter at a time; dob, firstName, lastName, gender, email and
     * password must be set before createCreatePatientAccountInput.
     */
    class CreatePatientAccountInputBuilder {
        private var accountInviteClientID: String? = null
        private var dob: DateInput? = null
        private var duration: TokenDurationEnum? = null
        private var firstName: String? = null
        private var lastName: String? = null
        private var gender: Gender? = null
        private var genderDetail: String? = null
        private var pronouns: String? = null
        private var email: String? = null
        private var emailVerificationToken: String? = null
        private var phoneNumber: String? = null
        private var phoneVerificationToken: String? = null
        private var password: String? = null

        fun setAccountInviteClientID(value: String?) = apply { accountInviteClientID = value }
        fun setDob(value: DateInput) = apply { dob = value }
        fun setDuration(value: TokenDurationEnum?) = apply { duration = value }
        fun setFirstName(value: String) = apply { firstName = value }
        fun setLastName(value: String) = apply { lastName = value }
        fun setGender(value: Gender) = apply { gender = value }
        fun setGenderDetail(value: String?) = apply { genderDetail = value }
        fun setPronouns(value: String?) = apply { pronouns = value }
        fun setEmail(value: String) = apply { email = value }
        fun setEmailVerificationToken(value: String?) = apply { emailVerificationToken = value }
        fun setPhoneNumber(value: String?) = apply { phoneNumber = value }
        fun setPhoneVerificationToken(value: String?) = apply { phoneVerificationToken = value }
        fun setPassword(value: String) = apply { password = value }

        fun createCreatePatientAccountInput() = CreatePatientAccountInput(
            accountInviteClientID = accountInviteClientID,
            dob = requireNotNull(dob) { "dob" },
            duration = duration,
            firstName = requireNotNull(firstName) { "firstName" },
            lastName = requireNotNull(lastName) { "lastName" },
            gender = requireNotNull(gender) { "gender" },
            genderDetail = genderDetail,
            pronouns = pronouns,
            email = requireNotNull(email) { "email" },
            emailVerificationToken = emailVerificationToken,
            phoneNumber = phoneNumber,
            phoneVerificationToken = phoneVerificationToken,
            password = requireNotNull(password) { "password" }
        )
    }
}
