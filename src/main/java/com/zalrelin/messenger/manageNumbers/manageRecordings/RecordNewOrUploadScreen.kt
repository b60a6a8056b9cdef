package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.SpruceTheme
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.manageNumbers.audioRecorder.RecorderSheet
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.ActivityUtils
import com.zalrelin.messenger.utils.ContactUtils
import kotlinx.coroutines.launch

/**
 * New recording screen: record in the sheet or pick an audio file; either way the file, with the
 * name and description typed into the form, goes to onFileReady as a new (not yet uploaded) media.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecordNewOrUploadScreen(onFileReady: (SimpleUserMedia) -> Unit) {
    val context = LocalContext.current
    // The recordings list's view model, shared across the activity, holds the form's fields.
    val viewModel: ManageNumbersViewModel = viewModel(
        viewModelStoreOwner = ActivityUtils.findActivity(context) as ViewModelStoreOwner,
    )
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val mimeTypes = remember { mutableStateOf(listOf("audio/*")) }
    val pickAudioFile = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.let { MediaBrokerActivity.getPickedMedia(it) }?.firstOrNull()
        if (picked != null) {
            onFileReady(
                viewModel.userMedia.copy(id = ContactUtils.newUuid(), uri = picked.uri, mimeType = picked.mimeType)
            )
        }
    }
    SpruceTheme {
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                RecorderSheet(
                    windowInsets = WindowInsets.navigationBars,
                    onClose = { scope.launch { sheetState.hide() } },
                    onRecordingFinished = { uri, duration, mimeType ->
                        scope.launch { sheetState.hide() }
                        onFileReady(
                            viewModel.userMedia.copy(
                                id = ContactUtils.newUuid(),
                                uri = uri,
                                duration = duration,
                                mimeType = mimeType,
                            )
                        )
                    },
                )
            },
        ) {
            recordSheetContent(scaffoldState, viewModel, scope, sheetState, context, mimeTypes, pickAudioFile)
        }
    }
}
