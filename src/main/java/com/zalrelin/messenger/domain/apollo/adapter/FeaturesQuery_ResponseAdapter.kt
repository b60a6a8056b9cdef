/*
 * Converts the FeaturesQuery response between JSON and its data classes. Data reads the top-level
 * object and hands the nested features object to Features, which reads the single marketplace
 * boolean; toJson walks the same path outward. Both readers loop over selectName against their
 * RESPONSE_NAMES, store each matched field, and stop at the first result that is not a listed
 * index.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.FeaturesQuery

internal object FeaturesQuery_ResponseAdapter {
    internal object Data : Adapter<FeaturesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturesQuery.Data {
            var _features: FeaturesQuery.Features? = null
            while (true) {
                // selectName returns the field's position in RESPONSE_NAMES, so 0 means features;
                // any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _features = FeaturesQuery_ResponseAdapter.Features.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If features never appeared in the JSON, _features stays null and the !! throws
            // NullPointerException rather than building a partial Data.
            return FeaturesQuery.Data(features = _features!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturesQuery.Data) {
            writer.name("features")
            FeaturesQuery_ResponseAdapter.Features.obj().toJson(writer, customScalarAdapters, value.features)
        }

        val RESPONSE_NAMES: List<String> = listOf("features")
    }

    internal object Features : Adapter<FeaturesQuery.Features> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturesQuery.Features {
            var _marketplace: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _marketplace = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // marketplace is required, so a response without it throws at the !!.
            return FeaturesQuery.Features(marketplace = _marketplace!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturesQuery.Features) {
            writer.name("marketplace")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.marketplace)
        }

        val RESPONSE_NAMES: List<String> = listOf("marketplace")
    }
}
