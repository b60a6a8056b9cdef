/*
 * Serializes the variables of UpdateProvisionedNumberSettingsMutation into JSON by writing its
 * single input field through the input-type adapter. Reading variables back is rejected, so this
 * adapter only works in the writing direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateProvisionedNumberSettingsInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateProvisionedNumberSettingsMutation_VariablesAdapter : Adapter<UpdateProvisionedNumberSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProvisionedNumberSettingsMutation {
    // Variables are only ever written, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProvisionedNumberSettingsMutation,
   ) {
    writer.name("input")
    // obj() wraps the input adapter so that the input value is emitted as its own nested JSON
    // object under the input name.
    UpdateProvisionedNumberSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
