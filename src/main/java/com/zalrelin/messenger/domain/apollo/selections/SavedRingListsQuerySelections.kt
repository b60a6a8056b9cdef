/*
 * Selects the named lists an organization holds, but only when the organization's runtime type is
 * ProviderOrganization. The organization is looked up by the id variable. __typename and id are
 * read for any type, and the ProviderOrganization fragment adds ralriRoLists. Lists are declared
 * innermost first, because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.RalriRoList

/**
 * Selections of the SavedRingListsQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object SavedRingListsQuerySelections {
  /**
   * Every list item has a non-null id, name and __typename.
   */
  private val __ralriRoLists: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Fields applied only under the ProviderOrganization type condition. ralriRoLists is a non-null
   * list of non-null items, so an empty list, not null, is the empty case.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("ralriRoLists", RalriRoList.type.notNull().list().notNull())
      .selections(__ralriRoLists)
      .build()
  )

  /**
   * For any organization that is not a ProviderOrganization, only __typename and id are filled in.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Here the argument and the variable are both called id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("organization", Organization.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
      .selections(__organization)
      .build()
  )
}
