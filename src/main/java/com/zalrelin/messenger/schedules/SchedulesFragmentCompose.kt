/*
 * Shows the schedules Compose content, imported under the alias SchedulesContent, inside a
 * fragment's compose view, with a shared-axis X transition. The composition is disposed when the
 * view tree lifecycle is destroyed, and no arguments or state are passed to the content.
 */
package com.zalrelin.messenger.schedules

import schedules.SchedulesFragmentScreen as SchedulesContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zalrelin.messenger.base.BaseFragment
import app.binding.ComposeFragmentBinding

class SchedulesFragmentCompose : BaseFragment() {

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SchedulesContent()
            }
        }
        return binding.root
    }

}
