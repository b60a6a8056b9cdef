/*
 * Converts the JSON result of the voicemail transcription query to and from
 * TranscribeVoicemailQuery.Data. Data reads the required setting field through a buffered wrapper
 * around the Setting adapter. Setting collects __typename, key, subkey, description and title,
 * then rewinds and lets the SettingImpl fragment adapter read the same object into its own setting
 * value. Writing goes the other way, emitting the five named fields followed by the fragment's
 * fields in the same JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.TranscribeVoicemailQuery
import com.apollographql.apollo3.api.obj

public object TranscribeVoicemailQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<TranscribeVoicemailQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "setting",
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TranscribeVoicemailQuery.Data {

      var _setting: TranscribeVoicemailQuery.Setting? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is required because Setting.fromJson rewinds the reader after
          // its first pass.
          0 -> _setting = Setting.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the response had no setting field.
      return TranscribeVoicemailQuery.Data(setting = _setting!!)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: TranscribeVoicemailQuery.Data) {
      writer.name("setting")
      Setting.obj(true).toJson(writer, customScalarAdapters, value.setting)
    }
  }

  public object Setting : com.apollographql.apollo3.api.Adapter<TranscribeVoicemailQuery.Setting> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "subkey",
      "description",
      "title",
    )

    /**
     * Each selectName result is the position of the name in RESPONSE_NAMES, so reordering that
     * list without reordering these branches would store values in the wrong variables; for
     * example, index 1 is key and index 4 is title.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): TranscribeVoicemailQuery.Setting {
      var _setting_RT_Typename: String? = null
      var _key: String? = null
      var _subkey: String? = null
      var _description: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setting_RT_Typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // subkey and description use the nullable adapter and may stay null, while __typename,
          // key and title are unwrapped with !! below and throw if absent.
          2 -> _subkey = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the object's start so SettingImpl_ResponseAdapter can read the fragment fields.
      reader.rewind()
      // Reads the fragment from the start of the same object, so the fields listed above are
      // consumed a second time here.
      val setting = com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      return TranscribeVoicemailQuery.Setting(__typename = _setting_RT_Typename!!,
          key = _key!!,
          subkey = _subkey,
          description = _description,
          title = _title!!,
          setting = setting)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: TranscribeVoicemailQuery.Setting) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("subkey")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)
      writer.name("description")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      
      // Written without a preceding name, so the fragment's fields are appended to the same JSON
      // object after title.
      com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
