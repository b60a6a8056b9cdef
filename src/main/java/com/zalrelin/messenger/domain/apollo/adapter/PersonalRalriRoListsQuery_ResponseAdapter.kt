/*
 * Turns the JSON response of the personal-lists query into nested Kotlin objects and writes them
 * back, with one adapter object per level of nesting. Data reads me, Me reads account, and Account
 * uses its __typename to decide whether to read the provider-account branch. That branch reads
 * type, id and an optional list of organizations; each organization reads its personal lists, and
 * each list entry is completed by the fragment adapter in RalriRoListImpl_ResponseAdapter.
 * Account, Organization and PersonalRalriRoList read their object twice, once for their own fields
 * and again after reader.rewind(), so their parents wrap them with obj(true) to buffer the object
 * for the second read. Each fromJson accepts fields in any order by their index in RESPONSE_NAMES
 * and checks required fields only after its loop ends.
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
import com.zalrelin.messenger.domain.apollo.PersonalRalriRoListsQuery
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PackageDirectoryMismatch",
  "UnnecessaryVariable",
  "SpellCheckingInspection",
)
object PersonalRalriRoListsQuery_ResponseAdapter {
  object Data : Adapter<PersonalRalriRoListsQuery.Data> {
    /**
     * Field names matched by selectName; a name's position in this list is the index the when
     * branches test, so reordering the list means changing those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.Data {
      var me: PersonalRalriRoListsQuery.Me? = null

      // Reads fields until selectName returns something other than a listed index; if a name
      // repeats, the last value read for it is kept.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without me, or with me set to null, fails here with a NullPointerException from
      // !!.
      return PersonalRalriRoListsQuery.Data(
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.Data,
    ) {
      writer.name("me")
      // me is always written, because Data requires it to be non-null.
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<PersonalRalriRoListsQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.Me {
      var account: PersonalRalriRoListsQuery.Account? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object so that Account.fromJson can rewind it and read
          // it a second time for the provider branch.
          0 -> account =
              Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PersonalRalriRoListsQuery.Me(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.Me,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<PersonalRalriRoListsQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.Account {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The branch below cannot be chosen without __typename, so a response that lacks it fails
      // here with IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      // Only read the provider fields when the type condition matches.
      val onProviderAccount =
          if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the start of the account object so that OnProviderAccount sees type, id
        // and organizations, which the first loop did not keep. Example: with __typename
        // "ProviderAccount" the branch is filled; with any other typename onProviderAccount is
        // null and those fields are never read.
        reader.rewind()
        OnProviderAccount.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return PersonalRalriRoListsQuery.Account(
        __typename = __typename,
        onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The provider fields go into the same JSON object as __typename, under no name of their
      // own, so the output has the flat shape that fromJson reads back.
      if(value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<PersonalRalriRoListsQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "id",
      "organizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.OnProviderAccount {
      var type: AccountType? = null
      var id: String? = null
      var organizations: List<PersonalRalriRoListsQuery.Organization>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() maps a JSON null to a null list, while list() requires every element to be
          // an organization object; obj(true) buffers each element so that Organization can rewind
          // it.
          2 -> organizations =
              Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type and id are required and throw NullPointerException when missing; organizations stays
      // null when it is absent or null.
      return PersonalRalriRoListsQuery.OnProviderAccount(
        type = type!!,
        id = id!!,
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.OnProviderAccount,
    ) {
      writer.name("type")
      AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // A null organizations list is written as an explicit JSON null rather than left out.
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<PersonalRalriRoListsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start.
      reader.rewind()
      // Because there is no type check, "personalRalriRoLists" must be present on every
      // organization, or OnProviderOrganization throws.
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      // __typename and id are checked only after the fragment has been read, so a failure inside
      // OnProviderOrganization is raised before a missing id is detected.
      return PersonalRalriRoListsQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's personalRalriRoLists field is written into the organization's own object,
      // next to __typename and id.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  object OnProviderOrganization : Adapter<PersonalRalriRoListsQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf(
      "personalRalriRoLists"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.OnProviderOrganization {
      // The outer list is not nullable here, so "personalRalriRoLists" must be present and
      // non-null, or the !! below throws. An empty list is accepted.
      var personalRalriRoLists: List<PersonalRalriRoListsQuery.PersonalRalriRoList>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered by obj(true) because PersonalRalriRoList rewinds to read
          // the fragment.
          0 -> personalRalriRoLists =
              PersonalRalriRoList.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PersonalRalriRoListsQuery.OnProviderOrganization(
        personalRalriRoLists = personalRalriRoLists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.OnProviderOrganization,
    ) {
      writer.name("personalRalriRoLists")
      // The list is written with no null case, which matches the required list that fromJson
      // demands.
      PersonalRalriRoList.obj(true).list().toJson(writer,
          customScalarAdapters, value.personalRalriRoLists)
    }
  }

  object PersonalRalriRoList : Adapter<PersonalRalriRoListsQuery.PersonalRalriRoList> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PersonalRalriRoListsQuery.PersonalRalriRoList {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start.
      reader.rewind()
      // The fragment adapter starts from the rewound position, so it can see every field of the
      // list object, not only the ones the loop above picked out.
      val ralriRoList = RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader, customScalarAdapters)
      // __typename and id each throw NullPointerException here when absent, after the fragment has
      // already been read.
      return PersonalRalriRoListsQuery.PersonalRalriRoList(
        __typename = __typename!!,
        id = id!!,
        ralriRoList = ralriRoList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalRalriRoListsQuery.PersonalRalriRoList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same object after __typename and id, mirroring how
      // fromJson reads them from one object.
      RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters, value.ralriRoList)
    }
  }
}
