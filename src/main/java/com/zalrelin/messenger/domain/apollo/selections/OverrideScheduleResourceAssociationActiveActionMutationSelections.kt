/*
 * Describes the compiled response shape of the mutation that overrides the active action of a
 * schedule resource association. It takes the input variable and returns a non-null payload.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionPayload

public object OverrideScheduleResourceAssociationActiveActionMutationSelections {
  /**
   * Unlike the other mutation payloads here, no errorCode is selected. Failure shows only through
   * the nullable errorMessage beside the non-null success flag.
   */
  private val overrideScheduleResourceAssociationActiveAction: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The payload type is marked non-null, so a response lacking this object does not match the
   * shape declared here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("overrideScheduleResourceAssociationActiveAction",
          OverrideScheduleResourceAssociationActiveActionPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )
      ).selections(overrideScheduleResourceAssociationActiveAction)
      .build()
  )
}
