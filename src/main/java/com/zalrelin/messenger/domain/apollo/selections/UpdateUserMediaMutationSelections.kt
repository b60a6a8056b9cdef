/*
 * Describes, as nested field selections, what the updateUserMedia mutation reads back: a success
 * flag, an optional error message and the updated media, read through the UserMedia fragment. The
 * inner lists are built first and __root nests them, taking its argument from the operation's
 * "input" variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.UserMediaSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaPayload
import com.zalrelin.messenger.domain.apollo.type.UserMedia

/**
 * Selections of the UpdateUserMediaMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object UpdateUserMediaMutationSelections {
  /**
   * __typename is selected next to the UserMedia fragment so the fragment's type condition can be
   * matched against the returned object; the fragment's own fields come from
   * UserMediaSelections.__root.
   */
  private val __userMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UserMedia", listOf("UserMedia")).selections(UserMediaSelections.__root).build()
  )

  /**
   * userMedia and errorMessage may come back null; only success is marked notNull.
   */
  private val __updateUserMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("userMedia", UserMedia.type)
      .selections(__userMedia)
      .build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Declared last because an object's properties initialize in source order; placed above the
   * lists it nests, __root would read them while they are still null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("updateUserMedia", UpdateUserMediaPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__updateUserMedia)
      .build()
  )
}
