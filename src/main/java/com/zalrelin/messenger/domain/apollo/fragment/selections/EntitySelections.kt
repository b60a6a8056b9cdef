/*
 * Describes, as Apollo compiled selections, every field fetched for an entity. These include
 * scalar name and flag fields, a nullable date of birth, an avatar, and lists of contacts and
 * endpoints. The private lists are the nested selections that __root attaches to its object-typed
 * fields. Three of them spread fragment selections held by other objects in this package, so
 * changes there change what is fetched here.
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
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.Date
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object EntitySelections {
  /**
   * Sub-selection for dob. The dob field itself is nullable, but when a date is present all three
   * parts are declared non-null.
   */
  private val dob: List<CompiledSelection> = listOf(
    CompiledField.Builder("day", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("month", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("year", GraphQLInt.type.notNull()).build()
  )

  /**
   * __typename is selected beside the Avatar fragment so its type condition can be checked against
   * the concrete type returned. The avatar fields themselves come from AvatarSelections.__root.
   */
  private val avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build()
  )

  /**
   * Same pattern as avatarObject, applied to each element of the contacts list, with fields from
   * ContactLightSelections.
   */
  private val contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ContactInfo", listOf("ContactInfo")).selections(ContactLightSelections.__root).build()
  )

  /**
   * Each endpoint spreads EndpointSelections.__root and also selects five fields directly. Any
   * that also appear in the fragment are merged under one response key, as GraphQL field merging
   * requires.
   */
  private val endpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
    CompiledField.Builder("channel", com.zalrelin.messenger.domain.apollo.type.ChannelType.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Fields built with notNull() are guaranteed present: displayName and initials are always
   * strings, while firstName may be null. contacts and endpoints are [T!]!, so the list and each
   * element are non-null, though a list may be empty. __typename is selected last.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("middleInitial", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("groupName", GraphQLString.type).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("note", GraphQLString.type).build(),
    CompiledField.Builder("shortTitle", GraphQLString.type).build(),
    CompiledField.Builder("longTitle", GraphQLString.type).build(),
    CompiledField.Builder("initials", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("hasAccount", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("hasProfile", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("saved", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("gender", Gender.type.notNull()).build(),
    CompiledField.Builder("dob", Date.type).selections(dob).build(),
    CompiledField.Builder("avatarObject", Avatar.type.notNull()).selections(avatarObject).build(),
    CompiledField.Builder("isGroup", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isPhone", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("contacts", ContactInfo.type.notNull().list().notNull()).selections(contacts).build(),
    CompiledField.Builder("endpoints", Endpoint.type.notNull().list().notNull()).selections(endpoints).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )
}
