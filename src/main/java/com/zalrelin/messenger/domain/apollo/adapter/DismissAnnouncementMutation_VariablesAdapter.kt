/*
 * Writes the dismiss-announcement mutation's variables under a single input key and delegates the
 * input object to its input adapter through obj(), which writes the surrounding braces.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DismissAnnouncementMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DismissAnnouncementInput_InputAdapter

object DismissAnnouncementMutation_VariablesAdapter : Adapter<DismissAnnouncementMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissAnnouncementMutation {
    // Variables are never parsed back: every fromJson call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DismissAnnouncementMutation,
  ) {
    writer.name("input")
    DismissAnnouncementInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
