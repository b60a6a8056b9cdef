/*
 * Converts the JSON response of SavedRingListsQuery into model types and back. Data reads a
 * required organization, and Organization first reads __typename and id. It then tests the type
 * name against ProviderOrganization, and on a match it rewinds the same object so
 * OnProviderOrganization can read the ralriRoLists entries. Because of that second pass, Data
 * wraps the organization adapter with obj(true), which buffers the object. For any other type
 * name, onProviderOrganization stays null.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.SavedRingListsQuery

public object SavedRingListsQuery_ResponseAdapter {
  public object RalriRoList: Adapter<SavedRingListsQuery.RalriRoList> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "__typename")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedRingListsQuery.RalriRoList {
      var id: String? = null
      var name: String? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three keys are required; a missing one throws at its !!.
      return SavedRingListsQuery.RalriRoList(
        id = id!!,
        name = name!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedRingListsQuery.RalriRoList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object OnProviderOrganization: Adapter<SavedRingListsQuery.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf("ralriRoLists")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedRingListsQuery.OnProviderOrganization {
      var ralriRoLists: List<SavedRingListsQuery.RalriRoList>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain has no nullable(), so ralriRoLists must arrive as a JSON array, and the
          // result is then required by !!.
          0 -> ralriRoLists =
              RalriRoList.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SavedRingListsQuery.OnProviderOrganization(
        ralriRoLists = ralriRoLists!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedRingListsQuery.OnProviderOrganization,
    ) {
      writer.name("ralriRoLists")
      RalriRoList.obj().list().toJson(writer, customScalarAdapters, value.ralriRoLists)
    }
  }

  public object Organization: Adapter<SavedRingListsQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): SavedRingListsQuery.Organization {
      var __typename: String? = null
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onProviderOrganization_0: SavedRingListsQuery.OnProviderOrganization? = null
      // Throws IllegalStateException with this message when no __typename was read; the type test
      // below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // evaluate is true when __typename is one of the named possible types. For example,
      // "ProviderOrganization" leads to the fragment being read, while any other name skips it and
      // leaves onProviderOrganization_0 null.
      if(possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind() // read the inline fragment fields from the start of the same object

        // Called on the adapter directly, not through obj(), because after rewind the reader is
        // already inside the organization object.
        onProviderOrganization_0 = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }

      return SavedRingListsQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization_0
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedRingListsQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      (value.onProviderOrganization as? SavedRingListsQuery.OnProviderOrganization)?.let {
        // When onProviderOrganization is non-null, the fragment's ralriRoLists key is written into
        // the organization object itself, right after id.
        OnProviderOrganization.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  public object Data: Adapter<SavedRingListsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("organization")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedRingListsQuery.Data {
      var organization: SavedRingListsQuery.Organization? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the organization object so Organization.fromJson can rewind it for
          // the inline fragment.
          0 -> organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SavedRingListsQuery.Data(
        organization = organization!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedRingListsQuery.Data,
    ) {
      writer.name("organization")
      Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
    }
  }
}
