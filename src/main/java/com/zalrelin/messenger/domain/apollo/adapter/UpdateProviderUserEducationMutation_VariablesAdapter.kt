/*
 * Writes the mutation's variables as a single input entry and hands the value to the input-type
 * adapter wrapped in obj(). Reading variables back is not supported: fromJson always throws
 * IllegalStateException through error(). toJson writes only a name and a value, so the enclosing
 * JSON object must already be open on the writer.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateProviderUserEducationInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateProviderUserEducationMutation_VariablesAdapter :
    Adapter<UpdateProviderUserEducationMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateProviderUserEducationMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateProviderUserEducationMutation
  ) {
    writer.name("input")
    UpdateProviderUserEducationInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
