/*
 * Lets the user create a new contact list, or edit an existing one, by picking filter options, and
 * sends the picks to the server as a structured entity-list filter. The Controller holds the
 * selected options. The fragment-scoped ViewModel holds the name, tags and last saved options, and
 * the activity-scoped strings view model carries tag changes between screens. When a uri argument
 * is given, the fragment loads that filter group, checks that each expression can be shown, and
 * copies it into the Controller and the tag selection. On save, the choices go through
 * buildEntityListFilterInput into a create or modify input, and the returned list id is handed
 * back to the calling activity.
 */
package com.zalrelin.messenger.contacts.lists.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.CreateNewListBinding as FragmentCreateNewListBinding
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListCategoryFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntityListGenderFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.zalrelin.messenger.domain.apollo.type.EntityListTagFilterInput
import com.zalrelin.messenger.domain.apollo.type.FilterListMatch
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import com.zalrelin.messenger.domain.apollo.type.StructuredEntityListFilterInput
import com.zalrelin.messenger.domain.interactor.CreateContactListUseCase
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.ModifyContactListInteractor
import com.zalrelin.messenger.domain.interactor.StructuredEntityListFilter2 as StructuredEntityListFilter
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.internal.immutableListOf

@AndroidEntryPoint
class CreateOrEditContactList : Hilt_CreateOrEditContactList() {
    /**
     * Binds the view already inflated in onCreateView instead of inflating again; the non-null
     * assertion relies on the layout being a data-binding layout.
     */
    private val binding: FragmentCreateNewListBinding by viewBinding {
        DataBindingUtil.bind<FragmentCreateNewListBinding>(it)!!
    }

    @Inject
    lateinit var createContactList: CreateContactListUseCase

    @Inject
    lateinit var modifyContactList: ModifyContactListInteractor

    @Inject
    lateinit var structuredEntityListFilter: StructuredEntityListFilter

    @Inject
    lateinit var entityTags: EntityTagsInteractor

    /**
     * Scoped to this fragment; the factory passes the application and the fragment as saved-state
     * owner, so this state survives configuration changes along with the fragment.
     */
    internal val contactListViewModel by viewModels<ViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private val editTextViewModel
        by activityViewModels<EditTextExpanded.EditTextViewModel>()

    private val progressViewModel
        by activityViewModels<ProgressViewModel>()

    /**
     * Scoped to the hosting activity, so tag picks made on other screens of the same activity
     * reach this one through its stringsUpdate events.
     */
    private val stringsViewModel
        by activityViewModels<StringsViewModel> {
            SavedStateViewModelFactory(MessengerApplication.getInstance(), requireActivity())
        }

    /**
     * Created on first use because it needs requireContext(). A recreated fragment gets a fresh
     * instance with no selection, which is why options are restored from
     * contactListViewModel.listFilterOptions after recreation.
     */
    private val controller
        by lazy {
            Controller(
                resources,
                requireContext(),
                ContactListControllerCallbacks(this)
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentDestinationBinding =
            FragmentCreateNewListBinding.inflate(inflater, container, false)

        return fragmentDestinationBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isEditing decides the toolbar title, whether saving modifies or creates, and the wording
        // of the result toast.
        val isEditing = requireArguments().getBoolean("edit_list", false)
        // A non-null uri means an existing filter is loaded: its q parameter names the filter
        // group, and its last path segment becomes the list id when an edit is saved.
        val uri = requireArguments().get("uri")?.toString()

        // A uri without a "q" query cannot be opened, so close the screen.
        if (uri != null) {
            val filterGroupId = uri.toUri().getQueryParameter("q")

            if (filterGroupId.isNullOrEmpty()) {
                requireActivity().finish()
                return
            }
        }

        // Setup toolbar
        val fragmentToolbar = binding.root.toolbar

        setToolbar(
            fragmentToolbar,
            ToolbarConfig(
                title = if (isEditing) {
                    getString(R.string.edit_contact_filter)
                } else {
                    getString(R.string.new_contact_filter)
                },
                homeAsUp = true,
                navigationIcon = R.drawable.abc_ic_clear_material
            )
        )

        // Setup menu for save
        fragmentToolbar.inflateMenu(R.menu.save)

        fragmentToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.save -> {
                    // Whitespace-only names trim to an empty string, so a name of only spaces is
                    // rejected the same way as a missing one.
                    val filterName = contactListViewModel
                        .filterName.value
                        ?.trim()
                        .orEmpty()

                    if (filterName.isEmpty()) {
                        MaterialDialog(requireContext())
                            .message(text = getString(R.string.filter_name_required))
                            .positiveButton(R.string.okay)
                            .lifecycleOwner(viewLifecycleOwner)
                            .show()
                        // Consumes the click without sending anything.
                        return@setOnMenuItemClickListener true
                    }

                    // Invite and gender filters only count when the patient
                    // category is selected.
                    val isCategoryStateFilterApplied = controller
                        .selectedFilterOptions
                        .filterIsInstance<Controller.CategoryFilterOption>()
                        .any { EntityCategory.safeValueOf(it.enum) == EntityCategory.PATIENT }

                    // True when not every category option is selected.
                    val isCategoryFilterOmitted = !controller
                        .selectedFilterOptions
                        .filterIsInstance<Controller.CategoryFilterOption>()
                        .containsAll(controller.categoryFilterOptions)

                    // True when not every invite option is selected.
                    val isInviteFilterOmitted =
                        if (isCategoryStateFilterApplied) {
                            // Without the patient category this stays false, so unchecked invite
                            // options are ignored and no invite filter is sent; the gender flag
                            // below follows the same rule.
                            !controller
                                .selectedFilterOptions
                                .filterIsInstance<Controller.InviteFilterOption>()
                                .containsAll(controller.inviteFilterOptions)

                        } else {
                            false
                        }

                    val isGenderFilterOmitted =
                        if (isCategoryStateFilterApplied) {
                            !controller
                                .selectedFilterOptions
                                .filterIsInstance<Controller.GenderFilterOption>()
                                .containsAll(controller.genderFilterOptions)

                        } else false

                    // If editing existing list
                    if (isEditing == true) {
                        // Each "omitted" flag is passed as an include flag, because picking every
                        // option of a group means no restriction. Example: with all category
                        // options checked, isCategoryFilterOmitted is false and the category
                        // filter goes out absent. Unchecking one makes it true, and the remaining
                        // checked categories are sent with match ANY.
                        contactListViewModel.modifyContactList(
                            ModifyContactListInput(
                                filter = buildEntityListFilterInput(
                                    selectedFilters = controller.selectedFilterOptions,
                                    includeCategoryFilter = isCategoryFilterOmitted,
                                    includeInviteFilter = isInviteFilterOmitted,
                                    includeGenderFilter = isGenderFilterOmitted
                                ),
                                id = requireArguments().get("uri")
                                    .toString().toUri().lastPathSegment ?: "",
                                name = filterName
                            ),
                            modifyContactList
                        )
                    } else {
                        // Neither call returns the list here; the result arrives through
                        // createdContactList or modifiedContactList, whose observers close the
                        // screen.
                        contactListViewModel.createContactList(
                            CreateContactListInput(
                                filter = buildEntityListFilterInput(
                                    selectedFilters = controller.selectedFilterOptions,
                                    includeCategoryFilter = isCategoryFilterOmitted,
                                    includeInviteFilter = isInviteFilterOmitted,
                                    includeGenderFilter = isGenderFilterOmitted
                                ),
                                name = filterName
                            ),
                            createContactList
                        )
                    }

                    // Consumes the save click once a request has started; other menu ids return
                    // false so they are handled elsewhere.
                    true
                }

                else -> false
            }
        }

        // Query strings from strings viewmodel
        stringsViewModel.getAllEntityTags(Session.getOrganizationId(), entityTags)

        // The intent_used, filters_applied and pre_selected flags are written into the arguments
        // bundle, which the fragment keeps across recreation. As a result, each one-time step runs
        // once per fragment rather than once per view creation.
        val isIntentUsed = requireArguments().getBoolean("intent_used", false)

        if (isIntentUsed == false && uri != null) {
            requireArguments().putBoolean("intent_used", true)
            // Sets the title and starts loading the filter group; the expressions come back later
            // through listFilterExpressions.
            handleIntentUri(uri)
        }
        if (uri != null) {
            // Live data can deliver its value again when a new view subscribes, so the
            // filters_applied check keeps a reload from overwriting choices the user has made
            // since.
            contactListViewModel.listFilterExpressions.observe(viewLifecycleOwner) { listFilterExpressions ->
                if (requireArguments().getBoolean("filters_applied", false)) return@observe
                // Only filters matching ANY (or ALL for tags) can be edited here.
                val shouldMarkAsNotEditable = listFilterExpressions
                    .any {
                        // An age filter anywhere makes the list non-editable. Category, endpoint,
                        // invite and gender filters must use ANY, and tag filters must use ALL.
                        // Example: a category filter with match ALL returns true here and the user
                        // is sent back. An expression carrying none of these types counts as
                        // editable.
                        if (it.onEntityListAgeFilter != null) {
                            true
                        } else {
                            if (it.onEntityListCategoryFilter != null) {
                                it.onEntityListCategoryFilter?.match != FilterListMatch.ANY
                            } else if (it.onEntityListEndpointFilter != null) {
                                it.onEntityListEndpointFilter?.match != FilterListMatch.ANY
                            } else if (it.onEntityListInviteFilter != null) {
                                it.onEntityListInviteFilter?.match != FilterListMatch.ANY
                            } else if (it.onEntityListGenderFilter != null) {
                                it.onEntityListGenderFilter?.match != FilterListMatch.ANY
                            } else {
                                it.onEntityListTagFilter?.let { tagFilter ->
                                    tagFilter.match != FilterListMatch.ALL
                                } ?: false
                            }
                        }
                    }

                if (shouldMarkAsNotEditable) {
                    // The dialog cannot be dismissed, so its only exit is the button, which closes
                    // the activity.
                    MaterialDialog(requireContext())
                        .also { it.cancelable(false) }
                        .message(R.string.filter_not_editable)
                        .positiveButton(R.string.ok) {
                            requireActivity().finish()
                        }
                        .lifecycleOwner(viewLifecycleOwner)
                        .show()
                } else {
                    // Tags of the tag filters become the selected strings.
                    val queryStrings = stringsViewModel.stringsUpdate
                    // The loaded tags are posted as added strings with nothing removed. They go
                    // through the stringsUpdate observer below into
                    // contactListViewModel.updateTags, then reach the controller through
                    // currentTags, the same path as tags picked by hand.
                    queryStrings.value = Event(
                        StringsViewModel.TagsUpdate(
                            listFilterExpressions
                                .filter { it.onEntityListTagFilter != null }
                                .map { it.onEntityListTagFilter?.tags ?: emptyList() }
                                .flatten(),
                            emptyList()
                        )
                    )

                    // Marked before the controller is updated so the loaded filter is applied
                    // once. The resulting selection is kept in the ViewModel so it can be restored
                    // after recreation.
                    requireArguments().putBoolean("filters_applied", true)
                    controller.updateUIState(listFilterExpressions)
                    contactListViewModel.listFilterOptions = controller.selectedFilterOptions
                }
            }
        }

        // Preselect default filters when creating a new list
        if (!isEditing && !requireArguments().getBoolean("pre_selected", false)) {
            requireArguments().putBoolean("pre_selected", true)
            // Runs only for new lists and only once; an edited list takes its selection from the
            // loaded filter instead.
            controller.preSelectFilters()
        }

        // Restore filter options after recreation
        if (savedInstanceState != null) {
            // The new controller starts empty after recreation, so its selection is rebuilt from
            // the options the ViewModel kept.
            controller.updateUI(contactListViewModel.listFilterOptions)
        }

        // Observe title edits
        editTextViewModel.readOnlyResults
            .observe(
                viewLifecycleOwner,
                EventObserver {
                    // Results from the expanded text editor arrive as one-shot events, so a title
                    // edit is applied once even if the observer subscribes again.
                    contactListViewModel.updateTitle(it.text)
                }
            )

        // Bind progress view model to view.
        contactListViewModel.bindProgress(viewLifecycleOwner, progressViewModel)

        // Both save paths end in finishWithResult: the returned list's name feeds the toast and
        // its id feeds the activity result.
        contactListViewModel.createdContactList.observe(viewLifecycleOwner) { list ->
            finishWithResult(
                isEditing,
                list.name,
                list.id
            )
        }

        contactListViewModel.modifiedContactList.observe(viewLifecycleOwner) { list ->
            finishWithResult(
                isEditing,
                list.name,
                list.id
            )
        }

        contactListViewModel.filterName.observe(viewLifecycleOwner) { filterName ->
            controller.filterName = filterName
            // The name is shown through the controller's models, so it appears only after a
            // rebuild.
            controller.requestModelBuild()
        }

        contactListViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                // Failures from the create, modify or load calls surface here as one-shot error
                // events shown in a dialog.
                DialogUtils.showErrorDialog(it, requireContext())
            }
        )

        stringsViewModel.stringsUpdate.observe(
            viewLifecycleOwner,
            EventObserver {
                // Tag additions and removals from the shared strings view model are forwarded to
                // this list's ViewModel, whose currentTags then drive the observer below.
                contactListViewModel.updateTags(
                    it.addedStrings,
                    it.removedStrings
                )
            }
        )

        // Keep the controller and the selected strings in sync with the tags
        contactListViewModel.currentTags.observe(viewLifecycleOwner) { currentTags ->
            controller.updateTags(currentTags)
            // Writing the tags back to the shared view model keeps the strings screen's selection
            // matching this list.
            stringsViewModel.setSelectedStrings(currentTags)
        }

        setupRecyclerView()
    }

    /**
     * Sets the title from the n query parameter, which may be null, and fetches the filter group
     * named by q. Nothing is fetched when q is missing.
     */
    private fun handleIntentUri(uri: String) {
        val parsedUri = uri.toUri()
        val filterName = parsedUri.getQueryParameter("n")
        val filterGroupId = parsedUri.getQueryParameter("q")

        parsedUri.lastPathSegment

        if (filterGroupId != null) {
            contactListViewModel.updateTitle(filterName)
            contactListViewModel.fetchStructuredEntityListFilter(
                filterGroupId,
                structuredEntityListFilter
            )
        }
    }

    /**
     * For a new list named Family, shows the created text followed by "Family". It then returns
     * RESULT_OK with the list id under the extra "id" and closes the activity.
     */
    private fun finishWithResult(
        isEditing: Boolean,
        filterName: String,
        filterId: String
    ) {
        val savedFilterName =
            if (isEditing) getString(R.string.edited) else getString(R.string.created)

        Toast.makeText(requireContext(), "$savedFilterName $filterName", Toast.LENGTH_SHORT)
            .show()

        Intent().apply {
            putExtra("id", filterId)
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }

    /**
     * Adds a vertical divider drawn with the app's divider drawable, attaches the controller as
     * the list's model source, and builds the first set of models.
     */
    private fun setupRecyclerView() {
        binding.list.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        requireContext().getDrawable(R.drawable.simple_list_divider)!!
                    )
                }
            )
            setController(controller)
        }
        controller.requestModelBuild()
    }

    companion object {
        // Each include flag adds its filter; endpoint and tag filters are always sent.
        fun buildEntityListFilterInput(
            selectedFilters: List<Controller.FilterOption>,
            includeCategoryFilter: Boolean,
            includeInviteFilter: Boolean,
            includeGenderFilter: Boolean
        ): EntityListFilterInput {
            // Categories are mapped with EntityCategory.valueOf, so each selected option's enum
            // string must match a constant name. The save handler's patient check uses safeValueOf
            // instead.
            val categoryFilter = if (includeCategoryFilter) {
                Optional.present(
                    immutableListOf(
                        EntityListCategoryFilterInput(
                            selectedFilters
                                .filterIsInstance<Controller.CategoryFilterOption>()
                                .map { EntityCategory.valueOf(it.enum) },
                            FilterListMatch.ANY
                        )
                    )
                )
            } else {
                Optional.absent()
            }

            // Only options of the invite type are kept from the mixed selection list; the other
            // option types are skipped by filterIsInstance.
            val inviteFilter = if (includeInviteFilter) {
                Optional.present(
                    immutableListOf(
                        EntityListInviteFilterInput(
                            selectedFilters
                                .filterIsInstance<Controller.InviteFilterOption>()
                                .map { EntityListInviteFilterInviteState.valueOf(it.enum) },
                            FilterListMatch.ANY
                        )
                    )
                )
            } else {
                Optional.absent()
            }

            // Gender options are mapped the same way, so their enum strings must also match Gender
            // constant names.
            val genderFilter = if (includeGenderFilter) {
                Optional.present(
                    immutableListOf(
                        EntityListGenderFilterInput(
                            selectedFilters
                                .filterIsInstance<Controller.GenderFilterOption>()
                                .map { Gender.valueOf(it.enum) },
                            FilterListMatch.ANY
                        )
                    )
                )
            } else {
                Optional.absent()
            }

            // Even with no endpoint option selected, a present endpoint filter is sent, holding an
            // empty state list.
            val endpointFilter = Optional.present(
                immutableListOf(
                    EntityListEndpointFilterInput(
                        selectedFilters
                            .filterIsInstance<Controller.EndpointFilterOption>()
                            .map { EntityListEndpointFilterEndpointState.valueOf(it.enum) },
                        FilterListMatch.ANY
                    )
                )
            )

            // Tags are sent as their raw strings with match ALL, the same match the editability
            // check requires of loaded tag filters.
            val tagFilter = Optional.present(
                immutableListOf(
                    EntityListTagFilterInput(
                        FilterListMatch.ALL,
                        selectedFilters
                            .filterIsInstance<Controller.TagFilterOption>()
                            .map { it.enum }
                    )
                )
            )

            // presentIfNotNull gets a newly built object, so the structured filter is always
            // present; only its category, invite and gender lists can be absent.
            return EntityListFilterInput(
                structuredFilter = Optional.presentIfNotNull(
                    StructuredEntityListFilterInput(
                        categoryFilter = categoryFilter,
                        endpointFilter = endpointFilter,
                        genderFilter = genderFilter,
                        inviteFilter = inviteFilter,
                        tagFilter = tagFilter
                    )
                )
            )
        }
    }
}
