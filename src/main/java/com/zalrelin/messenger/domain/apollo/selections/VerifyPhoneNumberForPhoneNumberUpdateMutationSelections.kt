/*
 * Holds the Apollo compiled selection tree for the verifyPhoneNumberForPhoneNumberUpdate mutation.
 * __root names the mutation field, binds its input argument to the input variable and nests the
 * private payload list beneath it. The payload type and its five fields match those of the
 * account-creation selections; only the order of the fields differs.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberPayload

object VerifyPhoneNumberForPhoneNumberUpdateMutationSelections {
    /**
     * Only success and message are non-null. errorCode, errorMessage and token may be null, so the
     * schema type alone does not promise a token when success is true.
     */
    private val __verifyPhoneNumberForPhoneNumberUpdate = listOf(
        CompiledField.Builder("errorCode", VerifyPhoneNumberErrorCode.type)
    .build(),
      CompiledField.Builder("errorMessage", GraphQLString.type)
    .build(),
      CompiledField.Builder("success", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("message", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("token", GraphQLString.type)
    .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("verifyPhoneNumberForPhoneNumberUpdate", VerifyPhoneNumberPayload.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__verifyPhoneNumberForPhoneNumberUpdate)
    .build()
    )
}
