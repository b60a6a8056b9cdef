/*
 * Converts the JSON of an addressable entity to and from its Kotlin data classes, with one adapter
 * object per nesting level. The top adapter reads a membership flag and passes the nested entity
 * object to the Entity adapter. Entity in turn passes the avatar object to AvatarObject.
 * AvatarObject reads its own __typename, rewinds, and lets the Avatar fragment adapter read the
 * same object, so Entity must wrap it with obj(true) to keep it buffered. Writing follows the same
 * nesting with a fixed field order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressableEntityImpl_ResponseAdapter {

  object AddressableEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity> {
    /**
     * Each index here is the branch number in fromJson's when, so reordering or inserting a name
     * must be matched there, or values land in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isMemberOfThread",
      "entity",
    )

    /**
     * Fields may arrive in any order: the loop fills each local as its key is matched and stops at
     * the first result that is not a listed index. A repeated key keeps its last value, and a
     * missing one makes the !! below throw NullPointerException instead of building a partial
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity {
      var _isMemberOfThread: Boolean? = null
      var _entity: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isMemberOfThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the braces of the nested object, so Entity.fromJson only sees its
          // fields.
          1 -> _entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity(
        isMemberOfThread = _isMemberOfThread!!,
        entity = _entity!!
      )
    }

    /**
     * Only field names and values are written; the caller opens and closes the object, for example
     * through the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity) {
      writer.name("isMemberOfThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMemberOfThread)

      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayName",
      "initials",
      "avatarObject",
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.Entity {
      var _id: String? = null
      var _displayName: String? = null
      var _initials: String? = null
      var _avatarObject: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.AvatarObject? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _initials = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the avatar object, which the rewind call in AvatarObject.fromJson
          // needs in order to read it a second time.
          3 -> _avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.Entity(
        id = _id!!,
        displayName = _displayName!!,
        initials = _initials!!,
        avatarObject = _avatarObject!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.Entity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)

      writer.name("avatarObject")
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.AvatarObject> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Takes two passes over one object: the first picks out __typename, and the second gives the
     * whole object, __typename included, to the Avatar fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same object is read again for the Avatar fragment fields
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.AvatarObject(
        __typename!!,
        avatar)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity.AvatarObject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields go flat into the same object
      // as __typename, which matches how fromJson reads them.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
