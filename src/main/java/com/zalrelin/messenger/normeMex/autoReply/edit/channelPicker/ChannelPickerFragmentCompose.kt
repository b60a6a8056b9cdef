/*
 * Hosts the channel picker screen in Compose, reading a "filters" string list from the arguments
 * into ChannelType values and handing them to the view model once the view exists. The composed
 * screen collects the view model's screen state and endpoint flow. Saving publishes the current
 * selection, then navigates back.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.communication.network.responses.ChannelType

class ChannelPickerFragmentCompose : Hilt_ChannelPickerFragmentCompose() {

    /**
     * Scoped to the activity, so the selection outlives this fragment and is shared with other
     * fragments of the same activity that request this view model.
     */
    private val channelViewModelDelegate: ChannelPickerViewModel by activityViewModels()
    private val viewModel: ChannelPickerViewModel
        get() = channelViewModelDelegate

    private val channelTypes: List<ChannelType> by lazy { loadChannelFilters() }
    private fun loadChannelFilters(): List<ChannelType> {
        // If the "filters" key is missing, the result is an empty list.
        val args = requireArguments().getStringArrayList("filters") ?: return emptyList()
        val converted = ArrayList<ChannelType>(args.size)
        for (name in args) {
            // valueOf throws IllegalArgumentException for any name that is not a ChannelType
            // constant.
            converted.add(ChannelType.valueOf(name))
        }
        return converted
    }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the
        // fragment detaches.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // Endpoints show as an empty list until endpointsFlow emits its first value.
            ChannelPickerFragmentScreen(
                viewModel = viewModel,
                screenState = viewModel.screenState.collectAsState().value,
                endpoints = viewModel.endpointsFlow.collectAsState(emptyList()).value,
                save = {
                    viewModel.publishNowSelected()
                    @Suppress("DEPRECATION")
                    requireActivity().onBackPressed()
                }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, but the lazy list is built only once per fragment instance.
        viewModel.setChannelTypeFilters(channelTypes)
    }
}
