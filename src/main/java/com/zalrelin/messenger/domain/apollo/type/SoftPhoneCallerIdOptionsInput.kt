/*
 * Wraps one SoftphoneCallerID choice as a GraphQL input object.
 */
package com.zalrelin.messenger.domain.apollo.type

data class SoftPhoneCallerIdOptionsInput(val value: SoftphoneCallerID) {
}
