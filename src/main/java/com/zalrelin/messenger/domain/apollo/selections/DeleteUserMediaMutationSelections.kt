/*
 * Describes, as Apollo compiled selections, the deleteUserMedia mutation. It has one root field
 * with an input variable and a non-null payload holding success and an optional errorMessage.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteUserMediaMutationSelections {
    /**
     * Like the user group payload, this selects no error code; errorMessage is the only failure
     * detail and may be null.
     */
    private val __deleteUserMedia: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The input value is resolved from operation variables at execution; the nested list above
     * must already be initialized.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteUserMedia", DeleteUserMediaPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteUserMedia)
            .build()
    )
}
