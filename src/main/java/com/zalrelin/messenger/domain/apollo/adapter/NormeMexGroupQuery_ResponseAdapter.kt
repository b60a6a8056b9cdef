/*
 * Converts the JSON response of NormeMexGroupQuery into its model and back. Data reads the single
 * normeMexGroup object, and NormeMexGroup reads its typename, then rewinds so the fragment adapter
 * can parse the same object again. Writing follows the same path, with the fragment's fields
 * placed in the group object after __typename.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroupImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapters for NormeMexGroupQuery; the group's fields come from a shared fragment
 * adapter.
 */
object NormeMexGroupQuery_ResponseAdapter {
    /**
     * Holds only the typename and the parsed fragment. A missing __typename fails on `!!` only
     * after the fragment has already been read, because the constructor call comes last.
     */
    object NormeMexGroup: Adapter<NormeMexGroupQuery.NormeMexGroup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexGroupQuery.NormeMexGroup {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(NormeMexGroup.RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding restarts at the first field of the same object, so the fragment adapter
            // sees every field, __typename included.
            reader.rewind()
            val normeMexGroup = NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.fromJson(reader, customScalarAdapters)
            return NormeMexGroupQuery.NormeMexGroup(
                    __typename = __typename!!,
                    normeMexGroup = normeMexGroup
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexGroupQuery.NormeMexGroup) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields without a key of their own, so they share the group
            // object with __typename.
            NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.toJson(writer, customScalarAdapters, value.normeMexGroup)
        }

        /**
         * Only __typename is listed here, so index 0 is the only field this adapter stores itself.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
        )
    }

    object Data: Adapter<NormeMexGroupQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexGroupQuery.Data {
            var normeMexGroup: NormeMexGroupQuery.NormeMexGroup? = null
            while (true) {
                when (reader.selectName(Data.RESPONSE_NAMES)) {
                    // obj(true) buffers the object so the rewind inside
                    // NormeMexGroup.fromJson can work; a missing normeMexGroup fails on
                    // `!!`.
                    0 -> normeMexGroup = NormeMexGroup.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexGroupQuery.Data(
                    normeMexGroup = normeMexGroup!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexGroupQuery.Data) {
            writer.name("normeMexGroup")
            NormeMexGroup.obj(true).toJson(writer, customScalarAdapters, value.normeMexGroup)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "normeMexGroup"
        )
    }
}
