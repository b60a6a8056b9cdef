package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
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

// @generated from fragment: OrganizationsList
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object OrganizationsListImpl_ResponseAdapter {
    // Account
    object Account: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Account {
            var __typename: String? = null
            var id: String? = null
            var onPatientAccount: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientAccount? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __typename_ = __typename
            if (__typename_ == null) {
                throw IllegalStateException("__typename was not found")
            }
            if (possibleTypes("PatientAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onPatientAccount = OnPatientAccount.fromJson(reader, customScalarAdapters)
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Account(
                __typename = __typename_,
                id = id!!,
                onPatientAccount = onPatientAccount
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            if (value.onPatientAccount != null) {
              OnPatientAccount.toJson(writer, customScalarAdapters, value.onPatientAccount)
            }
        }
    }

    // AvatarObject
    object AvatarObject: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.AvatarObject> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.AvatarObject {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.AvatarObject(
                __typename = __typename!!,
                avatar = avatar
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.AvatarObject) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    // ConnectedOrganization
    object ConnectedOrganization: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.ConnectedOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.ConnectedOrganization {
            var id: String? = null
            var displayName: String? = null
            var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.AvatarObject? = null
            var getCareLinks: List<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.GetCareLink>? = null
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
                    3 -> getCareLinks = GetCareLink.obj().list().fromJson(reader, customScalarAdapters)
                    4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.ConnectedOrganization(
                id = id!!,
                displayName = displayName!!,
                avatarObject = avatarObject!!,
                getCareLinks = getCareLinks!!,
                __typename = __typename!!
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "avatarObject", "getCareLinks", "__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.ConnectedOrganization) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarObject")
            AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
            writer.name("getCareLinks")
            GetCareLink.obj().list().toJson(writer, customScalarAdapters, value.getCareLinks)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    // GetCareLink
    object GetCareLink: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.GetCareLink> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.GetCareLink {
            var iconURL: String? = null
            var title: String? = null
            var url: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> iconURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.GetCareLink(
                iconURL = iconURL!!,
                title = title!!,
                url = url!!
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("iconURL", "title", "url")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.GetCareLink) {
            writer.name("iconURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.iconURL)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    // MyEntity
    object MyEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.MyEntity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.MyEntity {
            var displayName: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var id: String? = null
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.MyEntity(
                displayName = displayName!!,
                firstName = firstName,
                lastName = lastName,
                id = id!!,
                __typename = __typename!!
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("displayName", "firstName", "lastName", "id", "__typename")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.MyEntity) {
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    // OnPatientAccount
    object OnPatientAccount: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientAccount> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientAccount {
            var organizations: List<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Organization>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientAccount(
                organizations = organizations
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("organizations")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientAccount) {
            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    // OnPatientOrganization
    object OnPatientOrganization: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientOrganization {
            var id: String? = null
            var name: String? = null
            var myEntity: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.MyEntity? = null
            var connectedOrganizations: List<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.ConnectedOrganization>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> myEntity = MyEntity.obj().fromJson(reader, customScalarAdapters)
                    3 -> connectedOrganizations = ConnectedOrganization.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientOrganization(
                id = id!!,
                name = name!!,
                myEntity = myEntity!!,
                connectedOrganizations = connectedOrganizations!!
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "name", "myEntity", "connectedOrganizations")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.OnPatientOrganization) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("myEntity")
            MyEntity.obj().toJson(writer, customScalarAdapters, value.myEntity)
            writer.name("connectedOrganizations")
            ConnectedOrganization.obj().list().toJson(writer, customScalarAdapters, value.connectedOrganizations)
        }
    }

    // Organization
    object Organization: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Organization {
            var __typename: String? = null
            var id: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val onPatientOrganization = OnPatientOrganization.fromJson(reader, customScalarAdapters)
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Organization(
                __typename = __typename!!,
                id = id!!,
                onPatientOrganization = onPatientOrganization
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            OnPatientOrganization.toJson(writer, customScalarAdapters, value.onPatientOrganization)
        }
    }

    // OrganizationsList
    object OrganizationsList: Adapter<com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList {
            var account: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList.Account? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList(
                account = account!!
            )
        }

        val RESPONSE_NAMES: List<String> = listOf("account")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }
}
