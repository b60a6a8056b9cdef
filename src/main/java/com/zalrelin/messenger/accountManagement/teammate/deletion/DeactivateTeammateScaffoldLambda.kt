/*
 * Builds the scaffold-level lambda for the deactivation screen by handing ThemeKt.instance the
 * deactivate-button lambda from DeactivateTeammateScreen1Lambdas and a BackPressHandler bound to
 * the navigator.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import app.theme.ThemeKt

/**
 * Holds only the navigator, which it passes on to BackPressHandler.
 */
internal class DeactivateTeammateScaffoldLambda(
    private val navigator: ComposeNavigator,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
        return kotlin.Unit
    }

    fun render(p1: Composer, p2: Int) {
        // Worked case: p2 = 2 gives 2 and 0xb = 2, so if p1.j() is true, p1.N() runs and nothing
        // is drawn.
        if ((p2 and 0xb) == 2 && p1.j()) {
            p1.N()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                410417229,
                p2,
                -1,
                "com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen1Main.<anonymous>.<anonymous> (DeactivateTeammateScreen1.kt:212)",
            )
        }
        // The deactivate-button lambda goes first, and BackPressHandler(navigator) is wrapped
        // under key 639754917.
        ThemeKt.instance(
            DeactivateTeammateScreen1Lambdas.instance.getDeactivateButtonLambda(),
            null,
            v0.h_2.e(639754917, true, BackPressHandler(navigator), p1, 54),
            null,
            null,
            null,
            0f,
            p1,
            390,
            122,
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
