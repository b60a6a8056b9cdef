/*
 * Holds whether a phone number may be provisioned; unlike port permissions, it implements no
 * PortPermission.
 */
package com.zalrelin.messenger.communication.network.responses

data class AllowProvisionPhoneNumberPermission(val allow: Boolean, val disallowReason: DisallowProvisionPhoneNumberReason)
