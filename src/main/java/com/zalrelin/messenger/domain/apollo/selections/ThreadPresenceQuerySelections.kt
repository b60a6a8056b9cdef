/*
 * Builds the response shape of a query that reads one thread's presence, as a tree of Apollo
 * compiled fields. The thread field selects the thread's typename, its id and a non-null presence
 * object. The presence object in turn selects its typename and a nullable presenceDescription. The
 * private lists are declared innermost first, because Kotlin runs object initializers in order and
 * an earlier list must be set before a later one embeds it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Presence
import com.zalrelin.messenger.domain.apollo.type.Thread

/**
 *
 * This is a generated file: do not modify directly.
 */
public object ThreadPresenceQuerySelections {
  private val __presence: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledField.Builder("presenceDescription", GraphQLString.type).build()
  )

  private val __thread: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(), 
      CompiledField.Builder("presence", Presence.type.notNull()).selections(__presence).build()
  )

  /**
   * The thread's id argument is not a literal; it is read from the threadID variable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("thread", Thread.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("id",
            CompiledVariable("threadID")).build()
      ))
      .selections(__thread).build()
  )
}
