/*
 * Shows whether the user can receive calls as a single labelled switch under a top bar, and reads
 * everything from the ui state. The switch is controlled: its position always equals
 * availableToReceiveCalls, and a toggle only reports the wanted value through onCheckedChange, so
 * the switch moves once the state passed back in has changed.
 */
package com.zalrelin.messenger.ralriRo.callAvailability

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ralriRo.callAvailability.ViewModel.CallAvailabilityUiState
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * Call availability screen: one switch for whether the user takes calls. While the setting loads a
 * progress indicator stands in its place, so no value shows before the real one arrives.
 */
@Composable
fun CallAvailabilityScreen(
    state: CallAvailabilityUiState,
    onCheckedChange: (Boolean) -> Unit,
) {
    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                spruceTopAppBar(title = { Text(stringResource(R.string.call_availability)) })
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The column centres its content horizontally, so the spinner sits in the middle
                // of the screen's width; it replaces the whole row, so the switch cannot be tapped
                // during loading.
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 lets the label fill the row and pushes the switch to the right
                        // end.
                        Text(
                            text = stringResource(R.string.call_ready),
                            modifier = Modifier.weight(1f)
                        )
                        Switch(
                            checked = state.availableToReceiveCalls,
                            onCheckedChange = onCheckedChange
                        )
                    }
                }
            }
        }
    }
}
