/*
 * Holds one invite-association result: status and error fields, invite details, an optional
 * confirmation screen that pairs a type name with a nested ConfirmationScreen fragment, and an
 * optional list of string key/value pairs.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.InviteType

data class AssociateInvite(
    val errorMessage: String?,
    val errorCode: AssociateInviteErrorCode?,
    val success: Boolean,
    val inviteType: InviteType?,
    val verifyPhoneNumber: Boolean,
    val inviteEmail: String?,
    val phoneNumberVerificationText: String?,
    val accountCreationIntent: AccountCreationIntent?,
    val confirmationScreen: ConfirmationScreen?,
    val values: List<Value>?,
) : Fragment.Data {
    /**
     * Keeps the __typename read from the response next to the nested fragment, because both are
     * taken from one JSON object.
     */
    data class ConfirmationScreen(
        val __typename: String,
        val confirmationScreen: com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen,
    )

    data class Value(
        val key: String,
        val value: String,
    )
}
