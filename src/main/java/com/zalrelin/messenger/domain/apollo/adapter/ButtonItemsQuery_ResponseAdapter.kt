/*
 * Converts the buttonItems query response between JSON and the Data and ButtonItem classes. Data
 * reads the buttonItems array and hands each element to ButtonItem. ButtonItem first picks out
 * __typename, then rewinds so ButtonItemImpl_ResponseAdapter can read the same object as fragment
 * data. Writing follows the same path, with __typename emitted before the fragment's own fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ButtonItemsQuery
import com.zalrelin.messenger.domain.apollo.fragment.ButtonItemImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemsQuery_ResponseAdapter {
  object ButtonItem : Adapter<ButtonItemsQuery.ButtonItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemsQuery.ButtonItem {
      var __typename: String? = null
      while (true) {
        // selectName returns the position of the next key in RESPONSE_NAMES, so 0 means
        // __typename; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object so the fragment adapter sees every field
      // again; this works because Data wraps ButtonItem with obj(true), which buffers the object.
      reader.rewind()
      val buttonItem = ButtonItemImpl_ResponseAdapter.ButtonItem.fromJson(reader, customScalarAdapters)

      // A response element without __typename fails here with a NullPointerException from the !!
      // check.
      return ButtonItemsQuery.ButtonItem(
        __typename = __typename!!,
        buttonItem = buttonItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ButtonItemsQuery.ButtonItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ButtonItemImpl_ResponseAdapter.ButtonItem.toJson(writer, customScalarAdapters, value.buttonItem)
    }
  }

  object Data : Adapter<ButtonItemsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("buttonItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemsQuery.Data {
      var buttonItems: List<ButtonItemsQuery.ButtonItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonItems =
              ButtonItem.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ButtonItemsQuery.Data(
        buttonItems = buttonItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ButtonItemsQuery.Data,
    ) {
      writer.name("buttonItems")
      ButtonItem.obj(true).list().toJson(writer, customScalarAdapters,
          value.buttonItems)
    }
  }
}
