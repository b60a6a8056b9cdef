/*
 * Converts the JSON response of the blocked-endpoint mutation to and from
 * ModifyBlockedInboundEndpointsMutation.Data. Data reads or writes its one field through the
 * ModifyBlockedInboundEndpoints adapter. That adapter holds the outcome: an optional error
 * message, a success flag, an optional thread-operation error, and the count and IDs of affected
 * threads. Required values are gathered as nullable locals while the name loop runs, and they are
 * checked with !! only when the result object is built.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation

object ModifyBlockedInboundEndpointsMutation_ResponseAdapter {
  object Data: Adapter<ModifyBlockedInboundEndpointsMutation.Data> {
    val RESPONSE_NAMES = listOf("modifyBlockedInboundEndpoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyBlockedInboundEndpointsMutation.Data {
      var _modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsMutation.ModifyBlockedInboundEndpoints? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _modifyBlockedInboundEndpoints =
              ModifyBlockedInboundEndpoints.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the top-level field leaves the local null, so !! throws
      // NullPointerException here.
      return ModifyBlockedInboundEndpointsMutation.Data(
        modifyBlockedInboundEndpoints = _modifyBlockedInboundEndpoints!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyBlockedInboundEndpointsMutation.Data) {
      writer.name("modifyBlockedInboundEndpoints")
      ModifyBlockedInboundEndpoints.obj().toJson(writer, customScalarAdapters, value.modifyBlockedInboundEndpoints)
    }
  }

  object ModifyBlockedInboundEndpoints: Adapter<ModifyBlockedInboundEndpointsMutation.ModifyBlockedInboundEndpoints> {
    /**
     * The position of each name is the index selectName returns, matching when branches 0 to 4
     * below.
     */
    val RESPONSE_NAMES = listOf("errorMessage", "success", "threadOperationError", "affectedThreadCount", "affectedThreadIDs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyBlockedInboundEndpointsMutation.ModifyBlockedInboundEndpoints {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _threadOperationError: String? = null
      var _affectedThreadCount: Int? = null
      var _affectedThreadIDs: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _threadOperationError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _affectedThreadCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of strings through StringAdapter; an empty array yields an
          // empty list, which passes the !! check below.
          4 -> _affectedThreadIDs = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success, affectedThreadCount and affectedThreadIDs are required and throw through !! if
      // absent, while the two error strings may stay null; for example
      // {"success":false,"affectedThreadCount":0,"affectedThreadIDs":[]} builds a result with both
      // errors null.
      return ModifyBlockedInboundEndpointsMutation.ModifyBlockedInboundEndpoints(
        errorMessage = _errorMessage,
        success = _success!!,
        threadOperationError = _threadOperationError,
        affectedThreadCount = _affectedThreadCount!!,
        affectedThreadIDs = _affectedThreadIDs!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and the nullable strings are written
     * as explicit nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyBlockedInboundEndpointsMutation.ModifyBlockedInboundEndpoints) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("threadOperationError")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.threadOperationError)
      writer.name("affectedThreadCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.affectedThreadCount)
      writer.name("affectedThreadIDs")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.affectedThreadIDs)
    }
  }
}
