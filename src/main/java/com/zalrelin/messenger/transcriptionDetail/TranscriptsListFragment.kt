/*
 * Hosts the transcripts list as Compose content and renders the view model's screen state. Viewing
 * a transcript opens a detail screen through an activity-result launcher, and an OK result makes
 * the view model refresh its data. Restoring a transcript passes its job id to the view model. The
 * view model is scoped to this fragment through the viewModels delegate.
 */
package com.zalrelin.messenger.transcriptionDetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranscriptsListFragment : Hilt_TranscriptsListFragment() {
    private val viewModel: TranscriptsListViewModel by viewModels()
    /**
     * onCreateView does not use this property; it inflates a separate local binding with the same
     * name.
     */
    private val binding: FragmentWithComposeBinding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val recordingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a refresh; cancelled or other results leave the data
                // unchanged.
                viewModel.refreshData()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.screenState.collectAsState()
                TranscriptsListScreen(
                    state,
                    onViewTranscript = { recording, title ->
                        viewModel.threadItemId?.let {
                            recordingLauncher.launch(
                                NavigationIntents.createTranscriptDetailIntent(
                                    requireContext(),
                                    attachmentID = recording.attachmentId,
                                    threadItemId = it,
                                    transcriptionJobId = recording.transcriptionJobId,
                                    type = recording.type,
                                    title = title,
                                ),
                            )
                        }
                    },
                    onRestoreTranscript = { data ->
                        viewModel.restoreAITranscription(data.transcriptionJobId)
                    },
                )
            }
        }
        return binding.root
    }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    companion object
}
