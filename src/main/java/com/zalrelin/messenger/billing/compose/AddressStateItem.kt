/*
 * Renders a state or province picker as a lazy-list row: a dropdown between two 12 dp spacers. The
 * dropdown lists state names from StateCodes, but the screen state and onStateSelected use codes.
 * The item therefore turns a name into a code when the user picks one, and turns the stored code
 * into a name for display. Whether the menu is open is kept in the caller-owned stateFlag, which
 * the dropdown both reads and writes.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.StateCodes
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

internal class AddressStateItem(
    private val onStateSelected: (String) -> Unit,
    private val screenState: BillingViewModel.ScreenState,
    private val stateFlag: MutableState<Boolean>,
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
        // The name list is fetched once and kept across recompositions.
        val states by remember { mutableStateOf(StateCodes.getStateNameList()) }
        ExposedDropdownMenu(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            options = states,
            onOptionSelected = remember(onStateSelected) {
                { stateName: String ->
                    StateCodes.codeForName(stateName)?.let { code ->
                        onStateSelected(code)
                    }
                }
            },
            selectedOption = screenState.editedBusinessAddress.addressState.let { code ->
                StateCodes.nameForCode(code)
            } ?: states.first(),
            expanded = stateFlag.value,
            onExpandedChange = remember {
                { expanded: Boolean -> stateFlag.value = expanded }
            },
            label = { Text(stringResource(R.string.state_province)) },
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}
