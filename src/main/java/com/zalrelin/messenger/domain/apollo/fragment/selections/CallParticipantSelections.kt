/*
 * Lists the fields read for one call participant, including the entity behind it and that entity's
 * avatar. Data flows down three levels: __root selects the participant's own fields, its entity
 * field applies __entity, and __entity's avatarObject field applies __avatarObject. The nested
 * lists are declared before the properties that use them, because Kotlin initializes object
 * properties in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.CallState
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.NetworkType

object CallParticipantSelections {
  /**
   * A narrower avatar selection than AvatarSelections: only imageURL, initials and isSecure, with
   * no __typename. The color fields and the image object are therefore not read for call
   * participants.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "imageURL",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "initials",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "isSecure",
            type = CompiledNotNullType(GraphQLBoolean.type)
          ).build()
    )

  /**
   * Entity fields are listed directly rather than through an Entity fragment. Each name part may
   * be null, but displayName and avatarObject are required, so displayName is the one name that is
   * always available.
   */
  private val __entity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLID.type)
          ).build(),
      CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "middleInitial",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "groupName",
            type = GraphQLString.type
          ).build(),
      CompiledField.Builder(
            name = "displayName",
            type = CompiledNotNullType(GraphQLString.type)
          ).build(),
      CompiledField.Builder(
            name = "avatarObject",
            type = CompiledNotNullType(Avatar.type)
          ).selections(__avatarObject).build(),
      CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(GraphQLString.type)
          ).build()
    )

  /**
   * failureReason is the only nullable field here. entity is required, so each participant carries
   * its entity along with the nested avatar.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "state",
          type = CompiledNotNullType(CallState.type)
        ).build(),
      CompiledField.Builder(
          name = "twilioIdentity",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "networkType",
          type = CompiledNotNullType(NetworkType.type)
        ).build(),
      CompiledField.Builder(
          name = "failureReason",
          type = GraphQLString.type
        ).build(),
      CompiledField.Builder(
          name = "entity",
          type = CompiledNotNullType(Entity.type)
        ).selections(__entity).build()
    )
}
