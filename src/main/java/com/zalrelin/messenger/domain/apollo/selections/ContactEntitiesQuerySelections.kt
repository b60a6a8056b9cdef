/*
 * Describes, as a tree of Apollo compiled selections, the fields requested when reading an
 * organization's contact entities page by page. The tree starts at __root, the organization field
 * chosen by the organizationID variable. It passes through contactEntities, which takes the after,
 * before, first and last paging variables, and reaches each edge's cursor and entity and the page
 * info. The entity and page info levels take their fields from the EntityDetail and PageInfo
 * fragment selections. Each level is declared before the level that embeds it, because properties
 * of a Kotlin object initialize in textual order and a forward reference would read null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PageInfoSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityConnection
import com.zalrelin.messenger.domain.apollo.type.EntityEdge
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.PageInfo

public object ContactEntitiesQuerySelections {
  /**
   * __typename is selected next to the Entity fragment so the concrete type name is there to check
   * the fragment's type condition, which lists only Entity, before its selections apply.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("cursor", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("entity", Entity.type.notNull()).selections(__entity).build(),
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoSelections.__root).build(),
  )

  /**
   * edges is typed [EntityEdge!]!, so neither the list nor any edge may be null. total is the only
   * nullable field at this level, so the count may be missing while the rest of the page is
   * present.
   */
  private val __contactEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", EntityEdge.type.notNull().list().notNull()).selections(__edges).build(),
    CompiledField.Builder("emptyState", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(),
    CompiledField.Builder("total", GraphQLInt.type).build(),
    CompiledField.Builder("totalText", GraphQLString.type.notNull()).build(),
  )

  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("contactEntities", EntityConnection.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("after", CompiledVariable("after")).build(),
          CompiledArgument.Builder("before", CompiledVariable("before")).build(),
          CompiledArgument.Builder("first", CompiledVariable("first")).build(),
          CompiledArgument.Builder("last", CompiledVariable("last")).build()
        )).selections(__contactEntities).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("organization", Organization.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("organizationID")).build()
        )).selections(__organization).build()
  )
}
