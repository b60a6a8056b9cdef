/*
 * Maps the EntityProfileSection fragment to and from JSON. fromJson collects title and
 * contentMarkdown in any key order and requires both. toJson writes them back in a fixed order
 * into an object the caller has already opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PrivatePropertyName")
object EntityProfileSectionImpl_ResponseAdapter {
  object EntityProfileSection: Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection> {
    /**
     * Indices 0 and 1 in this list are the branch numbers used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "contentMarkdown"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection {
      var title: String? = null
      var contentMarkdown: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentMarkdown = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is missing, its variable stays null and !! throws; a section with only a
      // title, for example, fails on contentMarkdown.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection(
        title = title!!,
        contentMarkdown = contentMarkdown!!
      )
    }

    /**
     * Writes no object brackets; the caller opens and closes the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("contentMarkdown")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentMarkdown)
    }
  }
}
