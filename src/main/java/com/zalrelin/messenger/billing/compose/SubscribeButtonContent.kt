/*
 * Builds the subscribe button body: a surface with 4 dp rounded corners whose content makes a
 * SubscribeButtonLabel from the context, the address bundle, the view model and the two shared
 * mutable states, then calls it at once as a composable.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SubscribeButtonContent(private val context: Context, private val subscribeWithAddress: SubscribeWithAddress,
    private val viewModel: AddPaymentViewModel, private val showValidatedAddress: MutableState<SubscribeWithAddress?>,
    private val subscriptionCallInProgress: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(4.dp),
            content = { SubscribeButtonLabel(
                context,
                subscribeWithAddress,
                viewModel,
                showValidatedAddress,
                subscriptionCallInProgress
            )() }
        )
    }

}
