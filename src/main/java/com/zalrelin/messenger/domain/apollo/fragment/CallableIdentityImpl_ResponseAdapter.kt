/*
 * Converts between the JSON of a callable identity and the CallableIdentity data classes, with one
 * Apollo Adapter for each object level. Reading starts in CallableIdentity, which passes the
 * "entity" object to Entity and each "endpointsV2" element to EndpointsV2. EndpointsV2 reads its
 * own fields, rewinds, and lets EndpointImpl_ResponseAdapter.Endpoint read the same object again.
 * Writing follows the same order. Required fields are checked with !! only after the read loop
 * ends.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallableIdentityImpl_ResponseAdapter {
    object CallableIdentity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity> {
        /**
         * selectName returns a position in this list, so the when branches 0..2 must keep this
         * order or values land in the wrong variables.
         */
        val RESPONSE_NAMES = listOf("name", "entity", "endpointsV2")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity {
            var name: String? = null
            var entity: com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.Entity? = null
            var endpointsV2: List<com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.EndpointsV2>? = null

            while (true) {
                // Keys may come in any order because each one is matched by its index; the loop
                // stops once selectName returns anything other than 0, 1 or 2.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() reads the nested object and nullable() maps a JSON null to Kotlin
                    // null, so entity may be absent or null.
                    1 -> entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each list element so that EndpointsV2.fromJson can rewind
                    // inside it; the list itself may be null.
                    2 -> endpointsV2 = EndpointsV2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "name" never appeared, name!! throws a NullPointerException; entity and
            // endpointsV2 stay null when absent.
            return com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity(name!!, entity, endpointsV2)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity
        ) {
            // Keys are written in RESPONSE_NAMES order, and a null entity or endpointsV2 is
            // written as JSON null through nullable().
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("entity")
            Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
            writer.name("endpointsV2")
            EndpointsV2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.endpointsV2)
        }
    }

    object EndpointsV2 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.EndpointsV2> {
        val RESPONSE_NAMES = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.EndpointsV2 {
            var __typename: String? = null
            var id: String? = null
            var addressableValue: String? = null
            var channel: ChannelType? = null
            var displayValue: String? = null
            var isInternal: Boolean? = null
            // endpoint has no key of its own; it is filled from the same JSON object after the
            // rewind.
            var endpoint: Endpoint? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The Endpoint fragment is read from the same object again
            reader.rewind()
            // This rewind depends on the buffering from obj(true) in CallableIdentity. For
            // example, an element {"__typename":"X","id":"1",...} is read once for the six fields
            // above and then once more here.
            endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)

            // All six fields are required, so a missing one throws at its !! and no partial
            // endpoint is built.
            return com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.EndpointsV2(
                __typename!!, id!!, addressableValue!!, channel!!, displayValue!!, isInternal!!, endpoint
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.EndpointsV2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("addressableValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
            writer.name("channel")
            ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
            writer.name("displayValue")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
            writer.name("isInternal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
            // No key is written before this call, so the fragment's fields go into the same JSON
            // object, which matches how fromJson reads them.
            EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
        }
    }

    object Entity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.Entity> {
        val RESPONSE_NAMES = listOf("id", "displayName", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.Entity {
            var id: String? = null
            var displayName: String? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"id":"7","displayName":"Desk"} has no __typename, so __typename!!
            // throws even though id and displayName were read.
            return com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.Entity(id!!, displayName!!, __typename!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity.Entity
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
