/*
 * Converts the JSON response of the warm-transfer-cancel mutation to and from
 * CancelWarmTransferMutation's Data, CancelWarmTransfer and VoiceCall types. Data delegates its
 * single field to CancelWarmTransfer, which reads two required Booleans, an optional error code
 * and message, and an optional voice call. The voice call goes through a buffered obj(true)
 * adapter, so VoiceCall can scan the object for __typename, rewind, and pass the same object to
 * the shared VoiceCall fragment adapter. Writing mirrors reading and emits fields in
 * RESPONSE_NAMES order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CancelWarmTransferErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @suppress
 */
object CancelWarmTransferMutation_ResponseAdapter {
    object Data : Adapter<CancelWarmTransferMutation.Data> {
        val RESPONSE_NAMES = listOf("cancelWarmTransfer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelWarmTransferMutation.Data {
            var _cancelWarmTransfer: CancelWarmTransferMutation.CancelWarmTransfer? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cancelWarmTransfer = CancelWarmTransfer.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Fails with NullPointerException via !! when the response has no cancelWarmTransfer
            // value.
            return CancelWarmTransferMutation.Data(
                cancelWarmTransfer = _cancelWarmTransfer!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelWarmTransferMutation.Data) {
            writer.name("cancelWarmTransfer")
            CancelWarmTransfer.obj().toJson(writer, customScalarAdapters, value.cancelWarmTransfer)
        }
    }

    object CancelWarmTransfer : Adapter<CancelWarmTransferMutation.CancelWarmTransfer> {
        /**
         * Indexes 0 to 4 follow this list; for example, hideCancelTransferButton is 3 and is read
         * with BooleanAdapter.
         */
        val RESPONSE_NAMES = listOf("errorCode", "errorMessage", "success", "hideCancelTransferButton", "voiceCall")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelWarmTransferMutation.CancelWarmTransfer {
            var _success: Boolean? = null
            var _hideCancelTransferButton: Boolean? = null
            var _errorCode: CancelWarmTransferErrorCode? = null
            var _errorMessage: String? = null
            var _voiceCall: CancelWarmTransferMutation.VoiceCall? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null error code instead of passing it to
                    // the enum adapter.
                    0 -> _errorCode = CancelWarmTransferErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _hideCancelTransferButton = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole voice call object, which VoiceCall.fromJson
                    // needs because it calls reader.rewind() to read the object a second time;
                    // nullable() maps JSON null to a null voiceCall.
                    4 -> _voiceCall = VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // success and hideCancelTransferButton are required and throw via !! if absent, while
            // the other three stay null when missing.
            return CancelWarmTransferMutation.CancelWarmTransfer(
                success = _success!!,
                hideCancelTransferButton = _hideCancelTransferButton!!,
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                voiceCall = _voiceCall
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelWarmTransferMutation.CancelWarmTransfer) {
            writer.name("errorCode")
            CancelWarmTransferErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("hideCancelTransferButton")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hideCancelTransferButton)
            writer.name("voiceCall")
            // Uses the same buffered, nullable wrapper as reading, so a null voiceCall is written
            // as JSON null.
            VoiceCall.obj(true).nullable().toJson(writer, customScalarAdapters, value.voiceCall)
        }
    }

    object VoiceCall : Adapter<CancelWarmTransferMutation.VoiceCall> {
        /**
         * Only __typename is picked out in this first pass; the fragment adapter reads the rest of
         * the object after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelWarmTransferMutation.VoiceCall {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Moves the buffered reader back to the start of this object, so the fragment adapter
            // reads it from its first field.
            reader.rewind()
            val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)
            // __typename is required; !! throws NullPointerException if the object carried none.
            return CancelWarmTransferMutation.VoiceCall(
                __typename = __typename!!,
                voiceCall = voiceCall
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelWarmTransferMutation.VoiceCall) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes to the same writer right after __typename, so both land
            // in the one object opened by the obj(true) wrapper.
            VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
        }
    }
}
