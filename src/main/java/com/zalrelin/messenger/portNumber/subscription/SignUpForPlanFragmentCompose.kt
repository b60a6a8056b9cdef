/*
 * Hosts a Compose sign-up screen inside a fragment view. The screen reads state from a view model
 * scoped to the host activity. Its trailing callback pushes PlanSubscriptionFragmentCompose onto
 * the back stack. Errors from the same view model are shown while the view is alive.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpForPlanFragmentCompose : Hilt_SignUpForPlanFragmentCompose() {

    /**
     * Components.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * Overrides.
     */
    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWithComposeBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // The composition is released when the fragment's view is destroyed, such as on a
                // back-stack replace, rather than when the fragment itself is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    // collectAsState recomposes the screen each time screenState emits a new
                    // value.
                    SignUpForPlanScreen(
                        screenState = viewModel.screenState.collectAsState().value
                    ) {
                        // Replacing R.id.content with addToBackStack lets Back restore this
                        // screen, whose view is then recreated.
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                PlanSubscriptionFragmentCompose::class.java,
                                argumentsBundle(),
                                null
                            )
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not register a second observer.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { exception ->
            exception.showError(requireContext())
        })
    }
}
