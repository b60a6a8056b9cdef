/*
 * Converts the JSON response of the updateSpruceSubscription mutation to and from its Kotlin
 * model. Data reads the single top-level field and passes that nested object to
 * UpdateSpruceSubscription, which reads errorCode, errorMessage and success. toJson writes the
 * same keys in the same order and delegates the nested object the same way.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateSpruceSubscriptionMutation_ResponseAdapter {
  object Data : Adapter<UpdateSpruceSubscriptionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSpruceSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSpruceSubscriptionMutation.Data {
      var _updateSpruceSubscription: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription? = null
      // selectName gives the index of the next key found in RESPONSE_NAMES and skips keys not in
      // the list. It returns -1 at the end of the object, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it consumes the opening and closing braces of
          // the JSON object.
          0 -> _updateSpruceSubscription = UpdateSpruceSubscription.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no updateSpruceSubscription key, the !! throws a NullPointerException
      // instead of returning partial data.
      return UpdateSpruceSubscriptionMutation.Data(
        updateSpruceSubscription = _updateSpruceSubscription!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSpruceSubscriptionMutation.Data,
    ) {
      writer.name("updateSpruceSubscription")
      UpdateSpruceSubscription.obj().toJson(writer, customScalarAdapters,
          value.updateSpruceSubscription)
    }
  }

  object UpdateSpruceSubscription : Adapter<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription {
      var _errorCode: String? = null

      var _errorMessage: String? = null

      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success uses the non-null BooleanAdapter, so a JSON null here fails, while the two
          // string fields accept null.
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode and errorMessage stay null when they are absent or null, but a missing success
      // makes the !! throw.
      return UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription,
    ) {
      // Keys are written in RESPONSE_NAMES order, and null strings are written as JSON null rather
      // than left out.
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
