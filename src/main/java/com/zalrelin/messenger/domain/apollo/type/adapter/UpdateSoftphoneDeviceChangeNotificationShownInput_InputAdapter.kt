/*
 * Writes the two required string fields of UpdateSoftphoneDeviceChangeNotificationShownInput as
 * name/value pairs into a JSON object that the caller has already opened. Parsing this type is
 * rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput

object UpdateSoftphoneDeviceChangeNotificationShownInput_InputAdapter :
    Adapter<UpdateSoftphoneDeviceChangeNotificationShownInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSoftphoneDeviceChangeNotificationShownInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSoftphoneDeviceChangeNotificationShownInput,
  ) {
    // Each name() call must come before its value. Skipping either pair would leave a required
    // input field out of the variables.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("previousDeviceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.previousDeviceID)
  }
}
