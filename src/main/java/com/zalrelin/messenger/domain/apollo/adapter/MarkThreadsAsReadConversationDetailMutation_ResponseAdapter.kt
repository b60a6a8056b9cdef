/*
 * Converts the JSON result of MarkThreadsAsReadConversationDetailMutation to and from its Kotlin
 * models. Data hands the markThreadsAsRead payload to MarkThreadsAsRead, which reads the optional
 * error code and message, the required success flag, and the optional organization and thread
 * list. Each thread is read twice: once for __typename and id, then, after a rewind, by the
 * ThreadDetail fragment adapter. That is why threads are wrapped with obj(true). Writing follows
 * the same order, with the nullable adapters emitting null for absent optional values.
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
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MarkThreadsAsReadConversationDetailMutation_ResponseAdapter {
  object Data : Adapter<MarkThreadsAsReadConversationDetailMutation.Data> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("markThreadsAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadConversationDetailMutation.Data {
      var markThreadsAsRead: MarkThreadsAsReadConversationDetailMutation.MarkThreadsAsRead? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not buffered, since nothing rewinds the payload object itself; only the individual
          // thread entries are buffered.
          0 -> markThreadsAsRead = MarkThreadsAsRead.obj().fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // A response without markThreadsAsRead fails at the !! with a NullPointerException.
      return MarkThreadsAsReadConversationDetailMutation.Data(
        markThreadsAsRead = markThreadsAsRead!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadConversationDetailMutation.Data) {
      writer.name("markThreadsAsRead")
      MarkThreadsAsRead.obj().toJson(writer, customScalarAdapters, value.markThreadsAsRead)
    }
  }

  object MarkThreadsAsRead : Adapter<MarkThreadsAsReadConversationDetailMutation.MarkThreadsAsRead> {
    /**
     * Only success is required; errorCode, errorMessage, organization and threads may be null or
     * missing, and then stay null in the model.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf("errorCode", "errorMessage", "success", "organization", "threads")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadConversationDetailMutation.MarkThreadsAsRead {
      var errorCode: kotlin.String? = null
      var errorMessage: kotlin.String? = null
      var success: kotlin.Boolean? = null
      var organization: MarkThreadsAsReadConversationDetailMutation.Organization? = null
      var threads: List<MarkThreadsAsReadConversationDetailMutation.Thread>? = null

      // As in every adapter here, key order in the JSON does not matter, because selectName maps
      // each key to its index in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          // success is the one field here read without a nullable wrapper and checked with !!
          // below, so a payload that lacks it cannot be parsed.
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          3 -> organization = Organization.obj().nullable().fromJson(reader, customScalarAdapters) 
          // nullable() on the outside allows the whole list to be null, while obj(true) on the
          // inside buffers each thread for the rewind in Thread.fromJson.
          4 -> threads = Thread.obj(true).list().nullable().fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      return MarkThreadsAsReadConversationDetailMutation.MarkThreadsAsRead(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        organization = organization,
        threads = threads
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadConversationDetailMutation.MarkThreadsAsRead) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("organization")
      Organization.obj().nullable().toJson(writer, customScalarAdapters, value.organization)
      writer.name("threads")
      Thread.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.threads)
    }
  }

  object Thread : Adapter<MarkThreadsAsReadConversationDetailMutation.Thread> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadConversationDetailMutation.Thread {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }

      // Returns to the start of the buffered thread object so ThreadDetail can parse its fields,
      // including keys the first pass skipped.
      reader.rewind()
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader, customScalarAdapters)

      return MarkThreadsAsReadConversationDetailMutation.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadConversationDetailMutation.Thread) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // ThreadDetail writes into the same object with no key of its own, after __typename and id.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
    }
  }

  object Organization : Adapter<MarkThreadsAsReadConversationDetailMutation.Organization> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename", "id")

    /**
     * Reads __typename and id in a single pass; with no fragment to parse there is no rewind,
     * which is why MarkThreadsAsRead wraps this adapter with plain obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadConversationDetailMutation.Organization {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      return MarkThreadsAsReadConversationDetailMutation.Organization(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadConversationDetailMutation.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
