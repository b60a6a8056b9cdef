/*
 * Shows the organization's teammates in an Epoxy list and lets admins change them through a popup
 * menu. The team is requested through the shared ViewModel when the view is created, when the
 * fragment resumes and when a refresh event arrives. entitiesWithAdminInfo then feeds the filtered
 * rows into the Controller. The Controller is built once per fragment instance and reads the admin
 * flag and the promote, remove and demote permissions from Session at that moment. Promote and
 * demote go back through viewModel.updateEntity, removal starts another activity, and inviting is
 * offered from the toolbar or from a Compose button shown in place of the list.
 */
package com.zalrelin.messenger.team.teammates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor
import com.zalrelin.messenger.domain.interactor.TeamInteractor
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.team.ViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import app.theme.SpruceButton
import app.theme.SpruceTheme
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.showComposeContent as setContent
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.models.PersonWithSubtitleModel
import app.theme.SpruceTextStyleProvider

@AndroidEntryPoint
class Teammates : Hilt_Teammates() {

    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    @Inject
    lateinit var team: TeamInteractor
    @Inject
    lateinit var updateEntity: UpdateEntityUseCase
    @Inject
    lateinit var interactor: RemoveTeammateInteractor
    @Inject
    lateinit var teammateInteractor: UpdateProviderUserEducationUseCase

    /**
     * Scoped to the activity, so the team data and its progress, error and refresh streams are
     * shared with other fragments of that activity; the factory gets the application and this
     * fragment as saved-state owner.
     */
    private val viewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val activityViewModel by activityViewModels<ProgressViewModel>()
    /**
     * Lazy, so the permission flags are read from Session when the list is first attached in
     * onViewCreated and then kept for the fragment's life, including across view recreation.
     */
    private val controller by lazy {
        createController()
    }

    private fun launchInvite() {
        startActivity(ScreenIntents.inviteTeammateIntent(context))
    }

    fun loadTeam() {
        viewModel.team(team, Session.getOrganizationId())
    }

    private fun createController(): Controller {
        val organization = Session.getOrganization()
        // An organization that is not a ProviderOrganization leaves every permission flag false,
        // so showMore is false and no options icon appears.
        val providerOrganization = if (organization is ProviderOrganization) {
            organization
        } else {
            null
        }
        val admin = Session.getEntity()?.isAdmin == true
        val canPromoteTeammates = providerOrganization?.allowPromoteTeammates ?: false
        val canRemoveTeammates = providerOrganization?.allowRemoveTeammates ?: false
        val canDemoteTeammates = providerOrganization?.allowDemoteTeammates ?: false
        val canChangeTeammate = canPromoteTeammates || canRemoveTeammates || canDemoteTeammates
        // Example: an admin whose organization allows only removal gets showMore true, and the
        // menu below then offers just Remove.
        val showMore = admin && canChangeTeammate
        val callback = object : Controller.TeammateCallback {
            override fun openProfile(it: SimpleEntity) {
                startActivity(
                    ScreenIntents.teammateProfileIntent(
                        context,
                        it.id
                    )
                )
            }

            override fun showOptionsMenu(
                item: Controller.TeammateItem,
                holder: PersonWithSubtitleModel.PersonWithSubtitleHolder
            ) {
                // The popup is anchored to the row's more button from the holder, which is why
                // the Controller passes the holder rather than a plain view.
                val options = PopupMenu(requireContext(), holder.binding.more)
                // The menu is inflated fresh on each tap, so visibility is decided per row from
                // that item's admin flag.
                options.menuInflater.inflate(R.menu.teammate_options, options.menu)

                options.menu.findItem(R.id.remove)?.apply {
                    isVisible = canRemoveTeammates
                }
                options.menu.findItem(R.id.promote)?.apply {
                    // Promote is offered only for non-admins and demote only for admins, so at
                    // most one of the two appears for a row.
                    isVisible = !item.isAdmin && canPromoteTeammates
                }
                options.menu.findItem(R.id.demote)?.apply {
                    isVisible = item.isAdmin && canDemoteTeammates
                }

                options.setOnMenuItemClickListener {
                    handleMenuItem(item, it)
                }
                options.show()
            }

            // Returns true for the three known actions to mark the click as handled, and false for
            // any other id.
            private fun handleMenuItem(item: Controller.TeammateItem, it: MenuItem) =
                when (it.itemId) {
                    R.id.remove -> {
                        // Removal is not done here; the entity is handed to the activity built by
                        // createAccountEntityIntent.
                        startActivity(
                            ActivityIntents.createAccountEntityIntent(
                                requireContext(),
                                item.entity
                            )
                        )
                        true
                    }
                    R.id.promote -> {
                        // Optional.present marks isAdmin as an explicitly supplied value in the
                        // Apollo input, sent alongside only the entity id.
                        viewModel.updateEntity(
                            UpdateEntityInput(
                                entityID = item.entity.id,
                                isAdmin = Optional.present(BooleanInput(true))
                            ),
                            updateEntity
                        )
                        true
                    }
                    R.id.demote -> {
                        viewModel.updateEntity(
                            UpdateEntityInput(
                                entityID = item.entity.id,
                                isAdmin = Optional.present(BooleanInput(false))
                            ),
                            updateEntity
                        )
                        true
                    }
                    else -> false
                }
        }
        return Controller(showMore, resources, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned root itself.
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the profile, removal or invite
        // activities started here; on first display this runs in addition to the load at the end
        // of onViewCreated.
        loadTeam()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarInclude.toolbar as Toolbar
        setToolbar(toolbar, ToolbarConfig(getString(R.string.teammates)))
        val org: ProviderOrganization? = SessionUtils.getProviderOrganization()
        // A null organization or a false flag leaves the toolbar without the plus item; the
        // Compose invite button below does not check this flag.
        if (org?.allowInviteTeammates == true) {
            toolbar.inflateMenu(R.menu.plus)
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.plus -> {
                        launchInvite()
                        true
                    }
                    else -> false
                }
            }
        }

        // Hands the view's progress bar and the activity-wide ProgressViewModel to the ViewModel,
        // scoped to the view lifecycle.
        viewModel.bindProgress(viewLifecycleOwner, activityViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver<Exception> {
            it.showError(requireContext())
        })
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)
        divider.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.setController(controller)
        // Example: [self, a group, teammate B, an external contact] filters to [self, B], and
        // because B is not self both rows show; a team of only self filters to [self] and falls
        // through to the invite button.
        viewModel.entitiesWithAdminInfo.observe(viewLifecycleOwner) { list ->
            val filtered = ArrayList<Controller.TeammateItem>()
            list.forEach {
                if (it.entity.isInternal && !it.entity.isGroup) {
                    filtered.add(it)
                }
            }

            // The list is only shown once someone other than the current user is on the team
            if (filtered.isNotEmpty()) {
                // The loop stops at the first entity other than the current user and hands over
                // the whole filtered list, self included.
                for (item in filtered) {
                    if (item.entity.id != Session.getEntityId()) {
                        binding.userEducation.root?.isVisible = false
                        controller.list = filtered
                        return@observe
                    }
                }
            }

            // When the list is not shown, the invite button replaces it, and a list set by an
            // earlier emission is cleared here.
            controller.list = ArrayList()
            // Renders the Compose invite button into the user-education view, and its click calls
            // the same launchInvite as the toolbar plus.
            binding.userEducation.setContent {
                SpruceTheme { InviteButton { launchInvite() } }
            }
        }
        // A refresh event from the shared ViewModel triggers the same reload as resume.
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver<Unit> {
            loadTeam()
        })
        // Initial request for this view; the observers above are already attached, so its result
        // reaches the list.
        loadTeam()
    }
}

/**
 * Compose button labelled with the invite_teammate string in the theme's labelLarge style; it
 * holds no state and only forwards clicks.
 */
@Composable
fun InviteButton(onClick: () -> Unit) {
    SpruceButton(onClick = onClick) {
        Text(
            text = stringResource(R.string.invite_teammate),
            style = SpruceTextStyleProvider.textStyle.labelLarge
        )
    }
}
