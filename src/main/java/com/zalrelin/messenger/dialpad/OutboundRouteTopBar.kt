/*
 * Fills a row-scoped slot with a 56 dp box centered on Alignment.a.e(), but only when the
 * session's provider organization has allowModifyCallRouteMobile equal to true; otherwise Content
 * emits nothing. When showTooltip is true, the box first holds a Balloon anchored to a 56 dp area.
 * The balloon is created once and kept in a MutableState cached in the composer. Tapping the
 * anchor sends outboundRouteTooltipSeen through onUpdate, and touching it calls L(1500L) on the
 * balloon. The last callback shows the balloon unless r0() is true. An icon button running onBack
 * always follows in the box.
 */
package com.zalrelin.messenger.dialpad

import a2.h_2
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.apollographql.apollo3.api.Optional
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.p_2
import com.skydoves.orchestra.tooltips.a_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.userEducation.UserEducationManager
import sg.d_2

internal class OutboundRouteTopBar(
    private val showTooltip: Boolean,
    private val onUpdate: (UpdateProviderUserEducationInput) -> Unit,
    private val onBack: () -> Unit,
    private val context: Context,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Builder setup for the tooltip. The text comes from R.string.outbound_route_tooltip and the
     * overlay color from R.color.black_overlay, and g1 receives a d_2 built from 55f and 55f. The
     * remaining setters receive null, 0.4f and true.
     */
    private fun configureTooltip(builder: Balloon.Builder) {
        builder.a1(null)
        builder.o1(R.string.outbound_route_tooltip)
        builder.S0(0.4f)
        builder.f1(R.color.black_overlay)
        builder.g1(d_2(55.0f, 55.0f))
        builder.b1(true)
    }

    private fun invokeCallback(callback: () -> Unit) {
        callback()
    }

    /**
     * Every caller reads the balloon through the state at call time rather than holding a copy, so
     * a value later stored in the state is the one used.
     */
    private fun unwrapBalloon(state: MutableState<Balloon>): Balloon = state.value

    /**
     * The View is ignored. The update carries only the organization id from Session and a true
     * flag, wrapped by Optional.a.b, for outboundRouteTooltipSeen.
     */
    private fun onTooltipClicked(
        onUpdate: (UpdateProviderUserEducationInput) -> Unit,
        it: View,
    ) {
        onUpdate(
            UpdateProviderUserEducationInput(
                outboundRouteTooltipSeen = Optional.a.b(true),
                organizationId = Session.getOrganizationId(),
            ),
        )
    }

    /**
     * Anchor and event are unused. Each touch calls L(1500L) on whatever balloon the state holds
     * at that moment.
     */
    private fun onTouch(
        state: MutableState<Balloon>,
        anchor: View,
        it: MotionEvent,
    ) {
        unwrapBalloon(state).L(1500L)
    }

    /**
     * When r0() is true nothing happens, so repeated calls show the balloon through p_2.b only
     * while r0() is false.
     */
    private fun showTooltipIfHidden(
        balloon: Balloon,
        it: View,
    ) {
        if (!balloon.r0()) {
            p_2.b(it, balloon, 0, 0, 6, null)
        }
    }

    fun Content(
        topAppBarScope: RowScope,
        composer: Composer,
        i: Int,
    ) {
        // Passes only when the bits under mask 0x51 are exactly 0x10. For example, i = 0x10 goes
        // on to the composer.j() check, while i = 0x50 masks to 0x50 and always emits.
        if (((i and 0x51) xor 0x10) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.Y(
                -1277454056,
                i,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:685)",
            )
        }
        // This is the same organization check that CallRouteSection uses for the clickable bar.
        // With a null organization, neither the tooltip nor the back button appears.
        if (SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true) {
            val companion = Modifier.f
            val size = 56f
            // Centered box layout node holding the tooltip anchor and the icon button
            val modifier = SizeKt.q(companion, h_2.l(size))
            val measurePolicy = BoxKt.i(Alignment.a.e(), false)
            val hashCode = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.i
            val factory = nodeCompanion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            val updater = Updater.b(composer)
            Updater.e(updater, measurePolicy, nodeCompanion.e())
            Updater.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only when updater.g() is true or D() holds a different
            // value, the same rule as the column in CallRouteLabel.
            if (updater.g() || updater.D() != hashCode) {
                updater.v(hashCode)
                updater.o(hashCode, setCompositeKeyHash)
            }
            Updater.e(updater, materializedModifier, nodeCompanion.f())
            // This group is opened before the showTooltip test, and its R() sits after the if, so
            // the group exists whether or not the tooltip is emitted.
            composer.X(924946130)
            if (showTooltip) {
                composer.X(924947222)
                var rememberedState = composer.D()
                // The balloon is built only while D() returns the Composer.a.a() marker. No key is
                // compared, so a later change of context or showTooltip does not rebuild it.
                if (rememberedState == Composer.a.a()) {
                    rememberedState =
                        SnapshotStateKt.i(
                            UserEducationManager.TooltipHelper.createBalloon(context) { builder: Balloon.Builder ->
                                configureTooltip(builder)
                            },
                            null,
                            2,
                            null,
                        )
                    composer.v(rememberedState)
                }
                @Suppress("UNCHECKED_CAST")
                val balloonState = rememberedState as MutableState<Balloon>
                composer.R()
                val anchorModifier = SizeKt.q(companion, h_2.l(size))
                val balloon = unwrapBalloon(balloonState)
                composer.X(925008007)
                val updateChanged = composer.W(onUpdate)
                var rememberedClick = composer.D()
                // Only this lambda is keyed, on onUpdate, so a new onUpdate replaces it. The touch
                // and show lambdas capture balloonState and helper methods only, and are built
                // once.
                if (updateChanged || rememberedClick == Composer.a.a()) {
                    rememberedClick = { view: View -> onTooltipClicked(onUpdate, view) }
                    composer.v(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onAnchorClick = rememberedClick as (View) -> Unit
                composer.R()
                composer.X(925032330)
                var rememberedTouch = composer.D()
                if (rememberedTouch == Composer.a.a()) {
                    rememberedTouch = { view: View, event: MotionEvent -> onTouch(balloonState, view, event) }
                    composer.v(rememberedTouch)
                }
                @Suppress("UNCHECKED_CAST")
                val onAnchorTouch = rememberedTouch as (View, MotionEvent) -> Unit
                composer.R()
                composer.X(924991431)
                var rememberedShow = composer.D()
                if (rememberedShow == Composer.a.a()) {
                    rememberedShow = { shownBalloon: Balloon, view: View -> showTooltipIfHidden(shownBalloon, view) }
                    composer.v(rememberedShow)
                }
                @Suppress("UNCHECKED_CAST")
                val onBalloonReady = rememberedShow as (Balloon, View) -> Unit
                composer.R()
                // The cached callbacks are passed in this order: the click, then the touch, then
                // onBalloonReady as the last lambda argument. The balloon itself is read from the
                // state at this point.
                a_2.a(
                    anchorModifier,
                    balloon,
                    null,
                    null,
                    null,
                    null,
                    null,
                    onAnchorClick,
                    onAnchorTouch,
                    false,
                    null,
                    null,
                    onBalloonReady,
                    composer,
                    905969734,
                    384,
                    3196,
                )
            }
            // This R() is outside the showTooltip branch and closes group 924946130 on both paths.
            composer.R()
            val buttonModifier = SizeKt.f(companion, 0.0f, 1, null)
            composer.X(925048428)
            val backChanged = composer.W(onBack)
            var rememberedBack = composer.D()
            // A new back lambda is stored when W(onBack) returns true or nothing is cached yet.
            // Otherwise the earlier instance, which still calls the old onBack, is kept.
            if (backChanged || rememberedBack == Composer.a.a()) {
                rememberedBack = { invokeCallback(onBack) }
                composer.v(rememberedBack)
            }
            @Suppress("UNCHECKED_CAST")
            val onButtonClick = rememberedBack as () -> Unit
            composer.R()
            // The button is emitted after the tooltip anchor inside the same centered box, so both
            // share the 56 dp bounds.
            IconButtonKt.b(
                onButtonClick,
                buttonModifier,
                false,
                null,
                DialpadScreenComposables.callRouteIconContent,
                composer,
                24624,
                12,
            )
            composer.x()
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.X()
        }
    }

    override fun invoke(
        topAppBarScope: RowScope,
        composer: Composer,
        i: Int,
    ) {
        Content(topAppBarScope, composer, i)
    }
}
