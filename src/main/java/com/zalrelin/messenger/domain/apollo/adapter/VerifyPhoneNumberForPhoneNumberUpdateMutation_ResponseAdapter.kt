/*
 * Converts the JSON response of the phone-number-update verification mutation to and from its
 * Kotlin classes. Data handles the top-level field and passes its value to the nested
 * VerifyPhoneNumberForPhoneNumberUpdate adapter through obj(), which treats it as a JSON object.
 * Reading gathers known fields into locals and builds the result, throwing when a required field
 * is missing. Writing emits each field in a fixed order into an object that the caller has already
 * opened.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyPhoneNumberErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VerifyPhoneNumberForPhoneNumberUpdateMutation_ResponseAdapter {
    object Data : Adapter<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data> {
        /**
         * The single name's index 0 is the only case fromJson accepts.
         */
        val RESPONSE_NAMES: List<String> = listOf("verifyPhoneNumberForPhoneNumberUpdate")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): VerifyPhoneNumberForPhoneNumberUpdateMutation.Data {
            var _verifyPhoneNumberForPhoneNumberUpdate:
                    VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate? = null
            while (true) {
                // selectName gives the list index of the next matching field, and any other result
                // ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _verifyPhoneNumberForPhoneNumberUpdate = VerifyPhoneNumberForPhoneNumberUpdate.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing top-level field leaves the variable null, so !! throws rather than
            // building an incomplete Data.
            return VerifyPhoneNumberForPhoneNumberUpdateMutation.Data(
                verifyPhoneNumberForPhoneNumberUpdate = _verifyPhoneNumberForPhoneNumberUpdate!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VerifyPhoneNumberForPhoneNumberUpdateMutation.Data,
        ) {
            // Only the name and nested object are written; the caller must already have opened the
            // surrounding object.
            writer.name("verifyPhoneNumberForPhoneNumberUpdate")
            VerifyPhoneNumberForPhoneNumberUpdate.obj()
                .toJson(writer, customScalarAdapters, value.verifyPhoneNumberForPhoneNumberUpdate)
        }
    }

    object VerifyPhoneNumberForPhoneNumberUpdate :
        Adapter<VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate> {
        /**
         * The order here differs from the account-creation adapter, and each case number below
         * must match the index in this list, so errorCode is 0 and token is 4.
         */
        val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success", "message", "token")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate {
            var _errorCode: VerifyPhoneNumberErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _message: String? = null
            var _token: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() maps a JSON null to a Kotlin null and gives other values to the
                    // error code's enum adapter.
                    0 -> _errorCode = VerifyPhoneNumberErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // message goes through the non-null StringAdapter, while errorMessage and
                    // token accept null.
                    3 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"errorCode": null, "success": false, "message": "x"} gives null
            // errorCode, errorMessage and token, while omitting success or message makes its !!
            // throw.
            return VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate(
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!,
                message = _message!!,
                token = _token
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VerifyPhoneNumberForPhoneNumberUpdateMutation.VerifyPhoneNumberForPhoneNumberUpdate,
        ) {
            // Every field is written, nulls included, in the same order as RESPONSE_NAMES.
            writer.name("errorCode")
            VerifyPhoneNumberErrorCode_ResponseAdapter.nullable()
                .toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("token")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
