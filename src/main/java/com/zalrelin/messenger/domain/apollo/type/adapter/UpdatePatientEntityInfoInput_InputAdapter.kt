package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdatePatientEntityInfoInput as one required entityInfo key; reading always throws
 * IllegalStateException.
 */
object UpdatePatientEntityInfoInput_InputAdapter : Adapter<UpdatePatientEntityInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientEntityInfoInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientEntityInfoInput) {
    with(writer) {
      writer.B("entityInfo")
      // The nested object's fields, all optional, are written by
      // UpdatePatientEntityInfo_InputAdapter.
      Adapters.d(UpdatePatientEntityInfo_InputAdapter).toJson(writer, customScalarAdapters, value.entityInfo)
    }
  }
}
