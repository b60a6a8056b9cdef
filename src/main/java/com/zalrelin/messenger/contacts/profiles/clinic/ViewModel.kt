/*
 * Loads an entity's profile, or connects with a practice, running each request in viewModelScope
 * through launchAndTrackProgress and collecting its response flow. Either loading path wraps the
 * profile with the input's entity id and sets it on entityProfileRes, which entityProfileResEvent
 * maps into an Event. A successful connection posts a refresh event on the EventBus and then
 * exposes the new thread through newThread. Every launcher logs any exception and sets it on
 * error, and later results overwrite earlier ones.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.domain.interactor.ConnectWithPracticeUseCase
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken
import com.zalrelin.messenger.getcare.GetCare
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    val entityProfileRes = MutableLiveData<EntityProfileWithToken>()
    /**
     * This is a LiveData map, so it only updates while it is observed, and each new profile value
     * gets its own Event wrapper.
     */
    val entityProfileResEvent = entityProfileRes.map { res -> Event(res) }
    val error = MutableLiveData<Event<Exception>>()
    val newThread = MutableLiveData<Event<Thread>>()

    fun connectWithPractice(
        connectWithPracticeInput: ConnectWithPracticeInput,
        connectWithPractice: ConnectWithPracticeUseCase,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // The flow may emit more than once, and each emission with a non-null thread posts the
            // refresh event again and replaces newThread.
            connectWithPractice.execute(connectWithPracticeInput)
                .collect { networkCallback ->
                    val connectWithPracticeResponse =
                        networkCallback.data?.connectWithPractice
                    if (connectWithPracticeResponse != null) {
                        val thread = connectWithPracticeResponse.thread
                        if (thread != null) {
                            EventBus.post(GetCare.RefreshEvent())
                            newThread.value = Event(thread.thread)
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
            // An exception ends collection, so any emissions after the failure are never
            // processed.
            error.value = Event(e)
        }
    }

    fun getEntityProfile(
        entityProfileInput: EntityProfileInput,
        entityProfile: EntityProfileInteractor,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            entityProfile.execute(entityProfileInput)
                .collect { networkCallback ->
                    val entity = networkCallback.data?.entity?.entityProfile?.entityProfile
                    if (entity != null) {
                        // The input's entity id becomes the token field, so two results are equal
                        // only when both the id and the profile fragment match.
                        entityProfileRes.value =
                            EntityProfileWithToken(
                                entityProfileInput.entityId,
                                entityProfile = entity,
                            )
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun getEntityProfileForToken(
        entityProfileInput: EntityProfileInput,
        entityProfile: GetEntityProfileForToken,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // This follows the same steps as getEntityProfile, but the response holds the profile
            // one level shallower, under data.entityProfile.
            entityProfile.getEntityProfileForToken(entityProfileInput)
                .collect { networkCallback ->
                    val entityProfileResponse = networkCallback.data?.entityProfile

                    if (entityProfileResponse != null) {
                        // Cached responses are not published.
                        if (!networkCallback.isFromCache) {
                            // Cache hits are dropped, so a flow that only emits from cache changes
                            // nothing here and sets no error.
                            entityProfileRes.value =
                                EntityProfileWithToken(
                                    entityProfileInput.entityId,
                                    entityProfileResponse.entityProfile,
                                )
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * Gives value equality over both fields by hand, the same way a data class would.
     */
    class EntityProfileWithToken(
        val token: String,
        val entityProfile: EntityProfile,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EntityProfileWithToken) return false
            if (token != other.token) return false
            if (entityProfile != other.entityProfile) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            // The hash follows equals. For example, hash = 31 * token.hashCode() +
            // entityProfile.hashCode(), so an equal token and profile give an equal hash.
            result = 31 * result + entityProfile.hashCode()
            return result
        }

        override fun toString(): String =
            "EntityProfileWithToken(token=$token, entityProfile=$entityProfile)"
    }
}
