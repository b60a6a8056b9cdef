/*
 * Parses and writes the JSON response of EntityPreferencesQuery along the path me, account,
 * organizations, entity, preferences, with one adapter per level. At the organization level, the
 * __typename decides whether the ProviderOrganization inline fragment applies. Only then does it
 * rewind and read the entity through OnProviderOrganization. The preferences level always rewinds
 * and hands its object to the EntityPreferences fragment adapter. Levels that rewind are reached
 * through obj(true), which buffers the object so it can be rewound. toJson writes fields in a
 * fixed order and inlines fragment fields into the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.EntityPreferencesQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferencesImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityPreferencesQuery_ResponseAdapter {
  public object Data : Adapter<EntityPreferencesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Data {
      var _me: EntityPreferencesQuery.Me? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "me" fails here with a NullPointerException.
      return EntityPreferencesQuery.Data(
        me = _me!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<EntityPreferencesQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Me {
      var _account: EntityPreferencesQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Data, "account" is required and its absence fails the parse.
      return EntityPreferencesQuery.Me(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Me) {
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  public object Account : Adapter<EntityPreferencesQuery.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Account {
      var _organizations: List<EntityPreferencesQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for the whole list, and list() then reads each element
          // as a buffered object, since Organization.fromJson rewinds.
          0 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organizations has no `!!`, so both an absent key and a JSON null leave it null.
      return EntityPreferencesQuery.Account(
        organizations = _organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Account) {
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Reads one organization, whose fields beyond __typename and id depend on the concrete type
   * named in __typename.
   */
  public object Organization : Adapter<EntityPreferencesQuery.Organization> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Organization {
      var __typename: String? = null
      var _id: String? = null
      var _onProviderOrganization: EntityPreferencesQuery.OnProviderOrganization? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be known before the fragment decision below, so its absence fails here
      // with an IllegalStateException, before id is checked with `!!`.
      check(__typename != null) {
        "__typename was not found"
      }

      // The inline fragment is only read when the typename matches
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has consumed the whole object, so rewinding lets OnProviderOrganization
        // scan it again from the first key.
        reader.rewind()
        // This is called without obj(), because the reader is already positioned inside this
        // organization's object.
        _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      // For example, an object with __typename "ProviderOrganization" gets onProviderOrganization
      // filled in, while any typename for which possibleTypes evaluates false leaves it null.
      return EntityPreferencesQuery.Organization(
        __typename = __typename,
        id = _id!!,
        onProviderOrganization = _onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's "entity" field is written into the organization object only when the
      // fragment was matched, so the written shape follows the parsed one.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  public object OnProviderOrganization : Adapter<EntityPreferencesQuery.OnProviderOrganization> {
    private val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.OnProviderOrganization {
      var _entity: EntityPreferencesQuery.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets "entity" be JSON null inside a matched ProviderOrganization, which
          // yields a null entity.
          0 -> _entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntityPreferencesQuery.OnProviderOrganization(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.OnProviderOrganization) {
      writer.name("entity")
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Reads the entity's id and __typename, which are both required, and its preferences object,
   * which may be null or absent.
   */
  public object Entity : Adapter<EntityPreferencesQuery.Entity> {
    private val RESPONSE_NAMES: List<String> = listOf("preferences", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Entity {
      var _preferences: EntityPreferencesQuery.Preferences? = null
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the preferences object because Preferences.fromJson rewinds it, and
          // nullable() allows a JSON null.
          0 -> _preferences = Preferences.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntityPreferencesQuery.Entity(
        preferences = _preferences,
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Entity) {
      writer.name("preferences")
      Preferences.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferences)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Preferences : Adapter<EntityPreferencesQuery.Preferences> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPreferencesQuery.Preferences {
      var __typename: String? = null
      var _entityPreferences: EntityPreferences? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After the rewind, the fragment adapter sees every key of the preferences object, including
      // the __typename already read above.
      _entityPreferences =
          EntityPreferencesImpl_ResponseAdapter.EntityPreferences.fromJson(reader, customScalarAdapters)

      // __typename is required, and entityPreferences is whatever the fragment adapter returned.
      return EntityPreferencesQuery.Preferences(
        __typename = __typename!!,
        entityPreferences = _entityPreferences
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPreferencesQuery.Preferences) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name() is written first, so the fragment's fields join __typename in the same
      // preferences object, matching how they were read.
      EntityPreferencesImpl_ResponseAdapter.EntityPreferences.toJson(writer, customScalarAdapters,
          value.entityPreferences)
    }
  }
}
