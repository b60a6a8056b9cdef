/*
 * Describes what a mutation that detaches threads from an entity returns: a required success flag
 * plus a nullable errorMessage and a nullable errorCode of the
 * UnassociateThreadsWithEntityErrorCode type, all under one root field driven by the input
 * variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityPayload

object UnassociateThreadsWithEntityMutationSelections {
    /**
     * All three fields are leaves with no nested selections; only success is non-null, so code
     * reading the result can branch on it and must treat both error fields as possibly absent.
     */
    private val __unassociateThreadsWithEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "errorCode",
            type = UnassociateThreadsWithEntityErrorCode.type
        ).build()
    )

    /**
     * The single argument comes from the operation variable named input; the payload object itself
     * is declared non-null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unassociateThreadsWithEntity",
            type = CompiledNotNullType(ofType = UnassociateThreadsWithEntityPayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__unassociateThreadsWithEntity).build()
    )
}
