/*
 * Lists entities that can be added as conversation members, hides those already in the
 * conversation, and lets the user toggle a selection and filter it by a search query.
 * onViewCreated wires the toolbar, progress and list to a lazily built Controller. It then
 * observes viewModel.entities before calling fetchEntities, so results fill the list when they
 * arrive. Controller.membersData holds both the visible entities and the selection, and every
 * change replaces it. Pressing done hands the selection to updateMembers and pops back.
 */
package com.zalrelin.messenger.conversation.members

import android.os.Bundle
import android.view.LayoutInflater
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
import com.zalrelin.messenger.conversation.detail.ConversationOps
import app.binding.EntityPickerAssignBinding as FragmentEntityPickerAssignConversationBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.resolved as toSimpleEntity
import androidx.core.content.ContextCompat

class AddMembers : ConversationOps(){
    
    /**
     * DataBindingUtil.bind attaches to an already inflated view; the !! throws if that view
     * carries no data binding.
     */
    private val bindingDelegate = viewBinding { DataBindingUtil.bind<FragmentEntityPickerAssignConversationBinding>(it)!! }
    private val binding by bindingDelegate
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding shadows the delegated property and only supplies the root view.
        val binding = FragmentEntityPickerAssignConversationBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar.toolbar as Toolbar
        setToolbar(toolbar, ToolbarConfig(getString(R.string.add_members)))
        toolbar.inflateMenu(R.menu.search_view)
        // Both menus go into the same toolbar, so the search and done items appear together.
        toolbar.inflateMenu(R.menu.done_light)
        toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId == R.id.done) {
            // With no data or no selection, nothing is updated but the screen still pops back.
            controller.membersData?.selectedEntities?.let {
                viewModel.updateMembers(it)
            }
            parentFragmentManager.popBackStack()
            return@OnMenuItemClickListener true
        }
        false
    })
        val searchItem = toolbar.menu.findItem(R.id.search)
        // Requires R.menu.search_view to give R.id.search a SearchView action view, or this cast
        // throws.
        val searchView = searchItem?.actionView as SearchView
        setupSearchView(searchView)
        viewModel.bindProgress(viewLifecycleOwner, membersViewModel, binding.progress)
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        })
        binding.list.setController(controller)
        viewModel.entities.observe(viewLifecycleOwner) { (list) ->
            // remove all already present entities
            val entityIds = viewModel.simpleDetail.value?.let {
                it.members?.map { it.member.id }.orEmpty() + it.participants.map {
                    it.entity.toSimpleEntity().id
                }.orEmpty()
            }.orEmpty()
            // Builds a new MembersData from entities alone, so its other fields take the
            // constructor's defaults.
            controller.membersData = Controller.MembersData(entities = list.filter { it.id !in entityIds })
        }
        viewModel.fetchEntities()
    }
    
    private val controller: Controller by lazy {
        Controller(resources, object : Controller.CallBack {
            override fun onEntityClick(entityId: String) {
                // Edits the current selection list in place, or a new empty one, and then
                // reassigns membersData so the controller sees the change.
                val selectedEntities = controller.membersData?.selectedEntities ?: arrayListOf()
                if (selectedEntities.isNotEmpty() && selectedEntities.any { it.id == entityId }) {
                    selectedEntities.removeAll { it.id == entityId }
                    controller.membersData = controller.membersData?.copy(selectedEntities = selectedEntities)
                } else {
                    // A click on an id missing from the visible entities changes nothing.
                    val newEntity = controller.membersData?.entities?.firstOrNull { it.id == entityId } ?: return
                    selectedEntities.add(newEntity)
                    controller.membersData = controller.membersData?.copy(selectedEntities = selectedEntities)
                }
            }
        })
    }
    
    private fun setupSearchView(searchView: SearchView) {
        searchView.setOnCloseListener {
            controller.query = ""
            // Returning false keeps SearchView's default close behaviour after the query is
            // cleared.
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            private fun setQuery(query: String) {
                controller.query = query
            }
            
            override fun onQueryTextSubmit(query: String): Boolean {
                setQuery(query)
                return true
            }
            
            // Updating on every change makes filtering follow each keystroke, not only submit.
            override fun onQueryTextChange(newText: String): Boolean {
                setQuery(newText)
                return true
            }
        })
    }
    
    /**
     * Scoped to the activity, so it is shared with other fragments there; bindProgress uses it to
     * drive binding.progress.
     */
    private val membersViewModel: ProgressViewModel by activityViewModels()
}
