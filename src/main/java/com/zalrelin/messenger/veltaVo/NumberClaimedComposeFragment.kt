/*
 * Shows the claimed phone number on a Compose screen hosted in a data-bound layout. The view model
 * comes from the activity's store through the three producer classes, so any other requester in
 * that activity gets the same instance, and its number flow is read here. The continue action is
 * handed to a VeltaVoFragment parent.
 */
package com.zalrelin.messenger.veltaVo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NumberClaimedComposeFragment : Hilt_NumberClaimedComposeFragment() {
    // Shared with the hosting activity
    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelCreationExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this),
    )

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, not when the
            // fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes whenever provisionPhoneNumber writes a new number into the StateFlow.
                val provisionedNumber by viewModel.provisionedNumberDisplayValue.collectAsState()

                // Without a provider organization or outbound SMS status in the session, nothing
                // is composed.
                SessionUtils.getProviderOrganization()?.outboundSMSStatus?.let { sms ->
                    NumberClaimedScreen(provisionedNumber, sms) {
                        // Only a VeltaVoFragment parent can advance the flow; under any other
                        // parent the continue action does nothing.
                        val parent = parentFragment
                        if (parent is VeltaVoFragment) {
                            parent.goToNextPage()
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
