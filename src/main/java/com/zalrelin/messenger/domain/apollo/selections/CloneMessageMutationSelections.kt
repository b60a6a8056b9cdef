/*
 * Describes the cloneMessage mutation's selection tree. The root field binds input to the
 * operation variable, and the payload selects status fields, a list of alert strings and an
 * optional thread item. The thread item's data is reached through two nested fragments on Message,
 * and only the inner one applies MessageSelections.__root. Lists are declared before the lists
 * that use them since the object initializes its properties top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.MessageSelections
import com.zalrelin.messenger.domain.apollo.type.CloneMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.CloneMessagePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItem
import com.zalrelin.messenger.domain.apollo.type.ThreadItemData

object CloneMessageMutationSelections {
    /**
     * This is the inner level of the Message branch. It repeats __typename and a Message fragment,
     * and only this level brings in the shared MessageSelections fields.
     */
    private val __onMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "Message",
            listOf(
                "Message"
            )
        ).selections(MessageSelections.__root)
            .build()
    )

    /**
     * Fields of data beyond __typename are read only when its concrete type is Message, through
     * __onMessage.
     */
    private val __data: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "Message",
            listOf(
                "Message"
            )
        ).selections(__onMessage)
            .build()
    )

    /**
     * Once threadItem is present, its id and data are both declared non-null.
     */
    private val __threadItem: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("data", ThreadItemData.type.notNull())
            .selections(__data)
            .build()
    )

    /**
     * alerts has type [String!]: the list may be null, but any element present is non-null.
     * threadItem is nullable.
     */
    private val __cloneMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", CloneMessageErrorCode.type)
            .build(),
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("alerts", GraphQLString.type.notNull().list())
            .build(),
        CompiledField.Builder("threadItem", ThreadItem.type)
            .selections(__threadItem)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("cloneMessage", CloneMessagePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(
                    "input",
                    CompiledVariable("input")
                ).build()
            ))
            .selections(__cloneMessage)
            .build()
    )
}
