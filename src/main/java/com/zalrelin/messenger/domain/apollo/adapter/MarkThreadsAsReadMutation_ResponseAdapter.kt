/*
 * Converts the response of MarkThreadsAsReadMutation between JSON and its model classes through
 * four nested adapters, one per response object: Data holds MarkThreadsAsRead, which holds an
 * optional Organization and an optional list of Thread. Each fromJson collects members into
 * nullable locals while reader.selectName maps the next key to an index in that adapter's
 * RESPONSE_NAMES, then builds the model once the loop ends. Nested objects go through obj(), which
 * opens and closes the JSON object around the nested adapter, so each adapter sees only the
 * members of its own object. toJson walks the same tree in the same key order.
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
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MarkThreadsAsReadMutation_ResponseAdapter {
  public object Data : Adapter<MarkThreadsAsReadMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadMutation.Data {
      // Stays null until the key is seen, and the !! below throws NullPointerException when the
      // response lacks markThreadsAsRead, since the model field is non-null.
      var markThreadsAsRead: MarkThreadsAsReadMutation.MarkThreadsAsRead? = null
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so 0 means markThreadsAsRead;
        // any result outside the list's indices ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markThreadsAsRead =
              MarkThreadsAsRead.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadMutation.Data(
        markThreadsAsRead = markThreadsAsRead!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadMutation.Data,
    ) {
      writer.name("markThreadsAsRead")
      MarkThreadsAsRead.obj().toJson(writer, customScalarAdapters, value.markThreadsAsRead)
    }

    /**
     * The when branches in fromJson match positions in this list, so reordering or inserting a
     * name shifts every index after it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "markThreadsAsRead",
    )
  }

  public object MarkThreadsAsRead : Adapter<MarkThreadsAsReadMutation.MarkThreadsAsRead> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadMutation.MarkThreadsAsRead {
      var errorCode: String? = null
      var errorMessage: String? = null
      // Nullable only while parsing: success!! turns a missing success key into a
      // NullPointerException, while errorCode, errorMessage, organization and threads may stay
      // null in the model.
      var success: Boolean? = null
      var organization: MarkThreadsAsReadMutation.Organization? = null
      var threads: List<MarkThreadsAsReadMutation.Thread>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> organization = Organization.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj() reads each element as an object, list() reads those from a JSON array, and
          // nullable() accepts a JSON null for the whole list, giving threads = null rather than
          // an empty list.
          4 -> threads = Thread.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadMutation.MarkThreadsAsRead(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        organization = organization,
        threads = threads
      )
    }

    /**
     * Every key is written, including null ones, so a model with no errorCode still produces
     * "errorCode": null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadMutation.MarkThreadsAsRead,
    ) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("organization")
      Organization.obj().nullable().toJson(writer, customScalarAdapters,
          value.organization)
      writer.name("threads")
      Thread.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.threads)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "organization",
      "threads",
    )
  }

  public object Organization : Adapter<MarkThreadsAsReadMutation.Organization> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadMutation.Organization {
      // Both fields are required, so an organization object lacking __typename or id fails at the
      // !! with NullPointerException.
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadMutation.Organization(
        __typename = __typename!!,
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadMutation.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )
  }

  public object Thread : Adapter<MarkThreadsAsReadMutation.Thread> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkThreadsAsReadMutation.Thread {
      // Here the key order is id then __typename, the reverse of Organization, so index 0 means id
      // in this adapter.
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkThreadsAsReadMutation.Thread(
        id = id!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkThreadsAsReadMutation.Thread,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename",
    )
  }
}
