/*
 * Writes an OverrideScheduledActiveActionInput's two optional nested inputs into a request's JSON
 * object; reading one is refused. Each field goes through obj().nullable().present(): present()
 * unwraps the Optional, nullable() writes JSON null for a null payload, and obj() wraps a non-null
 * payload in braces before the nested adapter writes its fields. An Absent field leaves its key
 * out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduledActiveActionInput

public object OverrideScheduledActiveActionInput_InputAdapter :
    Adapter<OverrideScheduledActiveActionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OverrideScheduledActiveActionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OverrideScheduledActiveActionInput,
  ) {
    if (value.phoneTree is Optional.Present) {
      writer.name("phoneTree")
      OverrideScheduledActiveActionPhoneTreeInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.phoneTree)
    }
    // The two fields are checked independently, so zero, one or both keys can appear.
    if (value.triggeredMessageGroup is Optional.Present) {
      writer.name("triggeredMessageGroup")
      OverriderScheduledActiveActionTriggeredMessageGroupInput_InputAdapter.obj().nullable()
          .present().toJson(writer, customScalarAdapters, value.triggeredMessageGroup)
    }
  }
}
