/*
 * Converts the JSON response of NumberToRingListsQuery to and from nested model objects, with one
 * adapter per level: data holds me, me holds account, account may carry ProviderAccount fields
 * with a list of organizations, and each organization holds ralriRoLists. Reading goes top-down,
 * and each fromJson hands the reader to the child adapter for its field. Writing follows the same
 * order. Adapters that read an inline fragment or shared fragment first scan __typename and id,
 * then rewind and let a second adapter read the same object again. That only works because their
 * parents wrap them with obj(true).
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
import com.zalrelin.messenger.domain.apollo.NumberToRingListsQuery
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.adapter.AccountType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NumberToRingListsQuery_ResponseAdapter {

    /**
     * Top-level adapter: the loop stores "me" when selectName returns its index 0 and stops on any
     * other result.
     */
    object Data : Adapter<NumberToRingListsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("me")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.Data {
            var _me: NumberToRingListsQuery.Me? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Me gets a plain obj() without buffering, because Me reads its fields once
                    // and never rewinds.
                    0 -> _me = Me.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response with no "me" key leaves _me null, so !! throws instead of building Data.
            return NumberToRingListsQuery.Data(_me!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.Data) {
            writer.name("me")
            Me.obj().toJson(writer, customScalarAdapters, value.me)
        }
    }

    object Me : Adapter<NumberToRingListsQuery.Me> {
        val RESPONSE_NAMES: List<String> = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.Me {
            var _account: NumberToRingListsQuery.Account? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the account object so that Account.fromJson can rewind it
                    // and read it a second time for the inline fragment.
                    0 -> _account = Account.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NumberToRingListsQuery.Me(_account!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.Me) {
            writer.name("account")
            Account.obj(true).toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * The ProviderAccount fields sit in the same JSON object as __typename, not under a nested
     * key, and are read only when __typename matches.
     */
    object Account : Adapter<NumberToRingListsQuery.Account> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.Account {
            var __typename: String? = null
            var _onProviderAccount: NumberToRingListsQuery.OnProviderAccount? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The type condition depends on __typename, so an account object without it fails with
            // IllegalStateException before any fragment is read.
            check(__typename != null) { "__typename was not found" }
            // Example: __typename "ProviderAccount" passes possibleTypes, and type, id and
            // organizations are read. Any other value skips the rewind and leaves
            // onProviderAccount null.
            if (possibleTypes("ProviderAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // the inline fragment is read from the start of the object again
                reader.rewind()
                _onProviderAccount = OnProviderAccount.fromJson(reader, customScalarAdapters)
            }
            return NumberToRingListsQuery.Account(__typename, _onProviderAccount)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.Account) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No key is written here, so the fragment fields go flat into the current object,
            // matching how fromJson reads them. A null onProviderAccount writes only __typename.
            if (value.onProviderAccount != null)  OnProviderAccount.toJson(writer, customScalarAdapters, value.onProviderAccount)
        }
    }

    object OnProviderAccount : Adapter<NumberToRingListsQuery.OnProviderAccount> {
        val RESPONSE_NAMES: List<String> = listOf("type", "id", "organizations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.OnProviderAccount {
            // type and id are required and throw through !! when absent. organizations may be
            // missing or null and then stays null.
            var _type: AccountType? = null
            var id: String? = null
            var _organizations: List<NumberToRingListsQuery.Organization>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = AccountType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each organization element is buffered with obj(true) because
                    // Organization.fromJson rewinds it. nullable() lets a JSON null pass as a null
                    // list.
                    2 -> _organizations = Organization.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NumberToRingListsQuery.OnProviderAccount(_type!!, id!!, _organizations)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.OnProviderAccount) {
            writer.name("type")
            AccountType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("organizations")
            Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
        }
    }

    object Organization : Adapter<NumberToRingListsQuery.Organization> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        /**
         * Unlike Account, this reads the ProviderOrganization fields for every organization
         * without checking __typename first.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.Organization {
            var __typename: String? = null
            var id: String? = null
            var _onProviderOrganization: NumberToRingListsQuery.OnProviderOrganization? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // the fragment is read from the start of the object again
            reader.rewind()
            _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
            // __typename and id come only from the first pass; if either is missing, !! throws
            // even though the fragment was already read.
            return NumberToRingListsQuery.Organization(__typename!!, id!!, _onProviderOrganization)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.Organization) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // Written without a key, so ralriRoLists lands beside __typename and id in one object.
            OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
        }
    }

    object OnProviderOrganization : Adapter<NumberToRingListsQuery.OnProviderOrganization> {
        val RESPONSE_NAMES: List<String> = listOf("ralriRoLists")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.OnProviderOrganization {
            var _ralriRoLists: List<NumberToRingListsQuery.RalriRoList>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers every list entry because RalriRoList.fromJson rewinds each
                    // one. Unlike organizations, this list is not wrapped in nullable().
                    0 -> _ralriRoLists = RalriRoList.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "ralriRoLists" throws; an empty list is accepted.
            return NumberToRingListsQuery.OnProviderOrganization(_ralriRoLists!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.OnProviderOrganization) {
            writer.name("ralriRoLists")
            RalriRoList.obj(true).list().toJson(writer, customScalarAdapters, value.ralriRoLists)
        }
    }

    /**
     * Reads __typename and id itself, then passes the rest of the entry to the shared RalriRoList
     * fragment adapter.
     */
    object RalriRoList : Adapter<NumberToRingListsQuery.RalriRoList> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NumberToRingListsQuery.RalriRoList {
            var __typename: String? = null
            var id: String? = null
            // Fully qualified because this adapter's own RalriRoList would otherwise shadow
            // the fragment type.
            var _ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // the fragment is read from the start of the object again
            reader.rewind()
            // After the rewind, the fragment adapter sees the whole entry from its start, so the
            // fragment's fields are found wherever they appear relative to __typename and id.
            _ralriRoList = RalriRoListImpl_ResponseAdapter.RalriRoList.fromJson(reader, customScalarAdapters)
            return NumberToRingListsQuery.RalriRoList(__typename!!, id!!, _ralriRoList)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NumberToRingListsQuery.RalriRoList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // The fragment adapter writes its fields into the current object with no enclosing
            // key, so the output stays one flat object.
            RalriRoListImpl_ResponseAdapter.RalriRoList.toJson(writer, customScalarAdapters, value.ralriRoList)
        }
    }
}
