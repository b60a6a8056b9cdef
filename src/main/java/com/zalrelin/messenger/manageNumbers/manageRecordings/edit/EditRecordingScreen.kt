package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextField
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.manageNumbers.audioRecorder.RecorderSheet
import com.zalrelin.messenger.manageNumbers.manageRecordings.RecordNewOrUploadComposables
import com.zalrelin.messenger.mediaPlayer.AudioItemCard
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.rememberPlayerState
import com.zalrelin.messenger.ui.MediaBrokerActivity
import kotlinx.coroutines.launch

/**
 * Edit screen of one recording: play it, replace its audio (record or pick a file), rename it,
 * describe it, save it, or delete it while nothing uses it. uploadProgress is a percentage, below
 * zero while no upload runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditRecordingScreen(
    uploadProgress: Float,
    onSave: (SimpleUserMedia) -> Unit,
    onDelete: (SimpleUserMedia) -> Unit,
) {
    // The fragment's own view model (the fragment is this view tree's view model store owner).
    val model: EditRecordingViewModel = viewModel()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val mediaPlayerState = rememberPlayerState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val mimeTypes = remember { mutableStateOf(listOf("audio/*")) }
    val pickAudioFile = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { MediaBrokerActivity.getPickedMedia(it) }?.firstOrNull()?.let { picked ->
            model.userMedia = model.userMedia.copy(uri = picked.uri, mimeType = picked.mimeType, duration = 0L)
        }
    }
    val media = model.userMedia
    // The player follows the current audio; a replaced file is loaded again.
    DisposableEffect(media.uri) {
        mediaPlayerState.loadMedia(media.key, media.uri, media.duration)
        MediaPlayerDisposable(mediaPlayerState)
    }
    SpruceTheme {
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                RecorderSheet(
                    windowInsets = WindowInsets.navigationBars,
                    onClose = { scope.launch { sheetState.hide() } },
                    onRecordingFinished = { uri, duration, mimeType ->
                        model.userMedia = model.userMedia.copy(uri = uri, duration = duration, mimeType = mimeType)
                        scope.launch { sheetState.hide() }
                    },
                )
            },
        ) {
            ScaffoldWithInsets(
                topBar = { EditRecordingScreenContent(model, context, onSave) },
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    if (uploadProgress >= 0f) {
                        UploadProgressCard(uploadProgress)
                    }
                    AudioItemCard(Modifier.padding(16.dp), media, mediaPlayerState)
                    ReplaceAudioButtonContent(context, lifecycleOwner, mediaPlayerState, scope, sheetState, mimeTypes, pickAudioFile)
                    Divider()
                    SpruceTextField(
                        value = media.name,
                        onValueChange = { model.updateName(it) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        label = RecordNewOrUploadComposables.nameLabelLambda,
                        placeholder = RecordNewOrUploadComposables.giveRecordingNameLambda,
                    )
                    SpruceTextField(
                        value = media.description,
                        onValueChange = { model.updateDescription(it) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        label = RecordNewOrUploadComposables.descriptionLambda,
                        placeholder = RecordNewOrUploadComposables.optionalLabelLambda,
                    )
                    // Only a saved recording can be deleted.
                    if (media.hasUserMediaId()) {
                        Divider()
                        DeleteRecordingButtonContent(model, context, onDelete)
                    }
                }
            }
        }
    }
}

/** Title of the edit screen: the recording's name, or "New recording" before it has one. */
@Composable
internal fun RecordingTitleBar(model: EditRecordingViewModel) {
    Text(
        text = model.userMedia.name.ifEmpty { stringResource(R.string.new_recording) },
        color = SpruceColorProvider.colors.textPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** Save action of the top bar; a recording needs a name before it is saved. */
@Composable
internal fun RecordingSaveAction(
    model: EditRecordingViewModel,
    context: Context,
    onSave: (SimpleUserMedia) -> Unit,
) {
    TextButton(
        onClick = {
            if (model.userMedia.name.isBlank()) {
                Toast.makeText(context, R.string.give_this_recording_a_name, Toast.LENGTH_SHORT).show()
            } else {
                onSave(model.userMedia)
            }
        },
    ) {
        Text(
            text = stringResource(R.string.save),
            color = SpruceColorProvider.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
