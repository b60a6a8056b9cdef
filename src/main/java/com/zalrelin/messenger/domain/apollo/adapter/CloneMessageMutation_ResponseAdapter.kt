/*
 * Converts the JSON response of the clone-message mutation to and from typed
 * `CloneMessageMutation` values, one nested adapter per level of the response. Data flows from
 * `Data` to `CloneMessage` to `ThreadItem` to `Data1`, and then to `OnMessage` when the item's
 * `__typename` satisfies the `Message` type condition. Each `fromJson` pulls keys through
 * `selectName` into local nullable variables and then builds the result. Each `toJson` writes the
 * same keys in a fixed order. The `Data1` and `OnMessage` adapters read the same object more than
 * once by rewinding the reader, which needs the buffered `obj(true)` wrapper that `ThreadItem`
 * puts around `Data1`.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.type.CloneMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CloneMessageErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CloneMessageMutation_ResponseAdapter {
  public object Data : Adapter<CloneMessageMutation.Data> {
    /**
     * `selectName` returns the position of a key in this list, and the `when` branches below match
     * on those positions. If the list is reordered without changing the branches, values land in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cloneMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloneMessageMutation.Data {
      var cloneMessage: CloneMessageMutation.CloneMessage? = null

      // The loop keeps reading keys until `selectName` returns an index with no branch, so keys
      // can arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            cloneMessage =
                CloneMessage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // `cloneMessage` is required, so a response without that key fails here with a
      // NullPointerException instead of producing a partial `Data`.
      return   CloneMessageMutation.Data(
        cloneMessage = cloneMessage!!
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloneMessageMutation.Data,
    ) {
      // Only the field is written here. The surrounding object braces come from whoever calls this
      // adapter.
      writer.name("cloneMessage")
      CloneMessage.obj().toJson(writer, customScalarAdapters, value.cloneMessage)
    }
  }

  public object CloneMessage : Adapter<CloneMessageMutation.CloneMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "alerts", "threadItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloneMessageMutation.CloneMessage {
      // Every field starts as null, so a key that never appears in the JSON stays null until the
      // constructor call checks it.
      var errorCode: CloneMessageErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var alerts: List<String>? = null
      var threadItem: CloneMessageMutation.ThreadItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            errorCode =
                CloneMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be JSON null, but each element goes through the non-null
          // `StringAdapter`.
          3 -> alerts = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 ->
            threadItem =
                ThreadItem.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only `success` is asserted non-null here, so the other four fields may be missing or null
      // in the response.
      return   CloneMessageMutation.CloneMessage(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        alerts = alerts,
        threadItem = threadItem
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloneMessageMutation.CloneMessage,
    ) {
      writer.name("errorCode")
      CloneMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("alerts")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.alerts)
      writer.name("threadItem")
      ThreadItem.obj().nullable().toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  public object ThreadItem : Adapter<CloneMessageMutation.ThreadItem> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloneMessageMutation.ThreadItem {
      var id: String? = null
      var `data`: CloneMessageMutation.Data1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers the whole `data` object, so the `Data1` and `OnMessage` adapters
          // below can rewind and read it again.
          1 -> `data` = Data1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both `id` and `data` are required. A missing key throws here.
      return   CloneMessageMutation.ThreadItem(
        id = id!!,
        `data` = `data`!!
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloneMessageMutation.ThreadItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("data")
      Data1.obj(true).toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  public object Data1 : Adapter<CloneMessageMutation.Data1> {
    /**
     * Only `__typename` is selected at this level. The other keys of the object are read later,
     * after the rewind, by the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloneMessageMutation.Data1 {
      var __typename: String? = null
      var onMessage: CloneMessageMutation.OnMessage? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With no `__typename` key, this throws an IllegalStateException carrying that message
      // before any type check runs.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the Message fragment only when the type condition matches
      if (possibleTypes("Message").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object, so rewinding lets `OnMessage` start
        // again at the first key. For example, `__typename` "Message" passes the check and is read
        // twice, while any other typename skips this block.
        reader.rewind()
        onMessage = com.zalrelin.messenger.domain.apollo.adapter.CloneMessageMutation_ResponseAdapter.OnMessage.fromJson(reader, customScalarAdapters)
      }

      // `onMessage` stays null when the typename failed the `Message` condition.
      return   CloneMessageMutation.Data1(
        __typename = __typename,
        onMessage = onMessage
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloneMessageMutation.Data1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object, and only when the type condition
      // produced an `onMessage` on read.
      if (value.onMessage != null)
          com.zalrelin.messenger.domain.apollo.adapter.CloneMessageMutation_ResponseAdapter.OnMessage.toJson(writer, customScalarAdapters, value.onMessage)
    }
  }

  public object OnMessage : Adapter<CloneMessageMutation.OnMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CloneMessageMutation.OnMessage {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter sees all fields
      reader.rewind()
      // After the rewind, the `Message` fragment adapter reads the full object, including keys
      // that this adapter's own loop skipped.
      val message: Message =
          com.zalrelin.messenger.domain.apollo.fragment.MessageImpl_ResponseAdapter.Message.fromJson(reader,
          customScalarAdapters)

      return   CloneMessageMutation.OnMessage(
        __typename = __typename!!,
        message = message
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CloneMessageMutation.OnMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object directly after `__typename`, without a
      // nested key.
      com.zalrelin.messenger.domain.apollo.fragment.MessageImpl_ResponseAdapter.Message.toJson(writer,
          customScalarAdapters, value.message)
    }
  }
}
