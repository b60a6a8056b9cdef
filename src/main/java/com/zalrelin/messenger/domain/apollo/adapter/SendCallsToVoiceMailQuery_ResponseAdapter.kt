/*
 * Converts the send-calls-to-voicemail query response between JSON and its Data and Setting
 * objects. Data holds one required setting object, which is read through Setting wrapped by
 * obj(true). Setting first reads its own scalar fields. It then rewinds the reader so that
 * SettingImpl_ResponseAdapter.Setting can parse the same object a second time into the nested
 * fragment value. Writing follows the same order: the scalar fields go out first, then the
 * fragment adapter writes into the same open object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SendCallsToVoiceMailQuery
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendCallsToVoiceMailQuery_ResponseAdapter {
  object Data : Adapter<SendCallsToVoiceMailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "setting"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCallsToVoiceMailQuery.Data {
      var setting: SendCallsToVoiceMailQuery.Setting? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole setting object before handing it on. That buffering is
          // what lets Setting.fromJson call reader.rewind() and replay the object. Without it, the
          // stream could be read only once.
          0 -> setting = Setting.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no setting key leaves setting null, so the assertion throws a
      // NullPointerException here.
      return SendCallsToVoiceMailQuery.Data(
        setting = setting!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendCallsToVoiceMailQuery.Data) {
      writer.name("setting")
      Setting.obj(true).toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object Setting : Adapter<SendCallsToVoiceMailQuery.Setting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "subkey",
      "description",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCallsToVoiceMailQuery.Setting {
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      // Fields may arrive in any order, and each listed name lands in its own variable. Reading
      // stops at the first result that is not a listed index, and any field not seen by then stays
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // This second pass starts again from the first field of the same object and produces the
      // fragment value stored in setting.
      val setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      // __typename, key and title are required, so a missing one throws a NullPointerException.
      // subkey and description may stay null. For example,
      // {"__typename":"Setting","key":"k","title":"t"} builds a Setting whose subkey and
      // description are null.
      return SendCallsToVoiceMailQuery.Setting(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = setting
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendCallsToVoiceMailQuery.Setting) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      // No name is written before this call. The fragment adapter adds its own fields directly
      // into the object that already holds the five fields above.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
