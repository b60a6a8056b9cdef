/*
 * Converts the JSON response of the user-media query to and from Kotlin model objects. Data reads
 * the required userMedia array, and each element goes through UserMedium. UserMedium takes
 * __typename, then rewinds and lets UserMediaImpl_ResponseAdapter read the same element as the
 * fragment. Elements are wrapped with obj(true) so that the rewind has a buffered object to return
 * to.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UserMediaQuery
import com.zalrelin.messenger.domain.apollo.fragment.UserMediaImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserMediaQuery_ResponseAdapter {
    object Data : Adapter<UserMediaQuery.Data> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "userMedia",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UserMediaQuery.Data {
            var _userMedia: List<UserMediaQuery.UserMedium>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each array element is buffered by obj(true) before UserMedium reads it. An
                    // empty array gives an empty list, while a missing field fails at the !!
                    // below.
                    0 -> _userMedia = UserMedium.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserMediaQuery.Data(
                userMedia = _userMedia!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UserMediaQuery.Data,
        ) {
            writer.name("userMedia")
            UserMedium.obj(true).list().toJson(writer, customScalarAdapters, value.userMedia)
        }
    }

    object UserMedium : Adapter<UserMediaQuery.UserMedium> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UserMediaQuery.UserMedium {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // This second pass starts from the element's first field, so the fragment sees
            // __typename and all of its own fields.
            val _userMedia = UserMediaImpl_ResponseAdapter.UserMedia.fromJson(reader, customScalarAdapters)
            return UserMediaQuery.UserMedium(
                __typename = _typename!!,
                userMedia = _userMedia,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UserMediaQuery.UserMedium,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the element's object after __typename.
            // obj(true) in Data supplies the surrounding braces.
            UserMediaImpl_ResponseAdapter.UserMedia.toJson(writer, customScalarAdapters, value.userMedia)
        }
    }
}
