package com.zalrelin.messenger.main.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import com.apollographql.apollo3.api.Optional
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.DismissAnnouncementInteractor
import com.zalrelin.messenger.domain.interactor.GetStqUnreadCounts
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.userEducation.UserEducationManager.TooltipHelper.TooltipType
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.findActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.awaitResponse
import timber.log.Timber

/**
 * The home screen's activity-scoped state, shared by the main activity's delegate and the tabs it
 * hosts: the tabs' unread badges, the calls waiting to be answered, the list picker and the
 * floating menu.
 */
@HiltViewModel
class ViewModel @Inject constructor(
    private val getStqUnreadCounts: GetStqUnreadCounts,
    private val updateProviderUserEducation: UpdateProviderUserEducationUseCase,
) : BaseViewModel() {

    /** The unread count shown on the tab of [tabCode]. */
    data class BottomNavData(val tabCode: String, val badgeCount: Int)

    val bottomNavDataList = MutableLiveData<Event<List<BottomNavData>>>()

    /** A call waiting for this user, to ring as an incoming call. */
    val pendingCallId = MutableLiveData<Event<String>>()

    /** The list picker's arguments; each event opens the picker, or closes it if open. */
    val toggleListPicker = MutableLiveData<Event<Bundle>>()
    val dismissListPicker = MutableLiveData<Event<Unit>>()
    val listPickerItemSelected = MutableLiveData<Event<Unit>>()

    /** The id of the bottom navigation item picked again while selected. */
    val navigationItemReselected = MutableLiveData<Event<Int>>()

    var isListPickerOpen = false
    var isFabOpen = false

    init {
        refreshUnreadCounts()
    }

    /**
     * Reads the unread counts of the saved thread queries (lists) and posts the current
     * organization's total as the inbox tab's badge.
     */
    fun refreshUnreadCounts() {
        viewModelScope.launch {
            try {
                getStqUnreadCounts.getStqUnreadCounts().collect { response ->
                    val organizations = response.data?.me?.account?.organizations ?: return@collect
                    val organization = organizations.firstOrNull { it.id == Session.getOrganizationId() }
                        ?: organizations.firstOrNull() ?: return@collect
                    val unread = organization.savedThreadQueries.sumOf { it.unread }
                    bottomNavDataList.value = Event(listOf(BottomNavData(Session.getInboxTabCode(), unread)))
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Asks the server for calls waiting for this user and posts each one's id. */
    fun fetchPendingCalls() {
        viewModelScope.launch {
            try {
                val response = Api.getService().pendingCalls().awaitResponse()
                response.body()?.data?.pendingCalls?.forEach { pendingCallId.value = Event(it.id) }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Shows the tooltip [which] (the contacts one, or the inbox one) on its tab of the activity of [context], once. */
    fun showTooltip(context: Context, which: TooltipType = TooltipType.CONTACTS_TOOL_TIP) {
        val activity = context.findActivity() as? FragmentActivity ?: return
        val anchor = activity.findViewById<View>(if (which == TooltipType.INBOX_TOOL_TIP) R.id.inbox else R.id.contacts) ?: return
        UserEducationManager.TooltipHelper.show(
            anchor = anchor,
            activity = activity,
            which = which,
            updateProviderUserEducation = updateProviderUserEducation
        )
    }

    fun dismissAnnouncementCard(dismissAnnouncement: DismissAnnouncementInteractor, input: DismissAnnouncementInput) {
        viewModelScope.launch {
            try {
                dismissAnnouncement.dismissAnnouncement(input).collect {}
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /** Tells the server the what's-new interstitial has been shown. */
    fun markLightningInterstitialShown() {
        val input = UpdateProviderUserEducationInput(
            organizationID = Session.getOrganizationId(),
            hasShownUpdatedToLightningInterstitial = Optional.present(true)
        )
        viewModelScope.launch(block = MarkEducationAsShownCoroutine(updateProviderUserEducation, input))
    }
}
