/*
 * Describes the createThread mutation's selection tree for the Apollo runtime. The root field's
 * input argument comes from the operation variable input. The payload selection reads the error
 * code, the message and the success flag, plus the created thread, whose fields come from
 * ThreadSelections along with __typename and id. Child lists come first because __root embeds them
 * at initialization.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadSelections
import com.zalrelin.messenger.domain.apollo.type.CreateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateThreadPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CreateThreadMutationSelections {
  /**
   * A __typename of "Thread" applies the fragment's fields, and any other value skips them.
   */
  private val __thread: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Thread",
      listOf("Thread")
    ).selections(
      ThreadSelections.__root
    ).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The thread type is written fully qualified so that it does not resolve to java.lang.Thread,
   * which Kotlin on the JVM imports by default.
   */
  private val __createThread: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", CreateThreadErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("thread", com.zalrelin.messenger.domain.apollo.type.Thread.type).selections(__thread).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createThread", CreateThreadPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createThread).build()
  )
}
