/*
 * Converts between JSON and the EntityProfileComponents fragment model, along with its nested
 * Image, Location and Offering types. The top-level fromJson reads keys in any order into local
 * variables and hands nested objects and lists to the nested adapters below. It then builds the
 * model, and toJson writes the same fields back in a fixed order. Offering reads each offering
 * object twice: once for its type name, then again through the PracticeOffering fragment adapter.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PrivatePropertyName")
object EntityProfileComponentsImpl_ResponseAdapter {
  object EntityProfileComponents: Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents> {
    /**
     * The position of each name is the number selectName returns, so this order must match the
     * when branches in fromJson; for example, "image" sits at index 3 and is read by branch 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "aboutUsMarkdown",
      "displayName",
      "entityID",
      "image",
      "imageMediaID",
      "imageURL",
      "location",
      "tags",
      "offerings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents {
      // Each field starts as null, so a key that never appears in the JSON is still null when the
      // model is built.
      var aboutUsMarkdown: String? = null
      var displayName: String? = null
      var entityID: String? = null
      var image: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Image? = null
      var imageMediaID: String? = null
      var imageURL: String? = null
      var location: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Location? = null
      var tags: List<String>? = null
      var offerings: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Offering>? = null

      // Keys may arrive in any order; any selectName result outside 0 to 8 ends the loop, and the
      // object is then treated as read.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> aboutUsMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> entityID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image and location accept a JSON null and stay null: obj() reads an object, and
          // nullable() lets a null through first.
          3 -> image = Image.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          4 -> imageMediaID = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> location = Location.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          // Each tag is read with StringAdapter, so list elements are strings that must be
          // present.
          7 -> tags = StringAdapter.list()
              .fromJson(reader, customScalarAdapters)
          // obj(true) buffers each offering object, so Offering.fromJson can rewind and read it a
          // second time.
          8 -> offerings = Offering.obj(true).list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions make every field except image and location required. If entityID never
      // appeared, for example, it is still null here and construction throws instead of returning
      // a partial model.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents(
        aboutUsMarkdown = aboutUsMarkdown!!,
        displayName = displayName!!,
        entityID = entityID!!,
        image = image,
        imageMediaID = imageMediaID!!,
        imageURL = imageURL!!,
        location = location,
        tags = tags!!,
        offerings = offerings!!
      )
    }

    /**
     * Writes name/value pairs only, with no beginObject or endObject, so the writer must already
     * be inside an object opened by the caller or an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents,
    ) {
      writer.name("aboutUsMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.aboutUsMarkdown)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("entityID")
      StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
      writer.name("image")
      // nullable() writes a JSON null for a missing image, so the "image" key is always emitted.
      Image.obj().nullable()
          .toJson(writer, customScalarAdapters, value.image)
      writer.name("imageMediaID")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageMediaID)
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("location")
      Location.obj().nullable()
          .toJson(writer, customScalarAdapters, value.location)
      writer.name("tags")
      StringAdapter.list()
          .toJson(writer, customScalarAdapters, value.tags)
      writer.name("offerings")
      // Uses the same obj(true).list() adapter as fromJson, so each offering is written as its own
      // object.
      Offering.obj(true).list()
          .toJson(writer, customScalarAdapters, value.offerings)
    }
  }

  object Location: Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Location> {
    /**
     * These eleven names map to indices 0 to 10, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "addressCity",
      "addressCountry",
      "addressLine1",
      "addressLine2",
      "addressState",
      "addressZip",
      "latitude",
      "longitude",
      "displayValueMarkdown"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Location {
      var id: String? = null
      var name: String? = null
      var addressCity: String? = null
      var addressCountry: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var addressState: String? = null
      var addressZip: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var displayValueMarkdown: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The Nullable adapters mark the optional fields; plain StringAdapter is used where a
          // value must be present.
          2 -> addressCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressLine1 = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> addressState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> addressZip = StringAdapter.fromJson(reader, customScalarAdapters)
          // Coordinates are optional, so a location can carry a full address with null latitude
          // and longitude.
          8 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> displayValueMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required keys that are missing throw here through !!, as in the top-level adapter;
      // optional ones pass through as null.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Location(
        id = id!!,
        name = name!!,
        addressCity = addressCity,
        addressCountry = addressCountry!!,
        addressLine1 = addressLine1!!,
        addressLine2 = addressLine2,
        addressState = addressState,
        addressZip = addressZip!!,
        latitude = latitude,
        longitude = longitude,
        displayValueMarkdown = displayValueMarkdown!!
      )
    }

    /**
     * Writes all eleven keys in list order, emitting null for optional values that are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Location,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("addressCity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
      writer.name("addressLine1")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("addressState")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressState)
      writer.name("addressZip")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("displayValueMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValueMarkdown)
    }
  }

  /**
   * Reached from the parent through obj().nullable(), so a null image is handled before this
   * adapter runs.
   */
  object Image: Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "height",
      "width",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Image {
      var height: Int? = null
      var width: Int? = null
      var url: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; an image object with only a url, for example, throws at
      // height!!.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Image(
        height = height!!,
        width = width!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Image,
    ) {
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads __typename directly and leaves every other field of the offering to
   * PracticeOfferingImpl_ResponseAdapter.
   */
  object Offering: Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Offering> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Offering {
      var __typename_: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // No __typename check comes before this call, so every offering is parsed as a practice
      // offering whatever its type name.
      val practiceOffering = PracticeOfferingImpl_ResponseAdapter.PracticeOffering.fromJson(reader,
          customScalarAdapters)
      // __typename is required; an offering without it throws at the assertion.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Offering(
        __typename = __typename_!!,
        practiceOffering = practiceOffering
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents.Offering,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, giving one flat
      // object, the same shape fromJson reads.
      PracticeOfferingImpl_ResponseAdapter.PracticeOffering.toJson(writer, customScalarAdapters,
          value.practiceOffering)
    }
  }
}
