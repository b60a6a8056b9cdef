/*
 * Holds three composable lambdas, each built once through v0.h_2.c with a fixed integer key and
 * the flag false. The first draws DeactivateNotAnAdminScreen with a new DefaultComposeNavigator.
 * The second draws the deactivate_account string through rb_2.l. The third takes k2_2 padding and
 * emits a padded box holding a column: a title from only_org_admin_can_delete_account, a message
 * from contact_admin_to_delete_account, and AccountFooter in the theme accent color. Every body
 * runs the same skip test first and calls v_2.Y at the start and v_2.X at the end only when
 * v_2.P() is true.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import a2.w_2
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.n2_2
import androidx.compose.material.rb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.h_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import app.theme.ColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.AccountFooter
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import p1.p2_2

object DeactivateNotAnAdminScreenSingletons {

    /**
     * Built with key 1729763630. When (i and 0xb) equals 0x2 and composable.j() is true, N() runs
     * instead of the body. So i = 0x2 can take that path, while i = 0x3 gives 0x3 and always draws
     * the screen, with 0x0 as its flags.
     */
    private val `lambda-1`: Function2<Composer, Int, Unit> = v0.h_2.c(
        1729763630, false,
        { composable: Composer, i: Int ->
            if ((i and 0xb) == 0x2 && composable.j()) {
                composable.N()
            } else {
                // Y and X are only called when v_2.P() returns true, and the Y here is paired with
                // the X at the end of the same branch, so both sides must stay together.
                if (v_2.P()) {
                    v_2.Y(
                        1729763630, i,
                        -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateNotAnAdminScreenKt.lambda-1.<anonymous> (DeactivateNotAnAdminScreen.kt:38)"
                    )
                }
                DeactivateNotAnAdminScreen(
                    DefaultComposeNavigator(),
                    composable,
                    0x0
                )
                if (v_2.P()) {
                    v_2.X()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    val `lambda-2`: Function2<Composer, Int, Unit> = v0.h_2.c(
        -1418504639, false,
        { composable: Composer, i: Int ->
            if ((i and 0xb) == 0x2 && composable.j()) {
                composable.N()
            } else {
                if (v_2.P()) {
                    v_2.Y(
                        -1418504639, i,
                        -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateNotAnAdminScreenKt.lambda-2.<anonymous> (DeactivateNotAnAdminScreen.kt:52)"
                    )
                }
                // Only the deactivate_account text, resolved through n1.g_2.b with flags 0x6, and
                // the composer carry real values; every other argument is zero or null, and the
                // final 0x0, 0x0, 131070 are passed unchanged.
                rb_2.l(
                    n1.g_2.b(R.string.deactivate_account, composable, 0x6),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composable, 0x0, 0x0, 131070
                )
                if (v_2.P()) {
                    v_2.X()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    val `lambda-3`: Function3<k2_2, Composer, Int, Unit> = v0.h_2.c(
        1419656032, false,
        { paddingValues: k2_2, composable: Composer, changed: Int ->
            var i = changed
            // The low bits of i are filled only when the caller left (i and 0xe) at zero:
            // W(paddingValues) true adds 0x4, false adds 0x2.
            if ((i and 0xe) == 0x0) {
                i = i or (if (composable.W(paddingValues)) 0x4 else 0x2)
            }
            // Worked case: with changed = 0x10 and W false, i becomes 0x12, and 0x12 and 0x5b
            // gives 0x12, so the body may be skipped; with W true, i is 0x14, the mask gives 0x10
            // and the body always runs.
            if ((i and 0x5b) == 0x12 && composable.j()) {
                composable.N()
            } else {
                if (v_2.P()) {
                    v_2.Y(
                        1419656032, i,
                        -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateNotAnAdminScreenKt.lambda-3.<anonymous> (DeactivateNotAnAdminScreen.kt:63)"
                    )
                }
                val modifierCompanion = Modifier
                // paddingValues reaches the layout only through this box modifier, so the whole
                // column sits inside whatever padding the caller supplies.
                val boxModifier = h2_2.l(modifierCompanion, paddingValues)
                val alignment = androidx.compose.ui.e_2.a
                val boxMeasurePolicy = j_2.i(alignment.o(), false)
                val boxKeyHash = h_2.b(composable, 0).hashCode()
                val boxLocalMap = composable.t()
                val materializedBoxModifier = k_2.e(composable, boxModifier)
                val nodeCompanion = g_2.i
                val boxFactory = nodeCompanion.a()
                // Outer box node, padded by the scaffold's content padding
                if (composable.k() == null) {
                    h_2.d()
                }
                // Opening a node takes a fixed order: the k() check, J(), then G(boxFactory) when
                // g() is true or u() otherwise. All of it must come before the updater calls, and
                // the column node repeats the same order.
                composable.J()
                if (composable.g()) {
                    composable.G(boxFactory)
                } else {
                    composable.u()
                }
                val boxUpdater = m5_2.b(composable)
                m5_2.e(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
                m5_2.e(boxUpdater, boxLocalMap, nodeCompanion.g())
                val setBoxKeyHash = nodeCompanion.b()
                // The key hash is written through v and o only when g() is true or the stored D()
                // differs from boxKeyHash; an unchanged hash skips both calls.
                if (boxUpdater.g() || boxUpdater.D() != boxKeyHash) {
                    boxUpdater.v(boxKeyHash)
                    boxUpdater.o(boxKeyHash, setBoxKeyHash)
                }
                // The materialized modifier is set last, after the measure policy, local map and
                // key hash.
                m5_2.e(boxUpdater, materializedBoxModifier, nodeCompanion.f())
                // The chain starts from modifierCompanion with n2_2.g, using the value from
                // n2_2.b, then adds x2_2.d and x2_2.h, and h2_2.n with 16f is added last.
                val columnModifier = h2_2.n(
                    x2_2.h(
                        x2_2.d(
                            n2_2.g(modifierCompanion, n2_2.b(0, composable, 0, 1), false, null, false, 14, null),
                            0.0f, 1, null
                        ), 0.0f, 1, null
                    ), a2.h_2.l(16f)
                )
                // This group stays open across the whole column and is closed by the R() that
                // follows the column's x().
                composable.X(1450547113)
                val verticalArrangement = f_2.a.i()
                val horizontalAlignment = alignment.k()
                // The column node is built from insetColumnModifier, which adds n3_2.e with values
                // from q3_2.d and p3_2.a.e() on top of columnModifier.
                val insetColumnModifier = n3_2.e(columnModifier, l3_2.g(q3_2.d(i3_2.a, composable, 8), p3_2.a.e()))
                val columnMeasurePolicy = androidx.compose.foundation.layout.v_2.a(
                    verticalArrangement, horizontalAlignment, composable, 0
                )
                val columnKeyHash = h_2.b(composable, 0).hashCode()
                val columnLocalMap = composable.t()
                val materializedColumnModifier = k_2.e(composable, insetColumnModifier)
                val columnFactory = nodeCompanion.a()
                // Scrollable column node holding the message
                if (composable.k() == null) {
                    h_2.d()
                }
                composable.J()
                if (composable.g()) {
                    composable.G(columnFactory)
                } else {
                    composable.u()
                }
                val columnUpdater = m5_2.b(composable)
                m5_2.e(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
                m5_2.e(columnUpdater, columnLocalMap, nodeCompanion.g())
                val setColumnKeyHash = nodeCompanion.b()
                if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
                    columnUpdater.v(columnKeyHash)
                    columnUpdater.o(columnKeyHash, setColumnKeyHash)
                }
                m5_2.e(columnUpdater, materializedColumnModifier, nodeCompanion.f())
                composable.X(-1599768652)
                // Each text is built inside its own two nested X groups, which the two R calls
                // after its builder close, so both stay inside the column group.
                val titleBuilder = p1.e_2.b_2(0, 1, null)
                composable.X(-1599767217)
                val fontWeights = androidx.compose.ui.text.font.e0_2.d
                val titleWeight = fontWeights.h()
                val titleSize = w_2.i(17)
                // The title uses size 17 with fontWeights.h(); the message below uses the same
                // size 17 with fontWeights.g(), so weight is the only style difference between
                // them.
                val titleStyle = titleBuilder.t(
                    p2_2(
                        0L, titleSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, null, null, 65529, null
                    )
                )
                // The finally block hands titleStyle, the value t returned, to p even if resolving
                // or appending the string throws.
                try {
                    titleBuilder.i(n1.g_2.b(R.string.only_org_admin_can_delete_account, composable, 0x6))
                } finally {
                    titleBuilder.p(titleStyle)
                }
                composable.R()
                val title = titleBuilder.u()
                composable.R()
                rb_2.m(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composable, 0x0, 0x0, 262142
                )
                // The gaps between blocks come from a3_2.a with x2_2.i sizes: 20f after the title
                // and 61f before the footer.
                a3_2.a(x2_2.i(modifierCompanion, a2.h_2.l(20f)), composable, 0x6)
                composable.X(-1599752014)
                val messageBuilder = p1.e_2.b_2(0, 1, null)
                composable.X(-1599750579)
                val messageWeight = fontWeights.g()
                val messageSize = w_2.i(17)
                val messageStyle = messageBuilder.t(
                    p2_2(
                        0L, messageSize, messageWeight, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, null, null, 65529, null
                    )
                )
                try {
                    // The message uses the same try/finally pairing as the title, so
                    // p(messageStyle) runs whether or not i throws.
                    messageBuilder.i(n1.g_2.b(R.string.contact_admin_to_delete_account, composable, 0x6))
                } finally {
                    messageBuilder.p(messageStyle)
                }
                composable.R()
                val message = messageBuilder.u()
                composable.R()
                rb_2.m(
                    message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composable, 0x0, 0x0, 262142
                )
                a3_2.a(x2_2.i(modifierCompanion, a2.h_2.l(61f)), composable, 0x6)
                // The footer gets null and 0L for its first two arguments, and its color comes
                // from ColorProvider.getColors(...).accent, resolved with flags 0x6.
                AccountFooter(
                    null, 0L,
                    ColorProvider.getColors(composable, 0x6).accent,
                    composable, 0, 3
                )
                // The closing calls run in the reverse order of opening: the column node, then the
                // group keyed 1450547113, then the box node.
                composable.x()
                composable.R()
                composable.x()
                if (v_2.P()) {
                    v_2.X()
                }
            }
        }
    ) as Function3<k2_2, Composer, Int, Unit>

}
