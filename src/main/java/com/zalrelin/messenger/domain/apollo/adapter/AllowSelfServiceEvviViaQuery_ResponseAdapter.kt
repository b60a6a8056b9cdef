/*
 * Converts the JSON response of the AllowSelfServiceEvviViaQuery operation to and from its Kotlin
 * data classes. Parsing runs from the top down: Data reads one AllowSelfServiceEvviVia, which
 * reads an Account, which may read OnProviderAccount, whose organizations list holds Organization
 * values, each of which reads OnProviderOrganization. The On* adapters read fields that belong to
 * the same JSON object as their parent. To do that, the parent rewinds the reader and passes the
 * object through a second time, which only works on a buffered reader. Writing follows the same
 * nesting, and the On* fields are added to the parent's object rather than nested under a name of
 * their own.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.PermissionStatus_ResponseAdapter

/**
 * An [Adapter] for the [AllowSelfServiceEvviViaQuery] [Operation].
 */
public object AllowSelfServiceEvviViaQuery_ResponseAdapter {
  /**
   * An [Adapter] for the [Data].
   */
  public object Data : Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Data> {
    /**
     * selectName returns the index of the next field name in this list, so the order here must
     * match the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("allowSelfServiceEvviVia")

    /**
     * Reads fields until selectName returns no index from RESPONSE_NAMES, then builds the result.
     * If the field was missing or JSON null, the !! throws a NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Data {
      var _allowSelfServiceEvviVia:
          com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.AllowSelfServiceEvviVia?
          = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that the object's begin and end tokens are consumed around
          // the nested fromJson call.
          0 -> _allowSelfServiceEvviVia = AllowSelfServiceEvviVia.obj().fromJson(reader, customScalarAdapters)
          else -> {
            return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Data(allowSelfServiceEvviVia = _allowSelfServiceEvviVia!!)
          }
        }
      }
    }

    /**
     * Writes only the field name and value; the enclosing begin and end of the object are left to
     * whoever calls this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Data,
    ) {
      writer.name("allowSelfServiceEvviVia")
      AllowSelfServiceEvviVia.obj().toJson(writer, customScalarAdapters, value.allowSelfServiceEvviVia)
    }
  }

  /**
   * An [Adapter] for the [AllowSelfServiceEvviVia].
   */
  public object AllowSelfServiceEvviVia :
      Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.AllowSelfServiceEvviVia> {
    public val RESPONSE_NAMES: List<String> = listOf("account")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.AllowSelfServiceEvviVia {
      var _account:
          com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole account object before Account.fromJson runs, which is what
          // lets Account call reader.rewind().
          0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> {
            return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.AllowSelfServiceEvviVia(account =
                _account!!)
          }
        }
      }
    }

    /**
     * Uses the same buffered wrapper as fromJson, so the Account fields and any OnProviderAccount
     * fields end up in one JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.AllowSelfServiceEvviVia,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * An [Adapter] for the [Account].
   */
  public object Account : Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Account> {
    /**
     * Index 0 is __typename and index 1 is id, and fromJson's branches depend on that order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Account {
      var __typename: String? = null
      var id: String? = null
      var onProviderAccount:
          com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderAccount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a __typename the fragment type check below cannot run, so parsing fails here with
      // an IllegalStateException carrying this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The check is true when __typename is ProviderAccount. For example,
      // {"__typename":"ProviderAccount","id":"a1","organizations":[]} yields onProviderAccount
      // with an empty list, while any other typename leaves onProviderAccount null.
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so the reader goes back to the
        // object's start for OnProviderAccount to read organizations.
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      // __typename is known to be non-null after checkNotNull, but id still throws a
      // NullPointerException if it was absent.
      return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Account(__typename =
          __typename, id = id!!, onProviderAccount = onProviderAccount)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written into the same object, so a null fragment simply adds no
      // keys.
      if(value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  /**
   * An [Adapter] for the [OnProviderAccount].
   */
  public object OnProviderAccount :
      Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderAccount> {
    public val RESPONSE_NAMES: List<String> = listOf("organizations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderAccount {
      var _organizations:
          List<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for organizations gives null, and a JSON array gives a list. Each element
          // is read through a buffered wrapper so that Organization can rewind.
          0 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // Organizations is the only field here without !!, so an absent key also ends up as
            // null.
            return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderAccount(organizations
                = _organizations)
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderAccount,
    ) {
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * An [Adapter] for the [Organization].
   */
  public object Organization :
      Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Organization {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Account, there is no type check here: every organization is re-read as
      // OnProviderOrganization. A missing selfServiceEvviViaPermissionStatus therefore fails the
      // whole parse.
      reader.rewind()
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      // A missing __typename or id throws a NullPointerException from the !! rather than the
      // IllegalStateException Account uses.
      return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Organization(__typename =
          __typename!!, id = id!!, onProviderOrganization = onProviderOrganization)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No name is written first, so selfServiceEvviViaPermissionStatus lands inside the
      // organization's own object.
      OnProviderOrganization.toJson(writer, customScalarAdapters,
          value.onProviderOrganization)
    }
  }

  /**
   * An [Adapter] for the [OnProviderOrganization].
   */
  public object OnProviderOrganization :
      Adapter<com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf("selfServiceEvviViaPermissionStatus")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderOrganization {
      var _selfServiceEvviViaPermissionStatus: PermissionStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PermissionStatus_ResponseAdapter turns the JSON value into the PermissionStatus type.
          0 -> _selfServiceEvviViaPermissionStatus = PermissionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // The status is required, so an absent or null value throws a NullPointerException
            // here.
            return com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderOrganization(selfServiceEvviViaPermissionStatus
                = _selfServiceEvviViaPermissionStatus!!)
          }
        }
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery.OnProviderOrganization,
    ) {
      // The field is written without begin or end object calls because these keys sit inside the
      // Organization object that is already open.
      writer.name("selfServiceEvviViaPermissionStatus")
      PermissionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.selfServiceEvviViaPermissionStatus)
    }
  }
}
