/*
 * Describes the response shape of a query that calls filterEntities with two operation variables,
 * filter and paginationToken. It reads back the matched entities together with paging and count
 * fields. For each match it reads title and subtitle markup and the entity itself. The lists are
 * built bottom up, ending in __root, the only public list.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactEntitySelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityListFilter
import com.zalrelin.messenger.domain.apollo.type.FilteredEntityList
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.MatchedEntity
import com.zalrelin.messenger.domain.apollo.type.TotalAvailableRelation

object FilterEntitiesQuerySelections {
    /**
     * Every entity carries __typename and id. ContactEntitySelections.__root is applied only when
     * the typename matches the Entity condition.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("Entity", listOf("Entity"))
        .selections(ContactEntitySelections.__root)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    /**
     * titleMarkup and subtitleMarkup are leaf values of type Markup, so they take no nested
     * selections.
     */
    private val __entities: List<CompiledSelection> = listOf(
        CompiledField.Builder("titleMarkup", Markup.type.notNull())
        .build(), 
        CompiledField.Builder("subtitleMarkup", Markup.type.notNull())
        .build(), 
        CompiledField.Builder("entity", Entity.type.notNull())
        .selections(__entity)
        .build()
    )

    private val __filter: List<CompiledSelection> = listOf(
        CompiledField.Builder("spqlQueryFilter", GraphQLString.type)
        .build()
    )

    /**
     * entities is [MatchedEntity!]!, so an empty match set comes back as an empty list, never as
     * null. paginationToken, totalAvailable and totalAvailableRelation are all declared non-null
     * as well.
     */
    private val __filterEntities: List<CompiledSelection> = listOf(
        CompiledField.Builder("entities", MatchedEntity.type.notNull().list().notNull())
        .selections(__entities)
        .build(), 
        CompiledField.Builder("filter", EntityListFilter.type.notNull())
        .selections(__filter)
        .build(), 
        CompiledField.Builder("paginationToken", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("totalAvailable", GraphQLInt.type.notNull())
        .build(), 
        CompiledField.Builder("totalAvailableRelation", TotalAvailableRelation.type.notNull())
        .build()
    )

    /**
     * Both arguments are bound to operation variables by name, so renaming a variable in the
     * operation needs the same change here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("filterEntities", FilteredEntityList.type.notNull())
        .arguments(listOf(
            CompiledArgument.Builder("filter", CompiledVariable("filter"))
            .build(), 
            CompiledArgument.Builder("paginationToken", CompiledVariable("paginationToken"))
            .build()
        ))
        .selections(__filterEntities)
        .build()
    )
}
