/*
 * Converts ConfirmationScreen values to and from JSON for the GraphQL client. fromJson collects
 * fields into locals in whatever order the response lists them, then builds the object; toJson
 * writes the same five fields in a fixed order. Neither method opens or closes the JSON object, so
 * the caller must already have the reader or writer positioned inside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreenPhotoStyle
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateInviteConfirmationScreenPhotoStyle_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ConfirmationScreenImpl_ResponseAdapter {
  object ConfirmationScreen :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen> {
    /**
     * selectName returns an index into this list, and the branches in fromJson map indexes 0 to 4
     * to fields, so both must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "body",
      "buttonText",
      "imageURL",
      "photoStyle",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen {
      var body: String? = null
      var buttonText: String? = null
      var imageURL: String? = null
      var photoStyle: AssociateInviteConfirmationScreenPhotoStyle? = null
      var title: String? = null
      // Loops until selectName gives a value outside 0 to 4; for example a "title" key yields 4
      // and fills title.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only photoStyle uses nullable(), so a JSON null here becomes a null style instead of
          // failing.
          3 -> photoStyle =
              AssociateInviteConfirmationScreenPhotoStyle_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks throw if body, buttonText, imageURL or title never appeared in the response.
      return com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen(
        body = body!!,
        buttonText = buttonText!!,
        imageURL = imageURL!!,
        photoStyle = photoStyle,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen,
    ) {
      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("photoStyle")
      AssociateInviteConfirmationScreenPhotoStyle_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.photoStyle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
