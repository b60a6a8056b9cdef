/*
 * Converts the CallEndpoint fragment to and from JSON. fromJson reads the object's fields by name
 * and hands each one to a scalar or enum adapter, then builds the data class. toJson writes the
 * same six fields in a fixed order. Both expect the reader or writer to be positioned inside the
 * object already.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CallChannelType
import com.zalrelin.messenger.domain.apollo.type.adapter.CallChannelType_ResponseAdapter

object CallEndpointImpl_ResponseAdapter {
    object CallEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallEndpoint> {
        /**
         * Each name's position is the index the when branches in fromJson match on, so any change
         * to this list must be made there too.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "channel",
                "displayValue",
                "valueOrID",
                "label",
                "lanConnectivityRequired",
                "maskCalls"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.CallEndpoint {
            // Every field starts as null so that an absent field can be noticed: nullable ones
            // stay null, and required ones fail at construction.
            var channel: CallChannelType? = null
            var displayValue: String? = null
            var valueOrID: String? = null
            var label: String? = null
            var lanConnectivityRequired: Boolean? = null
            var maskCalls: Boolean? = null
            // Fields may arrive in any order, and a repeated name overwrites the earlier value.
            while (true) {
                // selectName returns the position of the next name in RESPONSE_NAMES, and any
                // other result goes to else and builds the object. For example, if maskCalls is
                // missing, it is still null there and its !! throws a NullPointerException, but a
                // missing label just becomes null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> channel = CallChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> valueOrID = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> lanConnectivityRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> maskCalls = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> return com.zalrelin.messenger.domain.apollo.fragment.CallEndpoint(
                        channel = channel!!,
                        displayValue = displayValue,
                        valueOrID = valueOrID!!,
                        label = label,
                        lanConnectivityRequired = lanConnectivityRequired!!,
                        maskCalls = maskCalls!!
                    )
                }
            }

        }

        /**
         * Writes name/value pairs only, without opening or closing an object, in RESPONSE_NAMES
         * order. A null displayValue or label is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.CallEndpoint) {
            writer.name("channel")
            CallChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
            writer.name("displayValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
            writer.name("valueOrID")
            StringAdapter.toJson(writer, customScalarAdapters, value.valueOrID)
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("lanConnectivityRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.lanConnectivityRequired)
            writer.name("maskCalls")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.maskCalls)
        }
    }
}
