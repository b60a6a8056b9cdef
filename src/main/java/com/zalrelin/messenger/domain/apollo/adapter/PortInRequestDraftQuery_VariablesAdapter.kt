/*
 * Serializes the query's only variable. toJson writes a "type" entry and delegates its value to
 * PortInContactsRequestType_ResponseAdapter. Variables are only ever written, so fromJson always
 * throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.PortInContactsRequestType_ResponseAdapter

object PortInRequestDraftQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PortInRequestDraftQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PortInRequestDraftQuery
    ) {
      writer.name("type")
      // value.type is written directly, without an obj() wrapper, so that adapter writes it as a
      // single JSON value.
      PortInContactsRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
