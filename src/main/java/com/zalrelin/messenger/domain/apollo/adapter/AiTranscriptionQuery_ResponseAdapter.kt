/*
 * Reads and writes the JSON response of AiTranscriptionQuery. Data reads the nullable
 * aiTranscription object through AiTranscription, which reads __typename, rewinds and passes the
 * same object to OnAudioAttachment. That adapter reads __typename again, rewinds, and lets the
 * AudioAttachmentImpl fragment adapter read the whole object. Both rewinds depend on the object
 * being buffered, which Data arranges by wrapping AiTranscription in obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AiTranscriptionQuery
import com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AiTranscriptionQuery_ResponseAdapter {
  object OnAudioAttachment : Adapter<AiTranscriptionQuery.OnAudioAttachment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiTranscriptionQuery.OnAudioAttachment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because of the rewind, the fragment adapter starts from the first field of the object and
      // can read __typename itself.
      reader.rewind()
      val audioAttachment = AudioAttachmentImpl_ResponseAdapter.AudioAttachment.fromJson(reader, customScalarAdapters)
      return AiTranscriptionQuery.OnAudioAttachment(
        __typename = __typename!!,
        audioAttachment = audioAttachment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AiTranscriptionQuery.OnAudioAttachment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AudioAttachmentImpl_ResponseAdapter.AudioAttachment.toJson(writer, customScalarAdapters, value.audioAttachment)
    }
  }

  object AiTranscription : Adapter<AiTranscriptionQuery.AiTranscription> {
    /**
     * As in OnAudioAttachment, only __typename is picked out; the rest of the object is read after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiTranscriptionQuery.AiTranscription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // OnAudioAttachment is read for every object, whatever __typename held. It rewinds the same
      // buffered object a second time before the fragment reads it.
      val onAudioAttachment = OnAudioAttachment.fromJson(reader, customScalarAdapters)
      return AiTranscriptionQuery.AiTranscription(
        __typename = __typename!!,
        onAudioAttachment = onAudioAttachment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AiTranscriptionQuery.AiTranscription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnAudioAttachment.toJson(writer, customScalarAdapters, value.onAudioAttachment)
    }
  }

  object Data : Adapter<AiTranscriptionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("aiTranscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AiTranscriptionQuery.Data {
      var aiTranscription: AiTranscriptionQuery.AiTranscription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null yields a null aiTranscription through nullable(). Otherwise obj(true)
          // buffers the object so that the rewinds in AiTranscription and OnAudioAttachment work.
          0 -> aiTranscription = AiTranscription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AiTranscriptionQuery.Data(
        aiTranscription = aiTranscription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AiTranscriptionQuery.Data) {
      writer.name("aiTranscription")
      AiTranscription.obj(true).nullable().toJson(writer, customScalarAdapters, value.aiTranscription)
    }
  }
}
