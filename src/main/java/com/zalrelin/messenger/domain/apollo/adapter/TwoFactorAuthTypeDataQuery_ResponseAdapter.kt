/*
 * Converts the JSON response of TwoFactorAuthTypeDataQuery into its generated model classes and
 * back, using one Apollo Adapter object per nested selection. Parsing starts at Data and descends
 * through Me, Account and the account-specific fragments to the Organization adapters, and through
 * TwoFactorAuthAvailableOptions to Option and OptionDisabledMessageDetails. Each fromJson collects
 * fields into nullable locals, then builds the model, so fields may arrive in any order. Account
 * and the two Organization adapters read a field, rewind the reader and parse the same JSON object
 * again for their fragments. Their callers wrap them with obj(true), and rewinding relies on that.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthTypeDataQuery
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.adapter.TwoFactorAuthType_ResponseAdapter

@Suppress("LocalVariableName", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
object TwoFactorAuthTypeDataQuery_ResponseAdapter {
  /**
   * Top-level adapter: both "me" and "twoFactorAuthAvailableOptions" are required, so a response
   * missing either fails when the model is built.
   */
  object Data : Adapter<TwoFactorAuthTypeDataQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches of the when below; the same holds for every RESPONSE_NAMES list here.
     */
    val RESPONSE_NAMES: List<String> = listOf("me", "twoFactorAuthAvailableOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Data {
      var me: TwoFactorAuthTypeDataQuery.Me? = null
      var twoFactorAuthAvailableOptions: TwoFactorAuthTypeDataQuery.TwoFactorAuthAvailableOptions? =
          null
      // Reads keys until selectName returns an index with no branch; a key that appears twice is
      // simply overwritten by its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          1 -> twoFactorAuthAvailableOptions =
              TwoFactorAuthAvailableOptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null required field throws NullPointerException here, after the whole object
      // has been read, rather than while reading it.
      return TwoFactorAuthTypeDataQuery.Data(
        me = me!!,
        twoFactorAuthAvailableOptions = twoFactorAuthAvailableOptions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Data,
    ) {
      // Only name/value pairs are written; fields are emitted in this fixed order regardless of
      // the order they were read in.
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
      writer.name("twoFactorAuthAvailableOptions")
      TwoFactorAuthAvailableOptions.obj().toJson(writer, customScalarAdapters,
          value.twoFactorAuthAvailableOptions)
    }
  }

  /**
   * Holds the enabled flag, which is required, and an optional list of selectable options.
   */
  object TwoFactorAuthAvailableOptions :
      Adapter<TwoFactorAuthTypeDataQuery.TwoFactorAuthAvailableOptions> {
    val RESPONSE_NAMES: List<String> = listOf("isTwoFactorAuthEnabled", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.TwoFactorAuthAvailableOptions {
      var isTwoFactorAuthEnabled: Boolean? = null
      var options: List<TwoFactorAuthTypeDataQuery.Option>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isTwoFactorAuthEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element goes through Option.obj(), so a null
          // element inside the list is not accepted by this adapter chain.
          1 -> options = Option.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"isTwoFactorAuthEnabled": true} with no "options" key yields options = null,
      // while a missing flag throws.
      return TwoFactorAuthTypeDataQuery.TwoFactorAuthAvailableOptions(
        isTwoFactorAuthEnabled = isTwoFactorAuthEnabled!!,
        options = options
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.TwoFactorAuthAvailableOptions,
    ) {
      writer.name("isTwoFactorAuthEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTwoFactorAuthEnabled)
      writer.name("options")
      Option.obj().list().nullable().toJson(writer, customScalarAdapters, value.options)
    }
  }

  /**
   * One selectable option: heading, description and disabled are required; twoFactorAuthType and
   * optionDisabledMessageDetails may be absent or null.
   */
  object Option : Adapter<TwoFactorAuthTypeDataQuery.Option> {
    val RESPONSE_NAMES: List<String> = listOf("heading", "description", "twoFactorAuthType",
        "disabled", "optionDisabledMessageDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Option {
      var heading: String? = null
      var description: String? = null
      var twoFactorAuthType: TwoFactorAuthType? = null
      var disabled: Boolean? = null
      var optionDisabledMessageDetails:
          TwoFactorAuthTypeDataQuery.OptionDisabledMessageDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the account fragments below, the enum is wrapped in nullable() here, so a JSON
          // null is accepted for this field.
          2 -> twoFactorAuthType =
              TwoFactorAuthType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> disabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> optionDisabledMessageDetails =
              OptionDisabledMessageDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an option with heading, description and disabled=false but no twoFactorAuthType
      // or details builds with those two left null; dropping "disabled" instead throws on
      // disabled!!.
      return TwoFactorAuthTypeDataQuery.Option(
        heading = heading!!,
        description = description!!,
        twoFactorAuthType = twoFactorAuthType,
        disabled = disabled!!,
        optionDisabledMessageDetails = optionDisabledMessageDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Option,
    ) {
      writer.name("heading")
      StringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("twoFactorAuthType")
      TwoFactorAuthType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.twoFactorAuthType)
      writer.name("disabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name("optionDisabledMessageDetails")
      OptionDisabledMessageDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.optionDisabledMessageDetails)
    }
  }

  /**
   * Text shown for a disabled option; both fields are nullable, so this adapter never fails on a
   * missing key.
   */
  object OptionDisabledMessageDetails :
      Adapter<TwoFactorAuthTypeDataQuery.OptionDisabledMessageDetails> {
    val RESPONSE_NAMES: List<String> = listOf("title", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.OptionDisabledMessageDetails {
      var title: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, where StringAdapter elsewhere in this file
          // requires a string.
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With an empty JSON object both title and message stay null and the model is still built.
      return TwoFactorAuthTypeDataQuery.OptionDisabledMessageDetails(
        title = title,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.OptionDisabledMessageDetails,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Wraps the single required "account" field.
   */
  object Me : Adapter<TwoFactorAuthTypeDataQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Me {
      var account: TwoFactorAuthTypeDataQuery.Account? = null
      // Single-field variant of the read loop: it stops at the first result that is not index 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers the account object, which is needed because Account.fromJson rewinds
        // the reader to parse fragments from the same object.
        account = Account.obj(true).fromJson(reader, customScalarAdapters)
      }
      return TwoFactorAuthTypeDataQuery.Me(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Me,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Polymorphic account: reads __typename first, then fills at most the fragment whose type
   * condition matches it.
   */
  object Account : Adapter<TwoFactorAuthTypeDataQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Account {
      var __typename: String? = null
      // Only __typename is read in this pass; the other fields of the object are left for the
      // fragment adapters after the rewind.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without a typename no fragment can be chosen, so an object lacking it throws
      // IllegalStateException with this message.
      check(__typename != null) { "__typename was not found" }

      var onPatientAccount: TwoFactorAuthTypeDataQuery.OnPatientAccount? = null
      var onProviderAccount: TwoFactorAuthTypeDataQuery.OnProviderAccount? = null

      // Each check is independent; a __typename matching neither condition leaves both fragments
      // null, and the Account is still returned.
      if (possibleTypes("PatientAccount").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Restarts reading at the beginning of the buffered object so the fragment adapter sees
        // all of its fields, including those skipped earlier.
        reader.rewind()
        onPatientAccount = OnPatientAccount.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      // Example: __typename "ProviderAccount" fails the first check and passes the second, giving
      // Account("ProviderAccount", null, OnProviderAccount(...)).
      return TwoFactorAuthTypeDataQuery.Account(
        __typename,
        onPatientAccount,
        onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same object right after __typename, with no nested
      // object, matching how fromJson read them.
      if (value.onPatientAccount != null) {
        OnPatientAccount.toJson(writer, customScalarAdapters, value.onPatientAccount)
      }
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  /**
   * Fields read when the account is a PatientAccount; type and enabled flag are required,
   * organizations may be null.
   */
  object OnPatientAccount : Adapter<TwoFactorAuthTypeDataQuery.OnPatientAccount> {
    val RESPONSE_NAMES: List<String> = listOf("twoFactorAuthType", "twoFactorAuthEnabled",
        "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.OnPatientAccount {
      var twoFactorAuthType: TwoFactorAuthType? = null
      var twoFactorAuthEnabled: Boolean? = null
      var organizations: List<TwoFactorAuthTypeDataQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper here, so the enum value must be present and non-null, unlike in
          // Option.
          0 -> twoFactorAuthType =
              TwoFactorAuthType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> twoFactorAuthEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each organization is buffered with obj(true) because Organization.fromJson rewinds to
          // parse its fragment.
          2 -> organizations = Organization.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthTypeDataQuery.OnPatientAccount(
        twoFactorAuthType = twoFactorAuthType!!,
        twoFactorAuthEnabled = twoFactorAuthEnabled!!,
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.OnPatientAccount,
    ) {
      writer.name("twoFactorAuthType")
      TwoFactorAuthType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.twoFactorAuthType)
      writer.name("twoFactorAuthEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.twoFactorAuthEnabled)
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.organizations)
    }
  }

  /**
   * Same shape as OnPatientAccount but for ProviderAccount, with organizations parsed by
   * Organization1 into OnProviderOrganization.
   */
  object OnProviderAccount : Adapter<TwoFactorAuthTypeDataQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("twoFactorAuthType", "twoFactorAuthEnabled",
        "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.OnProviderAccount {
      var twoFactorAuthType: TwoFactorAuthType? = null
      var twoFactorAuthEnabled: Boolean? = null
      var organizations: List<TwoFactorAuthTypeDataQuery.Organization1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> twoFactorAuthType =
              TwoFactorAuthType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> twoFactorAuthEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffering with obj(true) is again required by the rewind in Organization1.fromJson.
          2 -> organizations = Organization1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthTypeDataQuery.OnProviderAccount(
        twoFactorAuthType = twoFactorAuthType!!,
        twoFactorAuthEnabled = twoFactorAuthEnabled!!,
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.OnProviderAccount,
    ) {
      writer.name("twoFactorAuthType")
      TwoFactorAuthType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.twoFactorAuthType)
      writer.name("twoFactorAuthEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.twoFactorAuthEnabled)
      writer.name("organizations")
      Organization1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.organizations)
    }
  }

  /**
   * Organization of a patient account: reads __typename and id, then always parses the
   * patient-organization fragment from the same object.
   */
  object Organization : Adapter<TwoFactorAuthTypeDataQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No typename check is made before the rewind, so the fragment is parsed for every
      // organization, and its required fields must be present.
      reader.rewind()
      val onPatientOrganization = OnPatientOrganization.fromJson(reader, customScalarAdapters)

      return TwoFactorAuthTypeDataQuery.Organization(
        __typename!!,
        id!!,
        onPatientOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes "id" a second time into the same object, after the one written just
      // above.
      OnPatientOrganization.toJson(writer, customScalarAdapters, value.onPatientOrganization)
    }
  }

  /**
   * Fragment fields of a patient organization; id and allowEmailTwoFactorAuthentication are both
   * required.
   */
  object OnPatientOrganization : Adapter<TwoFactorAuthTypeDataQuery.OnPatientOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("id", "allowEmailTwoFactorAuthentication")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.OnPatientOrganization {
      var id: String? = null
      var allowEmailTwoFactorAuthentication: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowEmailTwoFactorAuthentication = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"__typename": "X", "id": "7"} passes Organization's own reads but throws here
      // because allowEmailTwoFactorAuthentication is missing.
      return TwoFactorAuthTypeDataQuery.OnPatientOrganization(
        id = id!!,
        allowEmailTwoFactorAuthentication = allowEmailTwoFactorAuthentication!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.OnPatientOrganization,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("allowEmailTwoFactorAuthentication")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEmailTwoFactorAuthentication)
    }
  }

  /**
   * Provider-side counterpart of Organization, producing Organization1 with an
   * OnProviderOrganization fragment.
   */
  object Organization1 : Adapter<TwoFactorAuthTypeDataQuery.Organization1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.Organization1 {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Organization, the fragment is parsed unconditionally after the rewind, whatever the
      // __typename is.
      reader.rewind()
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

      return TwoFactorAuthTypeDataQuery.Organization1(
        __typename!!,
        id!!,
        onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.Organization1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  /**
   * Fragment fields of a provider organization; same two required fields as OnPatientOrganization.
   */
  object OnProviderOrganization : Adapter<TwoFactorAuthTypeDataQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("id", "allowEmailTwoFactorAuthentication")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthTypeDataQuery.OnProviderOrganization {
      var id: String? = null
      var allowEmailTwoFactorAuthentication: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowEmailTwoFactorAuthentication = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthTypeDataQuery.OnProviderOrganization(
        id = id!!,
        allowEmailTwoFactorAuthentication = allowEmailTwoFactorAuthentication!!
      )
    }

    /**
     * Writes id and the email flag; when called from Organization1.toJson these land in the
     * enclosing organization object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TwoFactorAuthTypeDataQuery.OnProviderOrganization,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("allowEmailTwoFactorAuthentication")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEmailTwoFactorAuthentication)
    }
  }
}
