/*
 * A fragment that lists endpoints from a shared ViewModel, keeps only the channel types named in
 * its arguments, and lets the user toggle which are selected. The "filters", "selectedIDs" and
 * optional "key" arguments are read lazily on first use. Each flow emission rebuilds the
 * Controller's rows and sets `originalSelected`, with ids from "selectedIDs" marked as selected.
 * On save, the selected endpoints are sent to the ViewModel only when the Controller reports a
 * change, and then the fragment pops itself.
 */
package com.zalrelin.messenger.channelPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

class ChannelPicker : BaseFragmentWithInsets() {

    /**
     * Null when "selectedIDs" is absent, and the collector below dereferences it with !!, so
     * callers must supply that argument.
     */
    private val selectedIds by lazy { loadSelectedIds() }
    private val filters by lazy { loadFilters() }
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }
    private val viewModel by lazy { createViewModel() }
    /**
     * Scoped to the activity, so progress state is shared with anything else using that activity's
     * ProgressViewModel.
     */
    private val pickerViewModel by activityViewModels<ProgressViewModel>()
    private val controller: Controller by lazy { createController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the lazy binding property binds to this root view
        // later.
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbarInclude.toolbar as Toolbar).also { toolbar ->
            setToolbar(toolbar, ToolbarConfig(getString(R.string.triggers)))
            toolbar.inflateMenu(R.menu.save)
            toolbar.setOnMenuItemClickListener { menu ->
                if (menu.itemId == R.id.save) {
                    // An unchanged selection skips the ViewModel update entirely.
                    if (!controller.modified)
                        parentFragmentManager.popBackStack()
                    else {
                        // If the Controller has no list yet, an empty list is sent, clearing every
                        // channel.
                        viewModel.updateChannels(
                            controller.list?.filter { it.selected }?.map { it.endpoint }
                                ?: emptyList())
                        parentFragmentManager.popBackStack()
                    }
                    true
                } else false
            }
        }
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
            it.setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        })
        binding.recyclerView.setController(controller)

        viewModel.bindProgress(viewLifecycleOwner, pickerViewModel, binding.progressBar)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, which
            // rebuilds the rows from the argument ids.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.endpointsFlow.collect {
                    // For example, with filters [SMS], endpoints typed EMAIL and SMS leave only
                    // the SMS one.
                    val list = it.filter { endpoint -> filters.contains(endpoint.channelEnum) }
                    controller.list = list.map { endpoint ->
                        Controller.ChannelSelection(endpoint, endpoint.id in selectedIds!!)
                    }
                    controller.originalSelected = (list.filter { endPoint ->
                        endPoint.id in selectedIds!!
                    })
                }
            }
        }
    }

    /**
     * Each name must match a ChannelType constant exactly, or valueOf throws. A missing argument
     * yields an empty list, which filters out every endpoint.
     */
    private fun loadFilters() = requireArguments().getStringArrayList("filters")
        ?.map { name -> ChannelType.valueOf(name) } ?: emptyList()

    private fun loadSelectedIds() = requireArguments().getStringArrayList("selectedIDs")

    // A blank key uses the activity's default ViewModel, otherwise a keyed one
    private fun createViewModel(): ViewModel {
        val key = arguments?.getString("key") ?: ""
        return if (key.isBlank()) {
            ViewModelProvider(requireActivity()).get(ViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(key, ViewModel::class.java)
        }
    }

    /**
     * The listener reaches the lazy controller property again, which is initialized by the time a
     * click arrives.
     */
    private fun createController() =
        Controller(resources, object : Controller.EndpointClickListener {
            override fun onEndpointSelected(endpoint: Endpoint) {
                controller.selectUnSelectEntity(endpoint)
            }
        })
}
