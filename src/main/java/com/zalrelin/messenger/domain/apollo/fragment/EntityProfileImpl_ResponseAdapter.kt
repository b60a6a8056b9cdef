/*
 * Converts the EntityProfile fragment and every nested object inside it between Apollo JSON
 * readers and writers and the generated Kotlin model classes, with one adapter object per nested
 * type. Each fromJson gathers fields into nullable locals by looping on reader.selectName over
 * that adapter's RESPONSE_NAMES, then builds the model and uses !! on every field the model
 * requires. Each toJson writes the same names in a fixed order. Nested objects are reached through
 * obj(), lists through list() and optional values through nullable(), so the top-level
 * EntityProfile adapter drives the whole tree. Adapters that embed another fragment read
 * __typename, rewind the reader and pass the same object to that fragment's adapter, which is why
 * their callers wrap them with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionBulletedListStyle
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionOffering
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityProfileSectionBulletedListStyle_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityProfileSectionOffering_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Container only. The nested adapter objects keep no state between calls except their constant
 * RESPONSE_NAMES lists, so one instance serves every parse and every write.
 */
internal object EntityProfileImpl_ResponseAdapter {
  /**
   * Adapter for the four colour channels, each read as a Double and each required. It is reached
   * from EntityProfile through BackgroundColor.obj(), which opens and closes the JSON object
   * around these calls.
   */
  internal object BackgroundColor : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BackgroundColor> {
    /**
     * Expects the reader to be positioned inside the object already. For example,
     * {"red":1.0,"alpha":0.5,"green":0.0,"blue":0.2} yields indices 3, 0, 2, 1 from selectName and
     * fills all four locals. The loop then ends and the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BackgroundColor {
      var alpha: Double? = null
      var blue: Double? = null
      var green: Double? = null
      var red: Double? = null
    
      while (true) {
        // selectName returns the position of the next field name within RESPONSE_NAMES, so each
        // branch number must match that list's order. Because fields are matched by name, their
        // order in the JSON does not matter. Any index outside 0..3 falls to else and ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alpha = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> blue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> green = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> red = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // A channel that never appeared leaves its local null, and the !! then throws
      // NullPointerException. This fails the whole parse instead of defaulting the channel to 0.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BackgroundColor(
        alpha = alpha!!,
        blue = blue!!,
        green = green!!,
        red = red!!
      )
    }

    /**
     * Writes only the four name/value pairs in a fixed order. The enclosing braces come from the
     * obj() wrapper that EntityProfile.toJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BackgroundColor) {
      writer.name("alpha")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.alpha)
      writer.name("blue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.blue)
      writer.name("green")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.green)
      writer.name("red")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.red)
    }

    /**
     * Index i in this list is branch i in fromJson, so the list and the branches must be reordered
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("alpha", "blue", "green", "red")
  }

  /**
   * Adapter for an object that carries __typename plus the fields of the SizedImage fragment.
   * Those fragment fields are parsed and written by SizedImageImpl_ResponseAdapter, not here.
   */
  internal object Image : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image> {
    /**
     * Works in two passes over the same JSON object. The first pass keeps only __typename, and the
     * second hands the object to the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // rewind needs a reader that holds the whole object, which the obj(true) wrapper in
      // FullWidthImage provides. Every caller of this adapter must keep that flag set.
      val sizedImage = SizedImageImpl_ResponseAdapter.SizedImage.fromJson(reader, customScalarAdapters)
      
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image(
        __typename = __typename!!,
        sizedImage = sizedImage
      )
    }

    /**
     * After __typename, the fragment adapter writes its own fields into the same open object. The
     * output therefore stays flat, with no extra key for the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SizedImageImpl_ResponseAdapter.SizedImage.toJson(writer, customScalarAdapters, value.sizedImage)
    }

    /**
     * Only __typename is read directly, so the loop stops once no further listed name remains.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter for one image entry of a Subsection. caption, captionURL and subcaption may be absent
   * or null, while image, mediaID and url are required.
   */
  internal object Image1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image1 {
      var caption: String? = null
      var captionURL: String? = null
      var image1: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image2? = null
      var mediaID: String? = null
      var subcaption: String? = null
      var url: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> captionURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key at index 2 is "image", and its value is stored in the local image1.
          // Image2 rewinds the reader, so the value goes through obj(true) to get a buffered
          // reader.
          2 -> image1 = Image2.obj(true).fromJson(reader, customScalarAdapters)
          3 -> mediaID = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> subcaption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // A nullable string that is missing or JSON null stays null. A missing image, mediaID or url
      // throws at its !!.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image1(
        caption = caption,
        captionURL = captionURL,
        image = image1!!,
        mediaID = mediaID!!,
        subcaption = subcaption,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image1) {
      writer.name("caption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("captionURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.captionURL)
      writer.name("image")
      // Uses the same buffered wrapper as fromJson, so the nested image is written as its own
      // braced object under "image".
      Image2.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("mediaID")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
      writer.name("subcaption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subcaption)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Branch numbers 0 to 5 in fromJson follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("caption", "captionURL", "image", "mediaID", "subcaption", "url")
  }

  /**
   * Adapter with the same two-pass shape as Image, producing the type stored inside Image1. In
   * this file it is reached only through Image2.obj(true), which makes the rewind below possible.
   */
  internal object Image2 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter rereads the object from its start, so it sees __typename and every
      // other field again.
      val sizedImage = SizedImageImpl_ResponseAdapter.SizedImage.fromJson(reader, customScalarAdapters)
      
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image2(
        __typename = __typename!!,
        sizedImage = sizedImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SizedImageImpl_ResponseAdapter.SizedImage.toJson(writer, customScalarAdapters, value.sizedImage)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter that pairs __typename with the EntityProfileComponents fragment read from the same
   * object. EntityProfile reaches it through obj(true).nullable(), so a JSON null becomes a null
   * property and never reaches this code.
   */
  internal object StructuredComponents : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.StructuredComponents> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.StructuredComponents {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The rewind above puts the fragment adapter back at the start of this object.
      val entityProfileComponents = EntityProfileComponentsImpl_ResponseAdapter.EntityProfileComponents.fromJson(reader, customScalarAdapters)
      
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.StructuredComponents(
        __typename = __typename!!,
        entityProfileComponents = entityProfileComponents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.StructuredComponents) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityProfileComponentsImpl_ResponseAdapter.EntityProfileComponents.toJson(writer, customScalarAdapters, value.entityProfileComponents)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter with the same two-pass pattern as StructuredComponents, using the
   * TeammateProfileComponents fragment. It is also optional in EntityProfile and buffered there
   * with obj(true).
   */
  internal object TeammateComponents : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.TeammateComponents> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.TeammateComponents {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Runs only after rewind, because the first loop has already consumed the object's fields.
      val teammateProfileComponents = TeammateProfileComponentsImpl_ResponseAdapter.TeammateProfileComponents.fromJson(reader, customScalarAdapters)
      
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.TeammateComponents(
        __typename = __typename!!,
        teammateProfileComponents = teammateProfileComponents
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.TeammateComponents) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeammateProfileComponentsImpl_ResponseAdapter.TeammateProfileComponents.toJson(writer, customScalarAdapters, value.teammateProfileComponents)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter in which text and url are both required. Section reads a Button through nullable(), so
   * the whole button may be null, but a button that is present needs both strings.
   */
  internal object Button : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Button> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Button {
      var text: String? = null
      var url: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Button(
        text = text!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Button) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("text", "url")
  }

  /**
   * Adapter that pairs __typename with the HeaderAvatar fragment read from the same object. Header
   * reaches it through Avatar.obj(true), which supplies the buffering that rewind needs.
   */
  internal object Avatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Avatar {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter reads the rewound object from its start.
      val headerAvatar = HeaderAvatarImpl_ResponseAdapter.HeaderAvatar.fromJson(reader, customScalarAdapters)
      
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Avatar(
        __typename = __typename!!,
        headerAvatar = headerAvatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Avatar) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HeaderAvatarImpl_ResponseAdapter.HeaderAvatar.toJson(writer, customScalarAdapters, value.headerAvatar)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Adapter in which avatar, initials and name are required and subtitle may be missing or null.
   */
  internal object Header : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Header> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Header {
      var avatar: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Avatar? = null
      var initials: String? = null
      var name: String? = null
      var subtitle: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the avatar object so that Avatar.fromJson can rewind it for the
          // HeaderAvatar fragment.
          0 -> avatar = Avatar.obj(true).fromJson(reader, customScalarAdapters)
          1 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // A missing avatar, initials or name throws at !!, while subtitle passes through as null.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Header(
        avatar = avatar!!,
        initials = initials!!,
        name = name!!,
        subtitle = subtitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Header) {
      writer.name("avatar")
      Avatar.obj(true).toJson(writer, customScalarAdapters, value.avatar)
      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    }

    val RESPONSE_NAMES: List<String> = listOf("avatar", "initials", "name", "subtitle")
  }

  /**
   * Adapter that mixes three kinds of optionality. bulletedList and images may be null as a whole,
   * title is a nullable string, and contentMarkdown, offerings and tags are required.
   */
  internal object Subsection : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Subsection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Subsection {
      var bulletedList: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BulletedList? = null
      var contentMarkdown: String? = null
      var images: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image1>? = null
      var offerings: List<EntityProfileSectionOffering>? = null
      var tags: List<String>? = null
      var title: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling BulletedList. A non-null value
          // is opened as an object by obj().
          0 -> bulletedList = BulletedList.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> contentMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          // For images, null gives null and [] gives an empty list. The elements are not wrapped
          // in nullable(), so each entry must be an Image1 object.
          2 -> images = Image1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // offerings and tags are required arrays with non-null elements. Each offering goes
          // through EntityProfileSectionOffering_ResponseAdapter.
          3 -> offerings = EntityProfileSectionOffering_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // contentMarkdown, offerings and tags throw at !! if they never appeared. The remaining
      // fields stay null when absent.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Subsection(
        bulletedList = bulletedList,
        contentMarkdown = contentMarkdown!!,
        images = images,
        offerings = offerings!!,
        tags = tags!!,
        title = title
      )
    }

    /**
     * Writes all six names, and the nullable wrappers write JSON null for a missing bulletedList,
     * images or title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Subsection) {
      writer.name("bulletedList")
      BulletedList.obj().nullable().toJson(writer, customScalarAdapters, value.bulletedList)
      writer.name("contentMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentMarkdown)
      writer.name("images")
      Image1.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("offerings")
      EntityProfileSectionOffering_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.offerings)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("bulletedList", "contentMarkdown", "images", "offerings", "tags", "title")
  }

  /**
   * Adapter in which both the bullets list and its style are required. The style value is decoded
   * by EntityProfileSectionBulletedListStyle_ResponseAdapter.
   */
  internal object BulletedList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BulletedList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BulletedList {
      var bullets: List<String>? = null
      var style: EntityProfileSectionBulletedListStyle? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bullets = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> style = EntityProfileSectionBulletedListStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // A BulletedList object that lacks bullets or style throws here. Subsection can still
      // represent an absent list, by JSON null.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BulletedList(
        bullets = bullets!!,
        style = style!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BulletedList) {
      writer.name("bullets")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.bullets)
      writer.name("style")
      EntityProfileSectionBulletedListStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.style)
    }

    val RESPONSE_NAMES: List<String> = listOf("bullets", "style")
  }

  /**
   * Adapter in which button and subsections are nullable, while contentMarkdown, fullWidthImages
   * and title are required.
   */
  internal object Section : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Section> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Section {
      var button: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Button? = null
      var contentMarkdown: String? = null
      var fullWidthImages: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.FullWidthImage>? = null
      var subsections: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Subsection>? = null
      var title: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> contentMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          // fullWidthImages has no nullable() wrapper, so it must be an array. An empty array
          // gives an empty list, and each element is parsed by FullWidthImage inside its own
          // object.
          2 -> fullWidthImages = FullWidthImage.obj().list().fromJson(reader, customScalarAdapters)
          // subsections may be JSON null, in which case no Subsection adapter runs.
          3 -> subsections = Subsection.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // Missing contentMarkdown, fullWidthImages or title throw at !!. button and subsections pass
      // through as null.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Section(
        button = button,
        contentMarkdown = contentMarkdown!!,
        fullWidthImages = fullWidthImages!!,
        subsections = subsections,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Section) {
      writer.name("button")
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
      writer.name("contentMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentMarkdown)
      writer.name("fullWidthImages")
      FullWidthImage.obj().list().toJson(writer, customScalarAdapters, value.fullWidthImages)
      writer.name("subsections")
      Subsection.obj().list().nullable().toJson(writer, customScalarAdapters, value.subsections)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("button", "contentMarkdown", "fullWidthImages", "subsections", "title")
  }

  /**
   * Adapter that reads six fields directly and also hands the same object to the Endpoint fragment
   * adapter. The same JSON values therefore feed both the direct properties and the endpoint
   * property.
   */
  internal object Endpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Endpoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Endpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
    
      // First pass. Fields not listed in RESPONSE_NAMES are left for the fragment pass after the
      // rewind.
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
    
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // EntityProfile reads endpoints through Endpoint.obj(true).list(), so each list element is
      // buffered on its own and this rewind stays within that element.
      val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      
      // The fragment parse has already run by this point. A missing id or other required direct
      // field therefore throws only after the fragment adapter has finished.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Endpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpoint = endpoint
      )
    }

    /**
     * Writes the six direct fields first. The fragment adapter then adds its own fields into the
     * same open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Endpoint) {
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
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }

    /**
     * Six names, matching branches 0 to 5. channel is decoded by ChannelType_ResponseAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")
  }

  /**
   * Adapter that wraps a single required "image" key.
   */
  internal object FullWidthImage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.FullWidthImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.FullWidthImage {
      var image: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Image? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Image rewinds its reader, so the value is read through obj(true) to give it a buffered
          // copy of the object.
          0 -> image = Image.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // A FullWidthImage without an image key throws at !!.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.FullWidthImage(
        image = image!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.FullWidthImage) {
      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
    }

    val RESPONSE_NAMES: List<String> = listOf("image")
  }

  /**
   * Top-level adapter for the fragment. It holds 16 fields, and only teammateComponents and
   * structuredComponents are nullable.
   */
  internal object EntityProfile : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile> {
    /**
     * Like the nested adapters, it expects the reader to be inside the fragment's object already.
     * For example, a "header" key yields index 6, so Header.obj() opens that nested object and
     * parses it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.EntityProfile {
      var allowEdit: Boolean? = null
      var backgroundColor: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.BackgroundColor? = null
      var codes: List<String>? = null
      var createdTimestamp: Int? = null
      var default: Boolean? = null
      var endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Endpoint>? = null
      var header: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Header? = null
      var id: String? = null
      var managed: Boolean? = null
      var modifiedTimestamp: Int? = null
      var teammateComponents: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.TeammateComponents? = null
      var structuredComponents: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.StructuredComponents? = null
      var sections: List<com.zalrelin.messenger.domain.apollo.fragment.EntityProfile.Section>? = null
      var showJoinButton: Boolean? = null
      var joinButtonText: String? = null
      var url: String? = null
    
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> backgroundColor = BackgroundColor.obj().fromJson(reader, customScalarAdapters)
          2 -> codes = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // createdTimestamp and modifiedTimestamp go through IntAdapter, so the model holds them
          // as Int.
          3 -> createdTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> default = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) applies to each list element, which gives every Endpoint its own buffer for
          // the rewind in Endpoint.fromJson. The list itself is required.
          5 -> endpoints = Endpoint.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> header = Header.obj().fromJson(reader, customScalarAdapters)
          7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> managed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> modifiedTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside the buffered wrapper. A JSON null for either component is
          // returned at once, and only a real object is buffered and parsed.
          10 -> teammateComponents = TeammateComponents.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> structuredComponents = StructuredComponents.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // sections is a required array of Section objects, each opened through obj().
          12 -> sections = Section.obj().list().fromJson(reader, customScalarAdapters)
          13 -> showJoinButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> joinButtonText = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    
      // The other 14 fields use !!, so any of them missing from the response throws
      // NullPointerException. The two component fields stay null when absent.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfile(
        allowEdit = allowEdit!!,
        backgroundColor = backgroundColor!!,
        codes = codes!!,
        createdTimestamp = createdTimestamp!!,
        default = default!!,
        endpoints = endpoints!!,
        header = header!!,
        id = id!!,
        managed = managed!!,
        modifiedTimestamp = modifiedTimestamp!!,
        teammateComponents = teammateComponents,
        structuredComponents = structuredComponents,
        sections = sections!!,
        showJoinButton = showJoinButton!!,
        joinButtonText = joinButtonText!!,
        url = url!!
      )
    }

    /**
     * Writes all 16 names in RESPONSE_NAMES order, and the two nullable components are written as
     * JSON null when absent. The caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile) {
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
      writer.name("backgroundColor")
      BackgroundColor.obj().toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("codes")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.codes)
      writer.name("createdTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.createdTimestamp)
      writer.name("default")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.default)
      writer.name("endpoints")
      // Each endpoint is written inside its own braces, and the buffered wrapper matches the one
      // fromJson uses.
      Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
      writer.name("header")
      Header.obj().toJson(writer, customScalarAdapters, value.header)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("managed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.managed)
      writer.name("modifiedTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.modifiedTimestamp)
      writer.name("teammateComponents")
      // The nullable wrapper writes JSON null without calling TeammateComponents when the value is
      // null.
      TeammateComponents.obj(true).nullable().toJson(writer, customScalarAdapters, value.teammateComponents)
      writer.name("structuredComponents")
      StructuredComponents.obj(true).nullable().toJson(writer, customScalarAdapters, value.structuredComponents)
      writer.name("sections")
      Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
      writer.name("showJoinButton")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showJoinButton)
      writer.name("joinButtonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.joinButtonText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Sixteen names in total, and index i here must stay equal to branch i in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowEdit", "backgroundColor", "codes", "createdTimestamp", "default", "endpoints", "header", "id", "managed", "modifiedTimestamp", "teammateComponents", "structuredComponents", "sections", "showJoinButton", "joinButtonText", "url")
  }
}
