/*
 * Holds the edit-screen state for an auto-reply schedule in a StateFlow and hands single schedules
 * out through LiveData. updateSelectedSchedule replaces the selected schedule, and updateCard
 * edits one card inside it, so updateCard only has an effect once a schedule with cards is
 * selected.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Card
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Schedule as ScheduleState
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AutoReplyEditViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Written through the value setter in postSchedule, so callers must be on the main thread, as
     * LiveData requires.
     */
    val scheduleEvent: MutableLiveData<Event<ScheduleState>> = MutableLiveData()

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val selectedSchedule: ScheduleState? = null,
    )

    fun updateCard(card: Card, enabled: Boolean) {
        screenState.update { state ->
            val updatedCard = card.withEnabled(enabled)
            // Because update is inline, these returns leave updateCard itself, so a missing
            // schedule, missing cards or an unknown card leaves the state untouched.
            val schedule = state.selectedSchedule ?: return
            val cards = schedule.cards?.toMutableList() ?: return
            // indexOf matches by equals, so the card passed in must equal the stored one,
            // including its old enabled flag.
            val idx = cards.indexOf(card)
            if (idx == -1) return
            cards[idx] = updatedCard
            state.copy(
                selectedSchedule = schedule.copy(
                    cards = cards.toImmutableList(),
                ),
            )
        }
    }

    fun postSchedule(schedule: ScheduleState) {
        scheduleEvent.value = Event(schedule)
    }

    fun updateSelectedSchedule(schedule: ScheduleState) {
        screenState.update {
            it.copy(
                selectedSchedule = schedule,
            )
        }
    }
}
