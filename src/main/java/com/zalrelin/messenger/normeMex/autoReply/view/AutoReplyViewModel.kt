package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.lifecycle.ViewModel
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
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel.CalendarDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class AutoReplyViewModel @Inject constructor(
    private val modifyNormeMexMutationUseCase: ModifyNormeMexMutationUseCase,
    private val selfServiceSchedulesResourceAssociationUseCases: SelfServiceSchedulesResourceAssociationUseCases,
    private val normeMexGroupQueryUseCase: NormeMexGroupQueryUseCase
) : ViewModel() {

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    init {
        viewModelScope.launch {
            // The group is collected into this holder so its id can be read once collection has
            // finished.
            val normeMexGroup = AtomicReference<NormeMexGroup?>()
            normeMexGroupQueryUseCase
                .execute()
                .collect(GroupCollector(normeMexGroup))
            // Runs only after the group query flow has completed, because collect suspends until
            // then, so the id comes from the last group emitted. It requires that the flow emitted
            // at least once with a non-null group.
            fetchSelfServiceSchedulesResourceAssociationsForResources(normeMexGroup.get()!!.id)
        }
    }

    private fun fetchSelfServiceSchedulesResourceAssociationsForResources(normeMexGroupId: String) {
        viewModelScope.launch(block = FetchResourceAssociations(normeMexGroupId, this))
    }

    suspend fun toggleAutoReply(normeMexId: String) {
        // The state is read before the loading update, so the new enabled value is the inverse of
        // the group as it was when the toggle was requested. It requires that a group has already
        // been stored in the state.
        val current = screenState.value
        // Clearing error and toggleResponse here means a stale result from an earlier toggle is
        // never shown alongside the new request.
        screenState.update { state ->
            state.copy(loading = true, error = null, toggleResponse = null)
        }
        try {
            val mutation =
                ModifyNormeMexMutation(
                    ModifyNormeMexGroupInput(
                        normeMexId,
                        Optional.present(!current.normeMexGroup!!.enabled)
                    )
                )
            modifyNormeMexMutationUseCase
                .execute(mutation)
                .collect(ModifiedGroupCollector())
        } catch (error: Exception) {
            screenState.update { state ->
                state.copy(
                    loading = false,
                    error = error
                )
            }
            Timber.d(error)
        }
    }

    /**
     * Only the error is cleared; loading and any toggle response are left as they are.
     */
    fun clearError(): Unit =
        screenState.update { current ->
            current.copy(error = null)
        }

    // Loads the schedule association of the auto responder group; failures end up in the screen state.
    private class FetchResourceAssociations(
        private val normeMexId: String,
        private val viewModel: AutoReplyViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                viewModel.selfServiceSchedulesResourceAssociationUseCases
                    .execute(
                        SelfServiceSchedulesResourceAssociationsForResourcesQuery(
                            SchedulableResourceAttribute.TRIGGERED_MESSAGE_GROUP,
                            listOf(normeMexId)
                        )
                    )
                    .collect(com.zalrelin.messenger.normeMex.autoReply.view.ResourceCollector(normeMexId))
            } catch (error: Exception) {
                // Initialized is set even on failure, so the screen leaves its first-load state
                // and can show the error.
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
        override suspend fun emit(value: NormeMexGroupQuery.NormeMexGroup) {
            storeGroup(value)
        }

        private fun storeGroup(value: NormeMexGroupQuery.NormeMexGroup) {
            // Every emission overwrites the holder, including with null, so the last emission
            // wins.
            normeMexGroupRef.set(value.normeMexGroup)
        }
    }

    private inner class ResourceCollector(
        private val normeMexId: String
    ) : FlowCollector<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>) {
            applyQueryData(value)
        }

        private fun applyQueryData(value: ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>) {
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
            val periodLabelNames =
                resource
                    ?.periodActions
                    ?.filter {
                        // Only actions that are enabled auto-responder actions contribute label
                        // names. A missing auto-responder fragment counts as disabled.
                        it.periodLabelActionFragment.action.triggeredMessagePeriodActionFragment?.enabled == true
                    }?.map { it.periodLabelActionFragment.periodLabelName }
                    ?.toImmutableList()
            // Without a resource the schedule shows an empty name and an empty label list, never
            // null.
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
                                // A period action without an auto-responder fragment becomes a
                                // disabled action with no group id.
                                Action(
                                    enabled = normeMex?.enabled == true,
                                    groupId = normeMex?.triggeredMessageGroupID
                                )
                            }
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
                    val nextTransition =
                        action.nextTransitionAction?.scheduleResourceAssociationNextTransitionActionFragment
                    val nextTransitionAction =
                        nextTransition
                            ?.transitionAction
                            ?.triggeredMessagePeriodActionFragment
                            ?.let { normeMex ->
                                Action(
                                    enabled = normeMex.enabled,
                                    groupId = normeMex.triggeredMessageGroupID
                                )
                            }
                    // This holds the start time of the next transition, taken from the same
                    // fragment as nextTransitionAction. It is non-null even when that transition
                    // carries no auto-responder action.
                    val nextActiveUntil =
                        nextTransition?.let { nextAction ->
                            ActionStartTime(
                                startDayOfWeek = nextAction.startDayOfWeek,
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
                        nextActiveUntil = nextActiveUntil,
                        updating = action.updating
                    )
                }
            // Loading stays true while the server reports the active action as updating, so the UI
            // keeps showing progress until a later emission clears it.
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
         * Each emitted group replaces the stored group and produces a fresh toggle response. This
         * also clears loading, the counterpart of the reset done in toggleAutoReply.
         */
        private fun applyModifiedGroup(value: ModifyNormeMexMutation.NormeMexGroup) {
            val modifyAutoResponde = value.normeMexGroup
            screenState.update { current ->
                current.copy(
                    loading = false,
                    normeMexGroup = modifyAutoResponde,
                    toggleResponse = ToggleAutoReplyResponse(modifyAutoResponde)
                )
            }
        }
    }
}
