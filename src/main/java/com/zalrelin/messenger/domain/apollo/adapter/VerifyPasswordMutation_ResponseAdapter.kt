/*
 * Converts the JSON response of the password verification mutation into Kotlin objects and back.
 * The Data adapter reads the top-level verifyPassword field and uses obj() to hand its contents to
 * the VerifyPassword adapter. That adapter collects six fields by their index in RESPONSE_NAMES,
 * covering the message and tokens as well as the two-factor token and type. Only message and
 * success are required, and they are enforced once reading is done. toJson writes the same six
 * names in list order.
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
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.adapter.TwoFactorAuthType_ResponseAdapter

public object VerifyPasswordMutation_ResponseAdapter {
  public object VerifyPassword : Adapter<VerifyPasswordMutation.VerifyPassword> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyPasswordMutation.VerifyPassword {
      // Locals start at null so that keys can arrive in any order and absent optional fields
      // simply stay null.
      var _errorMessage: String? = null
      var _message: String? = null
      var _success: Boolean? = null
      var _token: String? = null
      var _twoFactorToken: String? = null
      var _twoFactorAuthenticationType: TwoFactorAuthType? = null

      while(true) {
        // The index is the key's position in RESPONSE_NAMES: 0 is errorMessage and 5 is
        // twoFactorAuthenticationType. Any value outside 0 to 5, such as the end of the object,
        // breaks out.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _twoFactorToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two-factor type is a nullable enum, so nullable() lets a JSON null through as a
          // Kotlin null.
          5 -> _twoFactorAuthenticationType = TwoFactorAuthType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If message or success was never read, !! throws NullPointerException. token,
      // twoFactorToken and the two-factor type may all be null, for example when a response
      // carries only one of the tokens.
      return VerifyPasswordMutation.VerifyPassword(
        errorMessage = _errorMessage,
        message = _message!!,
        success = _success!!,
        token = _token,
        twoFactorToken = _twoFactorToken,
        twoFactorAuthenticationType = _twoFactorAuthenticationType
      )
    }

    /**
     * Writes names and values only; the surrounding object braces are added by the obj() wrapper
     * that Data applies.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyPasswordMutation.VerifyPassword,
    ) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("twoFactorToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.twoFactorToken)
      writer.name("twoFactorAuthenticationType")
      TwoFactorAuthType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.twoFactorAuthenticationType)
    }

    /**
     * fromJson's six branch numbers correspond to positions in this list, so the two must change
     * together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorMessage", "message", "success", "token",
        "twoFactorToken", "twoFactorAuthenticationType")
  }

  public object Data : Adapter<VerifyPasswordMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VerifyPasswordMutation.Data {
      var _verifyPassword: VerifyPasswordMutation.VerifyPassword? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested object is opened and closed around its six
          // fields.
          0 -> _verifyPassword = VerifyPassword.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without verifyPassword makes !! throw, since Data requires that field.
      return VerifyPasswordMutation.Data(
        verifyPassword = _verifyPassword!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VerifyPasswordMutation.Data,
    ) {
      writer.name("verifyPassword")
      VerifyPassword.obj().toJson(writer, customScalarAdapters, value.verifyPassword)
    }

    public val RESPONSE_NAMES: List<String> = listOf("verifyPassword")
  }
}
