/*
 * Converts the archiveThreads mutation's JSON response to and from its Kotlin model. Data reads
 * the top-level archiveThreads object and passes it to ArchiveThreads. ArchiveThreads reads the
 * error fields, the success flag and an optional list of threads, and hands each list element to
 * Thread. Thread reads __typename and id, then rewinds so the ThreadDetail fragment adapter can
 * read the same object again. Because of that rewind, every use of Thread wraps it in obj(true),
 * which buffers the object. Writing follows the same nesting and field order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ArchiveThreadsErrorCode_ResponseAdapter

object ArchiveThreadsMutation_ResponseAdapter {
    object ArchiveThreads : Adapter<ArchiveThreadsMutation.ArchiveThreads> {
      /**
       * The position of each name is the index selectName returns, so errorCode is 0 and threads
       * is 3. Reordering this list without renumbering the when branches would store values in the
       * wrong variables.
       */
      val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success", "threads")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsMutation.ArchiveThreads {
            var _errorCode: ArchiveThreadsErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _threads: List<ArchiveThreadsMutation.Thread>? = null
            // JSON fields may arrive in any order, and each recognised name picks its branch by
            // index. Any other result from selectName goes to the else branch and ends the loop.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _errorCode = ArchiveThreadsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The list itself may be null, but none of its elements may be. obj(true) buffers
                // each element so the rewind inside Thread.fromJson can replay it.
                3 -> _threads = Thread.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // success is the only required field here. If it never appeared, _success is still
            // null and !! throws a NullPointerException, while errorCode, errorMessage and threads
            // simply stay null.
            return ArchiveThreadsMutation.ArchiveThreads(errorCode = _errorCode, errorMessage = _errorMessage, success = _success!!, threads = _threads)
          }
      /**
       * All four names are always written, even when their values are null, so the output holds
       * every key in RESPONSE_NAMES order.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveThreadsMutation.ArchiveThreads) {
          writer.name("errorCode")
          ArchiveThreadsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          writer.name("errorMessage")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          writer.name("success")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
          writer.name("threads")
          Thread.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.threads)
        }
    }

  object Data : Adapter<ArchiveThreadsMutation.Data> {
      val RESPONSE_NAMES: List<String> = listOf("archiveThreads")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsMutation.Data {
          var _archiveThreads: ArchiveThreadsMutation.ArchiveThreads? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A plain obj() is used because ArchiveThreads.fromJson never rewinds the reader.
              0 -> _archiveThreads = ArchiveThreads.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // If the response has no archiveThreads key, !! throws instead of building a Data object
          // with a null field.
          return ArchiveThreadsMutation.Data(archiveThreads = _archiveThreads!!)
        }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveThreadsMutation.Data) {
          writer.name("archiveThreads")
          ArchiveThreads.obj().toJson(writer, customScalarAdapters, value.archiveThreads)
        }
    }

  object Thread : Adapter<ArchiveThreadsMutation.Thread> {
      val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsMutation.Thread {
          var _typename: String? = null
          var _id: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment adapter reads the same object again from the start
          reader.rewind()
          // After the rewind, the fragment adapter sees the whole object, including __typename and
          // id, and picks out its own fields.
          val _threadDetail: ThreadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader, customScalarAdapters)

          // Both __typename and id are required, so a thread object missing either one throws
          // here.
          return ArchiveThreadsMutation.Thread(__typename = _typename!!, id = _id!!, threadDetail = _threadDetail)
        }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveThreadsMutation.Thread) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          // The fragment's fields are written straight into the same JSON object, after __typename
          // and id, without a name of their own.
          ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
        }
    }
}
