/*
 * Converts the JSON response of the two-factor-auth-type mutation to and from
 * ModifyTwoFactorAuthTypeMutation objects. Data reads the single modifyTwoFactorAuthType field and
 * delegates the nested object to ModifyTwoFactorAuthType through obj(false), which opens and
 * closes that object. The inner adapter collects errorCode, errorMessage and success into nullable
 * locals in whatever order they arrive. It builds the result only after the loop ends. The toJson
 * methods mirror this order, writing names and values inside objects opened by their wrappers.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthErrorCode

/**
 * @suppress
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RemoveRedundantQualifierName")
object ModifyTwoFactorAuthTypeMutation_ResponseAdapter {

  /**
   * Only success is required here; errorCode and errorMessage stay null when the response omits
   * them or sends null.
   */
  object ModifyTwoFactorAuthType : Adapter<ModifyTwoFactorAuthTypeMutation.ModifyTwoFactorAuthType> {

    /**
     * The indices of these names are what selectName returns, so reordering the list requires
     * renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyTwoFactorAuthTypeMutation.ModifyTwoFactorAuthType {
      var _errorCode: ModifyTwoFactorAuthErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Example: {"errorMessage":"x","success":false} yields 1, then 2, then an index outside the
      // list that breaks, giving errorCode null, errorMessage x and success false.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null become a null error code instead of passing null to the
          // enum adapter.
          0 -> _errorCode = com.zalrelin.messenger.domain.apollo.type.adapter.ModifyTwoFactorAuthErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing success leaves _success null, and the !! throws NullPointerException here.
      return ModifyTwoFactorAuthTypeMutation.ModifyTwoFactorAuthType(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Always writes all three names, with explicit nulls for absent optional values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyTwoFactorAuthTypeMutation.ModifyTwoFactorAuthType) {
      writer.name("errorCode")
      com.zalrelin.messenger.domain.apollo.type.adapter.ModifyTwoFactorAuthErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<ModifyTwoFactorAuthTypeMutation.Data> {

    val RESPONSE_NAMES: List<String> = listOf(
      "modifyTwoFactorAuthType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyTwoFactorAuthTypeMutation.Data {
      var _modifyTwoFactorAuthType: ModifyTwoFactorAuthTypeMutation.ModifyTwoFactorAuthType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) handles beginObject and endObject around the nested read; no buffering is
          // needed because nothing rewinds.
          0 -> _modifyTwoFactorAuthType = ModifyTwoFactorAuthType.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without modifyTwoFactorAuthType fails here with NullPointerException from the
      // !!.
      return ModifyTwoFactorAuthTypeMutation.Data(
        modifyTwoFactorAuthType = _modifyTwoFactorAuthType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyTwoFactorAuthTypeMutation.Data) {
      writer.name("modifyTwoFactorAuthType")
      ModifyTwoFactorAuthType.obj(false).toJson(writer, customScalarAdapters, value.modifyTwoFactorAuthType)
    }
  }
}
