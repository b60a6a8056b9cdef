/*
 * Converts contact-list fragment JSON to and from ContactList objects. The outer adapter reads or
 * writes the seven listed fields and hands the filter field to Filter through a buffered obj(true)
 * wrapper. Filter reads its __typename, rewinds, and passes the same object to the
 * EntityListFilter adapter, so both values come from one JSON object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContactListImpl_ResponseAdapter {

  object ContactList : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactList> {
    /**
     * The index order here decides the when branches in fromJson. For example, "ordinal" is at
     * index 3 and is read with IntAdapter.
     */
    val RESPONSE_NAMES = listOf("filter", "id", "name", "ordinal", "ownerEntityID", "url", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactList {
      var filter: com.zalrelin.messenger.domain.apollo.fragment.ContactList.Filter? = null
      var id: String? = null
      var name: String? = null
      var ordinal: Int? = null
      var ownerEntityID: String? = null
      var url: String? = null
      var __typename: String? = null
      // Each recognised name fills its own variable whatever order the keys come in. Any index
      // outside 0 to 6 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested filter object, which lets Filter.fromJson rewind and read
          // it a second time.
          0 -> filter = Filter.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> ownerEntityID = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. If a name was never read, its variable is still null and the !!
      // throws NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactList(
        filter = filter!!,
        id = id!!,
        name = name!!,
        ordinal = ordinal!!,
        ownerEntityID = ownerEntityID!!,
        url = url!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES but opens and closes no object itself,
     * so the caller must begin the enclosing object first.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactList
    ) {
      writer.name("filter")
      Filter.obj(true).toJson(writer,
          customScalarAdapters, value.filter)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("ordinal")
      IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
      writer.name("ownerEntityID")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerEntityID)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Filter : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactList.Filter> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactList.Filter {
      var __typename: String? = null
      // Reads __typename only while selectName reports a match at index 0. Any other result ends
      // the loop before the rewind.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Go back to the start of the object so the fragment adapter can read it again
      reader.rewind()
      val entityListFilter = EntityListFilterImpl_ResponseAdapter.EntityListFilter.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if no __typename was read before the rewind.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactList.Filter(
        __typename = __typename!!,
        entityListFilter = entityListFilter
      )
    }

    /**
     * Writes __typename, then lets the EntityListFilter adapter append its own fields, so both
     * land in the one object the caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactList.Filter
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityListFilterImpl_ResponseAdapter.EntityListFilter.toJson(writer,
          customScalarAdapters, value.entityListFilter)
    }
  }
}
