/*
 * Converts the JSON response of DeleteMessageGateQuery to and from its Kotlin model, with one
 * adapter object for each level of nesting. Reading starts at Data, which passes the
 * deleteMessageGate object to DeleteMessageGate. That adapter reads __typename and id, and when
 * the type is ThreadItem it rewinds so OnThreadItem can read data. Data1 then does the same for
 * type Message, handing over to OnMessage, which may read an AllowDeleteFeatureGate object.
 * Rewinding needs a buffered reader, so every object whose adapter rewinds is entered through
 * obj(true), and writing follows the same path with type-conditional parts written into their
 * parent's object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.DeleteMessageGateQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN"
)
object DeleteMessageGateQuery_ResponseAdapter {

  /**
   * @see DeleteMessageGateQuery.Data
   */
  public object Data: Adapter<DeleteMessageGateQuery.Data> {
    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * numbered branches of the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteMessageGate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.Data {
      var _deleteMessageGate: DeleteMessageGateQuery.DeleteMessageGate? = null
      // Each pass reads one listed field of the already opened object, and keys not in
      // RESPONSE_NAMES reach no branch. Once no listed field is left, selectName gives an index
      // outside the list and the loop ends; the enclosing obj adapter handles the braces.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that DeleteMessageGate can rewind over it while
          // picking its type-conditional part.
          0 -> _deleteMessageGate =
              DeleteMessageGate.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when the response had no deleteMessageGate key, so a Data value always holds
      // a gate.
      return DeleteMessageGateQuery.Data(
        deleteMessageGate = _deleteMessageGate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.Data,
    ) {
      writer.name("deleteMessageGate")
      // The obj wrapper writes the braces around the fields that DeleteMessageGate emits.
      DeleteMessageGate.obj(true).toJson(writer, customScalarAdapters, value.deleteMessageGate)
    }
  }

  /**
   * @see DeleteMessageGateQuery.AllowDeleteFeatureGate
   */
  public object AllowDeleteFeatureGate:
      Adapter<DeleteMessageGateQuery.AllowDeleteFeatureGate> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "buttonTitle", "buttonURL",
        "message", "messageMarkup")

    /**
     * title, buttonURL and messageMarkup accept JSON null. buttonTitle and message are read with
     * StringAdapter, which expects a string, and the !! in the constructor call also throws when
     * either key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.AllowDeleteFeatureGate {
      var _title: String? = null
      var _buttonTitle: String? = null
      var _buttonURL: String? = null
      var _message: String? = null
      var _messageMarkup: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() returns null for a JSON null, just as NullableStringAdapter
          // does for the other optional fields.
          4 -> _messageMarkup = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteMessageGateQuery.AllowDeleteFeatureGate(
        title = _title,
        buttonTitle = _buttonTitle!!,
        buttonURL = _buttonURL,
        message = _message!!,
        messageMarkup = _messageMarkup
      )
    }

    /**
     * All five keys are written in a fixed order, and null values come out as JSON null rather
     * than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.AllowDeleteFeatureGate,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("buttonTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)

      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)

      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("messageMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.messageMarkup)
    }
  }

  /**
   * @see DeleteMessageGateQuery.DeleteMessageGate
   */
  public object DeleteMessageGate:
      Adapter<DeleteMessageGateQuery.DeleteMessageGate> {
    /**
     * Only fields outside any type condition are listed here, and the Message-specific content
     * under data is left for OnThreadItem after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.DeleteMessageGate {
      var __typename: String? = null
      var _id: String? = null
      var onThreadItem: DeleteMessageGateQuery.OnThreadItem? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type-conditional part cannot be chosen without __typename, so a missing one fails here
      // with IllegalStateException instead of producing a half-built gate.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This is true only when __typename is "ThreadItem", the single type named. Example: for
      // {"__typename":"ThreadItem","id":"7","data":{…}} the first pass yields __typename and id,
      // then OnThreadItem reads data; with any other __typename, onThreadItem stays null and data
      // is never parsed.
      if(possibleTypes("ThreadItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the start of this object, which works only because Data.fromJson entered
        // it through obj(true).
        reader.rewind()
        onThreadItem = OnThreadItem.fromJson(reader, customScalarAdapters)
      }
      // id is required, so !! throws when the key was absent.
      return DeleteMessageGateQuery.DeleteMessageGate(
        __typename = __typename,
        id = _id!!,
        onThreadItem = onThreadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.DeleteMessageGate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's data key goes into the same JSON object as __typename and id, not into a
      // nested one, which mirrors how fromJson read it after the rewind.
      if (value.onThreadItem != null) {
        OnThreadItem.toJson(writer, customScalarAdapters, value.onThreadItem)
      }
    }
  }

  /**
   * @see DeleteMessageGateQuery.OnThreadItem
   */
  public object OnThreadItem: Adapter<DeleteMessageGateQuery.OnThreadItem> {
    /**
     * __typename and id of the surrounding object are not in this list, so on the second pass they
     * reach no branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.OnThreadItem {
      var _data: DeleteMessageGateQuery.Data1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is buffered because Data1 rewinds to read its Message-only fields.
          0 -> _data = Data1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteMessageGateQuery.OnThreadItem(
        data = _data!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.OnThreadItem,
    ) {
      writer.name("data")
      Data1.obj(true).toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * @see DeleteMessageGateQuery.Data1
   */
  public object Data1: Adapter<DeleteMessageGateQuery.Data1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.Data1 {
      var __typename: String? = null
      var onMessage: DeleteMessageGateQuery.OnMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in DeleteMessageGate, a missing __typename stops parsing because it decides whether
      // OnMessage runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only __typename "Message" triggers a second pass over the same buffered object for
      // OnMessage. Any other type leaves onMessage null.
      if(possibleTypes("Message").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMessage = OnMessage.fromJson(reader, customScalarAdapters)
      }
      return DeleteMessageGateQuery.Data1(
        __typename = __typename,
        onMessage = onMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.Data1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Message fields are written beside __typename in the same object.
      if (value.onMessage != null) {
        OnMessage.toJson(writer, customScalarAdapters, value.onMessage)
      }
    }
  }

  /**
   * @see DeleteMessageGateQuery.OnMessage
   */
  public object OnMessage: Adapter<DeleteMessageGateQuery.OnMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteConfirmationTitle",
        "deleteConfirmationMessage", "deleteConfirmationButtonTitle", "allowDeleteFeatureGate")

    /**
     * All four fields are optional: an absent key or a JSON null leaves the value null instead of
     * failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteMessageGateQuery.OnMessage {
      var _deleteConfirmationTitle: String? = null
      var _deleteConfirmationMessage: String? = null
      var _deleteConfirmationButtonTitle: String? = null
      var _allowDeleteFeatureGate: DeleteMessageGateQuery.AllowDeleteFeatureGate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteConfirmationTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _deleteConfirmationMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _deleteConfirmationButtonTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Plain obj() is enough because AllowDeleteFeatureGate reads in one pass. nullable()
          // returns null for a JSON null without opening an object.
          3 -> _allowDeleteFeatureGate =
              AllowDeleteFeatureGate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteMessageGateQuery.OnMessage(
        deleteConfirmationTitle = _deleteConfirmationTitle,
        deleteConfirmationMessage = _deleteConfirmationMessage,
        deleteConfirmationButtonTitle = _deleteConfirmationButtonTitle,
        allowDeleteFeatureGate = _allowDeleteFeatureGate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteMessageGateQuery.OnMessage,
    ) {
      writer.name("deleteConfirmationTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deleteConfirmationTitle)

      writer.name("deleteConfirmationMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deleteConfirmationMessage)

      writer.name("deleteConfirmationButtonTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.deleteConfirmationButtonTitle)

      // A null gate is written as JSON null under this key, not left out.
      writer.name("allowDeleteFeatureGate")
      AllowDeleteFeatureGate.obj().nullable().toJson(writer, customScalarAdapters,
          value.allowDeleteFeatureGate)
    }
  }
}
