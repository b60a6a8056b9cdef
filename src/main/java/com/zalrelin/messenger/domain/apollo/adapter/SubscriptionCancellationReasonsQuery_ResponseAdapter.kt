/*
 * Converts the SubscriptionCancellationReasonsQuery response between JSON and its Kotlin model,
 * with one adapter object for each level of the selection. Parsing runs from Data to Me to
 * Account, and then to OnProviderAccount when the typename is ProviderAccount. From there it goes
 * to a list of Organization and on to OnProviderOrganization. Each level reads its listed names
 * with selectName and hands nested objects to the next adapter. Account and Organization read
 * their own fields, rewind, and read the same JSON object again for fragment fields, so their
 * parents reach them through obj(true). toJson walks the same path and writes fragment fields into
 * the parent's object rather than under a nested name.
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
import com.zalrelin.messenger.domain.apollo.SubscriptionCancellationReasonsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier")
object SubscriptionCancellationReasonsQuery_ResponseAdapter {

  /**
   * Reads only __typename on the first pass, because that value decides whether the
   * ProviderAccount fragment is parsed at all.
   */
  object Account: Adapter<SubscriptionCancellationReasonsQuery.Account> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.Account {
      var __typename: String? = null
      var onProviderAccount: SubscriptionCancellationReasonsQuery.OnProviderAccount? = null

      // selectName gives the index of the next field found in RESPONSE_NAMES, and any result
      // without a branch (as at the end of the object) leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object carries no __typename, since the type test
      // below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // True only for the typename ProviderAccount: "ProviderAccount" fills onProviderAccount,
      // while any other typename leaves it null.
      val _cond = possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)
      if (_cond
      ) {
        // Re-read the same object for the fragment fields
        reader.rewind()
        // OnProviderAccount reads the object from its start, and this works because Me reads
        // Account through obj(true), which buffers the object so it can be rewound.
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return SubscriptionCancellationReasonsQuery.Account(
        __typename = __typename,
        onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's organizations field is written into the same JSON object right after
      // __typename, and it is left out entirely when the fragment is null.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object Data: Adapter<SubscriptionCancellationReasonsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.Data {
      var me: SubscriptionCancellationReasonsQuery.Me? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Me is read without buffering because it never rewinds.
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when no "me" field was read.
      return SubscriptionCancellationReasonsQuery.Data(
        me = me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.Data
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me: Adapter<SubscriptionCancellationReasonsQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf(
        "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.Me {
      var account: SubscriptionCancellationReasonsQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object so that Account.fromJson can rewind it.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when no "account" field was read.
      return SubscriptionCancellationReasonsQuery.Me(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.Me
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object OnProviderAccount: Adapter<SubscriptionCancellationReasonsQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "organizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.OnProviderAccount {
      var organizations: List<SubscriptionCancellationReasonsQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and an absent field leave organizations null, and each element is
          // buffered for Organization's rewind.
          0 -> organizations =
              Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionCancellationReasonsQuery.OnProviderAccount(
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.OnProviderAccount
    ) {
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Both fields are required, but an empty reasons list is accepted as it is.
   */
  object OnProviderOrganization: Adapter<SubscriptionCancellationReasonsQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "subscriptionCancellationReasons"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.OnProviderOrganization {
      var id: String? = null
      var subscriptionCancellationReasons: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> subscriptionCancellationReasons =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either !! throws NullPointerException when its field did not appear in the object.
      return SubscriptionCancellationReasonsQuery.OnProviderOrganization(
        id = id!!,
        subscriptionCancellationReasons = subscriptionCancellationReasons!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.OnProviderOrganization
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("subscriptionCancellationReasons")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.subscriptionCancellationReasons)
    }
  }

  /**
   * Reads __typename and id, then always parses the provider-organization fragment from the same
   * object.
   */
  object Organization: Adapter<SubscriptionCancellationReasonsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubscriptionCancellationReasonsQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: SubscriptionCancellationReasonsQuery.OnProviderOrganization? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object for the fragment fields
      reader.rewind()
      onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

      return SubscriptionCancellationReasonsQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionCancellationReasonsQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields follow __typename and id in the same JSON object.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }
}
