/*
 * Shows a paged list of contacts drawn either from server-defined contact lists or from a custom
 * filter query, and can act as a picker that hands a chosen entity, endpoint or typed email/phone
 * back to the calling activity. Launch arguments are read lazily and decide the mode: picking,
 * inviting, channel filters, custom list, preselected list and auto-started search. onViewCreated
 * wires activity-scoped view models together: contact lists feed the list picker, picker events
 * (select, create, edit, share, delete, reorder) call back into the contacts view model, and its
 * merged paging flow feeds ContactsPagedController. Search text from the search view model becomes
 * entity searches, while results, item counts and load states drive the empty state and refresh
 * spinner. Picking ends in a method that sets the activity result and finishes the activity.
 */
package com.zalrelin.messenger.contacts.list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.MessengerApplication as App
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.contacts.list.search.Search
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.ContactsListBinding as FragmentContactsListBinding
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.ContactListIDAndOrdinal
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import com.zalrelin.messenger.domain.interactor.FetchContactFilters as ContactFilters
import com.zalrelin.messenger.domain.interactor.BaseRepositoryInteractor as ContactsInteractor
import com.zalrelin.messenger.domain.interactor.DeleteContactListInteractor as DeleteContactList
import com.zalrelin.messenger.domain.interactor.DismissAnnouncementInteractor as DismissAnnouncement
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor as EntitiesSearch
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase as FilterEntities
import com.zalrelin.messenger.domain.interactor.ModifyContactListsOrderInteractor as ModifyContactListsOrder
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase as UpdateProviderUserEducation
import com.zalrelin.messenger.listPicker.Controller
import com.zalrelin.messenger.listPicker.ListPicker
import com.zalrelin.messenger.listPicker.reorder.ListPickerReorderFragment
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.search.SearchActivity
import com.zalrelin.messenger.search.SearchSelection
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DataChangeObserver
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus as EventBusHelper
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.optionalDebounce
import com.zalrelin.messenger.utils.BaymaxUtils.isValidEmail
import com.zalrelin.messenger.utils.PhoneUtils.isValidPhoneNumber
import com.zalrelin.messenger.utils.onResumeObserver
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt injects the lateinit interactors below, and each one is passed into the view-model call
 * that runs it.
 */
@AndroidEntryPoint
class ContactsList : Hilt_ContactsList() {
  /**
   * Binds the root view already inflated in onCreateView instead of inflating a new one; the !!
   * requires that view to come from a data-binding layout.
   */
  private val binding by viewBinding { DataBindingUtil.bind<FragmentContactsListBinding>(it)!! }
  /**
   * A missing argument becomes an empty string, which turns off saving the selected list id in
   * selectContactList.
   */
  private val tabCode: String by lazy {
    requireArguments().getString("tab_code") ?: ""
  }
  override fun getTransitionType(): BaseFragment.TransitionType =
    BaseFragment.TransitionType.FADE_THROUGH

  companion object {
    /**
     * Data class, so equality and hashing cover id, name and filter string together.
     */
    data class ListQuery(
        val id: String,
        val name: String,
        val spqlQueryFilter: String
    )
  }

  /**
   * Activity-scoped, so query, lists and paging state are shared with other fragments in the
   * activity and survive recreation of this view.
   */
  private val contactListViewModel: ViewModel by activityViewModels()

  private val providerViewModel: com.zalrelin.messenger.main.provider.ViewModel by activityViewModels()
  /**
   * Stored in the activity's store under this class's name; the same name is passed as the "key"
   * argument to ListPicker and ListPickerReorderFragment below.
   */
  private val listPickerViewModel by lazy {
    ViewModelProvider(requireActivity())[ContactsList::class.java.name, com.zalrelin.messenger.listPicker.ViewModel::class.java]
  }
  /**
   * The factory gets the application instance and this fragment as the saved-state owner.
   */
  private val searchViewModel: SearchActivity.SearchViewModel by activityViewModels {
    SavedStateViewModelFactory(App.getInstance(), this)
  }
  private val progressState: ProgressViewModel by activityViewModels()
  private val requestPick by lazy {
    requireArguments().getBoolean("requestPick", false)
  }
  private val customList by lazy {
    // A non-null value switches on custom-list mode: the drop-down is hidden, the list picker is
    // not offered and the contact-lists observer filters by this query instead of selecting a
    // list.
    requireArguments().getParcelable<CustomContactList>("customList")
  }
  private val inviting by lazy {
    requireArguments().getBoolean("inviting", false)
  }
  /**
   * Each string must be an exact ChannelType constant name, because valueOf throws
   * IllegalArgumentException for anything else. An absent argument gives an empty list, and then
   * showEndpointChooser returns entities without an endpoint.
   */
  private val filters by lazy {
    requireArguments().getStringArrayList("filters")
        ?.map { filterName -> ChannelType.valueOf(filterName) }
        ?: emptyList()
  }
  /**
   * When null, the contact-lists observer uses the last picked list and then the id saved for
   * tabCode.
   */
  private val listToSelectId by lazy {
    requireArguments().getString("listToSelectId")
  }

  // True when no host observes the list picker toggle, so this fragment shows the picker and search itself.
  private val useToggleListPicker by lazy {
    // Lazy, so it is evaluated once on first use; a host that begins observing later does not
    // change the choice.
    !providerViewModel.toggleListPicker.hasActiveObservers()
  }
  private val autoStartSearch: Boolean by lazy {
    requireArguments().getBoolean("autoStartSearch")
  }
  /**
   * Built on first use, which comes after contactsCallbacks has been set by the constructor, so
   * the callbacks passed here are never null. The controller lives as long as the fragment, beyond
   * any one view.
   */
  private val contactsController: ContactsPagedController
      by lazy {
        ContactsPagedController(
            requireContext(),
            resources,
            inviting,
            contactsCallbacks
        ).apply {
          setFilterDuplicates(true)
        }
      }

  private val contactsCallbacks = object : ContactsPagedController.ContactsCallbacks {

    override fun onRetryLoad(error: Throwable) {
      // Retrying calls refresh on the controller; the error message may be null and then shows
      // nothing.
      MaterialDialog(requireContext()).show {
        title(R.string.error)
        message(text = error.message)
        positiveButton(R.string.retry) { contactsController.refresh() }
        negativeButton(R.string.cancel)
      }
    }

    override fun onEntityClicked(entity: SimpleEntity) {
      // In pick mode details open for a result under request code 200; otherwise through the
      // shared launcher.
      if (requestPick) {
        // Request code 200 is handled in onActivityResult, where the returned "entity" extra goes
        // to showEndpointChooser.
        startActivityForResult(IntentFactory.entityDetailIntent(context, entity, true, false, false), 200)
      } else {
        // The launcher's callback invalidates the paging source when the detail screen reports the
        // contact as deleted.
        activityResultLauncher.launch(IntentFactory.entityDetailIntent(context, entity))
      }
    }

    override fun onEntityActionClicked(entity: SimpleEntity) {
      // In pick mode the action selects the entity directly instead of opening its details.
      if (requestPick) {
        showEndpointChooser(entity)
      } else {
        activityResultLauncher.launch(IntentFactory.entityDetailIntent(context, entity))
      }
    }

    // Ends the screen and returns the typed query as an email or phone extra.
    override fun onInviteClicked() {
      returnSearchQuery()
    }

    override fun onAnnouncementTapped(announcementCard: AnnouncementCard) {
      // Dismissal runs before navigation, so the card is removed even though the link then
      // leaves this screen.
      if (announcementCard.dismissUponCTAPress) {
        onAnnouncementDismissed(announcementCard, AnnouncementDismissalType.CTA_PRESSED)
      }
      val uri = Uri.parse(announcementCard.ctaURL)
      // App deep links are routed in-app; any other URL opens in a browser.
      if (DeepLinkRouter.isRoutable(uri)) {
        DeepLinkRouter.of(uri).open(context)
      } else {
        ActivityLauncher.launch(context, IntentFactory.buildBrowserIntent(uri))
      }
    }

    override fun onAnnouncementDismissed(announcementCard: AnnouncementCard, dismissalType: AnnouncementDismissalType) {
      // The card is cleared, marked and rebuilt locally first, so it disappears at once without
      // waiting for the server.
      contactsController.announcementCard = null
      // onViewCreated checks AnnouncementCardHelper.isDismissed before showing a card again, so
      // the mark keeps it hidden when the view is recreated.
      AnnouncementCardHelper.markDismissed(announcementCard.id)
      contactsController.requestModelBuild()
      // The server is told only when a session entity exists; the local dismissal stands either
      // way.
      Session.getEntityId()?.let {
        providerViewModel.dismissAnnouncementCard(
            dismissAnnouncement,
            DismissAnnouncementInput(announcementCard.key, dismissalType, it, Session.getOrganizationId())
        )
      }
    }
  }

  /**
   * This interactor is not referenced elsewhere in this class.
   */
  @Inject
  lateinit var contactsInteractor: ContactsInteractor

  @Inject
  lateinit var filterEntities: FilterEntities

  @Inject
  lateinit var entitiesSearch: EntitiesSearch

  @Inject
  lateinit var contactFilters: ContactFilters

  @Inject
  lateinit var deleteContactList: DeleteContactList

  @Inject
  lateinit var modifyContactListsOrder: ModifyContactListsOrder

  @Inject
  lateinit var updateProviderUserEducation: UpdateProviderUserEducation

  @Inject
  lateinit var dismissAnnouncement: DismissAnnouncement

  /**
   * Runs on every adapter data change and requests the empty state only when the adapter holds no
   * items. It is registered in onViewCreated and unregistered in onDestroyView, because the
   * controller outlives each view.
   */
  private val itemCountObserver: DataChangeObserver = object : DataChangeObserver() {

    override fun onChanged() {
      emptyStateSetter(if (contactsController.adapter.itemCount > 0) View.GONE else View.VISIBLE)
    }
  }

  /**
   * Built on its first call, which must happen while a view exists, since viewLifecycleOwner
   * throws IllegalStateException otherwise. The predicate is true only for View.VISIBLE (value 0),
   * so optionalDebounce can tell requests to show the empty state from requests to hide it (GONE
   * is 8).
   */
  val emptyStateSetter: (Int) -> Unit by lazy {
    optionalDebounce(1000L, viewLifecycleOwner.lifecycleScope, { it == 0 }) { visibility ->
      if (view != null) {
        viewLifecycleOwner.lifecycleScope.launch {
          binding.empty.setVisibilityIfChanged(visibility)
        }
      }
    }
  }

  /**
   * Registered in a field initializer, so it exists before the fragment starts, as the Activity
   * Result API requires. Writing "true ==" makes a missing extras bundle count as false.
   */
  val activityResultLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && true == it.data?.extras?.getBoolean("contact_deleted", false)) {
          contactListViewModel.invalidateCurrentPagingSource()
        }
      }

  /**
   * Returns the entity, plus an endpoint when one was chosen, to the host activity and finishes
   * it. The endpoint is null when no channel filters apply.
   */
  private fun onEntityClickedInternal(entity: SimpleEntity, endpoint: Endpoint? = null) = requireActivity().run {
    setResult(Activity.RESULT_OK, Intent().apply {
      putExtra("entity", entity)
      putExtra("endpoint", endpoint)
    })
    finish()
  }

  /**
   * Parcel layout: name, filter string, element count, then each element written as a Parcelable.
   * Every element must therefore be Parcelable, or the cast in writeToParcel throws
   * ClassCastException.
   */
  class CustomContactList(
      val name: String = "",
      val spqlQueryFilter: String = "",
      private var contactListFilters: List<Any> = arrayListOf()
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
      dest.run {
        writeString(name)
        writeString(spqlQueryFilter)
        // The count goes first so createFromParcel knows how many elements to read back.
        writeInt(contactListFilters.size)
        contactListFilters.forEach { dest.writeParcelable((it as Parcelable), flags) }
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CustomContactList> =
          object : Parcelable.Creator<CustomContactList> {
            override fun createFromParcel(parcel: Parcel): CustomContactList {
              return parcel.run {
                // Both strings are non-null Kotlin types when written, so the !! holds for parcels
                // produced by writeToParcel.
                val name = readString()!!
                val spqlQueryFilter = readString()!!
                val count = readInt()
                CustomContactList(
                    name,
                    spqlQueryFilter,
                    ArrayList<Any>(count).apply {
                      repeat(count) {
                        // Elements are read with this class's class loader; each must come back
                        // non-null.
                        add(parcel.readParcelable(CustomContactList::class.java.classLoader)!!)
                      }
                    }
                )
              }
            }

            override fun newArray(size: Int): Array<CustomContactList?> {
              return arrayOfNulls(size)
            }
          }
    }

    /**
     * Compares all three fields, including the private filter list. hashCode combines the same
     * three, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomContactList) return false

      if (name != other.name) return false
      if (spqlQueryFilter != other.spqlQueryFilter) return false
      if (contactListFilters != other.contactListFilters) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + spqlQueryFilter.hashCode()
      result = 31 * result + contactListFilters.hashCode()
      return result
    }

    override fun toString(): String {
      return "CustomContactList(name=$name, spqlQueryFilter=$spqlQueryFilter, contactListFilters=$contactListFilters)"
    }
  }

  /**
   * Only RESULT_OK is acted on. Code 200 comes from entity details in pick mode, and 300 from
   * creating or editing a contact list, after which the lists are refetched with the returned
   * "id", which may be null.
   */
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    when (resultCode) {
      Activity.RESULT_OK -> when (requestCode) {
        200 -> {
          data?.getParcelableExtra<SimpleEntity>("entity")?.let {
            showEndpointChooser(it)
          }
        }

        300 -> {
          contactListViewModel.initiateListRefresh(contactFilters, id = data?.getStringExtra("id")) {}
        }
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Only inflates the view; the binding property binds this root lazily on first access.
    return FragmentContactsListBinding.inflate(inflater, container, false).root
  }

  /**
   * Undoes the EventBus registration and the adapter observer from onViewCreated before the view
   * goes away.
   */
  override fun onDestroyView() {
    EventBusHelper.unregister(this)
    contactsController.adapter.unregisterAdapterDataObserver(itemCountObserver)
    super.onDestroyView()
  }

  class EntityEvent(private val entityId: String) {
    fun getEntityId(): String {
      return entityId
    }
  }

  /**
   * Delivered on the main thread. The paging invalidation is handed to onResumeObserver with a 0
   * ms delay instead of running at once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: EntityEvent) {
    viewLifecycleOwner.lifecycle.addObserver(onResumeObserver(this, 0L, false) {
      contactListViewModel.invalidateCurrentPagingSource()
    })
  }

  override fun onResume() {
    super.onResume()
    if (Session.isProvider()) {
      // Only providers get the tooltip, scheduled through onResumeObserver with a 1500 ms delay.
      viewLifecycleOwner.lifecycle.addObserver(onResumeObserver(this, 1500L, false) {
        providerViewModel.showTooltip(requireContext())
      })
    }
  }

  /**
   * Merges system-bar, display-cutout and IME insets into one set. For example, a top inset of 24
   * px starts the top guideline at 24 and pads the toolbar's top by 24, while the bottom inset
   * pads the list so its last rows can scroll above the keyboard or navigation bar. The insets are
   * returned unconsumed, so child views still receive them.
   */
  private fun applyWindowInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsetsCompat ->
      val insets = windowInsetsCompat.getInsets(
          WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
      )
      binding.leftGuideline.setGuidelineBegin(insets.left)
      binding.rightGuideline.setGuidelineEnd(insets.right)
      binding.topGuideline.setGuidelineBegin(insets.top)
      binding.bottomGuideline.setGuidelineEnd(insets.bottom)
      binding.topToolbar.setPadding(insets.left, insets.top, insets.right, 0)
      binding.list.updatePadding(bottom = insets.bottom)
      windowInsetsCompat
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyWindowInsets(view)
    // Adds PhoneUtils' window flags to the host activity when one is attached.
    activity?.let(PhoneUtils::addWindowFlags)
    val isCustomList = customList != null
    with(binding.topToolbar) {
      inflateMenu(R.menu.contact_list_menu_item)
      menu.findItem(R.id.search)?.contentDescription =
          getString(R.string.search_contacts)
      setOnMenuItemClickListener(::onToolbarMenuItemClick)
      // Taps on the toolbar act like taps on the drop-down arrow.
      setOnClickListener { binding.dropDown.performClick() }
      if (useToggleListPicker)
        // The toolbar is installed only when this fragment runs the list picker itself.
        setToolbar(this, ToolbarConfig())
    }

    // The announcement card is shown only when it is not dismissed and a host observes the list
    // picker.
    getAnnouncementCard()?.let {
      if (!AnnouncementCardHelper.isDismissed(it) && !useToggleListPicker) {
        contactsController.announcementCard = it
        contactsController.requestModelBuild()
      }
    }

    contactsController.filters = filters
    with(binding.list) {
      addItemDecoration(
          DividerItemDecoration(
              this@ContactsList.context,
              DividerItemDecoration.VERTICAL
          ).apply {
            // The !! requires the divider drawable resource to exist.
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.simple_list_divider
                )!!
            )
          }
      )
      setController(contactsController)
    }

    // In CUSTOM mode, progress events come back through customProgressState and toggle this
    // fragment's own progress view.
    progressState.setMode(ProgressViewModel.Mode.CUSTOM)
    progressState.customProgressState.observe(
        viewLifecycleOwner,
        EventObserver {
          if (it)
            showProgress()
          else
            hideProgress()
        }
    )
    contactListViewModel.searchDismissed.observe(
        viewLifecycleOwner,
        EventObserver {
          // An auto-started search that is dismissed while this fragment runs the picker itself
          // ends the whole activity.
          if (useToggleListPicker && autoStartSearch) {
            requireActivity().finish()
          }
        }
    )
    // Goes through the shared progress state rather than the view, so the custom mode set above
    // decides what is shown.
    contactListViewModel.showProgress.observe(
        viewLifecycleOwner,
        EventObserver {
          if (it)
            progressState.show()
          else
            progressState.hide()
        }
    )
    contactListViewModel.error.observe(
        viewLifecycleOwner,
        EventObserver {
          // Stops the pull-to-refresh spinner so a failed load does not leave it spinning.
          binding.refresh.isRefreshing = false
          it.showError(requireContext())
        }
    )

    // The result arrives through the contactLists observer below.
    contactListViewModel.fetchContactFilters(contactFilters)

    // On every list update the picker items are rebuilt, and then one list is selected. Example:
    // with lists [a, b] and argument "b", b is chosen. With no argument, the last pick's id is
    // used, then the id saved for tabCode, and an unmatched id falls back to a. With no lists,
    // selectItem is null.
    contactListViewModel.contactLists.observe(
        viewLifecycleOwner,
        Observer {
          // Each rebuild carries a fresh timestamp. Both count fields are set to 0.
          listPickerViewModel.itemsData.value =
              com.zalrelin.messenger.listPicker.ViewModel.ListPickerItemData(
                  System.currentTimeMillis(),
                  it.map { list ->
                    Controller.ListPickerItem(
                        list.id,
                        list.ordinal,
                        list.name,
                        0,
                        0,
                        list.allowEdit
                    )
                  }
              )
          if (isCustomList) {
            customList?.let(::filterByCustomList)
            return@Observer
          }

          val lastPick = contactListViewModel.selectedContactsListValue
          var listToSelectId = listToSelectId
          if (listToSelectId == null) {
            listToSelectId = lastPick?.id ?: SharedPrefs.getSelectedListId(tabCode)
          }
          val selectItem = it.firstOrNull { list -> list.id == listToSelectId } ?: it.getOrNull(0)
          // Skips reselecting when the URL equals the last pick's, so an update does not restart
          // paging on the same list. Two null URLs (no lists and no pick) also return here.
          if (selectItem?.url == lastPick?.url) return@Observer
          selectItem?.let(::selectContactList)
        }
    )
    providerViewModel.navigationItemReselected.observe(
        viewLifecycleOwner,
        EventObserver {
          // Reselecting the navigation item opens the picker only while the drop-down is visible,
          // which rules out custom-list mode.
          val dropDown = binding.dropDown
          val visibility = dropDown.visibility
          if (visibility == View.VISIBLE) {
            showListPicker()
          }
        }
    )
    listPickerViewModel.dismiss.observe(
        viewLifecycleOwner,
        EventObserver { closeListPicker() }
    )
    // The arrow turns to -180° while the picker is shown and back to 0° when it is dismissed.
    listPickerViewModel.shown.observe(
        viewLifecycleOwner,
        EventObserver { binding.dropDown.animate().rotation(-180F) }
    )
    listPickerViewModel.dismissed.observe(
        viewLifecycleOwner,
        EventObserver { binding.dropDown.animate().rotation(0f) }
    )
    listPickerViewModel.selectedItem.observe(
        viewLifecycleOwner,
        Observer {
          // An id with no matching contact list selects nothing, but the picker still closes.
          contactListViewModel.contactLists.value?.firstOrNull { contactList ->
            contactList.id == it?.id
          }?.let(::selectContactList)
          closeListPicker()
        }
    )
    listPickerViewModel.createItem.observe(
        viewLifecycleOwner,
        EventObserver {
          closeListPicker()
          // Request code 300 refetches the lists in onActivityResult once creation succeeds.
          startActivityForResult(NavigationIntents.createContactListIntent(requireContext()), 300)
        }
    )
    listPickerViewModel.shareItem.observe(
        viewLifecycleOwner,
        EventObserver { pickerItemToShare: Controller.ListPickerItem ->
          contactListViewModel.contactLists.value?.firstOrNull { it.id == pickerItemToShare.id }
              ?.let { contactList ->
                ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("text/plain")
                    .setSubject(
                        getString(
                            R.string.share_list_subject,
                            contactList.name
                        )
                    )
                    .setText(contactList.url)
                    .setChooserTitle(getString(R.string.share_list_title, contactList.name))
                    .startChooser()
              }
        }
    )
    listPickerViewModel.editItem.observe(
        viewLifecycleOwner,
        EventObserver { pickerItemToEdit: Controller.ListPickerItem ->
          val localContactList =
              contactListViewModel.contactLists.value?.firstOrNull { it.id == pickerItemToEdit.id }
          localContactList?.let {
            startActivityForResult(
                NavigationIntents.createContactListIntent(requireContext()).apply {
                  // The "uri" and "edit_list" extras open the same creation screen in edit mode,
                  // and the picker closes even when no list matches.
                  putExtra("uri", it.url)
                  putExtra("edit_list", true)
                },
                300
            )
          }
          closeListPicker()
        }
    )
    listPickerViewModel.deleteItem.observe(
        viewLifecycleOwner,
        EventObserver { pickerItemToDelete: Controller.ListPickerItem ->
          val localContactList =
              contactListViewModel.contactLists.value?.firstOrNull { it.id == pickerItemToDelete.id }
          localContactList?.let { list ->
            MaterialDialog(requireContext()).show {
              message(text = getString(R.string.delete_list, list.name))
              positiveButton(R.string.delete) {
                contactListViewModel.deleteContactList(
                    DeleteContactListInput(list.id),
                    deleteContactList
                )
              }
              negativeButton(R.string.cancel)
              lifecycleOwner(viewLifecycleOwner)
            }
          }
        }
    )
    contactListViewModel.itemDeleted.observe(
        viewLifecycleOwner,
        EventObserver {
          Toast.makeText(requireContext(), "List Deleted", Toast.LENGTH_SHORT).show()
          // Refetches the lists so the deleted one leaves the picker.
          contactListViewModel.fetchContactFilters(contactFilters)
        }
    )
    listPickerViewModel.orderedList.observe(
        viewLifecycleOwner,
        EventObserver { list ->
          contactListViewModel.modifyContactListsOrder(
              contactFilters,
              modifyContactListsOrder,
              ModifyContactListsOrderInput(
                  list.map {
                    ContactListIDAndOrdinal(
                        it.id,
                        it.ordinal
                    )
                  }
              )
          )
        }
    )
    contactListViewModel.reordered.observe(
        viewLifecycleOwner,
        EventObserver { listPickerViewModel.reorderInProgress = false }
    )
    listPickerViewModel.reorder.observe(
        viewLifecycleOwner,
        EventObserver {
          // The reorder screen replaces the activity's content view and is added to the back
          // stack, so Back returns here.
          parentFragmentManager.beginTransaction().replace(
              android.R.id.content,
              ListPickerReorderFragment().apply {
                arguments = Bundle()
                    .apply {
                      putString(
                          "key",
                          ContactsList::class.java.name
                      )
                    }
              }
          ).addToBackStack(null).commit()
        }
    )

    binding.dropDown.run {
      // In custom-list mode the drop-down is hidden and gets no click listener.
      setVisibilityIfChanged(if (isCustomList) View.GONE else View.VISIBLE)
      if (!isCustomList) {
        setOnClickListener { showListPicker() }
      }
    }
    val dropDownParent = binding.dropDown.parent as View
    // Let taps anywhere along the parent's height reach the drop-down button.
    dropDownParent.doOnPreDraw {
      val bounds = Rect()
      binding.dropDown.getHitRect(bounds)
      // Only the vertical span is widened. For example, a button hit rect of 20..68 inside an 88
      // px tall parent becomes 0..88, with its left and right edges unchanged.
      bounds.top = 0
      bounds.bottom = dropDownParent.height
      dropDownParent.touchDelegate = TouchDelegate(bounds, binding.dropDown)
    }
    binding.title.setOnClickListener { binding.dropDown.performClick() }
    // Search is observed on a fresh start with a query already present, or whenever search was
    // auto-started.
    if ((savedInstanceState == null && !contactListViewModel.query.value.isNullOrEmpty()) || autoStartSearch) {
      observeSearchResults()
    }

    // Needed for onEvent to receive EntityEvent; undone in onDestroyView.
    EventBusHelper.register(this)

    binding.refresh.setOnRefreshListener {
      // The spinner is cleared right away, and lists are refreshed only when no search query is
      // active, so a pull during search does nothing else.
      binding.refresh.isRefreshing = false
      if (contactListViewModel.query.value.isNullOrEmpty()) {
        contactListViewModel.initiateListRefresh(contactFilters, true) {}
      }
    }
    contactListViewModel.refreshNow.observe(
        viewLifecycleOwner,
        EventObserver {
          contactsController.refresh()
        }
    )

    // Rechecks the empty state after every model build, alongside the adapter observer, using the
    // same zero-items rule.
    contactsController.addModelBuildListener { emptyStateSetter(if (contactsController.adapter.itemCount == 0) View.VISIBLE else View.GONE) }

    contactListViewModel.query.observe(
        viewLifecycleOwner,
        Observer {
          contactsController.showingSearchResults = !it.isNullOrEmpty()
        }
    )
    contactListViewModel.searchResults.observe(
        viewLifecycleOwner,
        Observer {
          // Clears the search-query text on the binding. Non-empty results set the loading texts,
          // which are seen only while the empty view is showing.
          setSearchQuery("")
          val (emptyTitle, emptyDescription) = if (it.isNullOrEmpty())
            Pair(R.string.no_contacts, R.string.no_contacts_found)
          else
            Pair(R.string.loading, R.string.empty)

          binding.setEmptyText(getString(emptyTitle))
          binding.setSubtitle(getString(emptyDescription))
        }
    )
    contactListViewModel.customListResponseEmpty.observe(
        viewLifecycleOwner,
        EventObserver { empty ->
          setSearchQuery("")
          // When inviting, an empty custom list shows invite help text instead of the plain
          // no-contacts message. This observer also sets the empty view's visibility directly.
          val (emptyTitle, emptyDescription) = if (empty && inviting)
            Pair(R.string.empty, R.string.invite_patients_help_text)
          else if (empty)
            Pair(R.string.no_contacts, R.string.no_contacts_found)
          else
            Pair(R.string.loading, R.string.empty)
          binding.setEmptyText(getString(emptyTitle))
          binding.setSubtitle(getString(emptyDescription))
          emptyStateSetter(if (empty) View.VISIBLE else View.GONE)
        }
    )
    binding.useSearchQuery.setOnClickListener { returnSearchQuery() }

    // The swipe gesture refreshes only when the list is at its top; canScrollVertically(-1) is
    // true while rows remain above.
    binding.refresh.setOnChildScrollUpCallback { _, _ -> binding.list.canScrollVertically(-1) }
    contactsController.adapter.registerAdapterDataObserver(itemCountObserver)

    viewLifecycleOwner.lifecycleScope.launch {
      // submitData suspends until the next page data arrives, so collectLatest cancels the
      // previous submission when a new one comes.
      contactListViewModel.mergedFlow.collectLatest {
        contactsController.submitData(it.data)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      contactsController.loadStateFlow.collectLatest { loadStates ->
        if (loadStates.refresh !is LoadState.Loading) {
          binding.refresh.isRefreshing = false
        }
      }
    }
    // The empty state starts visible until the first data or model build hides it.
    emptyStateSetter(View.VISIBLE)
  }

  private fun onToolbarMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
    R.id.plus -> {
      // Opens FrameActivity with a theme, a fragment class and a frame class given by class name.
      startActivity(Intent().apply {
        setClass(requireContext(), FrameActivity::class.java)
        putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
        putExtra("fragment_class", Frame::class.java.name)
        putExtras(Bundle().apply { putString("frame_class", CreateNewOrEdit::class.java.name) })
      })
      true
    }

    R.id.search -> {
      // When this fragment runs the picker itself, search opens as a child fragment; otherwise a
      // search activity starts with all of this fragment's arguments copied over.
      if (useToggleListPicker) {
        openSearchFragment()
      } else {
        startActivity(NavigationIntents.createSearchIntent(requireContext(), SearchSelection.CONTACTS) {
          putAll(requireArguments())
        })
      }
      true
    }

    else -> false
  }

  private fun showProgress() {
    binding.progress.setVisibilityIfChanged(View.VISIBLE)
  }

  private fun hideProgress() {
    binding.progress.setVisibilityIfChanged(View.GONE)
  }

  private fun setListTitle(title: String) {
    binding.setToolbarTitle(title)
    binding.title.text = title
    binding.expandedTitle.text = title
  }

  private fun setSearchQuery(query: String) {
    binding.setSearchQuery(query)
    // Applies the binding change immediately instead of on the next frame.
    binding.executePendingBindings()
  }

  private fun getAnnouncementCard(): AnnouncementCard? {
    // From API 33 the typed getParcelable overload is used; older versions fall back to the
    // untyped call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return requireArguments().getParcelable("announcement_card", AnnouncementCard::class.java)
    }
    return requireArguments().getParcelable("announcement_card")
  }

  /**
   * Removes the fallback picker when this fragment owns it; otherwise asks the host to dismiss its
   * picker.
   */
  private fun closeListPicker() {
    if (useToggleListPicker) {
      removeFallbackListPicker()
      return
    }
    providerViewModel.dismissListPicker.value = Event(Unit)
  }

  /**
   * Returns true only if a picker fragment was present and removed; showListPicker uses this to
   * make its action a toggle.
   */
  private fun removeFallbackListPicker(): Boolean {
    val fragment = childFragmentManager.findFragmentById(R.id.fallBackDropDownList)
    if (fragment != null) {
      childFragmentManager.beginTransaction().remove(fragment).commit()
      return true
    }
    return false
  }

  private fun returnSearchQuery() = requireActivity().run {
    val intent = Intent()
    val query = contactListViewModel.query.value ?: ""
    if (isValidEmail(query)) {
      intent.putExtra("email", query)
    } else if (isValidPhoneNumber(query)) {
      intent.putExtra("phone", query)
    }
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  /**
   * With no channel filters, an invited entity that already has an account gets a dialog to view
   * it or message it securely; any other entity is returned without an endpoint. With filters,
   * only endpoints on the filtered channels count, and the steps below pick among them.
   */
  private fun showEndpointChooser(entity: SimpleEntity) {
    if (filters.isEmpty()) {
      if (inviting && entity.hasAccount) {
        val dialog = MaterialDialog(requireContext())
        dialog.message(R.string.already_on_spruce)
        dialog.positiveButton(R.string.view_contact) { onViewContactClicked(dialog, entity) }
        dialog.negativeButton(R.string.secure_message) { onSecureMessageClicked(dialog, entity) }
        dialog.neutralButton(R.string.cancel)
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
        return
      }
      onEntityClickedInternal(entity)
      return
    }

    val endpoints = entity.endpoints.filter { filters.contains(it.channelEnum) }
    if (endpoints.isEmpty()) {
      val channelName: (ChannelType) -> CharSequence = { channelLabel(it) }
      // Builds the channel sentence. With filters [SMS, EMAIL, FAX], leading is "<SMS label>,
      // <EMAIL label>", the prefix adds " or ", and channels is "<SMS label>, <EMAIL label> or
      // <FAX label>." A single filter gives an empty leading part and just "<label>." filters is
      // non-empty here, so last() cannot throw.
      val leading = filters.subList(0, filters.size - 1).joinToString(", ", truncated = "", transform = channelName)
      val prefix = if (filters.size > 1) "$leading or " else leading
      val channels = "$prefix${channelName(filters.last())}."
      MaterialDialog(requireContext()).show {
        message(text = getString(R.string.missing_endpoint, entity.name, channels))
        positiveButton(R.string.okay)
        lifecycleOwner(viewLifecycleOwner)
      }
      return
    }

    if (endpoints.size == 1) {
      // A single matching endpoint is returned without asking.
      onEntityClickedInternal(entity, endpoints[0])
      return
    }

    // With several matches, an app endpoint is preferred whenever the app channel is among the
    // filters.
    if (filters.contains(ChannelType.APP) && endpoints.any { it.channelEnum == ChannelType.APP }) {
      onEntityClickedInternal(entity, endpoints.first { it.channelEnum == ChannelType.APP })
      return
    }

    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
      title(text = entity.name)
      // Rows are built from endpoints in order, so the tapped index maps straight back to its
      // endpoint.
      listItems(items = endpoints.map { "${it.label} ${it.displayValue}" }) { _, index, _ ->
        onEntityClickedInternal(entity, endpoints[index])
      }
      lifecycleOwner(viewLifecycleOwner)
    }
  }

  /**
   * The when expression must cover every ChannelType, so a new constant will not compile until it
   * is given a label here. SMS and VOICE share one label.
   */
  private fun channelLabel(channelEnum: ChannelType): CharSequence = when (channelEnum) {
    ChannelType.APP -> getString(R.string.spruce_app)
    ChannelType.SMS -> getString(R.string.a_phone_number)
    ChannelType.EMAIL -> getString(R.string.an_email)
    ChannelType.FAX -> getString(R.string.a_fax_number)
    ChannelType.VOICE -> getString(R.string.a_phone_number)
    // todo -- choose one of the below
    ChannelType.VIDEO -> getString(R.string.spruce_app)
    ChannelType.`$UNKNOWN` -> getString(R.string.spruce_app)
  }

  private fun onSecureMessageClicked(dialog: MaterialDialog, entity: SimpleEntity) {
    startActivity(
        NavigationIntents.createNewConversationIntent(
            dialog.context,
            CreateThreadMethod.SECURE,
            entity,
            entity.endpoints.firstOrNull { endpoint ->
              endpoint.channelEnum == ChannelType.APP
            }
        )
    )
  }

  private fun onViewContactClicked(dialog: MaterialDialog, entity: SimpleEntity) {
    startActivity(IntentFactory.entityDetailIntent(dialog.context, entity))
  }

  /**
   * Hides the header and turns each search text into an entity search. A blank text clears the
   * results instead. Categories come from the custom list's filter when it matches an organization
   * template.
   */
  private fun observeSearchResults() {
    // Unchecked cast: a missing or differently typed argument becomes null, and searchEntitiesFor
    // then searches all fields.
    val fields = requireArguments().getSerializable("entitySearchField") as? ArrayList<EntitySearchField>
    val categories = customList?.spqlQueryFilter?.let { findCategoriesForTemplate(it) }
    binding.header.setVisibilityIfChanged(View.GONE)
    searchViewModel.getQueryLiveData().observe(viewLifecycleOwner) { query ->
      if (query.isBlank()) {
        contactListViewModel.clearSearchResults()
        return@observe
      }
      searchEntitiesFor(categories, fields, query)
    }
  }

  private fun openSearchFragment() {
    // Scope and fields are added to the search fragment's arguments only when non-empty, so it
    // gets none rather than empty ones.
    val categories = customList?.spqlQueryFilter?.let { findCategoriesForTemplate(it) }
    val fields = requireArguments().getSerializable("entitySearchField") as? ArrayList<*>
    childFragmentManager.beginTransaction().replace(
        R.id.searchHeader,
        Search().apply {
          arguments = Bundle().apply {
            if (!categories.isNullOrEmpty()) {
              putSerializable("categoriesScope", ArrayList(categories))
            }
            if (!fields.isNullOrEmpty()) {
              putSerializable("entitySearchField", fields)
            }
          }
        }
    ).commit()
  }

  /**
   * Matches the filter string against the organization's templates, checking patients before
   * clinics. For a non-provider organization both branch values are null, and a non-null query
   * never equals null, so the result is null.
   */
  private fun findCategoriesForTemplate(query: String): List<EntityCategory>? {
    val providerOrg = Session.getOrganization() as? ProviderOrganization
    val templateList = providerOrg?.entitySearchTemplates
    return when (query) {
      templateList?.patientList -> listOf(EntityCategory.PATIENT)
      templateList?.clinicList -> listOf(EntityCategory.CLINIC)
      else -> null
    }
  }

  private fun searchEntitiesFor(categories: List<EntityCategory>?, fields: ArrayList<EntitySearchField>?, query: String) {
    // A query equal to the one the view model already holds is not searched again, for example
    // when the same text is re-emitted after re-observing.
    if (query != contactListViewModel.query.value) {
      contactListViewModel.searchEntities(
          entitiesSearch,
          EntitiesSearchQuery(
              Optional.presentIfNotNull(categories),
              Session.getOrganizationId(),
              query,
              fields ?: listOf(EntitySearchField.ANY)
          )
      )
    }
  }

  /**
   * Sets the title from the custom list and pages entities by its filter string through
   * filterEntities.
   */
  private fun filterByCustomList(it: CustomContactList) {
    setListTitle(it.name)
    contactListViewModel.filterEntitiesCustom(
        FilterEntitiesQuery(
            EntityListFilterInput(spqlQueryFilter = Optional.presentIfNotNull(it.spqlQueryFilter))
        ),
        filterEntities
    )
  }

  private fun selectContactList(list: RealmContactList) {
    setListTitle(list.name)
    contactListViewModel.selectContactList(list)
    // The choice is saved per tab only when a tab code exists and a host runs the picker; the
    // contact-lists observer reads it back as a fallback.
    if (tabCode.isNotEmpty() && !useToggleListPicker) {
      SharedPrefs.setSelectedListId(tabCode, list.id)
    }
  }

  /**
   * When this fragment runs the picker itself, a second call removes the open fallback picker
   * instead of opening another. Otherwise the arguments are posted to the host through
   * toggleListPicker.
   */
  private fun showListPicker() {
    val bundle = Bundle().apply {
      putString("key", ContactsList::class.java.name)
      putBoolean("show_create", true)
    }
    if (useToggleListPicker) {
      if (!removeFallbackListPicker()) {
        childFragmentManager.beginTransaction().replace(
            R.id.fallBackDropDownList,
            ListPicker().apply { arguments = bundle }
        ).commit()
      }
      return
    }
    providerViewModel.toggleListPicker.value = Event(bundle)
  }
}
