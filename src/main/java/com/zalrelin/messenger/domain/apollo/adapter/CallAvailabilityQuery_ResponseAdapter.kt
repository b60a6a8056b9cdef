/*
 * Converts the JSON of the CallAvailabilityQuery response into its Kotlin model and back. Data
 * reads the single setting object and hands it to the Setting adapter. That adapter collects five
 * named fields, then rewinds the reader and reads the same object a second time through the shared
 * SettingImpl fragment adapter. Because of that rewind, Data wraps Setting with obj(true), a
 * buffered object adapter that lets the object be read twice. Writing follows the same path in
 * reverse, and the fragment's fields go into the same object after title.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CallAvailabilityQuery
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter

public object CallAvailabilityQuery_ResponseAdapter {
  public object Data : Adapter<CallAvailabilityQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CallAvailabilityQuery.Data {
      var setting: CallAvailabilityQuery.Setting? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the order of that
        // list fixes the numbers in this when. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setting = Setting.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without setting fails here on the non-null assertion rather than producing a
      // Data with a missing field.
      return CallAvailabilityQuery.Data(
        setting = setting!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CallAvailabilityQuery.Data,
    ) {
      writer.name("setting")
      Setting.obj(true).toJson(writer, customScalarAdapters, value.setting)
    }
  }

  public object Setting : Adapter<CallAvailabilityQuery.Setting> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "subkey", "description",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CallAvailabilityQuery.Setting {
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          // subkey and description may be JSON null and stay null. __typename, key and title go
          // through StringAdapter and must be present, as the assertions below require.
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the start of the same object again
      reader.rewind()
      val setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)

      return CallAvailabilityQuery.Setting(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = setting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CallAvailabilityQuery.Setting,
    ) {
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
      // No name is written first, so the fragment's fields land inside the object that is already
      // open, right after title.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
