/*
 * Shows the organization's user groups in a list, lets an admin create or rename a group, and
 * opens a group's detail screen. Three activity-scoped view models are wired together here. The
 * team model loads entities, and its results feed the list controller. The user-group model runs
 * the create and rename calls and emits refresh, progress, error and creation events. Progress
 * from both models goes through one shared ProgressViewModel, which drives this fragment's own
 * progress bar, and each refresh event reloads the team so the list is rebuilt.
 */
package com.zalrelin.messenger.team.usergroups

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.SavedStateViewModelFactory
import app.ui.models.PersonWithSubtitleModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.EntityInfoInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.interactor.CreateUserGroupInteractor
import com.zalrelin.messenger.domain.interactor.DeleteUserGroup
import com.zalrelin.messenger.domain.interactor.TeamInteractor
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.team.usergroups.detail.Detail
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Usergroups: Hilt_Usergroups() {

    /**
     * Binds to the view that onCreateView already inflated; the !! makes a root without a
     * data-binding layout throw instead of returning null.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }
    /**
     * Both models are scoped to the activity, so they outlive this fragment's view and are shared
     * with other fragments in the same activity.
     */
    private val userGroupModel: ViewModel by activityViewModels { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    private val teamModel: com.zalrelin.messenger.team.ViewModel by activityViewModels { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    private val progressController by activityViewModels<ProgressViewModel>()
    /**
     * Lazy because createController calls requireContext, which is only valid once the fragment is
     * attached; the first access happens in onViewCreated.
     */
    private val controller by lazy { createController() }

    @Inject
    lateinit var team: TeamInteractor

    @Inject
    lateinit var createUserGroup: CreateUserGroupInteractor

    @Inject
    lateinit var entitiesInteractor: DeleteUserGroup

    @Inject
    lateinit var updateEntity: UpdateEntityUseCase

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.teams)))
        // The plus menu is inflated only for admins; a null session entity counts as not an admin,
        // so no create action appears.
        if(Session.getEntity()?.isAdmin == true) {
            with(binding.toolbarInclude.toolbar) {
                inflateMenu(R.menu.plus)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.plus -> {
                            MaterialDialog(requireContext()).show {
                                // The text is trimmed, so empty or whitespace-only input closes
                                // the dialog without sending any request.
                                input(hintRes = R.string.team_name, inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) { dialog, text ->
                                    val name = text.toString().trim()
                                    if (name.isNotEmpty()) {
                                        userGroupModel.createUserGroup(
                                            createUserGroup,
                                            CreateUserGroupInput(name, Session.getOrganizationId())
                                        )
                                    }
                                }
                                positiveButton(R.string.create)
                                negativeButton(R.string.cancel)
                                // Ties the dialog to the view lifecycle so it is dismissed when
                                // the view is destroyed, instead of outliving it.
                                lifecycleOwner(viewLifecycleOwner)
                            }
                            // Returning true marks the plus click as handled; any other menu id
                            // returns false and is left to default handling.
                            true
                        }
                        else -> false
                    }
                }
            }
        }
        // Custom mode is set before any progress calls are forwarded, and customProgressState is
        // then turned into visibility of this fragment's own progress bar.
        progressController.mode = ProgressViewModel.Mode.CUSTOM
        progressController.customProgressState.observe(viewLifecycleOwner, EventObserver {
            binding.progressBar.setVisibilityIfChanged(if(it) View.VISIBLE else View.GONE)
        })
        // Progress events from both the team model and the user-group model are forwarded to the
        // same shared controller.
        teamModel.showProgress.observe(viewLifecycleOwner, EventObserver {
            if(it) {
                progressController.showProgress()
            } else {
                progressController.hideProgress()
            }
        })
        userGroupModel.showProgress.observe(viewLifecycleOwner, EventObserver {
            if(it) {
                progressController.showProgress()
            } else {
                progressController.hideProgress()
            }
        })
        // Reloads the current organization's entities, which in turn updates the entities LiveData
        // observed below.
        userGroupModel.refresh.observe(viewLifecycleOwner, EventObserver {
            teamModel.team(
                team,
                Session.getOrganizationId()
            )
        })
        userGroupModel.error.observe(viewLifecycleOwner, EventObserver {
            it.showError(requireContext())
        })
        teamModel.error.observe(viewLifecycleOwner, EventObserver {
            it.showError(requireContext())
        })
        // A newly created group is opened straight away in its detail screen.
        userGroupModel.createUserGroupRes.observe(viewLifecycleOwner, EventObserver {
            openGroupDetail(it)
        })
        binding.recyclerView.run {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            })
            setController(controller)
        }
        // sortedBy on a Boolean puts false before true, and the sort is stable, so relative order
        // is otherwise kept. For example, [A: group of another org, B: not a group, C: group of
        // current org] becomes [C, A].
        teamModel.entities.observe(viewLifecycleOwner) { entities ->
            // groups of the current organization come first
            controller.list = entities.filter { it.isGroup }.sortedBy { !it.isCurrentOrganization() }
        }
        // Initial load on every view creation, so the list is fetched again after the view is
        // recreated, even though the models are retained.
        teamModel.team(team, Session.getOrganizationId())
    }

    /**
     * Only inflates the layout; the binding delegate above binds to this root afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    /**
     * Row taps open the detail screen, while the row's action button shows a popup menu with the
     * rename action.
     */
    private fun createController() =
        Controller(requireContext(), object : Controller.SelectionCallback {
            override fun onItemClick(item: SimpleEntity) {
                openGroupDetail(item)
            }
            @SuppressLint("CheckResult")
            override fun onItemAction(item: SimpleEntity, parentView: PersonWithSubtitleModel.PersonWithSubtitleHolder) {
                // The popup is anchored to the row's more button, so it appears beside that
                // row.
                val popup = PopupMenu(requireContext(), parentView.binding.more)
                // Only the rename item is handled below; any other item id returns false.
                popup.menuInflater.inflate(R.menu.user_group, popup.menu)
                popup.setOnMenuItemClickListener {menuItem ->
                    when(menuItem.itemId) {
                        R.id.rename -> {
                            MaterialDialog(requireContext()).show {
                                // The dialog is prefilled with the group's current name, and the
                                // trimmed text must be non-empty before an update is sent.
                                input(hintRes = R.string.team_name, prefill = item.name, inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) { dialog, text ->
                                    val name = text.toString().trim()
                                    if (name.isNotEmpty()) {
                                        // Only the group name is present in the input; the other
                                        // EntityInfoInput fields stay absent from the request.
                                        userGroupModel.updateEntity(
                                            UpdateEntityInput(
                                                entityID = item.id,
                                                entityInfo = Optional.present(EntityInfoInput(groupName = Optional.present(name))),
                                            ), updateEntity
                                        )
                                    }

                                }
                                positiveButton(R.string.rename)
                                negativeButton(R.string.cancel)
                                // Tied to the view lifecycle so the rename dialog is dismissed
                                // together with the view.
                                lifecycleOwner(viewLifecycleOwner)
                            }
                            true
                        }
                        else -> false
                    }
                }
                // Shown immediately; nothing keeps a reference to the popup after this call.
                popup.show()
            }
        })

    /**
     * Used both for tapped rows and for freshly created groups, so both paths lead to the same
     * detail screen.
     */
    private fun openGroupDetail(entity: SimpleEntity) {
        val bundle = Bundle()
        // The entity is passed to the detail fragment as a Parcelable under the "entity" key.
        bundle.putParcelable("entity", entity)
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            // Replaces whatever is in the content container with the detail fragment, which is
            // created from its class and given the bundle as its arguments.
            replace(R.id.content, Detail::class.java, bundle, null)
            // Adding to the back stack lets back navigation return to this list.
            addToBackStack(null)
        }
    }

}
