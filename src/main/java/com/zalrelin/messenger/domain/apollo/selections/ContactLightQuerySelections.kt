/*
 * Describes the fields requested to fetch one contact by the id and organizationID variables. All
 * contact fields come from the ContactLight fragment selections under a ContactInfo type
 * condition.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactLightSelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object ContactLightQuerySelections {
  private val __contact: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ContactInfo", listOf("ContactInfo")).selections(ContactLightSelections.__root).build(),
  )

  /**
   * Both arguments are bound to operation variables, so one compiled tree serves every contact
   * lookup. The contact field itself is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("contact", ContactInfo.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("id")).build(),
          CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build()
        )).selections(__contact).build()
  )
}
