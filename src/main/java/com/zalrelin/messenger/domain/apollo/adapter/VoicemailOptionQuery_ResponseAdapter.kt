/*
 * Parses and writes the result of the voicemail option query, whose one top-level field holds a
 * setting object. Setting reads that object twice: first its own typename, key, subkey,
 * description and title, then, after rewinding, the whole object again through the Setting
 * fragment adapter, and it stores both in one model. The rewind only works because Data wraps
 * Setting in a buffered object adapter, so Data and Setting must be changed together. Writing
 * follows the same two steps.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VoicemailOptionQuery
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoicemailOptionQuery_ResponseAdapter {
  object Data : Adapter<VoicemailOptionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "setting"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailOptionQuery.Data {
      var _setting: VoicemailOptionQuery.Setting? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole setting object before parsing, which is what lets
          // Setting.fromJson rewind over it.
          0 -> _setting = Setting.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing setting key makes the !! throw a NullPointerException.
      return VoicemailOptionQuery.Data(
        setting = _setting!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoicemailOptionQuery.Data) {
      writer.name("setting")
      Setting.obj(true).toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object Setting : Adapter<VoicemailOptionQuery.Setting> {
    /**
     * __typename is read like any other field and is required.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "subkey",
      "description",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoicemailOptionQuery.Setting {
      var __typename: String? = null
      var _key: String? = null
      var _subkey: String? = null
      var _description: String? = null
      var _title: String? = null
      var __VoicemailOptionQuery_ResponseAdapter_Setting: com.zalrelin.messenger.domain.apollo.fragment.Setting? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // subkey and description may be missing or null; typename, key and title are enforced by
          // the !! checks below.
          2 -> _subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the Setting fragment fields
      reader.rewind()
      // The fragment adapter sees the object from its first key, so it gets every field it
      // selects, whatever the loop above consumed.
      __VoicemailOptionQuery_ResponseAdapter_Setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      return VoicemailOptionQuery.Setting(
        __typename = __typename!!,
        key = _key!!,
        subkey = _subkey,
        description = _description,
        title = _title!!,
        setting = __VoicemailOptionQuery_ResponseAdapter_Setting
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoicemailOptionQuery.Setting) {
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
      // The fragment's fields are written without a name of their own, into the same object as the
      // fields above.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
