/*
 * Converts the DeleteMessageMutation response JSON to and from its model. Data holds
 * deleteMessage, and DeleteMessage reads messageUpdate, errorMessage and success. MessageUpdate
 * reads __typename, then rewinds so the MessageUpdateImpl fragment adapter can read the same
 * object again. Only messageUpdate is entered through a buffered obj(true), because MessageUpdate
 * is the one adapter here that rewinds.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import com.zalrelin.messenger.domain.apollo.fragment.MessageUpdateImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN"
)
object DeleteMessageMutation_ResponseAdapter {

  /**
   * @see DeleteMessageMutation.Data
   */
  public object Data: Adapter<DeleteMessageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageMutation.Data {
      var _deleteMessage: DeleteMessageMutation.DeleteMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough because DeleteMessage reads its fields in a single pass,
          // and its messageUpdate child gets its own buffer.
          0 -> _deleteMessage = DeleteMessage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteMessageMutation.Data(
        deleteMessage = _deleteMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageMutation.Data,
    ) {
      writer.name("deleteMessage")
      DeleteMessage.obj().toJson(writer, customScalarAdapters, value.deleteMessage)
    }
  }

  /**
   * @see DeleteMessageMutation.DeleteMessage
   */
  public object DeleteMessage: Adapter<DeleteMessageMutation.DeleteMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("messageUpdate", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageMutation.DeleteMessage {
      var _messageUpdate: DeleteMessageMutation.MessageUpdate? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object for MessageUpdate's rewind, and nullable() turns a JSON
          // null into a null messageUpdate. Example:
          // {"messageUpdate":null,"errorMessage":"x","success":false} gives messageUpdate null,
          // errorMessage "x" and success false.
          0 -> _messageUpdate = MessageUpdate.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required, so a missing key makes !! throw, while errorMessage and messageUpdate
      // may stay null.
      return DeleteMessageMutation.DeleteMessage(
        messageUpdate = _messageUpdate,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageMutation.DeleteMessage,
    ) {
      writer.name("messageUpdate")
      MessageUpdate.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.messageUpdate)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * @see DeleteMessageMutation.MessageUpdate
   */
  public object MessageUpdate: Adapter<DeleteMessageMutation.MessageUpdate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageMutation.MessageUpdate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike a type-conditional part, the fragment is read for every response whatever
      // __typename says, making a second pass over the same buffered object.
      reader.rewind()
      val messageUpdate = MessageUpdateImpl_ResponseAdapter.MessageUpdate.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws when the key was absent.
      return DeleteMessageMutation.MessageUpdate(
        __typename = __typename!!,
        messageUpdate = messageUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageMutation.MessageUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, which mirrors
      // how fromJson read them.
      MessageUpdateImpl_ResponseAdapter.MessageUpdate.toJson(writer, customScalarAdapters,
          value.messageUpdate)
    }
  }
}
