/*
 * Draws one caller-ID choice as an object that is a (y_2, Composer, Int) -> Unit, with invoke
 * forwarding to drawContent. The content is, in order, an a3_2.a call sized h_2.l(16),
 * option.title, an a3_2.a call sized h_2.l(2), option.description, and a closing a3_2.a call sized
 * h_2.l(16). Both texts take a full-width modifier, a style from bj.g_2 and a color from bj.e_2
 * chosen by selected. The y_2 receiver is accepted but nothing in the drawing reads it.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import a2.h_2
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p1.i3_2

/**
 * option supplies both strings shown. selected is fixed for the life of the instance, so showing a
 * different selection means building a new CallerIdOptionItem rather than changing this one.
 */
internal class CallerIdOptionItem(
    private val option: CallerIdOption,
    private val selected: Boolean,
) : (y_2, Composer, Int) -> Unit {
    override fun invoke(receiver: y_2, p2: Composer, p3: Int) {
        drawContent(receiver, p2, p3)
    }

    fun drawContent(
        scope: y_2,
        composer: Composer,
        changed: Int,
    ) {
        // 0x51 is 81. With changed = 16 the masked value is 16, so if composer.j() is true the
        // method returns after composer.N(). With changed = 17 the masked value is 17 and
        // everything is drawn.
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        // This call is paired with the v_2.X() call at the end. Both are gated on v_2.P(), so they
        // must stay matched around any new return.
        when (androidx.compose.runtime.v_2.P()) {
            true -> androidx.compose.runtime.v_2.Y(
                121540767, changed, -1,
                "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> " +
                    "(TabletCallerIdDisplayFragmentCompose.kt:344)",
            )
            else -> Unit
        }
        a3_2.a(x2_2.i(Modifier.f, h_2.l(16.0f)), composer, 6)
        val modifier = Modifier.f
        val modifier2 = x2_2.h(modifier, 0.0f, 1, null)
        // The title uses style i() from bj.g_2. Its color is I() when selected and M() otherwise;
        // M() is also the unselected color of the description, so an unselected option gives both
        // lines the same color.
        rb_2.l(
            option.title,
            modifier2,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            i3_2.e(
                bj.g_2.a.a(
                    composer,
                    6,
                ).i(),
                when (selected) {
                    true -> {
                        composer.X(-442192807)
                        val color = bj.e_2.a.a(
                            composer,
                            6,
                        ).I()
                        composer.R()
                        color
                    }
                    else -> {
                        composer.X(-442024198)
                        val color = bj.e_2.a.a(
                            composer,
                            6,
                        ).M()
                        composer.R()
                        color
                    }
                },
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777214,
                null,
            ),
            composer, 48, 0, 65532,
        )
        a3_2.a(x2_2.i(Modifier.f, h_2.l(2.0f)), composer, 6)
        val modifier3 = Modifier.f
        val modifier4 = x2_2.h(modifier3, 0.0f, 1, null)
        // The description uses style b() instead of the title's i(). Its selected color is O()
        // rather than the title's I(), while the unselected branch again uses M().
        rb_2.l(
            option.description,
            modifier4,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            i3_2.e(
                bj.g_2.a.a(
                    composer,
                    6,
                ).b(),
                when (selected) {
                    true -> {
                        composer.X(-441259366)
                        val color = bj.e_2.a.a(
                            composer,
                            6,
                        ).O()
                        composer.R()
                        color
                    }
                    else -> {
                        composer.X(-441091718)
                        val color = bj.e_2.a.a(
                            composer,
                            6,
                        ).M()
                        composer.R()
                        color
                    }
                },
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777214,
                null,
            ),
            composer, 48, 0, 65532,
        )
        // This call mirrors the first with h_2.l(16), so the amount before the title equals the
        // amount after the description.
        a3_2.a(x2_2.i(Modifier.f, h_2.l(16.0f)), composer, 6)
        when (androidx.compose.runtime.v_2.P()) {
            true -> androidx.compose.runtime.v_2.X()
            else -> Unit
        }
    }
}
