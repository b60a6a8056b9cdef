/*
 * Parses the thread item query response, whose single required threadItem field is a polymorphic
 * object. ThreadItem reads the __typename key, then rewinds the buffered object and passes it to
 * the shared ThreadItemImpl fragment adapter, which reads the remaining fields. Data wraps
 * ThreadItem with obj(true) when reading and when writing, so that rewind has a buffered object to
 * return to. Writing emits __typename and then the fragment fields, all inside one object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadItemQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter

object ThreadItemQuery_ResponseAdapter {

  object Data : Adapter<ThreadItemQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("threadItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemQuery.Data {
      var _threadItem: ThreadItemQuery.ThreadItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole threadItem object before ThreadItem.fromJson runs, which
          // is what makes its rewind possible.
          0 -> _threadItem = ThreadItem.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemQuery.Data(
        threadItem = _threadItem!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemQuery.Data) {
      writer.name("threadItem")
      ThreadItem.obj(true).toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  object ThreadItem : Adapter<ThreadItemQuery.ThreadItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemQuery.ThreadItem {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The loop left the reader at the end of the object. Rewind returns to its start so the
      // fragment adapter sees every key, including those skipped above.
      reader.rewind()
      val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException if the key was absent.
      return ThreadItemQuery.ThreadItem(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemQuery.ThreadItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields go into the same object as
      // __typename.
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }
}
