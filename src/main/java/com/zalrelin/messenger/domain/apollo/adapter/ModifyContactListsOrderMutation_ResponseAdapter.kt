/*
 * Converts the JSON response of ModifyContactListsOrderMutation to and from its model objects.
 * Data reads the required top-level modifyContactListsOrder object and delegates its content to
 * ModifyContactListsOrder. That adapter reads an optional error code, an optional error message
 * and a required success flag. No object here is read twice, so unlike the contact-list response
 * there is no buffering or rewinding. Both toJson methods write names in the same order as
 * RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyContactListsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyContactListsOrderErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListsOrderMutation_ResponseAdapter {
    object ModifyContactListsOrder : Adapter<ModifyContactListsOrderMutation.ModifyContactListsOrder> {
        /**
         * selectName returns the position in this list, so index 0 is errorCode, 1 is errorMessage
         * and 2 is success. The when branches in fromJson rely on that order.
         */
        val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListsOrderMutation.ModifyContactListsOrder {
            var _errorCode: ModifyContactListsOrderErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            // Fields may arrive in any order. The loop stops when selectName no longer yields one
            // of the listed names, and unseen fields stay null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null error code into a null errorCode instead of
                    // passing it to the enum adapter.
                    0 -> _errorCode = ModifyContactListsOrderErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only success is mandatory: a response without it makes the !! throw
            // NullPointerException.
            return ModifyContactListsOrderMutation.ModifyContactListsOrder(
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyContactListsOrderMutation.ModifyContactListsOrder) {
            writer.name("errorCode")
            ModifyContactListsOrderErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    object Data : Adapter<ModifyContactListsOrderMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("modifyContactListsOrder")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListsOrderMutation.Data {
            var _modifyContactListsOrder: ModifyContactListsOrderMutation.ModifyContactListsOrder? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _modifyContactListsOrder = ModifyContactListsOrder.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // modifyContactListsOrder is required, so JSON lacking it fails here with
            // NullPointerException.
            return ModifyContactListsOrderMutation.Data(
                modifyContactListsOrder = _modifyContactListsOrder!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyContactListsOrderMutation.Data) {
            writer.name("modifyContactListsOrder")
            ModifyContactListsOrder.obj().toJson(writer, customScalarAdapters, value.modifyContactListsOrder)
        }
    }
}
