/*
 * Converts SendSecureMessageInviteErrorCode to and from its raw string. safeValueOf handles the
 * reading side and rawValue the writing side.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendSecureMessageInviteErrorCode_ResponseAdapter : Adapter<SendSecureMessageInviteErrorCode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SendSecureMessageInviteErrorCode {
        // A null from nextString fails the !! with a NullPointerException. Non-null text is
        // resolved by safeValueOf.
        return SendSecureMessageInviteErrorCode.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendSecureMessageInviteErrorCode,
    ) {
        // Writes rawValue, which fromJson maps back to the same enum value.
        writer.value(value.rawValue)
    }
}
