/*
 * Supplies the animation spec for a color transition by returning a default spring() typed for
 * Color. The segment p1 is never read, so every change between states gets the same spring
 * whatever the start and end states are. composer.X receives the key -781456724 first, composer.R
 * is called last, and the result is returned after both.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.m1_2
import androidx.compose.animation.core.spring
import androidx.compose.animation.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.Color

object ColorTransitionSpec :
    Function3<Transition.Segment<p_2>, Composer, Int, m1_2<Color>> {
    override fun invoke(
        p1: Transition.Segment<p_2>,
        composer: Composer,
        changed: Int
    ): m1_2<Color> {
        composer.X(-781456724)
        // ComposerKt.Y gets the same key, the changed flags and a label only when ComposerKt.P()
        // is true; the second check pairs it with ComposerKt.X.
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -781456724,
                changed,
                -1,
                "androidx.compose.animation.animateColor.<anonymous> (Transition.kt:62)"
            )
        }
        val result: m1_2<Color> = spring()
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
        composer.R()
        return result
    }
}
