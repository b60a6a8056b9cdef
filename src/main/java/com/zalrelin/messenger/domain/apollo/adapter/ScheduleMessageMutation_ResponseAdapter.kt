/*
 * Maps the JSON response of ScheduleMessageMutation onto its model classes and back. Data holds
 * the single scheduleMessage result, which ScheduleMessage reads. That object carries an optional
 * error code and message, a required success flag and an optional list, whose elements
 * ScheduledMessage reads. Each list element is buffered with obj(true) because ScheduledMessage
 * reads __typename, then rewinds and passes the same object to the ScheduledMessage fragment
 * adapter. Writing emits the same fields in the same order.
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
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessageImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduleMessageErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduleMessageMutation_ResponseAdapter {
  object Data : Adapter<ScheduleMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("scheduleMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleMessageMutation.Data {
      var _scheduleMessage: ScheduleMessageMutation.ScheduleMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) does not buffer, which is enough here because ScheduleMessage reads its
          // fields in one pass and never rewinds, unlike the list elements below.
          0 -> _scheduleMessage = ScheduleMessage.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // scheduleMessage is required: if the key is missing or null, the !! throws
      // NullPointerException.
      return ScheduleMessageMutation.Data(
        scheduleMessage = _scheduleMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleMessageMutation.Data
    ) {
      writer.name("scheduleMessage")
      ScheduleMessage.obj(false).toJson(writer, customScalarAdapters, value.scheduleMessage)
    }
  }

  object ScheduleMessage : Adapter<ScheduleMessageMutation.ScheduleMessage> {
    /**
     * The position of each name here is the index its when branch matches below, so reordering
     * this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "scheduledMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleMessageMutation.ScheduleMessage {
      var _errorCode: ScheduleMessageErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _scheduledMessages: List<ScheduleMessageMutation.ScheduledMessage>? = null
      // Each field read overwrites its local, so a repeated key keeps its last value, and a field
      // that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null errorCode instead of handing the null to the
          // enum adapter.
          0 -> _errorCode =
              ScheduleMessageErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers work from the outside in. nullable() handles a null list, list() walks
          // the array, and obj(true) buffers each element so ScheduledMessage can rewind it. For
          // example, an array of two objects yields two ScheduledMessage values, and null yields
          // null.
          3 -> _scheduledMessages =
              ScheduledMessage.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced with !!. The other three fields may stay null, so a response that
      // holds only success still builds a valid object.
      return ScheduleMessageMutation.ScheduleMessage(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        scheduledMessages = _scheduledMessages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleMessageMutation.ScheduleMessage
    ) {
      writer.name("errorCode")
      ScheduleMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("scheduledMessages")
      // Writes null for a null list; otherwise it writes an array with one object per element.
      ScheduledMessage.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.scheduledMessages)
    }
  }

  object ScheduledMessage : Adapter<ScheduleMessageMutation.ScheduledMessage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleMessageMutation.ScheduledMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind puts the reader back at the element's first field, so the fragment adapter
      // parses the whole object from the start, __typename included.
      val _scheduledMessage = ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.fromJson(reader,
          customScalarAdapters)

      return ScheduleMessageMutation.ScheduledMessage(
        __typename = __typename!!,
        scheduledMessage = _scheduledMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleMessageMutation.ScheduledMessage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name precedes this call, so the fragment's fields are written into the same
      // object right after __typename.
      ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.toJson(writer, customScalarAdapters,
          value.scheduledMessage)
    }
  }
}
