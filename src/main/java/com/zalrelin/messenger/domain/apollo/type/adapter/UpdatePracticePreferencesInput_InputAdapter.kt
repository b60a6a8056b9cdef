/*
 * Turns an UpdatePracticePreferencesInput into the JSON object sent as a GraphQL variable, and
 * fromJson always throws. Apart from organizationID, every field is an Optional holding a nested
 * input. Each one is written as a key plus an object only when it is Optional.Present, so a
 * partial update carries just the keys the caller set. toJson assumes the enclosing object is
 * already open and emits keys in alphabetical order.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput

@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdatePracticePreferencesInput_InputAdapter : Adapter<UpdatePracticePreferencesInput> {
  /**
   * Throws IllegalStateException on every call, so this adapter cannot read the type back.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID is always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePracticePreferencesInput
  ) {
    if (value.audioMessageTranscriptionMode is Optional.Present) {
      writer.name("audioMessageTranscriptionMode")
      // Present(null) writes "audioMessageTranscriptionMode":null, which differs from Absent,
      // where the key is skipped entirely; Present(x) writes x as a nested object via obj().
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.audioMessageTranscriptionMode)
    }
    if (value.callRecordingTranscriptionMode is Optional.Present) {
      writer.name("callRecordingTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callRecordingTranscriptionMode)
    }
    if (value.enableContactMembership is Optional.Present) {
      writer.name("enableContactMembership")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.enableContactMembership)
    }
    if (value.holdMusicConfiguration is Optional.Present) {
      writer.name("holdMusicConfiguration")
      // The adapter chain is composed with present() outermost. present() unwraps the Optional
      // first, nullable() then writes null or passes the value on, and obj() adds the braces
      // around the nested adapter's output.
      OrganizationHoldMusicConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.holdMusicConfiguration)
    }
    writer.name("organizationID")
    // organizationID is a non-optional String. It is written with plain StringAdapter and no
    // presence check, so it appears in every serialized object.
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.showTagsInConversationLists is Optional.Present) {
      writer.name("showTagsInConversationLists")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.showTagsInConversationLists)
    }
    if (value.showTypingPresence is Optional.Present) {
      writer.name("showTypingPresence")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.showTypingPresence)
    }
    if (value.showViewingPresence is Optional.Present) {
      writer.name("showViewingPresence")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.showViewingPresence)
    }
    if (value.softphoneCallerIDLimit is Optional.Present) {
      writer.name("softphoneCallerIDLimit")
      SoftphoneCallerIDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallerIDLimit)
    }
    if (value.voicemailTranscriptionMode is Optional.Present) {
      writer.name("voicemailTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.voicemailTranscriptionMode)
    }
  }
}
