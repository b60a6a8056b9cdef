/*
 * Converts the JSON response of NormeMexDataQuery into its Kotlin model and back, with one adapter
 * object per selection set. Parsing starts at Data and goes to me, then to account. The account's
 * ProviderAccount fragment holds type, id and a nullable list of organizations, and each
 * organization holds MIME type lists, entities and self-service schedules. Account, Entity,
 * Organization and SelfServiceSchedule call reader.rewind() to read their object a second time, so
 * each one is reached through obj(true), which buffers the object and makes the rewind possible.
 * toJson writes fields in the same order and puts fragment fields into the enclosing object
 * without a key of their own.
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
import com.zalrelin.messenger.domain.apollo.NormeMexDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceScheduleImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapters for NormeMexDataQuery: each nested object reads and writes one selection
 * set, and any required field missing from the response fails on the `!!` when the model is built.
 */
object NormeMexDataQuery_ResponseAdapter {
    /**
     * Reads the account's typename first and then uses it to decide whether the ProviderAccount
     * fragment applies. The caller must pass a buffered reader, as Me does with obj(true), because
     * a matching typename leads to a rewind.
     */
    object Account: Adapter<NormeMexDataQuery.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.Account {
            var __typename: String? = null
            // Each index that selectName returns is the field's position in RESPONSE_NAMES. The
            // loop ends through the else branch once no further listed name comes back.
            while (true) {
                when (reader.selectName(Account.RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike the other adapters, a missing __typename fails here with an
            // IllegalStateException carrying this message. The failure comes before the fragment
            // test, which needs the typename.
            check(__typename != null) { "__typename was not found" }

            // The inline fragment is only read when the typename matches ProviderAccount
            var onProviderAccount: NormeMexDataQuery.OnProviderAccount? = null
            if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // The field loop has already moved past this object's fields. Rewinding lets
                // OnProviderAccount read type, id and organizations from the start of the same
                // object.
                reader.rewind()
                onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }
            return NormeMexDataQuery.Account(
                    __typename = __typename,
                    onProviderAccount = onProviderAccount
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment adds nothing, so an account that is not a ProviderAccount is written
            // as an object holding only __typename.
            if (value.onProviderAccount != null) {
                OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
            }
        }

        /**
         * The order of this list fixes the indexes that selectName returns, and the when branches
         * in fromJson depend on them. Reordering the list without changing the branches would
         * store values in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
        )
    }

    /**
     * Holds three required lists of strings. An empty JSON array gives an empty list and passes
     * the `!!` checks, but a missing key does not.
     */
    object AllowedNormemexMIMETypes: Adapter<NormeMexDataQuery.AllowedNormemexMIMETypes> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.AllowedNormemexMIMETypes {
            var email: List<String>? = null
            var secureMessaging: List<String>? = null
            var sms: List<String>? = null
            while (true) {
                when (reader.selectName(AllowedNormemexMIMETypes.RESPONSE_NAMES)) {
                    0 -> email = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    1 -> secureMessaging = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    2 -> sms = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexDataQuery.AllowedNormemexMIMETypes(
                    email = email!!,
                    secureMessaging = secureMessaging!!,
                    sms = sms!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.AllowedNormemexMIMETypes) {
            writer.name("email")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.email)
            writer.name("secureMessaging")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.secureMessaging)
            writer.name("sms")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.sms)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "email",
                "secureMessaging",
                "sms"
        )
    }

    /**
     * Root adapter that reads the single me field. It uses plain obj() because Me never rewinds,
     * and Me buffers account itself.
     */
    object Data: Adapter<NormeMexDataQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.Data {
            var me: NormeMexDataQuery.Me? = null
            while (true) {
                when (reader.selectName(Data.RESPONSE_NAMES)) {
                    0 -> me = Me.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexDataQuery.Data(
                    me = me!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.Data) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "me"
        )
    }

    /**
     * Reads __typename and id, then rewinds and passes the same object to the PlainEntity fragment
     * adapter, so the object's fields are read twice. This needs the buffered reader that
     * OnProviderOrganization supplies through obj(true).
     */
    object Entity: Adapter<NormeMexDataQuery.Entity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.Entity {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(Entity.RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            // The fragment is always parsed here, with no typename test like the one in Account.
            val plainEntity = PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader, customScalarAdapters)
            return NormeMexDataQuery.Entity(
                    __typename = __typename!!,
                    id = id!!,
                    plainEntity = plainEntity
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.Entity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters, value.plainEntity)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "id"
        )
    }

    /**
     * Reads the required account. It uses obj(true) because Account rewinds when its typename
     * matches ProviderAccount, and rewinding an unbuffered stream is not possible.
     */
    object Me: Adapter<NormeMexDataQuery.Me> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.Me {
            var account: NormeMexDataQuery.Account? = null
            while (true) {
                when (reader.selectName(Me.RESPONSE_NAMES)) {
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexDataQuery.Me(
                    account = account!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.Me) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "account"
        )
    }

    /**
     * Reads type through AccountType_ResponseAdapter. type and id are required, and organizations
     * is the only field that may be null.
     */
    object OnProviderAccount: Adapter<NormeMexDataQuery.OnProviderAccount> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.OnProviderAccount {
            var type: AccountType? = null
            var id: String? = null
            var organizations: List<NormeMexDataQuery.Organization>? = null
            while (true) {
                when (reader.selectName(OnProviderAccount.RESPONSE_NAMES)) {
                    0 -> type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // JSON null gives a null list, [] gives an empty list, and each element must
                    // be an object. Each element is buffered because Organization rewinds.
                    2 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexDataQuery.OnProviderAccount(
                    type = type!!,
                    id = id!!,
                    organizations = organizations
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.OnProviderAccount) {
            writer.name("type")
            AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("organizations")
            // nullable() writes a JSON null when organizations is null, so the organizations key
            // is always present in the output.
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "type",
                "id",
                "organizations"
        )
    }

    /**
     * Reads from an Organization object after that adapter has rewound it, and all three fields
     * are required. entities and selfServiceSchedules buffer each element because both element
     * adapters rewind.
     */
    object OnProviderOrganization: Adapter<NormeMexDataQuery.OnProviderOrganization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.OnProviderOrganization {
            var allowedNormemexMIMETypes: NormeMexDataQuery.AllowedNormemexMIMETypes? = null
            var entities: List<NormeMexDataQuery.Entity>? = null
            var selfServiceSchedules: List<NormeMexDataQuery.SelfServiceSchedule>? = null
            while (true) {
                when (reader.selectName(OnProviderOrganization.RESPONSE_NAMES)) {
                    // obj() here is not buffered, since AllowedNormemexMIMETypes never
                    // rewinds.
                    0 -> allowedNormemexMIMETypes = AllowedNormemexMIMETypes.obj().fromJson(reader, customScalarAdapters)
                    1 -> entities = Entity.obj(true).list().fromJson(reader, customScalarAdapters)
                    2 -> selfServiceSchedules = SelfServiceSchedule.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NormeMexDataQuery.OnProviderOrganization(
                    allowedNormemexMIMETypes = allowedNormemexMIMETypes!!,
                    entities = entities!!,
                    selfServiceSchedules = selfServiceSchedules!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.OnProviderOrganization) {
            writer.name("allowedNormemexMIMETypes")
            AllowedNormemexMIMETypes.obj().toJson(writer, customScalarAdapters, value.allowedNormemexMIMETypes)
            writer.name("entities")
            Entity.obj(true).list().toJson(writer, customScalarAdapters, value.entities)
            writer.name("selfServiceSchedules")
            SelfServiceSchedule.obj(true).list().toJson(writer, customScalarAdapters, value.selfServiceSchedules)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "allowedNormemexMIMETypes",
                "entities",
                "selfServiceSchedules"
        )
    }

    /**
     * Reads __typename and id, then rewinds and always parses the same object as
     * OnProviderOrganization. No typename test guards this step, so every organization must carry
     * allowedNormemexMIMETypes, entities and selfServiceSchedules, or the `!!` checks in
     * OnProviderOrganization fail.
     */
    object Organization: Adapter<NormeMexDataQuery.Organization> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(Organization.RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            return NormeMexDataQuery.Organization(
                    __typename = __typename!!,
                    id = id!!,
                    onProviderOrganization = onProviderOrganization
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Written last and without a key, so its three fields join __typename and id in one
            // object.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }

        val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "id"
        )
    }

    /**
     * Stores only the typename itself and hands the rewound object to the shared schedule fragment
     * adapter for the rest of its fields.
     */
    object SelfServiceSchedule: Adapter<NormeMexDataQuery.SelfServiceSchedule> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexDataQuery.SelfServiceSchedule {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(SelfServiceSchedule.RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val selfServiceSchedule = SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.fromJson(reader, customScalarAdapters)
            return NormeMexDataQuery.SelfServiceSchedule(
                    __typename = __typename!!,
                    selfServiceSchedule = selfServiceSchedule
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NormeMexDataQuery.SelfServiceSchedule) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SelfServiceScheduleImpl_ResponseAdapter.SelfServiceSchedule.toJson(writer, customScalarAdapters, value.selfServiceSchedule)
        }

        /**
         * Only __typename is listed, so index 0 is the only value this adapter reads on its own
         * before the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
        )
    }
}
