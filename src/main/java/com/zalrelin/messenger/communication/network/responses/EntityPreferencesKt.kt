/*
 * Maps each response CallRoute onto the same-named apollo type constant; because the when is an
 * expression, it must stay exhaustive, so a new constant forces a compile error here.
 */
@file:JvmName("EntityPreferencesKt")

package com.zalrelin.messenger.communication.network.responses

fun CallRoute.toCallRoute(): com.zalrelin.messenger.domain.apollo.type.CallRoute = when (this) {
    CallRoute.CELLULAR -> com.zalrelin.messenger.domain.apollo.type.CallRoute.CELLULAR
    CallRoute.SOFTPHONE -> com.zalrelin.messenger.domain.apollo.type.CallRoute.SOFTPHONE
}
