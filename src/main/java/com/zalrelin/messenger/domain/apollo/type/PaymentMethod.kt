/*
 * Declares the PaymentMethod interface type, built with only its name set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.InterfaceType

class PaymentMethod {
    companion object {
        val type: InterfaceType =
            InterfaceType.Builder("PaymentMethod").build()
    }
}
