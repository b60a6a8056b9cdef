/*
 * Draws the voicemails section of the AI transcription settings list: a divider, a heading and a
 * settings card. The card shows either an upgrade prompt or the title and description for the
 * current voicemailOption, depending on the permissions in ScreenState. Taps run onClick, and the
 * card also gets a lambda that shows a dialog by setting the shared dialogShown state, which is
 * owned outside this class.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.ScreenState
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.notificationSettings.ListDivider
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

class VoicemailsSettingItem(
  private val screenState: ScreenState,
  private val onClick: () -> Unit,
  private val dialogShown: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    ListDivider()
    Spacer(modifier = Modifier.height(22.dp))
    Text(
      text = stringResource(R.string.voicemails),
      modifier =
      Modifier
        .padding(horizontal = 16.dp),
      style =
      SpruceTextStyleProvider.textStyle
        .titleMedium
        .copy(color = SpruceColorProvider.colors.textPrimary),
    )

    Spacer(modifier = Modifier.height(16.dp))
    // Only NEED_TO_UPGRADE switches the card to its upgrade form. Any other status in the set, or
    // an empty set, keeps the normal title and description.
    val requiresUpgrade =
      screenState.voicemailModificationPermissions
        .contains(PermissionStatus.NEED_TO_UPGRADE)

    val title =
      if (requiresUpgrade) {
        stringResource(R.string.summarize_and_transcribe_voicemails_need_upgrade)
      } else {
        getVoicemailTitle(screenState.voicemailOption)
      }

    // In upgrade mode the card receives a null description alongside the upgrade title.
    val description =
      if (requiresUpgrade) {
        null
      } else {
        getVoicemailDescription(screenState.voicemailOption)
      }
    TranscriptionSettingsCard(
      title,
      description,
      onClick,
      requiresUpgrade,
    ) { setDialogVisible(dialogShown) }
    Spacer(modifier = Modifier.height(16.dp))
  }

  /**
   * Writes true into the caller-held state; nothing in this class sets it back to false.
   */
  private fun setDialogVisible(dialogShown: MutableState<Boolean>) {
    dialogShown.value = true
  }
}
