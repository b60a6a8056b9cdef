/*
 * Converts the JSON response of SavedMessagesQuery into its Kotlin model types and back, with one
 * nested adapter object per level. Reading starts at Data, which hands the organization object to
 * Organization. Organization reads a nullable list of sections, and each section holds a nullable
 * list of messages. Each message holds a ThreadItem whose remaining fields are parsed by
 * ThreadItemImpl_ResponseAdapter. Writing walks the same levels in the same order, and obj()
 * supplies the surrounding braces of each nested object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter

public object SavedMessagesQuery_ResponseAdapter {
  /**
   * Reads one JSON object in two passes: first for __typename, then, after rewind, for the
   * fragment's own fields. Rewinding needs a buffered object, so callers must reach this adapter
   * through obj(true) as Message does, not plain obj().
   */
  public object ThreadItem: Adapter<SavedMessagesQuery.ThreadItem> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedMessagesQuery.ThreadItem {
      var __typename: String? = null

      // selectName gives the position of the current key in RESPONSE_NAMES, so 0 means __typename;
      // any other result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind() // read the fragment fields from the start of the same object

      val threadItem: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem =
          ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)

      // The !! throws a NullPointerException when no __typename was read, so a missing field fails
      // the whole parse instead of producing a partial model.
      return SavedMessagesQuery.ThreadItem(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedMessagesQuery.ThreadItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written before the fragment fields: the fragment adapter emits them into the
      // same object as __typename, mirroring how fromJson read both from one object.
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  public object Message: Adapter<SavedMessagesQuery.Message> {
    /**
     * Positions in this list are the numbers matched in fromJson's when, e.g. a "title" key
     * selects 2; reordering the list without the branches would put values into the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "shared", "title", "threadItem")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedMessagesQuery.Message {
      var id: String? = null
      var shared: Boolean? = null
      var title: String? = null
      var threadItem: SavedMessagesQuery.ThreadItem? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> shared = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so ThreadItem.fromJson can rewind it and read it a
          // second time.
          3 -> threadItem = ThreadItem.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required here; any one left unset makes its !! throw.
      return SavedMessagesQuery.Message(
        id = id!!,
        shared = shared!!,
        title = title!!,
        threadItem = threadItem!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedMessagesQuery.Message,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("shared")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shared)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("threadItem")
      // The obj wrapper places ThreadItem's flat output, __typename plus fragment fields, inside
      // one nested threadItem object.
      ThreadItem.obj(true).toJson(writer, customScalarAdapters,
          value.threadItem)
    }
  }

  public object SavedMessageSection: Adapter<SavedMessagesQuery.SavedMessageSection> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "messages")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedMessagesQuery.SavedMessageSection {
      var title: String? = null
      var messages: List<SavedMessagesQuery.Message>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null come back as a null list, while list() and obj() read each
          // element as a Message object; the elements themselves are not nullable in this chain.
          1 -> messages =
              Message.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike title, messages is passed without !!, so a section with no messages key or a null
      // value is built with null messages.
      return SavedMessagesQuery.SavedMessageSection(
        title = title!!,
        messages = messages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedMessagesQuery.SavedMessageSection,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("messages")
      Message.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.messages)
    }
  }

  public object Organization: Adapter<SavedMessagesQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("savedMessageSections", "id", "__typename")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedMessagesQuery.Organization {
      var savedMessageSections: List<SavedMessagesQuery.SavedMessageSection>? = null
      var id: String? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Sections use the same nullable-list chain as messages, so savedMessageSections may be
          // null in the model.
          0 -> savedMessageSections =
              SavedMessageSection.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and __typename must be present, while savedMessageSections may stay null.
      return SavedMessagesQuery.Organization(
        savedMessageSections = savedMessageSections,
        id = id!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedMessagesQuery.Organization,
    ) {
      writer.name("savedMessageSections")
      SavedMessageSection.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.savedMessageSections)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Data: Adapter<SavedMessagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("organization")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedMessagesQuery.Data {
      var organization: SavedMessagesQuery.Organization? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // organization is a required root field; if it is absent, the !! below throws.
          0 -> organization = Organization.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SavedMessagesQuery.Data(
        organization = organization!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedMessagesQuery.Data,
    ) {
      writer.name("organization")
      Organization.obj().toJson(writer, customScalarAdapters, value.organization)
    }
  }
}
