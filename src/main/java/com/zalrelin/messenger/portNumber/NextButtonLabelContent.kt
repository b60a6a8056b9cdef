/*
 * Picks the next button's label from the number type and, for phone numbers, the screen state.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class NextButtonLabelContent(
    private val numberType: NumberType,
    private val screenState: ViewModel.ScreenState,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text(
            stringResource(
                when (numberType) {
                    // A phone number with skipRegistration set goes straight to the transfer form
                    // label; otherwise the label points to phone registration.
                    NumberType.PHONE -> if (screenState.skipRegistration) {
                        R.string.next_number_transfer_form
                    } else {
                        R.string.next_phone_registration
                    }

                    // Fax numbers get the transfer form label whatever skipRegistration is.
                    NumberType.FAX -> R.string.next_number_transfer_form
                }
            ),
        )
    }
}
