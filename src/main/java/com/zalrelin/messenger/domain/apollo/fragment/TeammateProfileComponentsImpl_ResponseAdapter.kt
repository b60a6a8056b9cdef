/*
 * Reads and writes the teammate profile fragment as JSON. The outer adapter matches each incoming
 * key against RESPONSE_NAMES and keeps each value in a nullable local, then builds the data class.
 * It calls the nested Image adapter for the "image" key. Image reads its type name, rewinds, and
 * hands the same JSON object to the sized image adapter. Writing emits the keys in the same order
 * as reading.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeammateProfileComponentsImpl_ResponseAdapter {
  object TeammateProfileComponents : Adapter<com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents> {
    /**
     * The index selectName returns is the position in this list, so the "when" branches below must
     * keep this order; for example, "title" at index 6 is read by case 6.
     */
    val RESPONSE_NAMES = listOf(
      "bioMarkdown",
      "displayName",
      "entityID",
      "firstName",
      "lastName",
      "shareBioExternally",
      "title",
      "image",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents {
      // Each local starts null so that a key absent from the response is caught by the non-null
      // assertions when the result is built.
      var bioMarkdown: String? = null
      var displayName: String? = null
      var entityID: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var shareBioExternally: Boolean? = null
      var title: String? = null
      var image: com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents.Image? = null

      // Keys may arrive in any order; each pass reads one matched value, and the loop stops once
      // selectName yields anything outside 0 to 7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bioMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> entityID = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> shareBioExternally = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so that Image.fromJson can rewind it, and
          // nullable() lets a JSON null leave image as null.
          7 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key that never appeared leaves its local null, and its !! throws
      // NullPointerException; only image may stay null.
      return com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents(
        bioMarkdown = bioMarkdown!!,
        displayName = displayName!!,
        entityID = entityID!!,
        firstName = firstName!!,
        lastName = lastName!!,
        shareBioExternally = shareBioExternally!!,
        title = title!!,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents,
    ) {
      // Only name-value pairs are written here; opening and closing the surrounding object is left
      // to the caller.
      writer.name("bioMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.bioMarkdown)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("entityID")
      StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("shareBioExternally")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shareBioExternally)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      // This uses the same buffered, nullable wrapper as reading, so a null image is written as
      // JSON null.
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents.Image> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents.Image {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment is read again from the start of the same object
      reader.rewind()
      // After the rewind this adapter starts at the object's first key, so keys consumed above are
      // visible to it again.
      val sizedImage = SizedImageImpl_ResponseAdapter.SizedImage.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents.Image(
        __typename = __typename!!,
        sizedImage = sizedImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The sized image fields are written into the same object as __typename with no key of their
      // own, matching how fromJson reads both from one object.
      SizedImageImpl_ResponseAdapter.SizedImage.toJson(writer, customScalarAdapters, value.sizedImage)
    }
  }
}
