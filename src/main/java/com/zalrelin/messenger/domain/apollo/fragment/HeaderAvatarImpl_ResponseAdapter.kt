/*
 * Converts HeaderAvatar fragment data between Apollo JSON and Kotlin objects. HeaderAvatar reads
 * and writes six fields and hands the nested image object to Image. Image reads __typename,
 * rewinds the reader, then lets ImageImpl_ResponseAdapter.Image read the same object again for its
 * url. The rewind needs a buffered reader, which obj(true) supplies.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HeaderAvatarImpl_ResponseAdapter {

    object HeaderAvatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar> {
        /**
         * selectName returns an index into this list, so the order must match the when branches in
         * fromJson, from 0 for image to 5 for darkModeHexColor.
         */
        val RESPONSE_NAMES = listOf("image","imageURL","initials","isSecure","lightModeHexColor","darkModeHexColor")

        /**
         * Fields may arrive in any order and any result outside 0–5 ends the loop. Fields never
         * sent stay null, so {"initials":"AB","isSecure":true} gives initials AB, isSecure true
         * and null for the other four.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar {
          var image: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image? = null
          var imageURL: String? = null
          var initials: String? = null
          var isSecure: Boolean? = null
          var lightModeHexColor: String? = null
          var darkModeHexColor: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
	            // obj(true) buffers the nested object so Image.fromJson can rewind and read it
	            // twice. nullable() turns a JSON null into a null image.
	            0    -> image             = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
	            1    -> imageURL          = NullableStringAdapter.fromJson(reader, customScalarAdapters)
	            2    -> initials          = NullableStringAdapter.fromJson(reader, customScalarAdapters)
	            3    -> isSecure          = BooleanAdapter.fromJson(reader, customScalarAdapters)
	            4    -> lightModeHexColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
	            5    -> darkModeHexColor  = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
          }
          // isSecure is the only field here read with a non-nullable adapter; if it never arrived,
          // the !! throws instead of building the object.
          return com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar(
            image        = image,
            imageURL     = imageURL,
            initials     = initials,
            isSecure     = isSecure!!,
            lightModeHexColor = lightModeHexColor,
			darkModeHexColor  = darkModeHexColor,
          )
        }

        /**
         * Writes only names and values, so the caller must already have opened the enclosing JSON
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar) {
          writer.name("image")
          Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
          writer.name("imageURL")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
          writer.name("initials")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)
          writer.name("isSecure")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
		  writer.name("lightModeHexColor")
		  NullableStringAdapter.toJson(writer, customScalarAdapters, value.lightModeHexColor)
		  writer.name("darkModeHexColor")
		  NullableStringAdapter.toJson(writer, customScalarAdapters, value.darkModeHexColor)
        }
      }

  object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves back to the start of the current object so the url pass sees every key. This relies
      // on the buffered reader from obj(true).
      reader.rewind()
	    val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      // If the object had no __typename, this !! throws after the url pass has already run.
      val __typename_ = __typename!!
      return com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image(
        __typename = __typename_,
		image = image,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
	  // url is written into the same JSON object as __typename, not a nested one, matching how
	  // fromJson reads both.
	  ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
