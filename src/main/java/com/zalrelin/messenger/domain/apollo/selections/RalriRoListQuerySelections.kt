package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.RalriRoListSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RalriRoList

/**
 * Selection tree for fetching one ring list by id through the shared RalriRoList fragment.
 */
public object RalriRoListQuerySelections {
  /**
   * __typename is needed because the fragment is matched on runtime type; here it applies only to
   * RalriRoList.
   */
  private val ralriRoList: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("RalriRoList",
          listOf("RalriRoList"))
          .selections(RalriRoListSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The result is non-null, so a missing list must come back as a GraphQL error, not null; the id
   * argument is bound to the operation variable id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ralriRoList", RalriRoList.type.notNull())
          .arguments(listOf(
          CompiledArgument.Builder("id", CompiledVariable("id")).build()
        )
      ).selections(ralriRoList)
        .build()
  )
}
