/*
 * Converts the auto-responders query's JSON response to and from its Kotlin model, with one
 * adapter object for each nested selection. Parsing goes from Data to Me to Account, and into
 * OnProviderAccount only when __typename matches ProviderAccount. From there it goes through each
 * Organization into OnProviderOrganization and its lists of NormeMexGroup and Entity items.
 * Several adapters read a few fields, rewind the reader and pass the same object to a fragment or
 * inline-fragment adapter, so those objects are read through obj(true). Serialization mirrors this
 * by writing the nested adapter's fields into the same JSON object rather than under a new name.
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
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroupImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter

public object AutoRespondersQuery_ResponseAdapter {
  /**
   * Reads the account's __typename and adds the inline-fragment fields only for a ProviderAccount;
   * for any other type onProviderAccount stays null.
   */
  public object Account : Adapter<AutoRespondersQuery.Account> {
    /**
     * selectName returns a position in this list, so the when branches below must follow the same
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.Account {
      var __typename: String? = null
      var onProviderAccount: AutoRespondersQuery.OnProviderAccount? = null
      // The loop ends at the first selectName result that is not a listed index, so this pass
      // consumes only __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here with a message rather than at a !! check, because the
      // type test below takes it as an argument.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: a __typename of "ProviderAccount" passes, and the object is read a second time
      // for type, id and organizations; any other value leaves onProviderAccount null.
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding goes back to the start of the object so the inline-fragment adapter sees
        // fields the loop already passed; Me reads Account through obj(true) so this replay can
        // happen.
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }
      return AutoRespondersQuery.Account(
        __typename = __typename,
        onProviderAccount = onProviderAccount
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onProviderAccount writes nothing more, so a non-provider account serializes as just
      // its __typename; otherwise its fields join this same JSON object.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  public object NormeMexGroup : Adapter<AutoRespondersQuery.NormeMexGroup> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.NormeMexGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reparses the whole object from its start, and __typename is checked
      // with !! only after that parse.
      reader.rewind()
      val normeMexGroup = NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.fromJson(reader,
          customScalarAdapters)
      return AutoRespondersQuery.NormeMexGroup(
        __typename = __typename!!,
        normeMexGroup = normeMexGroup
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.NormeMexGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into this same object after __typename, with no field name of
      // their own.
      NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.toJson(writer,
          customScalarAdapters, value.normeMexGroup)
    }
  }

  public object Data : Adapter<AutoRespondersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.Data {
      var me: AutoRespondersQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Me is read without buffering; its adapter never rewinds.
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me is required, so a response without it throws NullPointerException at the !!.
      return AutoRespondersQuery.Data(
        me = me!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.Data,
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Entity : Adapter<AutoRespondersQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename and id are read, the reader goes back so PlainEntityImpl_ResponseAdapter
      // can parse the same object into the plainEntity fragment.
      reader.rewind()
      val plainEntity = PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader,
          customScalarAdapters)
      return AutoRespondersQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        plainEntity = plainEntity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }

  public object Me : Adapter<AutoRespondersQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("account")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.Me {
      var account: AutoRespondersQuery.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object so Account.fromJson can rewind and read it again
          // for the ProviderAccount fields.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoRespondersQuery.Me(
        account = account!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.Me,
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  public object OnProviderAccount : Adapter<AutoRespondersQuery.OnProviderAccount> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "id", "organizations")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.OnProviderAccount {
      var type: AccountType? = null
      var id: String? = null
      // A JSON null or a missing field leaves this null, and each element is buffered because
      // Organization.fromJson rewinds.
      var organizations: List<AutoRespondersQuery.Organization>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type and id are required by the !! checks below; organizations may stay null.
          0 -> type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> organizations =
              Organization.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AutoRespondersQuery.OnProviderAccount(
        type = type!!,
        id = id!!,
        organizations = organizations
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.OnProviderAccount,
    ) {
      writer.name("type")
      AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // organizations is always written, as JSON null when the list is null.
      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.organizations)
    }
  }

  public object OnProviderOrganization : Adapter<AutoRespondersQuery.OnProviderOrganization> {
    public val RESPONSE_NAMES: List<String> = listOf("normeMexGroups", "entities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.OnProviderOrganization {
      var normeMexGroups: List<AutoRespondersQuery.NormeMexGroup>? = null
      var entities: List<AutoRespondersQuery.Entity>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // normeMexGroups may be null, but entities is a non-null list, so a missing
          // entities field throws below.
          0 -> normeMexGroups =
              NormeMexGroup.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> entities = Entity.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoRespondersQuery.OnProviderOrganization(
        normeMexGroups = normeMexGroups,
        entities = entities!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.OnProviderOrganization,
    ) {
      // Both lists are always written; normeMexGroups becomes JSON null when it is null.
      writer.name("normeMexGroups")
      NormeMexGroup.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.normeMexGroups)
      writer.name("entities")
      Entity.obj(true).list().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }

  /**
   * Parses every organization as a provider organization: unlike Account, there is no __typename
   * test, so onProviderOrganization is built for any type.
   */
  public object Organization : Adapter<AutoRespondersQuery.Organization> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoRespondersQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets OnProviderOrganization read normeMexGroups and entities from the same
      // object, which depends on the obj(true) buffering in OnProviderAccount.
      reader.rewind()
      val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      return AutoRespondersQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AutoRespondersQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The nested fields are added to this object after __typename and id, with no wrapping name.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }
}
