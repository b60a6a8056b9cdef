/*
 * Shows a Compose screen for adding a payment method inside a data-binding layout, with a view
 * model shared with the host activity. onCreateView inflates the layout and sets composable
 * content that redraws from the view model's screen state and pops the back stack when done.
 * onViewCreated then watches the view model's error stream and shows each error.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * Fragment for adding a payment method.
 *
 */
@AndroidEntryPoint
class AddPaymentInfoFragmentCompose : Hilt_AddPaymentInfoFragmentCompose() {

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments
     * and outlives this fragment.
     */
    private val viewModel by activityViewModels<ViewModel>()
    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWithComposeBinding.inflate(inflater, container, false).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so returning from
            // the back stack builds a new composition.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // Each new screenState value triggers recomposition.
                val screenState by viewModel.screenState.collectAsState()
                AddPaymentInfoScreen(
                    screenState,
                    viewModel = viewModel,
                    onDoneClick = { parentFragmentManager.popBackStack() },
                )
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed with the view and not added
        // twice when the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { it: Exception ->
            it.showError(requireContext())
        })
    }
}
