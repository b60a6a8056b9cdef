/*
 * Describes, as Apollo compiled selections, the deleteScheduledMessage mutation: a root field
 * bound to the input variable, whose non-null payload holds a success flag and optional error
 * details. The payload selection list is defined first, then referenced by the root field.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessagePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteScheduledMessageMutationSelections {
    /**
     * errorCode uses the DeleteScheduledMessageErrorCode type and, like errorMessage, is nullable;
     * success alone is guaranteed.
     */
    private val __deleteScheduledMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", DeleteScheduledMessageErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Kept after __deleteScheduledMessage because object properties initialize in declaration
     * order and the nested list must already exist when this one is built.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteScheduledMessage", DeleteScheduledMessagePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteScheduledMessage)
            .build()
    )
}
