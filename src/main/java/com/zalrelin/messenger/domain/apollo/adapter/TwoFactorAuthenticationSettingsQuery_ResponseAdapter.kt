/*
 * Converts the JSON response of TwoFactorAuthenticationSettingsQuery to and from its Kotlin model,
 * with one adapter object per nested selection. Parsing flows downward: Data reads "me", Me reads
 * "account", and Account reads "__typename". Only for a ProviderAccount does Account go on to read
 * the organizations list, and each Organization carries an OnProviderOrganization whose nullable
 * settings hold the allowed types. Account and Organization are used only through obj(true), the
 * buffered form, because their fromJson rewinds the reader to scan the same object a second time
 * for fragment fields. Writing mirrors reading, with each fragment's fields placed inside its
 * parent's JSON object.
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
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthenticationSettingsQuery
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationTypeSetting
import com.zalrelin.messenger.domain.apollo.type.adapter.TwoFactorAuthenticationTypeSetting_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType")
object TwoFactorAuthenticationSettingsQuery_ResponseAdapter {
  object Data : Adapter<TwoFactorAuthenticationSettingsQuery.Data> {
    /**
     * Field names matched by selectName; a name's position in this list is the index that the
     * when-branch in fromJson switches on.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.Data {
      var _me: TwoFactorAuthenticationSettingsQuery.Me? = null
      while (true) {
        // Reads fields until selectName returns anything other than a listed index; if "me"
        // appeared twice, the later value would overwrite the earlier.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me is required: if the response lacked it, _me is still null and !! throws a
      // NullPointerException instead of building a partial Data.
      return TwoFactorAuthenticationSettingsQuery.Data(
        me = _me!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.Data) {
      writer.name("me")
      // obj() supplies the braces around Me's fields, since Me.toJson itself writes only
      // name/value pairs.
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<TwoFactorAuthenticationSettingsQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.Me {
      var _account: TwoFactorAuthenticationSettingsQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object so that Account.fromJson can call reader.rewind()
          // and read it again for the ProviderAccount fragment.
          0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthenticationSettingsQuery.Me(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.Me) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<TwoFactorAuthenticationSettingsQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException carrying this message,
      // because the type check below cannot run without it.
      val __typename_ = checkNotNull(__typename) { "__typename was not found" }
      var onProviderAccount: TwoFactorAuthenticationSettingsQuery.OnProviderAccount? = null
      // The fragment is read only when the typename matches. For example, __typename
      // "ProviderAccount" fills onProviderAccount, while any other typename leaves it null.
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename_, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past the fields, so the reader goes back to the
        // object's start before the fragment adapter scans it for "organizations".
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }

      return TwoFactorAuthenticationSettingsQuery.Account(
        __typename = __typename_,
        onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go straight into the account's JSON object next to __typename, with no key
      // of their own; a null fragment adds nothing.
      if(value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<TwoFactorAuthenticationSettingsQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.OnProviderAccount {
      var _organizations: List<TwoFactorAuthenticationSettingsQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and an absent field leave organizations null, and each element is
          // read as its own buffered object so Organization can rewind it.
          0 -> _organizations = Organization.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthenticationSettingsQuery.OnProviderAccount(
        organizations = _organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.OnProviderAccount) {
      writer.name("organizations")
      Organization.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<TwoFactorAuthenticationSettingsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Organization rewinds without checking __typename, so every element also gets an
      // OnProviderOrganization, which reads id a second time and requires it.
      reader.rewind()
      val  onProviderOrganization = OnProviderOrganization.fromJson(reader,
          customScalarAdapters)
      // __typename and id must both be present or !! throws; the fragment is passed positionally
      // as the third argument.
      return TwoFactorAuthenticationSettingsQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment adds its own id and twoFactorAuthenticationSettings pairs to this same object
      // after __typename and id.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  object OnProviderOrganization : Adapter<TwoFactorAuthenticationSettingsQuery.OnProviderOrganization>
      {
    val RESPONSE_NAMES: List<String> = listOf("id", "twoFactorAuthenticationSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.OnProviderOrganization {
      var id: String? = null
      var twoFactorAuthenticationSettings:
          TwoFactorAuthenticationSettingsQuery.TwoFactorAuthenticationSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives null settings; a non-null object is read through plain obj(), since
          // this adapter never rewinds.
          1 -> twoFactorAuthenticationSettings =
              TwoFactorAuthenticationSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, while the settings stay null when absent.
      return TwoFactorAuthenticationSettingsQuery.OnProviderOrganization(
        id = id!!,
        twoFactorAuthenticationSettings = twoFactorAuthenticationSettings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.OnProviderOrganization) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("twoFactorAuthenticationSettings")
      TwoFactorAuthenticationSettings.obj().nullable()
          .toJson(writer, customScalarAdapters, value.twoFactorAuthenticationSettings)
    }
  }

  object TwoFactorAuthenticationSettings : Adapter<TwoFactorAuthenticationSettingsQuery.TwoFactorAuthenticationSettings> {
    val RESPONSE_NAMES: List<String> = listOf("typesAllowed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TwoFactorAuthenticationSettingsQuery.TwoFactorAuthenticationSettings {
      var typesAllowed: List<TwoFactorAuthenticationTypeSetting>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so the array must be present and non-null; each
          // element is converted by TwoFactorAuthenticationTypeSetting_ResponseAdapter, and an
          // absent field makes typesAllowed!! throw.
          0 -> typesAllowed =
              TwoFactorAuthenticationTypeSetting_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TwoFactorAuthenticationSettingsQuery.TwoFactorAuthenticationSettings(
        typesAllowed = typesAllowed!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TwoFactorAuthenticationSettingsQuery.TwoFactorAuthenticationSettings) {
      writer.name("typesAllowed")
      TwoFactorAuthenticationTypeSetting_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.typesAllowed)
    }
  }
}
