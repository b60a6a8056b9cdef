/*
 * Reads and writes the response data of ResolvePageMutation. Data handles the top-level
 * resolvePage field and passes its nested object to ResolvePage, which holds errorCode,
 * errorMessage and success. Each fromJson stores values in local nullable variables inside a loop
 * driven by selectName, and it builds the result only after that loop ends. toJson follows the
 * same path and writes the fields in the same order as RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ResolvePageMutation
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreatePaymentRequestErrorCode_ResponseAdapter

object ResolvePageMutation_ResponseAdapter {
  object Data : Adapter<ResolvePageMutation.Data> {
    /**
     * The positions in this list are the indexes that selectName returns, so they must match the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "resolvePage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePageMutation.Data {
      var resolvePage: ResolvePageMutation.ResolvePage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping with obj() makes the reader enter and leave the nested JSON object around
          // ResolvePage.fromJson.
          0 -> resolvePage = ResolvePage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no resolvePage field, the variable stays null and the !! throws a
      // NullPointerException.
      return ResolvePageMutation.Data(
        resolvePage = resolvePage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePageMutation.Data) {
      writer.name("resolvePage")
      ResolvePage.obj().toJson(writer, customScalarAdapters, value.resolvePage)
    }
  }

  object ResolvePage : Adapter<ResolvePageMutation.ResolvePage> {
    /**
     * Index 0 is errorCode, 1 is errorMessage and 2 is success, matching the branches of the loop
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "errorCode",
    "errorMessage",
    "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePageMutation.ResolvePage {
      var errorCode: CreatePaymentRequestErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), a JSON null is read as null rather than failing. For example,
          // {"errorCode": null, "success": true} gives errorCode = null and success = true.
          0 -> errorCode = CreatePaymentRequestErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success uses the non-nullable BooleanAdapter, and the !! below throws if no success
          // field was read.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ResolvePageMutation.ResolvePage(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePageMutation.ResolvePage) {
      writer.name("errorCode")
      CreatePaymentRequestErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
