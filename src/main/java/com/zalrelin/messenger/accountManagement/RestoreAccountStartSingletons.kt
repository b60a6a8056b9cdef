/*
 * Holds four composable lambdas for the restore account start screen, each built once through
 * h_2.c under its own key. Every lambda has the same shape. It skips when the change bits say
 * nothing changed and the composer allows skipping, and otherwise runs its body inside optional
 * trace events. Three of the four are reached through getters.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.material.u7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.R
import n1.g_2
import app.theme.SpruceTypography
import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import v0.h_2

object `ComposableSingletons$RestoreAccountStartScreenKt` {
    /**
     * This lambda builds RestoreAccountStartContent from the value returned by u7_2.r, a fixed
     * UiState and a no-op next step action.
     */
    private val startScreenContent: Function2<Composer, Int, Unit> = h_2.c(2093614367, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2093614367,
                    changed,
                    -1,
                    "com.zalrelin.messenger.accountManagement.ComposableSingletons\$RestoreAccountStartScreenKt.lambda-1.<anonymous> (RestoreAccountStartScreen.kt:45)"
                )
            }
            val value = u7_2.r(null, null, composer, 0, 3)
            val noRipple = RestoreAccountStart.UiState(null, true, false, null, null, 29, null)
            composer.X(-271962375)
            val remembered = composer.rememberedValue()
            val nextStep: () -> Unit
            // Composer.Empty marks a slot with nothing stored yet. On first composition an empty
            // lambda is stored, and on later compositions the same instance is read back, so
            // nextStep stays stable across recompositions.
            if (remembered === Composer.Empty) {
                val emptyAction: () -> Unit = { }
                composer.updateRememberedValue(emptyAction)
                nextStep = emptyAction
            } else {
                nextStep = remembered as () -> Unit
            }
            composer.R()
            RestoreAccountStartContent(value, noRipple, nextStep, composer, 448)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        Unit
    } as Function2<Composer, Int, Unit>

    /**
     * Because of the extra RowScope parameter, this lambda checks the change bits masked with 81
     * against 16, where the lambdas without it check 11 against 2.
     */
    private val logInButtonLambda: Function3<RowScope, Composer, Int, Unit> = h_2.c(-294554762, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -294554762,
                    changed,
                    -1,
                    "com.zalrelin.messenger.accountManagement.ComposableSingletons\$RestoreAccountStartScreenKt.lambda-2.<anonymous> (RestoreAccountStartScreen.kt:162)"
                )
            }
            // Locale.ROOT keeps the uppercasing independent of the device language, so a locale
            // with special case rules, such as Turkish, does not change letters like i.
            val upperCase = g_2.b(R.string.log_in, composer, 6).uppercase(Locale.ROOT)
            TextKt.l(
                upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        Unit
    } as Function3<RowScope, Composer, Int, Unit>

    private val accountAlreadyRestoredLambda: Function2<Composer, Int, Unit> = h_2.c(-970103247, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -970103247,
                    changed,
                    -1,
                    "com.zalrelin.messenger.accountManagement.ComposableSingletons\$RestoreAccountStartScreenKt.lambda-3.<anonymous> (RestoreAccountStartScreen.kt:169)"
                )
            }
            // Unlike the other text calls, this one passes SpruceTypography's noticeStyle and uses
            // 65534 in place of 131070 as the final argument.
            TextKt.l(
                g_2.b(R.string.account_already_restored, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                SpruceTypography.styles().noticeStyle(),
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        Unit
    } as Function2<Composer, Int, Unit>

    private val restartButtonLambda: Function3<RowScope, Composer, Int, Unit> = h_2.c(632212492, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    632212492,
                    changed,
                    -1,
                    "com.zalrelin.messenger.accountManagement.ComposableSingletons\$RestoreAccountStartScreenKt.lambda-4.<anonymous> (RestoreAccountStartScreen.kt:211)"
                )
            }
            TextKt.l(
                g_2.b(R.string.restart, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        Unit
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Returns the log-in button lambda, whatever the getter's name suggests.
     */
    fun getInstance(): Function3<RowScope, Composer, Int, Unit> {
        return logInButtonLambda
    }

    /**
     * Returns the lambda for the account-already-restored text.
     */
    fun getInvoke(): Function2<Composer, Int, Unit> {
        return accountAlreadyRestoredLambda
    }

    /**
     * Returns the restart button lambda, not a next step action.
     */
    fun getNextStep(): Function3<RowScope, Composer, Int, Unit> {
        return restartButtonLambda
    }
}
