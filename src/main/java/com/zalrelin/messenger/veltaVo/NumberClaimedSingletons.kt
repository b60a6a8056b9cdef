/*
 * Wraps the number-claimed preview, title, icon-slot and top-app-bar lambdas through
 * composableLambdaInstance. Object properties are built once, on first access to
 * NumberClaimedSingletons, so every caller gets the same instances.
 */
package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import runtime.composableLambdaInstance

/**
 * Shared composable lambda instances used by the number-claimed screen.
 */
object NumberClaimedSingletons {
    private val numberClaimedPreview: @Composable () -> Unit =
        composableLambdaInstance(
            -1548956234,
            false,
            NumberClaimedPreview,
        ) as @Composable () -> Unit
    /**
     * The cast fails with ClassCastException during object initialisation if the wrapper is not
     * this function type.
     */
    val numberClaimedTitle: @Composable () -> Unit =
        composableLambdaInstance(
            -1636344996,
            false,
            NumberClaimedTitle,
        ) as @Composable () -> Unit
    val numberClaimedBody: @Composable () -> Unit =
        composableLambdaInstance(
            -1520380450,
            false,
            NumberClaimedBody,
        ) as @Composable () -> Unit
    val numberClaimedScaffold: @Composable () -> Unit =
        composableLambdaInstance(
            -745125578,
            false,
            NumberClaimedScaffold,
        ) as @Composable () -> Unit
}
