/*
 * Describes the result of the setPresence mutation: __root calls setPresence with the operation's
 * input variable and reads, from its non-null payload, a nullable errorMessage and a non-null
 * success flag. __setPresence is declared first because object properties initialize in order and
 * __root reads it when it is built.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SetPresencePayload

object SetPresenceMutationSelections {
    private val __setPresence: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("setPresence", SetPresencePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__setPresence)
            .build()
    )
}
