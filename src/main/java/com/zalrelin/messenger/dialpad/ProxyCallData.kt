/*
 * Holds a proxy number, its display form, and the calling endpoint.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.communication.network.responses.Endpoint

data class ProxyCallData(
    val proxyPhoneNumber: String,
    val proxyPhoneNumberDisplayValue: String,
    val fromEndpoint: Endpoint,
)
