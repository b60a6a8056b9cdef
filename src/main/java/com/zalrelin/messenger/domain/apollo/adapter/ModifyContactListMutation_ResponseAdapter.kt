/*
 * Converts the JSON response of ModifyContactListMutation to and from its Kotlin model objects.
 * Data reads the required top-level modifyContactList object through ModifyContactList, which
 * reads the status fields and hands the optional contactList object to ContactList. ContactList
 * reads __typename and id, then rewinds so ContactListImpl_ResponseAdapter.ContactList can read
 * the same object again as a fragment. Each contact list therefore carries both its own fields and
 * the fragment's. The toJson methods follow the same path and write names in RESPONSE_NAMES order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyContactListMutation
import com.zalrelin.messenger.domain.apollo.fragment.ContactListImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyContactListErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListMutation_ResponseAdapter {
    object ModifyContactList : Adapter<ModifyContactListMutation.ModifyContactList> {
        /**
         * selectName returns a name's position in this list, so the when branches in fromJson
         * depend on this order. Reordering the list without also reordering the branches would
         * store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("contactList", "errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListMutation.ModifyContactList {
            var _contactList: ModifyContactListMutation.ContactList? = null
            var _errorCode: ModifyContactListErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            // Fields are read in whatever order they appear in the JSON. The loop ends once
            // selectName yields no index of RESPONSE_NAMES, and any field never seen stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole contactList object so that ContactList.fromJson
                    // can rewind over it. A JSON null yields a null contactList.
                    0 -> _contactList = ContactList.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorCode = ModifyContactListErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // success is the only required field here. If the response lacks it, the !! throws
            // NullPointerException, while contactList, errorCode and errorMessage may stay null.
            return ModifyContactListMutation.ModifyContactList(
                contactList = _contactList,
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyContactListMutation.ModifyContactList) {
            writer.name("contactList")
            ContactList.obj(true).nullable().toJson(writer, customScalarAdapters, value.contactList)
            writer.name("errorCode")
            ModifyContactListErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    object ContactList : Adapter<ModifyContactListMutation.ContactList> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListMutation.ContactList {
            var __typename: String? = null
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // This works because the caller wrapped the adapter in obj(true). The fragment reads
            // from the start of the buffered object, and its result is stored next to __typename
            // and id.
            val _contactList = ContactListImpl_ResponseAdapter.ContactList.fromJson(reader, customScalarAdapters)
            // __typename and id must both be present, or the !! throws NullPointerException.
            return ModifyContactListMutation.ContactList(
                __typename = __typename!!,
                id = id!!,
                contactList = _contactList,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyContactListMutation.ContactList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment adapter writes its fields into the same JSON object after __typename
            // and id, under no separate name, mirroring how fromJson reads the fragment.
            ContactListImpl_ResponseAdapter.ContactList.toJson(writer, customScalarAdapters, value.contactList)
        }
    }

    object Data : Adapter<ModifyContactListMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("modifyContactList")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListMutation.Data {
            var _modifyContactList: ModifyContactListMutation.ModifyContactList? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _modifyContactList = ModifyContactList.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response without modifyContactList fails here with NullPointerException, because
            // the mutation result is required.
            return ModifyContactListMutation.Data(
                modifyContactList = _modifyContactList!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyContactListMutation.Data) {
            writer.name("modifyContactList")
            ModifyContactList.obj().toJson(writer, customScalarAdapters, value.modifyContactList)
        }
    }
}
