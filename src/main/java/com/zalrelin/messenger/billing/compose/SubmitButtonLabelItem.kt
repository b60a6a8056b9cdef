/*
 * Supplies the text of the billing form's submit button as row content, styled as a large label.
 * It shows the update wording when isUpdate is true and the add wording otherwise.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceTextStyleProvider

internal class SubmitButtonLabelItem(
    private val isUpdate: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        buttonLabel(scope)
    }

    @Composable
    fun buttonLabel(scope: RowScope) {
        // The flag is fixed at construction, so switching between add and update needs a new
        // instance.
        val text = if (isUpdate) {
            stringResource(R.string.update_billing_information)
        } else {
            stringResource(R.string.add_billing_information)
        }
        Text(
            text = text,
            style = SpruceTextStyleProvider.textStyle.labelLarge
        )
    }
}
