/*
 * Renders button content whose text depends on the numberType given at construction, so one class
 * serves both phone and fax buttons. It is gated on (i and 81) != 16 or !composer.j(), like the
 * other button lambdas.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R
import n1.g_2

internal class PortNumberTypeButtonLambda(private val numberType: NumberType) : Function3<v2_2, Composer, Int, Unit> {

    override fun invoke(buttonScope: v2_2, composer: Composer, i: Int) {
        if ((i and 81) != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1505813404, i, -1, "com.zalrelin.messenger.portNumber.AddPortNumberScreenMain.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddPortNumberScreen.kt:272)")
            }
            // The when is an expression covering both NumberType values: PHONE maps to
            // add_phone_number and FAX to add_fax_number. A new enum value makes it
            // non-exhaustive, and it will not compile until a branch is added.
            val titleRes = when (numberType) {
                NumberType.PHONE -> R.string.add_phone_number
                NumberType.FAX -> R.string.add_fax_number
            }
            TextKt.l(g_2.b(titleRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
