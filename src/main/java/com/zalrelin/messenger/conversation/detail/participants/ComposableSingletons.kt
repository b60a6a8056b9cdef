/*
 * Supplies fixed composable bodies for the manage participants screen. They show the string
 * resources remove, cancel, ok, view, more, remove_participant_message and manage_participants,
 * the ic_plus_new drawable, a nav-back icon, and a full screen filled from sample entities. Each
 * field of the singleton object is built once by v0.h_2.c from an integer key, a false flag and
 * one private object below, then cast to a two- or three-argument function type. Every invoke
 * starts with the same early-return guard on the changed bits. All but lambda-9 wrap their content
 * in a v_2.Y/v_2.X pair gated by v_2.P(). Only lambda-1 builds data and callbacks before calling
 * manageParticipantsContent, and lambda-6 emits the node that holds the title.
 */
package com.zalrelin.messenger.conversation.detail.participants

import a2.w_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.material.rb_2
import androidx.compose.material.u7_2
import androidx.compose.material.z3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.e0_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ViewModel
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.ui.compose.CommonUI
import n1.c_2
import n1.g_2
import p1.i3_2
import app.entity.sample.SampleEntities
import theme.ColorProvider
import theme.TextStyleProvider

// Composable lambdas shared by the manage participants screen.
object `ComposableSingletons$ManageParticipantsFragmentScreenKt` {
    /**
     * The integer key given to v0.h_2.c here is the same one the matching object passes to v_2.Y,
     * for example 532379996 for lambda-1. Keep each pair equal when editing a body. lambda-9 has
     * no v_2.Y call, so its key appears only here.
     */
    private val `lambda-1`: Function2<Composer, Int, Unit> = v0.h_2.c(532379996, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-1$1`) as Function2<Composer, Int, Unit>
    val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-2083021734, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-2$1`) as Function3<RowScope, Composer, Int, Unit>
    val `lambda-3`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(1020287324, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-3$1`) as Function3<RowScope, Composer, Int, Unit>
    val `lambda-4`: Function2<Composer, Int, Unit> = v0.h_2.c(203611745, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-4$1`) as Function2<Composer, Int, Unit>
    val `lambda-5`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(-329670712, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-5$1`) as Function3<RowScope, Composer, Int, Unit>
    val `lambda-6`: Function2<Composer, Int, Unit> = v0.h_2.c(1450892625, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-6$1`) as Function2<Composer, Int, Unit>
    val `lambda-7`: Function2<Composer, Int, Unit> = v0.h_2.c(1043869139, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-7$1`) as Function2<Composer, Int, Unit>
    val `lambda-8`: Function2<Composer, Int, Unit> = v0.h_2.c(-638019424, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-8$1`) as Function2<Composer, Int, Unit>
    /**
     * lambda-9 and lambda-1 are the only private fields, so nothing outside this object can reach
     * them by name.
     */
    private val `lambda-9`: Function2<Composer, Int, Unit> = v0.h_2.c(673688542, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-9$1`) as Function2<Composer, Int, Unit>
    val `lambda-10`: Function2<Composer, Int, Unit> = v0.h_2.c(172995346, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-10$1`) as Function2<Composer, Int, Unit>
    val `lambda-11`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(1711721126, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-11$1`) as Function3<RowScope, Composer, Int, Unit>
    val `lambda-12`: Function3<RowScope, Composer, Int, Unit> = v0.h_2.c(1071171165, false, `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-12$1`) as Function3<RowScope, Composer, Int, Unit>
}

/**
 * Fills the whole screen from sample data and does nothing on user actions, because every callback
 * it passes is an empty lambda.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-1$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Example of the guard: for changed = 2, 2 and 0xb gives 2, so if composer.j() is true the
        // body is skipped after composer.N(). For changed = 3 the result is 3 and the body always
        // runs.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        // The v_2.Y call here and the v_2.X call at the end are both gated by v_2.P(). Each Y is
        // therefore matched by an X only when P() returns the same value at both points.
        if (v_2.P()) {
            v_2.Y(532379996, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-1.<anonymous> (ManageParticipantsFragmentScreen.kt:76)")
        }
        // The composer.X/composer.R pair brackets the mapping, because composer.p is called once
        // per entity inside it.
        composer.X(-653158154)
        // Each sample entity becomes a ParticipantItem: its id fills the first two arguments and
        // its displayName the last three. The avatar is derived through toAvatar and the value
        // composer.p reads for AndroidCompositionLocals_androidKt.g().
        val participants = SampleEntities().getEntities().map { entity ->
            ParticipantItem(entity.id, entity.id, entity.avatarObject.avatar.toAvatar().avatar(composer.p(AndroidCompositionLocals_androidKt.g())), entity.displayName, entity.displayName, entity.displayName)
        }
        composer.R()
        val scrollState = u7_2.r(null, null, composer, 0, 3)
        // The state is fixed as false, false, null on every pass, so this body never shows any
        // other state.
        val state = ViewModel.ScreenState(false, false, null)
        // subList(0, 5) is a view over the first five mapped items. If getEntities returns fewer
        // than five entities, it throws IndexOutOfBoundsException.
        val displayParticipants = participants.subList(0, 5)
        // Each callback is remembered once and reused on recomposition.
        composer.X(-653132829)
        // When composer.D() returns the very object from Composer.a.a(), a new empty lambda is
        // built and given to composer.v. Otherwise the stored value is cast and reused, so the
        // callback keeps the same identity across passes. The next three blocks repeat this under
        // their own keys.
        var rememberedAddClick = composer.D()
        if (rememberedAddClick === Composer.a.a()) {
            rememberedAddClick = {}
            composer.v(rememberedAddClick)
        }
        val onAddClick = rememberedAddClick as () -> Unit
        composer.R()
        composer.X(-653131549)
        var rememberedRemoveParticipant = composer.D()
        if (rememberedRemoveParticipant === Composer.a.a()) {
            rememberedRemoveParticipant = { _: ParticipantItem -> }
            composer.v(rememberedRemoveParticipant)
        }
        val onRemoveParticipant = rememberedRemoveParticipant as (ParticipantItem) -> Unit
        composer.R()
        composer.X(-653130205)
        var rememberedParticipantSelected = composer.D()
        if (rememberedParticipantSelected === Composer.a.a()) {
            rememberedParticipantSelected = { _: ParticipantItem -> }
            composer.v(rememberedParticipantSelected)
        }
        val onParticipantSelected = rememberedParticipantSelected as (ParticipantItem) -> Unit
        composer.R()
        composer.X(-653128957)
        var rememberedConfirmRemove = composer.D()
        if (rememberedConfirmRemove === Composer.a.a()) {
            rememberedConfirmRemove = {}
            composer.v(rememberedConfirmRemove)
        }
        val onConfirmRemove = rememberedConfirmRemove as () -> Unit
        composer.R()
        // Arguments are passed in a fixed order: scroll state, screen state, add callback, the
        // five items, then the remove, select and confirm callbacks. The trailing int goes with
        // them unchanged.
        manageParticipantsContent(scrollState, state, onAddClick, displayParticipants, onRemoveParticipant, onParticipantSelected, onConfirmRemove, composer, 1798592)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.remove in the button text style, with its color replaced by the destructive color
 * from ColorProvider. The RowScope parameter is not read.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-2$1` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Three-argument bodies mask with 0x51 instead of 0xb. For changed = 16 the result is 16
        // and the skip path is possible. For changed = 17 the result is 17 and the body runs.
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-2083021734, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-2.<anonymous> (ManageParticipantsFragmentScreen.kt:223)")
        }
        // i3_2.e copies the button style with the destructive color as the only non-default
        // argument, so all other style values come from TextStyleProvider.
        rb_2.l(g_2.b(R.string.remove, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, i3_2.e(TextStyleProvider.getTextStyle(composer, 6).button, ColorProvider.getColors(composer, 6).destructive, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 65534)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.cancel using the button text style as given, with no color override, unlike the
 * remove body above it.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-3$1` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1020287324, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-3.<anonymous> (ManageParticipantsFragmentScreen.kt:236)")
        }
        rb_2.l(g_2.b(R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyleProvider.getTextStyle(composer, 6).button, composer, 0, 0, 65534)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.remove_participant_message in the body text style, with its color set to
 * textSecondary through the same i3_2.e copy used for the destructive remove text.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-4$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(203611745, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-4.<anonymous> (ManageParticipantsFragmentScreen.kt:204)")
        }
        rb_2.l(g_2.b(R.string.remove_participant_message, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, i3_2.e(TextStyleProvider.getTextStyle(composer, 6).body, ColorProvider.getColors(composer, 6).textSecondary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 0, 0, 65534)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.ok with null passed where the other bodies pass a style, so no provider style or
 * color is applied here.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-5$1` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-329670712, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-5.<anonymous> (ManageParticipantsFragmentScreen.kt:316)")
        }
        rb_2.l(g_2.b(R.string.ok, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Emits one node, configured by x2_2.h with 0.0f. The title text is emitted between composer.J()
 * and composer.x(), so it belongs to that node.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-6$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1450892625, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-6.<anonymous> (ManageParticipantsFragmentScreen.kt:331)")
        }
        // Full-width column node holding the screen title.
        val modifier = x2_2.h(Modifier.f, 0.0f, 1, null)
        // The measure policy, key hash, local map and materialized modifier are all computed
        // before composer.J(), because the updater writes below use them.
        val measurePolicy = androidx.compose.foundation.layout.v_2.a(f_2.a.i(), androidx.compose.ui.e_2.a.k(), composer, 0)
        val compositeKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val localMap = composer.t()
        val materializedModifier = k_2.e(composer, modifier)
        val nodeCompanion = androidx.compose.ui.node.g_2.i
        val nodeConstructor = nodeCompanion.a()
        // composer.k() is checked first; when it returns null, h_2.d() is called before the node
        // is started.
        if (composer.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.J()
        // When composer.g() is true, the node is built from nodeConstructor via composer.G.
        // Otherwise composer.u() is called and no constructor is used.
        if (composer.g()) {
            composer.G(nodeConstructor)
        } else {
            composer.u()
        }
        // The measure policy and local map are written through the updater before the key hash,
        // and the materialized modifier is written last.
        val updater = m5_2.b(composer)
        m5_2.e(updater, measurePolicy, nodeCompanion.e())
        m5_2.e(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written only when updater.g() is true or the stored value differs. For
        // example, a stored 42 with a computed 42 and g() false skips both v and o.
        if (updater.g() || updater.D() != compositeKeyHash) {
            updater.v(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        m5_2.e(updater, materializedModifier, nodeCompanion.f())
        val columnScope = z_2.a
        // The title uses R.string.manage_participants with textPrimary color, size w_2.i(20) and
        // weight e0_2.d.h(), and passes no text style.
        val title = g_2.b(R.string.manage_participants, composer, 6)
        val fontWeight = e0_2.d.h()
        val fontSize = w_2.i(20)
        rb_2.l(title, null, ColorProvider.getColors(composer, 6).textPrimary, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        // composer.x() comes after the title and pairs with composer.J() above. Any further
        // content that should sit in the same node has to go before this call.
        composer.x()
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Delegates to CommonUI.NavBackIcon with all three leading arguments null and 7 as its last
 * argument.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-7$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1043869139, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-7.<anonymous> (ManageParticipantsFragmentScreen.kt:357)")
        }
        CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Passes the ic_plus_new drawable to z3_2.c, with R.string.add_participant as the second argument
 * and textPrimary color.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-8$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-638019424, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-8.<anonymous> (ManageParticipantsFragmentScreen.kt:349)")
        }
        // The drawable comes from c_2.c, while lambda-10 passes the value of l0.h_2.a to z3_2.d
        // instead. The two icon bodies therefore call different z3_2 methods.
        z3_2.c(c_2.c(R.drawable.ic_plus_new, composer, 6), g_2.b(R.string.add_participant, composer, 6), null, ColorProvider.getColors(composer, 6).textPrimary, composer, 8, 4)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Only the guard exists here. When it does not return early, invoke reaches its end without any
 * call, so this body emits nothing in either case.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-9$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
    }
}

/**
 * Passes the value of l0.h_2.a(k0.a_2.a.a()) to z3_2.d, with R.string.more as the second argument
 * and iconTint from ColorProvider as the color.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-10$1` : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(172995346, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-10.<anonymous> (ManageParticipantsFragmentScreen.kt:547)")
        }
        z3_2.d(l0.h_2.a(k0.a_2.a.a()), g_2.b(R.string.more, composer, 6), null, ColorProvider.getColors(composer, 6).iconTint, composer, 0, 4)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.view with textPrimary passed directly as the color argument rather than through a
 * copied style.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-11$1` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1711721126, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-11.<anonymous> (ManageParticipantsFragmentScreen.kt:565)")
        }
        rb_2.l(g_2.b(R.string.view, composer, 6), null, ColorProvider.getColors(composer, 6).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        if (v_2.P()) {
            v_2.X()
        }
    }
}

/**
 * Shows R.string.remove with the destructive color passed directly. lambda-2 instead applies the
 * same color through a copied button style.
 */
private object `ComposableSingletons$ManageParticipantsFragmentScreenKt$lambda-12$1` : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1071171165, changed, -1, "com.zalrelin.messenger.conversation.detail.participants.ComposableSingletons\$ManageParticipantsFragmentScreenKt.lambda-12.<anonymous> (ManageParticipantsFragmentScreen.kt:577)")
        }
        rb_2.l(g_2.b(R.string.remove, composer, 6), null, ColorProvider.getColors(composer, 6).destructive, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        if (v_2.P()) {
            v_2.X()
        }
    }
}
