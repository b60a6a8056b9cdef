/*
 * Describes, as Apollo compiled selections, the field tree of the cancelSpruceSubscription
 * mutation. The root field takes its input argument from the operation variable named input and
 * selects the three payload fields in the private list. Only success is declared non-null, so
 * errorCode and errorMessage may be absent.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CancelSpruceSubscriptionMutationSelections {
    /**
     * This list sits above __root because Kotlin initializes object properties in textual order.
     * If it were moved below __root, __root would be built with a null child list.
     */
    private val __cancelSpruceSubscription: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", GraphQLString.type)
            .build(),
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("cancelSpruceSubscription", CancelSpruceSubscriptionPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(
                    "input",
                    CompiledVariable("input")
                ).build()
            ))
            .selections(__cancelSpruceSubscription)
            .build()
    )
}
