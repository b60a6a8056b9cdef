/*
 * Compiled selections for the message-update fragment. An update carries the non-null
 * `threadItemID` and `sequenceNumber` plus a nullable `threadItem` object. The sub-fields of
 * `threadItem` come from `ThreadItemUpdateSelections.__root` through a fragment that applies when
 * `__typename` is `ThreadItem`.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadItem

object MessageUpdateSelections {
    /**
     * Declared above `__root` because Kotlin initializes object properties in order, and `__root`
     * reads this list.
     */
    private val __threadItem: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment
                .Builder("ThreadItem", listOf("ThreadItem"))
                .selections(ThreadItemUpdateSelections.__root)
                .build(),
        )

    /**
     * Because `threadItem` may be null, an update can carry only the id and sequence number.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder("threadItemID", GraphQLID.type.notNull())
                .build(),
            CompiledField
                .Builder("threadItem", ThreadItem.type)
                .selections(__threadItem)
                .build(),
            CompiledField
                .Builder("sequenceNumber", GraphQLInt.type.notNull())
                .build(),
        )
}
