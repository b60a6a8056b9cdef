package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as TopAppBar
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

/**
 * Top bar for the edit screen: the title shows the recording, the action slot holds save, and
 * onDelete is passed through to that action.
 */
@Composable
internal fun EditRecordingScreenContent(
    model: EditRecordingViewModel,
    context: Context,
    onDelete: (SimpleUserMedia) -> Unit,
) {
    TopAppBar(
        title = { RecordingTitleBar(model) },
        modifier = Modifier,
        navigationIcon = EditRecordingComposables.contentLambda1,
        actions = { RecordingSaveAction(model, context, onDelete) },
    )
}
