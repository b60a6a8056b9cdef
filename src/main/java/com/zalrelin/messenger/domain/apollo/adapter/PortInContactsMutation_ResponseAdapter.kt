/*
 * Converts the JSON response of the port-in-contacts mutation to and from Kotlin objects. Data
 * reads the top-level "portInContacts" field and passes that nested object to the PortInContacts
 * adapter, which reads the form URL, the error message and the success flag. Each fromJson loops
 * over field names, matching each by its index in RESPONSE_NAMES, and then enforces required
 * fields with !!. Each toJson writes the same fields back in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation

object PortInContactsMutation_ResponseAdapter {
    object Data : com.apollographql.apollo3.api.Adapter<PortInContactsMutation.Data> {
        /**
         * selectName returns an index into this list, so the when branches below depend on the
         * order of these names.
         */
        val RESPONSE_NAMES = listOf<String>("portInContacts")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInContactsMutation.Data {
            var _portInContacts: PortInContactsMutation.PortInContacts? = null
            // The loop ends on any index not handled by a branch, so fields may arrive in any
            // order.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _portInContacts = PortInContacts.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // A response without "portInContacts" leaves the variable null, and !! then throws
                // NullPointerException instead of building a partial Data.
                return PortInContactsMutation.Data(_portInContacts!!)
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInContactsMutation.Data,
        ) {
            writer.name("portInContacts")
            PortInContacts.obj().toJson(writer, customScalarAdapters, value.portInContacts)
        }
    }

    object PortInContacts : com.apollographql.apollo3.api.Adapter<PortInContactsMutation.PortInContacts> {
        /**
         * Indexes 0, 1 and 2 here line up with the three when branches in fromJson.
         */
        val RESPONSE_NAMES = listOf<String>("portInContactsFormURL", "errorMessage", "success")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInContactsMutation.PortInContacts {
            var _portInContactsFormURL: String? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The URL and the error message go through the nullable adapter, so a JSON
                    // null is accepted and stays null.
                    0 -> _portInContactsFormURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // Only success is required: if it is missing, !! throws, while the URL and the
                // message may stay null, for example {"success": false, "errorMessage": "..."}.
                return PortInContactsMutation.PortInContacts(
                    portInContactsFormURL = _portInContactsFormURL,
                    errorMessage = _errorMessage,
                    success = _success!!
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInContactsMutation.PortInContacts,
        ) {
            // The output has the same shape that fromJson reads, and null values are written out
            // for the nullable strings.
            writer.name("portInContactsFormURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.portInContactsFormURL)

            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
