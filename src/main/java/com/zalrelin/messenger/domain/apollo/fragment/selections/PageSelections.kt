/*
 * Selects a page's id and resolution state: the non-null resolved flag plus the optional
 * resolvedBy entity and resolvedAt timestamp. resolvedBy expands through the shared
 * EntityDetailSelections.__root fragment under an Entity type condition, with __typename and id
 * requested beside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object PageSelections {
    private val __resolvedBy: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Entity",
            listOf("Entity")
        ).selections(
            EntityDetailSelections.__root
        ).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * resolvedBy and resolvedAt are nullable, so an unresolved page can come back with both null.
     * When resolvedBy is null, its nested selections are not read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("resolved", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("resolvedBy", Entity.type).selections(__resolvedBy).build(),
        CompiledField.Builder("resolvedAt", Timestamp.type).build()
    )
}
