/*
 * Writes the variables of the password verification mutation as a single input entry. The
 * input-type adapter writes its contents through obj().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyPasswordInput_InputAdapter

public object VerifyPasswordMutation_VariablesAdapter : Adapter<VerifyPasswordMutation> {
  /**
   * Parsing these variables is unsupported; every call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyPasswordMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPasswordMutation,
  ) {
    writer.name("input")
    // obj() adds the object braces around the fields of the input value.
    VerifyPasswordInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
