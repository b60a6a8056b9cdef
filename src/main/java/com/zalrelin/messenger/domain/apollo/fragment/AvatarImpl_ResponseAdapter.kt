/*
 * Converts avatar data in both directions between Apollo JSON and the Avatar fragment model.
 * Avatar reads and writes the six avatar keys and passes the nested image object to the Image
 * adapter. Image reads __typename itself, then lets ImageImpl_ResponseAdapter.Image handle the
 * rest of that same object. Reading the nested object twice works because Avatar wraps Image with
 * obj(true), which buffers it, and Image relies on that buffering to rewind.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AvatarImpl_ResponseAdapter {
  /**
   * Reads and writes a nested image object whose __typename sits next to the image fragment's own
   * fields in one JSON object.
   */
  object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Avatar.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Avatar.Image {
      var __typename: String? = null
      // Only __typename is recognised here, and the loop stops at the first selectName result that
      // matches no case, such as when no known names are left.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the image fragment adapter can read the same object
      reader.rewind()
      // The whole object, __typename included, is parsed again as an image fragment, so both
      // results come from one JSON object.
      val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key never appeared.
      return com.zalrelin.messenger.domain.apollo.fragment.Avatar.Image(
        __typename = __typename!!,
        image = image
      )
    }

    /**
     * No name or braces are written for the image itself, because the surrounding obj wrapper
     * opens the object; the image fragment then adds its fields after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.Avatar.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Avatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Avatar> {
    /**
     * A name's position in this list is the index selectName returns, so the order must match the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("image", "imageURL", "initials", "isSecure", "lightModeHexColor", "darkModeHexColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Avatar {
      var image: com.zalrelin.messenger.domain.apollo.fragment.Avatar.Image? = null
      var imageURL: String? = null
      var initials: String? = null
      var isSecure: Boolean? = null
      var lightModeHexColor: String? = null
      var darkModeHexColor: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null image, and obj(true) buffers the object so Image.fromJson can
          // rewind over it.
          0 -> image = Image.obj(true)
            .nullable()
            .fromJson(reader, customScalarAdapters)
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> lightModeHexColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> darkModeHexColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only isSecure is required and !! throws if it was absent, while the other five fields stay
      // null when missing.
      return com.zalrelin.messenger.domain.apollo.fragment.Avatar(
        image = image,
        imageURL = imageURL,
        initials = initials,
        isSecure = isSecure!!,
        lightModeHexColor = lightModeHexColor,
        darkModeHexColor = darkModeHexColor
      )
    }

    /**
     * All six keys are written in a fixed order, nulls included, so the output always carries the
     * same keys whatever the value holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.Avatar) {
      writer.name("image")
      Image.obj(true)
        .nullable()
        .toJson(writer, customScalarAdapters, value.image)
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
}
