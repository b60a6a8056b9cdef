/*
 * Input object carrying one required phone number string, with no optional fields.
 */
package com.zalrelin.messenger.domain.apollo.type

data class PhoneNumberInput(
    val phoneNumber: String
)
