/*
 * A fragment with a shared-axis X transition whose whole view is a ComposeView showing the call
 * recording screen.
 */
package com.zalrelin.messenger.manageNumbers.callRecording

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.base.BaseFragment
import callrecording.compose.CallRecordingFragmentScreen as CallRecordingCompose

class CallRecordingFragmentCompose : BaseFragment() {

    override fun getTransitionType(): TransitionType =
        TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CallRecordingCompose(
                )
            }
        }

        return binding.root
    }
}
