/*
 * Supplies a composable function object that renders a text button labelled with the
 * add-payment-information string; tapping it runs the click callback given at construction.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R

internal class AddPaymentButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Progress stays hidden here, and the label aligns by baseline inside the button's row
        // content.
        TextButton(
            onClick = onClick,
            content = {
                ProgressText(
                    resId = R.string.add_payment_information,
                    progressVisible = false,
                    modifier = Modifier.alignByBaseline()
                )
            }
        )
    }
}
