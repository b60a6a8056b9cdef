/*
 * Shows the add-blocked-endpoint screen. It reads the endpoint type from the fragment arguments
 * and renders it with state collected from a view model shared with the host activity. The Compose
 * content is built in onCreateView, and errors from the same view model are shown from
 * onViewCreated, once the view lifecycle exists.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.numberBlocking.ViewModel as BlockedNumbersViewModel
import android.os.Build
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
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddBlockedEndpointFragmentCompose : Hilt_AddBlockedEndpointFragmentCompose() {

    /**
     * Scoped to the activity, so this is the same instance BlockedNumbersCompose uses, and state
     * set there is visible here.
     */
    private val viewModel: BlockedNumbersViewModel by activityViewModels()

    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    // Falls back to PHONE when the argument is missing.
    val endpointType: BlockedInboundEndpointType
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The getter re-reads the arguments on every access. requireArguments throws if the
            // fragment was created without an argument bundle.
            requireArguments().getSerializable(
                BlockedNumbersCompose.ENDPOINT_TYPE_ARG,
                BlockedInboundEndpointType::class.java
            ) ?: BlockedInboundEndpointType.PHONE
        } else {
            // Before API 33 the untyped lookup is used, so the safe cast also turns a value of
            // another type into PHONE.
            requireArguments().getSerializable(
                BlockedNumbersCompose.ENDPOINT_TYPE_ARG
            ) as? BlockedInboundEndpointType ?: BlockedInboundEndpointType.PHONE
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed, for example when the fragment goes onto the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Recomposes the screen each time screenState emits a new value.
                val state by viewModel.screenState.collectAsState()

                AddBlockedEndpointFragmentScreen(
                    endpointType, state
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and keeps a
        // recreated view from adding a second live observer.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { throwable ->
            throwable.showError(requireContext())
        })
    }
}
