/*
 * Shows a padded delete button for the recording being edited. The button is enabled only while
 * model.userMedia.isUsageEmpty() returns true. Tapping it opens a confirmation dialog, and only
 * that dialog's positive button passes model.userMedia to onDelete.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.TextItem
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

@Composable
internal fun DeleteRecordingButtonContent(
    model: EditRecordingViewModel,
    context: Context,
    onDelete: (SimpleUserMedia) -> Unit,
) {
    TextItem(
        modifier = Modifier
            .padding(16.dp),
        text = stringResource(R.string.delete_recording),
        onClick = {
            showDeleteDialog(
                context = context,
                onDelete = onDelete,
                model = model,
            )
        },
        enabled = model.userMedia.isUsageEmpty(),
    )
}

private fun showDeleteDialog(context: Context, onDelete: (SimpleUserMedia) -> Unit, model: EditRecordingViewModel) {
    MaterialDialog(context).apply {
        title(R.string.delete_recording)
        message(R.string.delete_recording_message)
        positiveButton(R.string.delete) {
            // model.userMedia is read when the delete button is pressed, so it reflects the model
            // at that moment. Cancelling calls nothing.
            onDelete(model.userMedia)
        }
        negativeButton(R.string.cancel)
    }.show()
}
