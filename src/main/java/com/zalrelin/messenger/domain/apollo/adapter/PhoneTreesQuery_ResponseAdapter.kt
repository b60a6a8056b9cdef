/*
 * Converts the JSON response of PhoneTreesQuery to and from its Kotlin model, one nested adapter
 * per level: Data holds me, Me holds account, and account may carry an OnProviderAccount part.
 * That part lists organizations, and each organization carries an OnProviderOrganization part with
 * its phone trees. Reading goes down through these adapters, and each one takes its own fields
 * from the JSON object its parent opened. Levels that read the same object twice rewind the
 * reader, so the parent must wrap them with obj(true). Writing follows the same path and puts each
 * inline part's fields into the enclosing object, not into a nested one.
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
import com.zalrelin.messenger.domain.apollo.PhoneTreesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTreeImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneTreesQuery_ResponseAdapter {
  object Data : Adapter<PhoneTreesQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so 0 here means the me field
     * in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.Data {
      var me: PhoneTreesQuery.Me? = null
      // Fields are matched by name, not by position, and the loop ends as soon as selectName
      // returns anything other than a listed index.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Me never rewinds, so the unbuffered obj() wrapper is enough here.
          0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response has no me field, me!! throws a NullPointerException.
      return PhoneTreesQuery.Data(
          me = me!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.Data) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<PhoneTreesQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.Me {
      var account: PhoneTreesQuery.Account? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object, which lets Account.fromJson rewind it and read
          // it a second time for the ProviderAccount fields.
          0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PhoneTreesQuery.Me(
          account = account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.Me) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object Account : Adapter<PhoneTreesQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.Account {
      var __typename: String? = null
      var onProviderAccount: PhoneTreesQuery.OnProviderAccount? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The type condition below depends on __typename, so a missing one throws
      // IllegalStateException before any fragment is read.
      check(__typename != null) { "__typename was not found" }

      // The ProviderAccount fields are read again from the start of the object
      if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
      }

      // onProviderAccount is set only when the type check passed. For example, __typename
      // "ProviderAccount" fills it, and any other type name leaves it null.
      return PhoneTreesQuery.Account(
          __typename = __typename,
          onProviderAccount = onProviderAccount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fields go into the same object as __typename, which matches fromJson reading
      // both from one object.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  object OnProviderAccount : Adapter<PhoneTreesQuery.OnProviderAccount> {
    /**
     * Indices 0, 1 and 2 map to type, id and organizations in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "id", "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.OnProviderAccount {
      var type: AccountType? = null
      var id: String? = null
      var organizations: List<PhoneTreesQuery.Organization>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null list. Each element is read as a buffered
          // object because Organization rewinds.
          2 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // type and id are required and throw NullPointerException when absent, while organizations
      // may stay null.
      return PhoneTreesQuery.OnProviderAccount(
          type = type!!,
          id = id!!,
          organizations = organizations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.OnProviderAccount) {
      writer.name("type")
      AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("organizations")
      // A null organizations list is written as JSON null, and a present list is written element
      // by element through Organization.
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  object Organization : Adapter<PhoneTreesQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: PhoneTreesQuery.OnProviderOrganization? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The reader goes back to the start of the organization object, so OnProviderOrganization
      // can read phoneTrees, which is not one of this adapter's names.
      reader.rewind()
      onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

      return PhoneTreesQuery.Organization(
          __typename = __typename!!,
          id = id!!,
          onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No field name is written first, so phoneTrees ends up beside __typename and id in the same
      // organization object.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  object OnProviderOrganization : Adapter<PhoneTreesQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("phoneTrees")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.OnProviderOrganization {
      var phoneTrees: List<PhoneTreesQuery.PhoneTree>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // phoneTrees must be a non-null list. Each tree object is buffered because PhoneTree
          // rewinds it.
          0 -> phoneTrees = PhoneTree.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing phoneTrees field throws NullPointerException here.
      return PhoneTreesQuery.OnProviderOrganization(
          phoneTrees = phoneTrees!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.OnProviderOrganization) {
      writer.name("phoneTrees")
      PhoneTree.obj(true).list().toJson(writer, customScalarAdapters, value.phoneTrees)
    }
  }

  object PhoneTree : Adapter<PhoneTreesQuery.PhoneTree> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneTreesQuery.PhoneTree {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding passes the whole tree object, __typename included, to
      // PhoneTreeImpl_ResponseAdapter.PhoneTree, which builds phoneTree from it.
      reader.rewind()
      return PhoneTreesQuery.PhoneTree(
          __typename = __typename!!,
          phoneTree = PhoneTreeImpl_ResponseAdapter.PhoneTree.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneTreesQuery.PhoneTree) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same tree object instead of under their
      // own key.
      PhoneTreeImpl_ResponseAdapter.PhoneTree.toJson(writer, customScalarAdapters, value.phoneTree)
    }
  }
}
