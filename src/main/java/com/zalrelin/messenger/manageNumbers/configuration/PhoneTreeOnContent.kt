/*
 * Fills the body of the phone-tree-on card in three steps: s1_2.b calls, a set of call-flow rows
 * chosen by the is247 flag and the ScreenState, and then a row for R.string.manage_call_flow. The
 * is247 flag is supplied by the caller and picks either the single 24/7 menu row or the schedule
 * rows. The manage row's lambda passes onManageCallFlow and contact to
 * PhoneConfigurationContent.invokeWithContact. Nothing in this class writes to state.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import a2.h_2

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.rb_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import app.theme.e_2

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

import n1.g_2

import p1.i3_2

internal class PhoneTreeOnContent(
    private val is247: Boolean,
    private val state: ViewModel.ScreenState,
    private val onManageCallFlow: (Fragment_contact) -> Unit,
    private val contact: Fragment_contact,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // For this two-argument form the mask is 0x0b and the match is 0x02. So i = 0x02 can take
        // the early return, while i = 0x03 or i = 0x0a cannot.
        if ((i and 0x0b) == 0x02 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-1818956022, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:534)")
        }
        s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
        // Each branch opens with composer.X(key) and closes with composer.R(). The else branch
        // nests a second pair around the loop, and its outer R runs even when scheduleData is
        // null. Every path therefore closes as many as it opens.
        if (is247) {
            composer.X(58155273)
            // 24/7 call flow
            val title247 = g_2.b(R.string._24_7_call_flow, composer, 6)
            // If menu247 is missing the row still appears, with an empty string as its value.
            val menuName = state.menu247?.name ?: ""
            LabelValueRow(
                title247,
                menuName,
                0L,
                null,
                null,
                null,
                composer,
                0,
                60,
            )
            composer.R()
        } else {
            composer.X(58565093)
            // When scheduleData is null no rows are drawn, so the s1_2.b calls before and after
            // this branch run back to back.
            state.scheduleData?.let { scheduleData ->
                // Schedule name
                LabelValueRow(
                    g_2.b(R.string.schedule, composer, 6),
                    scheduleData.scheduleName,
                    0L,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    60,
                )
                s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
                composer.X(556094735)
                // Produces one row per menu, in list order. The label is R.string.call_flow_during
                // formatted with data.label, and the value is the menu name, or "---" when
                // data.menu is null. Example: labels Open and Closed, where Closed has no menu,
                // give two rows, and the second shows ---.
                scheduleData.menus.forEach { data ->
                    LabelValueRow(
                        g_2.c(R.string.call_flow_during, arrayOf(data.label), composer, 70),
                        data.menu?.name ?: "---",
                        0L,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        60,
                    )
                }
                composer.R()
            }
            composer.R()
        }
        s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
        // The lambda given to a0_2.j captures onManageCallFlow and contact and is rebuilt on each
        // invoke. It passes the callback first and the contact second to
        // PhoneConfigurationContent.invokeWithContact.
        rb_2.l(
            g_2.b(R.string.manage_call_flow, composer, 6),
            h2_2.o(
                androidx.compose.foundation.a0_2.j(
                    x2_2.h(Modifier, 0f, 1, null),
                    false,
                    null,
                    null,
                    null,
                    { PhoneConfigurationContent.invokeWithContact(onManageCallFlow, contact) },
                    15,
                    null,
                ),
                h_2.l(16f),
                h_2.l(12f),
            ),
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
                bj.g_2.a.a(composer, 6).a(),
                e_2.a.a(composer, 6).q(),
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
            composer,
            0,
            0,
            65532,
        )
        if (v_2.P()) {
            v_2.X()
        }
    }
}
