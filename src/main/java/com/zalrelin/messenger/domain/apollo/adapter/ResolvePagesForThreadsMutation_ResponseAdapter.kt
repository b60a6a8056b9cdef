/*
 * Reads and writes the response data of ResolvePagesForThreadsMutation. Data reads the
 * resolvePagesForThreads field and passes its nested object to ResolvePagesForThreads, which reads
 * the optional errorCode and errorMessage and the required success flag. Both fromJson methods
 * collect fields in any order through selectName and check required fields only after the loop.
 * toJson writes the same tree back, with field names in RESPONSE_NAMES order.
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
import com.zalrelin.messenger.domain.apollo.ResolvePagesForThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreatePaymentRequestErrorCode_ResponseAdapter

object ResolvePagesForThreadsMutation_ResponseAdapter {
  object Data : Adapter<ResolvePagesForThreadsMutation.Data> {
    /**
     * Each name's position is the index that the when in fromJson matches on, so reordering this
     * list would require renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "resolvePagesForThreads"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePagesForThreadsMutation.Data {
      var resolvePagesForThreads: ResolvePagesForThreadsMutation.ResolvePagesForThreads? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested read with the object's begin and end, so
          // ResolvePagesForThreads.fromJson only sees the fields inside it.
          0 -> resolvePagesForThreads = ResolvePagesForThreads.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing resolvePagesForThreads field leaves the variable null, and the !! then throws a
      // NullPointerException.
      return ResolvePagesForThreadsMutation.Data(
        resolvePagesForThreads = resolvePagesForThreads!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePagesForThreadsMutation.Data) {
      writer.name("resolvePagesForThreads")
      ResolvePagesForThreads.obj().toJson(writer, customScalarAdapters, value.resolvePagesForThreads)
    }
  }

  object ResolvePagesForThreads : Adapter<ResolvePagesForThreadsMutation.ResolvePagesForThreads> {
    val RESPONSE_NAMES: List<String> = listOf(
    "errorCode",
    "errorMessage",
    "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePagesForThreadsMutation.ResolvePagesForThreads {
      var errorCode: CreatePaymentRequestErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      // The labeled break exits the whole while loop, not just the when. Any selectName result
      // other than 0, 1 or 2 ends the read.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the JSON has errorCode: null, nullable() returns null instead of passing the null
          // to the enum adapter.
          0 -> errorCode = CreatePaymentRequestErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success must be present and non-null. With {"errorMessage": "x"} alone, success stays
          // null and the !! below throws.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ResolvePagesForThreadsMutation.ResolvePagesForThreads(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePagesForThreadsMutation.ResolvePagesForThreads) {
      writer.name("errorCode")
      // nullable() writes a JSON null when value.errorCode is null, so every field name is always
      // followed by a value.
      CreatePaymentRequestErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
