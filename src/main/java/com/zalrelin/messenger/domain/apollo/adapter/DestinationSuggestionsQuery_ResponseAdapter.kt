/*
 * Maps the JSON result of the destination-suggestions query to DestinationSuggestionsQuery objects
 * and back. Reading starts at Data, which reads a list of DestinationSuggestion groups; each group
 * reads a list of Destination entries, and each Destination reads a nested DestinationEndpoint and
 * Avatar. Those two read their own listed fields, rewind, and read the same object again through a
 * fragment adapter. For that reason they are reached through obj(true), which buffers the object
 * so the rewind is possible. toJson walks the same tree and writes the listed fields in the same
 * order, followed by any fragment fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EndpointImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MatchStyle
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.MatchStyle_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DestinationSuggestionsQuery_ResponseAdapter {

    object Avatar : Adapter<DestinationSuggestionsQuery.Avatar> {
        /**
         * Only __typename is picked out here; every other field of the avatar object is left for
         * AvatarImpl_ResponseAdapter.Avatar.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery.Avatar {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind moves back to the start of the buffered avatar object, so the fragment
            // adapter sees all of its fields, including those the loop above already consumed.
            // This depends on the buffering that obj(true) provides in Destination.
            reader.rewind()
            val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

            // A missing __typename makes the !! throw a NullPointerException.
            return DestinationSuggestionsQuery.Avatar(
                __typename = __typename!!,
                avatar = avatar
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery.Avatar) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No field name is written before this call, so the fragment's fields land in the same
            // JSON object as __typename rather than in a nested one.
            AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }

    object Destination : Adapter<DestinationSuggestionsQuery.Destination> {
        /**
         * Of the nine fields, only entityID and tokenForEntityProfile are nullable. Every other
         * field must be present, or the matching !! in the constructor call throws a
         * NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery.Destination {
            var entityID: String? = null
            var name: String? = null
            var titleMarkup: String? = null
            var subtitleMarkup: String? = null
            var isEntityInternal: Boolean? = null
            var matchStyle: MatchStyle? = null
            var destinationEndpoint: DestinationSuggestionsQuery.DestinationEndpoint? = null
            var avatar: DestinationSuggestionsQuery.Avatar? = null
            var tokenForEntityProfile: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> entityID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> titleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> subtitleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isEntityInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> matchStyle = MatchStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers these two nested objects because their adapters rewind the
                    // reader after a first pass. The list adapters elsewhere in this file use
                    // plain obj().
                    6 -> destinationEndpoint = DestinationEndpoint.obj(true).fromJson(reader, customScalarAdapters)
                    7 -> avatar = Avatar.obj(true).fromJson(reader, customScalarAdapters)
                    8 -> tokenForEntityProfile = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: an entry with name, titleMarkup, subtitleMarkup, isEntityInternal,
            // matchStyle, destinationEndpoint and avatar, but without entityID or
            // tokenForEntityProfile, is built with both of those left null. An entry that lacks
            // titleMarkup instead fails at titleMarkup!!.
            return DestinationSuggestionsQuery.Destination(
                entityID = entityID,
                name = name!!,
                titleMarkup = titleMarkup!!,
                subtitleMarkup = subtitleMarkup!!,
                isEntityInternal = isEntityInternal!!,
                matchStyle = matchStyle!!,
                destinationEndpoint = destinationEndpoint!!,
                avatar = avatar!!,
                tokenForEntityProfile = tokenForEntityProfile
            )
        }

        /**
         * Writes all nine fields in RESPONSE_NAMES order and writes the nested objects through the
         * same obj(true) wrappers used for reading, so the output has the shape that fromJson
         * accepts.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery.Destination) {
            writer.name("entityID")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityID)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("titleMarkup")
            StringAdapter.toJson(writer, customScalarAdapters, value.titleMarkup)

            writer.name("subtitleMarkup")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitleMarkup)

            writer.name("isEntityInternal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEntityInternal)

            writer.name("matchStyle")
            MatchStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.matchStyle)

            writer.name("destinationEndpoint")
            DestinationEndpoint.obj(true).toJson(writer, customScalarAdapters, value.destinationEndpoint)

            writer.name("avatar")
            Avatar.obj(true).toJson(writer, customScalarAdapters, value.avatar)

            writer.name("tokenForEntityProfile")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenForEntityProfile)
        }

        /**
         * The position of each name is its branch number in fromJson, for example "matchStyle" at
         * index 5. Adding or reordering names requires matching changes to the when branches.
         */
        val RESPONSE_NAMES = listOf("entityID", "name", "titleMarkup", "subtitleMarkup", "isEntityInternal", "matchStyle", "destinationEndpoint", "avatar", "tokenForEntityProfile")
    }

    object Data : Adapter<DestinationSuggestionsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery.Data {
            var destinationSuggestions: List<DestinationSuggestionsQuery.DestinationSuggestion>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies the obj()-wrapped
                    // DestinationSuggestion adapter to each element. An empty array yields an
                    // empty list, while a missing destinationSuggestions field makes the !! below
                    // throw.
                    0 -> destinationSuggestions = DestinationSuggestion.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DestinationSuggestionsQuery.Data(
                destinationSuggestions = destinationSuggestions!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery.Data) {
            writer.name("destinationSuggestions")
            DestinationSuggestion.obj().list().toJson(writer, customScalarAdapters, value.destinationSuggestions)
        }

        val RESPONSE_NAMES = listOf("destinationSuggestions")
    }

    object DestinationSuggestion : Adapter<DestinationSuggestionsQuery.DestinationSuggestion> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery.DestinationSuggestion {
            var title: String? = null
            var destinations: List<DestinationSuggestionsQuery.Destination>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A suggestion group may have a null title, but destinations is required. It
                    // is read as a list of Destination objects, and each one goes through the
                    // checks in Destination.fromJson.
                    0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> destinations = Destination.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DestinationSuggestionsQuery.DestinationSuggestion(
                title = title,
                destinations = destinations!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery.DestinationSuggestion) {
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("destinations")
            Destination.obj().list().toJson(writer, customScalarAdapters, value.destinations)
        }

        val RESPONSE_NAMES = listOf("title", "destinations")
    }

    object DestinationEndpoint : Adapter<DestinationSuggestionsQuery.DestinationEndpoint> {
        /**
         * Reads six fields, all of them required, before handing the same object to the endpoint
         * fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery.DestinationEndpoint {
            var __typename: String? = null
            var id: String? = null
            var addressableValue: String? = null
            var channel: ChannelType? = null
            var displayValue: String? = null
            var isInternal: Boolean? = null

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

            // As in Avatar, the reader is rewound to the start of the buffered object, so
            // EndpointImpl_ResponseAdapter.Endpoint can read all of the object's fields again,
            // independently of the loop above.
            reader.rewind()
            val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)

            // All six listed fields are non-null in the result, and any missing one makes its !!
            // throw a NullPointerException. The fragment result is stored alongside them in
            // endpoint.
            return DestinationSuggestionsQuery.DestinationEndpoint(
                __typename = __typename!!,
                id = id!!,
                addressableValue = addressableValue!!,
                channel = channel!!,
                displayValue = displayValue!!,
                isInternal = isInternal!!,
                endpoint = endpoint
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery.DestinationEndpoint) {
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

            // As in Avatar, the fragment's fields are written into the same JSON object after
            // isInternal, with no field name of their own.
            EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
        }

        val RESPONSE_NAMES = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")
    }
}
