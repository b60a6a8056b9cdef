/*
 * Converts JSON for the Setting fragment into its Kotlin model and back, along with nested
 * adapters for the fragment's type-specific sections, option list and value wrappers.
 * Setting.fromJson reads the common fields, then checks __typename. For each matching type it
 * rewinds and hands the same object to that section's adapter. That section's value field goes
 * through a Value adapter, which rewinds again and hands the object to
 * SettingValueImpl_ResponseAdapter. Fields are matched by name through each adapter's
 * RESPONSE_NAMES list, and no toJson here writes object braces, so each relies on its caller to
 * open and close the enclosing object.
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

// @formatter:off
object SettingImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment: the fields every setting shares plus five optional
   * type-specific sections, of which fromJson fills only those whose type check passes for the
   * object's __typename.
   */
  object Setting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting> {
    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson are keyed to those positions, so inserting or reordering a name shifts every branch
     * after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "key",
      "subkey",
      "description",
      "title"
    )

    /**
     * Reads in two phases: the loop collects the common fields, then five type checks each rewind
     * and re-parse the object with one section adapter. Example:
     * {"__typename":"TextSetting","key":"k","title":"T","value":{...}} sets key and title and
     * leaves subkey and description null. The loop skips value, and only the TextSetting check
     * passes, so onTextSetting is filled and the other four stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting {
      var __typename: String? = null
      var key: String? = null
      var subkey: String? = null
      var description: String? = null
      var title: String? = null
      var onSelectSetting: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnSelectSetting? = null
      var onBooleanSetting: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnBooleanSetting? = null
      var onStringListSetting: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnStringListSetting? = null
      var onTextSetting: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTextSetting? = null
      var onTypedStringListSetting: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTypedStringListSetting? = null

      // Each pass assigns the field whose position selectName returned, and a repeated name
      // overwrites the earlier value. The loop leaves through else once selectName reports no
      // further listed name before the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subkey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required before the type checks because evaluate compares against it; an
      // object without one raises IllegalStateException here, before any section is parsed.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment that applies to the typename re-reads the object from the start
      if (possibleTypes("SelectSetting").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        // Rewinding returns the reader to the start of this object so the section adapter sees
        // every field, including those the loop consumed or skipped. Without it the section would
        // start at the object's end, find no value and fail at its value!! check.
        reader.rewind()
        onSelectSetting = OnSelectSetting.fromJson(reader, customScalarAdapters)
      }
      // These are separate if statements rather than else-if; because all five name different
      // types, a given __typename passes at most one of them.
      if (possibleTypes("BooleanSetting").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        onBooleanSetting = OnBooleanSetting.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StringListSetting").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        onStringListSetting = OnStringListSetting.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextSetting").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        onTextSetting = OnTextSetting.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TypedStringListSetting").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        onTypedStringListSetting = OnTypedStringListSetting.fromJson(reader, customScalarAdapters)
      }
      // key and title are read with non-nullable adapters but are only set if present, so an
      // object lacking either fails here with a NullPointerException, after any section has
      // already been parsed.
      return com.zalrelin.messenger.domain.apollo.fragment.Setting(
        __typename = __typename,
        key = key!!,
        subkey = subkey,
        description = description,
        title = title!!,
        onSelectSetting = onSelectSetting,
        onBooleanSetting = onBooleanSetting,
        onStringListSetting = onStringListSetting,
        onTextSetting = onTextSetting,
        onTypedStringListSetting = onTypedStringListSetting
      )
    }

    /**
     * Writes the common fields, then lets each non-null section append its fields into the same
     * object. A BooleanSetting therefore comes out flat, with value beside key and title, rather
     * than nested under an onBooleanSetting name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("subkey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subkey)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      // Null sections are skipped, so a round trip through fromJson and toJson writes only the
      // fields of the type that matched on reading.
      if (value.onSelectSetting != null) {
        OnSelectSetting.toJson(writer, customScalarAdapters, value.onSelectSetting)
      }
      if (value.onBooleanSetting != null) {
        OnBooleanSetting.toJson(writer, customScalarAdapters, value.onBooleanSetting)
      }
      if (value.onStringListSetting != null) {
        OnStringListSetting.toJson(writer, customScalarAdapters, value.onStringListSetting)
      }
      if (value.onTextSetting != null) {
        OnTextSetting.toJson(writer, customScalarAdapters, value.onTextSetting)
      }
      if (value.onTypedStringListSetting != null) {
        OnTypedStringListSetting.toJson(writer, customScalarAdapters, value.onTypedStringListSetting)
      }
    }
  }

  /**
   * Fields read only when __typename is SelectSetting: an optional list of choices, a required
   * multi-select flag and a required current value.
   */
  object OnSelectSetting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.OnSelectSetting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "options",
      "allowsMultipleSelection",
      "value"
    )

    /**
     * options may be absent or null and then stays null, but allowsMultipleSelection and value
     * have no fallback, so a select setting missing either fails at construction with a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.OnSelectSetting {
      var options: List<com.zalrelin.messenger.domain.apollo.fragment.Setting.Option>? = null
      var allowsMultipleSelection: Boolean? = null
      var value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain reads a nullable JSON array whose elements are each a required
          // Option object, with obj() supplying the element braces around Option's field-level
          // reading.
          0 -> options = Option.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> allowsMultipleSelection = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the value object before Value.fromJson runs, which is what lets that
          // adapter rewind inside it; the other section adapters pass true for the same reason.
          2 -> value = Value.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.OnSelectSetting(
        options = options,
        allowsMultipleSelection = allowsMultipleSelection!!,
        value = value!!
      )
    }

    /**
     * Writes the three fields in the same order fromJson lists them, using the same wrappers,
     * which supply the array and nested object braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnSelectSetting) {
      writer.name("options")
      Option.obj().list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("allowsMultipleSelection")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowsMultipleSelection)
      writer.name("value")
      Value.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * BooleanSetting section, holding only a value object; a missing value makes fromJson fail at
   * value!!, as in the other single-field sections.
   */
  object OnBooleanSetting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.OnBooleanSetting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.OnBooleanSetting {
      var value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Value1 reads the same JSON shape as Value; only its model type differs, which keeps
          // each section's value a separate Kotlin type.
          0 -> value = Value1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.OnBooleanSetting(
        value = value!!
      )
    }

    /**
     * Writes only the value field, and Setting.toJson calls this after the common fields so it
     * lands inside the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnBooleanSetting) {
      writer.name("value")
      Value1.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * StringListSetting section, read and written like OnBooleanSetting but with Value2 as its value
   * type.
   */
  object OnStringListSetting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.OnStringListSetting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.OnStringListSetting {
      var value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Value2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.OnStringListSetting(
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnStringListSetting) {
      writer.name("value")
      Value2.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * TextSetting section, the same single-value shape, using Value3.
   */
  object OnTextSetting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTextSetting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTextSetting {
      var value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Value3.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTextSetting(
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTextSetting) {
      writer.name("value")
      Value3.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * TypedStringListSetting section, the same single-value shape, using Value4.
   */
  object OnTypedStringListSetting : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTypedStringListSetting> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTypedStringListSetting {
      var value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = Value4.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTypedStringListSetting(
        value = value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.OnTypedStringListSetting) {
      writer.name("value")
      Value4.obj(true).toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Wraps a setting's value: reads its __typename, then gives the whole object to the SettingValue
   * fragment adapter and stores both results in one model.
   */
  object Value : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The loop keeps only __typename and skips every other name until the object ends, leaving
     * those fields for the SettingValue adapter after the rewind. This depends on being called
     * through obj(true), whose buffering makes the rewind possible. A missing __typename fails at
     * __typename!! below, after the fragment has already been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Value {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The SettingValue fragment is read again from the start of the object
      reader.rewind()
      // The fragment adapter starts at the object's first field, so it can read any field,
      // including the ones the loop above skipped.
      val settingValue = SettingValueImpl_ResponseAdapter.SettingValue.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Value(
        __typename = __typename!!,
        settingValue = settingValue
      )
    }

    /**
     * Writes __typename, then lets the SettingValue adapter add its fields into the same object,
     * whose braces come from the obj(true) wrapper in the calling section adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SettingValueImpl_ResponseAdapter.SettingValue.toJson(writer, customScalarAdapters, value.settingValue)
    }
  }

  /**
   * One selectable choice, read from a plain unbuffered object since no rewind happens here; all
   * four fields are required.
   */
  object Option : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "allowFreeText",
      "id",
      "label"
    )

    /**
     * A missing field in any element fails at the !! checks below, which aborts the whole options
     * list and so the whole Setting.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Option {
      var __typename: String? = null
      var allowFreeText: Boolean? = null
      var id: String? = null
      var label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowFreeText = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an element {"__typename":"T","id":"a","label":"A"} has no allowFreeText, so
      // allowFreeText!! throws a NullPointerException here.
      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Option(
        __typename = __typename!!,
        allowFreeText = allowFreeText!!,
        id = id!!,
        label = label!!
      )
    }

    /**
     * Writes all four fields in the order of RESPONSE_NAMES; the enclosing braces come from the
     * list() and obj() wrappers in OnSelectSetting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Option) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowFreeText")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowFreeText)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Handles the BooleanSetting section's value exactly as Value does, and Value2 to Value4 repeat
   * the same steps, so a change to how values are read must be made in all five.
   */
  object Value1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Value1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Value1 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in Value, this replays the buffered object from its start so the SettingValue adapter
      // can read the fields the loop skipped.
      reader.rewind()
      val settingValue = SettingValueImpl_ResponseAdapter.SettingValue.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Value1(
        __typename = __typename!!,
        settingValue = settingValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SettingValueImpl_ResponseAdapter.SettingValue.toJson(writer, customScalarAdapters, value.settingValue)
    }
  }

  /**
   * Called by OnStringListSetting; its model is a distinct type from Value1's even though the JSON
   * handling is identical.
   */
  object Value2 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Value2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Value2 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val settingValue = SettingValueImpl_ResponseAdapter.SettingValue.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Value2(
        __typename = __typename!!,
        settingValue = settingValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SettingValueImpl_ResponseAdapter.SettingValue.toJson(writer, customScalarAdapters, value.settingValue)
    }
  }

  /**
   * Called by OnTextSetting, reading __typename and then rewinding for SettingValue in the same
   * way.
   */
  object Value3 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Value3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Value3 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val settingValue = SettingValueImpl_ResponseAdapter.SettingValue.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Value3(
        __typename = __typename!!,
        settingValue = settingValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SettingValueImpl_ResponseAdapter.SettingValue.toJson(writer, customScalarAdapters, value.settingValue)
    }
  }

  /**
   * Called by OnTypedStringListSetting; the last of the five value adapters, all with the same
   * steps.
   */
  object Value4 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Setting.Value4> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Setting.Value4 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val settingValue = SettingValueImpl_ResponseAdapter.SettingValue.fromJson(reader, customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Setting.Value4(
        __typename = __typename!!,
        settingValue = settingValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Setting.Value4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SettingValueImpl_ResponseAdapter.SettingValue.toJson(writer, customScalarAdapters, value.settingValue)
    }
  }
}
