/*
 * Converts a contact entity's JSON response into ContactEntity objects and writes them back out.
 * ContactEntity.fromJson reads the scalar fields itself. It passes the avatarObject object to
 * AvatarObject and each element of the endpoints array to Endpoint, both wrapped by obj(true).
 * Those two read their own keys, rewind, and let the shared Avatar and Endpoint fragment adapters
 * read the same object a second time. Each toJson writes only field names and values, so an
 * enclosing object must already be open.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter

public object ContactEntityImpl_ResponseAdapter {
  public object ContactEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactEntity> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are keyed to
     * those indices, so adding or reordering a name means changing the matching branch too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "initials",
        "avatarObject", "saved", "endpoints", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactEntity {
      var id: String? = null
      var displayName: String? = null
      var initials: String? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.AvatarObject? = null
      var saved: Boolean? = null
      var endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.Endpoint>? = null
      var __typename: String? = null
      // Fields may arrive in any order, and each known name sets its variable. Any selectName
      // result outside 0 to 6 ends the loop, and a name seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which is what lets AvatarObject.fromJson rewind
          // over it.
          3 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          4 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() applies the buffered Endpoint adapter to every array element in turn, so an
          // empty array yields an empty list rather than null.
          5 -> endpoints = Endpoint.obj(true).list().fromJson(reader,
              customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. A name absent from the response leaves its variable null and the
      // !! throws NullPointerException, so a contact without "saved" fails here even if all else
      // parsed.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactEntity(
        id = id!!,
        displayName = displayName!!,
        initials = initials!!,
        avatarObject = avatarObject!!,
        saved = saved!!,
        endpoints = endpoints!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
    ) {
      // Writes in RESPONSE_NAMES order without beginObject or endObject, so the caller or an obj()
      // wrapper must open the object first.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("avatarObject")
      // The same obj(true) wrappers used in fromJson write the nested braces, so this output can
      // be read back by fromJson.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
      writer.name("saved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)
      writer.name("endpoints")
      Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object AvatarObject :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.AvatarObject> {
    /**
     * Only __typename is read directly, and every other key is left for the Avatar fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this buffered object, so the Avatar fragment
      // adapter sees every key, including __typename, again.
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object lacked that key, while avatar is whatever the fragment
      // adapter built.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.AvatarObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Avatar fragment adapter writes its fields into the same open object, right after
      // __typename.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object Endpoint :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.Endpoint> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
        "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.Endpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      // Same loop as in ContactEntity, except that any result outside 0 to 5 ends it.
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
      // After the six direct fields are read, rewind lets EndpointImpl_ResponseAdapter parse the
      // same object again into endpoint, so each of these keys is decoded twice, once per adapter.
      reader.rewind()
      val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      // All six direct fields are required and throw through !! when missing.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.Endpoint(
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
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactEntity.Endpoint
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
      // The fragment adapter appends its own fields to this object after isInternal and writes no
      // braces itself.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }
}
