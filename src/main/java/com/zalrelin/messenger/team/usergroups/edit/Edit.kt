/*
 * Lets the user choose which internal, non-group entities belong to a user group, then saves only
 * the changes. Three activity-scoped view models are shared: the detail one holds group members
 * keyed by group id, and the team one holds every entity. `combineLatest` merges the two into the
 * controller's selection rows. On save, the current selection is compared with `originalSelected`,
 * and added and removed ids go to `updateMembers`. The mutation result overwrites the group's
 * entry in the detail map and leaves the screen. Progress from all three view models is routed
 * into a `ProgressViewModel` in custom mode, which toggles this view's own progress bar.
 */
package com.zalrelin.messenger.team.usergroups.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication as AppInstance
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase
import com.zalrelin.messenger.domain.interactor.TeamInteractor
import com.zalrelin.messenger.domain.interactor.UpdateUserGroupMembershipInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.combineLatest
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError as showDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.content.ContextCompat
import java.util.Locale

@AndroidEntryPoint
class Edit : Hilt_Edit() {

    /**
     * Read once from the "entity" argument and may be null, so each use below substitutes a
     * fallback id.
     */
    private val entity: SimpleEntity? by lazy {
        readEntityArgument()
    }

    /**
     * Lazy lets the click callback refer back to `controller`, because clicks can only arrive
     * after the first access has built it.
     */
    private val controller: Controller by lazy {
        createController()
    }

    val binding: FragmentSimpleListWithToolbarBinding by viewBinding {
        bindBinding(it)
    }

    /**
     * Activity-scoped, so state here outlives this fragment and is shared with other fragments of
     * the same activity.
     */
    private val viewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(AppInstance.getInstance(), this)
    }

    private val teamViewModel by activityViewModels<com.zalrelin.messenger.team.ViewModel> {
        SavedStateViewModelFactory(AppInstance.getInstance(), this)
    }

    private val detailViewModel by activityViewModels<com.zalrelin.messenger.team.usergroups.detail.ViewModel> {
        SavedStateViewModelFactory(AppInstance.getInstance(), this)
    }

    private val sharedViewModel by activityViewModels<ProgressViewModel>()

    @Inject
    lateinit var team: TeamInteractor

    @Inject
    lateinit var userGroupMembers: FetchEntityMembersUseCase

    @Inject
    lateinit var updateUserGroupMembers: UpdateUserGroupMembershipInteractor

    /**
     * Compares upper-cased names so case is ignored: "bob" sorts before "Carol", whereas a plain
     * comparison would put "Carol" first because capital letters have lower code points.
     */
    private class NameComparator : Comparator<SimpleEntity> {
        override fun compare(o1: SimpleEntity, o2: SimpleEntity): Int {
            return compareValues(o1.name.uppercase(Locale.US), o2.name.uppercase(Locale.US))
        }
    }

    private fun readEntityArgument(): SimpleEntity? {
        return requireArguments().getParcelable("entity")
    }

    private fun createController(): Controller {
        return Controller(resources, object : Controller.Callback {
            override fun onEntityClicked(entity: SimpleEntity) {
                controller.selectUnSelectEntity(entity)
            }
        })
    }

    private fun bindBinding(view: View): FragmentSimpleListWithToolbarBinding {
        // `bind` returns null when the view is not a data-binding layout, and the `!!` turns that
        // into an immediate crash.
        return DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(view)!!
    }

    /**
     * Each of the three progress handlers forwards show or hide to the shared progress view model,
     * which decides what is displayed.
     */
    private fun onViewModelProgress(inProgress: Boolean) {
        when (inProgress) {
            true -> sharedViewModel.showProgress()
            false -> sharedViewModel.hideProgress()
        }
    }

    private fun onTeamProgress(inProgress: Boolean) {
        when (inProgress) {
            true -> sharedViewModel.showProgress()
            false -> sharedViewModel.hideProgress()
        }
    }

    private fun onDetailProgress(inProgress: Boolean) {
        when (inProgress) {
            true -> sharedViewModel.showProgress()
            false -> sharedViewModel.hideProgress()
        }
    }

    private fun showViewModelError(it: Exception) {
        it.showDialog(requireContext())
    }

    private fun showTeamError(it: Exception) {
        it.showDialog(requireContext())
    }

    private fun showDetailError(it: Exception) {
        it.showDialog(requireContext())
    }

    /**
     * `syncMe` runs first, then the group's entry is replaced in place with the mutation's
     * members, sorted by name. Reassigning `value` notifies observers, including this screen's
     * combined source. If no map exists yet, a new one holding only this group is created.
     */
    private fun onMembersUpdated(it: UpdateUserGroupMembershipMutation.Entity) {
        viewModel.syncMe()
        val current = detailViewModel.entityMembersRes.value ?: mutableMapOf()
        current[it.id] = it.members.map {
            it.entityDetail.toSimpleEntityFromDetail()
        }.sortedWith(NameComparator())
        detailViewModel.entityMembersRes.value = current
        parentFragmentManager.popBackStack()
    }

    private fun combinePair(first: Map<String, List<SimpleEntity>>?, second: List<SimpleEntity>?) =
        Pair(first, second)

    /**
     * Does nothing until both sides are non-null. Example: members [A] with entities [A, B, G],
     * where G is a group, gives rows A selected and B unselected, and G is dropped.
     * `originalSelected` becomes the stored member list, which is null if the group has no entry.
     */
    private fun applyMembersToList(pair: Pair<Map<String, List<SimpleEntity>>?, List<SimpleEntity>?>) {
        pair.first?.let { groupMembers ->
            pair.second?.let { list ->
                controller.list = list.filter { it.isInternal && !it.isGroup }.map {
                    Controller.EntitySelection(
                        it,
                        groupMembers[entity?.id ?: ""]?.any { member -> member.id == it.id }
                            ?: false,
                    )
                }
                controller.originalSelected = groupMembers[entity?.id ?: ""]
            }
        }
    }

    /**
     * Returns true only for the save item, so other menu items stay unconsumed. An unmodified
     * selection just leaves the screen without a request.
     */
    private fun onSaveClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                when (controller.modified) {
                    true -> {
                        // Example: original [A, B] and current [B, C] give remove [A] and add [C].
                        val originalIds = controller.originalSelected?.map { it.id } ?: listOf()
                        val currentIds = controller.list?.filter { it.selected }
                            ?.map { it.entity.id } ?: listOf()
                        // Deselected members are removed, newly selected ones are added.
                        val remove = originalIds.minus(currentIds)
                        val add = currentIds.minus(originalIds)
                        // The result is not returned here. It arrives through
                        // `updateUserGroupMembersRes`, which `onViewCreated` observes and hands to
                        // `onMembersUpdated`.
                        viewModel.updateMembers(
                            updateUserGroupMembers,
                            UpdateUserGroupMembershipInput(
                                groupID = entity?.id ?: "",
                                removeEntities = Optional.present(remove),
                                addEntities = Optional.present(add),
                            ),
                        )
                    }
                    false -> {
                        parentFragmentManager.popBackStack()
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Goes through `setVisibilityIfChanged` rather than setting visibility directly, and hides
        // with `GONE`, so the bar takes no space when idle.
        binding.progressBar.setVisibilityIfChanged(if (visible) View.VISIBLE else View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned. The `binding` property binds that view again later through
        // `bindBinding`.
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.toolbarInclude.toolbar as Toolbar).also {
            setToolbar(
                it,
                ToolbarConfig(
                    title = getString(R.string.action_manage_members),
                ),
            )
            // The menu's item clicks are handled by `onSaveClicked`.
            it.inflateMenu(R.menu.save)
            it.setOnMenuItemClickListener {
                onSaveClicked(it)
            }
        }
        // Custom mode is set before observing, so progress requests surface through
        // `customProgressState` and toggle this layout's bar.
        sharedViewModel.mode = ProgressViewModel.Mode.CUSTOM
        sharedViewModel.customProgressState.observe(viewLifecycleOwner, EventObserver {
            setProgressVisible(it)
        })
        viewModel.showProgress.observe(viewLifecycleOwner, EventObserver {
            onViewModelProgress(it)
        })
        teamViewModel.showProgress.observe(viewLifecycleOwner, EventObserver {
            onTeamProgress(it)
        })
        detailViewModel.showProgress.observe(viewLifecycleOwner, EventObserver {
            onDetailProgress(it)
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            showViewModelError(it)
        })
        teamViewModel.error.observe(viewLifecycleOwner, EventObserver {
            showTeamError(it)
        })
        detailViewModel.error.observe(viewLifecycleOwner, EventObserver {
            showDetailError(it)
        })
        // The divider drawable is required, and a missing resource crashes here through `!!`.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL,
            ).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            },
        )
        binding.recyclerView.setController(controller)
        // Registered before any request is made, so a save result reaches `onMembersUpdated` while
        // this view is alive.
        viewModel.updateUserGroupMembersRes.observe(viewLifecycleOwner, EventObserver {
            onMembersUpdated(it)
        })
        // The combined value is a pair whose sides may still be null before both sources have
        // emitted. `applyMembersToList` waits until both are present.
        combineLatest(detailViewModel.entityMembersRes, teamViewModel.entities, ::combinePair)
            .observe(viewLifecycleOwner) {
                applyMembersToList(it)
            }
        // Loading starts only after every observer above is registered, so its progress, errors
        // and results reach this view.
        teamViewModel.team(team, Session.getOrganizationId())
        detailViewModel.entityMembers(
            userGroupMembers,
            entity?.id ?: "",
        )
    }
}
