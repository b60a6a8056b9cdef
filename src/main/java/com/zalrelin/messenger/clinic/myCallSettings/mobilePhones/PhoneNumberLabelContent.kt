/*
 * Provides the label for the phone number field, switching its text according to a shared error
 * flag.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class PhoneNumberLabelContent(private val isError: MutableState<Boolean>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading isError.value here subscribes the label to the flag, so it recomposes and
        // changes its text whenever the field's error state flips.
        val text = if (isError.value) {
            stringResource(id = R.string.mobile_phone_number_error)
        } else {
            stringResource(id = R.string.mobile_phone_number)
        }
        Text(text)
    }
}
