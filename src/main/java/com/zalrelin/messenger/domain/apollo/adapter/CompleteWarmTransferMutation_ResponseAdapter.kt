/*
 * Converts the JSON response of the complete-warm-transfer mutation to and from typed
 * `CompleteWarmTransferMutation` values. `Data` delegates to `CompleteWarmTransfer`, which reads
 * the status fields and hands an optional `voiceCall` object to `VoiceCall`. `VoiceCall` picks out
 * `__typename`, rewinds the buffered object and lets the voice-call fragment adapter read every
 * field. Serialisation follows the same nesting and writes keys in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CompleteWarmTransferErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CompleteWarmTransferMutation_ResponseAdapter {
  public object Data : Adapter<CompleteWarmTransferMutation.Data> {
    /**
     * The list positions are the indices that the `when` in `fromJson` switches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("completeWarmTransfer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompleteWarmTransferMutation.Data {
      var completeWarmTransfer: CompleteWarmTransferMutation.CompleteWarmTransfer? = null

      // Keys are gathered in whatever order the JSON supplies them until `selectName` yields an
      // index with no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            completeWarmTransfer =
                CompleteWarmTransfer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without `completeWarmTransfer` throws a NullPointerException here.
      return   CompleteWarmTransferMutation.Data(
        completeWarmTransfer = completeWarmTransfer!!
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompleteWarmTransferMutation.Data,
    ) {
      writer.name("completeWarmTransfer")
      CompleteWarmTransfer.obj().toJson(writer, customScalarAdapters,
          value.completeWarmTransfer)
    }
  }

  public object CompleteWarmTransfer : Adapter<CompleteWarmTransferMutation.CompleteWarmTransfer> {
    /**
     * Five keys map to indices 0 through 4. `success` and `hideCompleteTransferButton` are the
     * required ones.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "hideCompleteTransferButton", "voiceCall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompleteWarmTransferMutation.CompleteWarmTransfer {
      var errorCode: CompleteWarmTransferErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var hideCompleteTransferButton: Boolean? = null
      var voiceCall: CompleteWarmTransferMutation.VoiceCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            errorCode = CompleteWarmTransferErrorCode_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // This field uses the non-null `BooleanAdapter`, unlike `errorMessage`, so its value
          // must be a JSON boolean.
          3 -> hideCompleteTransferButton = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          4 ->
            voiceCall =
                VoiceCall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The two `!!` assertions make the result fail when either boolean key is absent. The error
      // fields and `voiceCall` may stay null.
      return   CompleteWarmTransferMutation.CompleteWarmTransfer(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        hideCompleteTransferButton = hideCompleteTransferButton!!,
        voiceCall = voiceCall
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompleteWarmTransferMutation.CompleteWarmTransfer,
    ) {
      writer.name("errorCode")
      CompleteWarmTransferErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("hideCompleteTransferButton")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.hideCompleteTransferButton)
      writer.name("voiceCall")
      // The same buffered, nullable wrapper as on the read side, so a null `voiceCall` is written
      // as JSON null.
      VoiceCall.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.voiceCall)
    }
  }

  public object VoiceCall : Adapter<CompleteWarmTransferMutation.VoiceCall> {
    /**
     * Only `__typename` is collected in the first pass. Every other key is left for the fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompleteWarmTransferMutation.VoiceCall {
      var __typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter sees all fields
      reader.rewind()
      // Reads the full buffered object a second time through the voice-call fragment adapter. The
      // result is paired with the typename taken from the first pass.
      val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall =
          com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader,
          customScalarAdapters)

      return   CompleteWarmTransferMutation.VoiceCall(
        __typename = __typename!!,
        voiceCall = voiceCall
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompleteWarmTransferMutation.VoiceCall,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after `__typename`.
      com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer,
          customScalarAdapters, value.voiceCall)
    }
  }
}
