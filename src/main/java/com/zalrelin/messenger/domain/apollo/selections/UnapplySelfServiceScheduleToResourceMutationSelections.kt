/*
 * Describes the response shape of a mutation that removes a self-service schedule from a resource:
 * one root field fed by the operation's input variable, answered with a nullable errorMessage and
 * a required success flag.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourcePayload

object UnapplySelfServiceScheduleToResourceMutationSelections {
    private val __unapplySelfServiceScheduleToResource: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build()
    )

    /**
     * The argument is CompiledVariable("input"), a reference resolved from the operation's
     * variables rather than a literal, so renaming that variable means changing this string too.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "unapplySelfServiceScheduleToResource",
            type = CompiledNotNullType(ofType = UnapplySelfServiceScheduleToResourcePayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__unapplySelfServiceScheduleToResource).build()
    )
}
