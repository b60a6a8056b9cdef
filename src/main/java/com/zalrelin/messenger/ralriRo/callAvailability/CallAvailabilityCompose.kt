/*
 * Hosts a Compose screen in a fragment that lets the signed-in user switch whether they can
 * receive calls. The fragment inflates a layout holding a ComposeView and renders the screen from
 * the view model's state flow. Each switch change becomes a setting change keyed to the session's
 * entity id. Once the view exists, it links progress display, shows errors and starts the first
 * load.
 */
package com.zalrelin.messenger.ralriRo.callAvailability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver as FunctionObserver
import com.zalrelin.messenger.utils.showError

class CallAvailabilityCompose : Hilt_CallAvailabilityCompose() {
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance and its
     * state outlives this fragment's view.
     */
    private val progressModel: ProgressViewModel by activityViewModels()

    private val viewModel: ViewModel by activityViewModels()
    private val binding: FragmentWithComposeBinding by viewBinding(ViewToBinding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is disposed when the view's lifecycle is destroyed, not when the
            // window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new flow value recomposes the screen with that state.
                val state by viewModel.uiStateFlow.collectAsState()
                // With no entity id in the session, the toggle sends nothing. Otherwise the new
                // value is wrapped as Present so it goes into the input.
                com.zalrelin.messenger.ralriRo.callAvailability.CallAvailabilityScreen(
                    state = state,
                    onCheckedChange = {
                        Session.getEntityId()?.let { userId ->
                            viewModel.modifySetting(
                                ModifySettingInputType(
                                    booleanValue = Optional.Present(
                                        BooleanInput(
                                            it
                                        )
                                    ),
                                    nodeID = userId,
                                    key = "available_to_receive_calls"
                                )
                            )
                        }
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindProgress(viewLifecycleOwner, progressModel)
        viewModel.error.observe(viewLifecycleOwner, FunctionObserver<Exception> {
            it.showError(requireContext())
        })
        // Called after the progress and error observers are set up, so this load's progress and
        // errors reach them.
        viewModel.load()
    }
}
