/*
 * Reads and writes the modifyRalriRoList mutation's response through three nested adapters. Data
 * holds the single result field; ModifyRalriRoList holds the optional list, error code and error
 * message plus the required success flag; RalriRoList holds the list's direct fields plus its
 * fragment data. Parsing descends from Data into ModifyRalriRoList and then into RalriRoList, each
 * wrapped with obj() so it consumes one whole JSON object. The RalriRoList level reads the same
 * object twice: first for __typename and id, then, after a rewind, through the fragment adapter,
 * which is why its caller asks for a buffered object. Writing follows the same nesting and field
 * order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateRalriRoListErrorCode_ResponseAdapter

/**
 * Converts the response of the modifyRalriRoList mutation between JSON and its model
 * classes, one nested adapter for each selection level.
 */
object ModifyRalriRoListMutation_ResponseAdapter {
  object Data : Adapter<ModifyRalriRoListMutation.Data> {
    /**
     * Field names matched by selectName. The index of each name is its branch number in fromJson,
     * so reordering this list without also changing the when branches would assign values to the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "modifyRalriRoList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyRalriRoListMutation.Data {
      var modifyRalriRoList: ModifyRalriRoListMutation.ModifyRalriRoList? = null

      // Loops until selectName returns an index outside the list, which ends the known fields of
      // the object. A field seen twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> modifyRalriRoList = ModifyRalriRoList.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing modifyRalriRoList field fails here with a NullPointerException instead of
      // yielding a partial Data.
      return ModifyRalriRoListMutation.Data(
        modifyRalriRoList = modifyRalriRoList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModifyRalriRoListMutation.Data,
    ) {
      // Writes only the field name and the nested object, so the caller must already have opened
      // the surrounding JSON object.
      writer.name("modifyRalriRoList")
      ModifyRalriRoList.obj().toJson(writer, customScalarAdapters,
          value.modifyRalriRoList)
    }
  }

  object ModifyRalriRoList : Adapter<ModifyRalriRoListMutation.ModifyRalriRoList>
      {
    val RESPONSE_NAMES: List<String> = listOf(
        "ralriRoList",
        "errorCode",
        "errorMessage",
        "success"
    )

    /**
     * ralriRoList, errorCode and errorMessage may be absent or null and stay null. Only
     * success is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyRalriRoListMutation.ModifyRalriRoList {
      var ralriRoList: ModifyRalriRoListMutation.RalriRoList? = null
      var errorCode: UpdateRalriRoListErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object so that the RalriRoList adapter can rewind and
          // read it a second time for the fragment.
          0 -> ralriRoList = RalriRoList.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          1 -> errorCode = UpdateRalriRoListErrorCode_ResponseAdapter.nullable().
              fromJson(reader, customScalarAdapters)
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not nullable, so a JSON null for success fails here instead of
          // reaching the later check.
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModifyRalriRoListMutation.ModifyRalriRoList(
        ralriRoList = ralriRoList,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModifyRalriRoListMutation.ModifyRalriRoList,
    ) {
      writer.name("ralriRoList")
      // Null fields are still written, as explicit JSON nulls through nullable(), so every listed
      // name appears in the output.
      RalriRoList.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.ralriRoList)
      writer.name("errorCode")
      UpdateRalriRoListErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Holds the __typename and id selected directly, plus the RalriRoList fragment data parsed
   * from the same object.
   */
  object RalriRoList : Adapter<ModifyRalriRoListMutation.RalriRoList> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyRalriRoListMutation.RalriRoList {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the buffered object so the fragment adapter sees every
      // field, including the __typename and id already read above.
      reader.rewind()
      val ralriRoList = RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader,
          customScalarAdapters)

      // __typename and id are required; if either one is missing, construction fails with a
      // NullPointerException.
      return ModifyRalriRoListMutation.RalriRoList(
        __typename = __typename!!,
        id = id!!,
        ralriRoList = ralriRoList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModifyRalriRoListMutation.RalriRoList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written into the same JSON object without a name of their own,
      // so they sit beside __typename and id instead of being nested under a key.
      RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters,
          value.ralriRoList)
    }
  }
}
