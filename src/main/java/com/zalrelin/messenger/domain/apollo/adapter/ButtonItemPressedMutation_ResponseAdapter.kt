/*
 * Converts the JSON response of ButtonItemPressedMutation into its Kotlin model and back. Data
 * holds one required buttonItemPressed result, which carries an optional error code and message, a
 * required success flag, a required list of completed actions and an optional item. Item and
 * CompletedAction each read only __typename, then rewind and give the same object to a fragment
 * adapter that reads all of its fields, so they are reached through the buffered obj(true)
 * wrapper. Writing goes the same way in reverse and puts the fragment's fields into the same JSON
 * object after __typename.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ButtonItemPressedMutation
import com.zalrelin.messenger.domain.apollo.fragment.CompletedActionsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ButtonItemPressedErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemPressedMutation_ResponseAdapter {
  object Data : Adapter<ButtonItemPressedMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "buttonItemPressed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ButtonItemPressedMutation.Data {
      var _buttonItemPressed: ButtonItemPressedMutation.ButtonItemPressed? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _buttonItemPressed = ButtonItemPressed.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if buttonItemPressed was missing from the response.
      return ButtonItemPressedMutation.Data(
        buttonItemPressed = _buttonItemPressed!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ButtonItemPressedMutation.Data,
    ) {
      writer.name("buttonItemPressed")
      ButtonItemPressed.obj().toJson(writer, customScalarAdapters, value.buttonItemPressed)
    }
  }

  object ButtonItemPressed : Adapter<ButtonItemPressedMutation.ButtonItemPressed> {
    val RESPONSE_NAMES: List<String> = listOf(
        "errorCode",
        "errorMessage",
        "success",
        "completedActions",
        "item"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ButtonItemPressedMutation.ButtonItemPressed {
      var _errorCode: ButtonItemPressedErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _completedActions: List<ButtonItemPressedMutation.CompletedAction?>? = null
      var _item: ButtonItemPressedMutation.Item? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a null errorCode before the enum adapter
          // reads anything.
          0 -> _errorCode = ButtonItemPressedErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The order of the wrappers decides what may be null: the list itself is required, but
          // each entry may be null, so [null, {...}] gives a two-element list whose first entry is
          // null. obj(true) buffers each entry so that CompletedAction can rewind over it.
          3 -> _completedActions =
              CompletedAction.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          // item may be JSON null, and a non-null item is buffered so that Item.fromJson can
          // rewind over it.
          4 -> _item = Item.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // success and completedActions throw NullPointerException when they are missing, while
      // errorCode, errorMessage and item simply stay null.
      return ButtonItemPressedMutation.ButtonItemPressed(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        completedActions = _completedActions!!,
        item = _item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ButtonItemPressedMutation.ButtonItemPressed,
    ) {
      writer.name("errorCode")
      ButtonItemPressedErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("completedActions")
      CompletedAction.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.completedActions)
      writer.name("item")
      Item.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<ButtonItemPressedMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ButtonItemPressedMutation.Item {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is unconditional: every item goes back to its first field and is read in full
      // by ThreadItemImpl_ResponseAdapter.ThreadItem, whatever its __typename.
      reader.rewind()
      val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)
      // The __typename!! throws if the object had no __typename; threadItem is what the fragment
      // adapter built from the same fields.
      return ButtonItemPressedMutation.Item(
        __typename = __typename!!,
        threadItem = threadItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ButtonItemPressedMutation.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight after __typename into the same object, which keeps
      // the flat shape that fromJson rewinds over.
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  object CompletedAction : Adapter<ButtonItemPressedMutation.CompletedAction> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ButtonItemPressedMutation.CompletedAction {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in Item: rewind to the start of the object, then
      // CompletedActionsImpl_ResponseAdapter.CompletedActions reads it whole, whatever __typename
      // was.
      reader.rewind()
      val completedActions = CompletedActionsImpl_ResponseAdapter.CompletedActions.fromJson(reader, customScalarAdapters)
      return ButtonItemPressedMutation.CompletedAction(
        __typename = __typename!!,
        completedActions = completedActions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ButtonItemPressedMutation.CompletedAction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in Item, the fragment's fields follow __typename inside the same object rather than in
      // a nested one.
      CompletedActionsImpl_ResponseAdapter.CompletedActions.toJson(writer, customScalarAdapters, value.completedActions)
    }
  }
}
