/*
 * Converts the JSON response of the group-schedule update mutation to Kotlin objects and back.
 * Data reads the root field through UpdateNormeMexGroupSchedule, which reads the result fields and
 * passes the optional schedule to Schedule. Schedule takes __typename in a first pass, rewinds,
 * and lets the Schedule fragment adapter read the whole object again. Its parent therefore wraps
 * it with obj(true), which buffers the object and allows that rewind. Every fromJson fills
 * nullable locals in a selectName loop and checks required fields with !! only after the loop.
 * Every toJson writes fields in a fixed order into an object opened by its caller.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateNormeMexGroupScheduleMutation
import com.zalrelin.messenger.domain.apollo.fragment.ScheduleImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateNormeMexGroupScheduleErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateNormeMexGroupScheduleMutation_ResponseAdapter {
  object Data : Adapter<UpdateNormeMexGroupScheduleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "updateNormeMexGroupSchedule"
    )

    /**
     * If "updateNormeMexGroupSchedule" never appears, the !! on the return throws
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleMutation.Data {
      var _updateNormeMexGroupSchedule: UpdateNormeMexGroupScheduleMutation.UpdateNormeMexGroupSchedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateNormeMexGroupSchedule = UpdateNormeMexGroupSchedule.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNormeMexGroupScheduleMutation.Data(
        updateNormeMexGroupSchedule = _updateNormeMexGroupSchedule!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNormeMexGroupScheduleMutation.Data,
    ) {
      writer.name("updateNormeMexGroupSchedule")
      UpdateNormeMexGroupSchedule.obj().toJson(writer, customScalarAdapters,
          value.updateNormeMexGroupSchedule)
    }
  }

  object UpdateNormeMexGroupSchedule :
      Adapter<UpdateNormeMexGroupScheduleMutation.UpdateNormeMexGroupSchedule> {
    /**
     * Each name's position in this list is the index that selectName returns and the when below
     * dispatches on. Reordering the list therefore means changing the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "schedule",
        "errorCode",
        "errorMessage",
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleMutation.UpdateNormeMexGroupSchedule {
      var _schedule: UpdateNormeMexGroupScheduleMutation.Schedule? = null
      var _errorCode: UpdateNormeMexGroupScheduleErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null schedule through nullable(). Otherwise obj(true) buffers the
          // object for the rewind in Schedule.fromJson.
          0 -> _schedule = Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = UpdateNormeMexGroupScheduleErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example {"schedule":null,"errorCode":null,"errorMessage":"x","success":false} gives a
      // result with only errorMessage and success set. Without success, the !! throws.
      return UpdateNormeMexGroupScheduleMutation.UpdateNormeMexGroupSchedule(
        schedule = _schedule,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNormeMexGroupScheduleMutation.UpdateNormeMexGroupSchedule,
    ) {
      writer.name("schedule")
      // The same wrapper chain as in fromJson is used, so the written object matches what reading
      // expects.
      Schedule.obj(true).nullable().toJson(writer, customScalarAdapters, value.schedule)
      writer.name("errorCode")
      UpdateNormeMexGroupScheduleErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Schedule : Adapter<UpdateNormeMexGroupScheduleMutation.Schedule> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Only __typename is kept in this pass, and a missing one makes the !! throw. The rewind
     * relies on the buffered reader that obj(true) supplies.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleMutation.Schedule {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val _schedule = ScheduleImpl_ResponseAdapter.Schedule.fromJson(reader, customScalarAdapters)
      return UpdateNormeMexGroupScheduleMutation.Schedule(
        __typename = ___typename!!,
        schedule = _schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNormeMexGroupScheduleMutation.Schedule,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the current object beside __typename, with
      // no name or nested object of their own.
      ScheduleImpl_ResponseAdapter.Schedule.toJson(writer, customScalarAdapters, value.schedule)
    }
  }
}
