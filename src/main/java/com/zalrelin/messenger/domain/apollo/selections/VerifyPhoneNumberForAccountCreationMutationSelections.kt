/*
 * Describes, as an Apollo compiled selection tree, what the verifyPhoneNumberForAccountCreation
 * mutation requests and reads back. It has one root field whose input argument is fed by the input
 * variable, and a payload that selects five scalar fields. __root is the public entry and nests
 * the private field list. That list is declared above __root because Kotlin initializes object
 * properties top to bottom.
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

object VerifyPhoneNumberForAccountCreationMutationSelections {
    /**
     * success and message are declared non-null, while token, errorCode and errorMessage may come
     * back null.
     */
    private val __verifyPhoneNumberForAccountCreation = listOf(
        CompiledField.Builder("token", GraphQLString.type)
    .build(),
      CompiledField.Builder("errorCode", VerifyPhoneNumberErrorCode.type)
    .build(),
      CompiledField.Builder("success", GraphQLBoolean.type.notNull())
    .build(),
      CompiledField.Builder("errorMessage", GraphQLString.type)
    .build(),
      CompiledField.Builder("message", GraphQLString.type.notNull())
    .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("verifyPhoneNumberForAccountCreation", VerifyPhoneNumberPayload.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__verifyPhoneNumberForAccountCreation)
    .build()
    )
}
