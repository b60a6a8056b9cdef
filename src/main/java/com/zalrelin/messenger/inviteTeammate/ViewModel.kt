/*
 * Holds the invite-a-colleague screen as one immutable ScreenState inside a MutableStateFlow, and
 * every action replaces it through update and copy. The public screenState starts loading the
 * two-factor settings when sharing begins, and it stays shared for five seconds after the last
 * collector leaves. Contact picks and typed input fill email and rawNumber. inviteColleagues
 * stores either the mutation response or the thrown error. errorShown, reset and
 * resetInviteColleaguesRes clear stored outcomes once the UI has acted on them.
 */
package com.zalrelin.messenger.inviteTeammate

import androidx.annotation.Keep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationTypeSetting
import com.zalrelin.messenger.domain.interactor.InviteColleaguesUseCase
import com.zalrelin.messenger.domain.interactor.TwoFactorAuthenticationSettingsInteractor
import com.zalrelin.messenger.utils.PhoneUtils
import app.contacts.selection.ContactSelection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val inviteColleaguesUseCase: InviteColleaguesUseCase,
    val twoFactorAuthenticationSettings: TwoFactorAuthenticationSettingsInteractor,
) : BaseViewModel() {
    private val _screenState = MutableStateFlow(ScreenState())

    /**
     * onSubscription runs when the shared upstream starts, not for every collector. A collector
     * that returns within 5000 ms of the last one leaving gets no new settings fetch. Until
     * _screenState emits, collectors see stateIn's default ScreenState().
     */
    val screenState = _screenState
        .onSubscription { getTwoFactorAuthenticationSettings() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenState())

    data class InviteColleaguesError(
        val error: Exception,
    )

    /**
     * initialized becomes true only after the settings load ends, whether it succeeds or fails, or
     * after reset. typesAllowed stays null when the response holds no list along the path.
     */
    data class ScreenState(
        val email: String = "",
        val rawNumber: String = "",
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val typesAllowed: ImmutableList<TwoFactorAuthenticationTypeSetting>? = null,
        val onlySMS2FAAllowed: Boolean = false,
        val inviteColleaguesRes: InviteColleaguesMutation.InviteColleagues? = null,
        val inviteColleaguesError: InviteColleaguesError? = null,
        val error: Exception? = null,
    )

    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    /**
     * loading is set before the call starts. Each collected response clears loading and overwrites
     * inviteColleaguesRes, which is null when the response has no data. A thrown exception sets
     * both inviteColleaguesError and error. errorShown clears only error, so the invite-specific
     * error stays until resetInviteColleaguesRes or reset.
     */
    fun inviteColleagues(
        input: InviteColleaguesInput,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            _screenState.update { it.copy(loading = true) }
            inviteColleaguesUseCase
                .execute(input)
                .collect { response ->
                    _screenState.update {
                        it.copy(
                            loading = false,
                            inviteColleaguesRes = response.data?.inviteColleagues,
                        )
                    }
                }
        } catch (e: Exception) {
            _screenState.update {
                it.copy(
                    loading = false,
                    inviteColleaguesError = InviteColleaguesError(e),
                    error = e,
                )
            }
        }
    }

    /**
     * Each contact field is optional, and only present values overwrite. Picking a contact that
     * has only an email keeps the number already entered. The secondary value goes through
     * PhoneUtils.extractDialableDigits before it is stored.
     */
    fun onContactPicked(pickedContact: ContactSelection) {
        pickedContact.contactInfo?.value?.let { onEmailUpdate(it) }
        pickedContact.secondaryContactInfo?.value?.let { onRawNumberUpdate(PhoneUtils.extractDialableDigits(it)) }
    }

    fun onEmailUpdate(email: String) {
        _screenState.update {
            it.copy(email = email)
        }
    }

    fun onRawNumberUpdate(rawNumber: String) {
        _screenState.update {
            it.copy(rawNumber = rawNumber)
        }
    }

    /**
     * typesAllowed and onlySMS2FAAllowed are kept, so the form clears without fetching settings
     * again.
     */
    fun reset() {
        _screenState.update {
            it.copy(
                email = "",
                rawNumber = "",
                loading = false,
                initialized = true,
                inviteColleaguesRes = null,
                inviteColleaguesError = null,
                error = null,
            )
        }
    }

    /**
     * Clears only the invite outcome; the inputs and the general error are left as they are.
     */
    fun resetInviteColleaguesRes() {
        _screenState.update {
            it.copy(
                inviteColleaguesRes = null,
                inviteColleaguesError = null,
            )
        }
    }

    /**
     * Loads the types of 2FA methods that the user's current organization accepts.
     */
    private fun getTwoFactorAuthenticationSettings() = viewModelScope.launchAndTrackProgress {
        try {
            _screenState.update { it.copy(loading = true) }
            twoFactorAuthenticationSettings
                .fetchTwoFactorAuthenticationSettings()
                .collect { response ->
                    val allowedTypes = response.data?.me?.account
                        ?.onProviderAccount
                        ?.organizations?.firstOrNull()
                        ?.onProviderOrganization
                        ?.twoFactorAuthenticationSettings
                        ?.typesAllowed
                    // The comparison with 1 is false for a null list, so single() is reached only
                    // for a one-element list. For example, [SMS] gives true, while [SMS, another
                    // type] or null gives false.
                    val onlyAllowSMS =
                        allowedTypes?.size == 1 && allowedTypes.single() == TwoFactorAuthenticationTypeSetting.SMS

                    _screenState.update {
                        it.copy(
                            loading = false,
                            initialized = true,
                            typesAllowed = allowedTypes?.toImmutableList(),
                            onlySMS2FAAllowed = onlyAllowSMS,
                        )
                    }
                }
        } catch (e: Exception) {
            // On failure, typesAllowed and onlySMS2FAAllowed keep their previous values.
            _screenState.update {
                it.copy(
                    loading = false,
                    initialized = true,
                    error = e,
                )
            }
        }
    }
}
