/*
 * Describes the createVideoCall mutation's selection tree for the Apollo runtime. The root field
 * is named createVideoCall but is typed CreateCallPayload, and its error code type is
 * CreateCallErrorCode. The payload selection reads the new call through the CallSelections
 * fragment, the error fields and the success flag. It also reads a thread, for which only id and
 * __typename are requested.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.CallSelections
import com.zalrelin.messenger.domain.apollo.type.Call
import com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateCallPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CreateVideoCallMutationSelections {
  /**
   * A __typename of "Call" is the only value that applies the fragment's fields.
   */
  private val __call: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Call",
      listOf("Call")
    ).selections(
      CallSelections.__root
    ).build()
  )

  /**
   * Only the thread's identifying fields are read, both notNull and with no fragment.
   */
  private val __thread: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  private val __createVideoCall: List<CompiledSelection> = listOf(
    CompiledField.Builder("call", Call.type).selections(__call).build(),
    CompiledField.Builder("errorCode", CreateCallErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("thread", com.zalrelin.messenger.domain.apollo.type.Thread.type).selections(__thread).build()
  )

  /**
   * The input argument is bound to the operation variable input, so renaming either side breaks
   * the link between them.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("createVideoCall", CreateCallPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder(
          "input",
          CompiledVariable("input")
        ).build()
      )).selections(__createVideoCall).build()
  )
}
