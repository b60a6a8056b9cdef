/*
 * Converts the JSON of a setting-value fragment to and from Kotlin model objects through Apollo's
 * streaming JsonReader and JsonWriter. The top-level SettingValue adapter first reads the shared
 * fields. For each concrete GraphQL type that matches __typename, it rewinds the reader and passes
 * the same object to a per-type adapter that picks out only that type's fields. The list-valued
 * type adapters hand each element to the Item or Item1 adapter, and Item1 hands its enum field to
 * TypedStringListItemType_ResponseAdapter. Writing mirrors this: the shared fields go first, then
 * each non-null type-specific part is written into the same JSON object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.TypedStringListItemType
import com.zalrelin.messenger.domain.apollo.type.adapter.TypedStringListItemType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SettingValueImpl_ResponseAdapter {
  /**
   * Reads and writes one element of a typed string list; all three fields are required, so a
   * missing one makes the non-null assertions below throw a NullPointerException.
   */
  object Item1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item1> {
    /**
     * Expects the reader to be inside the element's object already, because the obj() wrapper used
     * by OnTypedStringListSettingValue opens and closes the object around this call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item1 {
      var displayValue: String? = null
      var type: TypedStringListItemType? = null
      var value: String? = null

      // Each pass stores one recognised field, and a field that repeats overwrites the earlier
      // value; any selectName result other than a listed index ends the loop.
      while (true) {
        // The returned index is a position in RESPONSE_NAMES, so the branch numbers must stay in
        // step with the order of that list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum field is decoded by its own adapter rather than read as a plain string.
          1 -> type = TypedStringListItemType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The non-null assertions turn an absent required field into a NullPointerException here
      // instead of building a partial object.
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item1(
        displayValue = displayValue!!,
        type = type!!,
        value = value!!
      )
    }

    /**
     * Writes only names and values; opening and closing the enclosing JSON object is left to the
     * obj() wrapper or the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item1) {
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("type")
      TypedStringListItemType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    /**
     * The order fixes the indices matched in fromJson: displayValue is 0, type is 1 and value is
     * 2.
     */
    val RESPONSE_NAMES = listOf("displayValue", "type", "value")
  }

  /**
   * Reads and writes one selectable option; __typename and id are required, while text may be
   * absent or JSON null.
   */
  object Item : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item {
      var __typename: String? = null
      var id: String? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, and text also stays null when the field is
          // absent, so it is passed on without an assertion.
          2 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item(
        __typename = __typename!!,
        id = id!!,
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      // A null text is written as an explicit JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val RESPONSE_NAMES = listOf("__typename", "id", "text")
  }

  /**
   * Reads the text part from the same object as the shared fields after a rewind, taking only
   * textValue, which is required.
   */
  object OnTextSettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTextSettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTextSettingValue {
      var textValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> textValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTextSettingValue(
        textValue = textValue!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTextSettingValue) {
      writer.name("textValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.textValue)
    }

    val RESPONSE_NAMES = listOf("textValue")
  }

  /**
   * Reads the boolean part; set is required, so an absent flag makes the assertion in fromJson
   * throw.
   */
  object OnBooleanSettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnBooleanSettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnBooleanSettingValue {
      var set: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> set = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnBooleanSettingValue(
        set = set!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnBooleanSettingValue) {
      writer.name("set")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.set)
    }

    val RESPONSE_NAMES = listOf("set")
  }

  object OnStringListSettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnStringListSettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnStringListSettingValue {
      var list: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole list may be JSON null, which gives a null list, while each element goes
          // through the non-null StringAdapter.
          0 -> list = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnStringListSettingValue(
        list = list
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnStringListSettingValue) {
      writer.name("list")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.list)
    }

    val RESPONSE_NAMES = listOf("list")
  }

  /**
   * Reads the selectable part, whose only field is the list of options.
   */
  object OnSelectableSettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnSelectableSettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnSelectableSettingValue {
      var items: List<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes each element's object around Item.fromJson, list() walks the
          // array, and nullable() lets the whole array be null.
          0 -> items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnSelectableSettingValue(
        items = items
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnSelectableSettingValue) {
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf("items")
  }

  /**
   * Same shape as the selectable part, except that elements decode through Item1, so each element
   * needs displayValue, type and value.
   */
  object OnTypedStringListSettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTypedStringListSettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTypedStringListSettingValue {
      var items: List<com.zalrelin.messenger.domain.apollo.fragment.SettingValue.Item1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null array gives null items; a null element inside the array is not accepted,
          // because only the outer adapter is nullable.
          0 -> items = Item1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTypedStringListSettingValue(
        items = items
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTypedStringListSettingValue) {
      writer.name("items")
      Item1.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES = listOf("items")
  }

  /**
   * Decodes the shared fields, then fills at most one type-specific part, because each check names
   * a single type and __typename holds one string; for example, "TextSettingValue" sets only
   * onTextSettingValue and leaves the other four null.
   */
  object SettingValue : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SettingValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SettingValue {
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var onBooleanSettingValue: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnBooleanSettingValue? = null
      var onSelectableSettingValue: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnSelectableSettingValue? = null
      var onStringListSettingValue: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnStringListSettingValue? = null
      var onTextSettingValue: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTextSettingValue? = null
      var onTypedStringListSettingValue: com.zalrelin.messenger.domain.apollo.fragment.SettingValue.OnTypedStringListSettingValue? = null

      // This pass reads only __typename, key and subkey, and it leaves the reader at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This check runs before any type test and gives a clearer error than the later __typename!!
      // would.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate returns true when __typename is among the listed possible types; the variables
      // and adapter context are the inputs the general condition evaluation takes.
      if (possibleTypes("BooleanSettingValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has already consumed the object, so without this rewind the type adapter
        // would find no fields; every matching branch rewinds for the same reason.
        reader.rewind()
        onBooleanSettingValue = OnBooleanSettingValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SelectableSettingValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSelectableSettingValue = OnSelectableSettingValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StringListSettingValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStringListSettingValue = OnStringListSettingValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextSettingValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTextSettingValue = OnTextSettingValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TypedStringListSettingValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTypedStringListSettingValue = OnTypedStringListSettingValue.fromJson(reader, customScalarAdapters)
      }
      // key is asserted as required, while subkey and all five type-specific parts may be null.
      return com.zalrelin.messenger.domain.apollo.fragment.SettingValue(
        __typename = __typename!!,
        key = key!!,
        subkey = subkey,
        onBooleanSettingValue = onBooleanSettingValue,
        onSelectableSettingValue = onSelectableSettingValue,
        onStringListSettingValue = onStringListSettingValue,
        onTextSettingValue = onTextSettingValue,
        onTypedStringListSettingValue = onTypedStringListSettingValue
      )
    }

    /**
     * Writes the shared fields and then each non-null type part into the same object, so the type
     * fields sit flat beside key and subkey rather than nested under a name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SettingValue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)
      // Null parts are skipped entirely, so only the fields of the matched type are written.
      if (value.onBooleanSettingValue != null) {
        OnBooleanSettingValue.toJson(writer, customScalarAdapters, value.onBooleanSettingValue)
      }
      if (value.onSelectableSettingValue != null) {
        OnSelectableSettingValue.toJson(writer, customScalarAdapters, value.onSelectableSettingValue)
      }
      if (value.onStringListSettingValue != null) {
        OnStringListSettingValue.toJson(writer, customScalarAdapters, value.onStringListSettingValue)
      }
      if (value.onTextSettingValue != null) {
        OnTextSettingValue.toJson(writer, customScalarAdapters, value.onTextSettingValue)
      }
      if (value.onTypedStringListSettingValue != null) {
        OnTypedStringListSettingValue.toJson(writer, customScalarAdapters, value.onTypedStringListSettingValue)
      }
    }

    /**
     * Only the shared fields are listed here; the type-specific names are read by the nested
     * adapters after a rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "key", "subkey")
  }
}
