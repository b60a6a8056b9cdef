/*
 * Converts the JSON response of FocusedMessageQuery to and from its Kotlin model. Data reads the
 * four root fields focusedMessage, thread, before and after, and passes each through obj(true),
 * which buffers that nested object so its adapter can rewind the reader. Each nested adapter first
 * picks out __typename and id, then rewinds and hands the same object to a fragment adapter, so
 * the fragment reads every field again from the start. FocusedMessage is the exception: it reads
 * the ThreadItem part only when the typename matches, and otherwise leaves onThreadItem null.
 * Writing follows the same nesting: the plain fields come first, then the fragment's fields in the
 * same object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.QueryThreadImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadAfterImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore
import com.zalrelin.messenger.domain.apollo.fragment.ThreadBeforeImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter

public object FocusedMessageQuery_ResponseAdapter {

  public object Data : Adapter<FocusedMessageQuery.Data> {
    /**
     * Order matters here, because selectName returns a position in this list and the when branches
     * in fromJson are keyed by those positions, 0 to 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("focusedMessage", "thread", "before", "after")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.Data {
      var _focusedMessage:
          com.zalrelin.messenger.domain.apollo.FocusedMessageQuery.FocusedMessage? = null
      var _thread: com.zalrelin.messenger.domain.apollo.FocusedMessageQuery.Thread? = null
      var _before: com.zalrelin.messenger.domain.apollo.FocusedMessageQuery.Before? = null
      var _after: com.zalrelin.messenger.domain.apollo.FocusedMessageQuery.After? = null
      // Fields may arrive in any order. The loop runs until selectName gives a result outside
      // 0..3, and after that every root field must have been set, since each !! below throws a
      // NullPointerException when a field was absent or null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which FocusedMessage.fromJson needs because
          // it calls reader.rewind on it.
          0 -> _focusedMessage = FocusedMessage.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _thread = Thread.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _before = Before.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _after = After.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FocusedMessageQuery.Data(
        focusedMessage = _focusedMessage!!,
        thread = _thread!!,
        before = _before!!,
        after = _after!!
      )
    }

    /**
     * Writes the four fields in a fixed order, and obj(true) wraps each nested value in its own
     * JSON object.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.Data) {
      writer.name("focusedMessage")
      FocusedMessage.obj(true).toJson(writer, customScalarAdapters, value.focusedMessage)
      writer.name("thread")
      Thread.obj(true).toJson(writer, customScalarAdapters, value.thread)
      writer.name("before")
      Before.obj(true).toJson(writer, customScalarAdapters, value.before)
      writer.name("after")
      After.obj(true).toJson(writer, customScalarAdapters, value.after)
    }
  }

  public object FocusedMessage : Adapter<FocusedMessageQuery.FocusedMessage> {
    /**
     * Only the typename and id are read here; the fields of the ThreadItem fragment are read in a
     * second pass after rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.FocusedMessage {
      var _onThreadItem: com.zalrelin.messenger.domain.apollo.FocusedMessageQuery.OnThreadItem? =
          null
      var __typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides the branch below, so a missing one fails here with a clear message
      // instead of at a later !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // True only when __typename is among the possible types given for ThreadItem. For example,
      // typename ThreadItem fills onThreadItem, while any other typename leaves it null and the
      // object is not read a second time.
      if (possibleTypes("ThreadItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the buffered object, so the reader goes back to its
        // start before OnThreadItem reads it.
        reader.rewind()
        _onThreadItem = OnThreadItem.fromJson(reader, customScalarAdapters)
      }
      return FocusedMessageQuery.FocusedMessage(
        __typename = __typename,
        id = _id!!,
        onThreadItem = _onThreadItem
      )
    }

    /**
     * onThreadItem is written only when it is set, so a message whose type did not match carries
     * just __typename and id.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.FocusedMessage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      if (value.onThreadItem != null) {
        OnThreadItem.toJson(writer, customScalarAdapters, value.onThreadItem)
      }
    }
  }

  /**
   * Reached only from FocusedMessage.fromJson after a rewind, so the reader sits at the start of
   * the same object.
   */
  public object OnThreadItem : Adapter<FocusedMessageQuery.OnThreadItem> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.OnThreadItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A second rewind lets the ThreadItem fragment adapter read the whole object from its start,
      // not from where this loop stopped.
      reader.rewind()
      val threadItem: ThreadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)
      return FocusedMessageQuery.OnThreadItem(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    /**
     * The fragment's fields go into the same JSON object as __typename; no nested object is opened
     * here.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.OnThreadItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  public object Thread : Adapter<FocusedMessageQuery.Thread> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.Thread {
      var __typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Thread, Before and After share one pattern: read __typename and id, rewind, then parse the
      // same object as a fragment (QueryThread here), so the result holds both the plain fields
      // and the fragment.
      reader.rewind()
      val queryThread: QueryThread = QueryThreadImpl_ResponseAdapter.QueryThread.fromJson(reader, customScalarAdapters)
      // Both plain fields are required, and a missing one throws at its !!.
      return FocusedMessageQuery.Thread(
        __typename = __typename!!,
        id = _id!!,
        queryThread = queryThread
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.Thread) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are appended after id in the same object.
      QueryThreadImpl_ResponseAdapter.QueryThread.toJson(writer, customScalarAdapters, value.queryThread)
    }
  }

  public object Before : Adapter<FocusedMessageQuery.Before> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.Before {
      var __typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Thread, here feeding the ThreadBefore fragment.
      reader.rewind()
      val threadBefore: ThreadBefore = ThreadBeforeImpl_ResponseAdapter.ThreadBefore.fromJson(reader, customScalarAdapters)
      return FocusedMessageQuery.Before(
        __typename = __typename!!,
        id = _id!!,
        threadBefore = threadBefore
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.Before) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // ThreadBefore fields share the object with __typename and id.
      ThreadBeforeImpl_ResponseAdapter.ThreadBefore.toJson(writer, customScalarAdapters, value.threadBefore)
    }
  }

  public object After : Adapter<FocusedMessageQuery.After> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery.After {
      var __typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind again, here feeding the ThreadAfter fragment.
      reader.rewind()
      val threadAfter: ThreadAfter = ThreadAfterImpl_ResponseAdapter.ThreadAfter.fromJson(reader, customScalarAdapters)
      return FocusedMessageQuery.After(
        __typename = __typename!!,
        id = _id!!,
        threadAfter = threadAfter
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FocusedMessageQuery.After) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // ThreadAfter fields are written into the same object, after id.
      ThreadAfterImpl_ResponseAdapter.ThreadAfter.toJson(writer, customScalarAdapters, value.threadAfter)
    }
  }
}
