/*
 * Writes the variables of ProvisionedNumbersLightQuery: toJson writes nodeID as a string under the
 * name "nodeID", while fromJson always throws, so this adapter works only in the writing
 * direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery

/** Auto generated from a GraphQL query by Apollo GraphQL. **/
object ProvisionedNumbersLightQuery_VariablesAdapter : Adapter<ProvisionedNumbersLightQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProvisionedNumbersLightQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProvisionedNumbersLightQuery) {
        writer.name("nodeID")
        StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)
    }
}
