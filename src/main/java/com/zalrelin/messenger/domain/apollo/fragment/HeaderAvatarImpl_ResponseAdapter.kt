package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HeaderAvatarImpl_ResponseAdapter {

    /**
     * Reads and writes the HeaderAvatar fragment. Only isSecure must be present; every other field
     * may be absent or null and stays null.
     */
    object HeaderAvatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar> {
        /**
         * selectName returns the index into this list, so the order here must match the numbered
         * branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("image","imageURL","initials","isSecure","lightModeHexColor","darkModeHexColor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar {
          var image: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image? = null
          var imageURL: String? = null
          var initials: String? = null
          var isSecure: Boolean? = null
          var lightModeHexColor: String? = null
          var darkModeHexColor: String? = null

          // Loops until selectName returns an index outside the list, which ends the read of this
          // object's known fields.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
	            // The image object is nullable, and its adapter is built with buffering enabled
	            // because it rewinds the reader to read the same object twice.
	            0    -> image             = Adapters.b(Adapters.c(Image, true)).fromJson(reader, customScalarAdapters)
	            1    -> imageURL          = Adapters.i.fromJson(reader, customScalarAdapters)
	            2    -> initials          = Adapters.i.fromJson(reader, customScalarAdapters)
	            3    -> isSecure          = Adapters.f.fromJson(reader, customScalarAdapters)
	            4    -> lightModeHexColor = Adapters.i.fromJson(reader, customScalarAdapters)
	            5    -> darkModeHexColor  = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
          }
          // If isSecure never appeared in the response, the !! throws a NullPointerException
          // rather than building an avatar without it.
          return com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar(
            image        = image,
            imageURL     = imageURL,
            initials     = initials,
            isSecure     = isSecure!!,
            lightModeHexColor = lightModeHexColor,
			darkModeHexColor  = darkModeHexColor,
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar) {
          writer.B("image")
          Adapters.b(Adapters.c(Image, true)).toJson(writer, customScalarAdapters, value.image)
          writer.B("imageURL")
          Adapters.i.toJson(writer, customScalarAdapters, value.imageURL)
          writer.B("initials")
          Adapters.i.toJson(writer, customScalarAdapters, value.initials)
          writer.B("isSecure")
          Adapters.f.toJson(writer, customScalarAdapters, value.isSecure)
		  writer.B("lightModeHexColor")
		  Adapters.i.toJson(writer, customScalarAdapters, value.lightModeHexColor)
		  writer.B("darkModeHexColor")
		  Adapters.i.toJson(writer, customScalarAdapters, value.darkModeHexColor)
        }
      }

  /**
   * Reads the image object in two passes: first __typename, then the fields of the shared Image
   * fragment.
   */
  object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the reader to the start of the object so the Image fragment adapter can read
      // fields the first pass skipped.
      reader.g()
	    val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      // Throws if the object had no __typename.
      val __typename_ = __typename!!
      return com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image(
        __typename = __typename_,
		image = image,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.HeaderAvatar.Image) {
      writer.B("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
	  // The fragment's fields are written into the same JSON object as __typename, not nested
	  // under a key.
	  ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }
}
