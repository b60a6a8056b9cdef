/*
 * Describes the checkVerificationCode mutation's selection tree. The root field takes input from
 * the operation variable of that name and selects a payload with status fields, the verified
 * entity's email and names, an invite type and an optional confirmation screen. The confirmation
 * screen branches through a fragment whose selections come from ConfirmationScreenSelections.
 * Child lists sit above the lists that use them because object properties initialize top to
 * bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ConfirmationScreenSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreen
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeErrorCode
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.domain.apollo.type.VerifiedEntityInfo

object CheckVerificationCodeMutationSelections {
    /**
     * Only email is non-null here, so firstName and lastName may be null even when
     * verifiedEntityInfo itself is present.
     */
    private val __verifiedEntityInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder("email", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("firstName", GraphQLString.type)
            .build(),
        CompiledField.Builder("lastName", GraphQLString.type)
            .build()
    )

    /**
     * The fragment applies only when __typename is AssociateInviteConfirmationScreen, the single
     * possible type listed. __typename must stay in this list for the runtime to make that check.
     */
    private val __confirmationScreen: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "AssociateInviteConfirmationScreen",
            listOf(
                "AssociateInviteConfirmationScreen"
            )
        ).selections(ConfirmationScreenSelections.__root)
            .build()
    )

    /**
     * Of the six payload fields, only success is non-null. verifiedEntityInfo and
     * confirmationScreen are objects with their own sub-selections, while errorCode, errorMessage
     * and inviteType are leaf values.
     */
    private val __checkVerificationCode: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", CheckVerificationCodeErrorCode.type)
            .build(),
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("verifiedEntityInfo", VerifiedEntityInfo.type)
            .selections(__verifiedEntityInfo)
            .build(),
        CompiledField.Builder("inviteType", InviteType.type)
            .build(),
        CompiledField.Builder("confirmationScreen", AssociateInviteConfirmationScreen.type)
            .selections(__confirmationScreen)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("checkVerificationCode", CheckVerificationCodePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(
                    "input",
                    CompiledVariable("input")
                ).build()
            ))
            .selections(__checkVerificationCode)
            .build()
    )
}
