/*
 * Describes the fields read for the detailed view of an Entity: names, titles, flags, gender and
 * pronouns, birth date, avatar, invitation state, endpoints, tags and possible duplicate contacts.
 * The private lists are selection sets for object-typed fields and are plugged into __root with
 * selections(); __root is the single public entry point. Avatar, endpoint and duplicate-contact
 * shapes come from AvatarSelections, EndpointSelections and DuplicateEntitySelections, so changes
 * to those objects change what this one reads. The lists sit above __root because Kotlin runs
 * object initializers in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InvitationBanner

public object ThreadEntityDetailSelections {
  /**
   * Each birth-date part is a non-null integer, but dob itself is nullable in __root. When no date
   * is set, none of day, month or year is read.
   */
  private val __dob: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "day",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * __typename is read beside the Avatar fragment so the runtime can match it against
   * possibleTypes; a value of "Avatar" brings in AvatarSelections.__root.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Avatar",
      possibleTypes = listOf("Avatar")
    )
    .selections(AvatarSelections.__root)
    .build()
  )

  /**
   * invitationBanner is nullable, so hasPendingInvite is read only when a banner object is
   * present, and then it must be non-null.
   */
  private val __invitationBanner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPendingInvite",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Each endpoint is read through the Endpoint fragment and also through flat id,
   * addressableValue, channel, displayValue and isInternal fields; id is typed as a String here.
   * It serves endpoints, a non-null list of non-null elements, so an empty list is valid but a
   * null list or a null element is not.
   */
  private val __endpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Endpoint",
      possibleTypes = listOf("Endpoint")
    )
    .selections(EndpointSelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "addressableValue",
      type = AddressableValue.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = ChannelType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * Each possible duplicate is read through DuplicateEntitySelections when __typename is "Entity".
   * Its id is also selected at this level, so the id is read even when that fragment does not
   * apply.
   */
  private val __potentialDuplicateContacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity")
    )
    .selections(DuplicateEntitySelections.__root)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * Root selection for the entity. The name parts, groupName, note, both titles, genderDetail,
   * pronouns, dob and invitationBanner are nullable. description, displayName, initials, gender,
   * category, avatarObject and every boolean flag are non-null. supportedCommunicationActions,
   * endpoints, tags and potentialDuplicateContacts are non-null lists of non-null items.
   * hasPotentialDuplicateContacts is selected separately from the list, so both values come from
   * the server response and neither is derived from the other here. The final __typename lets the
   * cache record the concrete type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "middleInitial",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "groupName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "shortTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "longTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "initials",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasAccount",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasProfile",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "allowEdit",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "genderDetail",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pronouns",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "category",
      type = EntityCategory.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "supportedCommunicationActions",
      type = CommunicationAction.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "dob",
      type = Date.type
    )
    .selections(__dob)
    .build(),
    CompiledField.Builder(
      name = "avatarObject",
      type = Avatar.type.notNull()
    )
    .selections(__avatarObject)
    .build(),
    CompiledField.Builder(
      name = "invitationBanner",
      type = InvitationBanner.type
    )
    .selections(__invitationBanner)
    .build(),
    CompiledField.Builder(
      name = "isGroup",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isPhone",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "isAdmin",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "saved",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "endpoints",
      type = Endpoint.type.notNull().list().notNull()
    )
    .selections(__endpoints)
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasPotentialDuplicateContacts",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "potentialDuplicateContacts",
      type = Entity.type.notNull().list().notNull()
    )
    .selections(__potentialDuplicateContacts)
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )
}
