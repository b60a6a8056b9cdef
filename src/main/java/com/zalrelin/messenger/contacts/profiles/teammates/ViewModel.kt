/*
 * Loads an entity profile through an interactor and publishes it to observers as LiveData.
 * getEntityProfile launches a progress-tracked coroutine in viewModelScope and collects the
 * interactor's flow, posting each profile it finds to entityProfileRes. Any failure other than
 * cancellation is logged and posted to error, wrapped in an Event.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
class ViewModel constructor(private val savedState: SavedStateHandle) : BaseViewModel() {
    val entityProfileRes: MutableLiveData<EntityProfile> = MutableLiveData()
    val error: MutableLiveData<Event<Exception>> = MutableLiveData()
    fun getEntityProfile(entityProfileInput: EntityProfileInput, entityProfile: EntityProfileInteractor): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                entityProfile
                    .execute(entityProfileInput)
                    .collect {
                        // An emission where any link of this nested chain is null is skipped, so
                        // the last published profile stays in place.
                        it.data?.entity?.entityProfile?.entityProfile?.let { tlProfileData ->
                            entityProfileRes.value = tlProfileData
                        }
                    }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Timber.d(ex)
                error.value = Event(ex)
            }
        }
    }
}
