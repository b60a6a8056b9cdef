/*
 * Converts the AudioAttachment fragment between Apollo JSON and its data classes. The
 * AudioAttachment adapter reads the scalar fields itself and passes the transcription and metadata
 * objects to nested adapters through obj(true), which buffers each object so that those adapters
 * can rewind it. Metadata and Transcription first read __typename, then rewind and parse their
 * fragment fields from the same object. The toJson methods write the fragment fields into the
 * enclosing object rather than into a new one.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AudioAttachmentImpl_ResponseAdapter {
    /**
     * Metadata.fromJson uses rewind, so it has to be reached through obj(true), as AudioAttachment
     * does, so that the reader is buffered.
     */
    object Metadata : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Metadata> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Metadata {
            var __typename: String? = null
            var onCallRecordingMetadata: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.OnCallRecordingMetadata? = null

            // The first pass only picks up __typename; the loop ends as soon as selectName returns
            // anything other than index 0.
            while(true){
                if(reader.selectName(RESPONSE_NAMES) == 0) {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else break
            }
            // If the key is missing, an IllegalStateException is thrown before any fragment
            // parsing starts.
            check(__typename != null) { "__typename was not found" }
            // The inline fragment applies only when the type matches. For example,
            // "CallRecordingMetadata" fills onCallRecordingMetadata, while any other typename
            // leaves it null.
            if (possibleTypes("CallRecordingMetadata").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null
                )
            ) {
             // The inline fragment's fields are read again from the start of the object
             reader.rewind()
             onCallRecordingMetadata = com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.OnCallRecordingMetadata.fromJson(
                 reader,
                 customScalarAdapters)
            }
            // If the typename did not match, onCallRecordingMetadata stays null here and no
            // call-recording fields are read.
            return com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Metadata(
                __typename = __typename,
                onCallRecordingMetadata = onCallRecordingMetadata
            )
        }

        /**
         * No beginObject is written, because the obj wrapper opens and closes the object around
         * these fields.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Metadata
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written flat next to __typename, which mirrors how
            // fromJson reads them back out of the same object.
            if (value.onCallRecordingMetadata != null) {
                com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.OnCallRecordingMetadata.toJson(writer, customScalarAdapters, value.onCallRecordingMetadata)
            }
        }
    }

    object OnCallRecordingMetadata : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.OnCallRecordingMetadata> {
        /**
         * The list order must match the when branches in fromJson, where index 0 is the timestamp
         * and index 1 is the title.
         */
        val RESPONSE_NAMES = listOf("recordingStartedTimestamp", "title")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.OnCallRecordingMetadata {
            var recordingStartedTimestamp: Double? = null
            var title: String? = null

            // If a key repeats, the last value read wins.
            while(true){
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recordingStartedTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required, and a missing one throws a NullPointerException from the
            // !! operator.
            return com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.OnCallRecordingMetadata(
                recordingStartedTimestamp = recordingStartedTimestamp!!,
                title = title!!
            )
        }

        /**
         * This writes only the two field names, with no object start or end, so that it can be
         * nested inside Metadata's object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.OnCallRecordingMetadata
        ) {
            writer.name("recordingStartedTimestamp")
            DoubleAdapter.toJson(
                writer,
                customScalarAdapters,
                value.recordingStartedTimestamp
            )
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * This is a named fragment spread without a type condition, so the AITranscription fragment is
     * always parsed.
     */
    object Transcription : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Transcription> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Transcription {
            var __typename: String? = null

            // This loop reads only __typename and stops at the first other name.
            while (true) {
                if (reader.selectName(RESPONSE_NAMES) == 0)
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else break
            }

            // The rewind is unconditional because every transcription object also carries the
            // AITranscription fragment fields.
            reader.rewind()
            val aITranscription = AITranscriptionImpl_ResponseAdapter.AITranscription.fromJson(reader, customScalarAdapters)
            // If __typename was missing, the !! operator throws here, after the AITranscription
            // parse has already run.
            return com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Transcription(
                __typename = __typename!!, aITranscription = aITranscription
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Transcription
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The AITranscription fields go into the same object right after __typename.
            AITranscriptionImpl_ResponseAdapter.AITranscription.toJson(
                writer,
                customScalarAdapters,
                value.aITranscription
            ) }
    }

    object AudioAttachment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment> {
        /**
         * Each position in this list is the index that selectName returns and that the when
         * branches below test.
         */
        val RESPONSE_NAMES = listOf("durationInSeconds", "mimetype", "url", "transcription", "metadata")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment {
            var durationInSeconds: Double? = null
            var mimetype: String? = null
            var url: String? = null
            var transcription: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Transcription? = null
            var metadata: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment.Metadata? = null

            // Keys are matched by name, not by position, so the JSON order of the fields does not
            // matter.
            while(true){
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> durationInSeconds = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> mimetype = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The nullable() wrapper turns a JSON null into a null transcription, and
                    // obj(true) buffers the object so that Transcription.fromJson can rewind it.
                    3 -> transcription = com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.Transcription.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    // Metadata is wrapped the same way, which is what allows the rewind inside
                    // Metadata.fromJson.
                    4 -> metadata = com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.Metadata.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }

            // The duration, MIME type and URL are required and throw a NullPointerException when
            // absent, while transcription and metadata stay null if their keys are missing or
            // null.
            return com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment(
                durationInSeconds = durationInSeconds!!,
                mimetype = mimetype!!,
                url = url!!,
                transcription = transcription,
                metadata = metadata
            )
        }

        /**
         * All five names are always written, and null transcription or metadata values come out as
         * JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment
        ) {
            writer.name("durationInSeconds")
            DoubleAdapter.toJson(
                writer,
                customScalarAdapters,
                value.durationInSeconds
            )
            writer.name("mimetype")
            StringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("transcription")
            // The obj(true) wrapper supplies the object braces that Transcription.toJson itself
            // leaves out.
            com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.Transcription.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.transcription
            )
            writer.name("metadata")
            com.zalrelin.messenger.domain.apollo.fragment.AudioAttachmentImpl_ResponseAdapter.Metadata.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.metadata
            )
        }
    }
}
