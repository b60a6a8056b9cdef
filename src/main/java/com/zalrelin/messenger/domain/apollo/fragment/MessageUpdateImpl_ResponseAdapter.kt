/*
 * Reads and writes the MessageUpdate fragment and its nested ThreadItem. MessageUpdate.fromJson
 * collects the three top-level fields and passes the threadItem object to the ThreadItem adapter
 * through a buffered, nullable wrapper. ThreadItem.fromJson reads __typename and then rewinds the
 * same object so that the ThreadItemUpdate adapter can read its own fields from it. toJson mirrors
 * this and writes the fragment's fields into the same JSON object as __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MessageUpdateImpl_ResponseAdapter {
  object MessageUpdate : Adapter<com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate> {
    /**
     * Positions in this list must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadItemID", "threadItem", "sequenceNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate {
      var threadItemID: String? = null
      var threadItem: com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate.ThreadItem? = null
      var sequenceNumber: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadItemID = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the threadItem object so that ThreadItem.fromJson can rewind it.
          // nullable() turns a JSON null into a null threadItem instead of failing.
          1 -> threadItem = ThreadItem.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> sequenceNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // threadItemID and sequenceNumber must be present, or !! throws. threadItem is the only
      // field that may be absent or null.
      return com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate(
        threadItemID = threadItemID!!,
        threadItem = threadItem,
        sequenceNumber = sequenceNumber!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate) {
      writer.name("threadItemID")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadItemID)
      writer.name("threadItem")
      // When value.threadItem is null, nullable() writes a JSON null, so the threadItem key is
      // always emitted.
      ThreadItem.obj(true).nullable().toJson(writer, customScalarAdapters, value.threadItem)
      writer.name("sequenceNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
    }
  }

  object ThreadItem : Adapter<com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate.ThreadItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate.ThreadItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the ThreadItemUpdate fragment fields
      reader.rewind()
      // Parses the whole rewound object, so this adapter sees __typename as well as the thread
      // item's other fields.
      val threadItemUpdate = ThreadItemUpdateImpl_ResponseAdapter.ThreadItemUpdate.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate.ThreadItem(
        __typename = __typename!!,
        threadItemUpdate = threadItemUpdate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate.ThreadItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the current object
      // beside __typename rather than under a key of their own.
      ThreadItemUpdateImpl_ResponseAdapter.ThreadItemUpdate.toJson(writer, customScalarAdapters, value.threadItemUpdate)
    }
  }
}
