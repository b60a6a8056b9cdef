/*
 * Converts the JSON response of DeleteUserGroupMutation to Kotlin objects and back. Data reads
 * "deleteUserGroup" and passes the nested object to the DeleteUserGroup adapter. Unlike the other
 * delete results, that adapter reads only errorMessage and success. Values gather in nullable
 * locals and are checked when the loop ends.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation

object DeleteUserGroupMutation_ResponseAdapter {
  object Data : Adapter<DeleteUserGroupMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteUserGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserGroupMutation.Data {
      // If "deleteUserGroup" never appears, this stays null and the !! below throws
      // NullPointerException.
      var _deleteUserGroup: DeleteUserGroupMutation.DeleteUserGroup? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteUserGroup = DeleteUserGroup.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteUserGroupMutation.Data(
        deleteUserGroup = _deleteUserGroup!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserGroupMutation.Data,
    ) {
      writer.name("deleteUserGroup")
      DeleteUserGroup.obj().toJson(writer, customScalarAdapters,
          value.deleteUserGroup)
    }
  }

  object DeleteUserGroup : Adapter<DeleteUserGroupMutation.DeleteUserGroup> {
    /**
     * With only two names, index 1 means success here rather than errorMessage, so the when
     * branches below must stay in step with this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserGroupMutation.DeleteUserGroup {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For example, {"errorMessage":null,"success":true} selects 0 and then 1, giving a null
          // message and success true; the next selectName result ends the loop.
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing "success" throws here, while errorMessage may remain null.
      return DeleteUserGroupMutation.DeleteUserGroup(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserGroupMutation.DeleteUserGroup,
    ) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
