/*
 * Drives the account-management screens: verifying a password and a two-factor code, deleting an
 * account or organization, fetching or cancelling a scheduled deletion, loading teammates and
 * connected organizations, removing a teammate, and signing out. Each public action starts a
 * coroutine in viewModelScope through launchAndTrackProgress. It either hands the work to a
 * dedicated coroutine object or collects a use-case flow into a collector, and passes this view
 * model instance to each one. Results and failures reach the UI through the LiveData and StateFlow
 * fields, with one-shot outcomes wrapped in Event. Inline blocks log caught exceptions at debug
 * level and post ViewState.Error.
 */
package com.zalrelin.messenger.accountManagement

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.TeammatesQuery
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionErrorCode
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.domain.interactor.CancelScheduledDeletionInteractor as CancelScheduledDeletionUseCase
import com.zalrelin.messenger.domain.interactor.CheckVerificationCodeUseCase
import com.zalrelin.messenger.domain.interactor.ConnectedOrganizationsSimpleUseCase as ConnectedOrgsUseCase
import com.zalrelin.messenger.domain.interactor.DeleteAccountInteractor as DeleteAccountUseCase
import com.zalrelin.messenger.domain.interactor.DeleteOrganizationUseCase
import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor as RemoveTeammateUseCase
import com.zalrelin.messenger.domain.interactor.FetchScheduledDeletionUseCase as ScheduledDeletionUseCase
import com.zalrelin.messenger.domain.interactor.TeammatesInteractor as TeammatesUseCase
import com.zalrelin.messenger.domain.interactor.VerifyPasswordUseCase
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.CacheUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.executeTransaction
import events.SignedOutEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Hilt builds this class with the injected use cases. Several of their types are import aliases,
 * so the constructor names differ from the interactor classes they refer to.
 */
@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val verifyPasswordUseCase: VerifyPasswordUseCase,
    val deleteAccount: DeleteAccountUseCase,
    val deleteOrganization: DeleteOrganizationUseCase,
    val checkVerificationCode: CheckVerificationCodeUseCase,
    val connectedOrgs: ConnectedOrgsUseCase,
    val removeTeammate: RemoveTeammateUseCase,
    val cancelScheduledDeletion: CancelScheduledDeletionUseCase,
    val scheduledDeletion: ScheduledDeletionUseCase,
    val teammates: TeammatesUseCase,
) : BaseViewModel() {

    /**
     * Input holders for the password and two-factor code screens. Both start empty, and
     * twoFAVerified starts false.
     */
    val password = MutableStateFlow("")
    val twoFA = MutableStateFlow("")
    val twoFAVerified = MutableStateFlow(false)
    /**
     * Wrapped in Event so each password-check result is handled once, not again when an observer
     * re-subscribes.
     */
    val verifyPasswordResponse = MutableLiveData<Event<VerifyPasswordResponse>>()
    val accountData = MutableLiveData<AccountData>()

    internal val teamRes = MutableLiveData<TeammatesQuery.OnProviderOrganization>()
    /**
     * Each value posted to teamRes goes through TeammatesEntitiesExtractor into entities, then
     * through EntityMapper into simpleEntities. The map result is cast to MutableLiveData.
     */
    val entities = teamRes.map(TeammatesEntitiesExtractor) as MutableLiveData<List<TeammatesQuery.Entity>>
    val simpleEntities = entities.map(EntityMapper)
    val alternateEntity = MutableStateFlow<SimpleEntity?>(null)
    val organizations = MutableStateFlow<List<ConnectedOrganizationData>?>(null)
    /**
     * State, signedOut and teammateRemoved start with Idle or false events, so observers get a
     * non-null value before any action runs.
     */
    val state = MutableLiveData<Event<ViewState>>(Event(ViewState.Idle))
    override val signedOut = MutableLiveData<Event<Boolean>>(Event(false))
    val teammateRemoved = MutableLiveData<Event<Boolean>>(Event(false))
    val accountDeletionScheduledFor = MutableLiveData<String>()
    val cancellationToken = MutableLiveData<String>()
    val scheduledDeletionResponse = MutableLiveData<ScheduledDeletionResponse>()
    val cancelScheduledDeletionResponse = MutableLiveData<CancelScheduledDeletionResponse>()

    /**
     * Fills accountData from the current session's entity contacts. When Session.getEntity()
     * returns null, accountData stays unset.
     */
    init {
        Session.getEntity()?.let { entity ->
            setAccountData(entity.contacts)
        }
    }

    data class VerifyPasswordResponse(
        val success: Boolean,
        val phoneNumberLastDigits: String,
        val token: String?,
        val twoFactorToken: String?,
    )

    data class AccountData(
        val contactInfos: List<ContactInfo> = emptyList(),
    )

    data class ScheduledDeletionResponse(
        val allowCancel: Boolean,
        val canceled: Boolean,
        val name: String,
        val requestedAt: Double,
        val requestedBy: String,
        val scheduledDeletionType: ScheduledDeletionType,
        val scheduledFor: Double,
    )

    data class CancelScheduledDeletionResponse(
        val errorCode: CancelScheduledDeletionErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    data class ConnectedOrganizationData(
        val name: String,
        val avatar: Avatar,
    )

    /**
     * organizationId defaults to null. The arguments go to DeleteAccountCoroutine in a different
     * order from this method's parameters: two-factor token, organization id, then password token.
     */
    fun deleteAccount(
        passwordVerificationToken: String,
        twoFactorVerificationToken: String,
        organizationId: String? = null
    ) = viewModelScope.launchAndTrackProgress(
        block = DeleteAccountCoroutine(
            twoFactorVerificationToken,
            organizationId,
            passwordVerificationToken,
            this
        )
    )

    fun cancelScheduledDeletion(
        cancellationToken: String,
    ) = viewModelScope.launchAndTrackProgress(
        block = CancelScheduledDeletionCoroutine(
            cancellationToken,
            this
        )
    )

    /**
     * Wraps the code and its two-factor token in CheckVerificationCodeInput. Any exception raised
     * while the flow is collected is logged and posted as ViewState.Error.
     */
    fun checkVerificationCode(code: String, twoFAToken: String) = viewModelScope.launchAndTrackProgress {
        try {
            checkVerificationCode.checkVerificationCode(
                CheckVerificationCodeInput(
                    code = code,
                    token = twoFAToken
                )
            ).collect(VerificationCodeCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            state.value = Event(ViewState.Error(e))
        }
    }

    fun deleteOrganization(
        organizationId: String,
        passwordVerificationToken: String,
        twoFactorVerificationToken: String,
    ) = viewModelScope.launchAndTrackProgress(
        block = DeleteOrganizationCoroutine(
            organizationId,
            passwordVerificationToken,
            twoFactorVerificationToken,
            this
        )
    )

    /**
     * Collects the connected-organizations use case into ConnectedOrganizationsCollector. A
     * failure becomes a ViewState.Error event.
     */
    fun fetchConnectedOrganizations() = viewModelScope.launchAndTrackProgress {
        try {
            connectedOrgs.execute().collect(ConnectedOrganizationsCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            state.value = Event(ViewState.Error(e))
        }
    }

    fun removeTeammate(
        entityToRemove: SimpleEntity,
        entityToTransferTo: SimpleEntity,
    ) = viewModelScope.launchAndTrackProgress(
        block = RemoveTeammateCoroutine(
            entityToRemove,
            entityToTransferTo,
            this
        )
    )

    /**
     * Replaces the whole AccountData rather than merging into it. Assigning LiveData.value must
     * happen on the main thread.
     */
    fun setAccountData(contactInfos: List<ContactInfo>) {
        accountData.value = AccountData(
            contactInfos = contactInfos
        )
    }

    /**
     * Sign-out tries the server first, but local teardown in finally runs even if that call
     * throws. The Twilio voice token stays null unless the response carries it.
     */
    override fun signOut() = viewModelScope.launchAndTrackProgress {
        var twilioVoiceAccessToken: String? = null
        try {
            val response = Api.getService().unauthenticateNow()
            // Each step is a safe call, so a null response or any missing field leaves the token
            // null instead of throwing.
            twilioVoiceAccessToken = response?.data?.unauthenticate?.twilioVoiceAccessToken
        } catch (e: Exception) {
            Timber.e(e, "signout call failed")
        } finally {
            // Local session state is cleared whether or not the server call succeeded
            if (Session.hasSession()) {
                // The lists' preference entries are cleared only while the session is still logged
                // in, so this must stay ahead of Session.logout below.
                executeTransaction(ContactIdsSaver)
                SharedPrefs.remove("at_least_one_list_updated")
            }
            // Teardown order: clear caches, broadcast SignedOutEvent, then log out and deregister
            // with whatever token was obtained.
            CacheUtils.clear()
            EventBus.post(SignedOutEvent())
            Session.logoutAndDeregister(twilioVoiceAccessToken)
            // Waits two seconds after logout before signedOut flips to true, so observers react
            // only after that pause.
            delay(2000L)
            signedOut.value = Event(true)
        }
    }

    fun verifyPassword(
        password: String,
        reason: VerifyPasswordReason
    ) = viewModelScope.launchAndTrackProgress(
        block = VerifyPasswordCoroutine(
            password,
            reason,
            this
        )
    )

    /**
     * Unlike the other fetches, this one posts ViewState.Loading before it starts collecting.
     * ScheduledDeletionCollector receives the results, and exceptions become ViewState.Error.
     */
    fun getScheduledDeletion(
        cancellationToken: String
    ) = viewModelScope.launchAndTrackProgress {
        try {
            state.value = Event(ViewState.Loading)
            scheduledDeletion.fetchScheduledDeletion(cancellationToken)
                .collect(ScheduledDeletionCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            state.value = Event(ViewState.Error(e))
        }
    }

    /**
     * Collects teammates for the given organization into TeammatesCollector, which receives this
     * view model. Failures are logged and posted as ViewState.Error.
     */
    fun getTeammates(
        organizationId: String
    ) = viewModelScope.launchAndTrackProgress {
        try {
            teammates.fetchTeammates(
                organizationId
            ).collect(TeammatesCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            state.value = Event(ViewState.Error(e))
        }
    }
}
