/*
 * Reads and writes the response of the port-in request draft query as a tree of nested adapters.
 * Data leads to PortInRequestDraft, then Account, then OnProviderAccount (only for a
 * ProviderAccount), then a list of Organization, then PortInContactsRequestDraft, then a list of
 * Contact. Each fromJson matches field names by their index in RESPONSE_NAMES, hands nested values
 * to the next adapter through obj, list or nullable, and enforces non-null fields with !!. Account
 * is the polymorphic step: it reads __typename, then rewinds and reads the same object again as
 * the fragment. Each toJson writes the fields in the same order that fromJson reads them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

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
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery

object PortInRequestDraftQuery_ResponseAdapter {
    object Organization : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.Organization> {
        /**
         * The index order here must match the when branches. Of these fields, only __typename and
         * id are plain strings.
         */
        val RESPONSE_NAMES = listOf<String>("portInContactsRequestDraft", "id", "__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.Organization {
            var _portInContactsRequestDraft: PortInRequestDraftQuery.PortInContactsRequestDraft? = null
            var _id: String? = null
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the nested adapter consume the whole JSON object, from its
                    // opening brace to its closing brace.
                    0 -> _portInContactsRequestDraft = PortInContactsRequestDraft.obj().fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // All three fields are required, so a missing draft, id or __typename throws
                // NullPointerException here.
                return PortInRequestDraftQuery.Organization(
                    portInContactsRequestDraft = _portInContactsRequestDraft!!,
                    id = _id!!,
                    __typename = __typename!!
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.Organization,
        ) {
            writer.name("portInContactsRequestDraft")
            PortInContactsRequestDraft.obj().toJson(writer, customScalarAdapters, value.portInContactsRequestDraft)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object PortInContactsRequestDraft : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.PortInContactsRequestDraft> {
        /**
         * Indexes 0, 1 and 2 map to id, the form URL and contacts, in that order.
         */
        val RESPONSE_NAMES = listOf<String>("id", "portInContactsFormURL", "contacts")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.PortInContactsRequestDraft {
            var _id: String? = null
            var _portInContactsFormURL: String? = null
            var _contacts: List<PortInRequestDraftQuery.Contact>? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _portInContactsFormURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The value may be JSON null, which gives a null list. Otherwise it must be an
                    // array of objects, each read by Contact. For example, [{"label": null,
                    // "value": "x"}] gives one Contact with a null label.
                    2 -> _contacts = Contact.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // Only id is required here. The form URL and the contacts list may both be null,
                // but the elements of the list are never null.
                return PortInRequestDraftQuery.PortInContactsRequestDraft(
                    id = _id!!,
                    portInContactsFormURL = _portInContactsFormURL,
                    contacts = _contacts
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.PortInContactsRequestDraft,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("portInContactsFormURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.portInContactsFormURL)

            writer.name("contacts")
            Contact.obj().list().nullable().toJson(writer, customScalarAdapters, value.contacts)
        }
    }

    object Contact : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.Contact> {
        val RESPONSE_NAMES = listOf<String>("label", "value")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.Contact {
            var _label: String? = null
            var _value: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The label may be null, while the value must be present and a non-null
                    // string.
                    0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                return PortInRequestDraftQuery.Contact(
                    label = _label,
                    value = _value!!
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.Contact,
        ) {
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object Account : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.Account> {
        /**
         * Only __typename is matched on the first pass. Any other fields are left for the fragment
         * pass that follows.
         */
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.Account {
            var __typename: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val __typename_ = __typename
            // Without a __typename, the concrete type cannot be chosen, so reading fails with
            // IllegalStateException and the message below.
            check(__typename_ != null) {
                "__typename was not found"
            }

            // When the concrete type is ProviderAccount, read the object again with the fragment adapter
            var _onProviderAccount: PortInRequestDraftQuery.OnProviderAccount? = null
            // This is true only when the __typename read above matches ProviderAccount. For
            // example, "ProviderAccount" leads to the fragment being read, while any other type
            // name leaves onProviderAccount null.
            if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
                // Rewinding goes back to the start of this object, so OnProviderAccount can find
                // "organizations" even if it came before __typename. This works because
                // PortInRequestDraft reads Account through obj(true), which buffers the object.
                reader.rewind()
                _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }

            // There is no !! here, because check has already proven that __typename_ is non-null.
            return PortInRequestDraftQuery.Account(
                __typename = __typename_,
                onProviderAccount = _onProviderAccount
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.Account,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment fields are written into the same JSON object right after __typename,
            // without a field name of their own. This keeps the flat shape that fromJson reads
            // back.
            if (value.onProviderAccount != null) {
                OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
            }
        }
    }

    object OnProviderAccount : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.OnProviderAccount> {
        val RESPONSE_NAMES = listOf<String>("organizations")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.OnProviderAccount {
            var _organizations: List<PortInRequestDraftQuery.Organization>? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list itself may be null, but each element must be a non-null
                    // Organization object.
                    0 -> _organizations = Organization.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                return PortInRequestDraftQuery.OnProviderAccount(
                    organizations = _organizations
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.OnProviderAccount,
        ) {
            writer.name("organizations")
            Organization.obj().list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    object PortInRequestDraft : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.PortInRequestDraft> {
        val RESPONSE_NAMES = listOf<String>("account")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.PortInRequestDraft {
            var _account: PortInRequestDraftQuery.Account? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument buffers the Account object so that the rewind in
                    // Account.fromJson can re-read it. Reading without buffering would not support
                    // that second pass.
                    0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // A missing account throws NullPointerException through !!.
                return PortInRequestDraftQuery.PortInRequestDraft(
                    account = _account!!
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.PortInRequestDraft,
        ) {
            writer.name("account")
            // The write side uses the same buffered wrapper as fromJson, so both directions handle
            // Account the same way.
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object Data : com.apollographql.apollo3.api.Adapter<PortInRequestDraftQuery.Data> {
        val RESPONSE_NAMES = listOf<String>("portInRequestDraft")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PortInRequestDraftQuery.Data {
            var _portInRequestDraft: PortInRequestDraftQuery.PortInRequestDraft? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _portInRequestDraft = PortInRequestDraft.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            run {
                // A response without "portInRequestDraft" makes !! throw, so Data is never built
                // with a missing draft.
                return PortInRequestDraftQuery.Data(
                    portInRequestDraft = _portInRequestDraft!!
                )
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PortInRequestDraftQuery.Data,
        ) {
            writer.name("portInRequestDraft")
            PortInRequestDraft.obj().toJson(writer, customScalarAdapters, value.portInRequestDraft)
        }
    }
}
