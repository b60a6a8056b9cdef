/*
 * Shows the user's recorded media and routes each action: start a new recording or upload, open an
 * item's detail, or, in picking mode, return the chosen item to the calling activity as its
 * result. The list is LiveData on an activity-scoped view model, fetched only on the first view
 * creation and reused after that.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.toMediaItem
import com.zalrelin.messenger.ui.ProgressViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import javax.inject.Inject

@AndroidEntryPoint
class GreetingsAndPromptsFragment : Hilt_GreetingsAndPromptsFragment() {

    @Inject
    lateinit var userMedia: FetchUserMediaUseCase

    /**
     * Both view models are scoped to the host activity, so the media list and progress state
     * outlive this fragment when it is replaced and later restored from the back stack.
     */
    private val greetingsViewModel: ManageNumbersViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * A missing argument means browsing mode, not picking.
     */
    private val readPickingArgument: Boolean
        get() = requireArguments().getBoolean("picking", false)

    private val readUserMediaArgument: SimpleUserMedia?
        get() = requireArguments().getParcelable("user_media")

    /**
     * Forwards the picking flag so the upload flow can carry it on. The back stack entry makes
     * back return here.
     */
    private fun openRecordNewOrUpload() {
        val bundle = Bundle().apply {
            putBoolean("picking", readPickingArgument)
        }
        parentFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.content, RecordNewOrUploadFragment::class.java, bundle, null)
            .addToBackStack(null)
            .commit()
    }

    private fun openRecordingDetail(media: SimpleUserMedia) {
        val bundle = Bundle().apply {
            putParcelable("user_media", media)
        }
        parentFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.content, RecordingDetailFragment::class.java, bundle, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Ends the hosting activity with RESULT_OK and the chosen media under the "user_media" extra,
     * the same key this fragment uses for its preselected item.
     */
    private fun finishWithUserMedia(media: SimpleUserMedia) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("user_media", media)
            })
            finish()
        }
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val userMediaState = greetingsViewModel.userMediaList.observeAsState()
                // Stays null until the list has loaded, so the screen receives null rather than an
                // empty list in that interval.
                val mediaItems = userMediaState.value?.map { it.toMediaItem() }

                GreetingsAndPromptsScreen(
                    greetingsAndPromptsPicking = readPickingArgument,
                    preselectedUserMedia = readUserMediaArgument,
                    userMediaState = mediaItems,
                    onRecordNewOrUpload = { openRecordNewOrUpload() },
                    onMediaClick = { openRecordingDetail(it) },
                    onAttach = { finishWithUserMedia(it) },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        greetingsViewModel.bindProgress(viewLifecycleOwner, progressViewModel)

        val userMediaList = greetingsViewModel.userMediaList
        // Fetches only when nothing has been loaded yet, so returning from the back stack or
        // recreating the view reuses the cached list.
        if (userMediaList.value == null) {
            greetingsViewModel.updateUserMedia(userMedia)
        }
    }
}
