/*
 * Renders the cancellation reason screen from the same activity-scoped ViewModel as the first
 * cancellation screen, so it needs no arguments of its own. When the screen reports onCancelled,
 * the fragment ends the whole activity with RESULT_OK instead of popping back.
 */
package com.zalrelin.messenger.billing.cancel

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class CancellationReasonFragmentCompose : Hilt_CancellationReasonFragmentCompose() {
    /**
     * This is the same instance the previous fragment used to fetch the reasons, because both are
     * scoped to the activity.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeFragmentBinding.inflate(inflater, container, false)
        .also { binding ->
            binding.composeView
                .apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    setContent {
                        val screenState = viewModel.screenState.collectAsState()

                        CancellationReasonFragmentScreen(
                            screenState = screenState.value,
                            viewModel = viewModel,
                            onCancelled = ::closeWithResult
                        )
                    }
                }
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * setResult comes before finish because the result is handed back when the activity finishes.
     * requireActivity throws if the fragment is already detached.
     */
    private fun closeWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
