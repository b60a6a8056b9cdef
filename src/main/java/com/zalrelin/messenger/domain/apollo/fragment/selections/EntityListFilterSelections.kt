/*
 * Declares, as a static tree of compiled selections, which fields the EntityListFilter fragment
 * reads: a nullable list of non-null entity IDs, an optional query string, and an optional
 * structured filter whose expressions go through another fragment. Each nested list is declared
 * before the list that references it, because object properties initialize top to bottom and a
 * later one would still be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterExpression
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.StructuredEntityListFilter

object EntityListFilterSelections {
  /**
   * Each expression carries its __typename, and the EntityListFilterExpression fragment's fields
   * apply only when that name is one of the nine listed types; for example, an EntityListTagFilter
   * matches, while for any other type only __typename is selected.
   */
  private val __expressions: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityListFilterExpression", listOf("EntityListCategoryFilter",
        "EntityListTagFilter", "EntityListCustomFieldFilter", "EntityListAgeFilter",
        "EntityListGenderFilter", "EntityListEndpointFilter", "EntityListInviteFilter",
        "EntityListSavedFilter", "ForeignEntityTypeFilter")).selections(EntityListFilterExpressionSelections.__root).build()
  )

  private val __structuredFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder("expressions", EntityListFilterExpression.type.notNull().list().notNull()).selections(__expressions).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("entityIDs", GraphQLID.type.notNull().list()).build(),
    CompiledField.Builder("spqlQueryFilter", GraphQLString.type).build(),
    CompiledField.Builder("structuredFilter", StructuredEntityListFilter.type).selections(__structuredFilter).build()
  )
}
