/*
 * Describes the fields requested to fetch one contact by the id and organizationID variables. It
 * has the same shape as the light contact query, except that the contact's fields come from
 * fragment_contactSelections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.fragment_contactSelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object ContactQuerySelections {
  /**
   * __typename is selected beside the fragment so the ContactInfo type condition can be checked
   * against the actual object type before the fragment's fields apply.
   */
  private val __contact: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ContactInfo", listOf("ContactInfo")).selections(fragment_contactSelections.__root).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("contact", ContactInfo.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("id")).build(),
          CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build()
        )).selections(__contact).build()
  )
}
