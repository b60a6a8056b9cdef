/*
 * Builds the scrollable form for a recording: a row that opens the recorder sheet, a row that
 * launches the audio file picker, and name and description fields bound to the view model's
 * userMedia. The text fields read viewModel.userMedia on each recomposition and send edits back
 * through updateName and updateDescription, so the view model owns the values. One keyboard
 * controller, read in the form, is shared by the record row and by the description field's Done
 * action.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import app.theme.SpruceColorProvider
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import app.theme.SpruceTextField as OutlinedTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zalrelin.messenger.audioCall.ui.TextWithTitleActionItem

@Composable
internal fun recordingFormContent(
    it: PaddingValues,
    viewModel: ManageNumbersViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    context: Context,
    mimeTypes: State<List<String>>,
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Applies the scaffold's inner padding so the form is laid out clear of the scaffold's bars.
    Box(modifier = Modifier.padding(it)) {
        // Vertical scrolling together with bottom IME inset padding lets the lower fields scroll
        // into view above the on-screen keyboard instead of staying under it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // May be null, hence the safe calls; it is passed to recordAudioItem so that the
            // record row and the Done action hide the same keyboard.
            val keyboardController = LocalSoftwareKeyboardController.current
            Spacer(Modifier.height(8.dp))
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp),
                color = SpruceColorProvider.colors.surface,
            ) {
                recordAudioItem(scope, keyboardController, sheetState)
            }
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(8.dp),
                color = SpruceColorProvider.colors.surface,
            ) {
                uploadAudioButton(context = context, scope = scope, mimeTypes = mimeTypes, pickAudioFile = pickAudioFile)
            }
            // Used by the name field's Next action to move focus down to the description field.
            val focusManager = LocalFocusManager.current
            // Single-line name field whose keyboard action is Next, so confirming it moves on to
            // the description rather than closing the keyboard.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                value = viewModel.userMedia.name,
                label = { Text(stringResource(R.string.name)) },
                placeholder = { Text(stringResource(R.string.name)) },
                maxLines = 1,
                onValueChange = { viewModel.updateName(it) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
            // The description is the last field, so its Done action only hides the keyboard and
            // submits nothing.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                value = viewModel.userMedia.description,
                label = { Text(stringResource(R.string.description)) },
                placeholder = { Text(stringResource(R.string.description)) },
                maxLines = 1,
                onValueChange = { viewModel.updateDescription(it) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )
        }
    }
}

/**
 * Row that opens the recorder sheet; the keyboard is hidden first so it doesn't cover the sheet.
 */
@Composable
internal fun recordAudioItem(
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    sheetState: ModalBottomSheetState,
) {
    // sheetState.show() is a suspend call that animates the sheet open, so it runs in the passed
    // coroutine scope rather than directly in the click handler.
    TextWithTitleActionItem(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.record_audio),
        subtitle = stringResource(R.string.tap_or_hold_to_record),
        onClick = {
            keyboardController?.hide()
            scope.launch { sheetState.show() }
        },
    )
}
