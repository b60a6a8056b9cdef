/*
 * Converts button data between JSON and the ButtonItem model. fromJson gathers the six button keys
 * in any order, decodes state through ButtonState_ResponseAdapter and reads the rest as plain
 * strings or booleans. It then builds the model with every field required. toJson writes the six
 * keys back in a fixed order, and like fromJson it leaves opening and closing the enclosing JSON
 * object to its caller.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ButtonState
import com.zalrelin.messenger.domain.apollo.type.adapter.ButtonState_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ButtonItemImpl_ResponseAdapter {
  object ButtonItem : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ButtonItem> {
    /**
     * This order must match the when indices in fromJson, because reordering one without the other
     * stores values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowPress", "buttonID", "eventID", "id", "state", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ButtonItem {
      var allowPress: Boolean? = null
      var buttonID: String? = null
      var eventID: String? = null
      var id: String? = null
      var state: ButtonState? = null
      var text: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> allowPress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> eventID = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is decoded by ButtonState_ResponseAdapter rather than kept as raw JSON.
          4 -> state = ButtonState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All six fields are required, so the first missing key in argument order makes !! throw
      // NullPointerException; for example, an object holding only allowPress fails on buttonID.
      return com.zalrelin.messenger.domain.apollo.fragment.ButtonItem(
        allowPress = allowPress!!,
        buttonID = buttonID!!,
        eventID = eventID!!,
        id = id!!,
        state = state!!,
        text = text!!
      )
    }

    /**
     * state is encoded by ButtonState_ResponseAdapter, mirroring how fromJson decodes it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.ButtonItem) {
      writer.name("allowPress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowPress)
      writer.name("buttonID")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonID)
      writer.name("eventID")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventID)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      ButtonState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
