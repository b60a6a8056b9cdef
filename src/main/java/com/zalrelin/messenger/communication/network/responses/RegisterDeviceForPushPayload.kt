/*
 * Wraps a GraphQL result for push device registration. getGraphQlResponse returns the nested
 * response so that shared GraphQlPayload handling can read it.
 */
package com.zalrelin.messenger.communication.network.responses

import androidx.annotation.Keep

class RegisterDeviceForPushPayload : GraphQlPayload() {
    var data: Data? = null

    /**
     * Returns null when data is absent or when data is present without
     * registerDeviceForPush.
     */
    override fun getGraphQlResponse(): GraphQlResponse? =
        if (data != null) data!!.registerDeviceForPush else null

    class Data {
        var registerDeviceForPush: RegisterDeviceForPushResponse? = null
    }

    class RegisterDeviceForPushResponse : GraphQlResponse() {
        var twilioVoiceAccessToken: String? = null
        var errorCode: String? = null
        var pushEncryptionKey: String? = null
        var previousSoftphoneDevice: SoftphoneDevice? = null
        /**
         * Starts as false and stays false unless it is set, unlike the nullable fields above.
         */
        var showSoftphoneDeviceChangedNotification: Boolean = false
    }

    @Keep
    data class SoftphoneDevice(
        @Keep val deviceID: String,
        @Keep val lastSeenTimestamp: Float,
        @Keep val name: String,
    )
}
