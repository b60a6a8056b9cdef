/*
 * Describes the portInContacts mutation's reply: one non-null payload whose result is read from
 * success, errorMessage and portInContactsFormURL. The payload's child list is declared first so
 * it exists before __root references it during object initialization.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PortInContactsPayload

public object PortInContactsMutationSelections {
  /**
   * Only success is non-null. errorMessage and portInContactsFormURL may each be null, so callers
   * must handle both being absent.
   */
  private val __portInContacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "portInContactsFormURL",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The single argument input takes the operation variable input unchanged.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "portInContacts",
      type = PortInContactsPayload.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      )
    ).selections(
      __portInContacts
    ).build()
  )
}
