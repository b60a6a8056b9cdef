/*
 * Converts the JSON of a contact-groups query response into `ContactGroupsQuery` model objects and
 * back, with one adapter object per nesting level: Data holds me, Me holds account, and account
 * may carry provider-account fields whose organizations list entities, each with an avatar. Each
 * fromJson loops over selectName, keeps recognised fields in local nullable variables, then builds
 * the model, using !! so that a missing required field throws NullPointerException. Account,
 * Organization and AvatarObject read their own fields, rewind the reader and hand the same JSON
 * object to an inner adapter, so their callers wrap them with obj(true) to buffer the object
 * first. Each toJson writes fields in RESPONSE_NAMES order and puts inner-adapter fields into the
 * same JSON object with no key of their own.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CommunicationAction_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one adapter singleton per nesting level; none keeps state between calls apart from its
 * constant RESPONSE_NAMES list.
 */
object ContactGroupsQuery_ResponseAdapter {
  /**
   * @return [ContactGroupsQuery.Data] fields deserialized from the JSON.
   */
  object Data : Adapter<ContactGroupsQuery.Data> {
    /**
     * The position of a name in this list is the value selectName returns, so the when branches
     * below must use the same indices; a new field needs both a name here and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.Data {
                var _me: ContactGroupsQuery.Me? = null
                // Field order in the JSON does not matter, because selectName matches by name; the
                // else branch ends the loop once no further listed field is found in the current
                // object.
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Me.obj() reads the nested object without buffering, which is enough
                        // because Me never rewinds the reader.
                        0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }
                // A response without me leaves _me null, and !! then throws NullPointerException
                // instead of returning a partial Data.
                return ContactGroupsQuery.Data(me = _me!!)
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.Data
    ) {
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * @return [ContactGroupsQuery.Me] fields deserialized from the JSON.
   */
  object Me : Adapter<ContactGroupsQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.Me {
                var _account: ContactGroupsQuery.Account? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers the account object before Account.fromJson runs,
                        // because Account rewinds the reader to read that same object a second
                        // time for the ProviderAccount fields.
                        0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }
                // A me object without account throws NullPointerException here.
                return ContactGroupsQuery.Me(account = _account!!)
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.Me
    ) {
      writer.name("account")
      Account.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * @return [ContactGroupsQuery.Account] fields deserialized from the JSON.
   */
  object Account : Adapter<ContactGroupsQuery.Account> {
    /**
     * Only __typename is selected in the first pass; the other fields of the account object are
     * left for OnProviderAccount after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.Account {
                var __typename: String? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // The type name decides whether the provider fields are read below, so a missing
                // one stops parsing with IllegalStateException carrying this message.
                check(__typename != null) {
                    "__typename was not found"
                }

                var _onProviderAccount: ContactGroupsQuery.OnProviderAccount? = null
                // evaluate is true when __typename is in the set containing ProviderAccount; for
                // example "__typename": "ProviderAccount" leads to reading type, id and
                // organizations, while any other name leaves onProviderAccount null and those
                // fields unread.
                if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(),
                __typename, customScalarAdapters.adapterContext, null)) {
                    // Rewinding returns to the start of the buffered account object so
                    // OnProviderAccount can select its own fields from it; without it the reader
                    // would already be past them.
                    reader.rewind()
                    _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
                }

                return ContactGroupsQuery.Account(
                    __typename = __typename,
                    onProviderAccount = _onProviderAccount
                )
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Provider fields are written into the same object as __typename, mirroring how fromJson
      // reads them from one object; a null onProviderAccount writes only __typename.
      if (value.onProviderAccount != null) {
        OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
      }
    }
  }

  /**
   * @return [ContactGroupsQuery.OnProviderAccount] fields deserialized from the JSON.
   */
  object OnProviderAccount : Adapter<ContactGroupsQuery.OnProviderAccount> {
    /**
     * Indices 0 to 2 match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "id", "organizations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.OnProviderAccount {
                var _type: AccountType? = null
                var _id: String? = null
                var _organizations: List<ContactGroupsQuery.Organization>? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)

                        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                        // organizations may be null or absent; when present, each element goes
                        // through a buffered Organization adapter because Organization rewinds the
                        // reader.
                        2 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }
                // type and id are required, so a ProviderAccount missing either throws
                // NullPointerException, while organizations stays null when absent.
                return ContactGroupsQuery.OnProviderAccount(type = _type!!, id = _id!!, organizations =
                        _organizations)
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.OnProviderAccount
    ) {
      writer.name("type")
      AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("organizations")
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * @return [ContactGroupsQuery.Organization] fields deserialized from the JSON.
   */
  object Organization : Adapter<ContactGroupsQuery.Organization> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.Organization {
                var __typename: String? = null
                var _id: String? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // Unlike Account there is no type check here: every organization is read a second
                // time by OnProviderOrganization, so each one must carry entities or that adapter
                // throws.
                reader.rewind()
                val _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

                // __typename and id are required; a missing one throws NullPointerException.
                return ContactGroupsQuery.Organization(
                    __typename = __typename!!,
                    id = _id!!,
                    onProviderOrganization = _onProviderOrganization
                )
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Writes entities into this same organization object after __typename and id, with no nested
      // key.
      OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
    }
  }

  /**
   * @return [ContactGroupsQuery.OnProviderOrganization] fields deserialized from the JSON.
   */
  object OnProviderOrganization : Adapter<ContactGroupsQuery.OnProviderOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.OnProviderOrganization {
                var _entities: List<ContactGroupsQuery.Entity>? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The entities list is required and not nullable; each Entity is read
                        // unbuffered because Entity never rewinds the reader.
                        0 -> _entities = Entity.obj().list().fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }
                // An organization object without entities throws NullPointerException here.
                return ContactGroupsQuery.OnProviderOrganization(entities = _entities!!)
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.OnProviderOrganization
    ) {
      writer.name("entities")
      Entity.obj().list().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  /**
   * @return [ContactGroupsQuery.Entity] fields deserialized from the JSON.
   */
  object Entity : Adapter<ContactGroupsQuery.Entity> {
    /**
     * Sixteen names, indices 0 to 15, each matched one for one by a when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "gender", "genderDetail",
        "pronouns", "description", "initials", "isPhone", "isGroup", "isInternal", "saved", "category",
        "hasAccount", "supportedCommunicationActions", "avatarObject", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.Entity {
                var _id: String? = null
                var _displayName: String? = null
                var _gender: Gender? = null
                var _genderDetail: String? = null
                var _pronouns: String? = null
                var _description: String? = null
                var _initials: String? = null
                var _isPhone: Boolean? = null
                var _isGroup: Boolean? = null
                var _isInternal: Boolean? = null
                var _saved: Boolean? = null
                var _category: EntityCategory? = null
                var _hasAccount: Boolean? = null
                var _supportedCommunicationActions: List<CommunicationAction>? = null
                var _avatarObject: ContactGroupsQuery.AvatarObject? = null
                var __typename: String? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                        1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)

                        2 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)

                        // genderDetail and pronouns are the only Entity fields read with
                        // NullableStringAdapter, so they may be JSON null or absent; every other
                        // field is required by the !! below.
                        3 -> _genderDetail = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                        4 -> _pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                        5 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)

                        6 -> _initials = StringAdapter.fromJson(reader, customScalarAdapters)

                        7 -> _isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)

                        8 -> _isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)

                        9 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)

                        10 -> _saved = BooleanAdapter.fromJson(reader, customScalarAdapters)

                        11 -> _category = EntityCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)

                        12 -> _hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)

                        // Each enum value in the list is converted through
                        // CommunicationAction_ResponseAdapter; neither the list nor its elements
                        // may be null.
                        13 -> _supportedCommunicationActions = CommunicationAction_ResponseAdapter.list().fromJson(reader, customScalarAdapters)

                        // Buffered because AvatarObject rewinds the reader to pass the same object
                        // on to the avatar fragment adapter.
                        14 -> _avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)

                        15 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                return ContactGroupsQuery.Entity(
                    id = _id!!,
                    displayName = _displayName!!,
                    gender = _gender!!,
                    genderDetail = _genderDetail,
                    pronouns = _pronouns,
                    description = _description!!,
                    initials = _initials!!,
                    isPhone = _isPhone!!,
                    isGroup = _isGroup!!,
                    isInternal = _isInternal!!,
                    saved = _saved!!,
                    category = _category!!,
                    hasAccount = _hasAccount!!,
                    supportedCommunicationActions = _supportedCommunicationActions!!,
                    avatarObject = _avatarObject!!,
                    __typename = __typename!!
                )
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.Entity
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)

      writer.name("genderDetail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.genderDetail)

      writer.name("pronouns")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)

      writer.name("isPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)

      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)

      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

      writer.name("saved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)

      writer.name("category")
      EntityCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

      writer.name("hasAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAccount)

      writer.name("supportedCommunicationActions")
      CommunicationAction_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.supportedCommunicationActions)

      writer.name("avatarObject")
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @return [ContactGroupsQuery.AvatarObject] fields deserialized from the JSON.
   */
  object AvatarObject : Adapter<ContactGroupsQuery.AvatarObject> {
    /**
     * Only __typename is selected here; the remaining avatar fields are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery.AvatarObject {
                var __typename: String? = null
                while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                        else -> break
                    }
                }

                // Rewinds to the start of the buffered avatar object so
                // AvatarImpl_ResponseAdapter.Avatar can read its fragment fields from it,
                // including those the loop above skipped.
                reader.rewind()
                val _avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

                return ContactGroupsQuery.AvatarObject(
                    __typename = __typename!!,
                    avatar = _avatar
                )
            }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ContactGroupsQuery.AvatarObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same avatar object as __typename, without a nested key.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
