/*
 * Lets the user pick who a request is assigned to. Candidates come from an activity-scoped
 * endpoint-members view model, which is fetched only when it has no list yet. They are filtered
 * once and seeded into an activity-scoped assignment view model. Every change to that data is
 * pushed into the controller and rebuilt, and a selection replaces the data with a copy holding
 * the new selectedAssignedTo. Save pops back at once when nothing changed, or calls
 * updateAssignment first.
 */
package com.zalrelin.messenger.inbox.lists.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntityWithMembers as toSimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase
import com.zalrelin.messenger.endpointMembers.ViewModel as EndpointMembersViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class EditAssignment : Hilt_EditAssignment() {

    @Inject
    lateinit var plainEntitiesWithMembers: FetchPlainEntitiesWithMembersUseCase
    /**
     * Binds the view returned by onCreateView, and the non-null assertion fails if that view has
     * no data binding.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    // Activity-scoped; kept under the "key" argument when one is given
    private val endpointMembersViewModel by lazy {
        // A missing or blank key uses the provider's default key, so callers that pass different
        // keys get separate instances within one activity.
        val key = arguments?.getString("key") ?: ""
        if (key.isBlank()) {
            ViewModelProvider(requireActivity()).get(EndpointMembersViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(key, EndpointMembersViewModel::class.java)
        }
    }
    /**
     * Activity-scoped with this fragment as the saved-state owner, so the data outlives this
     * fragment's view.
     */
    private val assignmentViewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val progressViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Lazy so requireContext runs only after the fragment is attached.
     */
    private val controller by lazy {
        Controller(
            requireContext(),
            resources,
            object : Controller.ControllerListener {
                override fun onEntitySelected(entity: SimpleEntity) {
                    // copy keeps originalAssignedTo and entities, so modified then compares the
                    // new pick against the seeded one, and a null current value stays null.
                    val updatedAssignmentData = assignmentViewModel.assignmentData.value?.copy(
                        selectedAssignedTo = entity
                    )
                    assignmentViewModel.assignmentData.value = updatedAssignmentData
                }
            }
        )
    }

    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private val currentlyAssignedTo: String?
        get() = requireArguments().getString("currentlyAssignedTo")

    /**
     * Falls back to -1 when no requestId argument was given.
     */
    private val requestId: Int
        get() = requireArguments().getInt("requestId", -1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here and captured by the seeding observer below.
        val assignedTo = currentlyAssignedTo

        // Toolbar
        (binding.toolbarInclude.toolbar as Toolbar).apply {
            setToolbar(this, ToolbarConfig(getString(R.string.assigned_to_)))
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.save -> {
                        // With data present and unchanged, it only pops. With no data yet, the
                        // else branch's let does nothing, so the screen stays.
                        if (assignmentViewModel.assignmentData.value != null && !controller.modified) {
                            parentFragmentManager.popBackStack()
                        } else {
                            assignmentViewModel.assignmentData.value?.let {
                                assignmentViewModel.updateAssignment(it)
                                parentFragmentManager.popBackStack()
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
        }

        // RecyclerView
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(this@EditAssignment.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            })
            setController(controller)
        }
        endpointMembersViewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        endpointMembersViewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            error.showError(requireContext())
        })
        // Each new value replaces the controller's data before an asynchronous rebuild, so builds
        // never read an unset lateinit.
        assignmentViewModel.assignmentData.observe(viewLifecycleOwner) { assignmentData ->
            controller.assignmentData = assignmentData
            controller.requestModelBuild()
        }

        // On recreation with data already held by the activity-scoped model, seeding is skipped so
        // an unsaved selection is not reset.
        if (assignmentViewModel.assignmentData.value != null && savedInstanceState != null) return

        // endpointMembers
        if (endpointMembersViewModel.plainEntitiesWithMembers.value == null) {
            endpointMembersViewModel.fetchPlainEntitiesWithMembers(plainEntitiesWithMembers)
        }

        // AssignmentData
        endpointMembersViewModel.plainEntitiesWithMembers.observeOnce(viewLifecycleOwner) { endpoints ->
            val entities = endpoints!!.filter {
                (it.plainEntity.isGroup || it.plainEntity.isInternal) && it.id != Session.getOrganizationId()
            }
            // If assignedTo is null or not among the filtered entities, nothing starts selected.
            val selectedEntity = entities.find { it.id == assignedTo }
            // The same entity fills both the selected and original slots, so modified starts false
            // until the user picks another.
            assignmentViewModel.assignmentData.value = ViewModel.AssignmentData(
                requestId, selectedEntity?.toSimpleEntity(), selectedEntity?.toSimpleEntity(), entities.map { it.toSimpleEntity() }
            )
        }
    }
}
