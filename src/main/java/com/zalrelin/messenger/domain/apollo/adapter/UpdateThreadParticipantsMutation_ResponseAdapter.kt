/*
 * Converts the JSON response of UpdateThreadParticipantsMutation to and from its Data,
 * UpdateThreadParticipants and Thread models. Control passes downward: Data parses its one field
 * with UpdateThreadParticipants, which parses thread with Thread. Thread then rewinds the object
 * so the ThreadDetail fragment adapter can read it in full. In each adapter, the when branch
 * numbers follow the order of that adapter's RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetailImpl_ResponseAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// This file was automatically generated.
// Do not modify manually.
public object UpdateThreadParticipantsMutation_ResponseAdapter {
  public object Data : Adapter<UpdateThreadParticipantsMutation.Data> {
    /**
     * Keys can come in any order, and a repeated key keeps its last value. When
     * updateThreadParticipants is missing, the !! in the return throws NullPointerException rather
     * than building incomplete data.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadParticipantsMutation.Data {
      var _updateThreadParticipants: UpdateThreadParticipantsMutation.UpdateThreadParticipants? =
          null
      while (true) {
        // A result that is not an index into RESPONSE_NAMES ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateThreadParticipants = UpdateThreadParticipants.obj(
              false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateThreadParticipantsMutation.Data(
        updateThreadParticipants = _updateThreadParticipants!!
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadParticipantsMutation.Data
    ) {
      // Only the field name and its nested object are written, so the caller must already have
      // opened the outer JSON object.
      writer.name("updateThreadParticipants")
      UpdateThreadParticipants.obj(
          false).toJson(writer, customScalarAdapters, value.updateThreadParticipants)
    }

    public val RESPONSE_NAMES: List<String> = listOf("updateThreadParticipants")
  }

  public object UpdateThreadParticipants :
      Adapter<UpdateThreadParticipantsMutation.UpdateThreadParticipants> {
    /**
     * thread and errorMessage may be absent or null and stay null. success is required: without it
     * the !! in the constructor call throws.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadParticipantsMutation.UpdateThreadParticipants {
      var _thread: UpdateThreadParticipantsMutation.Thread? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what allows Thread.fromJson to rewind. nullable() maps
          // a JSON null thread to null.
          0 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateThreadParticipantsMutation.UpdateThreadParticipants(
        thread = _thread,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadParticipantsMutation.UpdateThreadParticipants
    ) {
      writer.name("thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    public val RESPONSE_NAMES: List<String> = listOf("thread", "errorMessage", "success")
  }

  public object Thread : Adapter<UpdateThreadParticipantsMutation.Thread> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateThreadParticipantsMutation.Thread {
      // __typename and id are both required, and a missing one makes the !! in the constructor
      // call throw.
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the object a second time from its start, including __typename and id.
      // This rewind relies on the obj(true) buffering used wherever Thread is read.
      val threadDetail = ThreadDetailImpl_ResponseAdapter.ThreadDetail.fromJson(reader,
          customScalarAdapters)
      return UpdateThreadParticipantsMutation.Thread(
        __typename = __typename!!,
        id = id!!,
        threadDetail = threadDetail
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateThreadParticipantsMutation.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment fields go into the same open object as __typename and id, matching the flat
      // object that fromJson parses.
      ThreadDetailImpl_ResponseAdapter.ThreadDetail.toJson(writer, customScalarAdapters,
          value.threadDetail)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}
