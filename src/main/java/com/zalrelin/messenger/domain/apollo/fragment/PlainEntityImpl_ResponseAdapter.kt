/*
 * Converts PlainEntity between its JSON response form and the data class, in both directions.
 * PlainEntity.fromJson reads six named fields into nullable locals and hands the avatarObject
 * field to the AvatarObject adapter. That adapter reads __typename, rewinds the same object and
 * lets AvatarImpl_ResponseAdapter.Avatar read the rest of it. toJson mirrors this, writing the
 * same names in list order and, for the avatar object, the type name followed by the Avatar fields
 * in one flat object. Both adapter objects hold only an immutable name list, so one instance
 * serves every call.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PlainEntityImpl_ResponseAdapter {
  /**
   * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
   */
  object PlainEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PlainEntity> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; reordering or inserting a name shifts them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayName",
      "avatarObject",
      "isGroup",
      "isInternal",
      "__typename"
    )

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntity {
      // Every field starts null and is set only when its name is met, so JSON key order is free:
      // {"displayName":"A","id":"x",...} yields 1 then 0 and fills both.
      var id: String? = null
      var displayName: String? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject? = null
      var isGroup: Boolean? = null
      var isInternal: Boolean? = null
      var __typename: String? = null
      // A repeated name is read again and the later value wins; any index outside 0..5 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) makes the nested adapter read inside the avatarObject JSON object and
          // buffers it first, which the rewind in AvatarObject.fromJson relies on.
          2 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          3 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that never appeared leaves its local null, so the matching !! throws
      // NullPointerException and no partial PlainEntity is built.
      return com.zalrelin.messenger.domain.apollo.fragment.PlainEntity(
        id = id!!,
        displayName = displayName!!,
        avatarObject = avatarObject!!,
        isGroup = isGroup!!,
        isInternal = isInternal!!,
        __typename = __typename!!
      )
    }

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.zalrelin.messenger.domain.apollo.fragment.PlainEntity) {
      // No beginObject or endObject is called here, so the caller must already have an object
      // open.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarObject")
      // Uses the same buffered wrapper as fromJson so the avatar fields land in their own nested
      // object.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject
   */
  object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject> {
    /**
     * Only __typename is read in the first pass; every other key in the object is left to the
     * Avatar adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The avatar fields are read from the same object, so start over
      reader.rewind()
      // The Avatar adapter's result becomes avatar, and __typename!! still throws if the first
      // pass found no type name.
      return AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters).run {
        com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject(__typename = __typename!!,
            avatar = this)
      }
    }

    /**
     * @see com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.zalrelin.messenger.domain.apollo.fragment.PlainEntity.AvatarObject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for avatar: its fields go straight into the same object after
      // __typename, matching the flat layout fromJson reads.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
