/*
 * Converts the JSON response of the thread-assignments update mutation into
 * UpdateThreadAssignmentsMutation model objects and back. Data reads the single top-level field
 * and hands its object to UpdateThreadAssignments, which reads status fields plus two optional
 * lists whose elements go to ThreadsNotUpdated and ThreadsUpdated. Each element adapter reads
 * __typename and id, then rewinds the buffered element and passes the same JSON to the
 * ThreadDetail fragment adapter, so every element is read twice. Writing mirrors reading in a
 * fixed key order, with the fragment's keys written after id inside the same object.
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
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadAssignmentsErrorCode_ResponseAdapter

/**
 * @see [UpdateThreadAssignmentsMutation.Data]
 */
object UpdateThreadAssignmentsMutation_ResponseAdapter {
  /**
   * @see [UpdateThreadAssignmentsMutation.Data]
   */
  object Data : Adapter<UpdateThreadAssignmentsMutation.Data> {
    /**
     * A key's position in this list is the index selectName returns, so the when branches below
     * must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateThreadAssignments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadAssignmentsMutation.Data {
      var updateThreadAssignments:
          UpdateThreadAssignmentsMutation.UpdateThreadAssignments? = null
      // Keys may arrive in any order; selectName returns the index of the next known key, and any
      // other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter consume the opening and closing of the JSON object
          // around the fields.
          0 -> updateThreadAssignments =
              UpdateThreadAssignmentsMutation_ResponseAdapter.UpdateThreadAssignments.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The model field is non-null, so !! throws NullPointerException when the response lacked
      // updateThreadAssignments or carried it as null.
      return UpdateThreadAssignmentsMutation.Data(
        updateThreadAssignments = updateThreadAssignments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadAssignmentsMutation.Data,
    ) {
      // Only the field name and value are written here; the enclosing object must be opened and
      // closed by the caller of this adapter.
      writer.name("updateThreadAssignments")
      UpdateThreadAssignmentsMutation_ResponseAdapter.UpdateThreadAssignments.obj().toJson(writer, customScalarAdapters,
          value.updateThreadAssignments)
    }
  }

  /**
   * @see [UpdateThreadAssignmentsMutation.UpdateThreadAssignments]
   */
  object UpdateThreadAssignments :
      Adapter<UpdateThreadAssignmentsMutation.UpdateThreadAssignments> {
    /**
     * Indices 0 to 4 of this list select the when branches in fromJson, so reordering one without
     * the other would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "threadsNotUpdated",
      "threadsUpdated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadAssignmentsMutation.UpdateThreadAssignments {
      // Every field starts as null, so a key missing from the response stays null; only success is
      // checked after the loop.
      var errorCode: UpdateThreadAssignmentsErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var threadsNotUpdated: List<UpdateThreadAssignmentsMutation.ThreadsNotUpdated>? = null
      var threadsUpdated: List<UpdateThreadAssignmentsMutation.ThreadsUpdated>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null instead of handing it to the enum
          // adapter.
          0 -> errorCode =
              UpdateThreadAssignmentsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so ThreadsNotUpdated.fromJson can rewind and read
          // it again; list() reads the JSON array, and nullable() lets the whole list be null.
          3 -> threadsNotUpdated =
              UpdateThreadAssignmentsMutation_ResponseAdapter.ThreadsNotUpdated.obj(true).list()
              .nullable().fromJson(reader, customScalarAdapters)
          4 -> threadsUpdated =
              UpdateThreadAssignmentsMutation_ResponseAdapter.ThreadsUpdated.obj(true).list()
              .nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // success!! throws when the key was absent, while the other four fields may stay null; for
      // example a response holding only success:true gives null error fields and null lists.
      return UpdateThreadAssignmentsMutation.UpdateThreadAssignments(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        threadsNotUpdated = threadsNotUpdated,
        threadsUpdated = threadsUpdated
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateThreadAssignmentsMutation.UpdateThreadAssignments) {
      // Each key is written even when its value is null, so a null errorCode comes out as
      // errorCode:null rather than being left out.
      writer.name("errorCode")
      UpdateThreadAssignmentsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("threadsNotUpdated")
      // Uses the same obj(true) wrapping as fromJson, so each element is written as its own JSON
      // object.
      UpdateThreadAssignmentsMutation_ResponseAdapter.ThreadsNotUpdated.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.threadsNotUpdated)
      writer.name("threadsUpdated")
      UpdateThreadAssignmentsMutation_ResponseAdapter.ThreadsUpdated.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.threadsUpdated)
    }
  }

  /**
   * @see [UpdateThreadAssignmentsMutation.ThreadsNotUpdated]
   */
  object ThreadsNotUpdated : Adapter<UpdateThreadAssignmentsMutation.ThreadsNotUpdated>
      {
    /**
     * Only these two keys are read directly; the element's other fields are left for the fragment
     * adapter after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadAssignmentsMutation.ThreadsNotUpdated {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind() goes back to the start of the buffered element, which works because the list
      // adapter wrapped it with obj(true); the fragment adapter then reads the whole element from
      // the beginning.
      reader.rewind()
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader,
          customScalarAdapters)
      // __typename and id are required, so a missing one throws here even after the fragment read
      // succeeded.
      return UpdateThreadAssignmentsMutation.ThreadsNotUpdated(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadAssignmentsMutation.ThreadsNotUpdated) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its keys into the same object after id, so each element comes out as
      // one flat JSON object.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
    }
  }

  /**
   * @see [UpdateThreadAssignmentsMutation.ThreadsUpdated]
   */
  object ThreadsUpdated : Adapter<UpdateThreadAssignmentsMutation.ThreadsUpdated> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadAssignmentsMutation.ThreadsUpdated {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rewind-and-reread step as in ThreadsNotUpdated: the element is built from the same
      // two keys plus the ThreadDetail fragment.
      reader.rewind()
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader,
          customScalarAdapters)
      return UpdateThreadAssignmentsMutation.ThreadsUpdated(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadAssignmentsMutation.ThreadsUpdated) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters, value.threadDetail)
    }
  }
}
