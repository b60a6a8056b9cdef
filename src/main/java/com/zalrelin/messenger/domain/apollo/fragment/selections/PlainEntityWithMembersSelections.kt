/*
 * Lists what the PlainEntityWithMembers fragment reads from an Entity: everything PlainEntity
 * selects, through a fragment on Entity, plus id and a required members list.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PlainEntityWithMembers fragment (on Entity), for the normalized cache.
 */
object PlainEntityWithMembersSelections {
  /**
   * Each member yields only id and __typename, with no PlainEntity data; members is a required
   * list whose items are also required, so it may be empty but may not hold nulls.
   */
  private val __members: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder("members", Entity.type.notNull().list().notNull())
      .selections(__members)
      .build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )
}
