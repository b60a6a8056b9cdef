/*
 * Describes a voice call's fields for the Apollo normalized cache: its creation time, the internal
 * endpoint it uses and its participant groups. Each group nests its participants, whose fields
 * come from the shared participant fragment. The endpoint combines the shared endpoint fragment
 * with fields selected directly. Child lists come before __root because object properties
 * initialize in declaration order and __root nests them.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Timestamp
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipant
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroup
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType

object VoiceCallSelections {
  /**
   * A participant is read only through ParticipantSelections.__root, applied when __typename is
   * VoiceCallParticipant, the fragment's single possible type.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VoiceCallParticipant",
      possibleTypes = listOf("VoiceCallParticipant")
    ).selections(ParticipantSelections.__root).build()
  )

  /**
   * All eight group fields are non-null, including the participants list and each of its entries.
   * The created field uses the Timestamp scalar, and onHold is a required flag.
   */
  private val __participantGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = VoiceCallParticipantGroupType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participants",
      type = VoiceCallParticipant.type.notNull().list().notNull()
    ).selections(__participants).build(),
    CompiledField.Builder(
      name = "phoneTreeInfo",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created",
      type = Timestamp.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "onHold",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The endpoint fragment is applied by typename, while id, addressableValue, channel,
   * displayValue and isInternal are listed directly beside it. That keeps them in the selection
   * whatever the fragment contains. Here id is typed as a plain string rather than an ID.
   */
  private val __internalEndpoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Endpoint",
      possibleTypes = listOf("Endpoint")
    ).selections(EndpointSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "addressableValue",
      type = AddressableValue.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "channel",
      type = ChannelType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Public selection. requestingDeviceTypeCallSID is a required string, and participantGroups is a
   * required list whose entries are also required, so a call with no groups comes back as an empty
   * list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "created",
      type = Timestamp.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "internalEndpoint",
      type = Endpoint.type.notNull()
    ).selections(__internalEndpoint).build(),
    CompiledField.Builder(
      name = "requestingDeviceTypeCallSID",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participantGroups",
      type = VoiceCallParticipantGroup.type.notNull().list().notNull()
    ).selections(__participantGroups).build()
  )
}
