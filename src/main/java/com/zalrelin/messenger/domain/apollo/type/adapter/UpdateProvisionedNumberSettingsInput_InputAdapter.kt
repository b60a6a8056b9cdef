package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import json.JsonReader2
import json.JsonWriter

public object UpdateProvisionedNumberSettingsInput_InputAdapter : Adapter<UpdateProvisionedNumberSettingsInput> {
  /**
   * Input types are only ever sent to the server, so reading one back from a response is treated
   * as a programming error.
   */
  public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UpdateProvisionedNumberSettingsInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProvisionedNumberSettingsInput,
  ) {
    // Fields wrapped in Optional are written only when Present: Absent leaves the key out
    // entirely, while Present(null) writes an explicit JSON null, which the server may treat
    // differently from an omitted field.
    if (value.addEntityTags is Optional.Present) {
      writer.B("addEntityTags")
      // The list itself may be null inside Present, but its elements go through the non-null
      // StringAdapter, so a null element is not allowed.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addEntityTags)
    }
    if (value.addMemberEntityIDs is Optional.Present) {
      writer.B("addMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }
    if (value.addTags is Optional.Present) {
      writer.B("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addTags)
    }
    if (value.autoAssignConversations is Optional.Present) {
      writer.B("autoAssignConversations")
      // Settings like this one are wrapped in an input object rather than a bare Boolean, so a
      // change is sent as an object even when only one flag is set.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.autoAssignConversations)
    }
    if (value.callRecordingConfiguration is Optional.Present) {
      writer.B("callRecordingConfiguration")
      CallRecordingConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingConfiguration)
    }
    if (value.callRecordingSummarizationCustomInstructions is Optional.Present) {
      writer.B("callRecordingSummarizationCustomInstructions")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingSummarizationCustomInstructions)
    }
    if (value.callRecordingSummarizationCustomInstructionsEnabled is Optional.Present) {
      writer.B("callRecordingSummarizationCustomInstructionsEnabled")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingSummarizationCustomInstructionsEnabled)
    }
    if (value.callRecordingTranscriptionMode is Optional.Present) {
      writer.B("callRecordingTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingTranscriptionMode)
    }
    if (value.groupKey is Optional.Present) {
      writer.B("groupKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.groupKey)
    }
    if (value.holdMusicConfiguration is Optional.Present) {
      writer.B("holdMusicConfiguration")
      HoldMusicConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.holdMusicConfiguration)
    }
    if (value.isPhoneTreeOverride is Optional.Present) {
      writer.B("isPhoneTreeOverride")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPhoneTreeOverride)
    }
    if (value.label is Optional.Present) {
      writer.B("label")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.label)
    }
    if (value.optOutDisplayName is Optional.Present) {
      writer.B("optOutDisplayName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.optOutDisplayName)
    }
    // organizationID and provisionedNumber are written unconditionally because they are plain
    // non-Optional fields; every request carries them.
    writer.B("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.phoneTreeID is Optional.Present) {
      writer.B("phoneTreeID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneTreeID)
    }
    writer.B("provisionedNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.provisionedNumber)
    if (value.removeEntityTags is Optional.Present) {
      writer.B("removeEntityTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeEntityTags)
    }
    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.B("removeMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeMemberEntityIDs)
    }
    if (value.removeTags is Optional.Present) {
      writer.B("removeTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeTags)
    }
    if (value.screenUnknownCallersConfiguration is Optional.Present) {
      writer.B("screenUnknownCallersConfiguration")
      ScreenUnknownCallersConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.screenUnknownCallersConfiguration)
    }
    if (value.sendAllCallsToVoicemail is Optional.Present) {
      writer.B("sendAllCallsToVoicemail")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sendAllCallsToVoicemail)
    }
    if (value.setOwner is Optional.Present) {
      writer.B("setOwner")
      // Only Present(null) can yield null here; a non-null owner goes through the plain
      // StringAdapter.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.setOwner)
    }
    if (value.silenceUnknownCallers is Optional.Present) {
      writer.B("silenceUnknownCallers")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.silenceUnknownCallers)
    }
    if (value.voicemailConfiguration is Optional.Present) {
      writer.B("voicemailConfiguration")
      VoicemailConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailConfiguration)
    }
    if (value.voicemailSummarizationCustomInstructions is Optional.Present) {
      writer.B("voicemailSummarizationCustomInstructions")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailSummarizationCustomInstructions)
    }
    if (value.voicemailSummarizationCustomInstructionsEnabled is Optional.Present) {
      writer.B("voicemailSummarizationCustomInstructionsEnabled")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailSummarizationCustomInstructionsEnabled)
    }
    if (value.voicemailTranscriptionMode is Optional.Present) {
      writer.B("voicemailTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailTranscriptionMode)
    }
    if (value.voicemailUserMediaID is Optional.Present) {
      writer.B("voicemailUserMediaID")
      // The media ID is sent through its own input-object adapter, not as a bare string.
      IDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.voicemailUserMediaID)
    }
  }
}
