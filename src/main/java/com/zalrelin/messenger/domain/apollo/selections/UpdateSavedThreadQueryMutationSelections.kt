/*
 * Describes the response shape of the updateSavedThreadQuery mutation. The root field passes the
 * input variable and selects a payload holding an optional savedThreadQuery object, an optional
 * error code and message, and a required success flag. The savedThreadQuery list holds plain
 * fields with no fragment, so all five of its entries, including __typename, are selected
 * directly.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryPayload

public object UpdateSavedThreadQueryMutationSelections {
  /**
   * All five fields are non-null, so a returned savedThreadQuery must carry id, title and both
   * notification flags. __typename sits last here because no type guard in this list depends on
   * it.
   */
  private val savedThreadQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "notificationsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowUpdateNotificationsEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * savedThreadQuery, errorCode and errorMessage may each be null; only success is required.
   */
  private val updateSavedThreadQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "savedThreadQuery",
      type = SavedThreadQuery.type
    ).selections(savedThreadQuery).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = UpdateSavedThreadQueryErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * The input argument reads its value from the operation variable input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSavedThreadQuery",
      type = UpdateSavedThreadQueryPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateSavedThreadQuery).build(),
  )
}
