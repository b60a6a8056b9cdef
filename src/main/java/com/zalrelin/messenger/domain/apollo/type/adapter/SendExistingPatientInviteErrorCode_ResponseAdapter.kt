/*
 * Reads and writes SendExistingPatientInviteErrorCode as its raw string. Reading converts through
 * safeValueOf and writing emits rawValue, so the two directions agree.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendExistingPatientInviteErrorCode_ResponseAdapter : Adapter<SendExistingPatientInviteErrorCode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SendExistingPatientInviteErrorCode {
        // The !! throws a NullPointerException if the reader yields null. Otherwise the text is
        // resolved through safeValueOf.
        return SendExistingPatientInviteErrorCode.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendExistingPatientInviteErrorCode,
    ) {
        // Writes the enum's rawValue, the same text fromJson maps back to this value.
        writer.value(value.rawValue)
    }
}
