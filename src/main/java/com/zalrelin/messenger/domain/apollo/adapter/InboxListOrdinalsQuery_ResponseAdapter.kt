/*
 * Converts the InboxListOrdinalsQuery response into its model and back. The path runs from
 * inboxListOrdinals to account and, for a ProviderAccount, on to its organizations list and each
 * organization's saved thread queries with their ordinals. Each nesting level has its own adapter:
 * fromJson loops over the listed field names, and toJson writes them back in list order. Account
 * and Organization parse an inline fragment by rewinding over an object that their parent wrapped
 * with obj(true) for buffering. InboxListOrdinals and SavedThreadQuery never rewind, so they are
 * wrapped with plain obj(). Missing required fields make parsing throw.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.InboxListOrdinalsQuery

object InboxListOrdinalsQuery_ResponseAdapter {
    object Data : Adapter<InboxListOrdinalsQuery.Data> {
        /**
         * In every adapter here selectName matches by index, so the order of this list must line
         * up with the branch numbers in fromJson.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "inboxListOrdinals",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.Data {
            var _inboxListOrdinals: InboxListOrdinalsQuery.InboxListOrdinals? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() without buffering is enough, because InboxListOrdinals reads its
                    // single field straight through and never rewinds.
                    0 -> _inboxListOrdinals = InboxListOrdinals.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when inboxListOrdinals was absent from the
            // response.
            return InboxListOrdinalsQuery.Data(
                inboxListOrdinals = _inboxListOrdinals!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.Data,
        ) {
            writer.name("inboxListOrdinals")
            // Writes the key, then obj() wraps the nested fields in their own JSON object.
            InboxListOrdinals.obj().toJson(writer, customScalarAdapters, value.inboxListOrdinals)
        }
    }

    object InboxListOrdinals : Adapter<InboxListOrdinalsQuery.InboxListOrdinals> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "account",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.InboxListOrdinals {
            var _account: InboxListOrdinalsQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the account, so Account.fromJson can rewind to read the
                    // ProviderAccount fragment.
                    0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InboxListOrdinalsQuery.InboxListOrdinals(
                account = _account!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.InboxListOrdinals,
        ) {
            writer.name("account")
            // obj(true).toJson wraps all of the account's fields, fragment included, in one JSON
            // object.
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object Account : Adapter<InboxListOrdinalsQuery.Account> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
                "id",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.Account {
            var ___typename: String? = null
            var _id: String? = null
            // Left null for any account whose __typename is not ProviderAccount.
            var _onProviderAccount: InboxListOrdinalsQuery.OnProviderAccount? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The typename must be known before deciding on the fragment; without it, parsing
            // stops with an IllegalStateException.
            check(___typename != null) {
                "__typename was not found"
            }
            // Example: a __typename of "ProviderAccount" makes this true, so the organizations are
            // parsed; any other typename skips the fragment and leaves onProviderAccount null.
            if (possibleTypes(
                    "ProviderAccount",
                ).evaluate(
                    customScalarAdapters.adapterContext.variables(),
                    ___typename,
                    customScalarAdapters.adapterContext,
                    null,
                )
            ) {
                // Read the buffered object again for the inline fragment
                reader.rewind()
                // Re-reads the account from its start; the fragment adapter picks out only
                // organizations.
                _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }
            return InboxListOrdinalsQuery.Account(
                __typename = ___typename,
                id = _id!!,
                onProviderAccount = _onProviderAccount,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.Account,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment's organizations key is written into the account object itself, matching
            // where it was read from.
            if (value.onProviderAccount != null) {
                OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
            }
        }
    }

    object OnProviderAccount : Adapter<InboxListOrdinalsQuery.OnProviderAccount> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "organizations",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.OnProviderAccount {
            var _organizations: List<InboxListOrdinalsQuery.Organization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each list element so Organization can rewind. nullable()
                    // maps a JSON null list to null, but the elements themselves may not be null.
                    0 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent organizations field also yields null here, since no !! is applied.
            return InboxListOrdinalsQuery.OnProviderAccount(
                organizations = _organizations,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.OnProviderAccount,
        ) {
            writer.name("organizations")
            // A null list is written as a JSON null; otherwise each organization is written as its
            // own object.
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    object Organization : Adapter<InboxListOrdinalsQuery.Organization> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
                "id",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.Organization {
            var ___typename: String? = null
            var _id: String? = null
            var _onProviderOrganization: InboxListOrdinalsQuery.OnProviderOrganization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the buffered object again for the inline fragment
            reader.rewind()
            // Unlike Account, no typename test guards this step: the fragment is read for every
            // organization, so onProviderOrganization is never null after parsing.
            _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            // __typename and id are checked with !! only after the fragment is read; if either is
            // missing, this throws a NullPointerException.
            return InboxListOrdinalsQuery.Organization(
                __typename = ___typename!!,
                id = _id!!,
                onProviderOrganization = _onProviderOrganization,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.Organization,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Always called, since the model holds a non-null fragment; it adds savedThreadQueries
            // to this organization's object.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }
    }

    object OnProviderOrganization : Adapter<InboxListOrdinalsQuery.OnProviderOrganization> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "savedThreadQueries",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.OnProviderOrganization {
            var _savedThreadQueries: List<InboxListOrdinalsQuery.SavedThreadQuery>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough because SavedThreadQuery never rewinds; a
                    // JSON null list becomes null.
                    0 -> _savedThreadQueries = SavedThreadQuery.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return InboxListOrdinalsQuery.OnProviderOrganization(
                savedThreadQueries = _savedThreadQueries,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.OnProviderOrganization,
        ) {
            writer.name("savedThreadQueries")
            SavedThreadQuery.obj().list().nullable().toJson(writer, customScalarAdapters, value.savedThreadQueries)
        }
    }

    object SavedThreadQuery : Adapter<InboxListOrdinalsQuery.SavedThreadQuery> {
        /**
         * Unlike the other adapters, __typename comes last here, so index 2 rather than 0 maps to
         * it in fromJson.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "ordinal",
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): InboxListOrdinalsQuery.SavedThreadQuery {
            var _id: String? = null
            // IntAdapter reads the ordinal as a JSON number; if it is missing, this stays null
            // until the !! below.
            var _ordinal: Int? = null
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required. For example, an element missing ordinal throws a
            // NullPointerException here, and that exception ends the whole parse.
            return InboxListOrdinalsQuery.SavedThreadQuery(
                id = _id!!,
                ordinal = _ordinal!!,
                __typename = ___typename!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: InboxListOrdinalsQuery.SavedThreadQuery,
        ) {
            // Fields are written in RESPONSE_NAMES order, with the ordinal written as a JSON
            // number through IntAdapter.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("ordinal")
            IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
