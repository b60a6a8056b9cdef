/*
 * Converts the JSON response of ScheduledDeletionQuery into its model and back. Data holds a
 * single required scheduledDeletion object, which ScheduledDeletion reads field by field. Its
 * seven fields are two booleans, two strings, two numbers read as Double and one
 * ScheduledDeletionType value. All seven are required, so a response missing any of them fails
 * with NullPointerException when the object is built, and toJson writes the same seven fields in
 * list order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduledDeletionType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledDeletionQuery_ResponseAdapter {
  object Data : Adapter<ScheduledDeletionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("scheduledDeletion")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledDeletionQuery.Data {
      var _scheduledDeletion: ScheduledDeletionQuery.ScheduledDeletion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object in a single pass. Nothing inside ScheduledDeletion
          // rewinds, so no buffering is needed.
          0 -> _scheduledDeletion = ScheduledDeletion.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If scheduledDeletion is absent or null, the !! throws NullPointerException instead of
      // returning Data.
      return ScheduledDeletionQuery.Data(
        scheduledDeletion = _scheduledDeletion!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduledDeletionQuery.Data
    ) {
      writer.name("scheduledDeletion")
      ScheduledDeletion.obj(false).toJson(writer, customScalarAdapters,
          value.scheduledDeletion)
    }
  }

  object ScheduledDeletion : Adapter<ScheduledDeletionQuery.ScheduledDeletion> {
    /**
     * Each name's index here is the number its when branch matches, so allowCancel is 0 and
     * scheduledFor is 6. The keys may arrive in any order, because selectName looks each one up by
     * name.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowCancel", "canceled", "name", "requestedAt",
        "requestedBy", "scheduledDeletionType", "scheduledFor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledDeletionQuery.ScheduledDeletion {
      var _allowCancel: Boolean? = null
      var _canceled: Boolean? = null
      var _name: String? = null
      var _requestedAt: Double? = null
      var _requestedBy: String? = null
      var _scheduledDeletionType: ScheduledDeletionType? = null
      var _scheduledFor: Double? = null
      // Loops over the object's fields and stores each into its local. A key that appears twice
      // keeps the value read last.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allowCancel = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canceled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // requestedAt and scheduledFor are read with DoubleAdapter, so both come out as Double.
          3 -> _requestedAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _requestedBy = StringAdapter.fromJson(reader, customScalarAdapters)
          // This adapter is not wrapped in nullable(), which matches the non-null
          // scheduledDeletionType that the model takes.
          5 -> _scheduledDeletionType =
              ScheduledDeletionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _scheduledFor = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! calls run in order, so the first field that was never read or was null throws
      // NullPointerException. For example, a response lacking only scheduledFor fails on the last
      // argument.
      return ScheduledDeletionQuery.ScheduledDeletion(
        allowCancel = _allowCancel!!,
        canceled = _canceled!!,
        name = _name!!,
        requestedAt = _requestedAt!!,
        requestedBy = _requestedBy!!,
        scheduledDeletionType = _scheduledDeletionType!!,
        scheduledFor = _scheduledFor!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order. The enclosing JSON object is opened and closed by
     * the obj() wrapper that Data uses, not here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduledDeletionQuery.ScheduledDeletion
    ) {
      writer.name("allowCancel")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCancel)
      writer.name("canceled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canceled)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("requestedAt")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.requestedAt)
      writer.name("requestedBy")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestedBy)
      writer.name("scheduledDeletionType")
      ScheduledDeletionType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.scheduledDeletionType)
      writer.name("scheduledFor")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.scheduledFor)
    }
  }
}
