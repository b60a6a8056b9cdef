/*
 * Loads the signed-in account and encryption key into the Session, reusing a stored session when
 * it is complete and otherwise calling the me endpoint. Results reach the fragment as one-shot
 * events or by completing launchApp, which also waits for the fragment to report authorization.
 */
package com.zalrelin.messenger.ui.fragments

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.R
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.utils.AuthErrors
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import com.zalrelin.messenger.utils.TextUtils2

/**
 * A ViewModel class used with FetchAuthorizedEncryptionKeyFragment.
 */
@Keep
class FetchAuthorizedEncryptionKeyModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Event wrappers make each value fire once even after observers resubscribe.
     */
    val error = MutableLiveData<Event<Exception>>()
    val loginAgain = MutableLiveData<Event<Unit>>()
    /**
     * Carries a string resource id for the retry message.
     */
    val retry = MutableLiveData<Event<Int>>()

    private val meUpdated = MutableLiveData<Unit>()
    private val userAuthorized = MutableLiveData<Unit>()
    /**
     * Combine emits only after both sources have a value, so the app launches once the account is
     * loaded and the user is authorized, in either order.
     */
    val launchApp: Flow<Unit> = meUpdated.asFlow().combine(userAuthorized.asFlow()) { _, _ -> }

    @Suppress("TooGenericExceptionCaught")
    fun fetchEncryptionKey(): Job = viewModelScope.launchAndTrackProgress {
        try {
            // The stored session already holds the account, so no fetch is needed
            if (Session.hasSession() &&
                Session.getAccount() != null &&
                TextUtils2.isValidEmail(Session.getLoginEmail())
            ) {
                meUpdated.value = Unit
            } else {
                val response = Api.getService().meNow()
                val errors = response.errors
                if (!errors.isNullOrEmpty()) {
                    // Not-authenticated errors clear the session first, so the login screen starts
                    // from an empty session.
                    if (AuthErrors.hasNotAuthenticatedError(errors)) {
                        Session.logout()
                        loginAgain.value = Event(Unit)
                    } else if (errors.any { it.type == "INTERNAL" }) {
                        retry.value = Event(R.string.error_server)
                    } else if (MessengerApplication.getDeviceTypeCode() != 0) {
                        retry.value = Event(R.string.error_server)
                    } else {
                        retry.value = Event(R.string.error_server)
                    }
                    // Stops here so response data is never read when errors are present.
                    return@launchAndTrackProgress
                }
                val data = response.data
                val me = data.me
                val referralMetadata = data.referralMetadata
                // Missing referral metadata means referrals are off.
                val allowReferrals = referralMetadata != null && referralMetadata.allowReferrals
                // The session is written before meUpdated fires, so anything reacting to launchApp
                // sees the new account.
                Session.createSession(
                    me.account,
                    me.clientEncryptionKey,
                    me.intercomToken,
                    allowReferrals
                )
                meUpdated.value = Unit
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Any thrown exception, including network failures, surfaces as a one-shot error event
            // instead of crashing the coroutine.
            error.value = Event(e)
        }
    }

    fun userAuthorized() {
        userAuthorized.value = Unit
    }
}
