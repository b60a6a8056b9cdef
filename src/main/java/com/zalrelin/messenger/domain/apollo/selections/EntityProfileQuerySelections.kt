/*
 * Describes a query that loads an entity by the id variable and reads its optional profile through
 * the EntityProfile fragment. __entityProfile must stay above __entity, and __entity above __root,
 * because object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityProfileSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object EntityProfileQuerySelections {
  private val __entityProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityProfile", listOf("EntityProfile")).selections(EntityProfileSelections.__root).build()
  )

  /**
   * entityProfile is nullable, so an entity can come back without a profile. The entity's own id
   * and __typename are read beside the profile.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("entityProfile", EntityProfile.type).selections(__entityProfile).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * entity is non-null, and its id argument is filled from the id variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("entity", Entity.type.notNull()).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__entity).build()
  )
}
