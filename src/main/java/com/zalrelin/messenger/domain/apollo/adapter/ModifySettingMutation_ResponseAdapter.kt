/*
 * Converts the JSON response of the setting-modification mutation to and from
 * ModifySettingMutation objects through three nested adapters. Data reads the modifySetting field
 * with ModifySetting wrapped in obj(false). ModifySetting reads the result fields and passes the
 * setting object to Setting wrapped in obj(true). Setting reads its own scalars, rewinds, and
 * reads the same object again through SettingImpl_ResponseAdapter.Setting. Each fromJson gathers
 * fields, in whatever order they arrive, into nullable locals and builds the result after the
 * loop. The toJson methods write names and values but leave opening and closing the object to the
 * obj wrapper around them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ModifySettingMutation
import com.zalrelin.messenger.domain.apollo.fragment.SettingImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ModifySettingErrorCode

/**
 * @suppress
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RemoveRedundantQualifierName")
object ModifySettingMutation_ResponseAdapter {

  /**
   * Maps the object under modifySetting; only success is required, while setting, errorCode and
   * errorMessage may be null.
   */
  object ModifySetting : Adapter<ModifySettingMutation.ModifySetting> {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep the same numbering as this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "setting",
      "errorCode",
      "errorMessage",
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySettingMutation.ModifySetting {
      var _setting: ModifySettingMutation.Setting? = null
      var _errorCode: ModifySettingErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Example: for {"success":true,"setting":null} selectName yields 3, then 0, then a value
      // outside the list, which breaks the loop; errorCode and errorMessage stay null and success
      // is true.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the setting object so that Setting.fromJson can rewind and read it a
          // second time; nullable() maps a JSON null to a null setting.
          0 -> _setting = Setting.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = com.zalrelin.messenger.domain.apollo.type.adapter.ModifySettingErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without success leaves _success null, so the !! throws NullPointerException
      // here instead of producing a partial result.
      return ModifySettingMutation.ModifySetting(
        setting = _setting,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Writes the four entries in RESPONSE_NAMES order, including explicit nulls for absent
     * optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifySettingMutation.ModifySetting) {
      writer.name("setting")
      Setting.obj(true).nullable().toJson(writer, customScalarAdapters, value.setting)
      writer.name("errorCode")
      com.zalrelin.messenger.domain.apollo.type.adapter.ModifySettingErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Reads a setting object twice: once for the fields listed here and once for the fragment value
   * held in the setting property.
   */
  object Setting : Adapter<ModifySettingMutation.Setting> {

    /**
     * __typename, key and title are required and are asserted non-null after the loop; subkey and
     * description may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "subkey",
      "description",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySettingMutation.Setting {
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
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
      // Returns the reader to the start of the current object, which works only because the caller
      // buffered it with obj(true); without the rewind the fragment adapter would find the object
      // already consumed.
      reader.rewind()
      // The fragment adapter reads the same buffered fields on its own terms, so a field listed
      // here can feed both the outer object and the fragment.
      val setting = SettingImpl_ResponseAdapter.Setting.fromJson(reader, customScalarAdapters)
      return ModifySettingMutation.Setting(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        setting = setting
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifySettingMutation.Setting) {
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
      // Adds the fragment's entries to the same object without opening a new one, so both sets of
      // fields land side by side.
      SettingImpl_ResponseAdapter.Setting.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  /**
   * Top-level adapter whose single required field modifySetting must be present, or the !! below
   * throws.
   */
  object Data : Adapter<ModifySettingMutation.Data> {

    val RESPONSE_NAMES: List<String> = listOf(
      "modifySetting"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySettingMutation.Data {
      var _modifySetting: ModifySettingMutation.ModifySetting? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested object around ModifySetting without buffering,
          // because nothing at this level rewinds.
          0 -> _modifySetting = ModifySetting.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModifySettingMutation.Data(
        modifySetting = _modifySetting!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifySettingMutation.Data) {
      writer.name("modifySetting")
      ModifySetting.obj(false).toJson(writer, customScalarAdapters, value.modifySetting)
    }
  }
}
