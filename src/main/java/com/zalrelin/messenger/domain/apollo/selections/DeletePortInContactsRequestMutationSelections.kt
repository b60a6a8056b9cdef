/*
 * Describes, as Apollo compiled selections, the single mutation field deletePortInContactsRequest.
 * It shows the field's input argument and the two payload fields read back from it. The payload
 * list is built first and handed to the root field.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeletePortInContactsRequestMutationSelections {
    /**
     * Only success is non-null; errorMessage is nullable and may be absent from a response.
     */
    private val __deletePortInContactsRequest: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The input argument is bound to the operation variable named input, so its value comes from
     * the variables supplied at execution, not from a literal here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deletePortInContactsRequest", DeletePortInContactsRequestPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deletePortInContactsRequest)
            .build()
    )
}
