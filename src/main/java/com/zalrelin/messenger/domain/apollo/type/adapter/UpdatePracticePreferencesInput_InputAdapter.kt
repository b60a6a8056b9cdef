package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput

/**
 * Adapter that writes practice preference updates; only the fields the caller sets reach the
 * server.
 */
@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdatePracticePreferencesInput_InputAdapter : Adapter<UpdatePracticePreferencesInput> {
  /**
   * Always throws, because this type is never decoded from a response.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID is always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePracticePreferencesInput
  ) {
    // Each setting is wrapped in its own input object, for example AITranscriptionModeInput, so a
    // nested null can differ from leaving the key out.
    if (value.audioMessageTranscriptionMode is Optional.Present) {
      writer.name("audioMessageTranscriptionMode")
      Adapters.present(Adapters.nullable(Adapters.obj(AITranscriptionModeInput_InputAdapter))).toJson(writer, customScalarAdapters, value.audioMessageTranscriptionMode)
    }
    if (value.callRecordingTranscriptionMode is Optional.Present) {
      writer.name("callRecordingTranscriptionMode")
      Adapters.present(Adapters.nullable(Adapters.obj(AITranscriptionModeInput_InputAdapter))).toJson(writer, customScalarAdapters, value.callRecordingTranscriptionMode)
    }
    if (value.enableContactMembership is Optional.Present) {
      writer.name("enableContactMembership")
      Adapters.present(Adapters.nullable(Adapters.obj(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, value.enableContactMembership)
    }
    if (value.holdMusicConfiguration is Optional.Present) {
      writer.name("holdMusicConfiguration")
      Adapters.present(Adapters.nullable(Adapters.obj(OrganizationHoldMusicConfigurationInput_InputAdapter))).toJson(writer, customScalarAdapters, value.holdMusicConfiguration)
    }
    // This is the only required key. A call with every Optional absent writes just
    // {"organizationID": ...}.
    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.showTagsInConversationLists is Optional.Present) {
      writer.name("showTagsInConversationLists")
      Adapters.present(Adapters.nullable(Adapters.obj(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, value.showTagsInConversationLists)
    }
    if (value.showTypingPresence is Optional.Present) {
      writer.name("showTypingPresence")
      Adapters.present(Adapters.nullable(Adapters.obj(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, value.showTypingPresence)
    }
    if (value.showViewingPresence is Optional.Present) {
      writer.name("showViewingPresence")
      Adapters.present(Adapters.nullable(Adapters.obj(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, value.showViewingPresence)
    }
    // softphoneCallerIDLimit is sent as a SoftphoneCallerIDInput object, not as a bare number.
    if (value.softphoneCallerIDLimit is Optional.Present) {
      writer.name("softphoneCallerIDLimit")
      Adapters.present(Adapters.nullable(Adapters.obj(SoftphoneCallerIDInput_InputAdapter))).toJson(writer, customScalarAdapters, value.softphoneCallerIDLimit)
    }
    if (value.voicemailTranscriptionMode is Optional.Present) {
      writer.name("voicemailTranscriptionMode")
      Adapters.present(Adapters.nullable(Adapters.obj(AITranscriptionModeInput_InputAdapter))).toJson(writer, customScalarAdapters, value.voicemailTranscriptionMode)
    }
  }
}
