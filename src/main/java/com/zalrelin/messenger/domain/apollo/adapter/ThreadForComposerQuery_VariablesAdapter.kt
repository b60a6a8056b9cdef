/*
 * Serializes the variables of ThreadForComposerQuery to JSON. The only variable written is the
 * thread id, and reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ThreadForComposerQuery

@Suppress("unused", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
public object ThreadForComposerQuery_VariablesAdapter : Adapter<ThreadForComposerQuery> {
  /**
   * Parsing is rejected outright: any call throws IllegalStateException without touching the
   * reader.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadForComposerQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreadForComposerQuery,
  ) {
    // Only the name and value pair is written here. The enclosing object must already be open on
    // the writer.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
