/*
 * Describes what the ManagedCustomFields query reads: one organization chosen by the id variable
 * and, only when it is a ProviderOrganization, its managed custom field list. That list carries a
 * total count, a pagination token and the fields themselves, each read through the
 * ManagedCustomField fragment. Each private list is the nested selection of the one declared after
 * it, so the chain runs from __root's organization down to the single fields.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ManagedCustomFieldSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomField
import com.zalrelin.messenger.domain.apollo.type.ManagedCustomFieldList
import com.zalrelin.messenger.domain.apollo.type.Organization

/**
 * Selections of the ManagedCustomFieldsQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object ManagedCustomFieldsQuerySelections {
  /**
   * The suffix 1 sets this list apart from __managedCustomFields, because the
   * ManagedCustomFieldList field and the list inside it share the name managedCustomFields.
   */
  private val __managedCustomFields1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ManagedCustomField", listOf("ManagedCustomField")).selections(ManagedCustomFieldSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * All three fields are required; the inner list may be empty, but neither it nor its items may
   * be null.
   */
  private val __managedCustomFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("totalAvailable", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("paginationToken", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("managedCustomFields", ManagedCustomField.type.notNull().list().notNull())
      .selections(__managedCustomFields1)
      .build()
  )

  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("managedCustomFields", ManagedCustomFieldList.type.notNull())
      .selections(__managedCustomFields)
      .build()
  )

  /**
   * Organizations of other types yield only __typename and id, since the managed custom fields sit
   * inside the ProviderOrganization fragment.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("organization", Organization.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
      .selections(__organization)
      .build()
  )
}
