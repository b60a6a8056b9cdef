/*
 * Holds the screen state for picking how mobile calls are routed (cellular or softphone) and which
 * mobile number to ring, and sends those choices to the server. Choosing a route in saveCallRoute
 * first checks that cellular has an originating phone number, then stores the route as pending and
 * opens a confirmation dialog. Confirming applies it either to all calls, through a preferences
 * mutation, or to this call only, as a local forced route. Every method reads and writes the
 * single screenState flow, whose callRouteToApply gives the route in effect.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.annotation.Keep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.CallPreferences
import com.zalrelin.messenger.communication.network.responses.CallRoute as CallRouteGraphqlEnum
import com.zalrelin.messenger.communication.network.responses.EntityPreferences
import com.zalrelin.messenger.communication.network.responses.MobilePhonePreferences
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRouteInput
import com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val updateProviderPreferences: UpdateProviderPreferencesUseCase,
    val updateProviderUserEducation: UpdateProviderUserEducationUseCase
) : BaseViewModel() {

    /**
     * Read once from saved state when the model is built, defaulting to CELLULAR, and reused later
     * to restore the current route when a one-call override is applied.
     */
    private val currentRoute =
        savedState.get<CallRoute?>("currentCallRoute") ?: CallRoute.CELLULAR
    private val forcedCallRoute =
        savedState.get<CallRoute?>("forcedCallRoute")
    /**
     * Starts with whatever forced route was saved, so a route forced before recreation still wins
     * in callRouteToApply.
     */
    val screenState =  MutableStateFlow(
        ScreenState(
            forceCallRoute = forcedCallRoute, currentCallRoute = currentRoute
        )
    )

    /**
     * Copies the mutation's mobile route and softphone caller ID into the Session, converting
     * between the two CallRoute enums.
     */
    fun handleResponse(
        preferences: UpdateProviderPreferencesMutation.Preferences
    ) {
        val mobilePhoneCallRoute =
            preferences.entityPreferences.callPreferences.mobilePhonePreferences.mobilePhonePreferences.callRouteMobile
        // Any value other than CELLULAR or SOFTPHONE falls back to CELLULAR.
        val callRoute = when (mobilePhoneCallRoute) {
            CallRoute.CELLULAR -> CallRouteGraphqlEnum.CELLULAR
            CallRoute.SOFTPHONE -> CallRouteGraphqlEnum.SOFTPHONE
            else -> CallRouteGraphqlEnum.CELLULAR
        }
        val softphoneCallerID =
            preferences.entityPreferences.callPreferences.mobilePhonePreferences.mobilePhonePreferences.softphoneCallerID
        // The EntityPreferences built here holds only the mobile route and caller ID.
        Session.updateEntityPreferences(
            EntityPreferences(
                callPreferences = CallPreferences(
                    mobilePhonePreferences = MobilePhonePreferences(
                        callRouteMobile = callRoute,
                        softphoneCallerID = softphoneCallerID,
                    ),
                ),
            )
        )
    }

    /**
     * Does nothing unless a route is pending. The route is passed into the launched update before
     * the dialog is dismissed, so clearing pendingCallRouteChange straight away does not lose it.
     */
    fun confirmRouteChangeForAllCalls(){
        screenState.value.pendingCallRouteChange?.let {
            updateMobileNetworkPreferenceForAllCalls(it)
            dismissCallRouteChangeDialog()
        }
    }

    fun confirmRouteChangeForThisCallOnly(){
      screenState.value.pendingCallRouteChange?.let {
          updateMobileNetworkPreferenceForThisCall(it)
          dismissCallRouteChangeDialog()
      }
    }

    fun dismissAddPhoneNumberDialog(){
        screenState.update { it.copy(showAddPhoneNumberDialog = false) }
    }

    fun dismissCallRouteChangeDialog(){
        screenState.update { it.copy(showCallRouteChangeDialog = false, pendingCallRouteChange = null) }
    }

    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * Runs on its own coroutine. The empty collect only drives the request, and any failure is
     * logged and otherwise ignored.
     */
    fun markEducationAsShown() = viewModelScope.launch {
        try {
            val input = UpdateProviderUserEducationInput(
                organizationID = Session.getOrganizationId(),
                hasShownMobileSoftphonesCallingPreferencePromptBeforeCall = Optional.present(true),
            )

            updateProviderUserEducation.execute(input).collect {}
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Unlike saveCallRoute, this applies the route to all calls at once, with no confirmation
     * dialog. Cellular needs an originating number; a missing provider organization counts as a
     * missing number and opens the add-number dialog instead.
     */
    fun saveCallPreferences(route: CallRoute){
        if (route == CallRoute.CELLULAR && SessionUtils.getProviderOrganization()?.originatingPhoneNumber.isNullOrEmpty()) {
            screenState.update { it.copy(showAddPhoneNumberDialog = true) }
            return
        }
        updateMobileNetworkPreferenceForAllCalls(route)
    }

    fun saveCallRoute(route: CallRoute){
        if (route == CallRoute.CELLULAR && SessionUtils.getProviderOrganization()?.originatingPhoneNumber.isNullOrEmpty()) {
            screenState.update { it.copy(showAddPhoneNumberDialog = true) }
            return
        }
        // Compares with the effective route, not the saved one. For example, with SOFTPHONE forced
        // over a CELLULAR preference, picking SOFTPHONE opens no dialog.
        if(route != screenState.value.callRouteToApply) {
            screenState.update { it.copy(showCallRouteChangeDialog = true, pendingCallRouteChange = route) }
        }
    }

    fun updateMobileNetworkPreferenceForAllCalls(mobileNetworkPreference: CallRoute) =
        viewModelScope.launchAndTrackProgress {
            // The new route is shown before the request is sent, and any one-call override is
            // dropped so that callRouteToApply follows the new preference.
            screenState.update{
                it.copy(
                    loading = true,
                    forceCallRoute = null,
                    currentCallRoute = mobileNetworkPreference,
                    callRouteUpdated = false
                )
            }

            try {
                val callPreference = CallPreferencesInput(
                    callRouteMobile = Optional.present(
                        CallRouteInput(
                            value = mobileNetworkPreference,
                        ),
                    ),
                )
                val input = UpdateProviderPreferencesInput(
                    organizationID = Session.getOrganizationId(),
                    callPreferences = Optional.present(callPreference),
                )

                // Each emission goes to PreferencesCollector, which is given this ViewModel.
                updateProviderPreferences.execute(input).collect(
                    PreferencesCollector(this@ViewModel)
                )
            } catch (e: Exception) {
                // On failure loading is cleared and the exception is exposed through error until
                // errorShown resets it.
                Timber.d(e)
                screenState.update { it.copy(loading = false, error = e) }
            }
        }

    // Applies the route to the current call only; the saved preference is left unchanged.
    fun updateMobileNetworkPreferenceForThisCall(mobileNetworkPreference: CallRoute) =
        viewModelScope.launchAndTrackProgress {
            // No request is made. The chosen route becomes the forced one, while currentCallRoute
            // goes back to the value read from saved state. For example, with a saved CELLULAR and
            // SOFTPHONE chosen, the saved route stays CELLULAR and callRouteToApply becomes
            // SOFTPHONE.
            screenState.update{
                it.copy(
                    loading = false,
                    forceCallRoute = mobileNetworkPreference,
                    currentCallRoute = currentRoute,
                    callRouteUpdated = true
                )
            }
        }

    fun updateMobileNumberToRing(mobileNumber: String) =
        viewModelScope.launchAndTrackProgress {
            screenState.update { it.copy(loading = true, mobileNumberUpdated = false) }

            try {
                // Only numberToRingMobile is set, so the request carries no route change.
                val callPreference = CallPreferencesInput(
                    numberToRingMobile = Optional.present(PhoneNumberInput(mobileNumber)),
                )
                val input = UpdateProviderPreferencesInput(
                    organizationID = Session.getOrganizationId(),
                    callPreferences = Optional.present(callPreference),
                )

                updateProviderPreferences.execute(input).collect(
                    PortInRequestDraftCollector(this@ViewModel)
                )
                // Reached only after the collection finishes without throwing, so the user profile
                // is refreshed only after a successful update.
                SessionUtils.updateMeSilent()
            } catch (e: Exception) {
                Timber.d(e)
                screenState.update { it.copy(loading = false, error = e) }
            }
        }
    /**
     * Shows the given route as current and drops any forced route.
     */
    fun updateUi(route: CallRoute){
        screenState.update { it.copy(forceCallRoute = null, currentCallRoute = route) }
    }

    /**
     * Immutable snapshot that the screen observes; every change goes through copy inside
     * screenState.update. pendingCallRouteChange is set together with showCallRouteChangeDialog
     * and is cleared together with it.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val forceCallRoute: CallRoute? = null,
        val currentCallRoute: CallRoute,
        val callRouteUpdated: Boolean = false,
        val mobileNumberUpdated: Boolean = false,
        val showAddPhoneNumberDialog : Boolean = false,
        val showCallRouteChangeDialog : Boolean = false,
        val pendingCallRouteChange : CallRoute? = null,
    ){
        // A forced route takes precedence over the current one.
        val callRouteToApply :CallRoute
            get() = forceCallRoute ?: currentCallRoute
    }
}
