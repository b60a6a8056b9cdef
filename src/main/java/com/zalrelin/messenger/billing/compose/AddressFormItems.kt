/*
 * Each form field is a class implementing the composable function type that takes a LazyItemScope,
 * so an instance can be passed straight into a lazy list item. Every item reads the ScreenState it
 * was constructed with and reports edits through its onValueChange, so it shows new text only when
 * rebuilt from a newer state. The fields and the save item share MutableState<Boolean> edited
 * flags owned by the caller: a field raises its own flag on any change, and the save item raises
 * all four at once. Keyboard actions chain the fields: Next moves focus down, the city field opens
 * the state dropdown, and Done on the zip field saves.
 */
package com.zalrelin.messenger.billing.compose

import android.util.Patterns
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

// The billing form's remaining lazy-list items. A required field shows its error only once the
// user has edited it (or pressed save), so an untouched empty form is not flagged.

private fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

internal class EmailAddressItem(
    private val screenState: BillingViewModel.ScreenState,
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager,
    private val edited: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        // The edited flag is raised before the change is forwarded, so the error can show as soon
        // as the text stops matching; the address is trimmed before Patterns.EMAIL_ADDRESS checks
        // it, so surrounding spaces alone do not flag it.
        BillingTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = screenState.emailAddress,
            onValueChange = {
                edited.value = true
                onValueChange(it)
            },
            isError = edited.value && !isValidEmail(screenState.emailAddress),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            label = { Text(stringResource(R.string.email_address)) },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Its error shows once edited is raised and the first address line is blank or whitespace only;
 * any non-blank text passes.
 */
internal class AddressLine1Item(
    private val screenState: BillingViewModel.ScreenState,
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager,
    private val edited: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        BillingTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = screenState.editedBusinessAddress.addressLine1,
            onValueChange = {
                edited.value = true
                onValueChange(it)
            },
            isError = edited.value && screenState.editedBusinessAddress.addressLine1.isBlank(),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            label = { Text(stringResource(R.string.address_line_1_label)) },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The city field; its Next action opens the state dropdown that follows it.
 */
internal class AddressCityItem(
    private val screenState: BillingViewModel.ScreenState,
    private val onValueChange: (String) -> Unit,
    private val edited: MutableState<Boolean>,
    private val stateDropdownExpanded: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        // Next does not move focus; it sets the caller's stateDropdownExpanded flag to true, and
        // the dropdown opens from that state.
        BillingTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = screenState.editedBusinessAddress.addressCity,
            onValueChange = {
                edited.value = true
                onValueChange(it)
            },
            isError = edited.value && screenState.editedBusinessAddress.addressCity.isBlank(),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { stateDropdownExpanded.value = true }),
            label = { Text(stringResource(R.string.city)) },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The last field; its Done action saves the form.
 */
internal class AddressZipItem(
    private val screenState: BillingViewModel.ScreenState,
    private val onValueChange: (String) -> Unit,
    private val onDone: () -> Unit,
    private val edited: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(12.dp))
        // Done calls onDone directly without checking the fields here; any checks are in the
        // callback the caller passes.
        BillingTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            value = screenState.editedBusinessAddress.addressZip,
            onValueChange = {
                edited.value = true
                onValueChange(it)
            },
            isError = edited.value && screenState.editedBusinessAddress.addressZip.isBlank(),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            label = { Text(stringResource(R.string.address_label_zip_postal_code)) },
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Save marks every required field as edited, so the empty ones show their error, and saves only a
 * valid email with a complete address. It reads "Update" when the organization already has an
 * address on file.
 */
internal class SaveButtonItem(
    private val screenState: BillingViewModel.ScreenState,
    private val saveBillingInfo: () -> Unit,
    private val emailEdited: MutableState<Boolean>,
    private val addressLine1Edited: MutableState<Boolean>,
    private val cityEdited: MutableState<Boolean>,
    private val zipEdited: MutableState<Boolean>,
    private val formEditingEnabled: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The label item gets true only when formEditingEnabled is set and the state already holds a
     * businessAddress; a first-time entry gets false.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp))
        // All four flags are raised before the check, so a press on an empty form makes each blank
        // or invalid field show its error even though nothing is saved. The save runs only when
        // the trimmed email matches and editedBusinessAddress.isComplete() is true.
        Button(
            onClick = {
                emailEdited.value = true
                addressLine1Edited.value = true
                cityEdited.value = true
                zipEdited.value = true
                if (isValidEmail(screenState.emailAddress) && screenState.editedBusinessAddress.isComplete()) {
                    saveBillingInfo()
                }
            },
            enabled = !screenState.loading,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
            content = { SubmitButtonLabelItem(formEditingEnabled && screenState.businessAddress != null)(this) },
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
