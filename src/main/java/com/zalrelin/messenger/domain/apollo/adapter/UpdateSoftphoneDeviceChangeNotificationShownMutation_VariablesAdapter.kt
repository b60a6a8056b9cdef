/*
 * Writes the mutation's input variable as a nested JSON object through the input type's adapter;
 * reading variables is not supported and throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateSoftphoneDeviceChangeNotificationShownInput_InputAdapter

object UpdateSoftphoneDeviceChangeNotificationShownMutation_VariablesAdapter : Adapter<UpdateSoftphoneDeviceChangeNotificationShownMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSoftphoneDeviceChangeNotificationShownMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSoftphoneDeviceChangeNotificationShownMutation) {
    // obj() wraps the input adapter so that its fields go inside braces under the name input,
    // rather than straight into the variables object.
    writer.name("input")
    UpdateSoftphoneDeviceChangeNotificationShownInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
