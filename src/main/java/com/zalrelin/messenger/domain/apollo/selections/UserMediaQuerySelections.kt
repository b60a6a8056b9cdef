/*
 * Describes the userMedia query: one root field with no arguments, whose objects are read through
 * the UserMedia fragment along with their __typename.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.UserMediaSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UserMedia

/**
 * Selections of the UserMediaQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object UserMediaQuerySelections {
  /**
   * Same shape as the userMedia selection of the update mutation.
   */
  private val __userMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UserMedia", listOf("UserMedia")).selections(UserMediaSelections.__root).build()
  )

  /**
   * Typed [UserMedia!]!: neither the list nor any item in it may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("userMedia", UserMedia.type.notNull().list().notNull())
      .selections(__userMedia)
      .build()
  )
}
