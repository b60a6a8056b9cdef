/*
 * Sets up the provider's home screen: it inflates the layout, acts on the launching intent, swaps
 * a new tab fragment into the content area for each bottom-navigation choice and fills the
 * floating menu from the organization's flags. View model events open and close the list picker,
 * set the unread badges and announce pending calls, and the view model's isListPickerOpen flag
 * records whether a picker is shown. The binding is assigned at the start of onCreate, and every
 * later method reads it, so none of them may run before onCreate. At start it may also refresh the
 * first contact list and queue the what's-new dialog.
 */
package com.zalrelin.messenger.main.provider

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.MainActivityBinding
import app.binding.TextFieldsBinding
import app.theme.SpruceTheme
import com.afollestad.materialdialogs.MaterialDialog
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.clinic.Clinic
import com.zalrelin.messenger.communication.network.responses.AnnouncementLocation
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.listPicker.ListPicker
import com.zalrelin.messenger.notification.NotificationHelper
import com.zalrelin.messenger.ui.ActivityDelegate
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.ui.DialogQueueObserver
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.SharedPrefs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The provider's home screen in the main activity: bottom navigation between the inbox, the team
 * inbox, contacts and the practice's settings (Clinic), the ongoing-call bar above them, the list
 * picker the tabs open, and the floating menu for a new conversation, team chat, fax and the
 * dialpad.
 */
class ProviderMainActivityDelegate(activity: MainActivity) : ActivityDelegate(activity) {

    /** What the delegate takes from the activity's component. */
    interface MainDependencies {
        /**
         * Read through the Hilt entry point below, not through constructor injection, because the
         * delegate is created by hand with its activity.
         */
        fun provideFilterEntities(): FilterEntities
    }

    /** The contacts' list query, for refreshing the first list at start. */
    class FilterEntities @Inject constructor(val filterEntitiesUseCase: FilterEntitiesUseCase)

    /**
     * Installed in the activity component, so the FilterEntities it hands out comes from this
     * activity's graph.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface ProviderComponent : MainDependencies

    /**
     * The component lookup runs on the first read of dependencies, not at construction, and its
     * result is kept after that.
     */
    private val dependenciesLazy = lazy(ProviderFactoryLazy(activity))
    val dependencies: MainDependencies get() = dependenciesLazy.value

    /**
     * The view models are created on first use, in onCreate at the latest.
     */
    private val viewModel by lazy(ViewModelLazy(activity))
    private val contactsViewModel by lazy(ContactsViewModelLazy(activity))
    /**
     * Scoped to the activity through ViewModelProvider, so the same queue survives recreation.
     */
    private val dialogQueue by lazy { ViewModelProvider(activity).get(DialogQueue::class.java) }

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainActivityBinding

    fun provideFilterEntities(): FilterEntities = dependencies.provideFilterEntities()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root becomes the delegate's rootView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_provider_main, null, false)
        rootView = binding.root

        // Without a session the launch intent is not handled here at all.
        if (Session.hasSession()) {
            handleIntent(intent, "onCreate")
        }

        binding.composeView.setContent {
            SpruceTheme { GlobalCallGroups.TopCallBar() }
        }

        // A reselect does not replace the fragment; it only posts the item id as a one-shot Event
        // on the view model.
        binding.bottomNav.inflateMenu(R.menu.provider_bottom_navigation)
        binding.bottomNav.setOnItemSelectedListener(::onNavItemSelected)
        binding.bottomNav.setOnItemReselectedListener { item: MenuItem ->
            viewModel.navigationItemReselected.value = Event(item.itemId)
        }
        setupFabMenu()

        // A toggle opens or closes the picker, and both a dismiss request and a picked item close
        // it.
        viewModel.toggleListPicker.observe(activity, EventObserver(::toggleListPicker))
        viewModel.dismissListPicker.observe(activity, EventObserver { dismissListPicker() })
        viewModel.listPickerItemSelected.observe(activity, EventObserver { dismissListPicker() })
        viewModel.bottomNavDataList.observe(activity, EventObserver(::onBottomNavDataChanged))
        viewModel.pendingCallId.observe(activity, EventObserver(::onPendingCall))

        // Only on a fresh start is the first tab selected; after recreation the fragment manager
        // brings back the tab's fragment.
        if (savedInstanceState == null) {
            selectTab(binding.bottomNav.selectedItemId)
        }

        // Both start-up jobs return early when their preconditions fail.
        refreshFirstContactList()
        showLightningInterstitialIfRequired()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badges and pending calls reflect changes made while the
        // screen was hidden.
        viewModel.refreshUnreadCounts()
        viewModel.fetchPendingCalls()
    }

    override fun handleIntent(intent: Intent?, tag: String?) {
        super.handleIntent(intent, tag)
        // The "used" extra keeps an intent from being acted on twice.
        if (intent == null || intent.getBooleanExtra("used", false)) return
        // The intent is marked before any parsing, so a link that fails to parse is still not
        // tried again with the same intent.
        intent.putExtra("used", true)
        // A link intent only goes through the deep-link router and then returns, so the
        // notification checks below never run for it. Any parse or open failure is logged and
        // dropped.
        if (!TextUtils.isEmpty(intent.dataString)) {
            try {
                val route = DeepLinkRouter.of(Uri.parse(intent.dataString))
                if (route.isAllowedWithoutSession()) route.open(activity)
            } catch (e: Exception) {
                Timber.e(e, "couldn't parse")
            }
            return
        }
        if (intent.categories?.contains("android.intent.category.NOTIFICATION_PREFERENCES") == true) {
            startActivity(IntentFactory.notificationSettingsIntent(activity))
        } else {
            // -1 stands for no group id; a real id cancels that missed-call notification.
            val groupId = intent.getIntExtra("missed_call_group_id", -1)
            if (groupId != -1) NotificationHelper.cancelNotification(groupId)
        }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        selectTab(item.itemId)
        return true
    }

    /**
     * Closes the picker, then builds a new fragment with fresh arguments on every call. The team
     * item gets the team filter and team query; inbox and any unmatched id get the inbox tab code
     * and a query that excludes "type:team".
     */
    private fun selectTab(itemId: Int) {
        dismissListPicker()
        val fragment: Fragment = when (itemId) {
            R.id.team -> Inbox().apply {
                arguments = Bundle().apply {
                    putString("tab_code", Session.getTeamFilter())
                    putParcelable("tab_query", Session.createTeamQuery())
                    putParcelable("announcement_card", announcementCard(AnnouncementLocation.TEAM))
                }
            }
            R.id.contacts -> ContactsList().apply {
                arguments = Bundle().apply {
                    putString("tab_code", "contacts")
                    putParcelable("announcement_card", announcementCard(AnnouncementLocation.CONTACTS))
                }
            }
            R.id.settings -> Clinic().apply {
                arguments = Bundle().apply { putParcelable("announcement_card", announcementCard(AnnouncementLocation.SETTINGS)) }
            }
            else -> Inbox().apply {
                arguments = Bundle().apply {
                    putString("tab_code", Session.getInboxTabCode())
                    putParcelable("tab_query", Inbox.TabQuery().apply { excludes = "type:team" })
                    putParcelable("announcement_card", announcementCard(AnnouncementLocation.INBOX))
                }
            }
        }
        // commit() schedules the swap rather than running it at once.
        activity.supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    /** The organization's first announcement card for [location]; the tab leaves out one already dismissed. */
    private fun announcementCard(location: AnnouncementLocation) =
        SessionUtils.getProviderOrganization()?.announcements?.firstOrNull { location in it.locations }?.toAnnouncementCard()

    /**
     * A tab code equal to the team filter sets the team badge, and every other code sets the inbox
     * badge, so two non-team entries both write the inbox badge and the later one wins. A count of
     * 3 shows "3"; a count of 0 hides the badge.
     */
    private fun onBottomNavDataChanged(navDataList: List<ViewModel.BottomNavData>) {
        for (navData in navDataList) {
            val itemId = if (navData.tabCode == Session.getTeamFilter()) R.id.team else R.id.inbox
            val badge = binding.bottomNav.getOrCreateBadge(itemId)
            badge.isVisible = navData.badgeCount > 0
            badge.number = navData.badgeCount
        }
    }

    /**
     * With the flag set this only closes the picker; otherwise it puts a new picker with the given
     * arguments into the listSelector container and sets the flag.
     */
    private fun toggleListPicker(arguments: Bundle) {
        if (viewModel.isListPickerOpen) {
            dismissListPicker()
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.listSelector, ListPicker().apply { this.arguments = arguments })
            .commit()
        viewModel.isListPickerOpen = true
    }

    /**
     * The flag is cleared even when no picker fragment is found, so calling this while closed only
     * resets the flag.
     */
    private fun dismissListPicker() {
        val picker = activity.supportFragmentManager.findFragmentById(R.id.listSelector)
        if (picker != null) activity.supportFragmentManager.beginTransaction().remove(picker).commit()
        viewModel.isListPickerOpen = false
    }

    /**
     * Items are cleared first, so running this again does not add duplicates. Compose shows when
     * there is no organization or it allows new threads; team, fax and dialpad need an
     * organization with their flag set. With no organization, only compose appears.
     */
    private fun setupFabMenu() {
        val organization = SessionUtils.getProviderOrganization()
        val speedDial: SpeedDialView = binding.speedDial
        speedDial.clearActionItems()
        if (organization == null || organization.allowCreateThread) {
            speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.fab_compose, R.drawable.ic_compose)
                .setLabel(R.string.new_conversation).create())
        }
        if (organization?.allowTeamConversations == true) {
            speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.fab_team, R.drawable.ic_team)
                .setLabel(R.string.team_chat).create())
        }
        if (organization?.allowCreateFaxThread == true) {
            speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.fab_fax, R.drawable.ic_fax)
                .setLabel(R.string.fax).create())
        }
        if (organization?.allowDialpad == true) {
            speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.fab_dialpad, R.drawable.ic_dialpad)
                .setLabel(R.string.dialpad).create())
        }
        speedDial.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean = false

            override fun onToggleChanged(isOpen: Boolean) {
                // The open state is mirrored to the view model.
                viewModel.isFabOpen = isOpen
            }
        })
        speedDial.setOnActionSelectedListener { item ->
            when (item.id) {
                R.id.fab_compose -> startActivity(NavigationIntents.createNewConversationIntent(activity, CreateThreadMethod.SECURE))
                R.id.fab_team -> startActivity(IntentFactory.teamConversation(activity))
                R.id.fab_fax -> startActivity(NavigationIntents.createNewConversationIntent(activity, CreateThreadMethod.FAX))
                R.id.fab_dialpad -> startActivity(NavigationIntents.createDialpadIntent(activity))
            }
            // Every action closes the menu, and returning true marks the selection as handled.
            speedDial.close()
            true
        }
    }

    private fun onPendingCall(callId: String) {
        // The incoming video call is shown with an empty data map and only the call id.
        NotificationHelper.showIncomingVideoCall(activity, HashMap<String, String>(), callId)
    }

    /**
     * Refreshes the first contact list once, so the contacts tab opens on stored entities.
     */
    private fun refreshFirstContactList() {
        // Skipped once the at_least_one_list_updated preference is true, and also when no contact
        // list is loaded yet.
        if (SharedPrefs.getBoolean("at_least_one_list_updated", false)) return
        val first = contactsViewModel.contactLists.value?.firstOrNull() ?: return
        // The query is built from the first list's id, name and filter and runs in the activity's
        // lifecycle scope, which cancels it when the activity is destroyed.
        val query = ContactsList.Companion.ListQuery(first.id, first.name, first.spqlQueryFilter)
        activity.lifecycleScope.launch(block = ProviderFirstListQueryCoroutine(query, this))
    }

    /** Queues the what's-new dialog for a provider who hasn't seen it. */
    private fun showLightningInterstitialIfRequired() {
        // Needs an organization with education settings and the interstitial flag set; otherwise
        // nothing is queued.
        val education = SessionUtils.getProviderOrganization()?.providerUserEducation ?: return
        if (!education.showUpdatedToLightningInterstitial) return
        // The queue observer is registered on the activity lifecycle before the dialog is
        // launched.
        activity.lifecycle.addObserver(DialogQueueObserver(dialogQueue))
        val binding = DataBindingUtil.inflate<TextFieldsBinding>(
            LayoutInflater.from(activity), R.layout.relase_notes, null, false
        )
        // The dialog is passed to the coroutine twice, and the callback records that the
        // interstitial was shown.
        val dialog = MaterialDialog(activity)
        activity.lifecycleScope.launch(
            block = LighteningInterstitialCoroutine(
                dialog, activity, dialogQueue, dialog, binding
            ) { viewModel.markLightningInterstitialShown() }
        )
    }
}
