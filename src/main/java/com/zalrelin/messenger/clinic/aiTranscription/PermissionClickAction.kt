package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.ScreenState
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import kotlinx.collections.immutable.ImmutableList

/**
 * Single click handler invoked when a transcription option radio is tapped.
 *
 * Decides between these outcomes:
 *  - reveal the upgrade dialogue when an upgrade is needed,
 *  - reveal the turn-off dialogue when "do not transcribe" is picked,
 *  - do nothing when the user is not an admin or not allowed,
 *  - or forward the picked option.
 */
internal class PermissionClickAction(
    private val item: TranscriptionOptionItem,
    private val screenState: ScreenState,
    private val permissions: ImmutableList<PermissionStatus>,
    private val onOptionSelected: (TranscriptionOption) -> Unit,
    private val upgradeDialogueVisible: MutableState<Boolean>,
    private val turnOffDialogueVisible: MutableState<Boolean>,
) : () -> Unit {
    /**
     * A disabled item is decided only by its disabled reason; the permission set is consulted only
     * for enabled items.
     */
    override operator fun invoke() {
        if (!item.enabled) {
            when (item.disabledReason) {
                // The upgrade dialogue opens only for admins; other users tapping this item see
                // nothing.
                TranscriptionDisabledReason.NEED_TO_UPGRADE -> {
                    val isAdmin = screenState.isAdmin
                    if (isAdmin) {
                        setUpgradeDialogueVisible(upgradeDialogueVisible, true)
                    }
                }
                // These reasons, and a missing reason, deliberately produce no action.
                TranscriptionDisabledReason.NOT_ADMIN -> {}
                TranscriptionDisabledReason.NOT_ALLOWED -> {}
                TranscriptionDisabledReason.NOT_AVAILABLE -> {}
                null -> {}
            }
            return
        }

        when {
            // Order matters: an upgrade need outranks the admin and allowed checks, and both
            // outrank the choice of option.
            permissions.contains(PermissionStatus.NEED_TO_UPGRADE) -> {
                setUpgradeDialogueVisible(upgradeDialogueVisible, true)
            }

            // Without admin rights or permission, the tap is ignored and the selection stays
            // unchanged.
            permissions.contains(PermissionStatus.NOT_ADMIN) ||
                permissions.contains(PermissionStatus.NOT_ALLOWED) -> {
                Unit
            }

            // Turning transcription off is never applied directly; the confirmation dialogue is
            // shown first.
            item.option == TranscriptionOption.DO_NOT_TRANSCRIBE -> {
                setTurnOffDialogueVisible(turnOffDialogueVisible, true)
            }

            else -> {
                onOptionSelected(item.option)
            }
        }
    }
}

private fun setUpgradeDialogueVisible(upgradeDialogueVisible: MutableState<Boolean>, visible: Boolean) {
    upgradeDialogueVisible.value = visible
}

private fun setTurnOffDialogueVisible(turnOffDialogueVisible: MutableState<Boolean>, visible: Boolean) {
    turnOffDialogueVisible.value = visible
}
