/*
 * Writes UnassociateThreadsWithEntityInput as two required keys, entityID and then threadIDs, and
 * both are written every time. Parsing the type from JSON throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UnassociateThreadsWithEntityInput_InputAdapter : Adapter<UnassociateThreadsWithEntityInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnassociateThreadsWithEntityInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnassociateThreadsWithEntityInput,
  ) {
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)

    writer.name("threadIDs")
    // list() wraps StringAdapter so the IDs become a JSON array; for example, listOf("a", "b")
    // writes "threadIDs": ["a", "b"], and an empty list writes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.threadIDs)
  }
}
