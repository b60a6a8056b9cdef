/*
 * Hosts the saved ring lists screen in a ComposeView inflated from a binding. The view model is
 * scoped to the activity, so the same instance and its screen state are shared with that
 * activity's other fragments and outlive this fragment's view. The composition re-renders on each
 * new screen state, and choosing an item starts an activity built from that item's id and name.
 */
package com.zalrelin.messenger.savedRingLists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class SavedRingListsFragmentCompose : Hilt_SavedRingListsFragmentCompose() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    private val viewModel: SavedRingListsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the returned root to the container to the
        // fragment manager.
        val cFB = ComposeFragmentBinding.inflate(inflater, container, false)
        val composeView = cFB.composeView
        composeView.apply {

            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState starts from the flow's current value and recomposes on each later
                // emission.
                val screenState by viewModel.screenState.collectAsState()
                // The trailing lambda gets the chosen item, and the context used to build the
                // intent is the ComposeView's, the receiver of apply.
                SavedRingListsFragmentScreen(screenState, viewModel) {
                    startActivity(
                        ScreenIntents.torveToIntent(
                            context,
                            it.id,
                            it.name
                        )
                    )
                }
            }
        }
        return cFB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
