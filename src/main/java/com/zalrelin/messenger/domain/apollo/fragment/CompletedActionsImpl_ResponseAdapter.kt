/*
 * Converts a response object that can be one of five action types between JSON and its Kotlin
 * model. The CompletedActions adapter reads __typename first. For each of the five types it then
 * checks whether that typename matches, rewinds the reader to the start of the same object and
 * passes it to that type's nested adapter, which picks out only its own fields. Writing goes the
 * other way: __typename is written, then every non-null branch adds its fields into the same
 * object. The reader must support rewind, because the object's fields are scanned once more for
 * each matching branch.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds one adapter per concrete action type plus the dispatching CompletedActions adapter. The
 * dispatcher calls each nested adapter only after rewinding to the object's start.
 */
object CompletedActionsImpl_ResponseAdapter {
  object OnCompletedActionSendMessage :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionSendMessage> {
    /**
     * Only "placeholder" is selected. selectName skips any other key, including __typename, so on
     * a rewound object this reads just that one field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "placeholder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionSendMessage {
      // placeholder starts as null and stays null when the key is absent. No !! is applied when
      // building the result, so a missing placeholder never makes this branch fail.
      var placeholder: String? = null

      // Loops until selectName returns -1 at the end of the object. A repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionSendMessage(
        placeholder = placeholder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionSendMessage
    ) {
      // Writes only a name/value pair with no object braces, so the writer must already be inside
      // an open object, as it is when CompletedActions.toJson calls this.
      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
  }

  /**
   * Same shape as the SendMessage adapter: one optional placeholder string, read and written the
   * same way.
   */
  object OnCompletedActionApplyTags :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionApplyTags> {
    val RESPONSE_NAMES: List<String> = listOf(
        "placeholder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionApplyTags {
      var placeholder: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionApplyTags(
        placeholder = placeholder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionApplyTags
    ) {
      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
  }

  /**
   * Unlike the placeholder branches, this branch carries a required field.
   */
  object OnCompletedActionAssignConversation :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionAssignConversation> {
    val RESPONSE_NAMES: List<String> = listOf(
        "assignedTo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionAssignConversation {
      var assignedTo: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> assignedTo = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // assignedTo!! throws NullPointerException when the key never appeared, so an object of this
      // type without assignedTo fails the whole parse instead of yielding a null field.
      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionAssignConversation(
        assignedTo = assignedTo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionAssignConversation
    ) {
      writer.name("assignedTo")
      StringAdapter.toJson(writer, customScalarAdapters, value.assignedTo)
    }
  }

  object OnCompletedActionArchiveConversation :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionArchiveConversation> {
    val RESPONSE_NAMES: List<String> = listOf(
        "archived"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionArchiveConversation {
      var archived: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> archived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // archived!! makes the flag required: a missing "archived" key throws NullPointerException
      // here instead of defaulting to false.
      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionArchiveConversation(
        archived = archived!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionArchiveConversation
    ) {
      writer.name("archived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.archived)
    }
  }

  /**
   * Same optional-placeholder shape as the SendMessage and ApplyTags adapters.
   */
  object OnCompletedActionRemoveTags :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionRemoveTags> {
    val RESPONSE_NAMES: List<String> = listOf(
        "placeholder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionRemoveTags {
      var placeholder: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionRemoveTags(
        placeholder = placeholder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionRemoveTags
    ) {
      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
  }

  object CompletedActions : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CompletedActions> {
    /**
     * Only __typename is read in the first pass. Every other key is skipped here and read later by
     * whichever branch adapter matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.CompletedActions {
      var __typename: String? = null
      var onCompletedActionSendMessage: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionSendMessage? =
          null
      var onCompletedActionApplyTags: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionApplyTags? =
          null
      var onCompletedActionAssignConversation:
          com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionAssignConversation?
          = null
      var onCompletedActionArchiveConversation:
          com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionArchiveConversation?
          = null
      var onCompletedActionRemoveTags: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions.OnCompletedActionRemoveTags?
          = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename none of the type checks below can run, so parsing stops with
      // IllegalStateException instead of returning an object with no branch.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each check names one different type and is true only when __typename equals it. So at most
      // one branch is filled, and an unrecognised typename leaves all five null while still
      // returning __typename.
      if (possibleTypes("CompletedActionSendMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass has already read to the end of the object, and rewind returns to its
        // first field. Without it the branch adapter would find no fields left, and required ones
        // would throw.
        reader.rewind()
        onCompletedActionSendMessage =
            OnCompletedActionSendMessage.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("CompletedActionApplyTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCompletedActionApplyTags =
            OnCompletedActionApplyTags.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("CompletedActionAssignConversation").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCompletedActionAssignConversation =
            OnCompletedActionAssignConversation.fromJson(reader, customScalarAdapters)
      }

      // Example: for {"__typename":"CompletedActionArchiveConversation","archived":true} the first
      // pass skips "archived". The SendMessage, ApplyTags and AssignConversation checks fail, this
      // one matches, and after the rewind the branch yields archived = true.
      if (possibleTypes("CompletedActionArchiveConversation").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCompletedActionArchiveConversation =
            OnCompletedActionArchiveConversation.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("CompletedActionRemoveTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCompletedActionRemoveTags =
            OnCompletedActionRemoveTags.fromJson(reader, customScalarAdapters)
      }
      // The result keeps __typename alongside all five branch fields, of which at most one is
      // non-null when built by this method.
      return com.zalrelin.messenger.domain.apollo.fragment.CompletedActions(
          __typename =
          __typename,
          onCompletedActionSendMessage = onCompletedActionSendMessage,
          onCompletedActionApplyTags = onCompletedActionApplyTags,
          onCompletedActionAssignConversation = onCompletedActionAssignConversation,
          onCompletedActionArchiveConversation =
          onCompletedActionArchiveConversation,
          onCompletedActionRemoveTags = onCompletedActionRemoveTags
      )
    }

    /**
     * Writes __typename and then the fields of every non-null branch into one object, without
     * beginning or ending that object itself. A value whose branches are all null produces only
     * the __typename pair.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.CompletedActions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields follow __typename directly in the same object. An AssignConversation value
      // gives {"__typename":"CompletedActionAssignConversation","assignedTo":...} once the caller
      // closes the object.
      if (value.onCompletedActionSendMessage != null) {
        OnCompletedActionSendMessage.toJson(writer, customScalarAdapters,
            value.onCompletedActionSendMessage)
      }
      if (value.onCompletedActionApplyTags != null) {
        OnCompletedActionApplyTags.toJson(writer, customScalarAdapters,
            value.onCompletedActionApplyTags)
      }
      if (value.onCompletedActionAssignConversation != null) {
        OnCompletedActionAssignConversation.toJson(writer, customScalarAdapters,
            value.onCompletedActionAssignConversation)
      }
      if (value.onCompletedActionArchiveConversation != null) {
        OnCompletedActionArchiveConversation.toJson(writer, customScalarAdapters,
            value.onCompletedActionArchiveConversation)
      }
      if (value.onCompletedActionRemoveTags != null) {
        OnCompletedActionRemoveTags.toJson(writer, customScalarAdapters,
            value.onCompletedActionRemoveTags)
      }
    }
  }
}
