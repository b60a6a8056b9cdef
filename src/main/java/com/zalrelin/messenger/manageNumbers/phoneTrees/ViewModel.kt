/*
 * Backs a screen that sets how calls to one provisioned phone number are routed: either a single
 * always-on phone tree (the "247 menu" here) or a self-service schedule whose period cards each
 * point at a phone tree. Two initializers fill one ScreenState flow, from a settings query and
 * from ContactsData, recording both the original and the selected routing. The update functions
 * then change only the selections and switches. save() compares originals with selections and
 * sends GraphQL mutations through the use cases in a fixed order; each mutation failure is written
 * into ScreenState.error, which save() reads to decide success. Both initializers should run
 * before save(), since each supplies half of the originals it branches on.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.PeriodLabelActionInput
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceIDInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemPhoneTreeInput
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput
import com.zalrelin.messenger.domain.interactor.ApplySelfServiceScheduleToResourceUseCase
import com.zalrelin.messenger.domain.interactor.UnApplySelfServiceScheduleToResourceUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateSelfServiceScheduledActionsUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel.ContactsData
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * Takes its contact id from the saved-state handle and reaches the backend only through the four
 * injected use cases; all screen data lives in screenState, whose copies are replaced atomically
 * through MutableStateFlow.update.
 */
@Keep
class ViewModel(
    val savedState: SavedStateHandle,
    val updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsUseCase,
    val updateSelfServiceScheduledActionsUseCase: UpdateSelfServiceScheduledActionsUseCase,
    val applySelfServiceScheduleToResourceUseCase: ApplySelfServiceScheduleToResourceUseCase,
    val unApplySelfServiceScheduleToResourceUseCase: UnApplySelfServiceScheduleToResourceUseCase,
) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()
    /**
     * Single state holder for the screen. Mutation wrappers store failures in its error field, and
     * save() turns that field into the loading and success flags, so anything that cleared error
     * before save() finished would hide a failure.
     */
    val screenState = MutableStateFlow(ScreenState())

    /**
     * Read from the saved state on every access, not cached. When the key is missing this is null,
     * and every path that applies a schedule returns early, so the apply mutation is not sent.
     */
    val inputContactId: String?
        get() = savedState["CONTACT_ID"]

    /**
     * Runs the apply mutation and suspends until its flow finishes. The collector is given an
     * AtomicReference, and whatever that reference holds when collection ends is returned. An
     * exception is logged, stored in screenState.error and turned into a null result, so callers
     * learn of failure only through the state. The three other mutation wrappers below follow the
     * same pattern.
     */
    private suspend fun applySelfServiceScheduleToResource(input: ApplySelfServiceScheduleToResourceInput): ApplySelfServiceScheduleToResourceMutation.Data? {
        val flow = applySelfServiceScheduleToResourceUseCase.execute(input)
        try {
            val data = AtomicReference<ApplySelfServiceScheduleToResourceMutation.Data?>()
            flow.collect(ApplyScheduleResultCollector(data))
            return data.get()
        } catch (e: Exception) {
            Timber.d(e)
            screenState.update { state -> state.copy(error = e) }
            return null
        }
    }

    /**
     * Save path for a contact that started with a 24/7 menu and no schedule. Decision order: phone
     * tree off removes the tree; schedule off sets the selected menu, or removes the tree when
     * none is picked; schedule on with no schedule picked removes the tree; otherwise the menu is
     * removed and the selected schedule is then applied. Example: tree on, schedule on and
     * schedule S selected gives removePhoneTree followed by an apply of S.
     */
    private suspend fun handleOriginal247MenuPresent(
        phoneTree: PhoneTree?,
        selected247Menu: PhoneTree?,
        selectedSchedule: Schedule?,
    ) {
        val state = screenState.value
        val scheduleEnabled = state.scheduleEnabled
        val phoneTreeEnabled = state.phoneTreeEnabled
        val phoneNumber = screenState.value.phoneNumber
        if (!phoneTreeEnabled) {
            removePhoneTree(phoneNumber)
            return
        }
        if (!scheduleEnabled) {
            if (selected247Menu != null) {
                updatePhoneTree(selected247Menu, phoneNumber)
            } else {
                removePhoneTree(phoneNumber)
            }
            return
        }
        if (selectedSchedule == null) {
            removePhoneTree(phoneNumber)
            return
        }
        // The menu is cleared before the schedule is applied. If inputContactId is null, the
        // method stops after this removal and the number keeps neither menu nor schedule.
        removePhoneTree(phoneNumber)
        val contactId = inputContactId ?: return
        // The contact id is the resource the schedule is attached to, tagged with the PHONE_TREE
        // attribute.
        val resourceAssociation = ScheduleResourceIDInput(
            resourceAttribute = SchedulableResourceAttribute.PHONE_TREE,
            resourceID = contactId
        )
        val input = ApplySelfServiceScheduleToResourceInput(
            periodLabelActions = selectedSchedule.cards.map {
                PeriodLabelActionInput(
                    action = ScheduledActionItemInput(
                        phoneTree = Optional.presentIfNotNull(it.phoneTree?.let { ScheduledActionItemPhoneTreeInput(it.id) })
                    ),
                    periodLabelID = Optional.presentIfNotNull(it.periodLabelID),
                    scheduledActionID = Optional.presentIfNotNull(it.scheduledActionID)
                )
            },
            resourceAssociation = resourceAssociation,
            scheduleID = selectedSchedule.scheduleId
        )
        applySelfServiceScheduleToResource(input)
    }

    /**
     * Save path for a contact that started with neither a schedule nor a menu. save() passes the
     * currently selected schedule as originalSchedule, so a non-null value here means the user
     * picked one. With the phone tree off nothing is sent, because there is nothing to undo.
     */
    private suspend fun handleOriginalScheduleAnd247MenuAbsent(originalSchedule: Schedule?, selected247Menu: PhoneTree?) {
        val state = screenState.value
        val scheduleEnabled = state.scheduleEnabled
        if (!state.phoneTreeEnabled) {
            return
        }
        // Schedule off: the picked menu is set, or the tree is removed when no menu is picked.
        if (!scheduleEnabled) {
            val phoneNumber = screenState.value.phoneNumber
            if (selected247Menu != null) {
                updatePhoneTree(selected247Menu, phoneNumber)
            } else {
                removePhoneTree(phoneNumber)
            }
            return
        }
        // Schedule on: the picked schedule is attached to the contact. With no schedule picked, or
        // no contact id, nothing is sent.
        if (originalSchedule != null) {
            val contactId = inputContactId ?: return
            val resourceAssociation = ScheduleResourceIDInput(
                resourceAttribute = SchedulableResourceAttribute.PHONE_TREE,
                resourceID = contactId
            )
            val input = ApplySelfServiceScheduleToResourceInput(
                periodLabelActions = originalSchedule.cards.map {
                    PeriodLabelActionInput(
                        action = ScheduledActionItemInput(
                            phoneTree = Optional.presentIfNotNull(it.phoneTree?.let { ScheduledActionItemPhoneTreeInput(it.id) })
                        ),
                        periodLabelID = Optional.presentIfNotNull(it.periodLabelID),
                        scheduledActionID = Optional.presentIfNotNull(it.scheduledActionID)
                    )
                },
                resourceAssociation = resourceAssociation,
                scheduleID = originalSchedule.scheduleId
            )
            applySelfServiceScheduleToResource(input)
        }
    }

    /**
     * Save path for a contact that started with a schedule attached. Each branch that changes the
     * attachment first needs the original scheduleResourceAssociationID, and returns without
     * sending anything if that id is null.
     */
    private suspend fun handleOriginalSchedulePresent(
        originalSchedule: Schedule,
        selectedSchedule: Schedule?,
        selected247Menu: PhoneTree?,
    ) {
        val state = screenState.value
        val scheduleEnabled = state.scheduleEnabled
        if (!state.phoneTreeEnabled) {
            // Phone tree off: the schedule is detached first, and then any phone tree on the
            // number is cleared.
            val scheduleID = originalSchedule.scheduleResourceAssociationID ?: return
            unApplySelfServiceScheduleToResource(UnapplySelfServiceScheduleToResourceInput(scheduleID))
            removePhoneTree(screenState.value.phoneNumber)
            return
        }
        // Schedule off: the schedule is detached, then the number switches to the picked 24/7
        // menu, or its tree is cleared when no menu is picked.
        if (!scheduleEnabled) {
            val scheduleID = originalSchedule.scheduleResourceAssociationID ?: return
            unApplySelfServiceScheduleToResource(UnapplySelfServiceScheduleToResourceInput(scheduleID))
            val phoneNumber = screenState.value.phoneNumber
            if (selected247Menu != null) {
                updatePhoneTree(selected247Menu, phoneNumber)
            } else {
                removePhoneTree(phoneNumber)
            }
            return
        }
        // Schedule on but nothing picked leaves the existing attachment untouched.
        if (selectedSchedule == null) {
            return
        }
        // Same schedule kept: only the per-card actions change, so they are updated in place on
        // the existing association instead of being unapplied and reapplied. Example: original and
        // selected both have id A with association id R, which gives one update call for R
        // carrying the edited cards.
        if (originalSchedule.scheduleId == selectedSchedule.scheduleId) {
            val periodLabelActions = selectedSchedule.cards.map {
                PeriodLabelActionInput(
                    action = ScheduledActionItemInput(
                        phoneTree = Optional.presentIfNotNull(it.phoneTree?.let { ScheduledActionItemPhoneTreeInput(it.id) })
                    ),
                    periodLabelID = Optional.presentIfNotNull(it.periodLabelID),
                    scheduledActionID = Optional.presentIfNotNull(it.scheduledActionID)
                )
            }
            // Read from the selected copy. initializeContactData2 gave it the same association id
            // as the original.
            val scheduleResourceAssociationID = selectedSchedule.scheduleResourceAssociationID ?: return
            updateSelfServiceScheduledActions(
                UpdateSelfServiceScheduledActionsInput(
                    periodLabelActions = periodLabelActions,
                    resourceAssociationID = scheduleResourceAssociationID
                )
            )
            return
        }
        // Different schedule picked: the original association is detached first, then the selected
        // schedule is attached to the contact. Example: original A with association R and selected
        // B gives an unapply of R, then an apply of B. A null contact id stops after the unapply.
        val originalResourceAssociationID = originalSchedule.scheduleResourceAssociationID ?: return
        unApplySelfServiceScheduleToResource(UnapplySelfServiceScheduleToResourceInput(originalResourceAssociationID))
        val contactId = inputContactId ?: return
        val resourceAssociation = ScheduleResourceIDInput(
            resourceAttribute = SchedulableResourceAttribute.PHONE_TREE,
            resourceID = contactId
        )
        val input = ApplySelfServiceScheduleToResourceInput(
            periodLabelActions = selectedSchedule.cards.map {
                PeriodLabelActionInput(
                    action = ScheduledActionItemInput(
                        phoneTree = Optional.presentIfNotNull(it.phoneTree?.let { ScheduledActionItemPhoneTreeInput(it.id) })
                    ),
                    periodLabelID = Optional.presentIfNotNull(it.periodLabelID),
                    scheduledActionID = Optional.presentIfNotNull(it.scheduledActionID)
                )
            },
            resourceAssociation = resourceAssociation,
            scheduleID = selectedSchedule.scheduleId
        )
        applySelfServiceScheduleToResource(input)
    }

    /**
     * Clears the phone tree from the number by sending settings with phoneTreeId absent. userId
     * comes from the session and must be set, because otherwise the non-null assertion throws
     * before any mutation is sent.
     */
    internal suspend fun removePhoneTree(phoneNumber: String) {
        val userId = Session.getEntityId()
        val input = UpdateProvisionedNumberSettingsInput(
            phoneTreeId = Optional.presentIfNotNull(null),
            userGroupId = Optional.Present(""),
            userId = userId!!,
            phoneProviderConfigurationResourceId = phoneNumber
        )
        updateProvisionedNumberSettings(input)
    }

    /**
     * Detaches a schedule association from the contact, using the same collect, log and
     * record-error pattern as applySelfServiceScheduleToResource.
     */
    private suspend fun unApplySelfServiceScheduleToResource(input: UnapplySelfServiceScheduleToResourceInput): UnapplySelfServiceScheduleToResourceMutation.Data? {
        val flow = unApplySelfServiceScheduleToResourceUseCase.execute(input)
        try {
            val data = AtomicReference<UnapplySelfServiceScheduleToResourceMutation.Data?>()
            flow.collect(UnapplyScheduleResultCollector(data))
            return data.get()
        } catch (e: Exception) {
            Timber.d(e)
            screenState.update { state -> state.copy(error = e) }
            return null
        }
    }

    /**
     * Points the number at the picked 24/7 menu; the session user id must be set, as in
     * removePhoneTree. Example: a menu with groupKey G sends userGroupId G and no phoneTreeId,
     * while a menu with an empty groupKey and id P sends phoneTreeId P and no userGroupId.
     */
    internal suspend fun updatePhoneTree(
        selected247Menu: PhoneTree,
        phoneNumber: String,
    ) {
        val groupKey = selected247Menu.groupKey
        val userId = Session.getEntityId()
        // A menu with a group key is routed by its group instead of its id
        val input: UpdateProvisionedNumberSettingsInput = UpdateProvisionedNumberSettingsInput(
            phoneTreeId = Optional.presentIfNotNull(if (groupKey.isNotEmpty()) null else selected247Menu.id),
            userGroupId = Optional.presentIfNotNull(groupKey.takeIf { it.isNotEmpty() }),
            userId = userId!!,
            phoneProviderConfigurationResourceId = phoneNumber
        )
        updateProvisionedNumberSettings(input)
    }

    /**
     * Sends the number's phone-tree settings. Both updatePhoneTree and removePhoneTree go through
     * it, so a failure in either shows up in screenState.error.
     */
    private suspend fun updateProvisionedNumberSettings(input: UpdateProvisionedNumberSettingsInput): UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings? {
        val flow = updateProvisionedNumberSettingsUseCase.execute(input)
        try {
            val data = AtomicReference<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>()
            flow.collect(UpdateSettingsResultCollector(data))
            return data.get()
        } catch (e: Exception) {
            Timber.d(e)
            screenState.update { state -> state.copy(error = e) }
            return null
        }
    }

    /**
     * Replaces the period actions of an existing schedule association. It is reached only when the
     * saved schedule is the same one the contact started with.
     */
    private suspend fun updateSelfServiceScheduledActions(input: UpdateSelfServiceScheduledActionsInput): UpdateSelfServiceScheduledActionsMutation.Data? {
        val flow = updateSelfServiceScheduledActionsUseCase.execute(input)
        try {
            val data = AtomicReference<UpdateSelfServiceScheduledActionsMutation.Data?>()
            flow.collect(UpdateScheduledActionsCollector(data))
            return data.get()
        } catch (e: Exception) {
            Timber.d(e)
            screenState.update { state -> state.copy(error = e) }
            return null
        }
    }

    /**
     * Called by the UI after it has shown an error, so the same error is not shown again; save()
     * also clears it when it starts.
     */
    fun errorShown() {
        screenState.update {
            it.copy(error = null)
        }
    }

    /**
     * Fills the switch states, the 24/7 menu and the phone number from the settings query, and
     * marks data1Initialized. The loaded switch values are also copied into the original fields,
     * so later edits can be compared with them.
     */
    fun initializeContactData(data: ProvisionedNumberSettingsScreenQuery.Data) {
        // A contact counts as scheduled if any of its schedules is enabled, and only an
        // unscheduled contact can have a 24/7 menu. Example: one enabled schedule plus a phone
        // tree gives scheduleEnabled true, has247Menu false and no original menu. All schedules
        // disabled plus a phone tree gives scheduleEnabled false, with the tree as both the
        // original and the selected menu.
        val scheduleEnabled = data.contact.fragment_contact.schedules.any { it.schedule.enabled }
        val has247Menu = !scheduleEnabled && data.contact.fragment_contact.phoneTree?.phoneTree != null
        // The phone tree switch starts on whenever either routing mode is in use.
        val phoneTreeEnabled = scheduleEnabled || has247Menu
        val original247Menu = if (has247Menu) data.contact.fragment_contact.phoneTree?.phoneTree else null
        val phoneNumber = data.contact.fragment_contact.value
        screenState.update { state ->
            state.copy(
                phoneTreeEnabled = phoneTreeEnabled,
                scheduleEnabled = scheduleEnabled,
                originalPhoneTreeEnabled = phoneTreeEnabled,
                originalScheduleEnabled = scheduleEnabled,
                selected247Menu = original247Menu,
                original247Menu = original247Menu,
                phoneNumber = phoneNumber,
                phoneNumberDisplayValue = data.contact.fragment_contact.displayValue,
                data1Initialized = true,
            )
        }
    }

    /**
     * Builds a Schedule with its period cards for every self-service schedule, finds the one
     * attached to this contact, and marks data2Initialized. Card phone trees and scheduled action
     * ids are filled only from this contact's own association.
     */
    fun initializeContactData2(contactData: ContactsData, contactId: String?) {
        val phoneTrees = contactData.phoneTrees
        val selfServiceSchedules = contactData.selfServiceSchedules
        // Lazy search across every schedule's associations that stops at the first association
        // whose resourceID equals contactId, so at most one association is used. A null contactId
        // matches only an association whose resourceID is null.
        val resourceAssociation = selfServiceSchedules.asSequence()
            .flatMap { schedule ->
                schedule.selfServiceSchedule.selfServiceScheduleResourceAssociations
            }
            .find { resourceAssociation ->
                resourceAssociation.resourceID == contactId
            }
        // Null when the contact has no association; every card then gets a null scheduledActionID
        // and a null phone tree.
        val periodActions = resourceAssociation?.periodActions
        // Each card is found among the period labels by name. Its phone tree is resolved in two
        // steps: the period action whose periodLabelID equals the label id gives a phoneTreeID,
        // and that id is then looked up in phoneTrees. An action naming a tree that is not in
        // phoneTrees leaves the card's phoneTree null.
        val schedules = selfServiceSchedules.map { response ->
            val businessHoursCard = response.selfServiceSchedule.periodLabels
                .find { it.name == "Business Hours" }
                ?.let { businessHours ->
                    PeriodCard.BusinessHoursCard(
                        periodLabelID = businessHours.id,
                        periodLabelName = businessHours.name,
                        scheduledActionID = periodActions?.find { it.periodLabelActionFragment.periodLabelID == businessHours.id }?.periodLabelActionFragment?.scheduledActionID,
                        phoneTree = phoneTrees.find { it.id == periodActions?.find { it.periodLabelActionFragment.periodLabelID == businessHours.id }?.periodLabelActionFragment?.action?.phoneTreePeriodActionFragment?.phoneTreeID },
                        businessHours = response.selfServiceSchedule.businessHours.toImmutableList()
                    )
                }
            val afterHoursCard = response.selfServiceSchedule.periodLabels
                .find { it.name == "After Hours" }
                ?.let {
                    PeriodCard.AfterHoursCard(
                        periodLabelID = it.id,
                        periodLabelName = it.name,
                        scheduledActionID = periodActions?.find { action -> action.periodLabelActionFragment.periodLabelID == it.id }?.periodLabelActionFragment?.scheduledActionID,
                        phoneTree = phoneTrees.find { phoneTree ->
                            phoneTree.id == periodActions?.find { action ->
                                action.periodLabelActionFragment.periodLabelID == it.id
                            }?.periodLabelActionFragment?.action?.phoneTreePeriodActionFragment?.phoneTreeID
                        }
                    )
                }
            // A Holidays card is built only when the schedule has both a Holidays label and a
            // non-null holidays list. Each holiday keeps its exception period and takes its name
            // from that period.
            val holidays = response.selfServiceSchedule
                .periodLabels
                .find { periodLabel ->
                    periodLabel.name == "Holidays"
                }?.let { holidays ->
                    val holidaysList = response.selfServiceSchedule.holidays
                    if (holidaysList != null) {
                        PeriodCard.HolidaysCard(
                            periodLabelID = holidays.id,
                            periodLabelName = holidays.name,
                            scheduledActionID = periodActions?.find {
                                it.periodLabelActionFragment.periodLabelID == holidays.id
                            }?.periodLabelActionFragment?.scheduledActionID,
                            phoneTree = phoneTrees.find { phoneTree ->
                                phoneTree.id == periodActions?.find { holiday ->
                                    holiday.periodLabelActionFragment.periodLabelID == holidays.id
                                }?.periodLabelActionFragment?.action?.phoneTreePeriodActionFragment?.phoneTreeID
                            },
                            holidays = holidaysList.map { holidays ->
                                Holidays(
                                    name = holidays.customExceptionPeriod.name,
                                    customExceptionPeriod = holidays.customExceptionPeriod
                                )
                            }.toImmutableList()
                        )
                    } else {
                        null
                    }
                }
            // Gives one card per one-time exception whose exception period name matches a period
            // label. Exceptions with no matching label are dropped, and the whole value is null
            // when the schedule has no oneTimeExceptions list.
            val oneTimeExceptionCard = response.selfServiceSchedule.oneTimeExceptions?.mapNotNull { exception ->
                val customExceptionPeriod = exception.customExceptionPeriod
                response.selfServiceSchedule.periodLabels.find { periodLabel ->
                    periodLabel.name == customExceptionPeriod.name
                }?.let { label ->
                    PeriodCard.OneTimeExceptionCard(
                        periodLabelID = label.id,
                        periodLabelName = label.name,
                        scheduledActionID = periodActions?.find { action ->
                            action.periodLabelActionFragment.periodLabelID == label.id
                        }?.periodLabelActionFragment?.scheduledActionID,
                        phoneTree = phoneTrees.find { phoneTree ->
                            phoneTree.id == periodActions?.find { action ->
                                action.periodLabelActionFragment.periodLabelID == label.id
                            }?.periodLabelActionFragment?.action?.phoneTreePeriodActionFragment?.phoneTreeID
                        },
                        customExceptionPeriod = customExceptionPeriod
                    )
                }
            }
            // Recurring exceptions are grouped by name, so each named label yields one card that
            // holds all its occurrences. Example: exceptions named X, X and Y with labels for both
            // give two cards, the X card holding two exceptions. A name with no label is dropped.
            val recurringExceptionCard = response.selfServiceSchedule.recurringExceptions.groupBy {
                it.name
            }.mapNotNull { exception ->
                val recurringExceptions = exception.value
                response.selfServiceSchedule.periodLabels.find { periodLabel ->
                    periodLabel.name == exception.key
                }?.let { label ->
                    PeriodCard.RecurringExceptionCard(
                        periodLabelID = label.id,
                        periodLabelName = label.name,
                        scheduledActionID = periodActions?.find { action ->
                            action.periodLabelActionFragment.periodLabelID == label.id
                        }?.periodLabelActionFragment?.scheduledActionID,
                        phoneTree = phoneTrees.find { phoneTree ->
                            phoneTree.id == periodActions?.find { action ->
                                action.periodLabelActionFragment.periodLabelID == label.id
                            }?.periodLabelActionFragment?.action?.phoneTreePeriodActionFragment?.phoneTreeID
                        },
                        recurringExceptions = recurringExceptions.toImmutableList()
                    )
                }
            }
            // Card order is business hours, after hours, holidays, one-time exceptions, then
            // recurring exceptions. Missing fixed cards are skipped, and distinct() drops only
            // cards equal in every field, as data classes compare.
            val cards = (listOfNotNull(
                businessHoursCard,
                afterHoursCard,
                holidays
            ) + (oneTimeExceptionCard ?: emptyList()) + recurringExceptionCard).distinct()
            response.selfServiceSchedule.id to cards.toImmutableList()
            // scheduleResourceAssociationID is the contact's association id on every Schedule
            // built here, whichever schedule it belongs to. handleOriginalSchedulePresent reads it
            // from both the original and the selected schedule.
            Schedule(
                scheduleId = response.selfServiceSchedule.id,
                scheduleResourceAssociationID = resourceAssociation?.id,
                scheduleName = response.selfServiceSchedule.name,
                scheduleType = response.selfServiceSchedule.scheduleType,
                cards = cards.toImmutableList()
            )
        }.toImmutableList()
        // The attached schedule, if any, becomes both original and selected. It is null when no
        // association exists or when its scheduleID names no listed schedule.
        val scheduleID = resourceAssociation?.scheduleID
        val originalSchedule = schedules.find { it.scheduleId == scheduleID }
        screenState.update { state ->
            state.copy(
                phoneTrees = phoneTrees.toImmutableList(),
                selectedSchedule = originalSchedule,
                originalSchedule = originalSchedule,
                schedules = schedules,
                data2Initialized = true
            )
        }
    }

    /**
     * Runs the save inside launchAndTrackProgress on viewModelScope. The branch depends only on
     * what was loaded: an original schedule takes priority over an original 24/7 menu, and the
     * third path runs when neither existed. Selections passed to the handlers come from the
     * snapshot taken at the start, while the handlers read the switch values from the current
     * state.
     */
    fun save() = viewModelScope.launchAndTrackProgress {
        val state = screenState.value
        val hasOriginalSchedule = state.originalSchedule != null
        val has247Menu = state.original247Menu != null
        val toBoolean = !hasOriginalSchedule && !has247Menu
        // Clearing error here matters, because the check after the handlers treats any error as a
        // failure of this save.
        screenState.update { screenState ->
            screenState.copy(loading = true, success = false, error = null)
        }
        if (hasOriginalSchedule) {
            val originalSchedule = state.originalSchedule
            if (originalSchedule == null) {
                return@launchAndTrackProgress
            }
            handleOriginalSchedulePresent(
                originalSchedule = originalSchedule,
                selectedSchedule = state.selectedSchedule,
                selected247Menu = state.selected247Menu
            )
        } else if (has247Menu) {
            val original247Menu = state.original247Menu
            if (original247Menu == null) {
                return@launchAndTrackProgress
            }
            handleOriginal247MenuPresent(original247Menu, state.selected247Menu, state.selectedSchedule)
        } else if (toBoolean) {
            handleOriginalScheduleAnd247MenuAbsent(state.selectedSchedule, state.selected247Menu)
        }
        // The wrappers catch exceptions and only record them in state, so this check is where a
        // failed mutation becomes success false.
        if (screenState.value.error != null) {
            screenState.update { screenState ->
                screenState.copy(loading = false, success = false)
            }
            return@launchAndTrackProgress
        }
        screenState.update { screenState ->
            screenState.copy(loading = false, success = true)
        }
    }

    /**
     * Turning the tree on while not in schedule mode, with no menu picked and some
     * schedules available, also switches scheduling on. Otherwise only the phone tree flag
     * changes.
     */
    fun updatePhoneTreeEnable(isEnabled: Boolean) {
        screenState.update { state ->
            val selected247Menu = state.selected247Menu
            // Example: enabling with scheduleEnabled false, no picked menu and two schedules sets
            // both flags true. With a picked menu, or with no schedules, only phoneTreeEnabled
            // changes.
            val shouldEnSchedules = isEnabled && !state.scheduleEnabled && selected247Menu == null && state.schedules.isNotEmpty()
            if (shouldEnSchedules) {
                state.copy(
                    phoneTreeEnabled = isEnabled,
                    scheduleEnabled = true
                )
            } else {
                state.copy(
                    phoneTreeEnabled = isEnabled
                )
            }
        }
    }

    /**
     * Only flips the mode. The picked menu and schedule stay in state, so turning the switch back
     * restores them, and save() decides which one is sent.
     */
    fun updateScheduled(isEnabled: Boolean) {
        screenState.update {
            it.copy(
                scheduleEnabled = isEnabled
            )
        }
    }

    /**
     * Changes only the selection; nothing is sent until save().
     */
    fun updateSelected247Menu(phoneTree: PhoneTree) {
        screenState.update {
            it.copy(
                selected247Menu = phoneTree
            )
        }
    }

    /**
     * A Schedule taken from state.schedules carries earlier card edits, because
     * updateSelectedSchedulePhoneTree writes them into that list too.
     */
    fun updateSelectedSchedule(schedule: Schedule) {
        screenState.update {
            it.copy(
                selectedSchedule = schedule
            )
        }
    }

    /**
     * Sets the phone tree of one card in the selected schedule, matching cards by periodLabelID,
     * and writes the new schedule to selectedSchedule and into schedules under the same
     * scheduleId. Does nothing when no schedule is selected. Example: choosing tree T on the After
     * Hours card of schedule A replaces only that card, and switching away from A and back still
     * shows T.
     */
    fun updateSelectedSchedulePhoneTree(phoneTree: PhoneTree, card: PeriodCard) {
        val selectedSchedule = screenState.value.selectedSchedule ?: return
        val schedules = screenState.value.schedules
        val newSchedule = selectedSchedule.copy(
            cards = selectedSchedule.cards.map {
                if (it.periodLabelID == card.periodLabelID) {
                    it.withPhoneTree(phoneTree = phoneTree)
                } else {
                    it
                }
            }.toImmutableList()
        )
        screenState.update {
            it.copy(
                selectedSchedule = newSchedule,
                schedules = schedules.map {
                    if (it.scheduleId == selectedSchedule.scheduleId) {
                        newSchedule
                    } else {
                        it
                    }
                }.toImmutableList()
            )
        }
    }

    /**
     * The original fields and originalSchedule hold the loaded values, and the others hold the
     * user's edits. scheduleEnabled defaults to true until initializeContactData sets it.
     * data1Initialized and data2Initialized show which of the two initializers has run.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val success: Boolean = false,
        val error: Exception? = null,
        val phoneTreeEnabled: Boolean = false,
        val scheduleEnabled: Boolean = true,
        val originalPhoneTreeEnabled: Boolean = false,
        val originalScheduleEnabled: Boolean = true,
        val selected247Menu: PhoneTree? = null,
        val original247Menu: PhoneTree? = null,
        val phoneNumber: String = "",
        val phoneNumberDisplayValue: String = "",
        val phoneTrees: ImmutableList<PhoneTree> = persistentListOf(),
        val selectedSchedule: Schedule? = null,
        val originalSchedule: Schedule? = null,
        val schedules: ImmutableList<Schedule> = persistentListOf(),
        val data1Initialized: Boolean = false,
        val data2Initialized: Boolean = false
    )

    /**
     * One schedule as shown on the screen. scheduleResourceAssociationID is needed to unapply or
     * update an attachment, and cards supply the period actions sent on apply or update.
     */
    data class Schedule(
        val scheduleId: String,
        val scheduleResourceAssociationID: String?,
        val scheduleName: String,
        val scheduleType: SelfServiceScheduleType,
        val cards: ImmutableList<PeriodCard>
    )

    /**
     * A holiday entry whose name is copied from customExceptionPeriod when it is built.
     */
    data class Holidays(
        val name: String,
        val customExceptionPeriod: CustomExceptionPeriod
    )

    /**
     * A schedule period together with the phone tree that answers during it. periodLabelID ties a
     * card to its period action on load and to the edited card in updateSelectedSchedulePhoneTree.
     * scheduledActionID is null when the period has no action yet, and is then sent as absent.
     */
    sealed class PeriodCard {
        abstract val periodLabelID: String
        abstract val periodLabelName: String
        abstract val scheduledActionID: String?
        abstract val phoneTree: PhoneTree?

        fun withPhoneTree(phoneTree: PhoneTree?): PeriodCard {
            // The when covers every sealed subclass, so a new card type will not compile until a
            // branch is added. Each branch returns a data-class copy and leaves the receiver
            // unchanged.
            return when (this) {
                is BusinessHoursCard -> copy(phoneTree = phoneTree)
                is AfterHoursCard -> copy(phoneTree = phoneTree)
                is HolidaysCard -> copy(phoneTree = phoneTree)
                is OneTimeExceptionCard -> copy(phoneTree = phoneTree)
                is RecurringExceptionCard -> copy(phoneTree = phoneTree)
            }
        }

        data class BusinessHoursCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val phoneTree: PhoneTree?,
            val businessHours: ImmutableList<SelfServiceSchedule.BusinessHour>
        ) : PeriodCard()

        data class AfterHoursCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val phoneTree: PhoneTree?
        ) : PeriodCard()

        data class HolidaysCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val phoneTree: PhoneTree?,
            val holidays: ImmutableList<Holidays>
        ) : PeriodCard()

        /**
         * Built once per one-time exception, so exceptions that share a name give several cards
         * with the same periodLabelID, and updateSelectedSchedulePhoneTree changes all of them
         * together.
         */
        data class OneTimeExceptionCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val phoneTree: PhoneTree?,
            val customExceptionPeriod: CustomExceptionPeriod
        ) : PeriodCard()

        /**
         * Holds every recurring exception that shares the label's name.
         */
        data class RecurringExceptionCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val phoneTree: PhoneTree?,
            val recurringExceptions: ImmutableList<SelfServiceSchedule.RecurringException>
        ) : PeriodCard()
    }
}
