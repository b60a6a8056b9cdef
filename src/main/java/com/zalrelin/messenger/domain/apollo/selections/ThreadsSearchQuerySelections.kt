/*
 * Sets out the response shape of a thread search query. The root threadsSearch field binds
 * entityID, organizationID, query and sortBy to same-named variables. It returns a non-null
 * ThreadConnection whose fields all come from the ThreadConnection fragment's selections. The
 * inner list is declared first so that it is already built when the root list refers to it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadConnectionSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadConnection

/**
 *
 * This is a generated file: do not modify directly.
 */
public object ThreadsSearchQuerySelections {
  /**
   * __typename is selected beside the fragment so the runtime can check it against the fragment's
   * single possible type before applying those selections.
   */
  private val __threadsSearch: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "ThreadConnection",
          listOf("ThreadConnection")
      ).selections(ThreadConnectionSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("threadsSearch", ThreadConnection.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("entityID",
            CompiledVariable("entityID")).build(),
        CompiledArgument.Builder("organizationID",
            CompiledVariable("organizationID")).build(),
        CompiledArgument.Builder("query",
            CompiledVariable("query")).build(),
        CompiledArgument.Builder("sortBy",
            CompiledVariable("sortBy")).build()
      ))
      .selections(__threadsSearch).build()
  )
}
