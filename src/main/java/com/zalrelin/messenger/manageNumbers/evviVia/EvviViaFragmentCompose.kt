/*
 * A fragment with a shared-axis X transition that hosts the EvviVia Compose screen inside an
 * inflated ComposeView layout.
 */
package com.zalrelin.messenger.manageNumbers.evviVia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.base.BaseFragment
import evvivia.EvviViaFragmentScreen as EvviViaCompose

class EvviViaFragmentCompose : BaseFragment() {

    override fun getTransitionType(): TransitionType =
        TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Disposal follows the fragment's view lifecycle, so the screen's composition is
            // released when that view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EvviViaCompose() }
        }

        return binding.root
    }
}
