/*
 * Converts the JSON response of the account-creation phone verification mutation to and from its
 * Kotlin classes. Data reads and writes the top-level field and hands its value to the nested
 * VerifyPhoneNumberForAccountCreation adapter through obj(), which handles it as a JSON object.
 * Reading collects known fields into local variables and then builds the result, throwing if a
 * required field never arrived. Writing emits every field by name in a fixed order inside an
 * object the caller has already opened.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyPhoneNumberErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VerifyPhoneNumberForAccountCreationMutation_ResponseAdapter {
    object Data : Adapter<VerifyPhoneNumberForAccountCreationMutation.Data> {
        /**
         * The position of each name here is the case number matched in fromJson, so names and
         * cases must be changed together.
         */
        val RESPONSE_NAMES: List<String> = listOf("verifyPhoneNumberForAccountCreation")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberForAccountCreationMutation.Data {
            var _verifyPhoneNumberForAccountCreation: VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation? = null
            while (true) {
                // selectName gives the list index of the next matching field; any other result
                // ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _verifyPhoneNumberForAccountCreation = VerifyPhoneNumberForAccountCreation.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field never appeared, the variable is still null and !! throws instead of
            // returning partial data.
            return VerifyPhoneNumberForAccountCreationMutation.Data(verifyPhoneNumberForAccountCreation = _verifyPhoneNumberForAccountCreation!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VerifyPhoneNumberForAccountCreationMutation.Data,
        ) {
            // Only the name and value are written; the enclosing object must already be open on
            // the writer.
            writer.name("verifyPhoneNumberForAccountCreation")
            VerifyPhoneNumberForAccountCreation.obj().toJson(writer, customScalarAdapters, value.verifyPhoneNumberForAccountCreation)
        }
    }

    object VerifyPhoneNumberForAccountCreation : Adapter<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> {
        /**
         * Indexes 0 to 4 match the cases below; success and message are required, and the other
         * three may be absent or null.
         */
        val RESPONSE_NAMES: List<String> = listOf("token", "errorCode", "success", "errorMessage", "message")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation {
            var _token: String? = null
            var _errorCode: VerifyPhoneNumberErrorCode? = null
            var _success: Boolean? = null
            var _errorMessage: String? = null
            var _message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a Kotlin null and passes any other value
                    // to the error code's own adapter.
                    1 -> _errorCode = VerifyPhoneNumberErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike token and errorMessage, message is read with the non-null
                    // StringAdapter.
                    4 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"success": true, "message": "ok"} gives null token, errorCode and
            // errorMessage, while leaving out success or message makes its !! throw.
            return VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation(
                token = _token,
                errorCode = _errorCode,
                success = _success!!,
                errorMessage = _errorMessage,
                message = _message!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation,
        ) {
            // All five fields are always written, nulls included, in the order token, errorCode,
            // success, errorMessage, message.
            writer.name("token")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
            writer.name("errorCode")
            VerifyPhoneNumberErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
