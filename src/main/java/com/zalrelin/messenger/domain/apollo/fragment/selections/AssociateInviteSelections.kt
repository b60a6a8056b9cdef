/*
 * Lists the fields Apollo reads from an invite-association result: outcome and error details, the
 * invite's type and email, phone verification settings, an account creation intent, a nested
 * confirmation screen and a list of key/value pairs. Only success and verifyPhoneNumber are
 * non-null. Every other field may be null, so a result can carry just those two flags.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreen
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.domain.apollo.type.InviteValue

/**
 * An immutable holder whose lists are built once, when the object is first accessed.
 */
object AssociateInviteSelections {
    /**
     * Selects __typename and applies ConfirmationScreenSelections.__root only when it equals
     * AssociateInviteConfirmationScreen, the one possible type.
     */
    private val confirmationScreen: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "AssociateInviteConfirmationScreen",
              possibleTypes = listOf("AssociateInviteConfirmationScreen")
          ).selections(ConfirmationScreenSelections.__root)
              .build()
      )
    /**
     * Each list element selects a non-null key string and a non-null value string. For example, an
     * element whose value is null does not fit.
     */
    private val values: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "key",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "value",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * values is declared notNull().list(), so the list itself may be null but its entries may not.
     * Both null and [] fit, while a list holding null does not. confirmationScreen is the only
     * other field with sub-selections.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "errorMessage",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "errorCode",
                type = AssociateInviteErrorCode.type
            ).build(),
            CompiledField.Builder(
                name = "success",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "inviteType",
                type = InviteType.type
            ).build(),
            CompiledField.Builder(
                name = "verifyPhoneNumber",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "inviteEmail",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "phoneNumberVerificationText",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "accountCreationIntent",
                type = AccountCreationIntent.type
            ).build(),
            CompiledField.Builder(
                name = "confirmationScreen",
                type = AssociateInviteConfirmationScreen.type
            ).selections(confirmationScreen).build(),
            CompiledField.Builder(
                name = "values",
                type = InviteValue.type.notNull().list()
            ).selections(values).build()
        )
}
