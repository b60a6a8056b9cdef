/*
 * Fills the numbers-to-ring card by reading state.enabledRingList once into a local, so the
 * emptiness test and the join see the same list. If the list has entries, they are printed as one
 * block of text. If it is empty, R.string.none is printed with
 * R.string.no_phones_will_ring_when_incoming_call under it. Either way the card ends with an
 * R.string.manage_numbers_to_ring row, whose lambda hands contact and onManageNumbers to
 * PhoneConfigurationContent.onManageNumbers. State is only read here.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import a2.h_2

import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.rb_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import app.theme.e_2
import app.theme.g_2

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

import p1.i3_2

/**
 * RalriRoItem creates instances of this class and wraps them with h_2.e under the key 1490079639.
 * That is the same integer this invoke passes first to v_2.Y.
 */
internal class RalriRoContent(
    private val state: ViewModel.ScreenState,
    private val contact: Fragment_contact,
    private val onManageNumbers: (String) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Uses the same two-argument test as PhoneTreeOnContent: return early only when i masked
        // with 0x0b equals 0x02 and composer.j() returns true.
        if ((i and 0x0b) == 0x02 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1490079639, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:580)")
        }
        s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
        val list = state.enabledRingList
        // Each path runs inside its own composer.X(key) and composer.R() pair: 61423014 for the
        // entries and 62153560 for the empty message. Both pairs close before the final row.
        if (list.isNotEmpty()) {
            composer.X(61423014)
            // All entries go into a single text call, joined by newlines and padded through h2_2.o
            // with 16f and 12f. Example: ["A", "B", "C"] gives "A\nB\nC". A one-element list gives
            // just that element with no separator.
            rb_2.l(
                list.joinToString("\n"),
                h2_2.o(
                    Modifier,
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
                    g_2.a.a(composer, 6).a(),
                    e_2.a.a(composer, 6).I(),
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
                0x30,
                0,
                65532,
            )
            // Both branches end with an s1_2.b call, so one always comes just before the manage
            // row.
            s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
            composer.R()
        } else {
            composer.X(62153560)
            // The empty message runs in this order: a3_2.a with 12, the R.string.none text, a3_2.a
            // with 2, the explanation text, and a3_2.a with 12. Both texts are padded through
            // h2_2.p with 16f, whereas the entries use h2_2.o.
            a3_2.a(x2_2.i(Modifier, h_2.l(12f)), composer, 6)
            rb_2.l(
                n1.g_2.b(R.string.none, composer, 6),
                h2_2.p(
                    Modifier,
                    h_2.l(16f),
                    0f,
                    2,
                    null,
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
                    g_2.a.a(composer, 6).a(),
                    e_2.a.a(composer, 6).I(),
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
                0x30,
                0,
                65532,
            )
            a3_2.a(x2_2.i(Modifier, h_2.l(2f)), composer, 6)
            // This text differs from the none text only in its style: i3_2.e takes .b() and .O()
            // here instead of .a() and .I().
            rb_2.l(
                n1.g_2.b(R.string.no_phones_will_ring_when_incoming_call, composer, 6),
                h2_2.p(
                    Modifier,
                    h_2.l(16f),
                    0f,
                    2,
                    null,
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
                    g_2.a.a(composer, 6).b(),
                    e_2.a.a(composer, 6).O(),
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
                0x30,
                0,
                65532,
            )
            a3_2.a(x2_2.i(Modifier, h_2.l(12f)), composer, 6)
            s1_2.b(null, 0L, 0f, 0f, composer, 0, 15)
            composer.R()
        }
        // The manage row is drawn after either branch. Its style pairs .a() with .q(), the same
        // pair PhoneTreeOnContent uses for its manage row. Its lambda is rebuilt on each invoke
        // and passes contact first and onManageNumbers second.
        rb_2.l(
            n1.g_2.b(R.string.manage_numbers_to_ring, composer, 6),
            h2_2.o(
                androidx.compose.foundation.a0_2.j(
                    x2_2.h(Modifier, 0f, 1, null),
                    false,
                    null,
                    null,
                    null,
                    { PhoneConfigurationContent.onManageNumbers(contact, onManageNumbers) },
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
                g_2.a.a(composer, 6).a(),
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
        // This call has the same v_2.P() guard as the v_2.Y call at the top. When the early return
        // is taken, neither runs.
        if (v_2.P()) {
            v_2.X()
        }
    }
}
