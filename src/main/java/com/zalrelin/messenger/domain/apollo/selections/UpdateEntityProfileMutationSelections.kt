/*
 * Builds, as a tree of Apollo compiled selections, the fields requested from the
 * updateEntityProfile mutation. The mutation field takes its input argument from the operation
 * variable named input and returns a non-null payload. The payload's errorCode, errorMessage and
 * success fields come from the private list that is nested under __root.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfilePayload

object UpdateEntityProfileMutationSelections {
    /**
     * Only success is non-null, so errorCode and errorMessage may each come back null.
     */
    private val __updateEntityProfile = listOf<CompiledSelection>(
        CompiledField.Builder("errorCode", UpdateEntityProfileErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updateEntityProfile", UpdateEntityProfilePayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updateEntityProfile)
            .build()
    )
}
