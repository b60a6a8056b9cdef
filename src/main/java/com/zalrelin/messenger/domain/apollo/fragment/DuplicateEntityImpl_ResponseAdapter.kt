/*
 * Converts DuplicateEntity values to and from JSON for the Apollo runtime, with one Adapter object
 * each for the entity, its avatar wrapper and its members. Reading walks the object's keys, passes
 * nested values to the inner adapters through obj and list, and builds the data class once the
 * loop ends. The avatar wrapper reads its __typename, then rewinds so the avatar adapter can parse
 * the same object, which needs a buffered reader. Writing emits keys in the fixed RESPONSE_NAMES
 * order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DuplicateEntityImpl_ResponseAdapter {
  object DuplicateEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity> {
    /**
     * The position of each name here is the index selectName returns, and the when in fromJson
     * maps each index to one field, so reordering or inserting a name needs the matching branch
     * changed too.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "allowDelete", "deleteDisallowedReason", "tags", "avatarObject", "isGroup", "isInternal", "members", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity {
      // Each field starts null so the build step can tell a key that never arrived; keys may come
      // in any order, e.g. "tags" arriving first gives index 4 and fills tags before id.
      var id: String? = null
      var displayName: String? = null
      var allowDelete: Boolean? = null
      var deleteDisallowedReason: String? = null
      var tags: List<String>? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.AvatarObject? = null
      var isGroup: Boolean? = null
      var isInternal: Boolean? = null
      var members: List<com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.Member>? = null
      var __typename: String? = null
      // Runs once per matched key; any result outside 0..9 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> deleteDisallowedReason = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested avatarObject, which the rewind inside
          // AvatarObject.fromJson relies on.
          5 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          6 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each members element is read by Member.fromJson without buffering, since that adapter
          // never rewinds.
          8 -> members = Member.obj().list().fromJson(reader, customScalarAdapters)
          9 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key absent from the JSON leaves its variable null and the !! throws
      // NullPointerException, so all ten keys are required for the read to succeed.
      return com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity(
        id = id!!,
        displayName = displayName!!,
        allowDelete = allowDelete!!,
        deleteDisallowedReason = deleteDisallowedReason!!,
        tags = tags!!,
        avatarObject = avatarObject!!,
        isGroup = isGroup!!,
        isInternal = isInternal!!,
        members = members!!,
        __typename = __typename!!
      )
    }

    /**
     * No beginObject or endObject is called here, so the caller must have opened the enclosing
     * object; keys are written in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)

      writer.name("deleteDisallowedReason")
      StringAdapter.toJson(writer, customScalarAdapters, value.deleteDisallowedReason)

      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("avatarObject")
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)

      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

      writer.name("members")
      Member.obj().list().toJson(writer, customScalarAdapters, value.members)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.AvatarObject> {
    /**
     * Only __typename is matched by name here; the avatar's own keys are read after the rewind by
     * the avatar adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the avatar fragment can read the same object from the start
      reader.rewind()
      // The avatar adapter reads the object again from its first key, and its result becomes a
      // nested value even though the JSON has no avatar key.
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.AvatarObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the avatar's fields straight into the current object after __typename, giving the
      // flat shape that fromJson reads back.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  object Member : Adapter<com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.Member> {
    val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.Member {
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys are required; an element missing either makes !! throw, which fails the whole
      // members list and the enclosing entity.
      return com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.Member(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity.Member
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
