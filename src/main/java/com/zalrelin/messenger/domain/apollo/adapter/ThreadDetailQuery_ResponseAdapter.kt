/*
 * Converts the ThreadDetailQuery response, which holds a threadTags list and a thread, into its
 * Kotlin model and back. Data dispatches to ThreadTags and to Thread. Thread reads __typename and
 * id itself, then rewinds and hands the same JSON object to the ThreadDetail fragment adapter.
 * Required keys are enforced with !! when each model is built, so a missing key throws at that
 * point.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter

public object ThreadDetailQuery_ResponseAdapter {
  public object Data : Adapter<ThreadDetailQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("threadTags", "thread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailQuery.Data {
      var _threadTags: ThreadDetailQuery.ThreadTags? = null
      var _thread: ThreadDetailQuery.Thread? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadTags = ThreadTags.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the thread object; Thread.fromJson relies on this buffering to
          // rewind and read the object again for the fragment.
          1 -> _thread = Thread.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required; a missing one leaves its variable null, and !! throws.
      return ThreadDetailQuery.Data(
        threadTags = _threadTags!!,
        thread = _thread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailQuery.Data,
    ) {
      writer.name("threadTags")
      ThreadTags.obj().toJson(writer, customScalarAdapters, value.threadTags)

      writer.name("thread")
      Thread.obj(true).toJson(writer, customScalarAdapters, value.thread)
    }
  }

  public object Thread : Adapter<ThreadDetailQuery.Thread> {
    /**
     * Only __typename and id are taken here; the other thread fields are read by the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailQuery.Thread {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // Reads ThreadDetail from the start of the buffered thread object, so it sees again the keys
      // the loop above already consumed.
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader, customScalarAdapters)
      return ThreadDetailQuery.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailQuery.Thread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written into the same object after id, not under a nested name.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
    }
  }

  public object ThreadTags : Adapter<ThreadDetailQuery.ThreadTags> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailQuery.ThreadTags {
      var _items: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array gives an empty list, which passes the !! check below; only a missing
          // items key fails.
          0 -> _items = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadDetailQuery.ThreadTags(
        items = _items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailQuery.ThreadTags,
    ) {
      writer.name("items")
      // The tags are written in list order as a JSON array of strings.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}
