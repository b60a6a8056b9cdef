/*
 * A screen for choosing a new owner from group or internal entities and setting whether
 * conversations are assigned automatically; the choice is returned through an activity-scoped
 * members view model. When the view is created it fetches entities if none are loaded yet. Once
 * they arrive it finds the current owner and stores the initial OwnerData in its own view model.
 * Each new OwnerData value is passed to the controller and rebuilds the list. Controller callbacks
 * write back copies of that data, and Save forwards it together with requestId.
 */
package com.zalrelin.messenger.endpointOwner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntityWithMembers as toSimpleEntityFromPlainWithMembers
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditOwner : Hilt_EditOwner() {

    /**
     * DataBindingUtil.bind returns null when the given view is not a data-bound layout root, so
     * the !! makes that case throw.
     */
    val binding: FragmentSimpleListWithToolbarBinding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }

    @Inject
    lateinit var plainEntitiesWithMembers: FetchPlainEntitiesWithMembersUseCase

    /**
     * When this is null, onViewCreated returns early, and the toolbar, list and observers are
     * never set up.
     */
    private val currentOwner: String? by lazy {
        requireArguments().getString("currentOwner")
    }

    private val requestId: Int by lazy {
        // Defaults to -1 when the argument is absent. The value is copied into OwnerData and
        // passed unchanged to updateOwner.
        requireArguments().getInt("requestId", -1)
    }


    private val autoAssignConversations: Boolean by lazy {
        // Defaults to false when the argument is absent. It sets both the controller's initial
        // state and the initial OwnerData.
        requireArguments().getBoolean("autoAssignConversations", false)
    }

    /**
     * Activity-scoped members view model, keyed by the "key" argument when one is given.
     */
    private val endpointMembersViewModel: com.zalrelin.messenger.endpointMembers.ViewModel by lazy {
        // A missing or blank "key" uses the default-keyed instance. Any other key gives a separate
        // instance for the activity, so screens that pass the same key share one.
        val key = arguments?.getString("key") ?: ""
        if (key.isBlank()) {
            ViewModelProvider(requireActivity()).get(com.zalrelin.messenger.endpointMembers.ViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(key, com.zalrelin.messenger.endpointMembers.ViewModel::class.java)
        }
    }

    private val viewModel: ViewModel by viewModels {
        // This factory supplies ViewModel with its SavedStateHandle, and ownerData then lives as
        // long as the view model does.
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private val sharedViewModel: ProgressViewModel by activityViewModels()

    private val controller: Controller by lazy {
        Controller(requireContext(), resources, autoAssignConversations, object : Controller.Listener {
            override fun onOwnerSelected(entity: SimpleEntity) {
                // Calling copy on a null value yields null, so a selection made before ownerData
                // loads leaves it null.
                viewModel.ownerData.value = viewModel.ownerData.value?.copy(selectedOwner = entity)
            }

            override fun onAutoAssignChanged(autoAssign: Boolean) {
                viewModel.ownerData.value = viewModel.ownerData.value?.copy(autoAssignConversations = autoAssign)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (currentOwner == null) {
            return
        }

        (binding.toolbarInclude.toolbar as Toolbar).apply {
            setToolbar(this, ToolbarConfig(getString(R.string.change_owner)))
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener {
                if (it.itemId == R.id.save) {
                    // When nothing was modified, the screen closes without calling updateOwner.
                    if (!controller.modified) {
                        parentFragmentManager.popBackStack()
                    } else {
                        // While ownerData is still null, Save neither updates nor closes the
                        // screen.
                        viewModel.ownerData.value?.let { data ->
                            endpointMembersViewModel.updateOwner(requestId, data)
                            parentFragmentManager.popBackStack()
                        }
                    }
                    // Returning true marks the save item as handled; any other item returns false.
                    true
                } else {
                    false
                }
            }
        }

        val dividerItemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecorator.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecorator)
        binding.recyclerView.setController(controller)
        endpointMembersViewModel.bindProgress(viewLifecycleOwner, sharedViewModel, binding.progressBar)

        endpointMembersViewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            error.showError(requireContext())
        })

        // Every new value, including the copies written by the controller callbacks, replaces the
        // controller's data and triggers a full rebuild.
        viewModel.ownerData.observe(viewLifecycleOwner) {
            controller.ownerData = it
            controller.requestModelBuild()
        }

        // This block is skipped when ownerData already holds a value, so a selection that is still
        // held is not reset to the original owner.
        if (viewModel.ownerData.value == null) {
            // Fetch entities if they don't exist
            if (endpointMembersViewModel.plainEntitiesWithMembers.value == null) {
                endpointMembersViewModel.fetchPlainEntitiesWithMembers(plainEntitiesWithMembers)
            }

            // Wait until entities are loaded to select the correct owner
            endpointMembersViewModel.plainEntitiesWithMembers.observeOnce(viewLifecycleOwner) { entities ->
                val filtered = entities!!.filter { it.plainEntity.isGroup || it.plainEntity.isInternal }

                // If currentOwner is not a group or internal entity, ownerData stays null and the
                // list is never filled.
                filtered.firstOrNull { it.id == currentOwner }
                    ?.let {
                        // originalOwner and selectedOwner start out as the same entity.
                        viewModel.ownerData.value = ViewModel.OwnerData(
                                requestId = requestId,
                                originalOwner = it.toSimpleEntityFromPlainWithMembers(),
                                selectedOwner = it.toSimpleEntityFromPlainWithMembers(),
                                autoAssignConversations = autoAssignConversations,
                                entities = filtered.map { entity -> entity.toSimpleEntityFromPlainWithMembers() }
                        )
                    }
            }
        }
    }
}
