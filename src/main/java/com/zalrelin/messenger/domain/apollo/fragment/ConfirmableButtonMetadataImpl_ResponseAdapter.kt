/*
 * Reads and writes the confirmable-button fragment as a flat JSON object of four required strings.
 * fromJson collects the fields in any order into nullable locals, then requires each one when it
 * constructs the result. toJson emits the same four keys in a fixed order without opening or
 * closing the object itself, so the caller owns the braces.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfirmableButtonMetadataImpl_ResponseAdapter {
  object ConfirmableButtonMetadata : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ConfirmableButtonMetadata> {
    /**
     * A name's position in this list is its branch number in fromJson's when, so reordering the
     * list means reordering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "buttonText",
        "confirmationButtonText",
        "confirmationMessage",
        "confirmationTitle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ConfirmableButtonMetadata {
      var buttonText: String? = null
      var confirmationButtonText: String? = null
      var confirmationMessage: String? = null
      var confirmationTitle: String? = null

      // Keys may arrive in any order. selectName skips unknown keys, and a repeated key keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> confirmationButtonText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> confirmationMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> confirmationTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when its key never appeared. A response missing, for
      // example, confirmationTitle fails here instead of producing a partly filled object.
      return com.zalrelin.messenger.domain.apollo.fragment.ConfirmableButtonMetadata(
        buttonText = buttonText!!,
        confirmationButtonText = confirmationButtonText!!,
        confirmationMessage = confirmationMessage!!,
        confirmationTitle = confirmationTitle!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ConfirmableButtonMetadata
    ) {
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("confirmationButtonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationButtonText)
      writer.name("confirmationMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationMessage)
      writer.name("confirmationTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.confirmationTitle)
    }
  }
}
