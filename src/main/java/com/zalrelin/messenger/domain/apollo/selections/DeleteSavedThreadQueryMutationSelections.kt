/*
 * Describes, as Apollo compiled selections, the deleteSavedThreadQuery mutation. It has one root
 * field with an input variable, and its non-null payload exposes success plus two optional error
 * fields.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteSavedThreadQueryMutationSelections {
    /**
     * Unlike the other delete payloads, errorCode here is a plain nullable GraphQLString, not an
     * enum type, so consumers receive it as free text.
     */
    private val __deleteSavedThreadQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", GraphQLString.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The argument value is read from the input variable at execution time, and the payload itself
     * is declared non-null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteSavedThreadQuery", DeleteSavedThreadQueryPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteSavedThreadQuery)
            .build()
    )
}
