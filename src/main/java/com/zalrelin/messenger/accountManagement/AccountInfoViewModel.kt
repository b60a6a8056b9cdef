/*
 * Holds the account screen's contact details and two-factor authentication settings in one state
 * flow. The initial state is filled from the contacts already cached in the session. When the flow
 * gains a subscriber, two coroutines start side by side: one refreshes the session and then
 * re-reads the email and phone, and the other collects the two-factor data. Each coroutine updates
 * only its own fields of the shared state.
 */
package com.zalrelin.messenger.accountManagement

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.interactor.TwoFactorAuthTypeDataInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
@HiltViewModel
class AccountInfoViewModel @Inject constructor(
    private val twoFactorAuthTypeData: TwoFactorAuthTypeDataInteractor
) : BaseViewModel() {

    /**
     * Until data arrives, the defaults are empty contacts, UNKNOWN type and false flags;
     * initialized turns true once the two-factor fetch emits or fails.
     */
    data class AccountInfoScreenState(
        val email: String = "",
        val phoneNumber: String = "",
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val twoFactorAuthType: TwoFactorAuthType = TwoFactorAuthType.UNKNOWN,
        val twoFactorAuthEnabled: Boolean = false,
        val allowEmailTwoFactorAuthentication: Boolean = false,
    )

    /**
     * The same predicates serve initValue and getInfo, so both pick the same contact of each type.
     */
    private val emailPredicate = { info: ContactInfo ->
        info.type == ContactType.EMAIL
    }
    private val phonePredicate = { info: ContactInfo ->
        info.type == ContactType.PHONE
    }

    private val initInfo = Session.getEntity()?.contacts
    /**
     * The screen shows cached contacts before any refresh; with no session entity, both fields are
     * empty strings.
     */
    private val initValue: AccountInfoScreenState = AccountInfoScreenState(
        email = initInfo?.firstOrNull(emailPredicate)?.displayValue ?: "",
        phoneNumber = initInfo?.firstOrNull(phonePredicate)?.displayValue ?: ""
    )
    private val _accountInfoScreenState = MutableStateFlow(initValue)
    /**
     * stateIn runs onStart each time it begins collecting upstream: on the first subscriber, and
     * again once a subscriber returns after all were gone for more than 5000 ms. Both jobs are
     * started there without waiting for them.
     */
    val accountInfoScreenState = _accountInfoScreenState
        .onStart {
            fetchTwoFactorAuthTypeData()
            loadData()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initValue)

    private fun fetchTwoFactorAuthTypeData(): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // Loading is set before collection starts, so the screen sees it while the first
                // response is pending.
                _accountInfoScreenState.update {
                    it.copy(loading = true)
                }
                twoFactorAuthTypeData.fetchTwoFactorAuthTypeData().collect {
                    // A value from the patient account wins; the provider account is read only
                    // when the patient path gives null, and null from both becomes UNKNOWN.
                    val twoFactorAuthType =
                        it.data?.me?.account?.onPatientAccount?.twoFactorAuthType
                            ?: it.data?.me?.account?.onProviderAccount?.twoFactorAuthType

                    val allowEmailTwoFactorAuthentication =
                        it.data?.me?.account?.onPatientAccount?.organizations?.firstOrNull()?.onPatientOrganization?.allowEmailTwoFactorAuthentication
                            ?: it.data?.me?.account?.onProviderAccount?.organizations?.firstOrNull()?.onProviderOrganization?.allowEmailTwoFactorAuthentication


                    val twoFactorAuthEnabled = it.data?.me?.account?.onPatientAccount?.twoFactorAuthEnabled
                            ?: it.data?.me?.account?.onProviderAccount?.twoFactorAuthEnabled

                    // Each emission replaces the three two-factor fields and clears any earlier
                    // error, but leaves email and phone as loadData set them.
                    _accountInfoScreenState.update {
                        it.copy(
                            loading = false,
                            initialized = true,
                            error = null,
                            twoFactorAuthType = twoFactorAuthType ?: TwoFactorAuthType.UNKNOWN,
                            twoFactorAuthEnabled = twoFactorAuthEnabled ?: false,
                            allowEmailTwoFactorAuthentication = allowEmailTwoFactorAuthentication
                                ?: false
                        )
                    }
                }

            } catch (e: Exception) {
                // On failure the earlier two-factor values stay, and initialized still turns true.
                Timber.d(e)
                _accountInfoScreenState.update {
                    it.copy(loading = false, initialized = true, error = e)
                }
            }
        }
    }

    /**
     * Returns the email first and the phone second, each taken from the first matching contact, or
     * an empty string when there is none.
     */
    private fun getInfo(): Pair<String, String> {
        val contacts = Session.getEntity()?.contacts
        val email = contacts?.filter(emailPredicate)
        val phone = contacts?.filter(phonePredicate)

        return (email?.firstOrNull()?.displayValue ?: "") to
                (phone?.firstOrNull()?.displayValue ?: "")
    }

    private fun loadData() {
        viewModelScope.launch {
            // The session must be refreshed before getInfo, which reads Session.getEntity() and would
            // otherwise return the stale contacts.
            SessionUtils.updateMeSilent()
            val (email, phone) = getInfo()
            setAccountData(email, phone)
        }
    }

    /**
     * Only the contact fields change, so the loading and two-factor state written by the other
     * coroutine is kept.
     */
    private fun setAccountData(email: String, phoneNumber: String) {
        _accountInfoScreenState.update {
            it.copy(
                email = email,
                phoneNumber = phoneNumber,
            )
        }
    }
}
