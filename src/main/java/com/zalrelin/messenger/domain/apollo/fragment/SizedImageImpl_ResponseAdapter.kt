/*
 * Converts SizedImage to and from Apollo JSON. fromJson reads height, url and width in whatever
 * order they arrive, matching each by its position in RESPONSE_NAMES, and builds the object once
 * the loop ends. toJson writes them back as name/value pairs in that fixed order and leaves the
 * enclosing object to the caller.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SizedImageImpl_ResponseAdapter {
    object SizedImage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SizedImage> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SizedImage {
            var height: Int? = null
            var url: String? = null
            var width: Int? = null
            // Read fields by their index in RESPONSE_NAMES until no known field is left
            while (true) {
                // Example: the name url gives index 1 and is read as a string, while height and
                // width, at 0 and 2, are read as Int.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)

                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)

                    2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // A missing field leaves its local null, and the !! then throws NullPointerException.
            return com.zalrelin.messenger.domain.apollo.fragment.SizedImage(
                height = height!!,
                url = url!!,
                width = width!!,
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SizedImage) {
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
        }

        /**
         * The order here sets the indices 0, 1 and 2 that the when-branches above rely on.
         */
        val RESPONSE_NAMES = listOf<String>("height", "url", "width")
    }
}
