/*
 * Holds whether a fax number may be ported in, and the refusal reason.
 */
package com.zalrelin.messenger.communication.network.responses

data class AllowPortInFaxNumberPermission(
    override val allow: Boolean,
    override val disallowReason: DisallowPortInPhoneNumberReason
) : PortPermission
