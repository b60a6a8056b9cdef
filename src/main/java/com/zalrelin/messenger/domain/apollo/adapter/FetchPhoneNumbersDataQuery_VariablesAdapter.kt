/*
 * Writes the two variables of FetchPhoneNumbersDataQuery, type and then brandRegistrationContext,
 * handing each to its own type adapter; parsing the variables back from JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.BrandRegistrationContext_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.PortInContactsRequestType_ResponseAdapter

internal object FetchPhoneNumbersDataQuery_VariablesAdapter : Adapter<FetchPhoneNumbersDataQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPhoneNumbersDataQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPhoneNumbersDataQuery) {
// Each value is written straight after its name, so every writer.name call must stay paired with
// the adapter call that follows it for the JSON to stay valid.
writer.name("type")
PortInContactsRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
	    writer.name("brandRegistrationContext")
BrandRegistrationContext_ResponseAdapter.toJson(writer, customScalarAdapters, value.brandRegistrationContext)
	    }
}
