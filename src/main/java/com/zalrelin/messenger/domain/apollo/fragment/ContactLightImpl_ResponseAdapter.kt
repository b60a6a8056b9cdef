/*
 * Converts the ContactLight GraphQL fragment between Apollo's streaming JSON and its Kotlin model
 * classes, with one adapter object per nested model. The ContactLight adapter reads the top-level
 * fields and hands the "owner" and "aiTranscriptionConfiguration" sub-objects to the nested
 * adapters. Those nested adapters are wrapped with obj(), which opens and closes each JSON object
 * around them. Reading is field-by-field into nullable locals that are checked for presence only
 * after the object ends, so key order in the JSON does not matter. Writing emits keys in a fixed
 * order into an object the caller has already opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.AITranscriptionMode_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CallRecordingConfiguration_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ContactType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.PermissionStatus_ResponseAdapter

// Fragment adapters
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "LocalVariableName")
/**
 * Groups the adapters so each nested model has a matching adapter object. None of them holds
 * mutable state, so the same instances are reused for every read and write.
 */
object ContactLightImpl_ResponseAdapter {
  /**
   * Reads and writes the pair of voicemail and call-recording transcription settings. Both entries
   * are required whenever this object is present.
   */
  object AiTranscriptionConfiguration : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactLight.AiTranscriptionConfiguration> {
    /**
     * The position of each key is the index that selectName returns, so this list and the numbered
     * branches in fromJson must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "voicemail",
        "callRecording"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactLight.AiTranscriptionConfiguration {
      // A null local means "key not seen yet". Real nulls cannot occur here because both
      // sub-adapters are non-nullable.
      var voicemail: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Voicemail? = null
      var callRecording: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.CallRecording? = null
      // selectName yields the index of the next listed key. The else branch ends the loop once no
      // listed key remains, so keys may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the JSON object's braces around Voicemail.fromJson, which itself only
          // reads the fields inside.
          0 -> voicemail = Voicemail.obj().fromJson(reader, customScalarAdapters)
          1 -> callRecording = CallRecording.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run only after the whole object is read. Example: a response holding
      // "voicemail" but no "callRecording" leaves callRecording null and throws
      // NullPointerException here.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactLight.AiTranscriptionConfiguration(
        voicemail = voicemail!!,
        callRecording = callRecording!!
      )
    }

    /**
     * Writes only name/value pairs. The surrounding braces come from the obj() wrapper used by the
     * ContactLight adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.AiTranscriptionConfiguration
    ) {
      writer.name("voicemail")
      Voicemail.obj().toJson(writer, customScalarAdapters, value.voicemail)
      writer.name("callRecording")
      CallRecording.obj().toJson(writer, customScalarAdapters, value.callRecording)
    }
  }

  /**
   * Handles one transcription-settings object. Its seven keys, and the adapter used for each,
   * match CallRecording exactly, but the two are separate copies, so a change to one does not
   * reach the other.
   */
  object Voicemail : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Voicemail> {
    val RESPONSE_NAMES: List<String> = listOf(
        "transcriptionMode",
        "customInstructions",
        "customInstructionsEnabled",
        "allowModifyTranscriptionModes",
        "allowTranscriptionModeSummarizeAndTranscribe",
        "allowModifyCustomInstructions",
        "allowModifyCustomInstructionsEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Voicemail {
      // Seven locals, one per entry of RESPONSE_NAMES, filled in whatever order the keys arrive.
      var transcriptionMode: AITranscriptionMode? = null
      var customInstructions: String? = null
      var customInstructionsEnabled: Boolean? = null
      var allowModifyTranscriptionModes: List<PermissionStatus>? = null
      var allowTranscriptionModeSummarizeAndTranscribe: Boolean? = null
      var allowModifyCustomInstructions: PermissionStatus? = null
      var allowModifyCustomInstructionsEnabled: PermissionStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode = AITranscriptionMode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // customInstructions is the one field read with a nullable adapter, so a JSON null and
          // an absent key both leave it null without failing.
          1 -> customInstructions = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> customInstructionsEnabled = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and applies PermissionStatus_ResponseAdapter to each
          // element. An empty array gives an empty list, while a missing key trips the !! below.
          3 -> allowModifyTranscriptionModes = PermissionStatus_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          4 -> allowTranscriptionModeSummarizeAndTranscribe =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> allowModifyCustomInstructions =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowModifyCustomInstructionsEnabled =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except customInstructions is required. A missing key, such as
      // "allowModifyCustomInstructionsEnabled", throws NullPointerException at its !!.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Voicemail(
        transcriptionMode = transcriptionMode!!,
        customInstructions = customInstructions,
        customInstructionsEnabled = customInstructionsEnabled!!,
        allowModifyTranscriptionModes = allowModifyTranscriptionModes!!,
        allowTranscriptionModeSummarizeAndTranscribe = allowTranscriptionModeSummarizeAndTranscribe!!,
        allowModifyCustomInstructions = allowModifyCustomInstructions!!,
        allowModifyCustomInstructionsEnabled = allowModifyCustomInstructionsEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Voicemail
    ) {
      // Keys are written in RESPONSE_NAMES order. Reading does not depend on that order, so output
      // from toJson always reads back through fromJson.
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.transcriptionMode)
      writer.name("customInstructions")
      // Writes JSON null when customInstructions is null, matching how fromJson accepts it.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customInstructions)
      writer.name("customInstructionsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.customInstructionsEnabled)
      writer.name("allowModifyTranscriptionModes")
      PermissionStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.allowModifyTranscriptionModes)
      writer.name("allowTranscriptionModeSummarizeAndTranscribe")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowTranscriptionModeSummarizeAndTranscribe)
      writer.name("allowModifyCustomInstructions")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructions)
      writer.name("allowModifyCustomInstructionsEnabled")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructionsEnabled)
    }
  }

  /**
   * Same key set and per-field adapters as Voicemail, producing the separate CallRecording model
   * type.
   */
  object CallRecording : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactLight.CallRecording> {
    val RESPONSE_NAMES: List<String> = listOf(
        "transcriptionMode",
        "customInstructions",
        "customInstructionsEnabled",
        "allowModifyTranscriptionModes",
        "allowTranscriptionModeSummarizeAndTranscribe",
        "allowModifyCustomInstructions",
        "allowModifyCustomInstructionsEnabled"
    )

    /**
     * Reads fields into nullable locals and enforces presence after the loop, exactly as
     * Voicemail.fromJson does.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactLight.CallRecording {
      var transcriptionMode: AITranscriptionMode? = null
      var customInstructions: String? = null
      var customInstructionsEnabled: Boolean? = null
      var allowModifyTranscriptionModes: List<PermissionStatus>? = null
      var allowTranscriptionModeSummarizeAndTranscribe: Boolean? = null
      var allowModifyCustomInstructions: PermissionStatus? = null
      var allowModifyCustomInstructionsEnabled: PermissionStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transcriptionMode = AITranscriptionMode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> customInstructions = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> customInstructionsEnabled = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> allowModifyTranscriptionModes = PermissionStatus_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          4 -> allowTranscriptionModeSummarizeAndTranscribe =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> allowModifyCustomInstructions =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowModifyCustomInstructionsEnabled =
              PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // customInstructions passes through as nullable. The remaining six fields must have been
      // present or !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactLight.CallRecording(
        transcriptionMode = transcriptionMode!!,
        customInstructions = customInstructions,
        customInstructionsEnabled = customInstructionsEnabled!!,
        allowModifyTranscriptionModes = allowModifyTranscriptionModes!!,
        allowTranscriptionModeSummarizeAndTranscribe = allowTranscriptionModeSummarizeAndTranscribe!!,
        allowModifyCustomInstructions = allowModifyCustomInstructions!!,
        allowModifyCustomInstructionsEnabled = allowModifyCustomInstructionsEnabled!!
      )
    }

    /**
     * Emits the seven keys in list order into an object opened by the obj() wrapper in
     * AiTranscriptionConfiguration.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.CallRecording
    ) {
      writer.name("transcriptionMode")
      AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.transcriptionMode)
      writer.name("customInstructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customInstructions)
      writer.name("customInstructionsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.customInstructionsEnabled)
      writer.name("allowModifyTranscriptionModes")
      PermissionStatus_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.allowModifyTranscriptionModes)
      writer.name("allowTranscriptionModeSummarizeAndTranscribe")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowTranscriptionModeSummarizeAndTranscribe)
      writer.name("allowModifyCustomInstructions")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructions)
      writer.name("allowModifyCustomInstructionsEnabled")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.allowModifyCustomInstructionsEnabled)
    }
  }

  /**
   * Reads the owner object twice: once for its own "__typename" and "id", then again from the
   * start as a PlainEntity fragment.
   */
  object Owner : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Owner> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Owner {
      // Both fields use the non-nullable StringAdapter, so a JSON null for either fails inside the
      // read rather than at the !! below.
      var __typename: String? = null
      var id: String? = null
      // Keys outside this list are left for the PlainEntity pass after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the owner object so the fragment adapter sees every
      // field. This works because ContactLight wraps Owner with obj(true), which buffers the
      // object first. Without that buffering, the rewind has nothing to replay.
      reader.rewind()
      // The PlainEntity result is built from the same fields just read, so the fragment model and
      // Owner both carry values from one JSON object.
      val plainEntity = PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader,
          customScalarAdapters)
      // plainEntity is passed by position as the third constructor argument.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Owner(
        __typename = __typename!!,
        id = id!!,
        plainEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Owner
    ) {
      // Writes the two owner fields first. PlainEntity's fields then follow in the same object,
      // because no new object is opened between them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Delegates the fragment's fields to its own adapter, mirroring the rewind-and-reread done
      // in fromJson.
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }

  /**
   * Entry adapter for the fragment as a whole. It never opens or closes the outer object itself,
   * so a caller must place the reader or writer inside that object first.
   */
  object ContactLight : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactLight> {
    /**
     * Index order here drives the numbered when branches below: "owner" is index 6 and
     * "aiTranscriptionConfiguration" is index 8.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "type",
        "value",
        "displayValue",
        "provisioned",
        "label",
        "owner",
        "callRecordingConfiguration",
        "aiTranscriptionConfiguration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactLight {
      // Locals start null. Only label, owner and aiTranscriptionConfiguration may stay null in the
      // result.
      var id: String? = null
      var type: ContactType? = null
      var value: String? = null
      var displayValue: String? = null
      var provisioned: Boolean? = null
      var label: String? = null
      var owner: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.Owner? = null
      var callRecordingConfiguration: CallRecordingConfiguration? = null
      var aiTranscriptionConfiguration: com.zalrelin.messenger.domain.apollo.fragment.ContactLight.AiTranscriptionConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ContactType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> provisioned = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // label accepts JSON null, and an absent "label" key gives null as well.
          5 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the owner object so Owner.fromJson can rewind it. nullable() returns
          // null for a JSON null without calling Owner at all.
          6 -> owner = Owner.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // Uses the CallRecordingConfiguration type adapter directly, with no obj() or nullable()
          // wrapper. The value is still required by the !! below.
          7 -> callRecordingConfiguration =
              CallRecordingConfiguration_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null yields null here. An object goes through obj(), and inside it both nested
          // settings blocks become mandatory.
          8 -> aiTranscriptionConfiguration =
              AiTranscriptionConfiguration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Example: a response with "owner": null and no "aiTranscriptionConfiguration" key still
      // builds, because both of those stay null. Omitting "provisioned" throws
      // NullPointerException instead.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactLight(
        id = id!!,
        type = type!!,
        value = value!!,
        displayValue = displayValue!!,
        provisioned = provisioned!!,
        label = label,
        owner = owner,
        callRecordingConfiguration = callRecordingConfiguration!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order, including null values for the nullable ones,
     * so every key is always present in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ContactLight
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("provisioned")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.provisioned)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      // Uses the same obj(true).nullable() wrapping as fromJson. A null owner is written as JSON
      // null, and otherwise the owner is wrapped in braces.
      writer.name("owner")
      Owner.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("callRecordingConfiguration")
      CallRecordingConfiguration_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.callRecordingConfiguration)
      writer.name("aiTranscriptionConfiguration")
      // Writes JSON null when the configuration is absent, and otherwise a braced object that
      // holds both settings blocks.
      AiTranscriptionConfiguration.obj().nullable().toJson(writer,
          customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }
}
