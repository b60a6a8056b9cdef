package com.zalrelin.messenger.numberTranscription

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionDisabledReason
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOptionItem
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

/**
 * Click handler of one transcription option of a number. A disabled option opens the dialogue of
 * its reason (upgrade, coming soon, not allowed); an enabled one is checked against the screen's
 * permissions the same way, and only when they allow it is the option applied for the screen's
 * audio type.
 */
internal class OptionSelectAction(
    private val item: TranscriptionOptionItem,
    private val state: NumberTranscriptionViewModel.ScreenState,
    private val onOptionSelected: (TranscriptionOption, AudioType) -> Unit,
    private val upgradeDialogueVisible: MutableState<Boolean>,
    private val comingSoonDialogueVisible: MutableState<Boolean>,
    private val cannotChangeDialogueVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!item.enabled) {
            when (item.disabledReason) {
                TranscriptionDisabledReason.NEED_TO_UPGRADE -> upgradeDialogueVisible.value = true
                TranscriptionDisabledReason.NOT_AVAILABLE -> comingSoonDialogueVisible.value = true
                TranscriptionDisabledReason.NOT_ADMIN,
                TranscriptionDisabledReason.NOT_ALLOWED -> cannotChangeDialogueVisible.value = true
                null -> {}
            }
            return
        }
        val permissions = state.allowModifyTranscriptionModes
        when {
            permissions.contains(PermissionStatus.NEED_TO_UPGRADE) -> upgradeDialogueVisible.value = true
            permissions.contains(PermissionStatus.NOT_ADMIN) ||
                permissions.contains(PermissionStatus.NOT_ALLOWED) -> cannotChangeDialogueVisible.value = true
            else -> onOptionSelected(item.option, state.audioType)
        }
    }
}
