/*
 * Drives an auto-reply settings screen for one group whose id comes from the saved state. It loads
 * the group through an interactor and then that group's schedule association, turning the Apollo
 * responses into ScheduleData and ActiveActionData. Toggling and deleting call mutation
 * interactors, and the returned group is written back through ModifiedGroupCollector. Every
 * coroutine writes to the single screenState flow through update, while normeMexGroupLiveData is
 * set only by refresh. The init block starts the first load, so the id must be in the saved state
 * before construction.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesResourceAssociationsForResourcesQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ActionEndTime
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel.ActionStartTime
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel.Date as CalendarDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.zalrelin.messenger.domain.interactor.NormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.ModifyNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.SelfServiceSchedulesResourceAssociationsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.PollViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collect

@HiltViewModel
class AutoReplyViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getNormeMex: NormeMexGroupInteractor,
    val deleteNormeMexUseCase: DeleteNormeMexGroupInteractor,
    private val updateSchedule: UpdateNormeMexScheduleUseCase,
    val modifyAutoResponders: ModifyNormeMexGroupInteractor,
    val selfServiceSchedulesResourceAssociationsForResources: SelfServiceSchedulesResourceAssociationsUseCase,
) : PollViewModel() {

    /**
     * Read once at construction; when the key is absent, init returns early and nothing is loaded,
     * so initialized stays false.
     */
    private val normeMexId: String? =
        savedState.get<String>("AUTO_RESPONDER_ID")

    /**
     * Every write goes through update, which reruns its lambda on contention, so each change is a
     * copy of the latest value and concurrent coroutines do not overwrite each other's fields.
     */
    val screenState = MutableStateFlow(ScreenState())

    /**
     * Same effect as clearError: only the error is dropped and all other fields are kept.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * Only applyNormeMexGroup, the toggles and ModifiedGroupCollector put a group into the state,
     * and init does not, so until one of them runs this reloads nothing.
     */
    override suspend fun fetchData() {
        screenState.value.normeMexGroup?.id?.let {
            loadNormeMex(it)
        }
    }

    val normeMexGroupLiveData: MutableLiveData<Event<NormeMexGroup>> = MutableLiveData()

    /**
     * The delete flow is collected to completion, so deleted becomes true only after it finishes
     * without throwing; a failure keeps deleted false and records the exception.
     */
    fun deleteNormeMex(normeMexId: String) = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update { it.copy(loading = true, deleted = false) }
            deleteNormeMexUseCase.deleteNormeMexGroup(DeleteNormeMexGroupInput(normeMexId))
                .collect()
            screenState.update { it.copy(loading = false, deleted = true) }
        } catch (e: Exception) {
            // The loading flag is cleared on failure here, as in the toggle and fetch paths.
            screenState.update { it.copy(loading = false, error = e) }
            Timber.d(e)
        }
    }

    /**
     * Loads only the schedule association for the given id, not the group itself, by reusing the
     * same FetchResourceAssociations block that init uses.
     */
    fun loadNormeMex(normeMexId: String) = viewModelScope.launchAndTrackProgress(
        block = FetchResourceAssociations(
            normeMexId,
            this@AutoReplyViewModel
        )
    )

    /**
     * A group with a schedule keeps loading true until ResourceCollector writes the association; a
     * group without one skips the query and clears the schedule fields, leaving loading false and
     * initialized true.
     */
    fun applyNormeMexGroup(normeMexGroup: NormeMexGroup) {
        val needsData = normeMexGroup.schedule != null
        screenState.update { it.copy(loading = needsData, normeMexGroup = normeMexGroup) }
        if (needsData) {
            loadNormeMex(normeMexGroup.id)
        } else {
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

    /**
     * Runs fetchNormeMex, then applies the group and posts it as a one-time Event; when the fetch
     * fails or emits nothing, nothing is posted and the error, if any, is already in the state.
     */
    fun refresh(normeMexId: String) = viewModelScope.launch {
        val normeMexGroup = fetchNormeMex(normeMexId)
        normeMexGroup?.let {
            applyNormeMexGroup(it)
            normeMexGroupLiveData.value = Event(it)
        }
    }

    /**
     * Optimistic: the new enabled value is shown before the request, and on failure the group read
     * at the start is put back. When the state holds no group, newAutoReply is null and the
     * state's group stays null.
     */
    fun toggleAutoReply(enabled: Boolean, normeMexId: String) = viewModelScope.launchAndTrackProgress {
        val autoReply = screenState.value.normeMexGroup
        try {
            val newAutoReply = autoReply?.copy(enabled = enabled)
            screenState.update { it.copy(loading = true, normeMexGroup = newAutoReply) }
            // Only id and enabled are sent; the rest of the group is not part of this input.
            val modifyNormeMexGroupInput = ModifyNormeMexGroupInput(
                enabled = enabled, id = normeMexId
            )
            modifyAutoResponders.modifyNormeMexGroup(modifyNormeMexGroupInput)
                .collect(ModifiedGroupCollector())
        } catch (e: Exception) {
            Timber.d(e)
            screenState.update { it.copy(loading = false, error = e, normeMexGroup = autoReply) }
        }
    }

    /**
     * Consumes the one-shot toggle result so that an observer does not handle it again.
     */
    fun resetState() {
        screenState.update { it.copy(toggleAutoReplyResponse = null) }
    }

    fun updateInlineProgress(showInlineProgress: Boolean) {
        screenState.update { it.copy(showInlineProgress = showInlineProgress) }
    }

    /**
     * Returns the last group the flow emitted, or null when it emitted none or threw. On success
     * loading is left true, and applyNormeMexGroup sets it afterwards.
     */
    private suspend fun fetchNormeMex(normeMexId: String): NormeMexGroup? {
        return try {
            screenState.update { it.copy(loading = true) }
            val fetchGroups = getNormeMex.fetchNormeMexGroup(normeMexId)
            // filled in by the collector with the emitted group
            val normeMexGroup = AtomicReference<NormeMexGroup?>()
            fetchGroups.collect(GroupCollector(normeMexGroup))
            normeMexGroup.get()
        } catch (e: Exception) {
            screenState.update { it.copy(loading = false, error = e) }
            null
        }
    }


    init {
        viewModelScope.launch {
            try {
                // The collector writes into this reference, which is read once collection has
                // ended.
                val normeMexGroup = AtomicReference<NormeMexGroup?>()
                getNormeMex
                    .fetchNormeMexGroup(normeMexId ?: return@launch)
                    .collect(GroupCollector(normeMexGroup))
                // Runs only after the group query flow has completed, because collect suspends until
                // then, so the id comes from the last group emitted. Without a non-null group the
                // error is reported in the screen state.
                val group = normeMexGroup.get()
                    ?: throw IllegalStateException("Group not found")
                fetchSelfServiceSchedulesResourceAssociationsForResources(group.id)
            } catch (error: Exception) {
                // Cancellation of viewModelScope is rethrown so it is not shown to the user as an
                // error.
                if (error is CancellationException) throw error
                screenState.update { current ->
                    current.copy(initialized = true, loading = false, error = error)
                }
                Timber.d(error)
            }
        }
    }

    /**
     * Plain launch, unlike loadNormeMex, so this first load is not passed through
     * launchAndTrackProgress.
     */
    private fun fetchSelfServiceSchedulesResourceAssociationsForResources(normeMexGroupId: String) {
        viewModelScope.launch(block = FetchResourceAssociations(normeMexGroupId, this))
    }

    /**
     * The new value is the negation of the enabled flag read before the request. For example, a
     * group showing enabled = true sends enabled = false. It assumes a group is already in the
     * state.
     */
    suspend fun toggleAutoReply(normeMexId: String) {
        val current = screenState.value
        // Clearing error and toggleAutoReplyResponse here means a stale result from an earlier toggle is
        // never shown alongside the new request.
        screenState.update { state ->
            state.copy(loading = true, error = null, toggleAutoReplyResponse = null)
        }
        try {
            // The mutation is built only to take its input back out for the interactor call.
            val mutation =
                ModifyNormeMexMutation(
                    ModifyNormeMexGroupInput(
                        id = normeMexId,
                        enabled = !current.normeMexGroup!!.enabled
                    )
                )
            modifyAutoResponders
                .modifyNormeMexGroup(mutation.input)
                .collect(ModifiedGroupCollector())
        } catch (error: Exception) {
            // The group is not restored here, unlike the launching toggle, because this overload
            // never changed it before the request.
            screenState.update { state ->
                state.copy(
                    loading = false,
                    error = error
                )
            }
            Timber.d(error)
        }
    }

    fun clearError(): Unit =
        screenState.update { current ->
            current.copy(error = null)
        }

    // Loads the schedule association of the auto responder group; failures end up in the screen state.
    private class FetchResourceAssociations(
        private val normeMexId: String,
        private val viewModel: AutoReplyViewModel
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is not used; the query asks for TRIGGERED_MESSAGE_GROUP associations
         * of a single resource id.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                viewModel.selfServiceSchedulesResourceAssociationsForResources
                    .execute(
                        SelfServiceSchedulesResourceAssociationsForResourcesQuery(
                            SchedulableResourceAttribute.TRIGGERED_MESSAGE_GROUP,
                            listOf(normeMexId)
                        )
                    )
                    .collect(viewModel.ResourceCollector(normeMexId))
            } catch (error: Exception) {
                // Rethrown as in init so that cancelling the load is not recorded as a screen
                // error.
                if (error is CancellationException) throw error
                viewModel.screenState.update { current ->
                    current.copy(initialized = true, loading = false, error = error)
                }
                Timber.d(error)
            }
        }
    }

    // Keeps the last emitted group in the given reference.
    private class GroupCollector(
        private val normeMexGroupRef: AtomicReference<NormeMexGroup?>
    ) : FlowCollector<NormeMexGroupQuery.NormeMexGroup> {
        /**
         * Each emission overwrites the reference, so after collection it holds the last group
         * emitted; a null inner group clears the earlier value.
         */
        override suspend fun emit(value: NormeMexGroupQuery.NormeMexGroup) {
            storeGroup(value)
        }

        private fun storeGroup(value: NormeMexGroupQuery.NormeMexGroup) {
            normeMexGroupRef.set(value.normeMexGroup)
        }
    }

    /**
     * Inner so that it can write this view model's screenState; the id selects which association
     * in the response belongs to this group.
     */
    private inner class ResourceCollector(
        private val normeMexId: String
    ) : FlowCollector<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>) {
            applyQueryData(value)
        }

        private fun applyQueryData(value: ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>) {
            // Only the first organization is searched. Any missing link, a null data, an empty
            // list or no matching resourceID, yields a null resource, which the steps below turn
            // into empty values instead of an error.
            val resource =
                value.data
                    ?.me
                    ?.account
                    ?.onProviderAccount
                    ?.organizations
                    ?.firstOrNull()
                    ?.onProviderOrganization
                    ?.selfServiceSchedulesResourceAssociationsForResources
                    ?.firstOrNull { it.resourceID == normeMexId }
            // A period action counts only when its triggered-message fragment says enabled ==
            // true, so a missing fragment counts as disabled. For example, actions with enabled
            // true, false and no fragment give a list of one label.
            val periodLabelNames =
                resource
                    ?.periodActions
                    ?.filter {
                        it.periodLabelActionFragment.action.triggeredMessagePeriodActionFragment?.enabled == true
                    }?.map { it.periodLabelActionFragment.periodLabelName }
                    ?.toImmutableList()
            // A missing resource still gives a non-null ScheduleData with an empty name and an
            // empty list, so the screen cannot tell it apart from an empty schedule by nullness.
            val schedule = ScheduleData(resource?.scheduleName ?: "", periodLabelNames ?: persistentListOf())
            val activeAction = resource?.activePeriodAction
            val activeActionData =
                activeAction?.let { action ->
                    val onOverride = action.actionOverride?.onActivePeriodActionOverrideNormemex != null
                    val overrideAction =
                        action.actionOverride
                            ?.onActivePeriodActionOverrideNormemex
                            ?.let { override -> Action(override.enabled) }
                    val activeActionItem =
                        action.activeAction
                            ?.periodLabelActionFragment
                            ?.let { activeActionFragment ->
                                val normeMex = activeActionFragment.action.triggeredMessagePeriodActionFragment
                                // A missing triggered-message fragment gives an Action with
                                // enabled false and no group id.
                                Action(
                                    enabled = normeMex?.enabled == true,
                                    triggeredMessageGroupID = normeMex?.triggeredMessageGroupID
                                )
                            }
                    // Only set when the backend sends an end time; its date is copied field by
                    // field into the screen's CalendarDate type.
                    val activeUntil =
                        action.actionEndTime?.let { time ->
                            ActionEndTime(
                                dayOfWeek = time.dayOfWeek,
                                endDate =
                                    CalendarDate(
                                        time.endDate.day,
                                        time.endDate.month,
                                        time.endDate.year
                                    ),
                                endHour = time.endHour,
                                endMinute = time.endMinute
                            )
                        }
                    // The next transition supplies both the next action and its start time, so
                    // either is null when the fragment is missing.
                    val nextTransition =
                        action.nextTransitionAction?.scheduleResourceAssociationNextTransitionActionFragment
                    val nextTransitionAction =
                        nextTransition
                            ?.transitionAction
                            ?.triggeredMessagePeriodActionFragment
                            ?.let { normeMex ->
                                Action(
                                    enabled = normeMex.enabled,
                                    triggeredMessageGroupID = normeMex.triggeredMessageGroupID
                                )
                            }
                    // Start of the next scheduled action, built the same way as activeUntil but
                    // from the start fields.
                    val nextActiveUntil =
                        nextTransition?.let { nextAction ->
                            ActionStartTime(
                                dayOfWeek = nextAction.startDayOfWeek,
                                startDate =
                                    CalendarDate(
                                        nextAction.startDate.day,
                                        nextAction.startDate.month,
                                        nextAction.startDate.year
                                    ),
                                startHour = nextAction.startHour,
                                startMinute = nextAction.startMinute
                            )
                        }
                    ActiveActionData(
                        isOverride = onOverride,
                        activeAction = activeActionItem,
                        overrideAction = overrideAction,
                        activeUntil = activeUntil,
                        nextAction = nextTransitionAction,
                        nextScheduleStartTime = nextActiveUntil,
                        updating = action.updating
                    )
                }
            // Each response replaces all schedule fields, and loading stays true while the backend
            // reports the active action as updating; initialized is set even when no resource
            // matched.
            screenState.update { current ->
                current.copy(
                    initialized = true,
                    loading = activeActionData?.updating == true,
                    activeAction = activeActionData,
                    resourceAssociationId = resource?.id,
                    scheduleData = schedule
                )
            }
        }
    }

    private inner class ModifiedGroupCollector : FlowCollector<ModifyNormeMexMutation.NormeMexGroup> {
        override suspend fun emit(value: ModifyNormeMexMutation.NormeMexGroup) {
            applyModifiedGroup(value)
        }

        /**
         * A new ToggleAutoReplyResponse is stored on every emission. The suspending toggle clears
         * it to null first, so the new value differs from the last one the flow held.
         */
        private fun applyModifiedGroup(value: ModifyNormeMexMutation.NormeMexGroup) {
            val modifyAutoResponde = value.normeMexGroup
            screenState.update { current ->
                current.copy(
                    loading = false,
                    normeMexGroup = modifyAutoResponde,
                    toggleAutoReplyResponse = ToggleAutoReplyResponse(modifyAutoResponde)
                )
            }
        }
    }

    /**
     * The defaults stand for a screen that has not loaded yet: not initialized, no group and no
     * schedule data.
     */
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

    /**
     * One-shot result of a successful toggle, cleared by resetState or by the next suspending
     * toggle.
     */
    data class ToggleAutoReplyResponse(
        val normeMexGroup: NormeMexGroup
    )

    /**
     * The label names are only those whose period action has its triggered message enabled.
     */
    data class ScheduleData(
        val scheduleName: String,
        val enabledPeriodLabelName: ImmutableList<String>
    )

    /**
     * isOverride reports that an override fragment exists; overrideAction carries its enabled
     * flag, and activeAction carries the scheduled period action.
     */
    data class ActiveActionData(
        val isOverride: Boolean,
        val activeAction: Action?,
        val overrideAction: Action?,
        val activeUntil: ViewModel.ActionEndTime?,
        val nextAction: Action?,
        val nextScheduleStartTime: ViewModel.ActionStartTime?,
        val updating: Boolean
    )

    /**
     * The group id is null when the source fragment did not provide one, and is always null for
     * override actions.
     */
    data class Action(
        val enabled: Boolean,
        val triggeredMessageGroupID: String? = null
    )
}
