/*
 * Turns the JSON response of BrandRegistrationQuery into its Kotlin data classes and back, with
 * one adapter object for each nested selection. Reading starts at Data and goes down through
 * BrandRegistration, Account, OnProviderAccount, Organization and BrandRegistration1, and each
 * adapter passes the reader to the next one for its nested field. Each fromJson collects fields
 * into local nullable variables in whatever order they arrive, then builds the object, so a
 * required field that never appeared fails only at that point. Account reads the same JSON object
 * twice, so the reader it gets has to support rewind.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BrandRegistrationQuery_ResponseAdapter {
  object Data : Adapter<BrandRegistrationQuery.Data> {
    /**
     * selectName reports a field by its position in this list, so index 0 here is
     * brandRegistration; reordering the list changes which when branch handles which name.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "brandRegistration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.Data {
      var _brandRegistration: BrandRegistrationQuery.BrandRegistration? = null
      // Keeps reading until selectName returns a value that has no branch below; that value ends
      // the fields of this object.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so it also consumes the braces that enclose the
          // brandRegistration value.
          0 -> _brandRegistration = BrandRegistration.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response had no brandRegistration field,
      // because the data class requires one.
      return BrandRegistrationQuery.Data(
        brandRegistration = _brandRegistration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.Data,
    ) {
      writer.name("brandRegistration")
      // toJson writes only names and values and never opens or closes an object itself, so the
      // enclosing object must already be open, as the obj() wrapper does for nested values.
      BrandRegistration.obj().toJson(writer, customScalarAdapters, value.brandRegistration)
    }
  }

  object BrandRegistration : Adapter<BrandRegistrationQuery.BrandRegistration> {
    val RESPONSE_NAMES: List<String> = listOf(
        "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.BrandRegistration {
      var _account: BrandRegistrationQuery.Account? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is the buffered form: it takes in the whole account object first, which is
          // what lets Account.fromJson rewind over it.
          0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BrandRegistrationQuery.BrandRegistration(
        account = _account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.BrandRegistration,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<BrandRegistrationQuery.Account> {
    /**
     * Only __typename is listed, so on the first pass selectName passes over any other field, such
     * as organizations, and leaves it for the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.Account {
      var _onProviderAccount: BrandRegistrationQuery.OnProviderAccount? = null
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when the object had no __typename,
      // because the type test below needs it.
      check(__typename !== null) {
        "__typename was not found"
      }
      // The object is read again from the start when it is a ProviderAccount
      if (possibleTypes("ProviderAccount").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding goes back to the first field of the buffered object; without it
        // OnProviderAccount would start past the last field and find no organizations. For
        // example, {"__typename":"ProviderAccount","organizations":[]} yields an onProviderAccount
        // with an empty list, while any other __typename leaves onProviderAccount null.
        reader.rewind()
        _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return BrandRegistrationQuery.Account(
        __typename = __typename!!,
        onProviderAccount = _onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, so the output
      // stays flat, which is the shape fromJson reads back.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<BrandRegistrationQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "organizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.OnProviderAccount {
      var _organizations: List<BrandRegistrationQuery.Organization>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // With list().nullable(), the whole organizations value may be JSON null and give a null
          // list, but every element inside a present list must be an organization object.
          0 -> _organizations =
              Organization.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // organizations has no !!, so it stays null both when the field is JSON null and when it is
      // missing.
      return BrandRegistrationQuery.OnProviderAccount(
        organizations = _organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.OnProviderAccount,
    ) {
      writer.name("organizations")
      Organization.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<BrandRegistrationQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf(
        "brandRegistration",
        "id",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.Organization {
      var _brandRegistration: BrandRegistrationQuery.BrandRegistration1? = null
      var _id: String? = null
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // This brandRegistration uses BrandRegistration1, which has a different shape from the
          // top-level BrandRegistration, and it may be null; id and __typename are required and
          // are checked by the !! below.
          0 -> _brandRegistration = BrandRegistration1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BrandRegistrationQuery.Organization(
        brandRegistration = _brandRegistration,
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.Organization,
    ) {
      writer.name("brandRegistration")
      BrandRegistration1.obj().nullable().toJson(writer,
          customScalarAdapters, value.brandRegistration)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object BrandRegistration1 : Adapter<BrandRegistrationQuery.BrandRegistration1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "registered",
        "submitted",
        "smsOptOut"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BrandRegistrationQuery.BrandRegistration1 {
      var _registered: Boolean? = null
      var _submitted: Boolean? = null
      var _smsOptOut: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _registered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _smsOptOut = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three flags are required, and a missing one throws NullPointerException here.
      return BrandRegistrationQuery.BrandRegistration1(
        registered = _registered!!,
        submitted = _submitted!!,
        smsOptOut = _smsOptOut!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BrandRegistrationQuery.BrandRegistration1,
    ) {
      writer.name("registered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registered)
      writer.name("submitted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.submitted)
      writer.name("smsOptOut")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.smsOptOut)
    }
  }
}
