/*
 * Describes a search query that returns matched entities. Each match carries its entity, read
 * through the contact fragment, plus title and subtitle markup.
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
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.MatchedEntity

object EntitiesSearchQuerySelections {
  /**
   * id is selected directly beside the Entity fragment, so it is in the response whatever the
   * fragment selects.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(ContactEntitySelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * titleMarkup and subtitleMarkup are built without selections(), so they are read as leaf values
   * and not as objects with subfields.
   */
  private val __entitiesSearch: List<CompiledSelection> = listOf(
    CompiledField.Builder("entity", Entity.type.notNull()).selections(__entity).build(),
    CompiledField.Builder("titleMarkup", Markup.type.notNull()).build(),
    CompiledField.Builder("subtitleMarkup", Markup.type.notNull()).build()
  )

  /**
   * Each of the four arguments takes its value from the variable of the same name: categories,
   * organizationID, query and searchFields. The result is a non-null list of non-null matches, so
   * a search with no hits arrives as an empty list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("entitiesSearch", MatchedEntity.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("categories", CompiledVariable("categories")).build(), CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build(), CompiledArgument.Builder("query", CompiledVariable("query")).build(), CompiledArgument.Builder("searchFields", CompiledVariable("searchFields")).build())).selections(__entitiesSearch).build()
  )
}
