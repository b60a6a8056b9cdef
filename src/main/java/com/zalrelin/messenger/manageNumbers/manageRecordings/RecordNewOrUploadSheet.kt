/*
 * Wraps the recording form in a themed scaffold with a back icon, titled for recording new audio
 * or uploading a file. The scaffold's content lambda supplies padding values, which
 * recordingFormContent applies to its outer box so the form stays clear of the bars. The view
 * model, bottom sheet state, coroutine scope, context, MIME list and picker launcher are not used
 * here; they are passed unchanged to the form, which hands them to the record row, the upload
 * button and the text fields.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import app.theme.ScaffoldWithBackIcon as topBarAndBottomBarWithBackIcon
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun recordSheetContent(
    scaffoldState: ScaffoldState,
    viewModel: ManageNumbersViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    context: Context,
    mimeTypes: State<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    topBarAndBottomBarWithBackIcon(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        title = { Text(stringResource(R.string.record_new_or_upload)) },
        scaffoldState = scaffoldState,
    ) {
        recordingFormContent(
            it = it,
            viewModel = viewModel,
            scope = scope,
            sheetState = sheetState,
            context = context,
            mimeTypes = mimeTypes,
            pickAudioFile = pickAudioFile,
        )
    }
}
