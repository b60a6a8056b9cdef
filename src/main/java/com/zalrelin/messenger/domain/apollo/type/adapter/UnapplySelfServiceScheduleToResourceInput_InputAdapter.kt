/*
 * Serializes UnapplySelfServiceScheduleToResourceInput, which carries one required string,
 * scheduleResourceAssociationID. There is no Optional check, so the key is written on every call.
 * fromJson throws because the type only appears in requests.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UnapplySelfServiceScheduleToResourceInput_InputAdapter : Adapter<UnapplySelfServiceScheduleToResourceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnapplySelfServiceScheduleToResourceInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnapplySelfServiceScheduleToResourceInput,
  ) {
    writer.name("scheduleResourceAssociationID")
    // StringAdapter takes a non-null String, so this property cannot carry a null into the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.scheduleResourceAssociationID)
  }
}
