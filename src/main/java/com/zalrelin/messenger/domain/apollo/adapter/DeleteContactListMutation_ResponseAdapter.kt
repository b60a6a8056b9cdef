/*
 * Maps the deleteContactList mutation's response JSON to DeleteContactListMutation objects and
 * writes them back. Data handles the top-level deleteContactList field and delegates to
 * DeleteContactList, wrapped by obj() so the nested JSON object is opened and closed around it.
 * DeleteContactList holds an optional error code, an optional message and a required success flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteContactListErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteContactListMutation_ResponseAdapter {
  object Data : Adapter<DeleteContactListMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteContactList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteContactListMutation.Data {
      var _deleteContactList: DeleteContactListMutation.DeleteContactList? = null
      while(true) {
        // The loop ends on the first selectName result that is not 0, and if deleteContactList
        // never came, !! below throws NullPointerException.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteContactList = DeleteContactList.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteContactListMutation.Data(
        deleteContactList = _deleteContactList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteContactListMutation.Data
    ) {
      writer.name("deleteContactList")
      DeleteContactList.obj().toJson(writer, customScalarAdapters,
          value.deleteContactList)
    }
  }

  object DeleteContactList : Adapter<DeleteContactListMutation.DeleteContactList> {
    /**
     * The order of this list sets the indexes used below: errorCode is 0, errorMessage is 1 and
     * success is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteContactListMutation.DeleteContactList {
      var _errorCode: DeleteContactListErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while(true) {
        // Fields may arrive in any order; for example, {"success":false,"errorMessage":null}
        // selects 2 and then 1, and a field seen twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), a JSON null errorCode stays null, and a non-null value is
          // decoded by the enum's own response adapter.
          0 -> _errorCode = DeleteContactListErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If success is missing, !! throws NullPointerException, while a missing errorCode or
      // errorMessage simply stays null.
      return DeleteContactListMutation.DeleteContactList(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteContactListMutation.DeleteContactList
    ) {
      // All three names are written in a fixed order, with JSON null emitted for absent optional
      // values.
      writer.name("errorCode")
      DeleteContactListErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
