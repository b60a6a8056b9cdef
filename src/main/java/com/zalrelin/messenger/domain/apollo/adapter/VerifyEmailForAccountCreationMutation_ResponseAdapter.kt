/*
 * Converts the JSON response of the account-creation email verification mutation into Kotlin
 * objects and back. The Data adapter reads the one top-level field and passes its nested object to
 * the VerifyEmailForAccountCreation adapter through obj(). That adapter reads five result fields,
 * matching each key by its position in RESPONSE_NAMES. Fields are first gathered into local
 * variables, so keys may arrive in any order, and the required ones are checked only when the
 * object ends. Writing runs the same path in reverse, with the names in a fixed order.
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
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyEmailErrorCode_ResponseAdapter

public object VerifyEmailForAccountCreationMutation_ResponseAdapter {
  public object VerifyEmailForAccountCreation : Adapter<VerifyEmailForAccountCreationMutation.VerifyEmailForAccountCreation> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailForAccountCreationMutation.VerifyEmailForAccountCreation {
      // Even the required fields success and message start as nullable locals, because whether
      // they were present is only known after the whole object has been read.
      var _errorCode: VerifyEmailErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _token: String? = null
      var _message: String? = null

      while(true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so each branch
        // number must match that list: here 3 is token and 4 is message. Any other result, such as
        // reaching the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null before the enum adapter sees it.
          0 -> _errorCode = VerifyEmailErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If success or message never appeared, the !! assertions throw NullPointerException here.
      // errorCode, errorMessage and token may stay null.
      return VerifyEmailForAccountCreationMutation.VerifyEmailForAccountCreation(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        token = _token,
        message = _message!!,
      )
    }

    /**
     * Only names and values are written here; the enclosing braces come from the obj() wrapper
     * that Data uses around this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailForAccountCreationMutation.VerifyEmailForAccountCreation,
    ) {
      writer.name("errorCode")
      VerifyEmailErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * The order of this list defines the branch indexes in fromJson, so reordering it without
     * changing those branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "token", "message")
  }

  public object Data : Adapter<VerifyEmailForAccountCreationMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyEmailForAccountCreationMutation.Data {
      var _verifyEmailForAccountCreation: VerifyEmailForAccountCreationMutation.VerifyEmailForAccountCreation? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the field adapter so that the nested JSON object is opened and closed
          // around the five fields read above.
          0 -> _verifyEmailForAccountCreation = VerifyEmailForAccountCreation.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if the top-level field was missing, because Data requires it.
      return VerifyEmailForAccountCreationMutation.Data(
        verifyEmailForAccountCreation = _verifyEmailForAccountCreation!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyEmailForAccountCreationMutation.Data,
    ) {
      writer.name("verifyEmailForAccountCreation")
      VerifyEmailForAccountCreation.obj().toJson(writer, customScalarAdapters,
          value.verifyEmailForAccountCreation)
    }

    public val RESPONSE_NAMES: List<String> = listOf("verifyEmailForAccountCreation")
  }
}
