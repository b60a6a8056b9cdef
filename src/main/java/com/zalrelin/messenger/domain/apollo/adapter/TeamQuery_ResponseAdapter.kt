/*
 * Converts TeamQuery's JSON response into its Kotlin data classes and back, with one adapter
 * object per level of the selection. Data holds the organization. An organization of type
 * ProviderOrganization carries lists and entities, and each list holds entries that are either a
 * phone number or an entity. Reading walks down from Data: several adapters first collect their
 * own named fields, then rewind so that a fragment adapter or a type-conditioned adapter can
 * reread the same object. Rewinding only works because those adapters are reached through
 * obj(true), which buffers the object first, and writing walks the same tree in the other
 * direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.TeamQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "UNUSED_ANONYMOUS_PARAMETER",
)
object TeamQuery_ResponseAdapter {
  object Data : Adapter<TeamQuery.Data> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below match
     * on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.Data {
      var organization: TeamQuery.Organization? = null
      // Fields are taken in whatever order the JSON gives them; any result not handled below, such
      // as -1 at the end of the object, ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the organization object so that Organization.fromJson can rewind it
          // and reread it for the ProviderOrganization part.
          0 -> organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organization is required, so a response without it fails here with a NullPointerException
      // from !!.
      return TeamQuery.Data(
        organization = organization!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.Data) {
      // No toJson in this file opens or closes an object itself; the obj() wrapper at each nesting
      // point does that.
      writer.name("organization")
      Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object Entity : Adapter<TeamQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Collects __typename and id, then hands the same object to the EntityDetail fragment adapter,
     * so the result holds both the plain fields and the fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter starts again from the beginning of this object; this needs the
      // buffering that Entity.obj(true) gives its callers.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      // Both fields are required; a missing __typename or id throws NullPointerException at its
      // !!.
      return TeamQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's output goes into the same open object right after id, with no field name of
      // its own.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  /**
   * Same read and write steps as Entity, but it builds TeamQuery.Entity1, the element type of the
   * organization's entities list.
   */
  object Entity1 : Adapter<TeamQuery.Entity1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.Entity1 {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return TeamQuery.Entity1(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.Entity1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  object Entry : Adapter<TeamQuery.Entry> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is collected in the first pass; the concrete fields are left to the
     * type-conditioned adapters after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.Entry {
      var __typename: String? = null
      var onRalriRoEntryPhoneNumber: TeamQuery.OnRalriRoEntryPhoneNumber? = null
      var onRalriRoEntryEntity: TeamQuery.OnRalriRoEntryEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the required fields elsewhere, a missing __typename fails with an explicit
      // IllegalStateException, because the choice of type below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // possibleTypes tests the typename against the given type name. For __typename
      // "RalriRoEntryPhoneNumber" this branch reads the phone fields and the next one fails, so
      // onRalriRoEntryEntity stays null; a typename that matches neither gives an Entry with both
      // parts null.
      if (possibleTypes("RalriRoEntryPhoneNumber").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above may already have moved through the entry's fields; rewinding is possible
        // only because Entry is always read through obj(true).
        reader.rewind()
        onRalriRoEntryPhoneNumber = OnRalriRoEntryPhoneNumber.fromJson(reader, customScalarAdapters)
      }
      // This is a separate check, not an else, and it rewinds again, so each type-conditioned
      // adapter starts from the beginning of the object.
      if (possibleTypes("RalriRoEntryEntity").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRalriRoEntryEntity = OnRalriRoEntryEntity.fromJson(reader, customScalarAdapters)
      }
      return TeamQuery.Entry(
        __typename = __typename,
        onRalriRoEntryPhoneNumber = onRalriRoEntryPhoneNumber,
        onRalriRoEntryEntity = onRalriRoEntryEntity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.Entry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only the parts that were parsed are written, so the output holds __typename plus the
      // fields of the matching type; an entry matching neither type produces __typename alone.
      if (value.onRalriRoEntryPhoneNumber != null) {
        OnRalriRoEntryPhoneNumber.toJson(writer, customScalarAdapters, value.onRalriRoEntryPhoneNumber)
      }
      if (value.onRalriRoEntryEntity != null) {
        OnRalriRoEntryEntity.toJson(writer, customScalarAdapters, value.onRalriRoEntryEntity)
      }
    }
  }

  object RalriRoList : Adapter<TeamQuery.RalriRoList> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "allowTeammateEntries", "entries", "__typename")

    /**
     * All five fields are required, and entries is read as a JSON array of entry objects.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.RalriRoList {
      var id: String? = null
      var name: String? = null
      var allowTeammateEntries: Boolean? = null
      var entries: List<TeamQuery.Entry>? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> allowTeammateEntries = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() applies the element adapter to each item of the array, and each entry is
          // buffered by obj(true) because Entry.fromJson rewinds.
          3 -> entries = Entry.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the five fields is missing, its !! throws NullPointerException; for example, a
      // list without allowTeammateEntries fails the whole parse.
      return TeamQuery.RalriRoList(
        id = id!!,
        name = name!!,
        allowTeammateEntries = allowTeammateEntries!!,
        entries = entries!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.RalriRoList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("allowTeammateEntries")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowTeammateEntries)
      writer.name("entries")
      Entry.obj(true).list().toJson(writer, customScalarAdapters, value.entries)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object OnRalriRoEntryEntity : Adapter<TeamQuery.OnRalriRoEntryEntity> {
    val RESPONSE_NAMES: List<String> = listOf("enabled", "entity")

    /**
     * This runs after Entry has rewound, so it reads enabled and entity from the whole entry
     * object; both are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.OnRalriRoEntryEntity {
      var enabled: Boolean? = null
      var entity: TeamQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The entity is buffered because Entity.fromJson rewinds for its fragment.
          1 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamQuery.OnRalriRoEntryEntity(
        enabled = enabled!!,
        entity = entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.OnRalriRoEntryEntity) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object OnRalriRoEntryPhoneNumber : Adapter<TeamQuery.OnRalriRoEntryPhoneNumber> {
    val RESPONSE_NAMES: List<String> = listOf("displayValue", "enabled", "label", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.OnRalriRoEntryPhoneNumber {
      var displayValue: String? = null
      var enabled: Boolean? = null
      var label: String? = null
      var number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // label is the only optional field here: when it is absent or null it stays null without
          // an error, and toJson writes it as JSON null.
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamQuery.OnRalriRoEntryPhoneNumber(
        displayValue = displayValue!!,
        enabled = enabled!!,
        label = label,
        number = number!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.OnRalriRoEntryPhoneNumber) {
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  object OnProviderOrganization : Adapter<TeamQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("ralriRoLists", "entities")

    /**
     * Both lists are required, so an organization of this type that lacks ralriRoLists or entities
     * fails at the !! checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.OnProviderOrganization {
      var ralriRoLists: List<TeamQuery.RalriRoList>? = null
      var entities: List<TeamQuery.Entity1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // RalriRoList uses obj() without buffering because its adapter never rewinds;
          // Entity1 needs buffering because it rewinds for the EntityDetail fragment.
          0 -> ralriRoLists = RalriRoList.obj().list().fromJson(reader, customScalarAdapters)
          1 -> entities = Entity1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamQuery.OnProviderOrganization(
        ralriRoLists = ralriRoLists!!,
        entities = entities!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.OnProviderOrganization) {
      writer.name("ralriRoLists")
      // Writing uses the same wrappers as reading: an unbuffered one for the lists and a buffered
      // one for the entities.
      RalriRoList.obj().list().toJson(writer, customScalarAdapters, value.ralriRoLists)
      writer.name("entities")
      Entity1.obj(true).list().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object Organization : Adapter<TeamQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Reads __typename and id first and reads the ProviderOrganization part only when the typename
     * matches; for any other type, onProviderOrganization stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: TeamQuery.OnProviderOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This check comes before possibleTypes, which needs a non-null typename to compare.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The rewind works because Data reads the organization through obj(true).
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      return TeamQuery.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Nothing is written for the ProviderOrganization part when it is null, so other
      // organization types are written as __typename and id only.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }
}
