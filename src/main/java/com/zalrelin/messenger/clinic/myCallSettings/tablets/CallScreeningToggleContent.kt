/*
 * Renders a tablet call-screening row as an object that is itself a (Composer, Int) -> Unit, and
 * invoke only forwards to drawContent. drawContent keeps a Boolean state seeded from
 * preferences.callScreening. It builds a full-width modifier from that state and a callback that
 * writes the state and sends it to model.updateCallPreferences. It then sets up a row node
 * carrying that modifier, padded with 16 and 12. Inside the row it draws an on/off label and
 * bj.e0_2.Y, both reading the same state value, so the label, the control and the request sent to
 * the model always agree.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import a2.h_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.selection.e_2
import androidx.compose.material.rb_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.u4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.utils.booleanInputOf
import com.zalrelin.messenger.utils.toOptional
import p1.i3_2
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as SettingsViewModel

/**
 * Holds the preferences snapshot and the settings view model the row reads and writes. Because it
 * implements (Composer, Int) -> Unit, an instance can be passed wherever a content lambda of that
 * shape is expected.
 */
internal class CallScreeningToggleContent(
    private val preferences: SoftphonePreferences,
    private val model: SettingsViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        drawContent(p1, p2)
    }

    fun drawContent(
        composer: Composer,
        changed: Int,
    ) {
        // 0xb is 11. With changed = 2 the masked value is 2, so if composer.j() also returns true,
        // the method stops right after composer.N() and draws nothing. With changed = 3 the masked
        // value is 3 and drawing goes on.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.N()
            return
        }
        // This call is paired with the v_2.X() call at the end of drawContent. Both run only when
        // v_2.P() returns true, so any early return added between them must keep them matched.
        when (androidx.compose.runtime.v_2.P()) {
            true -> androidx.compose.runtime.v_2.Y(
                1978879950, changed, -1,
                "com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallSettingsFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> " +
                    "(TabletCallSettingsFragmentScreen.kt:343)",
            )
            else -> Unit
        }
        s1_2.b(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        val callScreening = preferences.callScreening
        composer.X(-365904368)
        val callScreeningChanged = composer.a(callScreening)
        var callScreeningValue = composer.D()
        // The remembered state is recreated whenever the stored preference changes
        if (callScreeningChanged || callScreeningValue === Composer.a.a()) {
            callScreeningValue = u4_2.i(preferences.callScreening, null, 2, null)
            composer.v(callScreeningValue)
        }
        @Suppress("UNCHECKED_CAST")
        val callScreeningState = callScreeningValue as b2_2<Boolean>
        composer.R()
        // The local state is written first, so the label and control below read the new value on
        // the next pass. The request sets only callScreeningTablet, and every other field of
        // CallPreferencesInput keeps its default. The value sent is read back from the state,
        // which equals enabled right after the assignment.
        val onCallScreeningChanged = { enabled: Boolean ->
            callScreeningState.value = enabled
            model.updateCallPreferences(
                CallPreferencesInput(
                    callScreeningTablet = callScreeningState.value.booleanInputOf().toOptional(),
                ),
            )
        }
        // The callback is attached to the full-width modifier that the row node receives further
        // down, so it belongs to the whole row and not only to the control. The current state
        // value and the constant true are passed alongside it.
        val modifier =
            e_2.d(
                x2_2.h(Modifier.f, 0.0f, 1, null),
                callScreeningState.value,
                true,
                androidx.compose.ui.semantics.j_2.j(androidx.compose.ui.semantics.j_2.b.g()),
                null,
                onCallScreeningChanged,
                8,
                null,
            )
        val paddedModifier = h2_2.o(modifier, h_2.l(16.0f), h_2.l(12.0f))
        val horizontalAlignment = androidx.compose.ui.e_2.a.i()
        val arrangement = androidx.compose.foundation.layout.f_2.a.f()
        val rowMeasurePolicy = s2_2.b(arrangement, horizontalAlignment, composer, 54)
        val hashCode =
            androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val prepareComposer = composer.t()
        val modifier2 =
            k_2.e(
                composer,
                paddedModifier,
            )
        val factory = g_2.i.a()
        if (composer.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.J()
        // factory is used only when composer.g() returns true; otherwise composer.u() runs
        // instead. Either way the m5_2.e calls below set the measure policy, the second value
        // taken from the composer and the modifier on composer3.
        when (composer.g()) {
            true -> composer.G(factory)
            else -> composer.u()
        }
        val composer3 = m5_2.b(composer)
        m5_2.e(composer3, rowMeasurePolicy, g_2.i.e())
        m5_2.e(composer3, prepareComposer, g_2.i.g())
        val setCompositeKeyHash = g_2.i.b()
        // The hash is written only when composer3.g() is true or the stored value differs from
        // hashCode, so an unchanged hash is not stored again on every pass.
        if (composer3.g() || composer3.D() != hashCode) {
            composer3.v(hashCode)
            composer3.o(hashCode, setCompositeKeyHash)
        }
        m5_2.e(composer3, modifier2, g_2.i.f())
        // The label follows the local state, not preferences, so it changes as soon as
        // onCallScreeningChanged writes. For example, true shows R.string.on and false shows
        // R.string.off.
        val title = when (callScreeningState.value) {
            true -> {
                composer.X(-1190446680)
                val stringResource = n1.g_2.b(
                    R.string.on, composer, 6,
                )
                composer.R()
                stringResource
            }
            else -> {
                composer.X(-1190305785)
                val stringResource2 = n1.g_2.b(
                    R.string.off, composer, 6,
                )
                composer.R()
                stringResource2
            }
        }
        rb_2.l(
            title,
            null,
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
                ).a(),
                bj.e_2.a.a(
                    composer,
                    6,
                ).I(),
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
            composer, 0, 0, 65534,
        )
        // The control gets the same callScreeningState.value as the label and the row modifier, so
        // all three stay in step after a tap. The fourth argument is the constant true.
        bj.e0_2.Y(
            callScreeningState.value,
            null,
            null,
            true,
            null,
            null,
            composer,
            3120,
            52,
        )
        composer.x()
        when (androidx.compose.runtime.v_2.P()) {
            true -> androidx.compose.runtime.v_2.X()
            else -> Unit
        }
    }
}
