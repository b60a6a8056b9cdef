/*
 * Reads and writes the JSON response of AllowVoipDeskPhonesQuery, with one adapter object per
 * selection set. Data passes allowVoipDeskPhones to AllowVoipDeskPhones, which passes account to
 * Account. Account reads organizations through OnProviderAccount only when its __typename matches
 * ProviderAccount. Each Organization always reads its OnProviderOrganization fields, including
 * SupportLinks. Account and Organization first collect their named fields, then rewind the same
 * object and read it again for the type-conditioned part, so those objects must be wrapped with
 * obj(true). Each toJson writes field names and values only; the obj wrapper or the caller opens
 * and closes the object.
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
import com.zalrelin.messenger.domain.apollo.AllowVoipDeskPhonesQuery
import com.zalrelin.messenger.domain.apollo.type.AllowVOIPOrderingStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.AllowVOIPOrderingStatus_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AllowVoipDeskPhonesQuery_ResponseAdapter {
    object Account : Adapter<AllowVoipDeskPhonesQuery.Account> {
        /**
         * A name's position in this list is the index that the when in fromJson matches, so
         * reordering the list means reordering the branches too.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.Account {
            var `__typename`: String? = null
            var id: String? = null
            // The loop below never sets this; only the second pass after the type check fills it,
            // so it stays null for any other __typename.
            var onProviderAccount: AllowVoipDeskPhonesQuery.OnProviderAccount? = null
            // Reads names until selectName reports no further listed one, and the else branch then
            // breaks out. organizations is not in RESPONSE_NAMES, so this pass never matches it.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename must be known before the type check, and without it this throws
            // IllegalStateException with the message below. A missing id fails later, with
            // NullPointerException from id!!.
            check(__typename != null) {
                "__typename was not found"
            }
            // The check evaluates __typename against ProviderAccount using the request variables
            // and adapter context. Example:
            // {"__typename":"ProviderAccount","id":"a1","organizations":[]} matches, so
            // organizations, which the first pass did not match, is read on the second pass.
            if (possibleTypes("ProviderAccount").evaluate(
                        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // rewind goes back to the start of this object so OnProviderAccount can select its own
            // names. This needs a buffered reader, which Account.obj(true) in AllowVoipDeskPhones
            // provides.
            reader.rewind()
            onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
        }
            return AllowVoipDeskPhonesQuery.Account(
        __typename = __typename,
        id = id!!,
        onProviderAccount = onProviderAccount
        )
        }

        /**
         * Fragment fields go into the same object as __typename and id, so the output stays flat
         * like the input. When onProviderAccount is null, nothing after id is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            if(value.onProviderAccount != null) {
            OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
        }
        }
    }

    object AllowVoipDeskPhones : Adapter<AllowVoipDeskPhonesQuery.AllowVoipDeskPhones> {
        val RESPONSE_NAMES: List<String> = listOf(
            "account"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.AllowVoipDeskPhones {
            var account: AllowVoipDeskPhonesQuery.Account? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the account object so Account.fromJson can rewind it. An
                    // absent account fails at account!! below.
                    0 -> account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AllowVoipDeskPhonesQuery.AllowVoipDeskPhones(
        account = account!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.AllowVoipDeskPhones) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    object Data : Adapter<AllowVoipDeskPhonesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "allowVoipDeskPhones"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.Data {
            var allowVoipDeskPhones: AllowVoipDeskPhonesQuery.AllowVoipDeskPhones? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // A plain obj() is enough here, because AllowVoipDeskPhones reads its own
                    // object in one pass and Account buffers its nested object itself.
                    0 -> allowVoipDeskPhones = AllowVoipDeskPhones.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If allowVoipDeskPhones was never matched, !! throws NullPointerException.
            return AllowVoipDeskPhonesQuery.Data(
        allowVoipDeskPhones = allowVoipDeskPhones!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.Data) {
            writer.name("allowVoipDeskPhones")
            AllowVoipDeskPhones.obj().toJson(writer, customScalarAdapters, value.allowVoipDeskPhones)
        }
    }

    object OnProviderAccount : Adapter<AllowVoipDeskPhonesQuery.OnProviderAccount> {
        val RESPONSE_NAMES: List<String> = listOf(
            "organizations"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.OnProviderAccount {
            var organizations: List<AllowVoipDeskPhonesQuery.Organization>? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and a missing organizations key both leave the list null. Each
                    // element must be a non-null object, buffered by obj(true) so
                    // Organization.fromJson can rewind it.
                    0 -> organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AllowVoipDeskPhonesQuery.OnProviderAccount(
        organizations = organizations
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.OnProviderAccount) {
            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    object OnProviderOrganization : Adapter<AllowVoipDeskPhonesQuery.OnProviderOrganization> {
        val RESPONSE_NAMES: List<String> = listOf(
            "allowVoipOrderingStatus",
            "supportLinks"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.OnProviderOrganization {
            var allowVoipOrderingStatus: AllowVOIPOrderingStatus? = null
            var supportLinks: AllowVoipDeskPhonesQuery.SupportLinks? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The status value is decoded by AllowVOIPOrderingStatus_ResponseAdapter, not
                    // by a string adapter.
                    0 -> allowVoipOrderingStatus = AllowVOIPOrderingStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> supportLinks = SupportLinks.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. If either was never matched, its !! throws
            // NullPointerException, and the whole enclosing organizations list fails to parse.
            return AllowVoipDeskPhonesQuery.OnProviderOrganization(
        allowVoipOrderingStatus = allowVoipOrderingStatus!!,
        supportLinks = supportLinks!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.OnProviderOrganization) {
            writer.name("allowVoipOrderingStatus")
            AllowVOIPOrderingStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.allowVoipOrderingStatus)
            writer.name("supportLinks")
            SupportLinks.obj().toJson(writer, customScalarAdapters, value.supportLinks)
        }
    }

    object Organization : Adapter<AllowVoipDeskPhonesQuery.Organization> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.Organization {
            var `__typename`: String? = null
            var id: String? = null
            var onProviderOrganization: AllowVoipDeskPhonesQuery.OnProviderOrganization? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike Account, no __typename check guards this second pass, so every organization
            // is read again as OnProviderOrganization. This means allowVoipOrderingStatus and
            // supportLinks must be present on every element.
            reader.rewind()
            onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            return AllowVoipDeskPhonesQuery.Organization(
        __typename = __typename!!,
        id = id!!,
        onProviderOrganization = onProviderOrganization
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Written without a null check, into the same object as __typename and id, matching
            // the unconditional read in fromJson.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }
    }

    object SupportLinks : Adapter<AllowVoipDeskPhonesQuery.SupportLinks> {
        val RESPONSE_NAMES: List<String> = listOf(
            "orderVOIPPhoneFormURL"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVoipDeskPhonesQuery.SupportLinks {
            var orderVOIPPhoneFormURL: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> orderVOIPPhoneFormURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // orderVOIPPhoneFormURL is required, and its absence throws NullPointerException at
            // !!.
            return AllowVoipDeskPhonesQuery.SupportLinks(
        orderVOIPPhoneFormURL = orderVOIPPhoneFormURL!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllowVoipDeskPhonesQuery.SupportLinks) {
            writer.name("orderVOIPPhoneFormURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.orderVOIPPhoneFormURL)
        }
    }
}
