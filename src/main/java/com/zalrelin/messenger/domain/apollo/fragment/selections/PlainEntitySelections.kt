/*
 * Lists what the PlainEntity fragment reads from an Entity: id, display name, the boolean flags
 * isGroup and isInternal, __typename and a required avatarObject. The avatar's own fields are not
 * listed here; __avatarObject pulls them in from AvatarSelections.__root through a fragment on
 * Avatar.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PlainEntity fragment (on Entity), for the normalized cache.
 */
object PlainEntitySelections {
  /**
   * The fragment's type condition and its possible types both name only Avatar, with __typename
   * selected beside it so the concrete type can be checked.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("avatarObject", Avatar.type.notNull())
      .selections(__avatarObject)
      .build(),
    CompiledField.Builder("isGroup", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )
}
