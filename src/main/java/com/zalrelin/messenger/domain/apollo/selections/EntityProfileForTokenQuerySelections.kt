/*
 * Describes a query that fetches an entity profile by token and reads it through the EntityProfile
 * fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityProfileSelections
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object EntityProfileForTokenQuerySelections {
  private val __entityProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityProfile", listOf("EntityProfile")).selections(EntityProfileSelections.__root).build()
  )

  /**
   * The field argument is named token, but its value comes from the operation variable named id,
   * so callers pass the token as id. entityProfile has no notNull(), so the result may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("entityProfile", EntityProfile.type).arguments(listOf(CompiledArgument.Builder("token", CompiledVariable("id")).build())).selections(__entityProfile).build()
  )
}
