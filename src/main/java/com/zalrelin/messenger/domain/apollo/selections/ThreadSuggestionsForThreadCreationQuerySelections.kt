/*
 * Lays out the response shape of a query for the suggestions offered when a thread is being
 * created. The single root field binds six arguments to variables of the same names. It returns
 * whether creating a thread is allowed, post options read through the PostOptions fragment, and a
 * list of titled suggestion sections whose thread edges come through the ThreadEdge fragment. It
 * also returns a flag about suggestions for other from-endpoints. Inner lists are declared before
 * the lists that embed them, so each is already set when needed.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PostOptionsSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadEdgeSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.ThreadSuggestionSection
import com.zalrelin.messenger.domain.apollo.type.ThreadSuggestionsList

/**
 *
 * This is a generated file: do not modify directly.
 */
public object ThreadSuggestionsForThreadCreationQuerySelections {
  /**
   * The __typename lets the runtime match the object against the fragment's one possible type,
   * PostOptions, before applying its selections.
   */
  private val __postOptions: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "PostOptions",
          listOf("PostOptions")
      ).selections(PostOptionsSelections.__root).build()
  )

  private val __threadEdges: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "ThreadEdge",
          listOf("ThreadEdge")
      ).selections(ThreadEdgeSelections.__root).build()
  )

  /**
   * A section's title may be null, but its threadEdges list and every edge in it are non-null.
   */
  private val __suggestions: List<CompiledSelection> = listOf(
      CompiledField.Builder("title", GraphQLString.type).build(), 
      CompiledField.Builder("threadEdges", ThreadEdge.type.notNull().list().notNull()).selections(__threadEdges).build()
  )

  /**
   * All four fields are non-null; suggestions is a non-null list of non-null sections, so having
   * no sections shows up as an empty list.
   */
  private val __threadSuggestionsForThreadCreation: List<CompiledSelection> = listOf(
      CompiledField.Builder("allowCreateThread", GraphQLBoolean.type.notNull()).build(), 
      CompiledField.Builder("postOptions", PostOptions.type.notNull()).selections(__postOptions).build(), 
      CompiledField.Builder("suggestions", ThreadSuggestionSection.type.notNull().list().notNull()).selections(__suggestions).build(), 
      CompiledField.Builder("suggestionsForOtherFromEndpoints", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * suggestionsForOtherFromEndpointsSupported is sent as an argument here, while
   * suggestionsForOtherFromEndpoints is read back among the selections above.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("threadSuggestionsForThreadCreation", ThreadSuggestionsList.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("fromEndpointAddressableValue",
            CompiledVariable("fromEndpointAddressableValue")).build(),
        CompiledArgument.Builder("method",
            CompiledVariable("method")).build(),
        CompiledArgument.Builder("organizationID",
            CompiledVariable("organizationID")).build(),
        CompiledArgument.Builder("suggestionsForOtherFromEndpointsSupported",
            CompiledVariable("suggestionsForOtherFromEndpointsSupported")).build(),
        CompiledArgument.Builder("toEndpointsAddressableValues",
            CompiledVariable("toEndpointsAddressableValues")).build(),
        CompiledArgument.Builder("toNewContactValues",
            CompiledVariable("toNewContactValues")).build()
      ))
      .selections(__threadSuggestionsForThreadCreation).build()
  )
}
