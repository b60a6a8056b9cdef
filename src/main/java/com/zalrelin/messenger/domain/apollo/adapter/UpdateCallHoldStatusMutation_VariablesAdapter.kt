/*
 * Serializes the variables of UpdateCallHoldStatusMutation. toJson writes one "input" field
 * holding the UpdateCallHoldStatusInput object, and fromJson throws IllegalStateException, so the
 * adapter can only write.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateCallHoldStatusInput_InputAdapter

public object UpdateCallHoldStatusMutation_VariablesAdapter : Adapter<UpdateCallHoldStatusMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCallHoldStatusMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCallHoldStatusMutation,
  ) {
    // The enclosing object is neither opened nor closed here, so the caller must have begun it
    // before this call.
    writer.name("input")
    UpdateCallHoldStatusInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
