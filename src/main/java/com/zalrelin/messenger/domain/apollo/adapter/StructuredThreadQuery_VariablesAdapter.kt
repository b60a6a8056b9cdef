/*
 * Writes the variables of StructuredThreadQuery as JSON: an optional orgId and a required query.
 * fromJson throws IllegalStateException because these variables are only ever written.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StructuredThreadQuery_VariablesAdapter : Adapter<StructuredThreadQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructuredThreadQuery {
      error("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredThreadQuery) {
        // Optional.Absent leaves out the orgId key entirely. Optional.Present(null) writes
        // "orgId": null, because present() unwraps the Optional before nullable() writes either
        // the string or null.
        if (value.orgId is Optional.Present) {
            writer.name("orgId")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orgId)
        }
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}
