/*
 * Holds whether a phone number may be ported in, and the refusal reason.
 */
package com.zalrelin.messenger.communication.network.responses

data class AllowPortInPhoneNumberPermission(
    override val allow: Boolean,
    override val disallowReason: DisallowPortInPhoneNumberReason
) : PortPermission
