/*
 * Describes a single-field query whose root, normeMexGroup, takes one argument bound to the id
 * variable and expands into the shared group fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.NormeMexGroupSelections
import com.zalrelin.messenger.domain.apollo.type.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Fetches one auto-responder group by the id variable. The result is non-null, and its fields all
 * come from NormeMexGroupSelections.
 */
public object NormeMexGroupQuerySelections {
  /**
   * This is the same group element shape as in AutoRespondersQuerySelections, so both queries get
   * their group fields from one fragment. A change to NormeMexGroupSelections changes both.
   */
  private val __normeMexGroup: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NormeMexGroup", listOf("NormeMexGroup")).selections(NormeMexGroupSelections.__root).build()
  )

  /**
   * Both the argument and the variable are named id, so the operation's variables must include an
   * entry under exactly that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("normeMexGroup", NormeMexGroup.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("id")
          ).build())).selections(__normeMexGroup).build()
  )
}
