/*
 * Converts the Attachment fragment between JSON and Kotlin objects, in both directions, using
 * Apollo's JsonReader and JsonWriter. Attachment reads the shared fields and hands the nested
 * "data" object to Data. Data first reads only __typename, then rewinds the same reader and passes
 * the whole object to whichever of the five per-type adapters matches. OnImageAttachment in turn
 * reads its "full" and "thumbnail" objects through Full and Thumbnail. The reader position is the
 * only state these adapters share, so each rewind must come after the name loop that used up the
 * object. On writing, the matching type's fields go into the same JSON object as __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.adapter.AttachmentInputType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Stateless namespace; every nested adapter is a singleton object, so all of them can be shared
 * across threads and calls without setup.
 */
object AttachmentImpl_ResponseAdapter {
  object Attachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment> {
    /**
     * Index positions matter: selectName returns the position of the matched name, and the when
     * branches below use those positions, so reordering this list means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dataID", "originalTitle", "title", "type", "url",
        "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment {
      // Every local starts as null, so a field absent from the JSON stays null and is caught by
      // the non-null assertions when the result is built.
      var dataID: String? = null
      var originalTitle: String? = null
      var title: String? = null
      var type: AttachmentInputType? = null
      var url: String? = null
      var data: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Data? = null

      // The loop assigns each field the reader reports and ends as soon as selectName returns
      // something outside 0..5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dataID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> originalTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = AttachmentInputType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so Data can call rewind on it; nullable() turns a
          // JSON null into a Kotlin null instead of failing.
          5 -> data = Data.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If any of dataID, originalTitle, title, type or url never arrived, the !! throws a
      // NullPointerException; only data may be null in the result.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment(
        dataID = dataID!!,
        originalTitle = originalTitle!!,
        title = title!!,
        type = type!!,
        url = url!!,
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment,
    ) {
      // Writes only name/value pairs, in the same order as RESPONSE_NAMES; the caller must already
      // have opened the enclosing JSON object.
      writer.name("dataID")
      StringAdapter.toJson(writer, customScalarAdapters, value.dataID)
      writer.name("originalTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      AttachmentInputType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("data")
      // When value.data is null, nullable() writes a JSON null under "data"; otherwise obj() wraps
      // the Data fields in their own object.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Resolves the concrete kind of an attachment from __typename and keeps one typed view per kind;
   * at most one of the five views is non-null, because each type condition names a different type.
   */
  object Data: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.Data {
      var __typename: String? = null
      var onAudioAttachment:
          com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnAudioAttachment? = null
      var onBannerButtonAttachment:
          com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnBannerButtonAttachment? = null
      var onImageAttachment:
          com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnImageAttachment? = null
      var onVideoAttachment:
          com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnVideoAttachment? = null
      var onEntityProfileAttachment:
          com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnEntityProfileAttachment? = null

      // Only __typename is selected here, so this loop records that one value and leaves the
      // reader partway through or at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing __typename fails here with an IllegalStateException carrying this message, before
      // any per-type adapter runs.
      checkNotNull(__typename) { "__typename was not found" }

      // Each inline fragment whose type condition matches __typename re-reads the object from the start.
      if (possibleTypes("AudioAttachment").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Without this rewind OnAudioAttachment would start after __typename and could miss fields
        // that came before it.
        reader.rewind()
        onAudioAttachment = OnAudioAttachment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("BannerButtonAttachment").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBannerButtonAttachment =
            OnBannerButtonAttachment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ImageAttachment").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onImageAttachment = OnImageAttachment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VideoAttachment").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVideoAttachment = OnVideoAttachment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("EntityProfileAttachment").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEntityProfileAttachment =
            OnEntityProfileAttachment.fromJson(reader, customScalarAdapters)
      }

      // An unknown __typename such as "FileAttachment" passes none of the five checks, so a Data
      // is still returned with only __typename set and every typed view null.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.Data(
        __typename = __typename!!,
        onAudioAttachment = onAudioAttachment,
        onBannerButtonAttachment = onBannerButtonAttachment,
        onImageAttachment = onImageAttachment,
        onVideoAttachment = onVideoAttachment,
        onEntityProfileAttachment = onEntityProfileAttachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Data,
    ) {
      // The typed views are written into the same object as __typename, not under extra keys,
      // which mirrors how fromJson reads them back from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAudioAttachment != null) {
        OnAudioAttachment.toJson(writer, customScalarAdapters, value.onAudioAttachment)
      }
      if (value.onBannerButtonAttachment != null) {
        OnBannerButtonAttachment.toJson(writer, customScalarAdapters,
            value.onBannerButtonAttachment)
      }
      if (value.onImageAttachment != null) {
        OnImageAttachment.toJson(writer, customScalarAdapters, value.onImageAttachment)
      }
      if (value.onVideoAttachment != null) {
        OnVideoAttachment.toJson(writer, customScalarAdapters, value.onVideoAttachment)
      }
      if (value.onEntityProfileAttachment != null) {
        OnEntityProfileAttachment.toJson(writer, customScalarAdapters,
            value.onEntityProfileAttachment)
      }
    }
  }

  /**
   * Reads the audio variant. Apart from __typename, its fields are parsed entirely by
   * AudioAttachmentImpl_ResponseAdapter.AudioAttachment.
   */
  object OnAudioAttachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnAudioAttachment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnAudioAttachment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The __typename loop above used up the object, so the reader is rewound again before the
      // audio adapter reads the same fields from the start.
      reader.rewind()
      val audioAttachment = AudioAttachmentImpl_ResponseAdapter.AudioAttachment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws if the field is absent; that cannot happen when this adapter is
      // reached from Data, which has already checked it.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnAudioAttachment(
        __typename = __typename!!,
        audioAttachment = audioAttachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnAudioAttachment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The audio adapter writes its fields straight after __typename into the object that is
      // already open, so no nested object appears.
      AudioAttachmentImpl_ResponseAdapter.AudioAttachment.toJson(writer, customScalarAdapters,
          value.audioAttachment)
    }
  }

  object OnBannerButtonAttachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnBannerButtonAttachment> {
    public val RESPONSE_NAMES: List<String> = listOf("ctaText", "iconURL", "tapURL", "title")

    /**
     * Banner buttons carry four strings, and all of them are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnBannerButtonAttachment {
      var ctaText: String? = null
      var iconURL: String? = null
      var tapURL: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> iconURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tapURL = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing ctaText, iconURL, tapURL or title fails here with a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnBannerButtonAttachment(
        ctaText = ctaText!!,
        iconURL = iconURL!!,
        tapURL = tapURL!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnBannerButtonAttachment,
    ) {
      writer.name("ctaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaText)
      writer.name("iconURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconURL)
      writer.name("tapURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.tapURL)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the image variant: two nested objects, Full and Thumbnail, plus three strings.
   */
  object OnImageAttachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnImageAttachment> {
    public val RESPONSE_NAMES: List<String> = listOf("full", "thumbnail", "mimetype", "thumbnailURL",
        "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnImageAttachment {
      var full: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Full? = null
      var thumbnail: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Thumbnail? = null
      var mimetype: String? = null
      var thumbnailURL: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Full and Thumbnail use obj() without buffering and without nullable(); neither calls
          // rewind, and a JSON null is not accepted for either field.
          0 -> full = Full.obj().fromJson(reader, customScalarAdapters)
          1 -> thumbnail = Thumbnail.obj().fromJson(reader,
              customScalarAdapters)
          2 -> mimetype = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five fields are required, so an image with no thumbnail object fails here.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnImageAttachment(
        full = full!!,
        thumbnail = thumbnail!!,
        mimetype = mimetype!!,
        thumbnailURL = thumbnailURL!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnImageAttachment,
    ) {
      // obj() wraps each nested value in its own JSON object under "full" and "thumbnail"; the
      // three strings follow as plain fields.
      writer.name("full")
      Full.obj().toJson(writer, customScalarAdapters, value.full)
      writer.name("thumbnail")
      Thumbnail.obj().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("mimetype")
      StringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the video variant. Unlike the image variant, it has no nested size or full-image
   * objects, only three required strings.
   */
  object OnVideoAttachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnVideoAttachment> {
    public val RESPONSE_NAMES: List<String> = listOf("mimetype", "thumbnailURL", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnVideoAttachment {
      var mimetype: String? = null
      var thumbnailURL: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mimetype = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing mimetype, thumbnailURL or url throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnVideoAttachment(
        mimetype = mimetype!!,
        thumbnailURL = thumbnailURL!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnVideoAttachment,
    ) {
      writer.name("mimetype")
      StringAdapter.toJson(writer, customScalarAdapters, value.mimetype)
      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds only the URL of the full-size image, read from the object under "full".
   */
  object Full: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.Full> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.Full {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A "full" object without "url" throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.Full(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Full,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds a thumbnail's URL and its pixel dimensions, which are read as integers.
   */
  object Thumbnail: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.Thumbnail> {
    public val RESPONSE_NAMES: List<String> = listOf("height", "width", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.Thumbnail {
      var height: Int? = null
      var width: Int? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads height and width as Kotlin Ints, so these values must fit the JSON
          // number into an Int.
          0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both dimensions and the url are required; for example {"height":64,"width":48} with no url
      // throws.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.Thumbnail(
        height = height!!,
        width = width!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.Thumbnail,
    ) {
      // Written in RESPONSE_NAMES order: height, width, url.
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the entity-profile variant, which has two required strings.
   */
  object OnEntityProfileAttachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnEntityProfileAttachment> {
    public val RESPONSE_NAMES: List<String> = listOf("tapURL", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnEntityProfileAttachment {
      var tapURL: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tapURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing tapURL or title throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnEntityProfileAttachment(
        tapURL = tapURL!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Attachment.OnEntityProfileAttachment,
    ) {
      // Writes tapURL and title into the object Data has already opened, after __typename.
      writer.name("tapURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.tapURL)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
