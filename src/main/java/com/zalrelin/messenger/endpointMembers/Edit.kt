/*
 * A fragment for choosing which entities are members, which reports the additions and removals
 * when the user saves. When the view is created, it reads the preselected ids from its arguments.
 * It then sets up a toolbar with a save action and a list driven by a Controller, and asks an
 * activity-scoped ViewModel to fetch entities with their members. Each fetched list is filtered
 * and passed to the controller with selection flags. On save, the difference from the original
 * selection goes to updateMembers, and the fragment pops itself.
 */
package com.zalrelin.messenger.endpointMembers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class Edit : Hilt_Edit() {

	@Inject
	lateinit var plainEntitiesWithMembers: FetchPlainEntitiesWithMembersUseCase

	private val selectedIds: ArrayList<String>? by lazy { arguments?.getStringArrayList("selectedIDs") }
	private val idsToHide: ArrayList<String>? by lazy { arguments?.getStringArrayList("idsToHide") }
	/**
	 * Defaults to -1 when arguments or the key are absent, and is passed unchanged to
	 * updateMembers.
	 */
	private val requestId: Int by lazy { arguments?.getInt("requestId", -1) ?: -1 }
	/**
	 * Defaults to true, so the self-membership check on save only runs when the caller passes
	 * false.
	 */
	private val allowSelfRemoval: Boolean by lazy { arguments?.getBoolean("allowSelfRemoval", true) ?: true }
	val binding by viewBinding { bindBinding(it) }
	private val viewModel: ViewModel by lazy { createViewModel() }
	private val progressViewModelDelegate: ProgressViewModel by activityViewModels()
	private val controller by lazy {
		createController()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Without a selectedIDs argument, setup stops here, so the toolbar, the list and the fetch
		// are never set up.
		val selected = selectedIds ?: return
		(binding.toolbarInclude.toolbar as Toolbar).apply {
			setToolbar(
				this, ToolbarConfig(
					getString(R.string.action_manage_members)
				)
			)

			inflateMenu(R.menu.save)
			setOnMenuItemClickListener { item -> onSaveMenuItemClicked(item) }
		}
		binding.recyclerView.apply {
			addItemDecoration(
				DividerItemDecoration(this@Edit.context, DividerItemDecoration.VERTICAL).apply {
					setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
				}
			)
			setController(controller)
		}

		viewModel.apply {
			bindProgress(viewLifecycleOwner, progressViewModelDelegate, binding.progressBar)
			error.observe(viewLifecycleOwner, EventObserver(::handleError))
			fetchPlainEntitiesWithMembers(this@Edit.plainEntitiesWithMembers)
			plainEntitiesWithMembers.observe(viewLifecycleOwner) { applyMembers(selected, it) }
		}
	}

	private fun handleError(it: Exception) {
		it.showError(requireContext())
	}

	private fun applyMembers(selected: java.util.ArrayList<String>, list: List<PlainEntityWithMembers>) {
		val toHide = idsToHide ?: emptyList()
		val filteredList = list.filter { (it.plainEntity.isGroup || it.plainEntity.isInternal) && !toHide.contains(it.id) }

		// On a later emission the controller already has a list. The user's current checks are
		// then kept instead of being reset to the argument ids, so an entity checked before a
		// refresh stays checked.
		val originalSelectedList = (controller.list ?: emptyList()).filter { it.selected }.map { it.entity.id }
		val newSelected = if (controller.list != null) originalSelectedList else selected

		controller.apply {
			this.list = filteredList.map { Controller.EntitySelection(it, newSelected.contains(it.id)) }
			// Holds only entities that passed the filter, so hidden or filtered-out preselected
			// ids never count as removed on save.
			originalSelected = filteredList.filter { selected.contains(it.id) }
		}
	}

	/**
	 * A blank or missing key shares the activity's default instance, while each distinct key gets
	 * its own instance.
	 */
	private fun createViewModel(): ViewModel {
		val key = arguments?.getString("key") ?: ""
		return if (key.isBlank()) {
			ViewModelProvider(requireActivity()).get(ViewModel::class.java)
		} else {
			ViewModelProvider(requireActivity()).get(key, ViewModel::class.java)
		}
	}

	/**
	 * Looks up the binding created in onCreateView; the !! throws if the view was not inflated
	 * through data binding.
	 */
	private fun bindBinding(view: View): FragmentSimpleListWithToolbarBinding = DataBindingUtil.getBinding(view)!!

	private fun createController(): Controller {
		return Controller(resources, object : Controller.SelectionCallBack {
			override fun onEntitySelected(entity: SimpleEntity) {
				// Reads the lazy controller property, which by the time a click arrives holds this
				// same instance.
				controller.selectUnSelectEntity(entity)
			}
		})
	}

	private fun onSaveMenuItemClicked(item: MenuItem): Boolean {
		if (item.itemId != R.id.save) {
			return false
		}
		if (controller.getModified()) {
			val originalSelected = controller.originalSelected ?: emptyList()
			val selectedSeq = controller.list?.asSequence()?.filter { it.selected }?.map { it.entity } ?: emptySequence()
			val ids = selectedSeq.map { it.id }
			// Combines the selected entities' own ids with the ids of all their members for the
			// self check.
			val allPlainEntityId = selectedSeq.flatMap { collectMemberIds(it) } + ids
			// The match ignores case, so an id differing from Session.getEntityId() only in letter case
			// still counts as the current user.
			val containsSelf = allPlainEntityId.any { it.equals(Session.getEntityId(), ignoreCase = true) }

			// When self-removal is disallowed and the current user appears in neither set, a
			// dialog is shown and the screen stays open. Returning true marks the click as
			// handled.
			if (!allowSelfRemoval && !containsSelf) {
				MaterialDialog(requireContext())
					.message(R.string.members_list_error)
					.positiveButton(R.string.okay)
					.lifecycleOwner(viewLifecycleOwner)
					.show()
				return true
			}

			val selected = selectedSeq.toList()
			// List subtraction uses element equality. For example, with selected [A, B] and
			// original [B, C], the added list is [A] and the removed list is [C].
			viewModel.updateMembers(requestId, selected - originalSelected, originalSelected - selected)
			parentFragmentManager.popBackStack()
		} else {
			parentFragmentManager.popBackStack()
		}
		return true
	}

	private fun collectMemberIds(entity: PlainEntityWithMembers): List<String> = entity.members.map { it.id }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
	}
}
