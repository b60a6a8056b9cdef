/*
 * Converts GraphQL response JSON into the CallParticipant fragment model and back, using three
 * nested Apollo adapters. CallParticipant reads its own scalar and enum fields and hands the
 * "entity" object to Entity, which in turn hands "avatarObject" to AvatarObject, so reads and
 * writes both move from the outer adapter inward. Each fromJson collects fields into nullable
 * locals in whatever order the JSON presents them, and builds the model only after the loop ends.
 * Nested objects go through obj(), which wraps the adapter so that the enclosing JSON object is
 * opened and closed around it.
 */
@file:Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")

package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.CallState
import com.zalrelin.messenger.domain.apollo.type.NetworkType
import com.zalrelin.messenger.domain.apollo.type.adapter.CallState_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.NetworkType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CallParticipantImpl_ResponseAdapter {
  public object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.AvatarObject> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay
     * aligned with the when branches in fromJson; reordering the list without the branches would
     * store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "imageURL",
      "initials",
      "isSecure"
    )

    /**
     * Reads fields in any order: for input {"isSecure": true}, selectName yields 2, isSecure
     * becomes true, and imageURL and initials stay null. Any result that matches no listed index
     * ends the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.AvatarObject {
      var imageURL: String? = null
      var initials: String? = null
      var isSecure: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isSecure is required: if the key never appeared, the !! throws a NullPointerException
      // instead of building a model with a missing flag.
      return com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.AvatarObject(
        imageURL = imageURL,
        initials = initials,
        isSecure = isSecure!!
      )
    }

    /**
     * Writes only the name/value pairs, in list order, and leaves the surrounding object braces to
     * the caller, such as the obj() wrapper in Entity.toJson. A null image URL or null initials is
     * written as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.AvatarObject,
    ) {
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("initials")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("isSecure")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
    }
  }

  public object Entity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "middleInitial",
      "lastName",
      "groupName",
      "displayName",
      "avatarObject",
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.Entity {
      var id: String? = null
      var firstName: String? = null
      var middleInitial: String? = null
      var lastName: String? = null
      var groupName: String? = null
      var displayName: String? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.AvatarObject? =
          null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and displayName use the non-null StringAdapter rather than NullableStringAdapter,
          // so a JSON null here fails while reading instead of reaching the model.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested object's braces, so AvatarObject.fromJson only sees its
          // fields.
          6 -> avatarObject = AvatarObject.obj().fromJson(reader, customScalarAdapters)
          7 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four fields are required here (id, displayName, avatarObject, __typename), and a response
      // lacking any of them throws at its !!. The four name parts may be null.
      return com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.Entity(
        id = id!!,
        firstName = firstName,
        middleInitial = middleInitial,
        lastName = lastName,
        groupName = groupName,
        displayName = displayName!!,
        avatarObject = avatarObject!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.Entity,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("middleInitial")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleInitial)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("groupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarObject")
      // The avatar is written through the same obj() wrapper, which produces a nested JSON object
      // under the avatarObject key.
      AvatarObject.obj().toJson(writer, customScalarAdapters, value.avatarObject)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object CallParticipant : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallParticipant> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "state",
      "twilioIdentity",
      "networkType",
      "failureReason",
      "entity"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CallParticipant {
      // state and networkType are filled by the CallState and NetworkType enum adapters, not by
      // string adapters.
      var state: CallState? = null
      var twilioIdentity: String? = null
      var networkType: NetworkType? = null
      var failureReason: String? = null
      var entity: com.zalrelin.messenger.domain.apollo.fragment.CallParticipant.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> state = CallState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> twilioIdentity = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> networkType = NetworkType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> failureReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only failureReason may be absent. The state, the identity string, networkType and entity
      // must all have been read, or the matching !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.CallParticipant(
        state = state!!,
        twilioIdentity = twilioIdentity!!,
        networkType = networkType!!,
        failureReason = failureReason,
        entity = entity!!
      )
    }

    /**
     * Output order matches RESPONSE_NAMES, and the entity subtree is written by Entity and then by
     * AvatarObject.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CallParticipant,
    ) {
      writer.name("state")
      CallState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("twilioIdentity")
      StringAdapter.toJson(writer, customScalarAdapters, value.twilioIdentity)
      writer.name("networkType")
      NetworkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.networkType)
      writer.name("failureReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failureReason)
      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }
}
