/*
 * Converts the updateRalriRoList mutation response between JSON and Kotlin objects along a chain
 * of three adapters: Data, then UpdateRalriRoList, then RalriRoList. RalriRoList reads __typename
 * and id, then rewinds so the RalriRoListImpl fragment adapter can read the same object again. It
 * therefore needs a reader that can rewind, which UpdateRalriRoList provides by wrapping it with
 * obj(true) on both read and write. Writing mirrors reading, with the fragment's fields added to
 * the same JSON object after id.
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
import com.zalrelin.messenger.domain.apollo.UpdateRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateRalriRoListErrorCode_ResponseAdapter

/**
 * Adapters for the updateRalriRoList response, including the nested list object that also
 * carries fragment fields.
 */
object UpdateRalriRoListMutation_ResponseAdapter {
  /**
   * Reads and writes only the updateRalriRoList key; the surrounding JSON object is opened by the
   * caller.
   */
  object Data : Adapter<UpdateRalriRoListMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateRalriRoList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRalriRoListMutation.Data {
      var _updateRalriRoList: UpdateRalriRoListMutation.UpdateRalriRoList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateRalriRoList =
              UpdateRalriRoList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing updateRalriRoList key throws a NullPointerException, because the Data
      // field is non-null.
      return UpdateRalriRoListMutation.Data(
        updateRalriRoList = _updateRalriRoList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRalriRoListMutation.Data,
    ) {
      writer.name("updateRalriRoList")
      UpdateRalriRoList.obj().toJson(writer, customScalarAdapters,
          value.updateRalriRoList)
    }
  }

  object UpdateRalriRoList : Adapter<UpdateRalriRoListMutation.UpdateRalriRoList>
      {
    /**
     * Each name's position is its branch index in fromJson, so ralriRoList is 0 and success is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("ralriRoList", "errorCode", "errorMessage",
        "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRalriRoListMutation.UpdateRalriRoList {
      var _ralriRoList: UpdateRalriRoListMutation.RalriRoList? = null
      var _errorCode: UpdateRalriRoListErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object adapter is called with true, which lets RalriRoList rewind the
          // reader, and JSON null gives a null list.
          0 -> _ralriRoList =
              RalriRoList.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both a missing errorCode key and a JSON null leave the code null.
          1 -> _errorCode = UpdateRalriRoListErrorCode_ResponseAdapter.nullable().fromJson(
              reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success has no default, so a response without it fails at the !! in the return below.
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": false, "errorCode": null} yields a null list, a null code, a null
      // message and success false.
      return UpdateRalriRoListMutation.UpdateRalriRoList(
        ralriRoList = _ralriRoList,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRalriRoListMutation.UpdateRalriRoList,
    ) {
      writer.name("ralriRoList")
      // Uses the same obj(true) wrapping as fromJson, and a null list is written as JSON null
      // through nullable().
      RalriRoList.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ralriRoList)

      writer.name("errorCode")
      UpdateRalriRoListErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object RalriRoList : Adapter<UpdateRalriRoListMutation.RalriRoList> {
    /**
     * Only __typename and id are taken in this loop; the fragment adapter reads the object's other
     * fields after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRalriRoListMutation.RalriRoList {
      var __typename: String? = null
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Called without obj(), so the fragment adapter reads the fields of this same object rather
      // than a nested one.
      val _ralriRoList = RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader, customScalarAdapters)
      // __typename and id are required; if either is missing, the !! throws only after the
      // fragment has already been parsed.
      return UpdateRalriRoListMutation.RalriRoList(
        __typename = __typename!!,
        id = _id!!,
        ralriRoList = _ralriRoList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateRalriRoListMutation.RalriRoList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment writes its fields with no key of their own, so they go into this same object
      // after id.
      RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters, value.ralriRoList)
    }
  }
}
