/*
 * Converts the JSON response of SelfServiceSchedulesQuery to and from its Kotlin model, following
 * the path me, account, organizations and selfServiceSchedules. Account is polymorphic: it reads
 * __typename first, and it rewinds to read the ProviderAccount fields only when the type matches,
 * leaving onProviderAccount null otherwise. Organization and SelfServiceSchedule also rewind the
 * object they are reading. Every adapter that rewinds is therefore wrapped in obj(true) by its
 * parent, which buffers that object. Each toJson writes its own fields in RESPONSE_NAMES order and
 * then hands the same writer to any fragment adapter.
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
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesQuery
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceScheduleImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelfServiceSchedulesQuery_ResponseAdapter {
    object Data : Adapter<SelfServiceSchedulesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.Data {
            var me: SelfServiceSchedulesQuery.Me? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Me.obj() is unbuffered because Me.fromJson never rewinds.
                    0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // me!! throws NullPointerException when the response had no me key.
            return SelfServiceSchedulesQuery.Data(me = me!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.Data,
        ) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("me")
    }

    object Me : Adapter<SelfServiceSchedulesQuery.Me> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.Me {
            var account: SelfServiceSchedulesQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the account object, which Account.fromJson needs for its
                    // rewind.
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SelfServiceSchedulesQuery.Me(account = account!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.Me,
        ) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("account")
    }

    object Account : Adapter<SelfServiceSchedulesQuery.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.Account {
            var __typename: String? = null
            // onProviderAccount stays null unless the type check below passes.
            var onProviderAccount: SelfServiceSchedulesQuery.OnProviderAccount? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException here, unlike the other adapters,
            // where a missing required field fails at a !!.
            if (__typename != null) {
                // The inline fragment is only read when the concrete type is a ProviderAccount
                if (possibleTypes(
                        "ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                    // The rewind returns to the first key of the buffered account object, so that
                    // OnProviderAccount sees the id and organizations keys that the first pass
                    // skipped.
                    reader.rewind()
                    onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
                }
            } else {
                throw IllegalStateException("__typename was not found")
            }

            return SelfServiceSchedulesQuery.Account(
                __typename = __typename,
                onProviderAccount = onProviderAccount
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.Account,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // For accounts of any other type, only __typename is written.
            value.onProviderAccount?.let { OnProviderAccount.toJson(writer, customScalarAdapters, it) }
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    }

    object OnProviderAccount : Adapter<SelfServiceSchedulesQuery.OnProviderAccount> {
        /**
         * This is called directly, without obj(), after Account has rewound, so it reads keys of
         * the account object that is already open.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.OnProviderAccount {
            var id: String? = null
            var organizations: List<SelfServiceSchedulesQuery.Organization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A missing key or a JSON null leaves organizations null; each organization is
                    // buffered so that Organization.fromJson can rewind it.
                    1 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id!! throws when a ProviderAccount object has no id.
            return SelfServiceSchedulesQuery.OnProviderAccount(
                id = id!!,
                organizations = organizations
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.OnProviderAccount,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("id", "organizations")
    }

    object Organization : Adapter<SelfServiceSchedulesQuery.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.Organization {
            var __typename: String? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The inline fragment's fields are read again from the start of the same object
            reader.rewind()
            // The inline fragment is read for every organization without checking __typename.
            // Because OnProviderOrganization requires selfServiceSchedules, any organization
            // object without that key fails here.
            val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)

            return SelfServiceSchedulesQuery.Organization(
                __typename = __typename!!,
                id = id!!,
                onProviderOrganization = onProviderOrganization
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.Organization,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment adapter gets the same writer, so selfServiceSchedules lands in the
            // organization object after id.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("__typename", "id")
    }

    object OnProviderOrganization : Adapter<SelfServiceSchedulesQuery.OnProviderOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.OnProviderOrganization {
            var selfServiceSchedules: List<SelfServiceSchedulesQuery.SelfServiceSchedule>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> selfServiceSchedules =
                        SelfServiceSchedule.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // selfServiceSchedules!! throws NullPointerException when the key was never read.
            return SelfServiceSchedulesQuery.OnProviderOrganization(selfServiceSchedules = selfServiceSchedules!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.OnProviderOrganization,
        ) {
            writer.name("selfServiceSchedules")
            SelfServiceSchedule.obj(true).list().toJson(writer, customScalarAdapters, value.selfServiceSchedules)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("selfServiceSchedules")
    }

    object SelfServiceSchedule : Adapter<SelfServiceSchedulesQuery.SelfServiceSchedule> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesQuery.SelfServiceSchedule {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            // The rewind relies on the buffering from SelfServiceSchedule.obj(true) in
            // OnProviderOrganization; the fragment adapter then reads the schedule's fields from
            // the start of the same element.
            val SelfServiceSchedule = SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.fromJson(reader,
                    customScalarAdapters)
            return SelfServiceSchedulesQuery.SelfServiceSchedule(
                __typename = __typename!!,
                selfServiceSchedule = SelfServiceSchedule
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SelfServiceSchedulesQuery.SelfServiceSchedule,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same element object, matching the
            // single-object read in fromJson.
            SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.toJson(writer, customScalarAdapters,
                    value.selfServiceSchedule)
        }

        /**
         * Only __typename is read directly here, and the remaining fields of the schedule are left
         * to the fragment adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    }
}
