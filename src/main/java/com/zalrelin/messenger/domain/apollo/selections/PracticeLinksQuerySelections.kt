/*
 * Describes the practice links query: one organization looked up by id, and, when it is a provider
 * organization, its practice links with fields from the shared PracticeLink fragment. The lists
 * are declared innermost first because the object initializes its properties in order, and __root
 * is the public entry.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PracticeLinkSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.PracticeLink

public object PracticeLinksQuerySelections {
  /**
   * __typename lets each link's runtime type be matched to the PracticeLink fragment before its
   * selections apply.
   */
  private val __practiceLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PracticeLink",
      possibleTypes = listOf("PracticeLink")
    ).selections(
      PracticeLinkSelections.__root
    ).build()
  )

  /**
   * practiceLinks is a non-null list with non-null items, so a provider organization always yields
   * a list, possibly empty.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "practiceLinks",
      type = PracticeLink.type.notNull().list().notNull()
    ).selections(
      __practiceLinks
    ).build()
  )

  /**
   * Organizations whose __typename is not ProviderOrganization produce only __typename and id,
   * with no links.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(
      __onProviderOrganization
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The field argument is named id, but it reads the operation variable organizationID. The
   * query's variables must therefore use that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organization",
      type = Organization.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("id", CompiledVariable("organizationID")).build(),
      )
    ).selections(
      __organization
    ).build()
  )
}
