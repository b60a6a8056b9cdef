/*
 * Converts the JSON response of the updateStarredForThreads mutation to and from its Kotlin model.
 * Data reads the one top-level field through UpdateStarredForThreads, which reads the status
 * fields and an optional list of threads. Each thread is parsed by Thread, which reads __typename
 * and id, then rewinds to the start of the same JSON object and parses it again as the
 * ThreadDetail fragment. For that replay to work, every thread object must be buffered. Writing
 * mirrors reading, and the fragment's fields go into the same object after __typename and id.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateStarredForThreadsMutation_ResponseAdapter {
  object Data : Adapter<UpdateStarredForThreadsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateStarredForThreads")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStarredForThreadsMutation.Data {
      var _updateStarredForThreads: UpdateStarredForThreadsMutation.UpdateStarredForThreads? = null
      // Keys are matched by their index in RESPONSE_NAMES, and unknown keys are skipped. A result
      // of -1 at the end of the object leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateStarredForThreads = UpdateStarredForThreads.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing updateStarredForThreads makes the !! throw a NullPointerException.
      return UpdateStarredForThreadsMutation.Data(
        updateStarredForThreads = _updateStarredForThreads!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStarredForThreadsMutation.Data,
    ) {
      writer.name("updateStarredForThreads")
      UpdateStarredForThreads.obj().toJson(writer, customScalarAdapters,
          value.updateStarredForThreads)
    }
  }

  object UpdateStarredForThreads : Adapter<UpdateStarredForThreadsMutation.UpdateStarredForThreads> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "threads")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStarredForThreadsMutation.UpdateStarredForThreads {
      var _errorCode: String? = null

      var _errorMessage: String? = null

      var _success: Boolean? = null

      var _threads: List<UpdateStarredForThreadsMutation.Thread>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each thread object so that Thread.fromJson can rewind it, and list()
          // reads the JSON array. nullable() lets the whole threads value be JSON null, which
          // gives a null list rather than an empty one.
          3 -> _threads = Thread.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // threads stays null both when the key is absent and when its value is null. Of the four
      // fields, success is the only one required to be present.
      return UpdateStarredForThreadsMutation.UpdateStarredForThreads(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        threads = _threads
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStarredForThreadsMutation.UpdateStarredForThreads,
    ) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("threads")
      // A null threads list is written as JSON null, and each element goes through the same
      // obj(true) wrapper used when reading.
      Thread.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }
  }

  object Thread : Adapter<UpdateStarredForThreadsMutation.Thread> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStarredForThreadsMutation.Thread {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns to the start of the current thread object, which works only because the
      // caller wrapped this adapter with obj(true). The fragment adapter then reads the whole
      // object again and takes its own fields, so one JSON object fills both the plain fields and
      // threadDetail.
      reader.rewind()
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader,
          customScalarAdapters)

      // __typename and id must be present and non-null: StringAdapter rejects JSON null, and a
      // missing key makes the !! throw.
      return UpdateStarredForThreadsMutation.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStarredForThreadsMutation.Thread,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same JSON object without a nested key, so the
      // output is one flat object shaped like the one that was read.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters,
          value.threadDetail)
    }
  }
}
