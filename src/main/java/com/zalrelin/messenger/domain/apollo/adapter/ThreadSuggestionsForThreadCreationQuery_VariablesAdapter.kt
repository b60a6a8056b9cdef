/*
 * Serializes the variables of ThreadSuggestionsForThreadCreationQuery as name/value pairs into a
 * JSON object that the caller has already opened. Reading variables back is not supported and
 * always throws. Required variables are always written, while Optional ones are written only when
 * Present, so an Absent value leaves its key out entirely.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateContactValueInput_InputAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateThreadMethod_ResponseAdapter

object ThreadSuggestionsForThreadCreationQuery_VariablesAdapter :
    Adapter<ThreadSuggestionsForThreadCreationQuery> {
  /**
   * Variables only go out in requests, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ThreadSuggestionsForThreadCreationQuery = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreadSuggestionsForThreadCreationQuery,
  ) {
    writer.name("fromEndpointAddressableValue")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.fromEndpointAddressableValue)
    writer.name("method")
    CreateThreadMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    // present() unwraps Optional.Present, and NullableBooleanAdapter lets Present(null) go out as
    // an explicit JSON null, which is different from leaving the key out.
    if (value.suggestionsForOtherFromEndpointsSupported is Optional.Present) {
      writer.name("suggestionsForOtherFromEndpointsSupported")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.suggestionsForOtherFromEndpointsSupported)
    }
    writer.name("toEndpointsAddressableValues")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.toEndpointsAddressableValues)
    if (value.toNewContactValues is Optional.Present) {
      writer.name("toNewContactValues")
      // Read the adapter chain from the inside out: each CreateContactValueInput is an object, the
      // values form a list, that list may be null, and the whole value is wrapped in Optional.
      CreateContactValueInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.toNewContactValues)
    }
    // If includeComposerOverlay is Absent and serializeVariablesWithDefaultBooleanValues is set,
    // the key is still written with the value true; if the flag is off, nothing is written for it.
    if (value.includeComposerOverlay is Optional.Present) {
      writer.name("includeComposerOverlay")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeComposerOverlay)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent variable is sent with its default value
      writer.name("includeComposerOverlay")
      BooleanAdapter.toJson(writer, customScalarAdapters, true)
    }
  }
}
