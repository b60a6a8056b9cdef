/*
 * Converts the PostOptions fragment to and from JSON through Apollo's streaming reader and writer.
 * fromJson collects each field into a nullable local, then builds the data class and requires
 * every field except addressableEntities. toJson writes the same twelve fields under the same
 * names in the order of RESPONSE_NAMES. Each addressableEntities element goes through the nested
 * AddressableEntity adapter, which reads __typename, rewinds, and hands the same JSON object to
 * AddressableEntityImpl_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostOptionsImpl_ResponseAdapter {
    object PostOptions : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PostOptions> {
        /**
         * Index positions in this list are the selectName results matched by the when branches in
         * fromJson, so reordering or inserting a name means renumbering those branches too.
         */
        val RESPONSE_NAMES: List<String> = listOf("allowCarePlanAttachments", "allowInternalMessages", "allowNonInternalMessages", "allowPagingForNonInternalMessages", "allowPatientInitiatedVisits", "allowPaymentRequestAttachments", "allowScheduledMessages", "allowVideoAttachments", "allowVisitAttachments", "allowedAttachmentMIMETypes", "allowProfileAttachments", "addressableEntities")

        /**
         * Reads one JSON object into PostOptions; the caller must have positioned the reader
         * inside the object, since no beginObject or endObject call happens here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PostOptions {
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
            var addressableEntities: List<com.zalrelin.messenger.domain.apollo.fragment.PostOptions.AddressableEntity>? = null
            // Loops until selectName yields an index not handled below. A key that never appears
            // leaves its local null.
            while (true) {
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
                    // The list and its elements are non-null here, so a JSON null for this field
                    // or for any element fails during reading rather than later.
                    9 -> allowedAttachmentMIMETypes = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    10 -> allowProfileAttachments = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each element object so that the nested adapter's rewind
                    // call can re-read it. The trailing nullable() lets an explicit JSON null
                    // through as null.
                    11 -> addressableEntities = AddressableEntity.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws if its field was absent from the JSON, so a response missing, for
            // example, allowScheduledMessages fails the whole parse. Only addressableEntities may
            // stay null, whether it was absent or explicitly null.
            return com.zalrelin.messenger.domain.apollo.fragment.PostOptions(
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
                addressableEntities = addressableEntities
            )
        }

        /**
         * Writes field names and values only; the enclosing object's braces are left to the
         * caller, matching fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.PostOptions) {
            writer.name("allowCarePlanAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCarePlanAttachments)
            writer.name("allowInternalMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowInternalMessages)
            writer.name("allowNonInternalMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowNonInternalMessages)
            writer.name("allowPagingForNonInternalMessages")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowPagingForNonInternalMessages)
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
            StringAdapter.list().toJson(writer, customScalarAdapters, value.allowedAttachmentMIMETypes)
            writer.name("allowProfileAttachments")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowProfileAttachments)
            writer.name("addressableEntities")
            // Uses the same adapter chain as fromJson, so a null list is written as a JSON null. A
            // non-null list is written element by element through AddressableEntity.toJson.
            AddressableEntity.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.addressableEntities)
        }
    }

    /**
     * Adapter for one addressableEntities element: the wrapper's only own field is __typename, and
     * the rest of the object belongs to the nested fragment.
     */
    object AddressableEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PostOptions.AddressableEntity> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Two passes over one object: the first pass takes __typename, and the second pass, after
         * the rewind, lets the fragment adapter read its own fields from the beginning.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PostOptions.AddressableEntity {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment's fields are read again from the start of the object
            reader.rewind()
            // The nested adapter sees the whole object again, including __typename, so it can read
            // the fields it needs regardless of where they appear.
            val addressableEntity = AddressableEntityImpl_ResponseAdapter.AddressableEntity.fromJson(reader, customScalarAdapters)
            // __typename!! throws when the first pass found no __typename key, so every element
            // must carry one.
            return com.zalrelin.messenger.domain.apollo.fragment.PostOptions.AddressableEntity(
                __typename = __typename!!,
                addressableEntity = addressableEntity
            )
        }

        /**
         * __typename and the fragment's fields go into one flat JSON object, mirroring how
         * fromJson read them from a single object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.PostOptions.AddressableEntity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AddressableEntityImpl_ResponseAdapter.AddressableEntity.toJson(writer, customScalarAdapters, value.addressableEntity)
        }
    }
}
