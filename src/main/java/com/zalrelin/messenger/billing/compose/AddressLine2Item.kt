/*
 * Renders the optional second address line as one lazy-list row: a text field between two 12 dp
 * spacers. The class is itself a composable function of LazyItemScope, so an instance can be
 * passed straight to a lazy list as item content, and invoke only forwards to content. The field
 * reads its text from the screen state given at construction and reports each edit through
 * onValueChange. An edit therefore shows up only once the caller builds a new item from an updated
 * state.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

internal class AddressLine2Item(
    private val screenState: BillingViewModel.ScreenState,
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        content(scope)
    }

    @Composable
    fun content(scope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        BillingTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            value = screenState.editedBusinessAddress.addressLine2 ?: "",
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            label = { Text(stringResource(R.string.address_line_2_label)) },
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}
