package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.launchAndTrackProgress
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.zalrelin.messenger.domain.interactor.NormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.ModifyNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.SelfServiceSchedulesResourceAssociationsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.PollViewModel
import kotlinx.collections.immutable.ImmutableList as c_2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as a_2

class AutoReplyViewModel constructor(
    private val savedState: SavedStateHandle,
    private val getNormeMex: NormeMexGroupInteractor,
    val deleteNormeMexUseCase: DeleteNormeMexGroupInteractor,
    private val updateSchedule: UpdateNormeMexScheduleUseCase,
    val modifyAutoResponders: ModifyNormeMexGroupInteractor,
    val selfServiceSchedulesResourceAssociationsForResources: SelfServiceSchedulesResourceAssociationsUseCase,
) : PollViewModel() {

    /**
     * May be null when the screen was opened without this saved-state key.
     */
    private val normeMexId: String? =
        savedState.get<String>("AUTO_RESPONDER_ID")

    val screenState = MutableStateFlow(ScreenState())

    fun errorShown() {
        // Clears the error after the UI shows it, so the same error is not shown twice.
        screenState.update { it.copy(error = null) }
    }

    override suspend fun fetchData() {
        // Polling reloads only after a group has been applied to the screen state; until then the
        // id is null and each poll does nothing.
        screenState.value.normeMexGroup?.id?.let {
            loadNormeMex(it)
        }
    }

    val normeMexGroupLiveData: MutableLiveData<Event<NormeMexGroup>> = MutableLiveData()

    fun deleteNormeMex(normeMexId: String) = viewModelScope.launchAndTrackProgress {
        try {
            // deleted is reset at the start so a repeated delete does not report success before
            // this call completes.
            screenState.update { it.copy(loading = true, deleted = false) }
            deleteNormeMexUseCase.deleteNormeMexGroup(DeleteNormeMexGroupInput(normeMexId))
                .collect()
            screenState.update { it.copy(loading = false, deleted = true) }
        } catch (e: Exception) {
            // The loading flag is not cleared on failure here, unlike the toggle and fetch paths.
            screenState.update { it.copy(error = e) }
            a_2.d(e)
        }
    }

    fun loadNormeMex(normeMexId: String) = viewModelScope.launchAndTrackProgress(
        loadingBlock = FetchResourceAssociations(
            normeMexId,
            this@AutoReplyViewModel
        )
    )

    fun applyNormeMexGroup(normeMexGroup: NormeMexGroup) {
        // Only groups with a schedule need resource associations and schedule data, so only those
        // trigger a second load and keep the loading flag set.
        val needsData = normeMexGroup.schedule != null
        screenState.update { it.copy(loading = needsData, normeMexGroup = normeMexGroup) }
        if (needsData) {
            loadNormeMex(normeMexGroup.id)
        } else {
            // Without a schedule there is nothing more to load. The screen is marked initialized
            // here, and schedule fields from a previously shown group are cleared so they are not
            // displayed for this one.
            screenState.update {
                it.copy(
                    initialized = true,
                    activeAction = null,
                    resourceAssociationId = null,
                    scheduleData = null
                )
            }
        }
    }

    fun refresh(normeMexId: String) = viewModelScope.launch {
        val normeMexGroup = fetchNormeMex(normeMexId)
        normeMexGroup?.let {
            // The group is applied to the screen state before the LiveData event is posted, so
            // observers reacting to the event see the updated state.
            applyNormeMexGroup(it)
            normeMexGroupLiveData.value = Event(it)
        }
    }

    fun toggleAutoReply(enabled: Boolean, normeMexId: String) = viewModelScope.launchAndTrackProgress {
        val autoReply = screenState.value.normeMexGroup
        try {
            val newAutoReply = autoReply?.copy(enabled = enabled)
            // Optimistic update: the toggled group is shown before the server confirms. If no
            // group is loaded yet, the copy is null and the state's group becomes null.
            screenState.update { it.copy(loading = true, normeMexGroup = newAutoReply) }
            val modifyNormeMexGroupInput = ModifyNormeMexGroupInput(
                enabled = enabled, id = normeMexId
            )
            modifyAutoResponders.modifyNormeMexGroup(modifyNormeMexGroupInput)
                .collect(ModifiedGroupCollector(this@AutoReplyViewModel))
        } catch (e: Exception) {
            a_2.d(e)
            // Restores the group captured before the optimistic update, so the enabled flag shown
            // matches the server again after a failed modify.
            screenState.update { it.copy(loading = false, error = e, normeMexGroup = autoReply) }
        }
    }

    fun resetState() {
        // Clears the one-shot toggle response once consumed so it is not handled again.
        screenState.update { it.copy(toggleAutoReplyResponse = null) }
    }

    fun updateInlineProgress(showInlineProgress: Boolean) {
        screenState.update { it.copy(showInlineProgress = showInlineProgress) }
    }

    private suspend fun fetchNormeMex(normeMexId: String): NormeMexGroup? {
        return try {
            screenState.update { it.copy(loading = true) }
            val fetchGroups = getNormeMex.fetchNormeMexGroup(normeMexId)
            // filled in by the collector with the emitted group
            val normeMexGroup = AtomicReference<NormeMexGroup?>()
            fetchGroups.collect(GroupCollector(normeMexGroup))
            normeMexGroup.get()
        } catch (e: Exception) {
            // Errors are turned into a null result plus an error in state, so refresh simply does
            // nothing further on failure.
            screenState.update { it.copy(loading = false, error = e) }
            null
        }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val showInlineProgress: Boolean = false,
        val deleted: Boolean = false,
        val normeMexGroup: NormeMexGroup? = null,
        val activeAction: ActiveActionData? = null,
        val resourceAssociationId: String? = null,
        val scheduleData: ScheduleData? = null,
        val toggleAutoReplyResponse: AutoReplyViewModel.ToggleAutoReplyResponse? = null,
    )

    data class ToggleAutoReplyResponse(
        val normeMexGroup: NormeMexGroup
    )

    data class ScheduleData(
        val scheduleName: String,
        val enabledPeriodLabelName: c_2<String>
    )

    data class ActiveActionData(
        val isOverride: Boolean,
        val activeAction: Action?,
        val overrideAction: Action?,
        val activeUntil: ViewModel.ActionEndTime?,
        val nextAction: Action?,
        val nextScheduleStartTime: ViewModel.ActionStartTime?,
        val updating: Boolean
    )

    data class Action(
        val enabled: Boolean,
        val triggeredMessageGroupID: String? = null
    )
}
