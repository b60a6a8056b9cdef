/*
 * Parses and writes the JSON response of UpdateScheduleMutation. Data wraps the updateSchedule
 * payload, UpdateSchedule carries the status fields and an optional schedule, and Schedule
 * combines __typename with the fields parsed by ScheduleImpl_ResponseAdapter. Reading a schedule
 * takes two passes over the same JSON object: the first reads __typename and the second, after a
 * rewind, reads the fragment fields. This works only because UpdateSchedule opens the object with
 * the buffered obj(true). Required fields use !!, so a missing one throws NullPointerException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateScheduleMutation
import com.zalrelin.messenger.domain.apollo.fragment.ScheduleImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateScheduleErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateScheduleMutation_ResponseAdapter {
  object Data : Adapter<UpdateScheduleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleMutation.Data {
      var _updateSchedule: UpdateScheduleMutation.UpdateSchedule? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSchedule = UpdateSchedule.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response that lacks updateSchedule throws NullPointerException at the !! here.
      return UpdateScheduleMutation.Data(
        updateSchedule = _updateSchedule!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateScheduleMutation.Data,
     ) {
      writer.name("updateSchedule")
      UpdateSchedule.obj().toJson(writer, customScalarAdapters, value.updateSchedule)
    }
  }

  object UpdateSchedule : Adapter<UpdateScheduleMutation.UpdateSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("schedule", "errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleMutation.UpdateSchedule {
      var _schedule: UpdateScheduleMutation.Schedule? = null
      var _errorCode: UpdateScheduleErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the schedule object so that Schedule.fromJson can call rewind and
          // read it a second time. A plain obj() would not keep the object available for that
          // second pass.
          0 -> _schedule = Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = UpdateScheduleErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only success is required, so {"success":true} alone yields a result whose schedule,
      // errorCode and errorMessage are all null.
      return UpdateScheduleMutation.UpdateSchedule(
        schedule = _schedule,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateScheduleMutation.UpdateSchedule,
     ) {
      writer.name("schedule")
      // Writing goes through the same buffered, nullable wrapper as reading, so a null schedule is
      // written as JSON null and a present one as a single object.
      Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
      writer.name("errorCode")
      UpdateScheduleErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Schedule : Adapter<UpdateScheduleMutation.Schedule> {
    /**
     * Only __typename is matched in the first pass. The schedule's other fields are left for the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleMutation.Schedule {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // The fragment adapter starts again from the beginning of the buffered object and picks out
      // its own fields, independently of what the first pass consumed.
      val schedule0 = ScheduleImpl_ResponseAdapter.Schedule.fromJson(reader, customScalarAdapters)

      return UpdateScheduleMutation.Schedule(
        __typename = __typename!!,
        schedule = schedule0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateScheduleMutation.Schedule,
     ) {
      // The fragment fields are written into the same JSON object right after __typename rather
      // than nested, which mirrors how fromJson reads both from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ScheduleImpl_ResponseAdapter.Schedule.toJson(writer, customScalarAdapters, value.schedule)
    }
  }
}
