/*
 * Converts the JSON response of the subscription-cancel mutation to and from
 * CancelSpruceSubscriptionMutation's Data and nested CancelSpruceSubscription types. Data handles
 * its single top-level field and hands the nested object to the CancelSpruceSubscription adapter
 * through obj(), which opens and closes the inner JSON object. Both readers collect fields into
 * local nullables in whatever order the keys arrive. They build the result only after the loop
 * ends, so required fields are checked only when the object is constructed.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @suppress
 */
object CancelSpruceSubscriptionMutation_ResponseAdapter {
    object Data : Adapter<CancelSpruceSubscriptionMutation.Data> {
        /**
         * selectName returns a key's position in this list, so 0 means the
         * cancelSpruceSubscription key; any other result ends the read loop.
         */
        val RESPONSE_NAMES = listOf("cancelSpruceSubscription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSpruceSubscriptionMutation.Data {
            var _cancelSpruceSubscription: CancelSpruceSubscriptionMutation.CancelSpruceSubscription? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cancelSpruceSubscription = CancelSpruceSubscription.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The mutation field is required: if it never appeared, !! throws NullPointerException
            // rather than returning a partial Data.
            return CancelSpruceSubscriptionMutation.Data(
                cancelSpruceSubscription = _cancelSpruceSubscription!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelSpruceSubscriptionMutation.Data) {
            writer.name("cancelSpruceSubscription")
            CancelSpruceSubscription.obj().toJson(writer, customScalarAdapters, value.cancelSpruceSubscription)
        }
    }

    object CancelSpruceSubscription : Adapter<CancelSpruceSubscriptionMutation.CancelSpruceSubscription> {
        /**
         * The list order defines the indexes fromJson switches on; for example, a success key
         * yields 2 and is parsed with BooleanAdapter.
         */
        val RESPONSE_NAMES = listOf("errorCode", "errorMessage", "success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSpruceSubscriptionMutation.CancelSpruceSubscription {
            var _errorCode: String? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // errorCode and errorMessage may stay null when absent or JSON null, but success must
            // have been read, or !! throws NullPointerException.
            return CancelSpruceSubscriptionMutation.CancelSpruceSubscription(
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!
            )
        }

        /**
         * Writes the three fields in list order; the enclosing object comes from the obj() wrapper
         * that Data.toJson uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelSpruceSubscriptionMutation.CancelSpruceSubscription) {
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
