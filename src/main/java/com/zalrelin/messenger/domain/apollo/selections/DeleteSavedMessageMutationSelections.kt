/*
 * Describes, as Apollo compiled selections, the deleteSavedMessage mutation: one root field that
 * takes an input variable and returns a non-null payload with success, an error code and an error
 * message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessagePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteSavedMessageMutationSelections {
    /**
     * success is the only non-null field here; errorCode, typed as DeleteSavedMessageErrorCode,
     * and errorMessage may both come back null.
     */
    private val __deleteSavedMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("errorCode", DeleteSavedMessageErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build()
    )

    /**
     * Must stay below __deleteSavedMessage, because object properties initialize from top to
     * bottom; declared first, __root would pass null into selections.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteSavedMessage", DeleteSavedMessagePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteSavedMessage)
            .build()
    )
}
