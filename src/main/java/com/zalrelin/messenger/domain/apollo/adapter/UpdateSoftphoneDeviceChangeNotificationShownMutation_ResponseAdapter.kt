/*
 * Converts the JSON result of the softphone device change notification mutation to and from Kotlin
 * objects. Data reads the single root field and passes its object, through obj(), to the inner
 * adapter, which reads errorCode, errorMessage and success in any order. Both error fields are
 * plain nullable strings, so errorCode keeps whatever text the response carries, with no enum
 * mapping.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation

object UpdateSoftphoneDeviceChangeNotificationShownMutation_ResponseAdapter {

  object Data : Adapter<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSoftphoneDeviceChangeNotificationShown")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSoftphoneDeviceChangeNotificationShownMutation.Data {
      var _updateSoftphoneDeviceChangeNotificationShown: UpdateSoftphoneDeviceChangeNotificationShownMutation.UpdateSoftphoneDeviceChangeNotificationShown? = null
      while (true) {
        // selectName matches the next field against RESPONSE_NAMES; index 0 is the only match, so
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSoftphoneDeviceChangeNotificationShown = UpdateSoftphoneDeviceChangeNotificationShown.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! fails with a NullPointerException if the root field never appeared.
      return UpdateSoftphoneDeviceChangeNotificationShownMutation.Data(
        updateSoftphoneDeviceChangeNotificationShown = _updateSoftphoneDeviceChangeNotificationShown!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSoftphoneDeviceChangeNotificationShownMutation.Data) {
      writer.name("updateSoftphoneDeviceChangeNotificationShown")
      UpdateSoftphoneDeviceChangeNotificationShown.obj().toJson(writer, customScalarAdapters, value.updateSoftphoneDeviceChangeNotificationShown)
    }
  }

  object UpdateSoftphoneDeviceChangeNotificationShown : Adapter<UpdateSoftphoneDeviceChangeNotificationShownMutation.UpdateSoftphoneDeviceChangeNotificationShown> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSoftphoneDeviceChangeNotificationShownMutation.UpdateSoftphoneDeviceChangeNotificationShown {
      var _errorCode: String? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        // Indexes follow RESPONSE_NAMES: 0 is errorCode, 1 is errorMessage and 2 is success.
        // Reordering that list without changing these branches would put values into the wrong
        // fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required. For example, {"success": false, "errorCode": "X"} gives
      // errorCode X, errorMessage null and success false, while a response without success makes
      // the !! throw.
      return UpdateSoftphoneDeviceChangeNotificationShownMutation.UpdateSoftphoneDeviceChangeNotificationShown(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Writes all three fields, nulls included, inside the object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSoftphoneDeviceChangeNotificationShownMutation.UpdateSoftphoneDeviceChangeNotificationShown) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
