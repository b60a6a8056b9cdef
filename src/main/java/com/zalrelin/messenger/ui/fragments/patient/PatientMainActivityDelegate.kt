/*
 * Runs the patient side of the main screen: it inflates a bottom navigation layout, swaps the
 * inbox, get care and settings fragments into the content container, and acts on launch intents
 * such as deep links, the notification preferences category and missed call notifications. A use
 * case from a Hilt entry point feeds PatientConversationsViewModel, whose collector takes the
 * first saved thread query of the first organization. The delegate then passes it on to the inbox
 * ViewModel's selectedThreadQuery. The main provider ViewModel supplies conversations badge data
 * and pending call ids, and onResume restyles the system bars and fetches pending calls.
 */
package com.zalrelin.messenger.ui.fragments.patient

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.BottomNavBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.PatientInboxQuery
import com.zalrelin.messenger.domain.interactor.FetchPatientInboxUseCase
import com.zalrelin.messenger.getcare.GetCare
import com.zalrelin.messenger.inbox.PatientInbox
import com.zalrelin.messenger.inbox.SimpleSavedThreadQuery
import com.zalrelin.messenger.inbox.ViewModel
import com.zalrelin.messenger.notification.NotificationHelper
import com.zalrelin.messenger.patientSettings.Settings
import com.zalrelin.messenger.ui.ActivityDelegate
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.videoCall.VideoCallService
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import darkmode.DarkModeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap
import java.util.concurrent.CancellationException

class PatientMainActivityDelegate(activity: MainActivity) : ActivityDelegate(activity) {
    /**
     * The entry point is resolved when the delegate is constructed, because the inboxInteractor
     * initializer below reads it at once.
     */
    private val componentLazy = lazy { component(activity) }
    private val component: InteractorProvider get() = componentLazy.value

    private val inboxInteractor = component.getInboxInteractor()

    private val mainViewModelLazy = lazy { mainViewModel(activity) }
    private val mainViewModel: com.zalrelin.messenger.main.provider.ViewModel get() = mainViewModelLazy.value

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var inboxViewModel: com.zalrelin.messenger.inbox.ViewModel

    lateinit var patientConversationsViewModel: PatientConversationsViewModel
    private lateinit var binding: BottomNavBinding

    companion object {
        private fun component(activity: MainActivity): InteractorProvider {
            return EntryPointAccessors.fromActivity(activity, InteractorProvider::class.java)
        }

        private fun mainViewModel(activity: MainActivity): com.zalrelin.messenger.main.provider.ViewModel {
            return ViewModelProvider(activity).get(com.zalrelin.messenger.main.provider.ViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is keyed by the inbox tab code, so each code gets its own ViewModel, and
        // the saved-state factory lets it receive a SavedStateHandle.
        inboxViewModel = ViewModelProvider(
            activity,
            SavedStateViewModelFactory(MessengerApplication.getInstance(), activity)
        ).get(Session.getInboxTabCode(), com.zalrelin.messenger.inbox.ViewModel::class.java)
        patientConversationsViewModel =
            ViewModelProvider(activity).get(PatientConversationsViewModel::class.java)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.activity_patient_main, null, false
        )
        rootView = binding.root

        // Launch intents are handled here only when a session exists.
        if (Session.hasSession()) {
            handleIntent(intent, "onCreate")
        }

        binding.bottomNavigation.setOnNavigationItemSelectedListener(::onNavItemSelected)
        binding.bottomNavigation.setOnNavigationItemReselectedListener(::onNavItemReselected)

        mainViewModel.bottomNavDataList.observe(activity, EventObserver(::onBottomNavDataChanged))
        patientConversationsViewModel.savedThreadQuery.observe(activity, ::onSavedThreadChanged)

        patientConversationsViewModel.error.observe(activity, EventObserver(::showError))

        // The use case must be assigned before fetchData, because the launched coroutine reads the
        // lateinit property and would throw if it were unset.
        patientConversationsViewModel.inbox = inboxInteractor
        patientConversationsViewModel.fetchData()

        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            binding.bottomNavigation.selectedItemId = R.id.conversations
            selectTab(binding.bottomNavigation.selectedItemId)
        }

        mainViewModel.pendingCallId.observe(activity, EventObserver(::onPendingCall))
    }

    override fun onResume() {
        super.onResume()

        val darkModeManager = DarkModeManager
        darkModeManager.syncWithSystem(activity)

        val w = activity?.window
        if (w != null) {
            val isLightMode = darkModeManager.isLightMode()
            WindowInsetsControllerCompat(w, w.decorView).apply {
                isAppearanceLightStatusBars = isLightMode
                isAppearanceLightNavigationBars = isLightMode
            }
            w.navigationBarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.barsColors)
            // navigationBarDividerColor exists only from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                w.navigationBarDividerColor = androidx.core.content.ContextCompat.getColor(activity, R.color.neutral_3)
            }
        }

        fetchPendingCallsIfIdle()
    }

    override fun handleIntent(intent: Intent?, tag: String?) {
        super.handleIntent(intent, tag)

        // The "used" extra marks the intent as consumed, so handing the same intent in again does
        // nothing.
        if (intent == null || intent.getBooleanExtra("used", false)) {
            return
        }
        intent.putExtra("used", true)
        // A data string takes the deep link path and always returns, so categories and missed call
        // extras are never examined for such intents, even when parsing throws.
        if (!TextUtils.isEmpty(intent.dataString))
        {
            val dataUri = intent.dataString
            try {
                val uri = Uri.parse(dataUri)
                val route = DeepLinkRouter.of(uri)
                // Routes allowed without a session open directly; a route with a second segment
                // whose organization is invalid shows a non-cancelable mismatch dialog instead;
                // any other route is only logged here.
                if (route.isAllowedWithoutSession()) {
                    route.open(activity)
                } else if (route.hasSecondSegment() && !route.isOrganizationValid()) {
                    val dialog = MaterialDialog(activity)
                    dialog.message(R.string.organization_mismatch)
                    dialog.positiveButton(R.string.ok)
                    dialog.lifecycleOwner(activity)
                    dialog.cancelable(false)
                    dialog.show()
                }
                timber.log.Timber.d("dataUri: $uri")
                return
            } catch (e: Exception) {
                timber.log.Timber.e(e, "handleIntent")
            }
            return
        }

        // The missed call branch runs only when the intent has no categories; for example, a group
        // id of 7 cancels notification 7, while the default -1 means the extra is absent.
        val categories = intent.categories
        if (categories != null) {
            for (s in categories) {
                // Go to Settings when opened with the notification preferences category
                if ("android.intent.category.NOTIFICATION_PREFERENCES" == s) {
                    showSettingsTab()
                    return
                }
            }
        } else {
            // Cancel the missed call notification group given in the intent
            val groupId = intent.getIntExtra("missed_call_group_id", -1)
            if (groupId != -1) {
                NotificationHelper.cancelNotification(groupId)
            }
        }
    }

    /**
     * The incoming call notification is shown with an empty extras map and only the call id.
     */
    private fun onPendingCall(callId: String) {
        AnalyticsTracker.track("call_from_on_resume") {
            put("callId", callId)
        }

        NotificationHelper.showIncomingVideoCall(activity, HashMap<String, String>(), callId)
    }

    /**
     * Left empty so that reselecting the current tab does not recreate its fragment.
     */
    private fun onNavItemReselected(item: MenuItem) {
    }

    /**
     * Returning true lets the navigation view show the item as selected.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        selectTab(item.itemId)
        return true
    }

    /**
     * Every tab replaces whatever is in R.id.content, and ids outside the three tabs are ignored;
     * only the inbox receives the current tab code as an argument.
     */
    private fun selectTab(itemId: Int) {
        when (itemId) {
            R.id.conversations -> {
                val bundle = Bundle()
                bundle.putString("tab_code", Session.getInboxTabCode())
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, PatientInbox().apply { arguments = bundle }).commit()
            }
            R.id.getCare ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, GetCare()).commit()
            R.id.settings ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.content, Settings()).commit()
        }
    }

    /**
     * The selected item is set first, and then the fragment is swapped explicitly to match it.
     */
    private fun showSettingsTab() {
        binding.bottomNavigation.selectedItemId = R.id.settings
        selectTab(binding.bottomNavigation.selectedItemId)
    }

    /**
     * Only entries whose tabCode matches the current inbox tab code touch the conversations badge,
     * and when several match, the last one decides; a count of 3 shows it and 0 hides it.
     */
    private fun onBottomNavDataChanged(navDataList: List<com.zalrelin.messenger.main.provider.ViewModel.BottomNavData>) {
        for (navData in navDataList) {
            if (navData.tabCode == Session.getInboxTabCode()) {
                val badge = binding.bottomNavigation.getOrCreateBadge(R.id.conversations)
                badge?.isVisible = navData.badgeCount > 0
            }
        }
    }

    /**
     * Called on every resume, so pending calls are requested each time the screen returns unless a
     * call is active.
     */
    private fun fetchPendingCallsIfIdle() {
        // Pending calls are not fetched while a video call is running
        if (VideoCallService.hasActiveCall()) {
            return
        }

        mainViewModel.fetchPendingCalls()
    }

    /**
     * Only the id and title of the saved query reach the inbox ViewModel; requestedAt is dropped.
     */
    private fun onSavedThreadChanged(queryData: PatientConversationsViewModel.SavedThreadQueryData) {
        inboxViewModel.selectedThreadQuery.value = SimpleSavedThreadQuery(queryData.data.id, queryData.data.title)
    }

    private fun showError(e: Exception) {
        DialogUtils.showErrorDialog(e, activity)
    }

    /**
     * Holds the inbox fetch and exposes its first saved thread query and any error to the
     * activity.
     */
    class PatientConversationsViewModel: BaseViewModel() {
        lateinit var inbox: FetchPatientInboxUseCase

        val error = MutableLiveData<Event<Exception>>()
        val savedThreadQuery: MutableLiveData<SavedThreadQueryData> = MutableLiveData()

        /**
         * Errors are wrapped in Event so that the observer handles each one once; cancellation is
         * excluded and is neither logged nor shown.
         */
        fun fetchData(): Job {
            return viewModelScope.launchAndTrackProgress {
                try {
                    // Taken once before collecting, so every emission of this fetch carries the
                    // same requestedAt.
                    val startTime = System.currentTimeMillis()
                    inbox.fetchPatientInbox().collect(SavedThreadQueryCollector(this@PatientConversationsViewModel, startTime))
                } catch (e: Exception) {
                    if (e !is CancellationException) {
                        timber.log.Timber.e(e, "in ViewModel")
                        error.value = Event(e)
                    }
                }
            }
        }

        /**
         * Receives each Apollo response from the inbox flow and pushes its result into the owning
         * ViewModel.
         */
        private class SavedThreadQueryCollector (
            private val viewModel: PatientConversationsViewModel,
            private val requestedAt: Long
        ) : FlowCollector<ApolloResponse<PatientInboxQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<PatientInboxQuery.Data>) {
                handleResult(value)
            }

            /**
             * Walks data, me, account, the first organization, the patient organization and its
             * first saved thread query. Any null or empty list along that path leaves the previous
             * LiveData value untouched. Setting value directly requires the main thread, which
             * holds because collection runs in viewModelScope.
             */
            private suspend fun handleResult(response: ApolloResponse<PatientInboxQuery.Data>) {
                val patientData = response.data
                    ?.me?.account?.organizations?.firstOrNull()
                    ?.onPatientOrganization
                val savedThreadQuery = patientData?.savedThreadQueries?.firstOrNull()
                if (savedThreadQuery != null) {
                    viewModel.savedThreadQuery.value = SavedThreadQueryData(requestedAt, savedThreadQuery)
                }
            }
        }

        /**
         * Pairs the saved query with the time its fetch started.
         */
        data class SavedThreadQueryData(val requestedAt: Long, val data: PatientInboxQuery.SavedThreadQuery)
    }

    /**
     * Gives access to the use case from the activity component, because the delegate itself is
     * created outside Hilt injection.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface InteractorProvider {
        fun getInboxInteractor(): FetchPatientInboxUseCase
    }
}
