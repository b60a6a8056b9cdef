/*
 * Converts the organisation-level AI transcription settings fragment between JSON and Kotlin
 * objects through Apollo's Adapter interface. The outer adapter reads and writes three required
 * nested objects, voicemail, callRecording and audioMessage, each through its own adapter wrapped
 * with obj(true). Each nested adapter reads the object twice: first for __typename, then, after a
 * rewind, through the shared AiTranscriptionConfiguration fragment adapter. Writing mirrors this,
 * putting __typename first and letting the fragment adapter add its fields into the same JSON
 * object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrgAiTranscriptionConfigurationImpl_ResponseAdapter {
  object OrgAiTranscriptionConfiguration :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration> {
    /**
     * selectName returns an index into this list, so 0, 1 and 2 must stay aligned with the
     * branches of the when in fromJson; reordering one without the other would assign fields to
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "voicemail",
      "callRecording",
      "audioMessage"
    )

    @Suppress("ReplaceManualRangeWithIndicesCalls", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration {
      var _voicemail: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.Voicemail? = null
      var _callRecording: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.CallRecording? = null
      var _audioMessage: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.AudioMessage? = null
      // Any result outside 0..2 breaks the loop, so fields may arrive in any order; if a name
      // repeats, the last value read wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the nested adapter call rewind and
          // read the same object a second time.
          0 -> _voicemail = Voicemail.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _callRecording = CallRecording.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _audioMessage = AudioMessage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the JSON leaves its variable null, so the !! here throws and the whole
      // object fails to parse; none of the three is optional.
      return com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration(
        voicemail = _voicemail!!,
        callRecording = _callRecording!!,
        audioMessage = _audioMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each through the same buffered
      // wrapper used for reading.
      writer.name("voicemail")
      Voicemail.obj(true).toJson(writer, customScalarAdapters, value.voicemail)
      writer.name("callRecording")
      CallRecording.obj(true).toJson(writer, customScalarAdapters, value.callRecording)
      writer.name("audioMessage")
      AudioMessage.obj(true).toJson(writer, customScalarAdapters, value.audioMessage)
    }
  }

  /**
   * The adapter for the voicemail object reads __typename directly and takes the remaining fields
   * from the spread AiTranscriptionConfiguration fragment.
   */
  object Voicemail :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.Voicemail> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("ReplaceManualRangeWithIndicesCalls", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.Voicemail {
      var __typename: String? = null
      // Only __typename is picked out here; the loop ends at the first index other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the spread fragment fields
      reader.rewind()
      // After the rewind this reader starts again at the first field, so the fragment adapter sees
      // the whole object, not just what follows __typename.
      val aiTranscriptionConfiguration = AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, even if the fragment itself parsed successfully.
      return com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.Voicemail(
        __typename = __typename!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.Voicemail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // writer.name is not called before this call, so the fragment's fields go straight into the
      // object already holding __typename rather than into a nested key; for example, the output
      // is one flat object, not {"__typename": ..., "aiTranscriptionConfiguration": {...}}.
      AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.toJson(writer, customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }

  /**
   * Same two-pass read and flat write as Voicemail, for the callRecording object.
   */
  object CallRecording :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.CallRecording> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("ReplaceManualRangeWithIndicesCalls", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.CallRecording {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the spread fragment fields
      reader.rewind()
      // Depends on the obj(true) buffering applied by the outer adapter; without it, rewind has no
      // copy to go back to.
      val aiTranscriptionConfiguration = AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.CallRecording(
        __typename = __typename!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.CallRecording,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the same object, after __typename.
      AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.toJson(writer, customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }

  /**
   * Same two-pass read and flat write as Voicemail, for the audioMessage object.
   */
  object AudioMessage :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.AudioMessage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Suppress("ReplaceManualRangeWithIndicesCalls", "UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.AudioMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the spread fragment fields
      reader.rewind()
      // Reads the fragment from the start of the rewound object, as in the other two adapters.
      val aiTranscriptionConfiguration = AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.AudioMessage(
        __typename = __typename!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration.AudioMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Ends the audioMessage object with the fragment's fields, after __typename.
      AiTranscriptionConfigurationImpl_ResponseAdapter.AiTranscriptionConfiguration.toJson(writer, customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }
}
