/*
 * Converts the response of MarkThreadsAsReadOnlyMutation between JSON and model classes: Data
 * holds MarkThreadsAsReadOnly, which holds status fields and an optional list of Thread. Each
 * fromJson collects members into nullable locals by index into its RESPONSE_NAMES and builds the
 * model after the loop. Where a required member is missing, that step fails with
 * NullPointerException. Thread also carries a ThreadDetail fragment read from the same JSON object
 * as its own fields, so its list elements are buffered to let that object be read twice.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MarkThreadsAsReadOnlyMutation_ResponseAdapter {
  public object Data : Adapter<MarkThreadsAsReadOnlyMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadOnlyMutation.Data {
      var markThreadsAsReadOnly: MarkThreadsAsReadOnlyMutation.MarkThreadsAsReadOnly? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markThreadsAsReadOnly =
              MarkThreadsAsReadOnly.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadOnlyMutation.Data(
        markThreadsAsReadOnly = markThreadsAsReadOnly!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadOnlyMutation.Data,
    ) {
      writer.name("markThreadsAsReadOnly")
      MarkThreadsAsReadOnly.obj().toJson(writer, customScalarAdapters,
          value.markThreadsAsReadOnly)
    }

    /**
     * Index 0 in fromJson refers to the single name here, and the when branches must follow this
     * list's order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "markThreadsAsReadOnly",
    )
  }

  public object MarkThreadsAsReadOnly : Adapter<MarkThreadsAsReadOnlyMutation.MarkThreadsAsReadOnly>
      {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadOnlyMutation.MarkThreadsAsReadOnly {
      // Only success is required, and success!! below throws NullPointerException if the key never
      // appears; the other three may stay null.
      var errorCode: String? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var threads: List<MarkThreadsAsReadOnlyMutation.Thread>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each thread object, and the rewind in Thread.fromJson relies on that
          // buffer to read the same object a second time; a JSON null for the list gives threads =
          // null.
          3 -> threads = Thread.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadOnlyMutation.MarkThreadsAsReadOnly(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        threads = threads
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadOnlyMutation.MarkThreadsAsReadOnly,
    ) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("threads")
      // Thread.toJson writes both its own members and the fragment's into the single object that
      // obj opens here for each element.
      Thread.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "threads",
    )
  }

  public object Thread : Adapter<MarkThreadsAsReadOnlyMutation.Thread> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadOnlyMutation.Thread {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        // This loop keeps only __typename and id; the fragment's members are read by ThreadDetail
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object, so the reader starts over
      reader.rewind()
      // ThreadDetail reads the object again from its first member and picks the fields it needs,
      // and its result fills threadDetail.
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader,
          customScalarAdapters)
      return MarkThreadsAsReadOnlyMutation.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadOnlyMutation.Thread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No writer.name call precedes this, so the fragment's members land in the same thread
      // object after __typename and id rather than in a nested object.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters,
          value.threadDetail)
    }

    /**
     * These are only the fields this adapter reads itself; the fragment's fields are selected by
     * ThreadDetailImpl_ResponseAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )
  }
}
