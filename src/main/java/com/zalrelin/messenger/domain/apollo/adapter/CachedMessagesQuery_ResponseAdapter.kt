/*
 * Parses and writes the response of CachedMessagesQuery, whose Data holds three objects:
 * lastCachedMessage, before and thread. Data sends each key to its own nested adapter. Before and
 * OnThreadItem read their own fields, then rewind and let a fragment adapter read the same object
 * again. LastCachedMessage adds a type check and reads OnThreadItem only for a matching
 * __typename, while Thread is a plain object with no fragment. The objects that rewind are wrapped
 * with obj(true), so their JSON is buffered and can be read twice.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.CachedMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadBeforeImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CachedMessagesQuery_ResponseAdapter {
  object Before : Adapter<CachedMessagesQuery.Before> {
    /**
     * The order of this list fixes the index selectName returns: 0 for __typename, 1 for id.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CachedMessagesQuery.Before {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so ThreadBeforeImpl_ResponseAdapter reads
      // the whole object from its first key.
      reader.rewind()
      val threadBefore = ThreadBeforeImpl_ResponseAdapter.ThreadBefore.fromJson(reader, customScalarAdapters)

      return CachedMessagesQuery.Before(
        __typename = __typename!!,
        id = id!!,
        threadBefore = threadBefore
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CachedMessagesQuery.Before,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No key is written before this call, so whatever the fragment adapter emits lands inside
      // the Before object alongside __typename and id.
      ThreadBeforeImpl_ResponseAdapter.ThreadBefore.toJson(writer, customScalarAdapters, value.threadBefore)
    }
  }

  object Data : Adapter<CachedMessagesQuery.Data> {
    /**
     * Indexes 0, 1 and 2 in this list pick the adapter used for each top-level field in fromJson
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "lastCachedMessage",
      "before",
      "thread"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CachedMessagesQuery.Data {
      var lastCachedMessage: CachedMessagesQuery.LastCachedMessage? = null
      var before: CachedMessagesQuery.Before? = null
      var thread: CachedMessagesQuery.Thread? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // lastCachedMessage and before use obj(true) because their adapters call
          // reader.rewind(), which needs the object buffered; thread never rewinds, so obj(false)
          // reads it directly from the stream.
          0 -> lastCachedMessage =
              LastCachedMessage.obj(true).fromJson(reader, customScalarAdapters)
          1 -> before = Before.obj(true).fromJson(reader, customScalarAdapters)
          2 -> thread = Thread.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if the response lacks any of them, its variable stays null
      // and the !! throws a NullPointerException.
      return CachedMessagesQuery.Data(
        lastCachedMessage = lastCachedMessage!!,
        before = before!!,
        thread = thread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CachedMessagesQuery.Data,
    ) {
      writer.name("lastCachedMessage")
      LastCachedMessage.obj(true).toJson(writer, customScalarAdapters,
          value.lastCachedMessage)
      writer.name("before")
      Before.obj(true).toJson(writer, customScalarAdapters, value.before)
      writer.name("thread")
      Thread.obj(false).toJson(writer, customScalarAdapters, value.thread)
    }
  }

  object LastCachedMessage : Adapter<CachedMessagesQuery.LastCachedMessage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CachedMessagesQuery.LastCachedMessage {
      // Stays null unless the type check below succeeds, so a LastCachedMessage of another type
      // carries only __typename and id.
      var onThreadItem: CachedMessagesQuery.OnThreadItem? = null
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename gets an explicit error here, because the type check that follows
      // cannot run without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the ThreadItem fragment only when the returned typename matches it
      if (possibleTypes("ThreadItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The possibleTypes set holds only "ThreadItem", so a __typename of "ThreadItem" reaches
        // this rewind and reads the fragment, while any other name skips it.
        reader.rewind()
        onThreadItem = OnThreadItem.fromJson(reader, customScalarAdapters)
      }

      return CachedMessagesQuery.LastCachedMessage(
        __typename = __typename,
        id = id!!,
        onThreadItem = onThreadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CachedMessagesQuery.LastCachedMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Writes the fragment fields only when parsing found a match, so an object of another type
      // is written with just __typename and id.
      if (value.onThreadItem != null) {
        OnThreadItem.toJson(writer, customScalarAdapters, value.onThreadItem)
      }
    }
  }

  object OnThreadItem : Adapter<CachedMessagesQuery.OnThreadItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CachedMessagesQuery.OnThreadItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs after LastCachedMessage has already read this object once. Rewinding again is
      // possible because Data buffered the enclosing object with obj(true).
      reader.rewind()
      val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)

      return CachedMessagesQuery.OnThreadItem(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CachedMessagesQuery.OnThreadItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  object Thread : Adapter<CachedMessagesQuery.Thread> {
    /**
     * Thread has no fragment, so every field is read here directly and the reader never rewinds.
     */
    val RESPONSE_NAMES: List<String> = listOf("isSecure", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CachedMessagesQuery.Thread {
      var isSecure: Boolean? = null
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isSecure, id and __typename are all required; if any of them is missing, the !! throws a
      // NullPointerException.
      return CachedMessagesQuery.Thread(
        isSecure = isSecure!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CachedMessagesQuery.Thread,
    ) {
      writer.name("isSecure")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
