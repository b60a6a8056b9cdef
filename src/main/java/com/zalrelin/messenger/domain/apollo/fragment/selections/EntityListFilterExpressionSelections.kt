/*
 * Describes a filter expression whose concrete type is one of seven entity list filters, chosen by
 * __typename. __root always asks for __typename and then lists one inline fragment per filter
 * type. Each fragment names a single, distinct possible type, so at most one fragment's fields
 * apply to any given object. Every fragment reads a required match value plus a required list of
 * that filter's criteria. Only the age filter's criteria are objects, which need their own
 * sub-list.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.zalrelin.messenger.domain.apollo.type.EntityListSavedFilterSavedState
import com.zalrelin.messenger.domain.apollo.type.FilterAge
import com.zalrelin.messenger.domain.apollo.type.FilterComparison
import com.zalrelin.messenger.domain.apollo.type.FilterListMatch
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object EntityListFilterExpressionSelections {
  /**
   * Picked when __typename is EntityListCategoryFilter. categories is a non-null list of non-null
   * enums, so an empty list is valid but a null entry is not.
   */
  private val __onEntityListCategoryFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = EntityCategory.type.notNull().list().notNull()
    ).build()
  )

  private val __onEntityListEndpointFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endpointStates",
      type =
          EntityListEndpointFilterEndpointState.type.notNull().list().notNull()
    ).build()
  )

  private val __onEntityListInviteFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inviteStates",
      type = EntityListInviteFilterInviteState.type.notNull().list().notNull()
    ).build()
  )

  private val __onEntityListGenderFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "genders",
      type = Gender.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Used only by the age filter fragment below, which must come after it in the object because its
   * initializer reads this list. Each age criterion pairs a required integer with a required
   * comparison enum.
   */
  private val __ages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comparison",
      type = FilterComparison.type.notNull()
    ).build()
  )

  /**
   * The only filter whose list holds objects rather than scalars or enums, so it alone needs a
   * nested selection. For example, __typename EntityListAgeFilter reads match and then, for each
   * entry in ages, its age and comparison.
   */
  private val __onEntityListAgeFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ages",
      type = FilterAge.type.notNull().list().notNull()
    ).selections(__ages).build()
  )

  /**
   * Here tags are plain strings, like the tags of a duplicate entity, rather than an enum.
   */
  private val __onEntityListTagFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  private val __onEntityListSavedFilter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "match",
      type = FilterListMatch.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "savedStates",
      type = EntityListSavedFilterSavedState.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Worked case: an object with __typename EntityListSavedFilter matches only the last fragment,
   * so match and savedStates are read and the other six fragments are skipped. A type name not
   * listed here leaves only __typename. The field match appears in every fragment with the same
   * type, which keeps the fragments from conflicting.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListCategoryFilter",
      possibleTypes = listOf("EntityListCategoryFilter", )
    ).selections(__onEntityListCategoryFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListEndpointFilter",
      possibleTypes = listOf("EntityListEndpointFilter", )
    ).selections(__onEntityListEndpointFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListInviteFilter",
      possibleTypes = listOf("EntityListInviteFilter", )
    ).selections(__onEntityListInviteFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListGenderFilter",
      possibleTypes = listOf("EntityListGenderFilter", )
    ).selections(__onEntityListGenderFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListAgeFilter",
      possibleTypes = listOf("EntityListAgeFilter", )
    ).selections(__onEntityListAgeFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListTagFilter",
      possibleTypes = listOf("EntityListTagFilter", )
    ).selections(__onEntityListTagFilter).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityListSavedFilter",
      possibleTypes = listOf("EntityListSavedFilter", )
    ).selections(__onEntityListSavedFilter).build()
  )
}
