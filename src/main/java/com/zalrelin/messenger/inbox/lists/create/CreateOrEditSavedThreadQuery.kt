/*
 * Lets the user build a new saved thread filter or edit an existing one, and turns the chosen
 * options into a query string. An optional "uri" argument carries a Base64 query in "q" and a
 * title in "t". handleIntent decodes the query and asks the view model to parse it.
 * handleThreadQueryExpressions either refuses the query with a blocking dialog or loads it into
 * the Controller and the two tag view models. Tag pickers and the assignment screen report back
 * through activity-scoped view models whose events update the Controller; on save, buildQuery
 * serialises the Controller's selections and the create or update result ends the activity.
 */
package com.zalrelin.messenger.inbox.lists.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel
import app.binding.CreateNewListBinding as FragmentCreateNewListBinding
import com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.CreateSavedThreadQueryInteractor as CreateSavedThreadQuery
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor as EntityTags
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor as GetSavedThreadQueries
import com.zalrelin.messenger.domain.interactor.InboxListOrdinalsUseCase as InboxListOrdinalsQuery
import com.zalrelin.messenger.domain.interactor.StructuredThreadUseCase as StructuredThreadQuery
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor as ThreadTags
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor as UpdateSavedThreadQuery
import com.zalrelin.messenger.inbox.lists.assignment.ViewModel as AssignmentViewModel
import com.zalrelin.messenger.inbox.lists.create.Controller.AdditionalOption
import com.zalrelin.messenger.inbox.lists.create.Controller.AssignedToItem as AssignedToItemOption
import com.zalrelin.messenger.inbox.lists.create.Controller.AssignmentOption
import com.zalrelin.messenger.inbox.lists.create.Controller.AssignmentType as AssignmentStatus
import com.zalrelin.messenger.inbox.lists.create.Controller.ChannelOption
import com.zalrelin.messenger.inbox.lists.create.Controller.ContactTagFilterOption
import com.zalrelin.messenger.inbox.lists.create.Controller.EmailEndpointOption
import com.zalrelin.messenger.inbox.lists.create.Controller.EndpointOption
import com.zalrelin.messenger.inbox.lists.create.Controller.FaxEndpointOption
import com.zalrelin.messenger.inbox.lists.create.Controller.FilterOption
import com.zalrelin.messenger.inbox.lists.create.Controller.PhoneEndpointOption
import com.zalrelin.messenger.inbox.lists.create.Controller.SecureEndpointOption
import com.zalrelin.messenger.inbox.lists.create.Controller.ThreadTagFilterOption
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError as showErrorMessage
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import java.util.Locale
import javax.inject.Inject

/**
 * A screen for creating / editing a saved thread query.
 *
 * When a "uri" argument is passed, its encoded query is decoded and used to prepopulate the
 * filters on the screen.
 */
@AndroidEntryPoint
class CreateOrEditSavedThreadQuery : Hilt_CreateOrEditSavedThreadQuery() {
  /**
   * Binds to the root already inflated in onCreateView; the non-null assertion assumes that root
   * came from the CreateNewList layout.
   */
  private val binding by viewBinding { DataBindingUtil.bind<FragmentCreateNewListBinding>(it)!! }

  // compared against the team filter to decide whether the query targets team threads
  private val tabCode: String by lazy { getArgumentsOrEmpty().getString("tab_code").orEmpty() }
  private val progressViewModel by activityViewModels<ProgressViewModel>()
  /**
   * Activity-scoped, so the same instance, including its filterData and LiveData values, outlives
   * re-creation of this fragment and is shared with other fragments of the activity.
   */
  internal val viewModel by activityViewModels<ViewModel> {
    SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
  }

  private val assignmentViewModel by activityViewModels<AssignmentViewModel> {
    SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
  }
  /**
   * Both tag view models are the same class, kept apart in the activity's store by the keys
   * "thread-tags" and "entity-tags", so each tag picker has its own selection.
   */
  private val threadTagsViewModel: StringsViewModel by lazy {
    ViewModelProvider(requireActivity())["thread-tags",
            StringsViewModel::class.java]
  }
  private val entityTagsViewModel: StringsViewModel by lazy {
    ViewModelProvider(requireActivity())["entity-tags",
            StringsViewModel::class.java]
  }

  private val editTextViewModel by activityViewModels<EditTextExpanded.EditTextViewModel>()

  /**
   * Lazy because it needs resources and a context; it reads tabCode once at creation, so later
   * changes to the "tab_code" argument do not reach an existing Controller.
   */
  internal val controller: Controller by lazy {
    Controller(resources, requireContext(), tabCode, ThreadQueryListener(this))
  }

  @Inject lateinit var structuredThreadQuery: StructuredThreadQuery
  @Inject lateinit var threadTags: ThreadTags
  @Inject lateinit var updateSavedThreadQuery: UpdateSavedThreadQuery
  @Inject lateinit var createSavedThreadQuery: CreateSavedThreadQuery
  @Inject lateinit var entityTags: EntityTags
  @Inject lateinit var getSavedThreadQueries: GetSavedThreadQueries
  @Inject lateinit var inboxListOrdinalsQuery: InboxListOrdinalsQuery

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = FragmentCreateNewListBinding.inflate(inflater, container, false).getRoot()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Chooses the toolbar title and whether save updates an existing query or creates a new one.
    val isEdit = getArgumentsOrEmpty().getBoolean("edit_list", false)
    val uri = getArgumentsOrEmpty().get("uri")
    // A uri without a non-empty "q" leaves nothing to prefill, so the activity is closed and no
    // further setup runs.
    if (uri != null) {
      val no = Uri.parse(uri.toString())
      val query = no.getQueryParameter("q")
      if(query.isNullOrEmpty()) {
        requireActivity().finish()
        return
      }
    }

    val menuResId = R.menu.save

    val topToolbar = binding.root.toolbar
    setToolbar(
      topToolbar,
      ToolbarConfig(
        title = if (isEdit) getString(R.string.edit_conversation_filter)
        else getString(R.string.new_conversation_filter),
        navigationIcon = R.drawable.abc_ic_clear_material,
        homeAsUp = true,
      ),
    )
    topToolbar.inflateMenu(menuResId)
    // The listener captures isEdit, so the save path is fixed when the view is created.
    topToolbar.setOnMenuItemClickListener { onSaveMenuClicked(isEdit, it) }

    // Loads every tag of the current organization so the pickers can offer them; the results come
    // back through the stringsUpdate observers registered below.
    threadTagsViewModel.getAllThreadTags(Session.getOrganizationId(), threadTags)
    entityTagsViewModel.getAllEntityTags(Session.getOrganizationId(), entityTags)

    // The flag is written into the arguments bundle, which survives re-creation, so the uri is
    // decoded and fetched only once.
    val intentUsed = getArgumentsOrEmpty().getBoolean("intent_used", false)
    if (!intentUsed && uri != null) {
      getArgumentsOrEmpty().putBoolean("intent_used", true)
      handleIntent(uri.toString())
    }
    // Expressions are observed on the first pass, or after re-creation if none have arrived yet;
    // once loaded they are not replayed into the Controller, which would overwrite the user's
    // later edits.
    if (uri != null && (!intentUsed || viewModel.threadQueryExpressions.value == null)) {
      viewModel.threadQueryExpressions.observe(viewLifecycleOwner) {
        handleThreadQueryExpressions(it)
      }
    }

    // Same one-shot pattern: default filters are preselected only for a new filter, and only once.
    if (!isEdit && !getArgumentsOrEmpty().getBoolean("pre_selected", false)) {
      getArgumentsOrEmpty().putBoolean("pre_selected", true)
      controller.preSelectFilters()
    }

    // After re-creation the new Controller takes the filter data held by the activity-scoped view
    // model.
    if (savedInstanceState != null) {
      viewModel.filterData?.let {
        controller.updateFilterData(it)
      }
    }

    editTextViewModel.readOnlyResults.observe(viewLifecycleOwner, EventObserver(::onFilterNameEdited))

    // Bind the progress indicator to the view model
    viewModel.bindProgress(viewLifecycleOwner, progressViewModel)

    // Create and update results both end the screen; isEdit only picks the toast wording.
    viewModel.createdSavedThreadQuery.observe(viewLifecycleOwner) { data ->
      onSavedQueryCreated(isEdit, data)
    }

    viewModel.modifiedSavedThreadQuery.observe(viewLifecycleOwner) { data ->
      onSavedQueryModified(isEdit, data)
    }

    viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))

    threadTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver(::updateThreadTags))
    entityTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver(::updateContactTags))
    assignmentViewModel.updatedAssignmentData.observe(viewLifecycleOwner, EventObserver(::updateAssigned))
    // Runs last so the first model build already sees the state restored above.
    setUpList()
  }

  private fun setUpList() {
    val list = binding.list
    val divider = DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL)
    val d = ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)
    divider.setDrawable(d!!)
    list.addItemDecoration(divider)
    // Attaching the Controller and requesting a build renders its current filter data into the
    // list.
    list.setController(controller)
    controller.requestModelBuild()
  }

  /**
   * any() stops at the first expression the filter screen cannot represent. Each let block returns
   * from the lambda only when its fragment is present; otherwise control falls through to the next
   * kind. For example, a tags expression with tags [a, b] gives size 2 > 1, so the query is
   * refused, while a single non-negated tag passes on to the next expression.
   */
  private fun handleThreadQueryExpressions(expressions: List<ThreadQueryExpression>) {
    // an expression the filter UI can't represent makes the whole query not editable
    val isNotEditable = expressions.any { expression ->
      expression.onThreadQueryExpressionTags?.let {
        // Negated tag filters and multi-tag expressions have no matching option on screen.
        return@any it.not || it.tags.size > 1
      }
      expression.onThreadQueryExpressionContactTags?.let {
        return@any it.not || it.tags.size > 1
      }
      expression.onThreadQueryExpressionChannelTypes?.let {
        return@any it.not
      }
      // Only a single assignee can be shown, matching the single assignedToItemOption field.
      expression.onThreadQueryExpressionAssignedTo?.let {
        return@any it.assignedToEntities.size > 1
      }
      // STARRED and UNRESOLVED_PAGE are accepted only when not negated, ARCHIVED only when negated
      // (the "is:unarchived" that buildQuery always writes), and UNREAD, UNTAGGED and unknown
      // flags are never accepted.
      expression.onThreadQueryExpressionFlag?.let {
        return@any when (it.flag) {
          ThreadQueryFlag.STARRED -> it.not
          ThreadQueryFlag.UNREAD, ThreadQueryFlag.UNTAGGED, ThreadQueryFlag.UNKNOWN__ -> true
          ThreadQueryFlag.UNRESOLVED_PAGE -> it.not
          ThreadQueryFlag.ARCHIVED -> !it.not
          ThreadQueryFlag.ASSIGNED ->
            (!it.not && AssignmentStatus.ASSIGNED !in AssignmentStatus.values()) ||
              (it.not && AssignmentStatus.UNASSIGNED !in AssignmentStatus.values())
          ThreadQueryFlag.ASSIGNED_TO_ME -> it.not
        }
      }
      // Only a TEAM thread type passes; any other thread type makes the query not editable.
      val threadType = expression.onThreadQueryExpressionThreadType
      if (threadType != null) {
        return@any threadType.threadType != ThreadQueryThreadType.TEAM
      }
      // Free-text token expressions have no option on screen.
      if (expression.onThreadQueryExpressionToken != null) {
        return@any true
      }
      // Internal endpoint expressions pass only when not negated.
      expression.onThreadQueryExpressionInternalEndpoints?.let {
        return@any it.not
      }
      expression.onThreadQueryExpressionGroups
      // An expression that matches none of the kinds checked above counts as not editable.
      true
    }

    // The dialog cannot be dismissed and its button closes the activity, so a query the screen
    // would only partly show is never opened for editing.
    if (isNotEditable) {
      MaterialDialog(requireContext())
        .apply {
          cancelable(false)
          message(
            res = R.string.filter_not_editable,
          )
          positiveButton(R.string.ok) { requireActivity().finish() }
          lifecycleOwner(viewLifecycleOwner)
        }
        .show()
    } else {
      // Tags from every tags expression are gathered. Each accepted expression holds at most one
      // tag, so two tag expressions give two tags.
      val threadTags = ArrayList<String>()

      expressions.filter { it.onThreadQueryExpressionTags != null }
        .forEach {
          val tags = it.onThreadQueryExpressionTags?.tags ?: listOf()
          threadTags.addAll(tags)
        }

      // Posting the tags as added, with none removed, triggers updateThreadTags through the
      // observer, which selects them in the Controller and the picker.
      threadTagsViewModel.stringsUpdate.value = Event(
        StringsViewModel.TagsUpdate(threadTags, listOf()),
      )

      val contactTags = ArrayList<String>()

      expressions.filter { it.onThreadQueryExpressionContactTags != null }
        .forEach {
          val tags = it.onThreadQueryExpressionContactTags?.tags ?: listOf()
          contactTags.addAll(tags)
        }

      entityTagsViewModel.stringsUpdate.value = Event(
        StringsViewModel.TagsUpdate(contactTags, listOf()),
      )

      // The Controller applies the remaining expression kinds to its own options.
      controller.updateUIState(expressions)
    }
  }

  private fun handleIntent(uri: String) {
    val parsedUri = Uri.parse(uri)

    val name = parsedUri.getQueryParameter("t")
    val notificationsEnabled = getArgumentsOrEmpty().getBoolean("notifications_enabled", true)
    val query = parsedUri.getQueryParameter("q")
    // "q" holds the query text in Base64, and it is decoded with the default alphabet.
    val decoded = String(Base64.decode(query, Base64.DEFAULT))

    // When SessionUtils reports the current user's token in the decoded query, the team filter is
    // stored as "tab_code", which later picks " type:team" over " -type:team" in buildQuery.
    val tabCode = if (SessionUtils.hasCurrentUserToken(decoded)) Session.getTeamFilter() else ""
    getArgumentsOrEmpty().putString("tab_code", tabCode)

    val ordinalId = parsedUri.lastPathSegment

    // Title and notification flag are set before the expressions arrive; notifications default to
    // enabled when the argument is absent.
    val filterData = controller.filterData.copy(
      filterName = name.orEmpty(),
      notificationsEnabled = notificationsEnabled,
    )
    controller.filterData = filterData

    // The parsed result is what the threadQueryExpressions observer in onViewCreated hands to
    // handleThreadQueryExpressions.
    viewModel.fetchStructuredThreadQuery(
      decoded,
      structuredThreadQuery,
    )
  }

  /**
   * A new name from the expanded text editor replaces only filterName and keeps the other filter
   * data.
   */
  private fun onFilterNameEdited(event: EditTextExpanded.EditTextViewModel.Text) {
    val filterData = controller.filterData.copy(filterName = event.text)
    controller.updateFilterData(filterData)
  }

  private fun onSavedQueryCreated(isEdit: Boolean, data: ViewModel.SimpleQueryData) {
    finishWithResult(isEdit, data.title, data.id)
  }

  private fun onSavedQueryModified(isEdit: Boolean, data: ViewModel.SimpleQueryData) {
    finishWithResult(isEdit, data.title, data.id)
  }

  private fun showError(e: Exception) {
    e.showErrorMessage(requireContext())
  }

  /**
   * After the additions and removals are applied, the Controller's resulting tag list is written
   * back so the picker shows the same selection.
   */
  private fun updateThreadTags(tagsUpdate: StringsViewModel.TagsUpdate) {
    controller.updateThreadTags(tagsUpdate.addedStrings, tagsUpdate.removedStrings)
    threadTagsViewModel.setSelectedStrings(controller.currentThreadTags)
  }

  private fun updateContactTags(tagsUpdate: StringsViewModel.TagsUpdate) {
    controller.updateContactTags(tagsUpdate.addedStrings, tagsUpdate.removedStrings)
    entityTagsViewModel.setSelectedStrings(controller.currentContactTags)
  }

  /**
   * The controller ID includes the entity id, so each assignee gets its own model ID, and the
   * label reads "Assigned to <name>". Assigning the field replaces any earlier assignee.
   */
  private fun updateAssigned(updatedAssignment: AssignmentViewModel.UpdatedAssignment) {
    val option = with(updatedAssignment.entity) {
      AssignedToItemOption(
        controllerID = "ThreadQueryAssignedTo_GroupAssignmentOption_$id",
        dataID = id,
        label = "Assigned to $name",
      )
    }
    controller.assignedToItemOption = option
  }

  /**
   * Returns false for other menu items so they are handled elsewhere, and true once the save item
   * is handled, even when saving is refused.
   */
  private fun onSaveMenuClicked(isEdit: Boolean, it: MenuItem): Boolean {
    if (it.itemId != R.id.save) return false

    val filterName = controller.filterData.filterName.orEmpty()
    val trimmedFilterName = filterName.trim()

    // A name of only spaces trims to empty, so a dialog is shown and nothing is saved.
    if (trimmedFilterName.isEmpty()) {
      MaterialDialog(requireContext())
        .apply {
          message(text = getString(R.string.filter_name_required))
          positiveButton(R.string.okay)
          lifecycleOwner(viewLifecycleOwner)
        }
        .show()
      return true
    }

    val enableNotifications = controller.filterData.notificationsEnabled

    val selectedFilters = controller.filterData.selectedFilterOptions
    val selectedChannelOptions = selectedFilters.filterIsInstance<ChannelOption>()
    // True when at least one channel option is unselected. With PHONE, EMAIL and FAX offered and
    // only PHONE and EMAIL selected, containsAll is false, so this is true and a "channels:"
    // clause is written.
    val allChannelsMightBeSelected = !selectedChannelOptions.containsAll(controller.channelOptions)

    val selectedSecureEndpoints = selectedFilters.filterIsInstance<SecureEndpointOption>()
    val allSecureEndpointsAreSelected =
      selectedSecureEndpoints.containsAll(controller.secureEndpointsOptions)

    val selectedPhoneEndpoints = selectedFilters.filterIsInstance<PhoneEndpointOption>()
    val allPhoneEndpointsAreSelected =
      selectedPhoneEndpoints.containsAll(controller.phoneEndpointOptions)

    val selectedFaxEndpoints = selectedFilters.filterIsInstance<FaxEndpointOption>()
    val allFaxEndpointsAreSelected =
      selectedFaxEndpoints.containsAll(controller.faxEndpointsOptions)

    val selectedEmailEndpoints = selectedFilters.filterIsInstance<EmailEndpointOption>()
    val allEmailEndpointsAreSelected =
      selectedEmailEndpoints.containsAll(controller.emailEndpointsOptions)

    // True when any endpoint kind has an unselected option; then each channel entry also lists its
    // selected endpoints.
    val allEndpointsMightBeSelected =
      !(allSecureEndpointsAreSelected &&
        allPhoneEndpointsAreSelected &&
        allFaxEndpointsAreSelected &&
        allEmailEndpointsAreSelected)

    val queryArg =
      buildQuery(
        selectedFilters,
        allChannelsMightBeSelected,
        allEndpointsMightBeSelected,
        tabCode,
      )
    if (isEdit) {
      // The saved query ID is the last path segment of the uri argument, so edit mode relies on
      // that argument being present.
      viewModel.updateSavedThreadQuery(
        UpdateSavedThreadQueryInput(
          query = Optional.present(queryArg),
          savedQueryID = Uri.parse(getArgumentsOrEmpty().get("uri").toString()).lastPathSegment ?: "",
          title = Optional.present(trimmedFilterName),
          notificationsEnabled = Optional.present(enableNotifications),
        ),
        updateSavedThreadQuery,
      )
    } else {
      // Creating a new filter passes the ordinal and saved-query interactors to the view model
      // along with the name, notification flag and query.
      viewModel.fetchLatestOrdinalsAndCreate(
        trimmedFilterName,
        enableNotifications,
        inboxListOrdinalsQuery,
        createSavedThreadQuery,
        getSavedThreadQueries,
        queryArg,
      )
    }
    return true
  }

  /**
   * Shows "<edited or created> <name>", returns the query ID as the "id" extra with RESULT_OK and
   * closes the activity.
   */
  private fun finishWithResult(isEdit: Boolean, queryName: String, queryId: String) {
    val text = if (isEdit) R.string.edited else R.string.created
    val editStatement = getString(text)
    Toast.makeText(
      requireContext(),
      "$editStatement $queryName",
      Toast.LENGTH_SHORT,
    ).show()
    val returnIntent = Intent().putExtra("id", queryId)
    requireActivity().apply {
      setResult(Activity.RESULT_OK, returnIntent)
      finish()
    }
  }

  companion object {
    /**
     * Lowercasing with a fixed English locale keeps output independent of the device locale; for
     * example, "UNASSIGNED" becomes "unassigned", giving "is:unassigned".
     */
    private fun AssignmentOption.toAssignmentQuery(): CharSequence {
      return dataID.lowercase(Locale.ENGLISH)
    }

    private fun ThreadTagFilterOption.toTagQuery(): CharSequence {
      return dataID
    }

    private fun ContactTagFilterOption.toContactTagQuery(): CharSequence {
      return dataID
    }

    private fun EndpointOption.toEndpointQuery(): CharSequence {
      return dataID
    }

    /**
     * An empty list still yields "[]".
     */
    private fun List<EndpointOption>.joinEndpoints() =
      joinToString(",", "[", "]") { it.toEndpointQuery() }

    /**
     * For example, "abc:og" becomes "abc", and IDs without the suffix are unchanged.
     */
    private fun AssignedToItemOption.toAssignedToQuery(): CharSequence {
      // drop the trailing ":og" marker
      return if (dataID.endsWith(":og")) {
        dataID.substring(0, dataID.length - 3)
      } else {
        dataID
      }
    }

    /**
     * With details, the channel ID is followed by the bracketed endpoints of its kind, and both
     * cross-org types use the secure endpoints. For example, PHONE with phone endpoints p1 and p2
     * gives "PHONE[p1,p2]", or "PHONE[]" if none are selected. Other types, or no details, give
     * only the ID.
     */
    private fun ChannelOption.toChannelQuery(
      includeChannelDetails: Boolean,
      selectedFilters: List<FilterOption>,
    ): CharSequence {
      val channelKey = when (includeChannelDetails) {
        true -> when (ThreadQueryChannelType.safeValueOf(dataID)) {
          ThreadQueryChannelType.PATIENT_CROSSORG, ThreadQueryChannelType.CLINIC_CROSSORG ->
            selectedFilters.filterIsInstance<SecureEndpointOption>().joinEndpoints()
          ThreadQueryChannelType.PHONE ->
            selectedFilters.filterIsInstance<PhoneEndpointOption>().joinEndpoints()
          ThreadQueryChannelType.EMAIL ->
            selectedFilters.filterIsInstance<EmailEndpointOption>().joinEndpoints()
          ThreadQueryChannelType.FAX ->
            selectedFilters.filterIsInstance<FaxEndpointOption>().joinEndpoints()

          else -> ""
        }
        false -> ""
      }
      return "$dataID$channelKey"
    }

    /**
     * Every clause starts with a space and the final trim removes the leading one. For example, a
     * non-team tab with details on, PHONE with p1, tag vip, assignment UNASSIGNED and STARRED give
     * "-type:team is:unarchived channels:PHONE[p1] tag:vip is:unassigned is:starred".
     */
    fun buildQuery(
      selectedFilters: List<FilterOption>,
      allChannelsMightBeSelected: Boolean,
      allEndpointsMightBeSelected: Boolean,
      tabCode: String,
    ): String {
      // If every channel and every endpoint is selected, the channels clause is left out entirely.
      val includeChannelDetails = allChannelsMightBeSelected || allEndpointsMightBeSelected
      val teamFilter = if (tabCode == Session.getTeamFilter()) {
        " type:team"
      } else {
        " -type:team"
      }
      val channelQuery = if (includeChannelDetails) {
        selectedFilters.filterIsInstance<ChannelOption>().let {
          if (it.isEmpty()) ""
          else it.joinToString(",", " channels:") { option ->
            option.toChannelQuery(allEndpointsMightBeSelected, selectedFilters)
          }
        }
      } else {
        ""
      }
      // Using the separator as the prefix repeats the keyword, so tags a and b give " tag:a
      // tag:b".
      val threadTagQuery = selectedFilters.filterIsInstance<ThreadTagFilterOption>().let {
        if (it.isEmpty()) ""
        else it.joinToString(" tag:", " tag:") { option -> option.toTagQuery() }
      }
      val contactTagQuery = selectedFilters.filterIsInstance<ContactTagFilterOption>().let {
        if (it.isEmpty()) ""
        else it.joinToString(" contacttag:", " contacttag:") { option -> option.toContactTagQuery() }
      }

      // An assignment option whose dataID is "ALL" adds nothing, and the rest are joined after a
      // single "is:".
      val assignmentQuery = selectedFilters
        .filterIsInstance<AssignmentOption>()
        .filterNot { it.dataID == "ALL" }
        .let {
          if (it.isEmpty()) ""
          else it.joinToString(",", " is:") { option -> option.toAssignmentQuery() }
        }
      val assignedToQuery = selectedFilters.filterIsInstance<AssignedToItemOption>().let {
        if (it.isEmpty()) ""
        else it.joinToString(",", " assignedto:") { option -> option.toAssignedToQuery() }
      }

      // Only UNRESOLVED_PAGE and STARRED produce terms, each added as its own space-separated
      // term.
      val additionalOptionQueries = selectedFilters.filterIsInstance<AdditionalOption>().map {
        when (it.dataID) {
          ThreadQueryFlag.UNRESOLVED_PAGE.rawValue -> "has:unresolvedpage"
          ThreadQueryFlag.STARRED.rawValue -> "is:starred"
          else -> ""
        }
      }.let {
        if (it.isEmpty()) ""
        else it.joinToString(" ", " ")
      }

      return "$teamFilter is:unarchived$channelQuery$threadTagQuery$contactTagQuery$assignmentQuery$assignedToQuery$additionalOptionQueries"
        .trim()
    }
  }
}
