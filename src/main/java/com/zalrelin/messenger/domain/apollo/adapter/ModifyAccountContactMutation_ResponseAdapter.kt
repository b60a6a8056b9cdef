/*
 * Converts the JSON response of the contact-modification mutation to and from
 * ModifyAccountContactMutation.Data. Data handles the top-level object and passes its single field
 * to ModifyAccountContact, which reads the error code, the message and the success flag. Both
 * adapters are wrapped with obj(), which opens and closes the surrounding JSON object around their
 * field loops. Reading matches fields by name in any order, while writing emits them in a fixed
 * order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyAccountContactErrorCode_ResponseAdapter

object ModifyAccountContactMutation_ResponseAdapter {
    object Data: Adapter<ModifyAccountContactMutation.Data> {
        /**
         * Each position in this list is the index that selectName returns below, so reordering it
         * without changing the when branches would put values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("modifyAccountContact")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyAccountContactMutation.Data {
            var _modifyAccountContact: ModifyAccountContactMutation.ModifyAccountContact? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _modifyAccountContact =
                    ModifyAccountContact.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // The field is required: if the response lacked it, the local is still null and !!
            // throws NullPointerException instead of building a Data.
            return ModifyAccountContactMutation.Data(
              modifyAccountContact = _modifyAccountContact!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyAccountContactMutation.Data) {
            writer.name("modifyAccountContact")
            ModifyAccountContact.obj().toJson(writer, customScalarAdapters, value.modifyAccountContact)
        }
    }

    object ModifyAccountContact: Adapter<ModifyAccountContactMutation.ModifyAccountContact> {
        val RESPONSE_NAMES = listOf("errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyAccountContactMutation.ModifyAccountContact {
            var _errorCode: ModifyAccountContactErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            // Fields may arrive in any order; for {"success":true,"errorCode":null}, selectName
            // yields 2 then 0, errorMessage stays null and the result is built with success=true.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null error code without handing it to the
                // enum adapter.
                0 -> _errorCode = ModifyAccountContactErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return ModifyAccountContactMutation.ModifyAccountContact(
              errorCode = _errorCode,
              errorMessage = _errorMessage,
              success = _success!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyAccountContactMutation.ModifyAccountContact) {
            writer.name("errorCode")
            ModifyAccountContactErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
