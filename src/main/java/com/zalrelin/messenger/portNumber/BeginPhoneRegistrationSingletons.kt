/*
 * Holds one wrapped instance of each function object used by the begin-registration screen. Each
 * is built by h_2.c from a key, false and the object, then cast to the Function2 or Function3
 * shape that the object implements. Each key equals the first value its object passes to
 * ComposerKt.Y, so a key changed in one place must change in the other.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.v2_2
import androidx.compose.runtime.Composer
import v0.h_2

/**
 * The casts are unchecked because the result of h_2.c is narrowed here. lambda1 is private, and
 * the other four are public.
 */
@Suppress("UNCHECKED_CAST")
object BeginPhoneRegistrationSingletons {
    // lambda-1
    private val lambda1: Function2<Composer, Int, Unit> =
        h_2.c(
            -1783120096,
            false,
            BeginPhoneRegistrationLambda1,
        ) as Function2<Composer, Int, Unit>

    // lambda-2
    val lambda2: Function2<Composer, Int, Unit> =
        h_2.c(
            -1580014237,
            false,
            BeginPhoneRegistrationLambda2,
        ) as Function2<Composer, Int, Unit>

    // lambda-3
    val lambda3: Function3<v2_2, Composer, Int, Unit> =
        h_2.c(
            -1687026169,
            false,
            BeginPhoneButtonLambda,
        ) as Function3<v2_2, Composer, Int, Unit>

    // lambda-4
    val lambda4: Function3<v2_2, Composer, Int, Unit> =
        h_2.c(
            1957395810,
            false,
            ViewPhoneStatusButtonLambda,
        ) as Function3<v2_2, Composer, Int, Unit>

    // lambda-5
    val lambda5: Function3<v2_2, Composer, Int, Unit> =
        h_2.c(
            2139970852,
            false,
            NextNumberTransferButtonLambda,
        ) as Function3<v2_2, Composer, Int, Unit>
}
