/*
 * Plain value holder for the fields used to create a provider account.
 */
package com.zalrelin.messenger.communication.network.requests

/**
 * Only the two verification tokens default to null; the other nullable fields must be passed
 * explicitly, even as null.
 */
data class CreateProviderAccountInput(
    val accountInviteClientID: String?,
    val duration: TokenDurationEnum?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneNumber: String?,
    val longTitle: String?,
    val organizationName: String?,
    val phoneVerificationToken: String? = null,
    val emailVerificationToken: String? = null,
    val shortTitle: String?
)
