/*
 * Converts the dial-interim-call mutation's JSON response to and from Kotlin objects, with one
 * nested adapter for each level of the response. Data reads the top-level field and hands its
 * object to DialInterimCall. DialInterimCall reads the status fields and passes any voiceCall
 * object to VoiceCall. VoiceCall reads the type name, rewinds, and lets the shared voice-call
 * fragment adapter read the same object again. Writing follows the same path, and the obj()
 * wrapper adds the braces around each nested object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DialInterimCallErrorCode_ResponseAdapter

object DialInterimCallMutation_ResponseAdapter {
    object Data : Adapter<DialInterimCallMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DialInterimCallMutation.Data {
            var _dialInterimCall: DialInterimCallMutation.DialInterimCall? = null
            // selectName returns the position in RESPONSE_NAMES of the next wanted key, so keys
            // may arrive in any order; any other result ends the loop once the object has no more
            // wanted keys.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the nested object's braces so DialInterimCall's loop only
                    // sees that object's keys.
                    0 -> _dialInterimCall = DialInterimCall.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without dialInterimCall fails here with a NullPointerException rather
            // than producing Data with a missing required field.
            return DialInterimCallMutation.Data(dialInterimCall = _dialInterimCall!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DialInterimCallMutation.Data) {
            // Only the name and value are written here; the enclosing braces come from the caller
            // that wraps this adapter.
            writer.name("dialInterimCall")
            DialInterimCall.obj().toJson(writer, customScalarAdapters, value.dialInterimCall)
        }

        /**
         * Position 0 in this list is what the when branch above maps to dialInterimCall.
         */
        val RESPONSE_NAMES: List<String> = listOf("dialInterimCall")
    }

    object DialInterimCall : Adapter<DialInterimCallMutation.DialInterimCall> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DialInterimCallMutation.DialInterimCall {
            var _errorCode: DialInterimCallErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _voiceCall: DialInterimCallMutation.VoiceCall? = null
            // For {"success":false,"errorMessage":"busy","errorCode":null,"voiceCall":null} the
            // loop runs branches 2, 1, 0 and 3 in that order, and each var stays null until its
            // key is seen.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _errorCode = DialInterimCallErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the voiceCall object so that VoiceCall.fromJson can rewind
                    // it; nullable() returns null for a JSON null before VoiceCall runs.
                    3 -> _voiceCall = VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only success is required: a missing success key throws at !!, while a missing
            // errorCode, errorMessage or voiceCall stays null.
            return DialInterimCallMutation.DialInterimCall(
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!,
                voiceCall = _voiceCall
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DialInterimCallMutation.DialInterimCall) {
            writer.name("errorCode")
            DialInterimCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("voiceCall")
            // nullable() writes JSON null when voiceCall is null; otherwise obj wraps VoiceCall's
            // output in braces.
            VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters, value.voiceCall)
        }

        /**
         * The list order fixes the branch numbers in fromJson, so reordering it without changing
         * the when branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success", "voiceCall")
    }

    object VoiceCall : Adapter<DialInterimCallMutation.VoiceCall> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DialInterimCallMutation.VoiceCall {
            var _0__typename: String? = null
            while (true) {
                // Only __typename is kept, but the loop still reads to the end of the object
                // before the rewind below.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
            // The fragment adapter reads the whole object again, so the voice-call fields are
            // decoded by that shared adapter while __typename is kept separately.
            val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
            // A voiceCall object without __typename throws at !!.
            return DialInterimCallMutation.VoiceCall(
                __typename = _0__typename!!,
                voiceCall = voiceCall
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DialInterimCallMutation.VoiceCall) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object right after __typename,
            // matching the flat shape that fromJson reads.
            VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
