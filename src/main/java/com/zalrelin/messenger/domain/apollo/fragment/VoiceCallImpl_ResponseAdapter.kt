/*
 * Converts the VoiceCall fragment between Apollo's streaming JSON and Kotlin objects, with one
 * adapter object per nested type. Reading starts at VoiceCall, which passes its internalEndpoint
 * field to InternalEndpoint and each entry of participantGroups to ParticipantGroup, which in turn
 * passes each participant to Participant. InternalEndpoint and Participant read their own fields,
 * then rewind the reader so the Endpoint or Participant fragment adapter can read the same JSON
 * object again. For that reason both are wrapped with obj(true), which buffers the object so the
 * rewind is possible. Writing follows the same tree and the same field order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.VoiceCallParticipantGroupType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
object VoiceCallImpl_ResponseAdapter {
  object VoiceCall : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall> {
    /**
     * The position in this list is what selectName returns, so the order must match the when
     * branches in fromJson: index 1 here is internalEndpoint, which branch 1 handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("created", "internalEndpoint",
        "requestingDeviceTypeCallSID", "participantGroups")

    /**
     * Fields may arrive in any order, and each listed name fills its variable. The loop ends when
     * the reader reports no further listed name. A field missing from the object stays null, and
     * the !! below then throws a NullPointerException, so all four fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VoiceCall {
      var created: Double? = null
      var internalEndpoint: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.InternalEndpoint? = null
      var requestingDeviceTypeCallSID: String? = null
      var participantGroups: List<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.ParticipantGroup>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> created = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object because InternalEndpoint.fromJson rewinds the
          // reader to read that object twice.
          1 -> internalEndpoint = InternalEndpoint.obj(true).fromJson(reader, customScalarAdapters)
          2 -> requestingDeviceTypeCallSID = StringAdapter.fromJson(reader, customScalarAdapters)
          // A plain obj() is enough here because ParticipantGroup reads its object in one pass.
          // list() applies the adapter to each array element, so an empty array yields an empty
          // list.
          3 -> participantGroups = ParticipantGroup.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.VoiceCall(
        created = created!!,
        internalEndpoint = internalEndpoint!!,
        requestingDeviceTypeCallSID = requestingDeviceTypeCallSID!!,
        participantGroups = participantGroups!!
      )
    }

    /**
     * Writes only field names and values, in the same order as RESPONSE_NAMES; any enclosing
     * object braces come from the caller, such as the obj() wrapper used for nested values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall,
    ) {
      writer.name("created")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("internalEndpoint")
      InternalEndpoint.obj(true).toJson(writer, customScalarAdapters, value.internalEndpoint)
      writer.name("requestingDeviceTypeCallSID")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestingDeviceTypeCallSID)
      writer.name("participantGroups")
      ParticipantGroup.obj().list().toJson(writer, customScalarAdapters, value.participantGroups)
    }
  }

  object InternalEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.InternalEndpoint> {
    /**
     * __typename is read here and kept on the result; the rest of the Endpoint fragment is read by
     * its own adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
        "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.InternalEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the buffered object so the Endpoint fragment adapter sees every
      // field again, including the ones just consumed; the obj(true) buffering in the callers is
      // what allows going back.
      reader.rewind()
      // The fragment is always parsed from this same object, whatever __typename holds, so
      // endpoint carries whatever Endpoint fields the object has.
      val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.InternalEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpoint = endpoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.InternalEndpoint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      // No writer.name comes before this call: the Endpoint adapter writes its fields into the
      // same JSON object, after isInternal.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  object ParticipantGroup : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.ParticipantGroup> {
    /**
     * Eight names for eight branches. Adding a field means adding it here, adding a branch with
     * the matching index, and adding a constructor argument and a name and value pair in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "displayName", "subtitle",
        "participants", "phoneTreeInfo", "created", "onHold")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.ParticipantGroup {
      var id: String? = null
      var type: VoiceCallParticipantGroupType? = null
      var displayName: String? = null
      var subtitle: String? = null
      var participants: List<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.Participant>? = null
      var phoneTreeInfo: String? = null
      var created: Double? = null
      var onHold: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = VoiceCallParticipantGroupType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each participant is buffered with obj(true) because Participant.fromJson rewinds over
          // it.
          4 -> participants = Participant.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> phoneTreeInfo = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> created = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> onHold = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required, including subtitle and phoneTreeInfo; if any of them is missing
      // from the object, the !! throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.ParticipantGroup(
        id = id!!,
        type = type!!,
        displayName = displayName!!,
        subtitle = subtitle!!,
        participants = participants!!,
        phoneTreeInfo = phoneTreeInfo!!,
        created = created!!,
        onHold = onHold!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.ParticipantGroup,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      VoiceCallParticipantGroupType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("participants")
      Participant.obj(true).list().toJson(writer, customScalarAdapters, value.participants)
      writer.name("phoneTreeInfo")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeInfo)
      writer.name("created")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("onHold")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.onHold)
    }
  }

  object Participant : Adapter<com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.Participant> {
    /**
     * Only __typename is read directly; every other field of a participant belongs to the
     * Participant fragment and is read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.Participant {
      var __typename: String? = null
      // The label makes the break leave the while loop rather than only the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rewind as in InternalEndpoint: the fragment adapter rereads the buffered object from
      // its first field, so both readers see __typename.
      reader.rewind()
      val participant = ParticipantImpl_ResponseAdapter.Participant.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.Participant(
        __typename = __typename!!,
        participant = participant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall.Participant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object after __typename, with no field name of
      // its own.
      ParticipantImpl_ResponseAdapter.Participant.toJson(writer, customScalarAdapters, value.participant)
    }
  }
}
