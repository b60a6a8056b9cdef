/*
 * Turns the clinic-preferences query's JSON into its Kotlin model and back, with one adapter
 * object per nested level, from the top-level clinicPreferences key down to each organization's
 * transcription level. Account and Organization are read from buffered objects: they first pick
 * out their common fields, then rewind and read the same object again for the type-specific
 * fields. Account reads its provider fields only when the type name passes the possibleTypes
 * check, while Organization always reads its provider fields. On write, each adapter emits its
 * common fields first and then lets the inner adapter append its fields into the same JSON object.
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
import com.zalrelin.messenger.domain.apollo.ClinicPreferencesQuery
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.adapter.AdvancedAITranscriptionLevel_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName")
object ClinicPreferencesQuery_ResponseAdapter {
  object Data : Adapter<ClinicPreferencesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("clinicPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.Data {
      var clinicPreferences: ClinicPreferencesQuery.ClinicPreferences? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clinicPreferences = ClinicPreferences.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws if clinicPreferences was absent from the response.
      return ClinicPreferencesQuery.Data(
        clinicPreferences = clinicPreferences!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.Data
    ) {
      writer.name("clinicPreferences")
      ClinicPreferences.obj().toJson(writer, customScalarAdapters, value.clinicPreferences)
    }
  }

  object ClinicPreferences : Adapter<ClinicPreferencesQuery.ClinicPreferences> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.ClinicPreferences {
      var account: ClinicPreferencesQuery.Account? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object; Account.fromJson depends on this to rewind after
          // reading __typename.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClinicPreferencesQuery.ClinicPreferences(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.ClinicPreferences
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<ClinicPreferencesQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.Account {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other required fields, a missing __typename raises IllegalStateException with a
      // message rather than a NullPointerException, and this must happen before evaluate needs the
      // name.
      val optional__typename = __typename ?: throw IllegalStateException("__typename was not found")
      var onProviderAccount: ClinicPreferencesQuery.OnProviderAccount? = null

      // The condition holds when the name read matches ProviderAccount, evaluated with the
      // operation variables and adapter context; for example, __typename "ProviderAccount" leads
      // into the rewind below, while any other name leaves onProviderAccount null.
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
          optional__typename, customScalarAdapters.adapterContext, null)) {
        // The rewind is needed because the loop above already went through the object's keys;
        // OnProviderAccount then scans again from the start and picks out organizations.
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }

      return ClinicPreferencesQuery.Account(
        __typename = optional__typename,
        onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fields are written only when present, so an account of another type serializes
      // as just its __typename.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<ClinicPreferencesQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.OnProviderAccount {
      var organizations: List<ClinicPreferencesQuery.Organization>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // organizations may be null, but when present every element must be an object, each
          // buffered so Organization can rewind; for example, [] yields an empty list and null
          // yields null.
          0 -> organizations =
              Organization.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ClinicPreferencesQuery.OnProviderAccount(
        organizations = organizations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.OnProviderAccount
    ) {
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<ClinicPreferencesQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.Organization {
      var __typename: String? = null
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no type check here: every organization is read again as OnProviderOrganization,
      // so each one must carry advancedAITranscriptionLevel or parsing fails at its !!.
      reader.rewind()
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

      return ClinicPreferencesQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Appends advancedAITranscriptionLevel to the same object right after id.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  object OnProviderOrganization : Adapter<ClinicPreferencesQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("advancedAITranscriptionLevel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClinicPreferencesQuery.OnProviderOrganization {
      var advancedAITranscriptionLevel: AdvancedAITranscriptionLevel? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is not wrapped in nullable(), so a JSON null is not accepted for this
          // field.
          0 -> advancedAITranscriptionLevel = AdvancedAITranscriptionLevel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws when the organization object had no advancedAITranscriptionLevel key.
      return ClinicPreferencesQuery.OnProviderOrganization(
        advancedAITranscriptionLevel = advancedAITranscriptionLevel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClinicPreferencesQuery.OnProviderOrganization
    ) {
      writer.name("advancedAITranscriptionLevel")
      AdvancedAITranscriptionLevel_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.advancedAITranscriptionLevel)
    }
  }
}
