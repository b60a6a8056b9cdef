/*
 * Builds the scrollable form for creating an inbox filter as an asynchronous Epoxy controller, and
 * keeps the user's choices in a FilterData whose selectedFilterOptions list is the single source
 * of truth. Taps, tag edits and parsed thread-query expressions each copy that list, change it,
 * store a new FilterData, notify ControllerListener.onFilterDataChanged and request a rebuild.
 * buildModels then reads the list back and marks each row checked by data-class equality with the
 * option objects held in the lazy option lists. Channel and endpoint options must keep at least
 * one of each class selected, and exclusive assignment options allow only one of that kind at a
 * time.
 */
package com.zalrelin.messenger.inbox.lists.create

import android.content.Context
import android.content.res.Resources
import chips.ChipListModel
import chips.ChipListModel_
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import app.ui.models.CallToActionModel
import app.ui.models.CallToActionModel_
import app.ui.models.CheckedItemModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.SwitchWithSubtitleModel_
import app.ui.models.TextItem
import app.ui.models.TextItem_
import app.ui.models.TextWithLabelIconModel_
import java.util.Locale
import java.util.TreeMap

/**
 * Resources and context supply strings, colours and dialogs; tabCode is compared with
 * Session.getTeamFilter() to decide whether the contact tag, channel, endpoint and assignment
 * sections are built.
 */
class Controller(
  private val resources: Resources,
  private val context: Context,
  private val tabCode: String,
  private val callBack: ControllerListener
) : AsyncEpoxyController() {
  /**
   * The cast throws ClassCastException if the session organization is not a ProviderOrganization;
   * being lazy, this happens on first use in buildModels, not at construction.
   */
  val providerOrganization: ProviderOrganization by lazy {
    Session.getOrganization() as ProviderOrganization
  }

  /** The options selected initially */
  private val defaultSelectedOptions: List<FilterOption> =
      mutableListOf(AssignmentOption("ThreadQueryFlag_AssignmentOption_ALL", AssignmentType.ALL.name, AssignmentType.ALL.getLabel()))
  /**
   * Starts with only the ALL assignment option selected and no channels or endpoints, so
   * preSelectFilters or updateUIState is needed to fill in those sections.
   */
  var filterData =
      FilterData(
          filterName = "",
          notificationsEnabled = true,
          selectedFilterOptions = defaultSelectedOptions)
  /**
   * True when the organization lists no EMAIL contact, which removes EMAIL from channelOptions.
   */
  private val hideEmailFilter: Boolean by lazy {
    val org = Session.getOrganization() as ProviderOrganization
    org.contacts.none { it.type == ContactType.EMAIL }
  }
  /**
   * UNKNOWN__, SECURE, SMS, VOICE and TEAM are dropped, then toUiTreeMap orders the rest, giving
   * PATIENT_CROSSORG, CLINIC_CROSSORG, PHONE, EMAIL, FAX, NOTE, or the same list without EMAIL
   * when hideEmailFilter is true.
   */
  val channelOptions: List<ChannelOption> by lazy {
    ThreadQueryChannelType.values()
        .filter { it !in (listOf(ThreadQueryChannelType.UNKNOWN__, ThreadQueryChannelType.SECURE, ThreadQueryChannelType.SMS, ThreadQueryChannelType.VOICE, ThreadQueryChannelType.TEAM)) }
        .filter { if(hideEmailFilter){ it != ThreadQueryChannelType.EMAIL }else {true} }
        .toUiTreeMap()
        .values
        .map {
          // The dataID has to match the GraphQL enum value, see toSelectedFilterOptions()
          ChannelOption(
              controllerID = "ThreadQueryChannelType_${it.name}",
              dataID = it.name,
              label = it.getLabel())
        }
  }
  /**
   * The endpoint lists are read from EndpointUtils.currentEndpoints once, when the controller is
   * constructed; their sizes decide whether each endpoint section is shown.
   */
  private val secureEndpoints = EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.APP }
  /**
   * Each option maps addressableValue to controllerID, id to dataID and displayValue to text, so
   * dataID is the value matched against query endpoint values.
   */
  val secureEndpointsOptions by lazy {
    secureEndpoints.map { SecureEndpointOption(it.addressableValue, it.id, it.label, it.displayValue) }
  }
  /**
   * VOICE and SMS endpoints share one list, and distinctBy keeps only the first endpoint for each
   * displayValue, so a number offered on both channels appears once.
   */
  private val smsEndpoints = EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.VOICE || it.channelEnum == ChannelType.SMS }.distinctBy { it.displayValue }
  val phoneEndpointOptions by lazy {
    smsEndpoints.map { PhoneEndpointOption(it.addressableValue, it.id, it.label, it.displayValue) }
  }
  private val faxEndpoints = EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.FAX }
  val faxEndpointsOptions by lazy { faxEndpoints.map { FaxEndpointOption(it.addressableValue, it.id, it.label, it.displayValue) } }
  private val emailEndpoints = EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.EMAIL }
  val emailEndpointsOptions by lazy {
    emailEndpoints.map { EmailEndpointOption(it.addressableValue, it.id, it.label, it.displayValue) }
  }

  /**
   * One option per AssignmentType, in enum order ALL, UNASSIGNED, ASSIGNED, ASSIGNEDTOME; dataID
   * is the enum name that toSelectedFilterOptions matches against.
   */
  private val assignmentOptions: List<AssignmentOption> by lazy {
    AssignmentType.values().map { AssignmentOption(
      controllerID = "ThreadQueryFlag_AssignmentOption_${it.name}",
      dataID = it.name,
      label = it.getLabel(),
    ) }
  }

  /**
   * Of all ThreadQueryFlag values only STARRED passes the filter, so this list holds exactly one
   * option.
   */
  private val additionalOptions: List<AdditionalOption> by lazy {
    ThreadQueryFlag.values()
      .filter {
        when (it) {
          ThreadQueryFlag.STARRED -> {
            true
          }
          else -> {
            // only include valid options
          false
          }
        } }
      .map {
        AdditionalOption(
          controllerID = "ThreadQueryFlag_AdditionalOption_${it.name}",
          dataID = it.name,
          label = it.getLabel())
      }
  }

  /** The current selected tags for the contact tags */
  val currentContactTags: List<String>
    get() = filterData.selectedFilterOptions.filterIsInstance<ContactTagFilterOption>().map { it.dataID }

  /** The current selected tags for the thread tags */
  val currentThreadTags: List<String>
    get() = filterData.selectedFilterOptions.filterIsInstance<ThreadTagFilterOption>().map { it.dataID }

  /**
   * Setting a non-null value also makes it the sole exclusive selection through
   * onTapCheckedItemExclusive, which notifies the listener; setting null only stores it and
   * rebuilds, leaving filterData untouched.
   */
  var assignedToItemOption: AssignedToItem? = null
    set(value) {
      field = value
      if (value != null) {
        onTapCheckedItemExclusive(value)
      }
      requestModelBuild()
    }

  /**
   * Rebuilds every row from filterData; each model id must stay unique, which is why option rows
   * use controllerID as their id.
   */
  override fun buildModels() {
    // A snapshot is taken so every checked state in this pass is judged against the same list.
    val selectedItems = filterData.selectedFilterOptions.toList()

    TextItem_()
        .id("filter_header")
        .text(resources.getText(R.string.stq_filter_help))
        .textColor(ContextCompat.getColor(context, R.color.disabledTextColor))
        .textSizeOverride(13f)
        .enabled(false)
        .addTo(this)

    HeaderHolder_()
        .label(resources.getString(R.string.filter_name))
        .id("filter_name")
        .addTo(this)
    // The name row only displays filterName; editing is handed to the listener with the bound
    // holder, which is assumed non-null when a tap fires.
    TextItem_()
        .id("name")
        .text(filterData.filterName)
        .hint(resources.getString(R.string.hint_give_filter_name))
        .transitionName("filter_name")
        .onTap { _, holder, _, _ ->
          callBack.onFilterNameChanged(holder!!)
        }
        .addTo(this)

    HeaderHolder_()
        .id("notification_toggle_header")
        .label(resources.getString(R.string.notifications))
        .addTo(this)

    // Toggling goes through updateFilterData, so the listener is told and the form is rebuilt with
    // the new switch state.
    SwitchWithSubtitleModel_()
        .id("notifications_toggle")
        .subtitle(resources.getString(R.string.receive_notifications))
        .checked(filterData.notificationsEnabled)
        .onCheckChange { _, isChecked ->
          updateFilterData(filterData.copy(notificationsEnabled = isChecked))
        }
        .addTo(this)

    HeaderHolder_()
        .id("conversation_tags_header")
        .label(context.getString(R.string.conversation_tags))
        .hasLeadingIcon(true)
        .onTap { _, _, _, _ -> callBack.onManageTags() }
        .addTo(this)

    // With no thread tags selected a call-to-action row offers to add them; otherwise the selected
    // tag names are shown as chips.
    val threadTags = selectedItems.filterIsInstance<ThreadTagFilterOption>()
    if (threadTags.isEmpty()) {
      CallToActionModel_()
          .id("add_conversation_tags")
          .text(resources.getString(R.string.add_tags))
          .transitionName("tag_container")
          .onTap { _, holder, _, _ ->
            callBack.onAddThreadTags(holder!!)
          }
          .addTo(this)
    } else {
      ChipListModel_()
          .id("conversation_tags")
          .tags(threadTags.map { it.dataID })
          .tagType(ConversationDetail.TagType.CONVERSATION_TAG)
          .onTap { _, holder, _, _ ->
            callBack.onThreadTagClicked(holder!!)
          }
          .addTo(this)
    }

    // On the team filter tab this whole block is skipped, so contact tags, channels and endpoint
    // lists are never shown there.
    if (tabCode != Session.getTeamFilter()) {
      HeaderHolder_()
          .id("contact_tags_header")
          .label(context.getString(R.string.contact_tags))
          .hasLeadingIcon(true)
          .onTap { _, _, _, _ -> callBack.onManageTags() }
          .addTo(this)

      val contactTags = selectedItems.filterIsInstance<ContactTagFilterOption>()
      if (contactTags.isEmpty()) {
        CallToActionModel_()
            .id("add_contact_tags")
            .text(resources.getString(R.string.add_tags))
            .transitionName("tag_container")
            .onTap { _, holder, _, _ ->
              callBack.onAddContactTags(holder!!)
            }
            .addTo(this)
      } else {
        ChipListModel_()
            .id("contact_tags")
            .tags(contactTags.map { it.dataID })
            .tagType(ConversationDetail.TagType.CONTACT_TAG)
            .onTap { _, holder, _, _ ->
              callBack.onContactTagClicked(holder!!)
            }
            .addTo(this)
      }

      // Channels
      HeaderHolder_().id("channels").label("Channels").addTo(this)
      // Channel rows toggle independently through onTapCheckedItem.
      channelOptions.forEach { addCheckedItem(this, selectedItems, it) }

      val channels = selectedItems.filterIsInstance<ChannelOption>()
      // An endpoint section appears only when more than one endpoint of that kind exists and a
      // matching channel is checked; for example two APP endpoints plus a checked PATIENT_CROSSORG
      // channel show the secure list, while a single APP endpoint shows nothing.
      if (secureEndpoints.size > 1 && channels.any { ThreadQueryChannelType.safeValueOf(it.dataID) == ThreadQueryChannelType.PATIENT_CROSSORG || ThreadQueryChannelType.safeValueOf(it.dataID) == ThreadQueryChannelType.CLINIC_CROSSORG }) {
        HeaderHolder_().id("channels_secure").label("Acorn Links").addTo(this)
        secureEndpointsOptions.forEach { addCheckedEndpoint(this, selectedItems, it) }
      }
      // PHONE covers both the SMS and VOICE endpoints gathered in smsEndpoints.
      if (smsEndpoints.size > 1 && channels.any { ThreadQueryChannelType.safeValueOf(it.dataID) == ThreadQueryChannelType.PHONE }) {
        HeaderHolder_().id("channels_sms").label("Phone Numbers").addTo(this)
        phoneEndpointOptions.forEach { addCheckedEndpoint(this, selectedItems, it) }
      }
      if (faxEndpoints.size > 1 && channels.any { ThreadQueryChannelType.safeValueOf(it.dataID) == ThreadQueryChannelType.FAX }) {
        HeaderHolder_().id("channels_fax").label("Fax Endpoints").addTo(this)
        faxEndpointsOptions.forEach { addCheckedEndpoint(this, selectedItems, it) }
      }
      if (emailEndpoints.size > 1 && channels.any { ThreadQueryChannelType.safeValueOf(it.dataID) == ThreadQueryChannelType.EMAIL }) {
        HeaderHolder_().id("channels_email").label("Email Endpoints").addTo(this)
        emailEndpointsOptions.forEach { addCheckedEndpoint(this, selectedItems, it) }
      }
    }

    // Assignment
    if (tabCode != Session.getTeamFilter() && providerOrganization.allowThreadAssignment) {
      // Assignment rows are single-choice: tapping one clears any other ExclusiveOption before
      // selecting it.
      HeaderHolder_().id("assignment").label("Assignment").addTo(this)
      assignmentOptions.forEach { addExclusiveCheckedItem(this, selectedItems, it) }
      // A specific assignee row is only present after assignedToItemOption has been set, either by
      // the listener or from parsed expressions.
      assignedToItemOption?.let { addExclusiveCheckedItem(this, selectedItems, it) }
      TextItem_().id("assigned_to").text(resources.getString(R.string.assigned_to_))
          .onTap { _, _, _, _ ->
            val checkedItem = filterData.selectedFilterOptions.filterIsInstance<AssignedToItem>().firstOrNull()
            callBack.onAssignedToItemClicked(checkedItem)
          }
          .addTo(this)
    }

    // Additional Options
    HeaderHolder_().id("additional_options").label("Additional Options").addTo(this)
    // Additional options are shown on every tab, including the team filter tab.
    additionalOptions.forEach { addCheckedItem(this, selectedItems, it) }
  }

  /**
   * Toggles one option, but refuses to clear the last selected option of a required class: with
   * only the PHONE channel checked, tapping PHONE shows the error dialog and the list is
   * unchanged.
   */
  private fun onTapCheckedItem(checkedItem: FilterOption) {
    val selectedItems = filterData.selectedFilterOptions.toMutableList()

    // Membership uses data-class equality on controllerID, dataID and label, so a freshly built
    // option with the same fields counts as selected.
    if (selectedItems.contains(checkedItem)) {
      // If it's a required selection and it's the last one selected, tell them to make another
      // selection
      if (checkedItem.isRequiredSelection &&
          selectedItems.count { it.javaClass == checkedItem.javaClass } <= 1) {
        // The count compares exact runtime classes, so each endpoint kind is required separately:
        // two checked PhoneEndpointOptions allow one to be removed, but not the last.
        MaterialDialog(context).apply {
          message(res = R.string.filter_error)
          positiveButton(R.string.okay)
        }.show()
      } else {
        selectedItems.remove(checkedItem)
      }
    } else {
      selectedItems.add(checkedItem)
    }

    // FilterData is replaced with a copy even when the dialog was shown, so the listener is still
    // notified with an unchanged selection.
    filterData = filterData.copy(selectedFilterOptions = selectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Removing every ExclusiveOption and then adding the tapped one means tapping an already
   * selected assignment leaves it selected instead of toggling it off.
   */
  private fun onTapCheckedItemExclusive(checkedItem: FilterOption) {
    val selectedItems = filterData.selectedFilterOptions.toMutableList()
    selectedItems.removeAll { it is ExclusiveOption }

    selectedItems.add(checkedItem)

    filterData = filterData.copy(selectedFilterOptions = selectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Adds a checkbox row whose checked state comes from the snapshot list and whose tap toggles the
   * option.
   */
  private fun addCheckedItem(
      epoxyController: Controller,
      selectedItems: List<FilterOption>,
      checkedItem: FilterOption
  ) {
    CheckedItemModel_()
        .id(checkedItem.controllerID)
        .label(checkedItem.label)
        .checked(selectedItems.contains(checkedItem))
        .onTap { _, _, _, _ ->
          epoxyController.onTapCheckedItem(checkedItem)
        }
        .addTo(this)
  }

  /**
   * Like addCheckedItem, but a tap replaces any current exclusive selection instead of toggling.
   */
  private fun addExclusiveCheckedItem(
    epoxyController: Controller,
    selectedItems: List<FilterOption>,
    checkedItem: FilterOption
  ) {
    CheckedItemModel_()
      .id(checkedItem.controllerID)
      .label(checkedItem.label)
      .checked(selectedItems.contains(checkedItem))
      .onTap { _, _, _, _ ->
        epoxyController.onTapCheckedItemExclusive(checkedItem)
      }
      .addTo(this)
  }

  /**
   * Endpoint rows show label and text with a check icon marking selection; taps follow the same
   * required-selection rule as channels.
   */
  private fun addCheckedEndpoint(
    epoxyController: Controller,
    selectedItems: List<FilterOption>,
    checkedItem: EndpointOption
  ) {
    TextWithLabelIconModel_()
      .id(checkedItem.controllerID)
      .label(checkedItem.label)
      .text(checkedItem.text)
      .iconResId(R.drawable.check)
      .selected(selectedItems.contains(checkedItem))
      .onTap { model, parentView, clickedView, position ->
        epoxyController.onTapCheckedItem(checkedItem)
      }
      .addTo(this)
  }

  // Selects all channels and endpoints
  fun preSelectFilters() {
    // Marks every channel and every endpoint of every kind as selected, keeping tags and
    // assignment choices.
    val selectedItems = filterData.selectedFilterOptions.toMutableList()
    // Existing channel options are removed first so adding the full list does not duplicate them.
    selectedItems.removeAll(channelOptions)

    selectedItems.apply {
      addAll(channelOptions)

      // Endpoint options are appended without removing any already present.
      addAll(secureEndpointsOptions)
      addAll(phoneEndpointOptions)
      addAll(faxEndpointsOptions)
      addAll(emailEndpointsOptions)
    }

    filterData = filterData.copy(selectedFilterOptions = selectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Converts saved query expressions into options and replaces the form state with them.
   */
  fun updateUIState(expressions: List<ThreadQueryExpression>) {
    val selectedItems = toSelectedFilterOptions(expressions)

    updateUI(selectedItems)
  }

  /**
   * Keeps only the current thread and contact tag options and takes everything else from the
   * parsed list, since the parser does not produce tag options.
   */
  private fun updateUI(selectedItems: List<FilterOption>) {
    val finalSelectedItems = filterData.selectedFilterOptions.toMutableList()
    finalSelectedItems.removeAll { it !is ThreadTagFilterOption && it !is ContactTagFilterOption }
    finalSelectedItems.addAll(selectedItems)

    // Assigning the property re-runs the exclusive selection for a found assignee, which notifies
    // the listener and rebuilds before the final copy below.
    assignedToItemOption =
        finalSelectedItems.filterIsInstance<AssignedToItem>().firstOrNull()

    filterData = filterData.copy(selectedFilterOptions = finalSelectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Rebuilds the contact tag options from the current tags: for current [a, b], remove [a] and add
   * [c], the result is [b, c] with ids ContactTags__0b and ContactTags__1c.
   */
  fun updateContactTags(tagsToAdd: List<String>?, tagsToRemove: List<String>?) {
    val finalSelectedItems = filterData.selectedFilterOptions.toMutableList()
    // minus drops every occurrence of each removed tag, and null lists act as empty.
    val finalTagsList = currentContactTags.minus(tagsToRemove.orEmpty()).plus(tagsToAdd.orEmpty())

    finalSelectedItems.removeAll { it is ContactTagFilterOption }

    // The index prefix keeps model ids distinct even if the same tag ends up in the list twice;
    // labels are left empty because chips are built from dataID.
    finalSelectedItems.addAll(
        finalTagsList.mapIndexed { index: Int, tag: String ->
          ContactTagFilterOption("ContactTags__${index}${tag}", tag, "")
        })

    filterData = filterData.copy(selectedFilterOptions = finalSelectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Same steps as updateContactTags for thread tags, with the ThreadTags_ id prefix.
   */
  fun updateThreadTags(tagsToAdd: List<String>?, tagsToRemove: List<String>?) {
    val finalSelectedItems = filterData.selectedFilterOptions.toMutableList()
    val finalTagsList = currentThreadTags.minus(tagsToRemove.orEmpty()).plus(tagsToAdd.orEmpty())

    finalSelectedItems.removeAll { it is ThreadTagFilterOption }

    finalSelectedItems.addAll(
        finalTagsList.mapIndexed { index: Int, tag: String ->
          ThreadTagFilterOption("ThreadTags_${index}${tag}", tag, "")
        })

    filterData = filterData.copy(selectedFilterOptions = finalSelectedItems)
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Replaces the whole filter state, as done by the notification switch, and resyncs the assignee
   * from the new selection.
   */
  fun updateFilterData(updatedFilterData: FilterData) {
    filterData = updatedFilterData
    // A non-null assignee triggers the exclusive-selection path, so the listener may be notified
    // twice for one update.
    assignedToItemOption =
        updatedFilterData.selectedFilterOptions.filterIsInstance<AssignedToItem>().firstOrNull()
    callBack.onFilterDataChanged(filterData)
    requestModelBuild()
  }

  /**
   * Callbacks to the hosting screen: editing the name and tags and picking an assignee are
   * delegated there, and every state change is reported through onFilterDataChanged.
   */
  interface ControllerListener {
    fun onFilterNameChanged(holder: TextItem.Holder)

    fun onFilterDataChanged(filterData: FilterData)

    fun onAddContactTags(holder: CallToActionModel.CallToActionHolder)

    fun onAddThreadTags(holder: CallToActionModel.CallToActionHolder)

    fun onThreadTagClicked(tagListBinding: ChipListModel.TagListBinding)

    fun onContactTagClicked(tagListBinding: ChipListModel.TagListBinding)

    fun onManageTags()

    fun onAssignedToItemClicked(checkedItem: AssignedToItem?)
  }

  /**
   * The controller replaces this object with copies instead of mutating its fields.
   */
  data class FilterData(
      var filterName: String = "",
      var notificationsEnabled: Boolean = true,
      var selectedFilterOptions: List<FilterOption>
  )

  /** A user selectable filter option */
  interface FilterOption {
    /** Use when constructing ids for models */
    val controllerID: String

    /** Use as the value for filtering */
    val dataID: String

    /** Use when displaying to the user as labels for these filters */
    val label: String

    /** Indicates whether a selection has to be made */
    val isRequiredSelection: Boolean
      get() = false
  }

  /**
   * Marker for options that onTapCheckedItemExclusive clears as a group when any one of them is
   * chosen.
   */
  interface ExclusiveOption : FilterOption
  /**
   * Indicates that this is an option where only one of its kind can be selected. Also indicates
   * that this SHOULD be limited to only one item being selected.
   */
  interface ExclusiveItemOption : ExclusiveOption

  /**
   * Tag options carry the tag name as dataID; their controllerID is built from position and tag
   * name.
   */
  data class ThreadTagFilterOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String
  ) : FilterOption

  data class ContactTagFilterOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String
  ) : FilterOption

  /**
   * Required, so the last selected channel cannot be unchecked; the property sits in the class
   * body and so is not part of equals.
   */
  data class ChannelOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String
  ) : FilterOption {
    override val isRequiredSelection: Boolean = true
  }

  /**
   * Each endpoint kind is required separately, and text holds the endpoint's display value.
   */
  interface EndpointOption: FilterOption {
    override val isRequiredSelection: Boolean
      get() = true
    val text: String
  }

  data class SecureEndpointOption(
    override val controllerID: String,
    override val dataID: String,
    override val label: String,
    override val text: String
  ) : EndpointOption

  data class PhoneEndpointOption(
    override val controllerID: String,
    override val dataID: String,
    override val label: String,
    override val text: String
  ) : EndpointOption

  data class FaxEndpointOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String,
      override val text: String
  ) : EndpointOption

  data class EmailEndpointOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String,
      override val text: String
  ) : EndpointOption

  /**
   * A specific assignee; dataID is the membership entity id and the label reads "Assigned to" plus
   * its display name.
   */
  data class AssignedToItem(
      override val controllerID: String,
      override val dataID: String,
      override val label: String
  ) : ExclusiveItemOption

  /**
   * Shares the exclusive group with AssignedToItem, so choosing ALL clears a specific assignee and
   * the reverse.
   */
  data class AssignmentOption(
      override val controllerID: String,
      override val dataID: String,
      override val label: String
  ) : ExclusiveItemOption

  /**
   * ALL is the default selection and is added back whenever parsed expressions contain no
   * exclusive item.
   */
  enum class AssignmentType {
    ALL,
    UNASSIGNED,
    ASSIGNED,
    ASSIGNEDTOME,
  }

  /**
   * Takes its dataID from a ThreadQueryFlag name.
   */
  data class AdditionalOption(
    override val controllerID: String,
    override val dataID: String,
    override val label: String
  ) : FilterOption

  /**
   * Maps each expression kind onto matching options, then fills defaults for anything the
   * expressions did not restrict; only tag, contact tag and group expressions are ignored.
   */
  private fun toSelectedFilterOptions(
      expressions: List<ThreadQueryExpression>
  ): List<FilterOption> {
    val selectedOptions = mutableListOf<FilterOption>()

    expressions.forEach { expression ->
      expression.onThreadQueryExpressionChannelTypes?.let { expressionChannelTypes ->
        expressionChannelTypes.channels.forEach { channel ->
          val channelType = channel.channel.rawValue
          // Channel raw values are compared with dataID, which is the enum name, so an unmatched
          // value adds nothing.
          val foundChannels = channelOptions.filter { it.dataID == channelType }
          selectedOptions.addAll(foundChannels)

          // Endpoint values are compared in lower case with Locale.US on both sides, so matching
          // ignores case.
          val endpointValues = channel.endpoints.map { it.lowercase(Locale.US) }
          if (endpointValues.isNotEmpty()) {
            // Endpoints already added by an earlier channel are skipped so one endpoint is not
            // listed twice.
            val endpointsView = listOf(secureEndpointsOptions, phoneEndpointOptions, faxEndpointsOptions, emailEndpointsOptions).flatten().filter { !selectedOptions.contains(it) }
            selectedOptions.addAll(
              endpointsView.filter { it.dataID.lowercase(Locale.US) in endpointValues }
            )
          }
        }
      }

      // Internal endpoint values are matched the same way across all four endpoint kinds, without
      // the duplicate check.
      expression.onThreadQueryExpressionInternalEndpoints?.let { expressionInternalEndpoints ->
        val endpointValues = expressionInternalEndpoints.endpointValues.map { it.lowercase(Locale.US) }
        selectedOptions.addAll(secureEndpointsOptions.filter { it.dataID.lowercase(Locale.US) in endpointValues })
        selectedOptions.addAll(phoneEndpointOptions.filter { it.dataID.lowercase(Locale.US) in endpointValues })
        selectedOptions.addAll(faxEndpointsOptions.filter { it.dataID.lowercase(Locale.US) in endpointValues })
        selectedOptions.addAll(emailEndpointsOptions.filter { it.dataID.lowercase(Locale.US) in endpointValues })
      }

      expression.onThreadQueryExpressionFlag?.let { expressionFlag ->
        val flag = expressionFlag.flag.rawValue
        val isNegated = expressionFlag.not

        // Additional options count only when the flag is not negated.
        val foundAdditionalOption = additionalOptions.filter{ !isNegated && it.dataID == flag }
        if (foundAdditionalOption.isNotEmpty()) selectedOptions.addAll(foundAdditionalOption)

        // ASSIGNED maps to ASSIGNED, negated ASSIGNED maps to UNASSIGNED, and ASSIGNED_TO_ME maps
        // to ASSIGNEDTOME whether or not it is negated.
        val foundFlagOptions = assignmentOptions.filter {
          when  {
            flag == "ASSIGNED" && !isNegated -> it.dataID == AssignmentType.ASSIGNED.name
            flag == "ASSIGNED" && isNegated -> it.dataID == AssignmentType.UNASSIGNED.name
            flag == "ASSIGNED_TO_ME" -> it.dataID == AssignmentType.ASSIGNEDTOME.name
            else -> false
          } }
        if (foundFlagOptions.isNotEmpty()) selectedOptions.addAll(foundFlagOptions)
      }

      // Each assignee entity becomes an AssignedToItem.
      expression.onThreadQueryExpressionAssignedTo?.let { expressionAssignment ->
        val assignedToOptions = expressionAssignment.assignedToEntities.map { assignee ->
          AssignedToItem(
            "ThreadQueryAssignedTo_GroupAssignmentOption_${assignee.membershipEntity.id}",
            assignee.membershipEntity.id,
            "Assigned to ${assignee.membershipEntity.displayName}"
          )
        }
        // Setting the property here runs its setter at once, selecting the first assignee against
        // the current filterData and notifying the listener before parsing finishes.
        assignedToItemOption = assignedToOptions.firstOrNull()
        selectedOptions.addAll(assignedToOptions)
      }

      // Tags, contact tags and groups are not mapped to options here
      expression.onThreadQueryExpressionTags?.let { }
      expression.onThreadQueryExpressionContactTags?.let { }
      expression.onThreadQueryExpressionGroups?.let { }
    }

    // Example: a single ASSIGNED flag yields the ASSIGNED option, so ALL is not added; an empty
    // expression list yields ALL.
    val hasExclusiveItem = selectedOptions.any { it is ExclusiveItemOption }
    if (!hasExclusiveItem) {
      val allOptionItem = assignmentOptions
        .filter { it.dataID == AssignmentType.ALL.name }
      selectedOptions.addAll(allOptionItem)
    }

    // If no channels were added yet, add all of them
    if (selectedOptions.firstOrNull { it is ChannelOption } == null) {
      // A query without channel expressions is treated as matching every channel.
      selectedOptions.addAll(channelOptions)
    }

    // If no endpoints of a kind were added, add all of them
    if (selectedOptions.firstOrNull { it is SecureEndpointOption } == null) {
      // Each endpoint kind defaults independently, so restricting phone endpoints leaves all
      // secure, fax and email endpoints selected.
      selectedOptions.addAll(secureEndpointsOptions)
    }
    if (selectedOptions.firstOrNull { it is PhoneEndpointOption } == null) {
      selectedOptions.addAll(phoneEndpointOptions)
    }
    if (selectedOptions.firstOrNull { it is FaxEndpointOption } == null) {
      selectedOptions.addAll(faxEndpointsOptions)
    }
    if (selectedOptions.firstOrNull { it is EmailEndpointOption } == null) {
      selectedOptions.addAll(emailEndpointsOptions)
    }

    return selectedOptions
  }

  /**
   * Resolved through resources on each call; UNKNOWN__ gets the empty string resource.
   */
  fun ThreadQueryChannelType.getLabel(): String =
      resources.getString(
          when (this) {
            ThreadQueryChannelType.NOTE -> R.string.note
            ThreadQueryChannelType.EMAIL -> R.string.email
            ThreadQueryChannelType.FAX -> R.string.fax
            ThreadQueryChannelType.SECURE -> R.string.secure
            ThreadQueryChannelType.SMS -> R.string.sms
            ThreadQueryChannelType.VOICE -> R.string.call
            ThreadQueryChannelType.PATIENT_CROSSORG -> R.string.patient_secure_message
            ThreadQueryChannelType.TEAM -> R.string.team_secure_message
            ThreadQueryChannelType.CLINIC_CROSSORG -> R.string.clinic_secure_message
            ThreadQueryChannelType.PHONE -> R.string.call_and_sms
            ThreadQueryChannelType.UNKNOWN__ -> R.string.empty
          })

  /**
   * Used for AdditionalOption labels; only STARRED reaches the form through additionalOptions.
   */
  fun ThreadQueryFlag.getLabel(): String =
      resources.getString(
          when (this) {
            ThreadQueryFlag.UNTAGGED -> R.string.untagged
            ThreadQueryFlag.ARCHIVED -> R.string.archived
            ThreadQueryFlag.UNREAD -> R.string.unread
            ThreadQueryFlag.ASSIGNED -> R.string.assigned
            ThreadQueryFlag.ASSIGNED_TO_ME -> R.string.assigned_to_me
            ThreadQueryFlag.UNRESOLVED_PAGE -> R.string.unresolved_mentions
            ThreadQueryFlag.STARRED -> R.string.is_starred
            ThreadQueryFlag.UNKNOWN__ -> R.string.empty
          })

  /**
   * ASSIGNED shares its string with the ASSIGNED flag label.
   */
  fun AssignmentType.getLabel(): String =
    resources.getString(
      when (this) {
        AssignmentType.ALL -> R.string.all
        AssignmentType.UNASSIGNED -> R.string.unassigned
        AssignmentType.ASSIGNED -> R.string.assigned
        AssignmentType.ASSIGNEDTOME -> R.string.assigned_to_me
      }
    )

  /** Orders the channel types for display in the filter */
  private fun List<ThreadQueryChannelType>.toUiTreeMap(): Map<Int, ThreadQueryChannelType> {
    // Keys fix display order, and TreeMap values iterate by ascending key: input [NOTE, EMAIL,
    // PHONE] becomes {3: PHONE, 4: EMAIL, 6: NOTE}, giving PHONE, EMAIL, NOTE.
    val indexMap: TreeMap<Int, ThreadQueryChannelType> =
        TreeMap<Int, ThreadQueryChannelType>().apply {
          this@toUiTreeMap.forEach { channelType ->
            when (channelType) {
              // TEAM's key 1 is never used by channelOptions because TEAM is filtered out before
              // this runs.
              ThreadQueryChannelType.PATIENT_CROSSORG -> put(0, channelType)
              ThreadQueryChannelType.TEAM -> put(1, channelType)
              ThreadQueryChannelType.CLINIC_CROSSORG -> put(2, channelType)
              ThreadQueryChannelType.PHONE -> put(3, channelType)
              ThreadQueryChannelType.EMAIL -> put(4, channelType)
              ThreadQueryChannelType.FAX -> put(5, channelType)
              ThreadQueryChannelType.NOTE -> put(6, channelType)
              // These types get no key, so they would be dropped even if they reached this
              // function.
              ThreadQueryChannelType.SECURE, ThreadQueryChannelType.SMS, ThreadQueryChannelType.VOICE, ThreadQueryChannelType.UNKNOWN__ -> {}
            }
          }
        }
    return indexMap
  }
}
