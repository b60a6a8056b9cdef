/*
 * Converts the features response between JSON and FeaturesQuery model objects across two nested
 * levels: Data reads or writes the single features field and hands its object to Features, which
 * reads or writes the marketplace boolean. Each fromJson loops over field names until selectName
 * returns anything but a listed index, keeps what it found, then builds the model with !!, so a
 * response lacking a field throws instead of yielding null.
 */
package com.zalrelin.messenger.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.apollo.FeaturesQuery

object FeaturesQuery_ResponseAdapter {
    object Data : Adapter<FeaturesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturesQuery.Data {
            var features: FeaturesQuery.Features? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps Features so the braces of the nested JSON object are handled
                    // around its fromJson, which itself only reads the field names inside.
                    0 -> features = Features.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeaturesQuery.Data(
                    features = features!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturesQuery.Data) {
            writer.name("features")
            Features.obj().toJson(writer, customScalarAdapters, value.features)
        }

        /**
         * A name's position in this list is the number selectName returns, so it must line up with
         * the when branch; "features" is index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("features")
    }

    object Features : Adapter<FeaturesQuery.Features> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturesQuery.Features {
            var marketplace: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> marketplace = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FeaturesQuery.Features(
                    marketplace = marketplace!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturesQuery.Features) {
            writer.name("marketplace")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.marketplace)
        }

        val RESPONSE_NAMES: List<String> = listOf("marketplace")
    }
}
