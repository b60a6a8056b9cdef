/*
 * Converts the update-scheduled-message mutation's JSON response to and from Kotlin objects
 * through three nested adapters. Data reads the root field and hands its object to
 * UpdateScheduledMessage. UpdateScheduledMessage reads the result fields and passes each element
 * of the scheduledMessages array to ScheduledMessage. ScheduledMessage reads __typename, then
 * rewinds and reads the same element again through the ScheduledMessageImpl fragment adapter, so
 * that element must be buffered first. Writing runs the same chain, and each adapter emits names
 * and values inside an object opened by its caller's obj() wrapper.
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
import com.zalrelin.messenger.domain.apollo.UpdateScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessageImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduleMessageErrorCode_ResponseAdapter

object UpdateScheduledMessageMutation_ResponseAdapter {

  object Data : Adapter<UpdateScheduledMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateScheduledMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledMessageMutation.Data {
      var _updateScheduledMessage: UpdateScheduledMessageMutation.UpdateScheduledMessage? = null
      while (true) {
        // selectName gives the index of the next field found in RESPONSE_NAMES, and any other
        // result ends the loop. Fields are therefore read in whatever order they arrive, and a
        // repeated field keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateScheduledMessage = UpdateScheduledMessage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when updateScheduledMessage never appeared, because
      // Data requires it.
      return UpdateScheduledMessageMutation.Data(
        updateScheduledMessage = _updateScheduledMessage!!
      )
    }

    /**
     * Writes only the name and value; the surrounding braces come from whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateScheduledMessageMutation.Data) {
      writer.name("updateScheduledMessage")
      UpdateScheduledMessage.obj().toJson(writer, customScalarAdapters, value.updateScheduledMessage)
    }
  }

  object UpdateScheduledMessage : Adapter<UpdateScheduledMessageMutation.UpdateScheduledMessage> {
    val RESPONSE_NAMES: List<String> = listOf("scheduledMessages", "errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledMessageMutation.UpdateScheduledMessage {
      var _scheduledMessages: List<UpdateScheduledMessageMutation.ScheduledMessage>? = null
      var _errorCode: ScheduleMessageErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that ScheduledMessage.fromJson can rewind over
          // it. nullable() lets a JSON null stand for the whole list, giving a null
          // scheduledMessages rather than an empty list.
          0 -> _scheduledMessages = ScheduledMessage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = ScheduleMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is the only required field here: if it was absent the !! throws, while the other
      // three fields simply stay null.
      return UpdateScheduledMessageMutation.UpdateScheduledMessage(
        scheduledMessages = _scheduledMessages,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and the nullable adapters write JSON null for
     * null values instead of leaving the field out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateScheduledMessageMutation.UpdateScheduledMessage) {
      writer.name("scheduledMessages")
      ScheduledMessage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.scheduledMessages)
      writer.name("errorCode")
      ScheduleMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object ScheduledMessage : Adapter<UpdateScheduledMessageMutation.ScheduledMessage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledMessageMutation.ScheduledMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields.
      reader.rewind()
      // Without the rewind, the loop above would have left the reader at the end of the object,
      // and the fragment adapter would find no fields to read.
      val scheduledMessage = ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.fromJson(reader, customScalarAdapters)

      return UpdateScheduledMessageMutation.ScheduledMessage(
        __typename = __typename!!,
        scheduledMessage = scheduledMessage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateScheduledMessageMutation.ScheduledMessage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, mirroring how
      // fromJson reads both from one element.
      ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.toJson(writer, customScalarAdapters, value.scheduledMessage)
    }
  }
}
