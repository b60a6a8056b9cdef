/*
 * Maps the UpdateProvisionedNumberSettingsErrorCode enum to and from a JSON string: fromJson
 * resolves the string it reads through safeValueOf, and toJson writes rawValue, so both directions
 * use the same raw text.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateProvisionedNumberSettingsErrorCode_ResponseAdapter : Adapter<UpdateProvisionedNumberSettingsErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProvisionedNumberSettingsErrorCode {
    // The !! turns a JSON null at this position into a NullPointerException rather than an enum
    // value.
    val rawValue = reader.nextString()!!
    return UpdateProvisionedNumberSettingsErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateProvisionedNumberSettingsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
