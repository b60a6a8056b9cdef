/*
 * Holds the state of a provider's call settings screen and keeps it in step with the backend.
 * getEntityPreferences fills screenState from network responses and records them as the last
 * synced copy. updateCallPreferences first applies an edit locally through asEntityPreferences,
 * then sends it through the update mutation. It then shows what the mutation returned, or, on an
 * exception, puts syncedEntityPreferences back. The remaining methods set or clear one-shot fields
 * (loading, error, toast), which the UI reads and then clears.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityPreferences
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase
import com.zalrelin.messenger.domain.interactor.UpdateSoftphoneDeviceChangeNotificationShownInteractor
import com.zalrelin.messenger.domain.interactor.EntityPreferencesInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val updateProviderPreferences: UpdateProviderPreferencesUseCase,
    val entityPreferencesUseCase: EntityPreferencesInteractor,
    val updateSoftphoneDeviceChangeNotificationShownUseCase: UpdateSoftphoneDeviceChangeNotificationShownInteractor,
) : BaseViewModel() {
    /**
     * Immutable snapshot. Every change goes through screenState.update with copy, so coroutines
     * that update different fields at the same moment do not overwrite each other.
     * allowModifyCallRouteMobile is read from the session's provider organization each time a
     * ScreenState is built with defaults, and is false when there is none. numberAddedToast holds
     * a string resource id until numberAddedToastShown clears it.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val entityPreferences: EntityPreferences? = null,
        val deviceNotificationsEnabled: Boolean = true,
        val allowModifyCallRouteMobile: Boolean = SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true,
        val numberToRingMobileUpdateInProgress: Boolean = false,
        val numberAddedToast: Int? = null,
    )

    val screenState = MutableStateFlow(ScreenState())
    /**
     * Last preferences that came from the backend, either from the fetch or from the mutation
     * response. updateCallPreferences rolls back to this value on failure, so it is null until one
     * of those succeeds.
     */
    internal var syncedEntityPreferences: EntityPreferences? = null

    /**
     * Merges a partial input over the current preferences. Each Optional field that is present and
     * non-null replaces its counterpart, and absent or null fields keep the old value. For
     * example, an input carrying only callAvailabilityMobile changes just
     * mobilePhonePreferences.callAvailability and copies everything else.
     */
    internal fun asEntityPreferences(
        callPreferences: CallPreferencesInput,
        entityPreferences: EntityPreferences?,
    ): EntityPreferences? {
        // With no loaded preferences there is nothing to merge into, so the caller receives null
        // and the screen shows no preferences until the mutation answers.
        entityPreferences ?: return null
        val existingPreferences = entityPreferences.callPreferences ?: return null
        val safeMobile = existingPreferences.mobilePhonePreferences
        val safeSoftphone = existingPreferences.tabletSoftphonePreferences
        val safeDeskphone = existingPreferences.deskPhonePreferences

        val allowIncomingCalls =
            callPreferences.allowIncomingCalls.getOrNull()?.set ?: existingPreferences.allowIncomingCalls
        // The mobile group wraps an inner object of the same name, so both levels are copied. A
        // plain copy of the outer object would keep the old inner values.
        val mobilePhonePreferences = safeMobile.run {
            copy(
                mobilePhonePreferences = this.mobilePhonePreferences.run {
                    copy(
                        callAvailability = callPreferences.callAvailabilityMobile.getOrNull()?.set ?: callAvailability,
                        callRouteMobile = callPreferences.callRouteMobile.getOrNull()?.value ?: callRouteMobile,
                        mobilePhoneNumber = callPreferences.numberToRingMobile.getOrNull()?.phoneNumber ?: mobilePhoneNumber,
                        softphoneCallScreening = callPreferences.callScreeningMobile.getOrNull()?.set ?: softphoneCallScreening,
                        softphoneCallerID = callPreferences.softphoneCallerIDMobile.getOrNull()?.value ?: softphoneCallerID,
                    )
                }
            )
        }
        val softphonePreferences = safeSoftphone.run {
            copy(
                softphonePreferences = this.softphonePreferences.run {
                    copy(
                        callerID = callPreferences.softphoneCallerIDTablet.getOrNull()?.value ?: callerID,
                        callAvailability = callPreferences.callAvailabilityTablet.getOrNull()?.set ?: callAvailability,
                        callScreening = callPreferences.callScreeningTablet.getOrNull()?.set ?: callScreening
                    )
                }
            )
        }

        return entityPreferences.run {
            copy(
                callPreferences = existingPreferences.run {
                    copy(
                        allowIncomingCalls = allowIncomingCalls,
                        mobilePhonePreferences = mobilePhonePreferences,
                        tabletSoftphonePreferences = softphonePreferences,
                        deskPhonePreferences = safeDeskphone.run {
                            copy(
                                callAvailability = callPreferences.callAvailabilityDeskPhones.getOrNull()?.set
                                    ?: callAvailability,
                                device = callPreferences.deskPhoneToRing.getOrNull()?.value?.let { deviceId ->
                                    EntityPreferences.Device(
                                        id = deviceId,
                                        displayName = deviceId,
                                        __typename = device?.__typename ?: "Entity"
                                    )
                                } ?: device
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Sends the input for the session's organization, with an empty id when the session has none.
     * Whatever preferences the response holds, including null, become the new synced copy.
     */
    internal suspend fun syncCallPreferences(
        callPreferences: CallPreferencesInput,
    ): EntityPreferences? {
        val response = syncNow(
            UpdateProviderPreferencesInput(
                callPreferences = Optional.present(callPreferences),
                organizationID = Session.getOrganizationId().orEmpty(),
            )
        )
        val mutationEntityPreferences = response?.updateProviderPreferences
            ?.organization
            ?.onProviderOrganization
            ?.myEntity
            ?.preferences
            ?.entityPreferences
        syncedEntityPreferences = mutationEntityPreferences
        return mutationEntityPreferences
    }

    /**
     * The collector is given the shared reference, and the flow is collected to completion before
     * reading it. The result is the last value stored there, or null if nothing was stored.
     */
    private suspend fun syncNow(
        updateProviderPreferencesInput: UpdateProviderPreferencesInput,
    ): UpdateProviderPreferencesMutation.Data? {
        val mutationData = AtomicReference<UpdateProviderPreferencesMutation.Data?>()

        updateProviderPreferences.execute(
            params = updateProviderPreferencesInput,
        )
            .collect(
                UpdatePreferencesCollector(mutationData)
            )
        return mutationData.get()
    }

    fun updateLoading(
        loading: Boolean,
    ) {
        screenState.update { it.copy(loading = loading) }
    }

    fun errorShown() {
        screenState.update {
            it.copy(
                error = null
            )
        }
    }

    /**
     * Suspends for as long as the interactor's flow keeps emitting. Cached emissions are skipped,
     * so initialized turns true only after a network response. Any exception is logged and stored
     * in error, which the UI must acknowledge with errorShown.
     */
    suspend fun getEntityPreferences() {
        try {
            entityPreferencesUseCase.execute()
                .collect { response ->
                    if (response.isFromCache) return@collect
                    val entityPreferences =
                        response.data?.me?.account?.organizations?.firstOrNull()?.onProviderOrganization?.entity?.preferences?.entityPreferences
                    screenState.update {
                        it.copy(
                            initialized = true,
                            entityPreferences = entityPreferences
                        )
                    }
                    syncedEntityPreferences = entityPreferences
                }
        } catch (e: Exception) {
            Timber.d(e)

            screenState.update {
                it.copy(
                    error = e
                )
            }
        }
    }

    /**
     * Stores a string resource for the UI to show once. numberAddedToastShown must be called
     * afterwards, or the same toast stays in the state.
     */
    fun numberAdded(
        @StringRes toast: Int,
    ) {
        screenState.update {
            it.copy(numberAddedToast = toast)
        }
    }

    fun numberAddedToastShown() {
        screenState.update {
            it.copy(numberAddedToast = null)
        }
    }

    /**
     * Updates the UI immediately, then hits the network; on failure the last synced preferences are restored.
     * */
    fun updateCallPreferences(
        callPreferencesInput: CallPreferencesInput,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Optimistic step: the merged preferences and loading appear before any network call.
            // The merge uses the state inside the update block, so it builds on the latest value.
            screenState.update {
                val entityPreferences = asEntityPreferences(
                    callPreferencesInput,
                    it.entityPreferences
                )
                it.copy(
                    loading = true,
                    entityPreferences = entityPreferences,
                )
            }
            // If this throws, the catch below restores the last synced preferences. If it returns
            // null, the screen shows no preferences.
            val mutationEntityPreferences = syncCallPreferences(callPreferencesInput)
            screenState.update {
                it.copy(
                    loading = false,
                    entityPreferences = mutationEntityPreferences
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Rolls back to the last synced copy and clears loading in the same update, so the UI
            // never shows a spinner alongside the error.
            screenState.update {
                it.copy(
                    loading = false,
                    error = e,
                    entityPreferences = syncedEntityPreferences
                )
            }
        }
    }

    fun updateDeviceNotificationsEnabled(
        deviceNotificationsEnabled: Boolean
    ) {
        screenState.update {
            it.copy(
                deviceNotificationsEnabled = deviceNotificationsEnabled
            )
        }
    }

    /**
     * The work runs in a separate block object that is handed this ViewModel, so it can reach the
     * same state and interactors.
     */
    fun updateMobileNumberToRing(mobileNumber: String) =
        viewModelScope.launchAndTrackProgress(block = UpdateMobileNumberToRingLambda(mobileNumber, this))

    /**
     * Passes the previous device id to a block object that runs inside progress tracking,
     * following the same pattern as updateMobileNumberToRing.
     */
    fun updateSoftphoneDeviceChangeNotificationShown(previousDeviceID: String) =
        viewModelScope.launchAndTrackProgress(
            block = UpdateSoftphoneNotificationShownLambda(previousDeviceID, this)
        )
}
