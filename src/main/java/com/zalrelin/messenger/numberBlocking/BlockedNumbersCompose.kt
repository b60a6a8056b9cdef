/*
 * Shows the blocked endpoints for one endpoint type and opens the add screen for that same type.
 * The type is read from the arguments under ENDPOINT_TYPE_ARG and forwarded under the same key.
 * Both fragments take the blocking view model from the activity, so the add screen works on the
 * same state. onCreateView builds the Compose content with callbacks for navigation and error
 * clearing. onViewCreated links progress and error display to the view lifecycle.
 */
package com.zalrelin.messenger.numberBlocking

import com.zalrelin.messenger.numberBlocking.ViewModel as BlockedNumbersViewModel
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlockedNumbersCompose : Hilt_BlockedNumbersCompose() {

    companion object {
        /**
         * Both this fragment and AddBlockedEndpointFragmentCompose read this key. If the two sides
         * disagreed, the add screen would fall back to PHONE.
         */
        const val ENDPOINT_TYPE_ARG = "BlockedInboundEndpointType"
    }

    /**
     * Activity-scoped and handed to the blocking view model in onViewCreated.
     */
    private val listViewModel: ProgressViewModel by activityViewModels()

    private val blockingViewModel: BlockedNumbersViewModel by activityViewModels()

    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    // Falls back to PHONE when the argument is missing.
    val endpointType: BlockedInboundEndpointType
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // requireArguments throws if no argument bundle was set. In the branch below for older
            // releases, the safe cast also maps a value of another type to PHONE.
            requireArguments().getSerializable(
                ENDPOINT_TYPE_ARG,
                BlockedInboundEndpointType::class.java
            ) ?: BlockedInboundEndpointType.PHONE
        } else {
            requireArguments().getSerializable(
                ENDPOINT_TYPE_ARG
            ) as? BlockedInboundEndpointType ?: BlockedInboundEndpointType.PHONE
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is disposed with the view lifecycle rather than on window detach, so
            // a fragment kept on the back stack releases it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // uiState is passed to the screen as is, not collected here. The navigation
                // callback bundles the current endpointType and replaces R.id.content with the add
                // screen on the back stack, so back returns to this list. clearError only calls
                // hideLoading.
                blockedNumbersScreen(
                    endpointType = endpointType,
                    uiState = blockingViewModel.uiState,
                    navigateToAddBlockedEndpoint = {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            ENDPOINT_TYPE_ARG,
                            endpointType
                        )
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                AddBlockedEndpointFragmentCompose::class.java,
                                bundle,
                                null
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    clearError = {
                        blockingViewModel.hideLoading()
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because viewLifecycleOwner is only valid between onCreateView and
        // onDestroyView.
        blockingViewModel.bindProgress(viewLifecycleOwner, listViewModel)
        // Each error event is shown with the fragment's context, and only while the view lifecycle
        // is active.
        blockingViewModel.error.observe(viewLifecycleOwner, EventObserver { throwable ->
            throwable.showError(requireContext())
        })
    }
}
