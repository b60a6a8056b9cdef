/*
 * Converts the Image fragment, a single url string, between Apollo JSON and Kotlin.
 * HeaderAvatarImpl_ResponseAdapter also calls it on the same buffered object after reading
 * __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageImpl_ResponseAdapter {

    object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Image> {
        val RESPONSE_NAMES = listOf("url")

        /**
         * Any result other than 0 ends the loop. If url never appeared, the !! throws, so every
         * image object must carry a url.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Image {
          var url: String? = null

          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
	            0    -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
          }
          return com.zalrelin.messenger.domain.apollo.fragment.Image(
            url     = url!!,
          )
        }

        /**
         * Writes only the key and value into an object the caller has opened, which lets
         * HeaderAvatar's Image.toJson place url beside __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Image) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
      }
}
