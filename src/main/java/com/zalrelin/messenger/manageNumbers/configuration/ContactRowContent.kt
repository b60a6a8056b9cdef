/*
 * Renders one lazy-list row for a contact through EndpointWithCopy, and reports taps back through
 * onClick with that same contact.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

internal class ContactRowContent(
    private val contact: Fragment_contact,
    private val onClick: (Fragment_contact) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // If the masked bits of changed equal 16 and the composer may skip, the last output is
        // kept and nothing below runs, not even tracing.
        if (changed and 0b1010001 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1640331894,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:318)"
            )
        }

        // A null label is passed as an empty string, and the view lambda captures this row's
        // contact.
        EndpointWithCopy(
            contact = contact.displayValue,
            label = contact.label ?: "",
            onView = { onClick(contact) },
            composer,
            0
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
