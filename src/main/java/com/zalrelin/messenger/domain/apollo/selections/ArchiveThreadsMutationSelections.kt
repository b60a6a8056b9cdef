/*
 * Describes the response shape of the archiveThreads mutation. It has one non-null payload,
 * requested with the operation's input variable, holding an error code, an error message, a
 * success flag and the affected threads. Each thread is filled from the shared ThreadDetail
 * fragment selections plus its own id.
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
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsErrorCode
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Thread

public object ArchiveThreadsMutationSelections {
  /**
   * Selections for each thread element. __typename lets the Thread fragment apply by type, and id
   * is selected at this level on top of whatever ThreadDetailSelections contributes.
   */
  private val __threads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Thread", listOf("Thread")).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * errorCode and errorMessage may be null, but success may not. threads is a nullable list of
   * non-null Thread, so the whole list can be absent while no single entry can be null.
   */
  private val __archiveThreads: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", ArchiveThreadsErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("threads", Thread.type.notNull().list()).selections(__threads).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("archiveThreads", ArchiveThreadsPayload.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build())).selections(__archiveThreads).build()
  )
}
