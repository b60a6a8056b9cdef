package com.zalrelin.messenger.conversation.detail.participants

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ViewModel

/**
 * The removal prompt's confirm button: it marks a removal as in progress, asks the view model to
 * remove the selected participant's endpoint and closes the prompt. The label is in the error
 * colour.
 */
internal fun RemoveParticipantConfirmButton(
    isRemoving: MutableState<Boolean>,
    selectedParticipant: MutableState<ParticipantItem?>,
    viewModel: ViewModel,
): @Composable () -> Unit = {
    TextButton(onClick = {
        selectedParticipant.value?.let { participant ->
            isRemoving.value = true
            viewModel.removeParticipant(participant.endpoint)
        }
        selectedParticipant.value = null
    }) {
        Text(
            text = stringResource(R.string.remove),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.error)
        )
    }
}

/**
 * The removal prompt's dismiss button: clearing the selection closes the prompt and nothing is
 * removed.
 */
internal fun RemoveParticipantDismissButton(
    selectedParticipant: MutableState<ParticipantItem?>,
): @Composable () -> Unit = {
    TextButton(onClick = { selectedParticipant.value = null }) {
        Text(text = stringResource(R.string.cancel), style = SpruceTextStyleProvider.textStyle.labelLarge)
    }
}
