/*
 * Converts the UserMedia fragment to and from JSON through Apollo's reader and writer. The outer
 * adapter reads fields by name into local variables, then builds the data class once the object
 * has no more fields. The nested Usage adapter does the same for each usage entry and is wrapped
 * as a nullable list of objects for the usage field. Writing emits the fields in one fixed order.
 * Neither adapter opens or closes the surrounding object itself, so the caller must already be
 * positioned inside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.MediaUsageType
import com.zalrelin.messenger.domain.apollo.type.adapter.MediaUsageType_ResponseAdapter

object UserMediaImpl_ResponseAdapter {
  object UserMedia : Adapter<com.zalrelin.messenger.domain.apollo.fragment.UserMedia> {
    /**
     * Fields may arrive in any order because each one is matched by name, not by position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.UserMedia {
      var _description: String? = null
      var _durationInSeconds: Double? = null
      var _id: String? = null
      var _name: String? = null
      var _url: String? = null
      var _usage: List<com.zalrelin.messenger.domain.apollo.fragment.UserMedia.Usage>? = null
      var _usageType: MediaUsageType? = null
      while (true) {
        // selectName gives the position of the current field's name in RESPONSE_NAMES, so a "url"
        // key yields 4 and fills _url; any result outside 0 to 6 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _durationInSeconds = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null leaves usage null; otherwise each array element is read as its own object
          // by the Usage adapter.
          5 -> _usage = UserMediaImpl_ResponseAdapter.Usage.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _usageType = MediaUsageType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except usage is asserted non-null, so a response missing any of them fails
      // with a NullPointerException instead of producing a partial object.
      return com.zalrelin.messenger.domain.apollo.fragment.UserMedia(
        description = _description!!,
        durationInSeconds = _durationInSeconds!!,
        id = _id!!,
        name = _name!!,
        url = _url!!,
        usage = _usage,
        usageType = _usageType!!
      )
    }

    /**
     * Writes only name and value pairs; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.UserMedia) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("durationInSeconds")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.durationInSeconds)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("usage")
      UserMediaImpl_ResponseAdapter.Usage.obj().list().nullable().toJson(writer, customScalarAdapters, value.usage)

      writer.name("usageType")
      MediaUsageType_ResponseAdapter.toJson(writer, customScalarAdapters, value.usageType)
    }

    /**
     * Positions in this list must match the when branches in fromJson; reordering one without the
     * other would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "durationInSeconds", "id", "name", "url", "usage", "usageType")
  }

  object Usage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.UserMedia.Usage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.UserMedia.Usage {
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A usage entry without a title throws a NullPointerException here.
      return com.zalrelin.messenger.domain.apollo.fragment.UserMedia.Usage(
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.UserMedia.Usage) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }
}
