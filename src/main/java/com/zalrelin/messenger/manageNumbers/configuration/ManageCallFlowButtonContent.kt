/*
 * Draws the manage-call-flow action as a divider followed by a clickable text label. A tap passes
 * onClick and the captured contact to PhoneConfigurationListContent.onManageCallFlowClick. The
 * label's style and color are read from the app text-style and color providers through the
 * composer. They are read again on each recomposition, so they follow whatever those providers
 * supply at that moment.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import a2.h_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import n1.g_2
import p1.i3_2
import theme.AppColorProvider
import theme.AppTextStyleProvider

internal class ManageCallFlowButtonContent(
    private val onClick: (Fragment_contact) -> Unit,
    private val contact: Fragment_contact
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips the whole body when the masked bits of changed equal 2 and the composer allows
        // skipping. The divider and label then stay exactly as last composed.
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                2088761651,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:515)"
            )
        }

        // The divider is emitted before the label, so it sits above the action in the column that
        // hosts this content.
        Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
        // The lambda inside this modifier chain is the only click path in this content. It sends
        // onClick and contact unchanged to the shared handler and keeps no state here.
        val modifier = h2_2.o(
            androidx.compose.foundation.a0_2.j(
                x2_2.h(Modifier, 0.0f, 1, null),
                false,
                null,
                null,
                null,
                {
                    PhoneConfigurationListContent.onManageCallFlowClick(onClick, contact)
                },
                15,
                null
            ),
            h_2.l(16),
            h_2.l(12)
        )
        // The label text comes from R.string.manage_call_flow. Its style starts from actionLabel
        // and takes the actionText color, and the remaining arguments leave other attributes at
        // their defaults.
        Text(
            g_2.b(R.string.manage_call_flow, composer, 6),
            modifier,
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
                AppTextStyleProvider.getTextStyle(composer, 6).actionLabel(),
                AppColorProvider.getColors(composer, 6).actionText(),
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
                null
            ),
            composer,
            0,
            0,
            65532
        )

        // traceEventEnd runs only while tracing is active, pairing with the start above. A skipped
        // call returns before either of them runs.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
