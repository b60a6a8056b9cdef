/*
 * Describes, as Apollo compiled selections, the deleteThread mutation. It has one root field
 * taking the input variable and a non-null payload of success, errorCode and errorMessage.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteThreadMutationSelections {
    /**
     * Both error fields are nullable; errorCode is typed as DeleteThreadErrorCode, while success
     * is non-null.
     */
    private val __deleteThread: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", DeleteThreadErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Binds the input argument to the variable of the same name and attaches the payload list
     * declared above, which must initialize first.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteThread", DeleteThreadPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteThread)
            .build()
    )
}
