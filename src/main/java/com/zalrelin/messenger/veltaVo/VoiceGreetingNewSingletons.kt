/*
 * Wraps the voice greeting title, icon-slot and save-label lambdas through
 * composableLambdaInstance and exposes them only through read-only getters. The private vals are
 * built once, on first access to the object, so each getter returns the same instance on every
 * call.
 */
package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import runtime.composableLambdaInstance

/**
 * Shared composable lambda instances used by the voice greeting screen.
 */
object VoiceGreetingNewSingletons {
    private val voiceGreetingTitle: @Composable () -> Unit =
        composableLambdaInstance(
            1040610252,
            false,
            VoiceGreetingNewTitle,
        ) as @Composable () -> Unit
    private val voiceGreetingBody: @Composable () -> Unit =
        composableLambdaInstance(
            1393266766,
            false,
            VoiceGreetingNewBody,
        ) as @Composable () -> Unit
    private val voiceGreetingSaveLabel: @Composable () -> Unit =
        composableLambdaInstance(
            657172763,
            false,
            VoiceGreetingNewSaveLabel,
        ) as @Composable () -> Unit

    /**
     * These custom getters hold no field of their own and only forward to the private vals.
     */
    val getVoiceGreetingTitle: @Composable () -> Unit
        get() = voiceGreetingTitle

    val getVoiceGreetingBody: @Composable () -> Unit
        get() = voiceGreetingBody

    val getVoiceGreetingSaveLabel: @Composable () -> Unit
        get() = voiceGreetingSaveLabel
}
