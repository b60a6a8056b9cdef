/*
 * Converts the JSON response of the email-update verification mutation into Kotlin objects and
 * back. The Data adapter reads the single top-level field and hands its nested object, through
 * obj(), to the VerifyEmailForEmailUpdate adapter. That adapter picks up five result fields by
 * their position in RESPONSE_NAMES and only enforces the required ones once the object is
 * finished. toJson mirrors this path, writing the names in list order.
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
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyEmailErrorCode_ResponseAdapter

public object VerifyEmailForEmailUpdateMutation_ResponseAdapter {
  public object VerifyEmailForEmailUpdate : Adapter<VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate {
      // All five fields are kept nullable while reading, so keys can come in any order; success
      // and message are only required at construction.
      var _errorCode: VerifyEmailErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _message: String? = null
      var _token: String? = null

      while(true) {
        // The branch numbers follow RESPONSE_NAMES, whose order differs from the account-creation
        // adapter: here index 3 is message and 4 is token, so a key "token" yields 4. An index
        // outside 0 to 4 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error code is an enum that may be null, hence the nullable() wrapper.
          0 -> _errorCode = VerifyEmailErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing success or message makes !! throw NullPointerException; the other three fields
      // may legitimately remain null.
      return VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        message = _message!!,
        token = _token
      )
    }

    /**
     * Writes the fields without opening or closing an object; the obj() wrapper in Data adds
     * those.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate,
    ) {
      writer.name("errorCode")
      VerifyEmailErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }

    /**
     * fromJson's branch indexes depend on this exact order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "message", "token")
  }

  public object Data : Adapter<VerifyEmailForEmailUpdateMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailForEmailUpdateMutation.Data {
      var _verifyEmailForEmailUpdate: VerifyEmailForEmailUpdateMutation.VerifyEmailForEmailUpdate? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's start and end around the five fields.
          0 -> _verifyEmailForEmailUpdate = VerifyEmailForEmailUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the response lacked the top-level field, because Data does not allow it to be
      // null.
      return VerifyEmailForEmailUpdateMutation.Data(
        verifyEmailForEmailUpdate = _verifyEmailForEmailUpdate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailForEmailUpdateMutation.Data,
    ) {
      writer.name("verifyEmailForEmailUpdate")
      VerifyEmailForEmailUpdate.obj().toJson(writer, customScalarAdapters,
          value.verifyEmailForEmailUpdate)
    }

    public val RESPONSE_NAMES: List<String> = listOf("verifyEmailForEmailUpdate")
  }
}
