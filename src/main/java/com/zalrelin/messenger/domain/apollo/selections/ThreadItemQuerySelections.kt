/*
 * Fetches one thread item by the variable "id": the non-null root field threadItem selects
 * __typename plus the ThreadItemSelections fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItem

/**
 *  Selections for ThreadItemQuery.threadItem
 */
object ThreadItemQuerySelections {
    /**
     * The fragment's only possible type is ThreadItem, so its fields apply when __typename is
     * "ThreadItem"; any other typename leaves just __typename.
     */
    private val threadItem: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("ThreadItem", listOf("ThreadItem"))
            .selections(ThreadItemSelections.__root)
            .build()
    )

    /**
     * Declared after threadItem, which it references, because object properties initialise in
     * order.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("threadItem", ThreadItem.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", com.apollographql.apollo3.api.CompiledVariable("id"))
                        .build()
                )
            )
            .selections(threadItem)
            .build()
    )
}
