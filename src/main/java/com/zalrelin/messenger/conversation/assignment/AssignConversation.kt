/*
 * Shows a searchable picker for assigning the open conversation to a teammate or group, or for
 * clearing the assignment. The detail view model inherited from ConversationOps supplies the
 * entity list and the current assignee. Each list it emits goes to the Controller, which builds
 * the rows, and search text is pushed to that same controller as its query. Every tap comes back
 * through the callback below, which writes the new assignment (or null) to the view model and then
 * pops this fragment off the back stack.
 */
package com.zalrelin.messenger.conversation.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.detail.ConversationOps
import com.zalrelin.messenger.conversation.detail.ViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import androidx.core.content.ContextCompat
import app.binding.EntityPickerAssignBinding
import app.ui.models.CallToActionModel.CallToActionHolder
import app.ui.models.PersonWithSubtitleModel.PersonWithSubtitleHolder

class AssignConversation : ConversationOps() {

    /**
     * Wraps the root view that onCreateView already inflated through DataBindingUtil.bind, so the
     * layout is not inflated a second time.
     */
    private val binding: EntityPickerAssignBinding by viewBinding {
        DataBindingUtil.bind<EntityPickerAssignBinding>(it)!! }

    /**
     * Scoped to the activity, so progress state is shared with the host activity rather than owned
     * by this fragment.
     */
    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * Lazy, so the controller is first created in onViewCreated, once resources are available; its
     * callbacks reach the fragment's viewModel and back stack.
     */
    private val controller: Controller by lazy {
        Controller(resources, object : Controller.AssignmentCallback {

            // All three callbacks write the assignment before popping, so the change is sent to
            // the view model while this fragment is still attached.
            override fun onEntityAssigned(entity: SimpleEntity,
                                          holder: CallToActionHolder) {
                viewModel.updateAssignment(entity)
                parentFragmentManager.popBackStack()
            }

            override fun onUnassigned(holder: CallToActionHolder) {
                // Null clears the assignee.
                viewModel.updateAssignment(null)
                parentFragmentManager.popBackStack()
            }

            override fun onEntitySelected(entity: SimpleEntity,
                                          holder: PersonWithSubtitleHolder) {
                viewModel.updateAssignment(entity)
                parentFragmentManager.popBackStack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) =
        EntityPickerAssignBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.toolbar.toolbar as Toolbar).apply {
            setupAsToolbar(ToolbarConfig(title = getString(R.string.assign_conversation)))

            // The menu must be inflated before findItem can return the search item.
            inflateMenu(R.menu.search_view)

            val searchItem: MenuItem? = menu.findItem(R.id.search)
            val searchView = searchItem?.actionView as SearchView

            setupSearchView(searchView)
        }

        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progress)

        binding.list.run {
            addItemDecoration(DividerItemDecoration(this@AssignConversation.context,
                DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.simple_list_divider)!!)
            })

            // The controller is attached before entities are observed, so the first emission
            // already has a list to render into.
            setController(controller)
        }

        // Observation starts before fetchEntities runs, so the fetch result reaches
        // applyAssignmentData.
        viewModel.entities.observe(viewLifecycleOwner) { entities: ViewModel.Entities ->

            applyAssignmentData(entities)

        }

        viewModel.fetchEntities()
    }

    private fun applyAssignmentData(entities: ViewModel.Entities) {
        // The assignee is read from the current detail value at the moment each entity list
        // arrives.
        val assignedTo = viewModel.simpleDetail.value?.assignedTo

        controller.assignmentData = Controller.AssignmentData(assignedTo, entities.list)

        // Setting assignmentData does not rebuild by itself, so the rebuild is requested
        // explicitly after the data is replaced.
        controller.requestModelBuild()
    }

    private fun setupSearchView(searchView: SearchView) =
        searchView.run {

            setIconifiedByDefault(true)
            isFocusable = true

            // Closing the search resets the query to empty, which returns the controller to the
            // grouped teammates and groups layout.
            setOnCloseListener {
                clearQuery()
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Each keystroke refilters the list; text equal to the current query causes no
                // rebuild because of the controller's setter.
                override fun onQueryTextChange(newText: String): Boolean {
                    updateQuery(newText)

                    return true
                }

                // Returning true marks the submit as handled, so SearchView does not run its
                // default search action.
                override fun onQueryTextSubmit(query: String): Boolean {
                    updateQuery(query)

                    return true
                }
            })

        }

    private fun SearchView.updateQuery(query: String) {
        controller.query = query
    }

    private fun SearchView.clearQuery(): Boolean {
        controller.query = ""

        // Returning false lets SearchView carry out its default close, clearing the text and
        // collapsing.
        return false
    }

}
