/*
 * Pairs an allow flag with an optional reason for disallowing a port-in.
 */
package com.zalrelin.messenger.communication.network.responses

interface PortPermission {
    val allow: Boolean
    val disallowReason: DisallowPortInPhoneNumberReason?
}
