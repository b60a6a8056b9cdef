/*
 * Converts the rate-resource mutation's JSON response to and from Kotlin objects. Data reads the
 * top-level "rateResource" key and passes its nested object to RateResource, which fills
 * errorCode, errorMessage and success. Each reader stores values in nullable locals while
 * selectName keeps matching names, then builds its result after the loop, so keys may arrive in
 * any order. toJson goes the other way: it writes the names in a fixed order and hands the nested
 * value to RateResource through obj().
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
import com.zalrelin.messenger.domain.apollo.RateResourceMutation
import com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.RateResourceErrorCode_ResponseAdapter

object RateResourceMutation_ResponseAdapter {
  public object Data : Adapter<RateResourceMutation.Data> {
    /**
     * Each index in this list is a branch number in the when of fromJson, so reordering the names
     * means reordering the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rateResource")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateResourceMutation.Data {
      var _rateResource: RateResourceMutation.RateResource? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rateResource = RateResource.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "rateResource" never appeared, the local is still null and the !! throws
      // NullPointerException instead of returning a partial Data.
      return RateResourceMutation.Data(
        rateResource = _rateResource!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateResourceMutation.Data) {
      writer.name("rateResource")
      RateResource.obj().toJson(writer, customScalarAdapters, value.rateResource)
    }
  }

  public object RateResource : Adapter<RateResourceMutation.RateResource> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateResourceMutation.RateResource {
      var _errorCode: RateResourceErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errorCode goes through nullable(), so a missing key or a JSON null leaves it null
          // without failing. success is read by BooleanAdapter with no such wrapper and is
          // asserted non-null when the object is built.
          0 -> _errorCode = RateResourceErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return RateResourceMutation.RateResource(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateResourceMutation.RateResource) {
      writer.name("errorCode")
      RateResourceErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.success)
    }
  }
}
