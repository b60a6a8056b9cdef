/*
 * Writes the variables of ConnectWithPracticeMutation as a single "input" field and passes the
 * value to ConnectWithPracticeInput_InputAdapter. It does not support reading.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ConnectWithPracticeInput_InputAdapter

public object ConnectWithPracticeMutation_VariablesAdapter :
    Adapter<ConnectWithPracticeMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectWithPracticeMutation {
    // Every call throws, because this adapter can only write variables and can never parse them
    // back.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConnectWithPracticeMutation
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that value.input is written as a nested JSON object under
    // "input".
    ConnectWithPracticeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
