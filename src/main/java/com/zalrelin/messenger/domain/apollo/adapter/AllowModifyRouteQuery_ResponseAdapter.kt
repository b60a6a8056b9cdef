/*
 * Converts the JSON response of AllowModifyRouteQuery into its model objects and back, with one
 * nested adapter per selection level. Data reads allowModifyRoute, which reads a buffered account.
 * The account's __typename decides whether its ProviderAccount fields, a nullable organizations
 * list, are read in a second pass after rewinding. Each organization has three required fields
 * read in a single pass, so its elements are not buffered. Writing follows the same nesting and
 * puts the inline fragment's fields into the account's own JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.AllowModifyRouteQuery

object AllowModifyRouteQuery_ResponseAdapter {
  object Data : Adapter<AllowModifyRouteQuery.Data> {
    /**
     * Each name's position in this list is the index selectName returns for it, and the when
     * branches rely on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowModifyRoute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllowModifyRouteQuery.Data {
      var allowModifyRoute_0: AllowModifyRouteQuery.AllowModifyRoute? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowModifyRoute_0 =
              AllowModifyRoute.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without allowModifyRoute fails here with NullPointerException.
      return AllowModifyRouteQuery.Data(
        allowModifyRoute = allowModifyRoute_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllowModifyRouteQuery.Data,
    ) {
      writer.name("allowModifyRoute")
      AllowModifyRoute.obj().toJson(writer, customScalarAdapters, value.allowModifyRoute)
    }
  }

  object AllowModifyRoute : Adapter<AllowModifyRouteQuery.AllowModifyRoute> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllowModifyRouteQuery.AllowModifyRoute {
      var account_0: AllowModifyRouteQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) so Account.fromJson can rewind after reading __typename.
          0 -> account_0 = Account.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AllowModifyRouteQuery.AllowModifyRoute(
        account = account_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllowModifyRouteQuery.AllowModifyRoute,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<AllowModifyRouteQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllowModifyRouteQuery.Account {
      var __typename_0: String? = null
      var onProviderAccount_0: AllowModifyRouteQuery.OnProviderAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Copied into a val so the null check below smart-casts it to String for the type test and
      // the result.
      val __typename_1 = __typename_0
      if (__typename_1 == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only an account whose __typename is ProviderAccount gets onProviderAccount; for other
      // types it stays null and organizations are never read.
      if (possibleTypes("ProviderAccount").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename_1,
          customScalarAdapters.adapterContext, null)) {
        // Read the same object again for the inline fragment fields
        reader.rewind()
        onProviderAccount_0 = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return AllowModifyRouteQuery.Account(
        __typename = __typename_1,
        onProviderAccount = onProviderAccount_0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllowModifyRouteQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields share the account's JSON object; a null fragment writes just __typename.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters,
            value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<AllowModifyRouteQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllowModifyRouteQuery.OnProviderAccount {
      var organizations_0: List<AllowModifyRouteQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because Organization.fromJson never rewinds; a missing or
          // null organizations field yields null.
          0 -> organizations_0 =
              Organization.obj().list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return AllowModifyRouteQuery.OnProviderAccount(
        organizations = organizations_0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllowModifyRouteQuery.OnProviderAccount,
    ) {
      writer.name("organizations")
      Organization.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<AllowModifyRouteQuery.Organization> {
    /**
     * Unlike the account, this type reads __typename as an ordinary field alongside the others,
     * with no fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowModifyCallRouteMobile", "id",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllowModifyRouteQuery.Organization {
      var allowModifyCallRouteMobile_0: Boolean? = null
      var id_0: String? = null
      var __typename_0: String? = null

      // Example: if the fields arrive as id, __typename, allowModifyCallRouteMobile, selectName
      // returns 1, 2, 0 and then -1, which breaks the loop with all three set.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowModifyCallRouteMobile_0 =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; if any is missing, this throws NullPointerException.
      return AllowModifyRouteQuery.Organization(
        allowModifyCallRouteMobile = allowModifyCallRouteMobile_0!!,
        id = id_0!!,
        __typename = __typename_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllowModifyRouteQuery.Organization,
    ) {
      // Fields are written in list order, though fromJson accepts them in any order.
      writer.name("allowModifyCallRouteMobile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowModifyCallRouteMobile)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
