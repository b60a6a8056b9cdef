/*
 * Hosts a Compose screen for editing one voicemail recording and reports the outcome to whoever
 * opened it. On save, audio held on the device is handed to the view model to upload; otherwise
 * only the existing entry's name and description are updated. The fragment watches the upload
 * work, and once its output carries a media id it either creates a new user media entry or updates
 * the existing one with that id. Created, updated and deleted outcomes all end in
 * returnMediaAndExit, which either finishes the activity with a result or refreshes the shared
 * list and pops back.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.MediaUsageType
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput
import com.zalrelin.messenger.domain.interactor.CreateUserMedia
import com.zalrelin.messenger.domain.interactor.DeleteUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.UpdateUserMediaInteractor
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import javax.inject.Inject
import android.net.Uri
import java.io.File

@AndroidEntryPoint
class EditRecordingFragment : Hilt_EditRecordingFragment() {
    @Inject
    lateinit var userMedia: FetchUserMediaUseCase

    @Inject
    lateinit var createUserMedia: CreateUserMedia

    @Inject
    lateinit var updateUserMedia: UpdateUserMediaInteractor

    @Inject
    lateinit var deleteUserMedia: DeleteUserMediaUseCase

    /**
     * Activity-scoped, so the list screen sees the mediaDeleted event and the refresh that this
     * fragment triggers.
     */
    val sharedViewModel by activityViewModels<ManageNumbersViewModel>()
    private val viewModel by viewModels<EditRecordingViewModel>()
    /**
     * Activity-scoped, so progress bound here is shown by the hosting activity rather than by this
     * fragment's view.
     */
    private val progressViewModel by activityViewModels<ProgressViewModel>()

    /**
     * A missing "picking" argument reads as false, which makes returnMediaAndExit pop the back
     * stack instead of setting an activity result.
     */
    private val isPicking: Boolean
        get() = requireArguments().getBoolean("picking", false)

    private val userMediaArgument: SimpleUserMedia?
        get() = requireArguments().getParcelable("user_media")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation; when the argument is null, initializeUserMedia is not
        // called and the view model keeps its current userMedia.
        userMediaArgument?.let(viewModel::initializeUserMedia)

        return ComposeFragmentBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            composeView.apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed,
                // matching the view-scoped observers set up in onViewCreated.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    val uploadProgress = viewModel.uploadProgress
                    // Deleting media that has no userMediaID does nothing, since only a saved
                    // entry can be removed on the server.
                    EditRecordingScreen(
                        uploadProgress = uploadProgress,
                        onSave = { mediaToSave ->
                            if (mediaToSave.uri.fileExists()) {
                                // Device audio must be uploaded first; the resulting media id
                                // arrives later through uploadAudioWorkInfo.
                                viewModel.startUpload(mediaToSave)
                            } else {
                                // A remote address means the audio is already stored, so no new
                                // media id is sent, only the edited fields.
                                updateExistingMedia()
                            }
                        },
                        onDelete = { mediaToDelete ->
                            mediaToDelete.userMediaID?.let { id ->
                                viewModel.deleteUserMedia(
                                    deleteUserMedia = deleteUserMedia,
                                    input = DeleteUserMediaInput(
                                        userMediaID = id,
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the shared progress display stops receiving updates once
        // this view is gone.
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel)
        viewModel.uploadAudioWorkInfo.observe(viewLifecycleOwner) { workInfo ->
            workInfo?.let {
                // -1 when the work has not reported a progress value, giving -1f; a report of 42
                // gives 42f.
                val progress = workInfo.progress.getInt("progress", -1)
                viewModel.uploadProgress = progress.toFloat()
                // Once the upload reports a media id, attach it to a new or the existing media entry
                val mediaId = workInfo.outputData.getString("mediaId")
                if (mediaId != null) {
                    val media = viewModel.userMedia
                    // Finished work carries no progress data, which would leave -1f from above, so
                    // the value is forced to 100.
                    viewModel.uploadProgress = 100f
                    when {
                        // No userMediaID means this recording has never been saved, so a new entry
                        // is created around the uploaded file with name and description trimmed.
                        !media.hasUserMediaId() -> {
                            viewModel.createUserMedia(
                                createUserMedia,
                                CreateUserMediaInput(
                                    description = Optional.present(media.description.trim()),
                                    mediaID = mediaId,
                                    name = Optional.present(media.name.trim()),
                                    shared = Optional.present(true),
                                    usage = MediaUsageType.VOICEMAIL,
                                ),
                            )
                        }
                        else -> {
                            // Attaches the newly uploaded file to the existing entry in place of
                            // its old audio.
                            updateExistingMedia(mediaId)
                        }
                    }
                }
            }
        }

        // Each outcome event is routed to its handler with the view lifecycle, so handlers do not
        // run after the view is destroyed.
        viewModel.mediaCreated.observe(viewLifecycleOwner, EventObserver(::onMediaCreated))
        viewModel.mediaUpdated.observe(viewLifecycleOwner, EventObserver(::onMediaUpdated))
        viewModel.mediaDeleted.observe(viewLifecycleOwner, EventObserver(::onMediaDeleted))
        viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))
    }

    /**
     * With newFileId null, presentIfNotNull leaves mediaID absent, so only name, description and
     * sharing are sent.
     */
    private fun updateExistingMedia(newFileId: String? = null) {
        val media = viewModel.userMedia

        // Media without a userMediaID cannot be updated, so the call quietly does nothing.
        val id = media.userMediaID ?: return

        viewModel.updateUserMedia(
            updateUserMedia,
            UpdateUserMediaInput(
                description = Optional.present(media.description.trim()),
                mediaID = Optional.presentIfNotNull(newFileId),
                name = Optional.present(media.name.trim()),
                shared = Optional.present(true),
                userMediaID = id,
            ),
        )
    }

    private fun onMediaCreated(media: SimpleUserMedia?) {
        returnMediaAndExit(media)
    }

    private fun onMediaUpdated(media: SimpleUserMedia?) {
        returnMediaAndExit(media)
    }

    private fun onMediaDeleted(ignore: Unit) {
        // The shared view model is told about the deletion before exiting, and no media is
        // returned.
        sharedViewModel.mediaDeleted.value = Event(Unit)
        returnMediaAndExit(null)
    }

    private fun showError(error: Exception) {
        DialogUtils.showErrorDialog(error, requireContext())
    }

    private fun returnMediaAndExit(media: SimpleUserMedia?) {
        when {
            // When picking, the activity finishes with RESULT_OK and a "user_media" extra, which
            // is null after a delete.
            isPicking -> {
                requireActivity().apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("user_media", media)
                        },
                    )
                }.finish()
            }
            else -> {
                // Gives the fetch use case to the shared view model so the list reloads before the
                // screen is popped.
                sharedViewModel.updateUserMedia(userMedia)
                parentFragmentManager.popBackStack()
            }
        }
    }
}

/**
 * True for audio held on the device (a new recording or a picked file), which has to be uploaded;
 * a saved recording's web address is false.
 */
private fun Uri.fileExists(): Boolean = when (scheme) {
    "file" -> path?.let { File(it).exists() } == true
    "content" -> true
    else -> false
}
