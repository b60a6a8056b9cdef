/*
 * Converts the RalriRoEntry fragment between Apollo's JsonReader/JsonWriter and its Kotlin model.
 * RalriRoEntry.fromJson reads only __typename. It then rewinds the reader and lets the
 * type-specific adapter for that type read the whole object again. The entity variant nests an
 * Entity object, whose adapter reads its own two fields and then rewinds so
 * EntityDetailImpl_ResponseAdapter reads the same object. Each toJson writes names and values into
 * an object the caller has already opened, in RESPONSE_NAMES order. A required field that never
 * appears makes fromJson throw NullPointerException through !!.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntrySoftphoneType
import com.zalrelin.messenger.domain.apollo.type.adapter.RalriRoEntrySoftphoneType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapters that read and write a RalriRoEntry and its type-specific parts as JSON objects.
 */
public object RalriRoEntryImpl_ResponseAdapter {
  /**
   * Reads the nested entity object: its __typename and id, plus the EntityDetail fragment built
   * from the same object's fields.
   */
  public object Entity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.Entity> {
    /**
     * A name's position in this list is the index selectName returns, so 0 is __typename and 1 is
     * id. Reordering the list requires reordering the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.Entity {
      var typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop exits when selectName meets a name outside RESPONSE_NAMES; rewind takes the
      // reader back so the fragment adapter below reads the same object from its start.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      // typename and id are required; if either never appeared, !! throws NullPointerException
      // before the model is built.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.Entity(
        __typename = typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The EntityDetail fields go into the same object as __typename and id, under no name of
      // their own, just as fromJson rereads that same object for them.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  /**
   * Top-level adapter. The model keeps __typename and three nullable inline-fragment fields, and
   * each check below names a different single type, so at most one of them is filled for a given
   * __typename.
   */
  public object RalriRoEntry : Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry {
      var __typename: String? = null
      var onRalriRoEntryEntity: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryEntity? = null
      var onRalriRoEntryPhoneNumber: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryPhoneNumber? = null
      var onRalriRoEntrySoftphone: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntrySoftphone? = null
      // Only __typename is selected here. The loop stops at the first other name, and the
      // type-specific adapter reads the remaining fields after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the concrete type cannot be chosen, so reading fails with
      // IllegalStateException instead of returning an entry with every variant null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // evaluate is true when __typename is in the listed set. For example,
      // "RalriRoEntryPhoneNumber" passes only the second check, so onRalriRoEntryPhoneNumber is
      // filled and the other two stay null. A typename that matches none leaves all three null.
      // The rewind comes before each read so the chosen adapter starts at the object's first
      // field.
      if (possibleTypes("RalriRoEntryEntity").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {reader.rewind()
        onRalriRoEntryEntity = OnRalriRoEntryEntity.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("RalriRoEntryPhoneNumber").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {reader.rewind()
        onRalriRoEntryPhoneNumber = OnRalriRoEntryPhoneNumber.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("RalriRoEntrySoftphone").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {reader.rewind()
        onRalriRoEntrySoftphone = OnRalriRoEntrySoftphone.fromJson(reader, customScalarAdapters)
      }

      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry(
        __typename = __typename,
        onRalriRoEntryEntity = onRalriRoEntryEntity,
        onRalriRoEntryPhoneNumber = onRalriRoEntryPhoneNumber,
        onRalriRoEntrySoftphone = onRalriRoEntrySoftphone
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry,
    ) {
      // __typename is written first, then the fields of each non-null inline fragment go into the
      // same object. For a softphone entry the output is __typename followed by deviceID through
      // softphoneType.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onRalriRoEntryEntity != null) {
        OnRalriRoEntryEntity.toJson(writer, customScalarAdapters, value.onRalriRoEntryEntity)
      }
      if (value.onRalriRoEntryPhoneNumber != null) {
        OnRalriRoEntryPhoneNumber.toJson(writer, customScalarAdapters, value.onRalriRoEntryPhoneNumber)
      }
      if (value.onRalriRoEntrySoftphone != null) {
        OnRalriRoEntrySoftphone.toJson(writer, customScalarAdapters, value.onRalriRoEntrySoftphone)
      }
    }
  }

  /**
   * Reads the entity variant, namely enabled, id and a nested entity object, from an object the
   * reader has already been rewound to.
   */
  public object OnRalriRoEntryEntity :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("enabled", "id", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryEntity {
      var enabled: Boolean? = null
      var id: String? = null
      var entity: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Entity so the nested value is read between the start and end of its
          // own JSON object and is buffered. The buffering lets the rewind inside Entity.fromJson
          // return to that object's first field.
          2 -> entity = RalriRoEntryImpl_ResponseAdapter.Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; any that never appeared throws NullPointerException here.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryEntity(
        enabled = enabled!!,
        id = id!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryEntity,
    ) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entity")
      // Writing uses the same obj(true) wrapper, which opens and closes the nested entity object
      // around Entity.toJson.
      RalriRoEntryImpl_ResponseAdapter.Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object OnRalriRoEntryPhoneNumber :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryPhoneNumber> {
    public val RESPONSE_NAMES: List<String> = listOf("displayValue", "enabled", "id", "label",
        "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryPhoneNumber {
      var displayValue: String? = null
      var enabled: Boolean? = null
      var id: String? = null
      var label: String? = null
      var number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // label is optional. NullableStringAdapter accepts a JSON null, and label is passed on
          // without !!, so an absent label also yields null.
          3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except label must have been read; a missing displayValue, enabled, id or
      // number throws NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryPhoneNumber(
        displayValue = displayValue!!,
        enabled = enabled!!,
        id = id!!,
        label = label,
        number = number!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntryPhoneNumber,
    ) {
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      // A null label is written as an explicit JSON null rather than left out, so the name is
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  public object OnRalriRoEntrySoftphone :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntrySoftphone> {
    /**
     * Seven names map to indices 0 to 6; for example, selectName returning 4 means
     * lastSeenTimestamp, which is read as a Double through DoubleAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deviceID", "enabled", "id", "label",
        "lastSeenTimestamp", "name", "softphoneType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntrySoftphone {
      var deviceID: String? = null
      var enabled: Boolean? = null
      var id: String? = null
      var label: String? = null
      var lastSeenTimestamp: Double? = null
      var name: String? = null
      var softphoneType: RalriRoEntrySoftphoneType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deviceID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastSeenTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // softphoneType is read through the enum's own adapter instead of StringAdapter, which
          // yields a RalriRoEntrySoftphoneType value.
          6 -> softphoneType = RalriRoEntrySoftphoneType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only label may be null; the other six fields are required through !!.
      return com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntrySoftphone(
        deviceID = deviceID!!,
        enabled = enabled!!,
        id = id!!,
        label = label,
        lastSeenTimestamp = lastSeenTimestamp!!,
        name = name!!,
        softphoneType = softphoneType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.RalriRoEntry.OnRalriRoEntrySoftphone,
    ) {
      writer.name("deviceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("lastSeenTimestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lastSeenTimestamp)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("softphoneType")
      // Fields are written in RESPONSE_NAMES order, the same order whose indices fromJson matches
      // on.
      RalriRoEntrySoftphoneType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.softphoneType)
    }
  }
}
