/*
 * Converts SimplePostOptions to and from Apollo JSON. fromJson takes fields in any order and
 * matches each by its position in RESPONSE_NAMES. It holds each value in a nullable local and
 * builds the data class only after the loop ends. toJson writes the same eleven fields back in
 * RESPONSE_NAMES order, one name and one value at a time. Neither method opens or closes the
 * surrounding JSON object, so the caller must already be inside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SimplePostOptionsImpl_ResponseAdapter {
    /**
     * Stateless singleton adapter. Its only shared data is RESPONSE_NAMES, whose order fixes the
     * index that each when-branch in fromJson relies on.
     */
    object SimplePostOptions : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SimplePostOptions> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SimplePostOptions {
            // Every local starts as null, so a field missing from the response can be told apart
            // from a false value. If a field is repeated, the later value overwrites the earlier
            // one.
            var allowCarePlanAttachments: Boolean? = null
            var allowInternalMessages: Boolean? = null
            var allowNonInternalMessages: Boolean? = null
            var allowPagingForNonInternalMessages: Boolean? = null
            var allowPatientInitiatedVisits: Boolean? = null
            var allowPaymentRequestAttachments: Boolean? = null
            var allowScheduledMessages: Boolean? = null
            var allowVideoAttachments: Boolean? = null
            var allowVisitAttachments: Boolean? = null
            var allowedAttachmentMIMETypes: List<String>? = null
            var allowProfileAttachments: Boolean? = null
            // Read fields by their index in RESPONSE_NAMES until no known field is left
            while (true) {
                // Example: for the name allowVideoAttachments, selectName gives 7, so the next
                // value is read as a Boolean into allowVideoAttachments. Any result outside 0 to
                // 10 leaves the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> allowCarePlanAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    1 -> allowInternalMessages = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    2 -> allowNonInternalMessages = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    3 -> allowPagingForNonInternalMessages = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    4 -> allowPatientInitiatedVisits = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    5 -> allowPaymentRequestAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    6 -> allowScheduledMessages = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    7 -> allowVideoAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    8 -> allowVisitAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    // Index 9 is the only field that is not a Boolean. Its value is read as a JSON
                    // array of strings, and an empty array gives an empty list rather than null.
                    9 -> allowedAttachmentMIMETypes = StringAdapter.list().fromJson(reader, customScalarAdapters)

                    10 -> allowProfileAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // A field that never arrived leaves its local null, and the !! then throws
            // NullPointerException, so a partly filled object is never built.
            return com.zalrelin.messenger.domain.apollo.fragment.SimplePostOptions(
                allowCarePlanAttachments = allowCarePlanAttachments!!,
                allowInternalMessages = allowInternalMessages!!,
                allowNonInternalMessages = allowNonInternalMessages!!,
                allowPagingForNonInternalMessages = allowPagingForNonInternalMessages!!,
                allowPatientInitiatedVisits = allowPatientInitiatedVisits!!,
                allowPaymentRequestAttachments = allowPaymentRequestAttachments!!,
                allowScheduledMessages = allowScheduledMessages!!,
                allowVideoAttachments = allowVideoAttachments!!,
                allowVisitAttachments = allowVisitAttachments!!,
                allowedAttachmentMIMETypes = allowedAttachmentMIMETypes!!,
                allowProfileAttachments = allowProfileAttachments!!,
            )
        }

        /**
         * Writes only name/value pairs and no object braces, so the caller must wrap this call in
         * beginObject and endObject to get valid JSON.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.SimplePostOptions,
        ) {
            writer.name("allowCarePlanAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCarePlanAttachments)
            writer.name("allowInternalMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowInternalMessages)
            writer.name("allowNonInternalMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowNonInternalMessages)
            writer.name("allowPagingForNonInternalMessages")
            BooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.allowPagingForNonInternalMessages,
            )
            writer.name("allowPatientInitiatedVisits")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowPatientInitiatedVisits)
            writer.name("allowPaymentRequestAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowPaymentRequestAttachments)
            writer.name("allowScheduledMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowScheduledMessages)
            writer.name("allowVideoAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowVideoAttachments)
            writer.name("allowVisitAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowVisitAttachments)
            writer.name("allowedAttachmentMIMETypes")
            // The list adapter writes a JSON array holding each MIME type string in list order.
            StringAdapter.list().toJson(
                writer,
                customScalarAdapters,
                value.allowedAttachmentMIMETypes,
            )
            writer.name("allowProfileAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowProfileAttachments)
        }

        /**
         * Each entry's position in this list is the index selectName returns, so the order must
         * match the when-branches in fromJson. Moving an entry would send a value into the wrong
         * variable; for instance, swapping the last two would hand a Boolean to the string-list
         * adapter.
         */
        val RESPONSE_NAMES = listOf<String>(
            "allowCarePlanAttachments",
            "allowInternalMessages",
            "allowNonInternalMessages",
            "allowPagingForNonInternalMessages",
            "allowPatientInitiatedVisits",
            "allowPaymentRequestAttachments",
            "allowScheduledMessages",
            "allowVideoAttachments",
            "allowVisitAttachments",
            "allowedAttachmentMIMETypes",
            "allowProfileAttachments",
        )
    }
}
