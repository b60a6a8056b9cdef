/*
 * Builds the details of an incoming Twilio call from the invite's "Params" custom parameter.
 * fromInvite reads the string, and parseParams decodes it with CookieUtils and then maps the JSON
 * onto CallParams with Gson; any failure yields empty fields.
 */
package com.zalrelin.messenger.audioCall.incoming

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalrelin.messenger.utils.CookieUtils
import com.twilio.voice.CallInvite
import timber.log.Timber

/**
 * Keep stops shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class CallParams (
        @Keep val name: String,
        @Keep val number: String,
        @SerializedName("raw_caller_id") @Keep val rawCallerId: String,
        @SerializedName("phone_tree_info") @Keep val phoneTreeInfo: String?
){

    companion object {

        /**
         * A null invite, or one without a Params entry, passes null on and ends in the empty
         * fallback.
         */
        fun fromInvite(invite: CallInvite?) : CallParams {
            return parseParams(invite?.let { it.customParameters["Params"] })
        }

        private fun parseParams(params: String?): CallParams {
            // A failed decode leaves null, which then falls back to the empty params below.
            val decoded: String? = if (params != null && params != "") {
                try {
                    CookieUtils.decode(params)
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
            } else {
                // Null or empty input skips decoding.
                params
            }
            return try {
                // The !! turns a null Gson result, as from null input, into an exception so that
                // it reaches the same fallback as malformed JSON.
                val callParams = Gson().fromJson(decoded, CallParams::class.java)!!
                callParams
            } catch (e: Exception) {
                Timber.d(e)
                CallParams("", "", "", "")
            }
        }
    }
}
