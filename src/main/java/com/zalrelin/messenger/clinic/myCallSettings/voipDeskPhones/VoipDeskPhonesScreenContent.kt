/*
 * Shows the list of VoIP desk phones as radio buttons so the user can pick the one that rings for
 * incoming calls. The phones and their loading flags come from a screen state snapshot. The stored
 * call preferences come from the settings view model's observed state. The choice starts from the
 * stored preferences, changes locally on tap and is sent back through the view model as a
 * preference update.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew as GeneralRadioButton
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as CallSettingsViewModel
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDividerRestart
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.EntityIDInput
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Implementing the composable function type lets an instance be passed directly as padded screen
 * content; screenState is a plain value, so new phone data only shows up when a new instance is
 * composed.
 */
internal class VoipDeskPhonesScreenContent(
  private val screenState: ViewModel.ScreenState,
  private val threadPresenceTracker: State<CallSettingsViewModel.ScreenState>,
  private val viewModel: CallSettingsViewModel,
) : @Composable (PaddingValues) -> Unit {

  @Composable
  override fun invoke(padding: PaddingValues) {
    // A Box is used so the progress bar at the end can be aligned over whichever content is shown.
    Box(
      modifier = Modifier.padding(padding),
    ) {
      // Until the first list of phones arrives, the text fills the whole area in place of the list.
      if (screenState.loading && !screenState.initialized) {
        Box(
          modifier = Modifier.fillMaxWidth().fillMaxHeight(),
          contentAlignment = Alignment.Center,
        ) {
          Text(text = stringResource(R.string.loading))
        }
      } else {
        // Bottom navigation bar insets are applied inside the scroll so the last row can scroll
        // clear of the system bar.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(state = rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        ) {
          Spacer(modifier = Modifier.height(16.dp))
          Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.select_voip_desk_phones_to_ring_incoming_call),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
          )
          Spacer(modifier = Modifier.height(16.dp))
          listDividerRestart()

          // Preselect the phone currently stored in the call preferences
          var selectedDevice by remember(screenState, threadPresenceTracker.value) {
            // The preferences value is a remember key, so each time the view model publishes new
            // preferences the selection is rebuilt from them, replacing any locally tapped choice.
            val device = threadPresenceTracker.value.entityPreferences
              ?.callPreferences
              ?.deskPhonePreferences
              ?.device
            // When no device is stored, or the stored id is not among the listed phones, this
            // yields null and no button is selected.
            mutableStateOf(screenState.voipPhones.find { it.id == device?.id })
          }

          // The selection is set before the update is sent, so the radio button moves right away
          // without waiting for the view model.
          fun onDeviceSelected(device: ViewModel.VoIPDeskPhone) {
            selectedDevice = screenState.voipPhones.find { it.id == device.id }
            // An update is sent only when the tapped id matched a listed phone; only
            // deskPhoneToRing is passed, marked present.
            selectedDevice?.id?.let {
              viewModel.updateCallPreferences(CallPreferencesInput(deskPhoneToRing = Optional.present(EntityIDInput(it))))
            }
          }

          Column(
            modifier = Modifier.selectableGroup(),
          ) {
            screenState.voipPhones.forEach {
              GeneralRadioButton(
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 16.dp),
                selected = it.id == selectedDevice?.id,
                onClick = {
                  onDeviceSelected(it)
                },
                content = RadioButtonContent(it),
              )
              Divider()
            }
          }
        }
      }

      // Drawn last, the bar sits on top of the content; it shows alongside the loading text at
      // first and during later refreshes or preference updates.
      if (screenState.loading || threadPresenceTracker.value.loading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
      }
    }
  }
}
