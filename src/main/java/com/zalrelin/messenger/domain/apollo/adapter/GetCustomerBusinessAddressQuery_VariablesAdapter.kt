/*
 * Serializes the single organizationID variable of GetCustomerBusinessAddressQuery as a string
 * field; reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.GetCustomerBusinessAddressQuery

object GetCustomerBusinessAddressQuery_VariablesAdapter : Adapter<GetCustomerBusinessAddressQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCustomerBusinessAddressQuery {
        // Variables are only ever written, so any call here fails with an IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCustomerBusinessAddressQuery,
    ) {
        // Writes only a name and a value with no braces, so the caller must already have opened
        // the enclosing JSON object.
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
}
