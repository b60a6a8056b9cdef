/*
 * Converts the JSON response of ContactFiltersQuery into nested ContactFiltersQuery objects and
 * writes them back, with one adapter object per level of the response tree: Data, ContactFilters,
 * Account, OnProviderAccount, Organization, Entity, ContactLists, ContactList and Filter. Each
 * fromJson walks the keys of one JSON object with reader.selectName against its RESPONSE_NAMES and
 * hands each value to the adapter for that field's type. Nested levels are reached by wrapping the
 * child adapter with obj(), list() or nullable(). Account is the one level that reads its object
 * twice: it takes __typename first, then rewinds and re-reads the same object for the
 * ProviderAccount fields. Each toJson writes the fields in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery

/**
 * The nested objects hold no state, so the same adapter instance can serve any number of
 * responses, and the levels can call one another directly by name.
 */
internal object ContactFiltersQuery_ResponseAdapter {

  object Data : Adapter<ContactFiltersQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index that the when branches in fromJson
     * match on, so reordering this list without renumbering the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "contactFilters"
    )

    /**
     * Reads the top-level object. A response without "contactFilters" leaves the local null, and
     * the !! below then throws a NullPointerException instead of returning a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.Data {
      var _contactFilters: ContactFiltersQuery.ContactFilters? = null
      while (true) {
        // The loop ends at the first index that no branch handles. Only that branch's break leaves
        // the loop, so the when must keep an else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contactFilters = ContactFilters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactFiltersQuery.Data(
        contactFilters = _contactFilters!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.Data) {
      writer.name("contactFilters")
      // The field name is written before the value, so the nested adapter only has to emit the
      // object itself.
      ContactFilters.obj().toJson(writer, customScalarAdapters, value.contactFilters)
    }
  }

  /**
   * The middle level holds just the account. It needs to know nothing about the fragment logic
   * inside Account.
   */
  object ContactFilters : Adapter<ContactFiltersQuery.ContactFilters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.ContactFilters {
      var _account: ContactFiltersQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Account is wrapped with obj(true), which buffers the account object so that the
          // reader.rewind() inside Account.fromJson has something to go back to. A plain obj()
          // here would not give it that.
          0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactFiltersQuery.ContactFilters(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.ContactFilters) {
      writer.name("account")
      // The same buffered wrapper is used on the write side, so reading and writing stay
      // symmetric.
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * This is the only level whose result depends on the runtime type. The __typename value picks
   * whether the ProviderAccount-only fields are read at all.
   */
  object Account : Adapter<ContactFiltersQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    /**
     * The first pass reads only __typename and id. Any other keys, such as "organizations", are
     * left for the second pass after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.Account {
      var _onProviderAccount: ContactFiltersQuery.OnProviderAccount? = null
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          
          else -> break
        }
      }
      // __typename must be known before the type check below. A missing value throws
      // IllegalStateException here rather than a NullPointerException later.
      check(__typename != null) { "__typename was not found" }

      // The fragment fields live in the same object, so the reader is rewound before reading them
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // After the rewind, OnProviderAccount.fromJson scans the same key set again and picks out
        // only "organizations". For example, with __typename "ProviderAccount" the fragment is
        // read; with any type that does not match, onProviderAccount stays null.
        reader.rewind()
        _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return ContactFiltersQuery.Account(
        __typename = __typename,
        id = id!!,
        onProviderAccount = _onProviderAccount
      )
    }

    /**
     * Writes a flat object. The fragment's fields go into the same object rather than under a key
     * of their own, mirroring how fromJson read them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // With a null fragment, "organizations" is left out entirely rather than written as null.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  /**
   * Reads only the fragment's own field. It is called from Account on a reader that has already
   * been positioned back at the start of the account object.
   */
  object OnProviderAccount : Adapter<ContactFiltersQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "organizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.OnProviderAccount {
      var _organizations: List<ContactFiltersQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null or absent, and both give null. Each element goes through
          // Organization.obj(), so a null element inside the list is not allowed.
          0 -> _organizations = Organization.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactFiltersQuery.OnProviderAccount(
        organizations = _organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.OnProviderAccount) {
      writer.name("organizations")
      Organization.obj().list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Unlike Account, this level does no type check: __typename is only stored and is required
   * through !!.
   */
  object Organization : Adapter<ContactFiltersQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "entity",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.Organization {
      var __typename: String? = null
      var _entity: ContactFiltersQuery.Entity? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          
          // The entity may be null, in which case Entity.fromJson is never called. If it is
          // present, all of its own required fields must also be present.
          1 -> _entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
          
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          
          else -> break
        }
      }
      // A missing __typename or id throws a NullPointerException. A missing or null entity just
      // gives entity = null.
      return ContactFiltersQuery.Organization(
        __typename = __typename!!,
        entity = _entity,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("entity")
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Holds the contact lists of an organization's entity, together with its id and type name, all
   * of them required.
   */
  object Entity : Adapter<ContactFiltersQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "contactLists",
      "id",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.Entity {
      var _contactLists: ContactFiltersQuery.ContactLists? = null
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contactLists = ContactLists.obj().fromJson(reader, customScalarAdapters)
          
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          
          else -> break
        }
      }
      return ContactFiltersQuery.Entity(
        contactLists = _contactLists!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.Entity) {
      writer.name("contactLists")
      ContactLists.obj().toJson(writer, customScalarAdapters, value.contactLists)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Holds one page of contact lists. paginationToken and totalAvailable are read as non-null, so a
   * JSON null in either one makes StringAdapter or IntAdapter fail.
   */
  object ContactLists : Adapter<ContactFiltersQuery.ContactLists> {
    val RESPONSE_NAMES: List<String> = listOf(
      "contactLists",
      "paginationToken",
      "totalAvailable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.ContactLists {
      var _contactLists: List<ContactFiltersQuery.ContactList>? = null
      var paginationToken: String? = null
      var totalAvailable: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list wrapper reads a JSON array of any length, including an empty one, and each
          // element is passed to ContactList.
          0 -> _contactLists = ContactList.obj().list().fromJson(reader, customScalarAdapters)
          
          1 -> paginationToken = StringAdapter.fromJson(reader, customScalarAdapters)
          
          2 -> totalAvailable = IntAdapter.fromJson(reader, customScalarAdapters)
          
          else -> break
        }
      }
      return ContactFiltersQuery.ContactLists(
        contactLists = _contactLists!!,
        paginationToken = paginationToken!!,
        totalAvailable = totalAvailable!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.ContactLists) {
      writer.name("contactLists")
      ContactList.obj().list().toJson(writer, customScalarAdapters, value.contactLists)

      writer.name("paginationToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.paginationToken)

      writer.name("totalAvailable")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalAvailable)
    }
  }

  /**
   * The largest leaf record has seven required fields. Its key order here sets both the branch
   * indices and nothing else, since toJson writes the fields in its own fixed order.
   */
  object ContactList : Adapter<ContactFiltersQuery.ContactList> {
    val RESPONSE_NAMES: List<String> = listOf(
      "filter",
      "id",
      "name",
      "ordinal",
      "url",
      "allowEdit",
      "__typename"
    )

    /**
     * Each field starts as null and is set only if its key appears. Keys may arrive in any order,
     * because each one is matched through selectName and not by position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.ContactList {
      var _filter: ContactFiltersQuery.Filter? = null
      var id: String? = null
      var name: String? = null
      var ordinal: Int? = null
      var url: String? = null
      var allowEdit: Boolean? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _filter = Filter.obj().fromJson(reader, customScalarAdapters)
          
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          
          3 -> ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
          
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          
          5 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          
          else -> break
        }
      }
      // Every field is asserted with !!, so a response missing any one of the seven keys fails the
      // whole query parse instead of producing a partial ContactList.
      return ContactFiltersQuery.ContactList(
        filter = _filter!!,
        id = id!!,
        name = name!!,
        ordinal = ordinal!!,
        url = url!!,
        allowEdit = allowEdit!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.ContactList) {
      writer.name("filter")
      Filter.obj().toJson(writer, customScalarAdapters, value.filter)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("ordinal")
      IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * This is the innermost level and the only one whose scalar may be null.
   */
  object Filter : Adapter<ContactFiltersQuery.Filter> {
    val RESPONSE_NAMES: List<String> = listOf(
      "spqlQueryFilter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactFiltersQuery.Filter {
      var spqlQueryFilter: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null. A missing "spqlQueryFilter" key also leaves
          // the value null, so absent and null cannot be told apart after parsing.
          0 -> spqlQueryFilter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContactFiltersQuery.Filter(
        spqlQueryFilter = spqlQueryFilter
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactFiltersQuery.Filter) {
      writer.name("spqlQueryFilter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spqlQueryFilter)
    }
  }
}
