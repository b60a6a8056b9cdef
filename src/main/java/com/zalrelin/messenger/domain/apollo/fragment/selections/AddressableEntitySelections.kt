/*
 * Lists the fields Apollo reads for an entity within a thread: a thread-membership flag and a
 * nested entity with its ID, display name, initials and avatar. The selections nest three deep,
 * from __root through entity to avatarObject. At the deepest level the avatar fields come from
 * AvatarSelections.__root.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object AddressableEntitySelections {
    /**
     * Applies AvatarSelections.__root only when __typename is Avatar. avatarObject is declared
     * non-null, so an avatar value is expected whenever entity is read.
     */
    private val avatarObject: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "Avatar",
              possibleTypes = listOf("Avatar")
          ).selections(AvatarSelections.__root)
              .build()
      )
    /**
     * Reads __typename alongside the entity's fields so the concrete type is known. It is declared
     * before __root so that it is already set when __root captures it.
     */
    private val entity: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "id",
              type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "displayName",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "initials",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "avatarObject",
              type = Avatar.type.notNull()
          ).selections(avatarObject).build(),
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Both fields are non-null, so every result carries the membership flag and the entity.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "isMemberOfThread",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "entity",
                type = Entity.type.notNull()
            ).selections(entity).build()
        )
}
