/*
 * Holds four composable lambda instances, each created once from one of the
 * ComposableSingletonsLambda objects under a fixed key that matches the key that object passes to
 * traceEventStart, so every composition reuses the same instance rather than building a new
 * lambda.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object ComposableSingletons {
    private val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2046158099,
        false,
        ComposableSingletonsLambda1
    ) as Function2<Composer, Int, Unit>
    private val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1416162483,
        false,
        ComposableSingletonsLambda2
    ) as Function2<Composer, Int, Unit>
    private val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1918435614,
        false,
        ComposableSingletonsLambda3
    ) as Function2<Composer, Int, Unit>
    /**
     * Only lambda4 is visible outside this object; the other three stay private to it.
     */
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -642660616,
        false,
        ComposableSingletonsLambda4
    ) as Function2<Composer, Int, Unit>
}
