/*
 * Converts between scheduled-message JSON and the ScheduledMessage data classes, in both
 * directions. The outer adapter collects five fields in any order and sends threadItem to the
 * nested ThreadItem adapter through a buffered object wrapper. That adapter reads __typename,
 * rewinds, and passes the same object to ThreadItemImpl_ResponseAdapter, so the fragment's fields
 * become a separate ThreadItem value. Writing follows the same path and emits names in a fixed
 * order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledMessageImpl_ResponseAdapter {
  object ScheduledMessage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches map
     * position 0 to id, 3 to allowDelete, and so on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "scheduledForTimestamp",
      "threadItem",
      "allowDelete",
      "allowEdit"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage {
      // Each field starts as null so the fields can arrive in any order; a field the JSON never
      // supplies stays null, and its !! below throws NullPointerException.
      var _id: kotlin.String? = null

      var _scheduledForTimestamp: kotlin.Int? = null

      var _threadItem: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage.ThreadItem? = null

      var _allowDelete: kotlin.Boolean? = null

      var _allowEdit: kotlin.Boolean? = null

      while (true) {
        // Any result outside 0..4 ends the loop, and that is how reading the object finishes.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _scheduledForTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps the adapter as a buffered object, which lets ThreadItem.fromJson
          // rewind the reader.
          2 -> _threadItem = ThreadItem.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage(
        id = _id!!,
        scheduledForTimestamp = _scheduledForTimestamp!!,
        threadItem = _threadItem!!,
        allowDelete = _allowDelete!!,
        allowEdit = _allowEdit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage,
    ) {
      // Only names and values are written here; whatever wraps this adapter opens and closes the
      // object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scheduledForTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.scheduledForTimestamp)
      writer.name("threadItem")
      // Uses the same buffered wrapper as reading; the wrapper also opens and closes the nested
      // object.
      ThreadItem.obj(true).toJson(writer, customScalarAdapters, value.threadItem)

      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
    }
  }

  object ThreadItem : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage.ThreadItem> {
    /**
     * Only __typename is matched here; the fragment adapter reads the object's other names after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage.ThreadItem {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the ThreadItem fragment fields
      reader.rewind()
      val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader,
          customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage.ThreadItem(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage.ThreadItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, not under a key of
      // their own.
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }
}
