/*
 * Wraps the billing information form body in a surface with 4 dp rounded corners. On each
 * composition it builds a new BillingInformationCardBody from the stored context, address and view
 * model, calls it, and passes along the two caller-owned mutable states without reading them.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

internal class BillingInformationCard(
    private val context: Context,
    private val address: BusinessAddress,
    private val viewModel: BillingViewModel,
    private val editedAddress: MutableState<BusinessAddress?>,
    private val stateFlag: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    fun content() {
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(4.dp),
            content = { BillingInformationCardBody(
                context,
                address,
                viewModel,
                editedAddress,
                stateFlag,
            )() }
        )
    }

}
