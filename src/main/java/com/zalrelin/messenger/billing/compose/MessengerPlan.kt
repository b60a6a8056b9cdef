/*
 * Lists two messenger plan values, BASIC and COMMUNICATOR.
 */
package com.zalrelin.messenger.billing.compose

enum class MessengerPlan {
    BASIC,
    COMMUNICATOR,
}
