package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import y8.f_2
import y8.g_2

/**
 * Write-only adapter; all three fields are required and always written.
 */
object ModifyContactListInput_InputAdapter : Adapter<ModifyContactListInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ModifyContactListInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyContactListInput,
  ) {
    writer.B("filter")
    // filter is a required nested object written through its own input adapter.
    Adapters.d(EntityListFilterInput_InputAdapter).toJson(writer, customScalarAdapters, value.filter)
    writer.B("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.B("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
  }
}
