/*
 * Renders the first cancellation screen from the activity-scoped ViewModel's screenState, and
 * starts fetching cancellation reasons once the view exists. When the screen calls
 * cancelSubscription, the fragment replaces itself with CancellationReasonFragmentCompose and puts
 * that step on the back stack. Both fragments read the same ViewModel, so data fetched here is
 * still there on the next screen.
 */
package com.zalrelin.messenger.billing.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class CancelSubscriptionFragmentCompose : Hilt_CancelSubscriptionFragmentCompose() {
    // Scoped to the activity so the cancellation screens share one instance.
    private val viewModel: ViewModel by activityViewModels()

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeFragmentBinding.inflate(inflater, container, false)
        .also { binding ->
            binding.composeView
                .apply {
                    // Keeps the composition alive until the fragment's view lifecycle ends, not
                    // merely until the view detaches.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    setContent {
                        // Recomposes on each new screenState value.
                        val screenState = viewModel.screenState.collectAsState()

                        CancelSubscriptionFragmentScreen(
                            screenState = screenState.value,
                            viewModel = viewModel,
                            cancelSubscription = ::navigateToCancellationReason,
                        )
                    }
                }
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again whenever the view is recreated, such as on returning here from the back
        // stack, so the reasons are fetched again.
        viewModel.fetchSubscriptionCancellationReasons()
    }

    private fun navigateToCancellationReason() {
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, CancellationReasonFragmentCompose::class.java, null, null)
            addToBackStack(null)
        }
    }
}
