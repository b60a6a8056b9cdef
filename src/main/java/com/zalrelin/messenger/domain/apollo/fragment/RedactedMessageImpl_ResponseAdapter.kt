/*
 * Converts the RedactedMessage fragment between JSON and its data class. fromJson walks the
 * object's names and uses each name's index in RESPONSE_NAMES to choose both the adapter for the
 * value and the local slot to fill. It then builds the message from those slots. toJson writes the
 * same seven names in list order. Scalars use Apollo's built-in adapters, and the two enum fields
 * go through MessageDirection_ResponseAdapter and MessageStyle_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.adapter.MessageDirection_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.MessageStyle_ResponseAdapter
import java.io.IOException

object RedactedMessageImpl_ResponseAdapter {
    object RedactedMessage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RedactedMessage> {
        /**
         * Indices here must match the when branches in fromJson: "messageStyle" is index 4, so
         * branch 4 reads it with MessageStyle_ResponseAdapter.
         */
        val RESPONSE_NAMES = listOf<String>(
            "redactedTextMarkup",
            "allowShowRestore",
            "restoreButtonTitle",
            "messageDirection",
            "messageStyle",
            "isVoiceCallOrVoicemail",
            "sequenceNumber",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.RedactedMessage {
            // Every slot starts null, so after the loop null means the field was absent; for
            // restoreButtonTitle an explicit JSON null gives the same result.
            var redactedTextMarkup: String? = null
            var allowShowRestore: Boolean? = null
            var restoreButtonTitle: String? = null
            var messageDirection: MessageDirection? = null
            var messageStyle: MessageStyle? = null
            var isVoiceCallOrVoicemail: Boolean? = null
            var sequenceNumber: Int? = null

            // Names may appear in any order, and a repeated name overwrites the earlier value; any
            // selectName result outside 0 through 6 breaks the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> redactedTextMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> allowShowRestore = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Only this field uses NullableStringAdapter, so a JSON null is read as null
                    // here.
                    2 -> restoreButtonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> messageDirection = MessageDirection_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> messageStyle = MessageStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isVoiceCallOrVoicemail = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> sequenceNumber = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except restoreButtonTitle is forced with !!, so a response missing any
            // of the other six throws NullPointerException rather than yielding a partial message.
            return com.zalrelin.messenger.domain.apollo.fragment.RedactedMessage(
                redactedTextMarkup = redactedTextMarkup!!,
                allowShowRestore = allowShowRestore!!,
                restoreButtonTitle = restoreButtonTitle,
                messageDirection = messageDirection!!,
                messageStyle = messageStyle!!,
                isVoiceCallOrVoicemail = isVoiceCallOrVoicemail!!,
                sequenceNumber = sequenceNumber!!
            )
        }

        /**
         * Writes only name/value pairs, with no object begin or end, in RESPONSE_NAMES order, so
         * output from this method can be read back by fromJson; a null restoreButtonTitle goes
         * through NullableStringAdapter.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.RedactedMessage
        ) {
            writer.name("redactedTextMarkup")
            StringAdapter.toJson(writer, customScalarAdapters, value.redactedTextMarkup)

            writer.name("allowShowRestore")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowShowRestore)

            writer.name("restoreButtonTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.restoreButtonTitle)

            writer.name("messageDirection")
            MessageDirection_ResponseAdapter.toJson(writer, customScalarAdapters, value.messageDirection)

            writer.name("messageStyle")
            MessageStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.messageStyle)

            writer.name("isVoiceCallOrVoicemail")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isVoiceCallOrVoicemail)

            writer.name("sequenceNumber")
            IntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
        }
    }
}
