/*
 * Converts the JSON response of AiTranscriptionSettingsQuery into its model objects and back, with
 * one nested adapter per selection level. Parsing runs top-down: Data reads
 * aiTranscriptionSettings, which reads account, and the account's __typename decides whether the
 * ProviderAccount fields are read. Each organization then always reads its ProviderOrganization
 * fields and the OrgAiTranscriptionConfiguration fragment. Adapters that rewind the reader are
 * reached through obj(true), which buffers the object so it can be read twice: once for __typename
 * and plain fields, and again for fragment fields. Writing mirrors reading and puts fragment
 * fields into the same JSON object as their parent's fields.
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
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfigurationImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.adapter.AdvancedAITranscriptionLevel_ResponseAdapter

object AiTranscriptionSettingsQuery_ResponseAdapter {
  object Data : Adapter<AiTranscriptionSettingsQuery.Data> {
    /**
     * The index of each name here is the number selectName returns for it, so the when branches
     * below must keep the same order as this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("aiTranscriptionSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.Data {
      var aiTranscriptionSettings_0: AiTranscriptionSettingsQuery.AiTranscriptionSettings? = null

      // selectName skips names not in RESPONSE_NAMES and returns -1 once the object has no fields
      // left, which ends the loop through the else branch, so fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aiTranscriptionSettings_0 =
              AiTranscriptionSettings.obj()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response lacked the aiTranscriptionSettings
      // field.
      return AiTranscriptionSettingsQuery.Data(
        aiTranscriptionSettings = aiTranscriptionSettings_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.Data,
    ) {
      writer.name("aiTranscriptionSettings")
      // obj() opens and closes the nested JSON object, so AiTranscriptionSettings.toJson only
      // writes names and values.
      AiTranscriptionSettings.obj().toJson(writer, customScalarAdapters,
          value.aiTranscriptionSettings)
    }
  }

  object AiTranscriptionSettings : Adapter<AiTranscriptionSettingsQuery.AiTranscriptionSettings> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.AiTranscriptionSettings {
      var account_0: AiTranscriptionSettingsQuery.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole account object so Account.fromJson can rewind and read it
          // a second time for the inline fragment.
          0 -> account_0 = Account.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AiTranscriptionSettingsQuery.AiTranscriptionSettings(
        account = account_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.AiTranscriptionSettings,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<AiTranscriptionSettingsQuery.Account> {
    /**
     * Only __typename is read in the first pass; the organizations field is skipped here and
     * picked up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.Account {
      var __typename_0: String? = null
      var onProviderAccount_0: AiTranscriptionSettingsQuery.OnProviderAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_1 = __typename_0
      // __typename is needed to choose the fragment, so a missing one fails with
      // IllegalStateException before any fragment reading starts.
      if (__typename_1 == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The ProviderAccount fields are read only when the concrete type matches: __typename
      // "ProviderAccount" gives a non-null onProviderAccount, and any other type leaves it null.
      if (possibleTypes("ProviderAccount").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename_1,
          customScalarAdapters.adapterContext, null)) {
        // Read the same object again for the inline fragment fields
        reader.rewind()
        // OnProviderAccount reads from the start of the same object, so it skips __typename and
        // picks out organizations.
        onProviderAccount_0 = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return AiTranscriptionSettingsQuery.Account(
        __typename = __typename_1,
        onProviderAccount = onProviderAccount_0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the account's own JSON object rather than a nested one,
      // matching what fromJson reads back; a null fragment writes only __typename.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters,
            value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<AiTranscriptionSettingsQuery.OnProviderAccount> {
    val RESPONSE_NAMES: List<String> = listOf("organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.OnProviderAccount {
      var organizations_0: List<AiTranscriptionSettingsQuery.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered because Organization.fromJson rewinds; an absent or null
          // organizations field gives a null list.
          0 -> organizations_0 =
              Organization.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! applies here, so the list may stay null.
      return AiTranscriptionSettingsQuery.OnProviderAccount(
        organizations = organizations_0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.OnProviderAccount,
    ) {
      writer.name("organizations")
      Organization.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Organization has no type check before its fragment, so the fragment fields are read for every
   * element.
   */
  object Organization : Adapter<AiTranscriptionSettingsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.Organization {
      var __typename_0: String? = null
      var id_0: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the inline fragment fields
      reader.rewind()
      // The rewind is unconditional, so every organization must carry both ProviderOrganization
      // fields or OnProviderOrganization fails on its !!.
      val onProviderOrganization = OnProviderOrganization.fromJson(reader,
          customScalarAdapters)
      // __typename and id are required; if either is missing, this throws NullPointerException.
      return AiTranscriptionSettingsQuery.Organization(
        __typename = __typename_0!!,
        id = id_0!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Written into the organization's object after id, flattening the fragment the same way
      // fromJson reads it.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  /**
   * Runs on a reader already rewound by Organization.fromJson, so it starts at the organization's
   * first field and skips __typename and id.
   */
  object OnProviderOrganization : Adapter<AiTranscriptionSettingsQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("advancedAITranscriptionLevel",
        "aiTranscriptionConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.OnProviderOrganization {
      var advancedAITranscriptionLevel_0: AdvancedAITranscriptionLevel? = null
      var aiTranscriptionConfiguration_0:
          AiTranscriptionSettingsQuery.AiTranscriptionConfiguration? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advancedAITranscriptionLevel_0 =
              AdvancedAITranscriptionLevel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because AiTranscriptionConfiguration.fromJson rewinds to read the named
          // fragment.
          1 -> aiTranscriptionConfiguration_0 =
              AiTranscriptionConfiguration.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; if either is missing, this raises NullPointerException.
      return AiTranscriptionSettingsQuery.OnProviderOrganization(
        advancedAITranscriptionLevel = advancedAITranscriptionLevel_0!!,
        aiTranscriptionConfiguration = aiTranscriptionConfiguration_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.OnProviderOrganization,
    ) {
      writer.name("advancedAITranscriptionLevel")
      AdvancedAITranscriptionLevel_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.advancedAITranscriptionLevel)
      writer.name("aiTranscriptionConfiguration")
      AiTranscriptionConfiguration.obj(
          true).toJson(writer, customScalarAdapters, value.aiTranscriptionConfiguration)
    }
  }

  /**
   * Reads the configuration object in two passes: __typename first, then the whole object again
   * through OrgAiTranscriptionConfigurationImpl_ResponseAdapter for the fragment's fields.
   */
  object AiTranscriptionConfiguration : Adapter<AiTranscriptionSettingsQuery.AiTranscriptionConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AiTranscriptionSettingsQuery.AiTranscriptionConfiguration {
      var __typename_0: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads from the start of the object and builds its model whatever the
      // __typename is.
      val orgAiTranscriptionConfiguration = OrgAiTranscriptionConfigurationImpl_ResponseAdapter.OrgAiTranscriptionConfiguration.fromJson(reader, customScalarAdapters)
      return AiTranscriptionSettingsQuery.AiTranscriptionConfiguration(
        __typename = __typename_0!!,
        orgAiTranscriptionConfiguration = orgAiTranscriptionConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AiTranscriptionSettingsQuery.AiTranscriptionConfiguration,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object after __typename, mirroring the
      // two-pass read.
      OrgAiTranscriptionConfigurationImpl_ResponseAdapter.OrgAiTranscriptionConfiguration.toJson(writer, customScalarAdapters, value.orgAiTranscriptionConfiguration)
    }
  }
}
