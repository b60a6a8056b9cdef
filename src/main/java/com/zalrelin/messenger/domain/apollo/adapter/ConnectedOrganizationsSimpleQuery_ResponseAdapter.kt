/*
 * Converts the JSON response of ConnectedOrganizationsSimpleQuery to and from its Kotlin model,
 * with one nested adapter object for each model type. Parsing starts at Data and goes down through
 * me and account, then the PatientAccount-only organizations list, then each organization's
 * connected organizations, and finally each avatar, which is handed to
 * AvatarImpl_ResponseAdapter.Avatar. Every fromJson matches fields by their index in
 * RESPONSE_NAMES. Each adapter that calls reader.rewind() to read a fragment or type condition
 * over the same object is wrapped by its parent with obj(true), so that object is buffered and can
 * be read twice. toJson mirrors this and writes fragment fields into the enclosing object, not
 * under a name of their own.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ConnectedOrganizationsSimpleQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConnectedOrganizationsSimpleQuery_ResponseAdapter {

    object ConnectedOrganization : Adapter<ConnectedOrganizationsSimpleQuery.ConnectedOrganization> {
        /**
         * selectName returns the position in this list, so the when branches depend on this exact
         * order: 0 is id, 1 is displayName and so on. Reordering the list without the branches
         * would assign values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("id", "displayName", "avatarObject", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConnectedOrganizationsSimpleQuery.ConnectedOrganization {
            var id: String? = null
            var displayName: String? = null
            var avatarObject: ConnectedOrganizationsSimpleQuery.AvatarObject? = null
            var __typename: String? = null
            // The loop ends once selectName gives an index with no branch, which happens at the
            // end of the object. If a name appears twice, the later value overwrites the earlier
            // one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The avatar object is buffered with obj(true) because AvatarObject.fromJson
                    // rewinds into it to run the avatar fragment adapter.
                    2 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
                    3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required, so any key missing from the response makes its !!
            // throw a NullPointerException here.
            return ConnectedOrganizationsSimpleQuery.ConnectedOrganization(id!!, displayName!!, avatarObject!!, __typename!!)
        }

        /**
         * Only name and value pairs are written; the surrounding beginObject and endObject come
         * from the obj() wrapper used by the caller, here ConnectedOrganization.obj().list() in
         * OnPatientOrganization.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.ConnectedOrganization) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarObject")
            AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object Organization : Adapter<ConnectedOrganizationsSimpleQuery.Organization> {
        val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConnectedOrganizationsSimpleQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding returns the reader to the start of this buffered organization object, so
            // OnPatientOrganization can scan the same fields again for connectedOrganizations.
            // This works only because OnPatientAccount wraps this adapter with obj(true).
            reader.rewind()
            // The inline fragment is parsed for every organization, with no typename check, so an
            // organization lacking connectedOrganizations makes that adapter's !! throw.
            val onPatientOrganization = OnPatientOrganization.fromJson(reader, customScalarAdapters)
            return ConnectedOrganizationsSimpleQuery.Organization(__typename!!, id!!, onPatientOrganization)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // connectedOrganizations is written straight into the same object after id, giving a
            // flat object with the keys __typename, id and connectedOrganizations.
            OnPatientOrganization.toJson(writer, customScalarAdapters, value.onPatientOrganization)
        }
    }

    object AvatarObject : Adapter<ConnectedOrganizationsSimpleQuery.AvatarObject> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectedOrganizationsSimpleQuery.AvatarObject {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The reader goes back to the start of the buffered avatar object, so the fragment
            // adapter can read its own fields, including the __typename already consumed above.
            reader.rewind()
            val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
            return ConnectedOrganizationsSimpleQuery.AvatarObject(__typename!!, avatar)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.AvatarObject) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields into this same object after __typename instead of
            // nesting them under a key.
            AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    object OnPatientOrganization : Adapter<ConnectedOrganizationsSimpleQuery.OnPatientOrganization> {
        val RESPONSE_NAMES = listOf("connectedOrganizations")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConnectedOrganizationsSimpleQuery.OnPatientOrganization {
            var connectedOrganizations: List<ConnectedOrganizationsSimpleQuery.ConnectedOrganization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ConnectedOrganization is not buffered because its fromJson never rewinds.
                    // list() reads a JSON array, and an empty array gives an empty list.
                    0 -> connectedOrganizations = ConnectedOrganization.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ConnectedOrganizationsSimpleQuery.OnPatientOrganization(connectedOrganizations!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.OnPatientOrganization) {
            writer.name("connectedOrganizations")
            ConnectedOrganization.obj().list().toJson(writer, customScalarAdapters, value.connectedOrganizations)
        }
    }

    object OnPatientAccount : Adapter<ConnectedOrganizationsSimpleQuery.OnPatientAccount> {
        val RESPONSE_NAMES = listOf("organizations")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConnectedOrganizationsSimpleQuery.OnPatientAccount {
            var organizations: List<ConnectedOrganizationsSimpleQuery.Organization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null list instead of failing. Each
                    // element is buffered with obj(true) because Organization.fromJson rewinds.
                    0 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // organizations is passed without !!, so an absent key also leaves it null, unlike the
            // required fields in the other adapters.
            return ConnectedOrganizationsSimpleQuery.OnPatientAccount(
                organizations,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.OnPatientAccount) {
            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    object Account : Adapter<ConnectedOrganizationsSimpleQuery.Account> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectedOrganizationsSimpleQuery.Account {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The typename must be known before the type condition below can be checked, so its
            // absence fails here with a message instead of at a later !!.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // The PatientAccount fields are only read when the typename matches
            var onPatientAccount: ConnectedOrganizationsSimpleQuery.OnPatientAccount? = null
            // The check runs against the account's __typename, with the operation variables and
            // adapter context supplied to evaluate. For example, "PatientAccount" passes and the
            // object is re-read, while any other typename leaves onPatientAccount null.
            if (possibleTypes("PatientAccount").evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    __typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                reader.rewind()
                onPatientAccount = OnPatientAccount.fromJson(reader, customScalarAdapters)
            }

            return ConnectedOrganizationsSimpleQuery.Account(__typename, onPatientAccount)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // For a non-patient account only __typename is written, so the written object matches
            // what fromJson would read back.
            if (value.onPatientAccount != null) {
                OnPatientAccount.toJson(writer, customScalarAdapters, value.onPatientAccount)
            }
        }
    }

    object Me : Adapter<ConnectedOrganizationsSimpleQuery.Me> {
        val RESPONSE_NAMES = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectedOrganizationsSimpleQuery.Me {
            var account: ConnectedOrganizationsSimpleQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Account is buffered with obj(true) because its fromJson may rewind to parse
                    // the PatientAccount fields.
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // account is required, so a response without it throws a NullPointerException here.
            return ConnectedOrganizationsSimpleQuery.Me(account!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.Me) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object Data : Adapter<ConnectedOrganizationsSimpleQuery.Data> {
        val RESPONSE_NAMES = listOf("me")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectedOrganizationsSimpleQuery.Data {
            var me: ConnectedOrganizationsSimpleQuery.Me? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Data is the entry point for the whole response. Me is wrapped with the
                    // unbuffered obj() because it never rewinds.
                    0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // me is required, so a missing key fails here with a NullPointerException.
            return ConnectedOrganizationsSimpleQuery.Data(me!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectedOrganizationsSimpleQuery.Data) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
        }
    }
}
