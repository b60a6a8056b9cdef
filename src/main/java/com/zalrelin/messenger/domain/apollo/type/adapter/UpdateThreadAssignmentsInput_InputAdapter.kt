/*
 * Writes UpdateThreadAssignmentsInput as a GraphQL variable object. The optional assignment
 * behavior is emitted only when it is Present, and the required assignments list is always
 * emitted. It reuses the behavior enum adapter for writing. Parsing is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput

object UpdateThreadAssignmentsInput_InputAdapter : Adapter<UpdateThreadAssignmentsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadAssignmentsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadAssignmentsInput,
  ) {
    // A Present(null) behavior is sent as an explicit null through nullable(), and an Absent
    // behavior sends no key.
    if (value.assignmentBehavior is Optional.Present) {
      writer.name("assignmentBehavior")
      UpdateThreadAssignmentsBehavior_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.assignmentBehavior)
    }
    writer.name("assignments")
    // Each ThreadAssignmentInput becomes a braced object inside a JSON array. The field is
    // required, so the key is written even when the list is empty.
    ThreadAssignmentInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.assignments)
  }
}
