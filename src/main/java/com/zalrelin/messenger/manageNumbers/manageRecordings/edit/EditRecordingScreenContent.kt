package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as TopAppBar
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Top bar for the edit screen: the title shows the recording, the action slot holds save, and
 * onSave is passed through to that action.
 */
@Composable
internal fun EditRecordingScreenContent(
    model: EditRecordingViewModel,
    context: Context,
    onSave: (SimpleUserMedia) -> Unit,
) {
    TopAppBar(
        title = { RecordingTitleBar(model) },
        modifier = Modifier,
        navigationIcon = { NavBackIcon() },
        actions = { RecordingSaveAction(model, context, onSave) },
    )
}
