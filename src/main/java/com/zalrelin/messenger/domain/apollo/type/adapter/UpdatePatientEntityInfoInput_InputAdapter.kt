/*
 * Serializes UpdatePatientEntityInfoInput, whose single field entityInfo is required and so is
 * written with no presence check; as with the other input adapters, reading throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePatientEntityInfoInput_InputAdapter : Adapter<UpdatePatientEntityInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientEntityInfoInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientEntityInfoInput) {
    with(writer) {
      writer.name("entityInfo")
      // obj() opens and closes the braces around the nested fields, which
      // UpdatePatientEntityInfo_InputAdapter writes without any braces of its own.
      UpdatePatientEntityInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.entityInfo)
    }
  }
}
