/*
 * Reads the current user's saved thread queries by selecting me and applying the Me fragment whose
 * selections live in SavedThreadQueriesSelections. The root holds one field, and __me holds only
 * __typename plus that fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SavedThreadQueriesSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me

/**
 * Selections of the SavedThreadQueriesQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object SavedThreadQueriesQuerySelections {
  /**
   * __typename is needed for the Me type condition to match, and every other field comes from the
   * shared fragment.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Me", listOf("Me")).selections(SavedThreadQueriesSelections.__root).build()
  )

  /**
   * The alias equals the field name, so the response key stays me.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull())
      .alias("me")
      .selections(__me)
      .build()
  )
}
