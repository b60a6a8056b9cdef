/*
 * Keeps the override auto-reply screen's state and sends the request that turns a resource
 * association's triggered-message group on or off. overrideActiveAction wraps the flag in the
 * nested input types, sets loading before collecting the interactor's result, and marks success on
 * each emitted value. Any other failure lands in the state's error field. The screen clears that
 * error through errorShown after showing it, and treats success with loading false as done.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduledActiveActionInput
import com.zalrelin.messenger.domain.apollo.type.OverriderScheduledActiveActionTriggeredMessageGroupInput
import com.zalrelin.messenger.domain.interactor.OverrideScheduleResourceInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OverrideAutoReplyViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val overrideScheduleResourceAssociationActiveAction: OverrideScheduleResourceInteractor
) : BaseViewModel() {

    /**
     * Starts with initialized true and every other field at its default, so neither loading nor
     * success is set until an override is requested.
     */
    val screenState = MutableStateFlow(
        ScreenState(
            initialized = true
        )
    )

    fun errorShown() {
        screenState.update {
            it.copy(error = null)
        }
    }

    fun overrideActiveAction(enabled: Boolean, resourceAssociationId: String): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // The triggered-message override stays in effect only until the schedule's next
                // event, at which point the normal schedule resumes.
                val overrideInput =
                    OverrideScheduledActiveActionInput(
                        triggeredMessageGroup = Optional.present(
                            OverriderScheduledActiveActionTriggeredMessageGroupInput(
                                enabled = enabled
                            )
                        )
                    )

                // Pairs the override with the association it applies to; for example, enabled true
                // with id "a1" asks for the triggered-message group of association a1 to be on.
                val mutation = OverrideScheduleResourceAssociationActiveActionInput(
                    overrideActionItem = overrideInput,
                    resourceAssociationID = resourceAssociationId
                )

                overrideScheduleResourceAssociationActiveAction.overrideScheduleResourceAssociation(
                    mutation
                ).also {
                    // Loading is set before collecting so the screen waits, and success is cleared
                    // so a result from an earlier call doesn't look finished.
                    screenState.update {
                        it.copy(success = false, loading = true)
                    }

                    it.collect {
                        screenState.update {
                            it.copy(success = true, loading = false)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the job stops the coroutine instead of being stored
                // as a screen error.
                throw e
            } catch (e: Exception) {
                // On failure both flags are reset so the screen leaves the loading state; the
                // error field carries the exception so the screen can show it.
                screenState.update {
                    it.copy(success = false, loading = false, error = e)
                }
                Timber.d(e)
            }
        }
    }

    data class ScreenState(
        val success: Boolean = false,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null
    )
}
