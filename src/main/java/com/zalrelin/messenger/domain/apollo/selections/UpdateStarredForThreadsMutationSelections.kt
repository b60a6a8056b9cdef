/*
 * Describes the response shape of the updateStarredForThreads mutation. The root field passes the
 * input variable and selects a payload with an optional error code and message, a required success
 * flag and a list of threads. Each thread selects __typename and id directly, and its detail
 * fields come from ThreadDetailSelections.__root through a fragment that applies when __typename
 * is Thread.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadDetailSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsPayload

public object UpdateStarredForThreadsMutationSelections {
  /**
   * id is selected outside the fragment as well, so it is requested for every element even when
   * the fragment's type condition does not match.
   */
  private val threads: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Thread",
      possibleTypes = listOf("Thread")
    ).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
  )

  /**
   * threads is notNull().list(): the list may be null, but no element in it may be. An empty list
   * also fits.
   */
  private val updateStarredForThreads: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "threads",
      type = Thread.type.notNull().list()
    ).selections(threads).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateStarredForThreads",
      type = UpdateStarredForThreadsPayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(name = "input", value = CompiledVariable("input")).build()
    )).selections(updateStarredForThreads).build(),
  )
}
