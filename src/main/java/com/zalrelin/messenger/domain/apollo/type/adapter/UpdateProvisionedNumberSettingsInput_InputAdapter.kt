/*
 * Serializes an UpdateProvisionedNumberSettingsInput into the JSON variables of a GraphQL request,
 * and only in that direction, since reading this input type back fails at once. Each optional
 * property is an Apollo Optional, and toJson emits a key only when that Optional is Present, so an
 * Absent property leaves no key while Present(null) writes an explicit JSON null. The two required
 * strings, organizationID and provisionedNumber, are always written. Nested settings objects go to
 * their own input adapters wrapped by obj(), which opens and closes the nested JSON object around
 * them.
 */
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
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateProvisionedNumberSettingsInput_InputAdapter : Adapter<UpdateProvisionedNumberSettingsInput> {
  /**
   * Reading is not supported for an input type: any call throws IllegalStateException before a
   * token is consumed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProvisionedNumberSettingsInput = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only name/value pairs with no beginObject or endObject, so the caller must already have
   * a JSON object open on writer, as obj() provides when this adapter is nested. Keys go out in
   * alphabetical order, and the required keys sit at their places in that sequence.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProvisionedNumberSettingsInput,
  ) {
    // The Present check decides whether the key exists at all; present() then unwraps the
    // Optional, and nullable() lets a Present(null) be written as JSON null.
    if (value.addEntityTags is Optional.Present) {
      writer.name("addEntityTags")
      // The adapter chain reads inside out: list elements are non-null strings, and the list
      // itself may be null. Example: Present(listOf("vip", "sales")) writes ["vip","sales"], and
      // Present(null) writes null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addEntityTags)
    }
    if (value.addMemberEntityIDs is Optional.Present) {
      writer.name("addMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addTags)
    }
    if (value.autoAssignConversations is Optional.Present) {
      writer.name("autoAssignConversations")
      // Boolean settings of this kind are wrapped in a BooleanInput object rather than a bare
      // boolean, so obj() writes them as a nested JSON object through BooleanInput_InputAdapter.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.autoAssignConversations)
    }
    if (value.callRecordingConfiguration is Optional.Present) {
      writer.name("callRecordingConfiguration")
      CallRecordingConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingConfiguration)
    }
    if (value.callRecordingSummarizationCustomInstructions is Optional.Present) {
      writer.name("callRecordingSummarizationCustomInstructions")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingSummarizationCustomInstructions)
    }
    if (value.callRecordingSummarizationCustomInstructionsEnabled is Optional.Present) {
      writer.name("callRecordingSummarizationCustomInstructionsEnabled")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingSummarizationCustomInstructionsEnabled)
    }
    if (value.callRecordingTranscriptionMode is Optional.Present) {
      writer.name("callRecordingTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.callRecordingTranscriptionMode)
    }
    // Plain nullable scalars use the built-in NullableStringAdapter directly, without obj(), so
    // the value is written as a bare JSON string or null.
    if (value.groupKey is Optional.Present) {
      writer.name("groupKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.groupKey)
    }
    if (value.holdMusicConfiguration is Optional.Present) {
      writer.name("holdMusicConfiguration")
      HoldMusicConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.holdMusicConfiguration)
    }
    if (value.isPhoneTreeOverride is Optional.Present) {
      writer.name("isPhoneTreeOverride")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPhoneTreeOverride)
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.label)
    }
    if (value.optOutDisplayName is Optional.Present) {
      writer.name("optOutDisplayName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.optOutDisplayName)
    }
    // organizationID is neither optional nor nullable, so it is written unconditionally with the
    // plain StringAdapter; a Kotlin null cannot reach this call.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.phoneTreeID is Optional.Present) {
      writer.name("phoneTreeID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneTreeID)
    }
    // Together with organizationID this key is always written, so an input whose Optionals are all
    // Absent still serializes to an object with exactly these two keys.
    writer.name("provisionedNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.provisionedNumber)
    if (value.removeEntityTags is Optional.Present) {
      writer.name("removeEntityTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeEntityTags)
    }
    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.name("removeMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeMemberEntityIDs)
    }
    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeTags)
    }
    if (value.screenUnknownCallersConfiguration is Optional.Present) {
      writer.name("screenUnknownCallersConfiguration")
      ScreenUnknownCallersConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.screenUnknownCallersConfiguration)
    }
    if (value.sendAllCallsToVoicemail is Optional.Present) {
      writer.name("sendAllCallsToVoicemail")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sendAllCallsToVoicemail)
    }
    if (value.setOwner is Optional.Present) {
      writer.name("setOwner")
      // StringAdapter.nullable() gives the same output as NullableStringAdapter: Present(null)
      // writes null and Present("x") writes "x".
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.setOwner)
    }
    if (value.silenceUnknownCallers is Optional.Present) {
      writer.name("silenceUnknownCallers")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.silenceUnknownCallers)
    }
    if (value.voicemailConfiguration is Optional.Present) {
      writer.name("voicemailConfiguration")
      VoicemailConfigurationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailConfiguration)
    }
    if (value.voicemailSummarizationCustomInstructions is Optional.Present) {
      writer.name("voicemailSummarizationCustomInstructions")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailSummarizationCustomInstructions)
    }
    if (value.voicemailSummarizationCustomInstructionsEnabled is Optional.Present) {
      writer.name("voicemailSummarizationCustomInstructionsEnabled")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailSummarizationCustomInstructionsEnabled)
    }
    if (value.voicemailTranscriptionMode is Optional.Present) {
      writer.name("voicemailTranscriptionMode")
      AITranscriptionModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.voicemailTranscriptionMode)
    }
    if (value.voicemailUserMediaID is Optional.Present) {
      writer.name("voicemailUserMediaID")
      // The media ID is wrapped in an IDInput object through IDInput_InputAdapter rather than
      // written as a bare string.
      IDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.voicemailUserMediaID)
    }
  }
}
