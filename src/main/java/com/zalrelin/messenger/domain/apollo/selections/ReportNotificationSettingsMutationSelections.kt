/*
 * Describes the response of the reportNotificationSettings mutation. Its single input variable
 * carries the arguments, and the payload returns only a required success flag and an optional
 * error message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsPayload

public object ReportNotificationSettingsMutationSelections {
  /**
   * This payload selects no errorCode. A failure can be reported only through success and the
   * nullable errorMessage.
   */
  private val __reportNotificationSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build()
  )

  /**
   * The mutation takes one argument, input, bound to the operation's input variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reportNotificationSettings",
      type = CompiledNotNullType(ReportNotificationSettingsPayload.type)
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build()
      ))
      .selections(__reportNotificationSettings)
      .build()
  )
}
