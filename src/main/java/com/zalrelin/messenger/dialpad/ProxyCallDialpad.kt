/*
 * Bundles a proxy number and its display text with the calling endpoint and the callee's details.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.communication.network.responses.Endpoint

data class ProxyCallDialpad(
    val proxyPhoneNumber: String,
    val proxyPhoneNumberDisplayValue: String,
    val fromEndpoint: Endpoint,
    val toName: String,
    val toPhoneNumber: String,
    val toLabel: String,
)
