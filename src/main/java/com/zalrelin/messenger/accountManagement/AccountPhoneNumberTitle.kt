/*
 * Composable title for the phone number screen: it picks a string resource by isEdit, passes it
 * through g_2.b and hands the result to TextKt.l. It skips when the change bits masked with 11
 * equal 2 and the composer allows skipping, and otherwise runs inside optional trace events.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.R
import n1.g_2
import kotlin.jvm.functions.Function2

internal class AccountPhoneNumberTitle(private val isEdit: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1406856268, changed, -1, "com.zalrelin.messenger.accountManagement.AccountUpdatePhoneNumberMain.<anonymous>.<anonymous> (AccountUpdatePhoneNumberScreen.kt:136)")
            }
            // An isEdit of true picks R.string.edit_mobile_phone_number and false picks
            // R.string.add_mobile_phone_number. Every other argument is a fixed value.
            TextKt.l(
                g_2.b(if (isEdit) R.string.edit_mobile_phone_number else R.string.add_mobile_phone_number, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
