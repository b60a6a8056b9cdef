/*
 * Converts UpdateThreadAssignmentsBehavior to and from a JSON string. It reads by passing the
 * string to safeValueOf and writes the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsBehavior

object UpdateThreadAssignmentsBehavior_ResponseAdapter : Adapter<UpdateThreadAssignmentsBehavior>
    {
  /**
   * A JSON null yields a null from nextString, and the !! operator turns that into a
   * NullPointerException. Nullable uses must therefore wrap this adapter with nullable().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadAssignmentsBehavior = UpdateThreadAssignmentsBehavior.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadAssignmentsBehavior,
  ) {
    // The value is written as a bare string, with no name, so the caller must have written the
    // field name first.
    writer.value(value.rawValue)
  }
}
