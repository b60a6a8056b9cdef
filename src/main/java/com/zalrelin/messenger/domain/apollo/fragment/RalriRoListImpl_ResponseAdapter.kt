/*
 * Converts the RalriRoList GraphQL fragment between JSON and its Kotlin data classes through
 * Apollo's Adapter interface. The RalriRoList adapter reads each field by its position in
 * RESPONSE_NAMES and hands each list item to Entry or Usage. Entry reads __typename, rewinds the
 * reader, and lets RalriRoEntryImpl_ResponseAdapter read the same object again. The toJson methods
 * write the same fields in a fixed order. A required field missing from the input ends in a
 * NullPointerException from the !! checks.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RalriRoListImpl_ResponseAdapter {
  object Entry : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Entry> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Entry {
      var __typename: String? = null

      // The loop ends once selectName returns anything other than 0, which happens at the end of
      // the object; the later rewind is what lets the object be read a second time.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The nested fragment adapter reads the same entry object from its start, so it sees every
      // field of the entry, __typename included.
      val ralriRoEntry = RalriRoEntryImpl_ResponseAdapter.RalriRoEntry.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when the entry object had no __typename key.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Entry(
        __typename = __typename!!,
        ralriRoEntry = ralriRoEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Entry
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields go into the same open JSON
      // object, next to __typename.
      RalriRoEntryImpl_ResponseAdapter.RalriRoEntry.toJson(writer, customScalarAdapters,
          value.ralriRoEntry)
    }
  }

  object RalriRoList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoList> {
    /**
     * Each name's index here is its case number in the when below, so reordering this list means
     * renumbering those cases too.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowTeammateEntries", "id", "name", "enabled", "entries",
            "usage", "__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.zalrelin.messenger.domain.apollo.fragment.RalriRoList {
      var allowTeammateEntries: Boolean? = null
      var id: String? = null
      var name: String? = null
      var enabled: Boolean? = null
      var entries: List<com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Entry>? = null
      var usage: List<com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Usage>? = null
      var __typename: String? = null

      // selectName returns a value outside 0..6 at the end of the object, and the else branch then
      // breaks out of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowTeammateEntries = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for the buffered object adapter, which Entry needs because it rewinds
          // the reader partway through each entry.
          4 -> entries = Entry.obj(
              true).list().fromJson(reader, customScalarAdapters)
          // usage is the only optional field: a JSON null or an absent key both leave it null, and
          // the constructor accepts that.
          5 -> usage =
              Usage.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except usage is required. For example, a payload with no "id" key leaves id
      // null, and id!! throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoList(
        allowTeammateEntries = allowTeammateEntries!!,
        id = id!!,
        name = name!!,
        enabled = enabled!!,
        entries = entries!!,
        usage = usage,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
    ) {
      writer.name("allowTeammateEntries")
      BooleanAdapter
          .toJson(writer, customScalarAdapters, value.allowTeammateEntries)

      writer.name("id")
      StringAdapter
          .toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter
          .toJson(writer, customScalarAdapters, value.name)

      writer.name("enabled")
      BooleanAdapter
          .toJson(writer, customScalarAdapters, value.enabled)

      writer.name("entries")
      // Uses the same adapter chain as the read side, so entries go out as a JSON array of
      // objects.
      Entry.obj(true).list().toJson(writer, customScalarAdapters, value.entries)

      writer.name("usage")
      // A null usage is written as an explicit JSON null under "usage" rather than left out.
      Usage.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.usage)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Usage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Usage> {
    val RESPONSE_NAMES: List<String> = listOf("name", "resourceID")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Usage {
      var name: String? = null

      var resourceID: String? = null

      // Same pattern as RalriRoList: index 0 is name, index 1 is resourceID, and any other result
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resourceID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both usage fields are required, so a usage object with a missing key throws a
      // NullPointerException here.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Usage(
        name = name!!,
        resourceID = resourceID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList.Usage
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("resourceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.resourceID)
    }
  }
}
