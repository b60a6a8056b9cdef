/*
 * Converts the JSON response of GetCustomerBusinessAddressQuery into its Kotlin model and back,
 * with one adapter object for each nesting level. Parsing goes from Data to Organization, which
 * checks __typename and, only for a ProviderOrganization, re-reads the same object as
 * OnProviderOrganization. That adapter reads a nullable CustomerBusinessAddress, whose object is
 * read a second time by the shared BusinessAddress fragment adapter. Rewinding works because each
 * rewound object is wrapped with obj(true), which buffers it first. Serializing follows the same
 * path and writes fragment fields into the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.GetCustomerBusinessAddressQuery

object GetCustomerBusinessAddressQuery_ResponseAdapter {
    object Data : Adapter<GetCustomerBusinessAddressQuery.Data> {
        /**
         * selectName reports a match by its index in this list, so the field order here must line
         * up with the numbered branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "organization",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetCustomerBusinessAddressQuery.Data {
            var _organization: GetCustomerBusinessAddressQuery.Organization? = null
            // Loops until selectName stops returning a listed index; a field absent from the
            // response leaves its variable null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole organization object, so Organization.fromJson
                    // can rewind over it for the inline fragment.
                    0 -> _organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException if the response had no organization field.
            return GetCustomerBusinessAddressQuery.Data(
                organization = _organization!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetCustomerBusinessAddressQuery.Data,
        ) {
            // Writes the key, then obj(true) puts object braces around the fields that
            // Organization writes.
            writer.name("organization")
            Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
        }
    }

    object Organization : Adapter<GetCustomerBusinessAddressQuery.Organization> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
                "id",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetCustomerBusinessAddressQuery.Organization {
            var ___typename: String? = null
            var _id: String? = null
            // Stays null unless __typename matches ProviderOrganization below, so a null here
            // means the organization is of another type.
            var _onProviderOrganization: GetCustomerBusinessAddressQuery.OnProviderOrganization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename must be known before the type test; if it is missing, parsing stops with
            // an IllegalStateException instead of silently skipping the fragment.
            check(___typename != null) {
                "__typename was not found"
            }
            // True only when ___typename is in the listed set: "ProviderOrganization" leads to
            // parsing the fragment, while any other value leaves onProviderOrganization null.
            if (possibleTypes(
                    "ProviderOrganization",
                ).evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    ___typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // Read the buffered object again for the inline fragment
                reader.rewind()
                // The fragment adapter reads from the start of the buffered object and picks out
                // only its own field.
                _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            }
            // id uses !!, so a response without id fails here with a NullPointerException, after
            // the fragment has already been parsed.
            return GetCustomerBusinessAddressQuery.Organization(
                __typename = ___typename,
                id = _id!!,
                onProviderOrganization = _onProviderOrganization,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetCustomerBusinessAddressQuery.Organization,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Fragment fields go straight into the organization object with no nested key, the
            // same place they were read from.
            if (value.onProviderOrganization != null) {
                OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
            }
        }
    }

    object OnProviderOrganization : Adapter<GetCustomerBusinessAddressQuery.OnProviderOrganization> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "customerBusinessAddress",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetCustomerBusinessAddressQuery.OnProviderOrganization {
            var _customerBusinessAddress: GetCustomerBusinessAddressQuery.CustomerBusinessAddress? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null address; for a non-null object,
                    // obj(true) buffers it so CustomerBusinessAddress can rewind.
                    0 -> _customerBusinessAddress = CustomerBusinessAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetCustomerBusinessAddressQuery.OnProviderOrganization(
                customerBusinessAddress = _customerBusinessAddress,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetCustomerBusinessAddressQuery.OnProviderOrganization,
        ) {
            // The key is always written; a null address becomes a JSON null.
            writer.name("customerBusinessAddress")
            CustomerBusinessAddress.obj(true).nullable().toJson(writer, customScalarAdapters, value.customerBusinessAddress)
        }
    }

    object CustomerBusinessAddress : Adapter<GetCustomerBusinessAddressQuery.CustomerBusinessAddress> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetCustomerBusinessAddressQuery.CustomerBusinessAddress {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the buffered object again for the fragment
            reader.rewind()
            // After the rewind, the shared BusinessAddress fragment adapter reads this same object
            // from its start. Unlike the inline fragment in Organization, no typename test guards
            // it, so it is read for every address.
            val _businessAddress = com.zalrelin.messenger.domain.apollo.fragment.BusinessAddressImpl_ResponseAdapter.BusinessAddress.fromJson(reader, customScalarAdapters)
            // __typename is checked with !! only after the fragment has been parsed.
            return GetCustomerBusinessAddressQuery.CustomerBusinessAddress(
                __typename = ___typename!!,
                businessAddress = _businessAddress,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetCustomerBusinessAddressQuery.CustomerBusinessAddress,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields into this same object, after __typename.
            com.zalrelin.messenger.domain.apollo.fragment.BusinessAddressImpl_ResponseAdapter.BusinessAddress.toJson(writer, customScalarAdapters, value.businessAddress)
        }
    }
}
