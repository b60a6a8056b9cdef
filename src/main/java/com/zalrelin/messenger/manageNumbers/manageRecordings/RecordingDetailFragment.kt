/*
 * Shows one recording, identified by the "user_media" argument and looked up by id in the
 * activity-scoped ManageNumbersViewModel list. The Compose content observes that list. It waits
 * while the list is null, leaves when the entry is gone and otherwise renders
 * RecordingDetailScreen. onViewCreated loads the list if it is missing and pops the back stack
 * once a deletion event arrives. Edit replaces this screen with EditRecordingFragment, passing the
 * media and the picking flag.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.interactor.CreateUserMedia
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.manageNumbers.manageRecordings.edit.EditRecordingFragment
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.toMediaItem
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import javax.inject.Inject

/**
 * Shows the details of a single recording. Tapping edit navigates to [EditRecordingFragment].
 */
@AndroidEntryPoint
class RecordingDetailFragment : Hilt_RecordingDetailFragment() {
  @Inject
  lateinit var userMedia: FetchUserMediaUseCase
  @Inject lateinit var interactor: CreateUserMedia

  /**
   * Activity-scoped, so the list and deletion events are shared with sibling fragments and survive
   * this fragment's view.
   */
  val recordingsViewModel by activityViewModels<ManageNumbersViewModel>()

  private val progressViewModel by activityViewModels<ProgressViewModel>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val composeFragmentView = ComposeFragmentBinding.inflate(inflater, container, false)
    val composeView = composeFragmentView.composeView
    // Disposes the composition with the fragment's view lifecycle, not the fragment itself, so a
    // recreated view starts a fresh composition.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent {
      val userMediaList = recordingsViewModel.userMediaList.observeAsState()
      // Matching by id shows the current list entry, so later changes to that media appear here
      // rather than the stale argument copy.
      val selectedMedia = userMediaList.value?.firstOrNull { it.id == selectedUserMedia?.id }
      // LaunchedEffect keyed on Unit runs once while its branch stays composed, so recompositions
      // do not pop the back stack repeatedly.
      if (userMediaList.value == null) {
        // The list is still loading, so there is nothing to show yet
      } else if (selectedMedia == null) {
        // The media is no longer in the list, so leave this screen
        LaunchedEffect(Unit) { parentFragmentManager.popBackStack() }
      } else {
        RecordingDetailScreen(selectedMedia.toMediaItem()) { userMedia ->
          val args = Bundle().apply {
            putParcelable("user_media", userMedia)
            // Forwards this screen's picking flag so the edit screen opens in the same mode.
            putBoolean("picking", isPickingMode)
          }

          parentFragmentManager.beginTransaction().run {
            setReorderingAllowed(true)
            replace(R.id.content, EditRecordingFragment::class.java, args, null)
            // Keeps this screen on the back stack, so back returns here from editing.
            addToBackStack(null)
            commit()
          }
        }
      }
    }
    return composeFragmentView.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    recordingsViewModel.bindProgress(
      viewLifecycleOwner,
      progressViewModel,
    )

    // Leave this screen once the media has been deleted
    recordingsViewModel.mediaDeleted.observe(
      viewLifecycleOwner,
      EventObserver { parentFragmentManager.popBackStack() },
    )

    // Load the media list if it hasn't been loaded yet
    if (recordingsViewModel.userMediaList.value == null) {
      // Skipped when a list already exists, for example when returning from the edit screen, so it
      // is not fetched again.
      recordingsViewModel.updateUserMedia(userMedia)
    }
  }

  private val isPickingMode
    get() = requireArguments().getBoolean("picking", false)

  private val selectedUserMedia: SimpleUserMedia?
    get() = requireArguments().getParcelable("user_media")
}
