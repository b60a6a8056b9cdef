/*
 * Draws the top app bar for the transfer request screen, with a title chosen by whether a phone or
 * fax number is being transferred. Its dismiss icon reads the screen state when tapped and
 * navigates up once the form has started or completed, or navigates back otherwise.
 */
package com.zalrelin.messenger.portNumber

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.DismissIcon
import app.theme.SpruceTopAppBar as AppTopBar

@Composable
internal fun FormContent(
    numberType: NumberType,
    screenState: State<ViewModel.ScreenState>,
    composeNavigator: ComposeNavigator,
) {
    // The when has no else branch, so NumberType must only have PHONE and FAX, and adding a type
    // breaks compilation until it gets a title here.
    val titleString =
        when (numberType) {
            NumberType.PHONE -> R.string.number_transfer_request
            NumberType.FAX -> R.string.fax_transfer_request
        }
    AppTopBar(
        title = {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(titleString),
                    fontWeight = FontWeight.W500,
                    fontSize = 20.sp,
                    color = SpruceColorProvider.colors.textPrimary,
                )
            }
        },
        modifier = Modifier,
        navigationIcon = {
            DismissIcon(
                onClick = {
                    val state = screenState.value
                    if (state.formStarted || state.formCompleted) {
                        // Either flag alone leads here, and the state is read at tap time rather
                        // than during composition, so the choice tracks the latest state.
                        composeNavigator.sendNavigateUp()
                    } else {
                        composeNavigator.sendNavigateBack()
                    }
                },
            )
        },
    )
}
