/*
 * Reads and writes the RalriRoListQuery response, which is a data object with one required
 * ralriRoList entry. Data wraps the entry adapter with obj(true), so the entry is buffered. The
 * entry is scanned once for __typename and id, rewound, and then read again by
 * RalriRoListImpl_ResponseAdapter for the fragment fields. Writing emits __typename and id first,
 * then lets the fragment adapter append its fields to the same object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoListImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the RalriRoList query response, a single object whose fields come partly from the
 * shared RalriRoList fragment.
 */
object RalriRoListQuery_ResponseAdapter {

    object Data : Adapter<RalriRoListQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ralriRoList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RalriRoListQuery.Data {
            var _ralriRoList: RalriRoListQuery.RalriRoList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffering is needed here because RalriRoList.fromJson calls reader.rewind()
                    // on this object.
                    0 -> _ralriRoList = RalriRoList.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without "ralriRoList" throws here instead of producing Data with a
            // null field.
            return RalriRoListQuery.Data(_ralriRoList!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RalriRoListQuery.Data) {
            writer.name("ralriRoList")
            RalriRoList.obj(true).toJson(writer, customScalarAdapters, value.ralriRoList)
        }
    }

    object RalriRoList : Adapter<RalriRoListQuery.RalriRoList> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        /**
         * Field order in the JSON does not matter: any key other than __typename or id stops this
         * first pass, and the fragment pass starts again from the beginning.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RalriRoListQuery.RalriRoList {
            var __typename: String? = null
            var id: String? = null
            var _ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // the fragment is read from the start of the object again
            reader.rewind()
            _ralriRoList = RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader, customScalarAdapters)
            // If either __typename or id is missing, !! throws, and this happens only after the
            // fragment has already been read.
            return RalriRoListQuery.RalriRoList(__typename!!, id!!, _ralriRoList)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RalriRoListQuery.RalriRoList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // No key precedes the fragment output, so its fields follow __typename and id inside
            // the same JSON object.
            RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters, value.ralriRoList)
        }
    }
}
