/*
 * Lets the user route one provisioned phone number either straight to a single phone tree or
 * through a self-service schedule, where each period label of the schedule maps to a phone tree.
 * loadContactData and updateScheduleState fill one immutable ScreenState held in a
 * MutableStateFlow, and each stores both a current selection and an original copy of it. The set
 * methods and updateCardPhoneTree change only the current fields. save picks a path by which
 * original values exist, reads the current toggles and selections, and sends the matching GraphQL
 * mutations through the injected interactors; each mutation is wrapped in a helper that records
 * any exception in the state. The nested Schedule, Holidays and PhoneTreeCard types are the
 * per-schedule display models built from the query data.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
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
import com.zalrelin.messenger.domain.interactor.ApplySelfServiceScheduleInteractor
import com.zalrelin.messenger.domain.interactor.UnapplySelfServiceScheduleInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSelfServiceScheduledActionsInteractor
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.atomic.AtomicReference
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the saved-state handle, which is read only for the CONTACT_ID argument, and four
 * interactors. Each interactor is called from exactly one private helper:
 * updateProvisionedNumberSettings, updateSelfServiceScheduledActions,
 * applySelfServiceScheduleToResource or unApplySelfServiceScheduleToResource.
 */
@HiltViewModel
class PhoneTreeViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor,
    private val updateSelfServiceScheduledActionsUseCase: UpdateSelfServiceScheduledActionsInteractor,
    private val applySelfServiceScheduleToResourceUseCase: ApplySelfServiceScheduleInteractor,
    private val unApplySelfServiceScheduleToResourceUseCase: UnapplySelfServiceScheduleInteractor,
) : BaseViewModel() {

    /**
     * Single holder of the screen state. Every change below goes through update, which retries
     * compare-and-set on the copy, so writes from save's coroutine and from UI callbacks do not
     * drop each other's fields.
     */
    private val _screenState = MutableStateFlow(ScreenState())
    /**
     * Returns the same flow instance held in _screenState, so collectors see every state copy
     * published by this class.
     */
    fun getScreenState(): MutableStateFlow<ScreenState> = _screenState
    private val errorEvents = MutableLiveData<Event<Exception?>>()

    /**
     * Seeds the toggles, the phone number and the direct menu from the contact query, and copies
     * each into its original counterpart. save later branches on those originals. An enabled
     * schedule takes precedence over a direct phone tree.
     */
    fun loadContactData(data: ProvisionedNumberSettingsScreenQuery.Data) {
        val contactFragment = data.contact.fragment_contact
        // True when at least one of the contact's schedule entries is enabled; an empty schedules
        // list gives false.
        val isScheduleEnabled =
            contactFragment.schedules.any { it.schedule.enabled }
        // Example: all schedules disabled and a phone tree present gives hasPhoneTreeEnabled true,
        // so phoneTreeEnabled is true, scheduleEnabled is false and the tree is shown. With one
        // schedule enabled, the tree is set to null even if the contact has one, and
        // phoneTreeEnabled is still true through the schedule.
        val hasPhoneTreeEnabled = !isScheduleEnabled && contactFragment.phoneTree?.phoneTree != null
        val isPhoneTreeEnabled = isScheduleEnabled || hasPhoneTreeEnabled
        val phoneTree = if (hasPhoneTreeEnabled) {
            contactFragment.phoneTree?.phoneTree
        } else {
            null
        }
        // selected247Menu and original247Menu start equal, and later edits touch only the selected
        // one. A null original247Menu here therefore keeps save out of
        // handleOriginal247MenuPresent. data1Initialized records that this half of the data has
        // arrived.
        _screenState.update {
            it.copy(
                phoneTreeEnabled = isPhoneTreeEnabled,
                scheduleEnabled = isScheduleEnabled,
                originalPhoneTreeEnabled = isPhoneTreeEnabled,
                originalScheduleEnabled = isScheduleEnabled,
                selected247Menu = phoneTree,
                original247Menu = phoneTree,
                phoneNumber = contactFragment.value,
                phoneNumberDisplayValue = contactFragment.displayValue,
                data1Initialized = true
            )
        }
    }

    /**
     * Builds one Schedule per self-service schedule, with a card for each recognised period label.
     * It then picks, as both selected and original, the schedule this contact is already attached
     * to. The contact's link is the first resource association, across all schedules, whose
     * resourceID equals contactId; that association's periodActions decide which phone tree each
     * card shows.
     */
    fun updateScheduleState(
        contactData: ManageNumbersViewModel.ContactsData,
        contactId: String?
    ) {
        val phoneTrees = contactData.phoneTrees
        val allSchedules = contactData.selfServiceSchedules
        // Built as a lazy sequence, so firstOrNull below stops at the first matching association
        // instead of flattening every schedule's list.
        val resourceAssociations = allSchedules.asSequence().flatMap {
            extractResourceAssociations(it)
        }
        // When nothing matches, up is null. Every card then gets no scheduled action id, every
        // Schedule gets a null association id, and no schedule is selected.
        val up =
            resourceAssociations.firstOrNull { it.resourceID == contactId }
        val phoneTreeActions = up?.periodActions
        // Cards are found by exact period label name. A schedule whose labels are spelled
        // differently, for example in lower case, simply gets no card for that period.
        val schedules = allSchedules.map { schedule ->
            val scheduleId = schedule.selfServiceSchedule.id
            val businessHoursPeriodLabelId =
                schedule.selfServiceSchedule.periodLabels.firstOrNull { it.name == "Business Hours" }
            val businessHours = businessHoursPeriodLabelId?.let {
                // component1 and component2 of the matched label are used as its id and its name.
                val periodLabelId = businessHoursPeriodLabelId.component1()
                val periodLabelName = businessHoursPeriodLabelId.component2()
                // Finds the contact's action for this label id. Its phoneTreeID then picks the
                // tree from contactData.phoneTrees; a tree id with no entry in that list leaves
                // the card without a tree.
                val phoneTreeActionAssociation =
                    phoneTreeActions?.firstOrNull { it.periodLabelActionFragment.periodLabelID == periodLabelId }?.periodLabelActionFragment
                val phoneTree =
                    phoneTrees.firstOrNull { it.id == phoneTreeActionAssociation?.action?.phoneTreePeriodActionFragment?.phoneTreeID }
                val scheduledActionId = phoneTreeActionAssociation?.scheduledActionID
                // Only the business hours card carries the schedule's business hours, converted to
                // an immutable list.
                PhoneTreeCard.BusinessHoursCard(
                    periodLabelId,
                    periodLabelName,
                    scheduledActionId,
                    phoneTree,
                    schedule.selfServiceSchedule.businessHours.toImmutableList()
                )
            }
            // Same lookup chain as the business hours card, with no extra payload.
            val afterHoursPeriodLabelId = schedule.selfServiceSchedule.periodLabels.firstOrNull {
                it.name == "After Hours"
            }
            val afterHours = afterHoursPeriodLabelId?.let {
                val periodLabelId = afterHoursPeriodLabelId.component1()
                val periodLabelName = afterHoursPeriodLabelId.component2()
                val phoneTreeActionAssociation =
                    phoneTreeActions?.firstOrNull { it.periodLabelActionFragment.periodLabelID == periodLabelId }?.periodLabelActionFragment
                val phoneTree =
                    phoneTrees.firstOrNull { it.id == phoneTreeActionAssociation?.action?.phoneTreePeriodActionFragment?.phoneTreeID }
                val scheduledActionId = phoneTreeActionAssociation?.scheduledActionID
                PhoneTreeCard.AfterHoursCard(
                    periodLabelId,
                    periodLabelName,
                    scheduledActionId,
                    phoneTree
                )
            }
            val holidayPeriodLabelId = schedule.selfServiceSchedule.periodLabels.firstOrNull {
                it.name == "Holidays"
            }
            val holidays = holidayPeriodLabelId?.let {
                val periodLabelId = holidayPeriodLabelId.component1()
                val periodLabelName = holidayPeriodLabelId.component2()
                // The holidays card needs both the label and a non-null holidays list; if holidays
                // is null the card is dropped even though the label exists. Each holiday is
                // wrapped as a Holidays entry holding its period name and the full period.
                schedule.selfServiceSchedule.holidays?.let {
                    val phoneTreeActionAssociation =
                        phoneTreeActions?.firstOrNull { it.periodLabelActionFragment.periodLabelID == periodLabelId }?.periodLabelActionFragment
                    val phoneTree =
                        phoneTrees.firstOrNull { it.id == phoneTreeActionAssociation?.action?.phoneTreePeriodActionFragment?.phoneTreeID }
                    val scheduledActionId = phoneTreeActionAssociation?.scheduledActionID
                    PhoneTreeCard.HolidaysCard(
                        periodLabelId,
                        periodLabelName,
                        scheduledActionId,
                        phoneTree,
                        holidays = it.map {
                            Holidays(
                                it.customExceptionPeriod.name,
                                it.customExceptionPeriod
                            )
                        }.toImmutableList()
                    )
                }
            }
            // Produces one card per one-time exception whose period name exactly matches a label
            // name; mapNotNull skips exceptions with no such label. A null oneTimeExceptions list
            // gives null, which is treated as empty when the cards are joined.
            val oneTimeExceptionCards =
                schedule.selfServiceSchedule.oneTimeExceptions?.mapNotNull {
                    val customExceptionPeriod = it.customExceptionPeriod
                    val oneTimeExceptionPeriodLabelId =
                        schedule.selfServiceSchedule.periodLabels.firstOrNull { it.name == customExceptionPeriod.name }
                    oneTimeExceptionPeriodLabelId?.let {
                        val periodLabelId = oneTimeExceptionPeriodLabelId.component1()
                        val periodLabel = oneTimeExceptionPeriodLabelId.component2()
                        val phoneTreeActionAssociation =
                            phoneTreeActions?.firstOrNull { it.periodLabelActionFragment.periodLabelID == periodLabelId }?.periodLabelActionFragment
                        val phoneTree =
                            phoneTrees.firstOrNull { it.id == phoneTreeActionAssociation?.action?.phoneTreePeriodActionFragment?.phoneTreeID }
                        val scheduledActionId = phoneTreeActionAssociation?.scheduledActionID
                        PhoneTreeCard.OneTimeExceptionCard(
                            periodLabelId,
                            periodLabel,
                            scheduledActionId,
                            phoneTree,
                            customExceptionPeriod
                        )
                    }
                }
            // Recurring exceptions are grouped by name, so rows sharing a name become one card
            // whose label is found by that name. For example, three rows named Summer plus a
            // Summer label yield a single card holding all three rows.
            val recurringExceptionCards =
                schedule.selfServiceSchedule.recurringExceptions.groupBy { it.name }.mapNotNull { group ->
                    val recurringPeriodLabelId =
                        schedule.selfServiceSchedule.periodLabels.firstOrNull { period -> period.name == group.key }
                    recurringPeriodLabelId?.let {
                        val periodLabelId = recurringPeriodLabelId.component1()
                        val periodLabelName = recurringPeriodLabelId.component2()
                        val phoneTreeActionAssociation =
                            phoneTreeActions?.firstOrNull { phoneTreeActionAssociation -> phoneTreeActionAssociation.periodLabelActionFragment.periodLabelID == periodLabelId }?.periodLabelActionFragment
                        val phoneTree =
                            phoneTrees.firstOrNull { it.id == phoneTreeActionAssociation?.action?.phoneTreePeriodActionFragment?.phoneTreeID }
                        val scheduledActionId = phoneTreeActionAssociation?.scheduledActionID
                        PhoneTreeCard.RecurringExceptionCard(
                            periodLabelId,
                            periodLabelName,
                            scheduledActionId,
                            phoneTree,
                            group.value.toImmutableList()
                        )
                    }
                }
            // Card order is fixed: business hours, after hours, holidays, then one-time and
            // recurring exceptions. listOfNotNull drops any of the first three that are missing.
            val cards = (
                listOfNotNull(businessHours, afterHours, holidays) + (oneTimeExceptionCards
                    ?: emptyList()) + (recurringExceptionCards)
            ).toImmutableList()
            scheduleId to cards
            // Each schedule takes up's id as its association id. This is the same value for every
            // schedule in the list, or null when the contact has no association.
            Schedule(
                scheduleId,
                up?.id,
                schedule.selfServiceSchedule.name,
                schedule.selfServiceSchedule.scheduleType,
                cards
            )
        }
        // The selected schedule is the one whose id equals the association's scheduleID. When up
        // is null, the comparison is against null and selects nothing, because schedule ids are
        // non-null strings.
        val selectedSchedule = schedules.toImmutableList().firstOrNull {
            it.getScheduledActionId() == up?.scheduleID
        }
        // Selected and original schedule are set to the same object. setSelectedSchedule and
        // updateCardPhoneTree later change only selectedSchedule. data2Initialized marks this half
        // of the data as loaded.
        _screenState.update {
            it.copy(
                phoneTrees = phoneTrees.toImmutableList(),
                selectedSchedule = selectedSchedule,
                originalSchedule = selectedSchedule,
                schedules = schedules.toImmutableList(),
                data2Initialized = true
            )
        }
    }

    /**
     * Returns the schedule's resource associations unchanged; it serves as the flatMap step above.
     */
    private fun extractResourceAssociations(schedule: FetchPhoneNumbersDataQuery.SelfServiceSchedule): List<SelfServiceSchedule.ResourceAssociation> {
        return schedule.selfServiceSchedule.resourceAssociations
    }

    /**
     * Changes only the current schedule toggle; originalScheduleEnabled keeps its loaded value.
     */
    fun setScheduleEnabled(isChecked: Boolean) {
        _screenState.update {
            it.copy(
                scheduleEnabled = isChecked
            )
        }
    }

    /**
     * Turning the phone tree on while the schedule toggle is off and no 24/7 menu is chosen also
     * switches the schedule on, provided at least one schedule exists.
     */
    fun setPhoneTreeEnabled(isChecked: Boolean) {
        _screenState.update { screenState ->
            val selected247Menu = screenState.getSelected247Menu()
            // Example: isChecked true, scheduleEnabled false, selected247Menu null and two
            // schedules loaded gives phoneTreeEnabled and scheduleEnabled both true. With no
            // schedules loaded, only phoneTreeEnabled changes. Turning the toggle off never
            // touches scheduleEnabled.
            if (isChecked && !screenState.isScheduleEnabled() && selected247Menu == null && screenState.getSchedules2().isNotEmpty()) {
                screenState.copy(
                    phoneTreeEnabled = isChecked,
                    scheduleEnabled = true
                )
            } else {
                screenState.copy(
                    phoneTreeEnabled = isChecked
                )
            }
        }
    }

    /**
     * Returns null when the screen was opened without a CONTACT_ID argument. In that case the
     * schedule steps in save stop before the apply mutation.
     */
    fun getInputContactId(): String? {
        return savedState.get<String>("CONTACT_ID")
    }

    /**
     * Changes only selected247Menu; original247Menu keeps the loaded value that save uses to
     * choose its path.
     */
    fun setSelectedPhoneTree(phoneTree: PhoneTree) {
        _screenState.update {
            it.copy(
                selected247Menu = phoneTree
            )
        }
    }

    /**
     * Runs one save pass that branches on the loaded originals, not on the edits. An original
     * schedule leads to handleOriginalSchedulePresent; otherwise an original 24/7 menu leads to
     * handleOriginal247MenuPresent; otherwise apply247MenuSelection runs. Each handler then reads
     * the current toggles and selections to choose its mutations.
     */
    fun save(): Job = viewModelScope.launchAndTrackProgress {
        val state = _screenState.value
        // getSelectedPhoneTree and getSelectedSchedule return original247Menu and
        // originalSchedule, so both flags describe what was loaded, not what the user picked.
        val hasPhoneTree = state.getSelectedPhoneTree() != null
        val hasSchedule = state.getSelectedSchedule() != null
        val isNoneEnabledOrChanged = !hasSchedule && !hasPhoneTree
        // Clears any previous error first, because the final check reads error from the state and
        // a leftover one would mark this pass as failed.
        _screenState.update { it.copy(loading = true, success = false, error = null) }
        if (hasSchedule) {
            state.getSelectedSchedule()?.let { schedule ->
                handleOriginalSchedulePresent(
                    schedule,
                    state.getSelectedSchedule2(),
                    state.getSelected247Menu()
                )
            }
                ?: return@launchAndTrackProgress
        } else if (hasPhoneTree) {
            state.getSelectedPhoneTree()?.let { phoneTree ->
                handleOriginal247MenuPresent(phoneTree, state.getSelected247Menu(), state.getSelectedSchedule2())
            } ?: return@launchAndTrackProgress
        } else if (isNoneEnabledOrChanged) {
            // Reached only when neither original exists.
            apply247MenuSelection(state.getSelectedSchedule2(), state.getSelected247Menu())
        }

        // Error is set only in the catch blocks of the mutation helpers, so a thrown mutation
        // failure ends the pass with success false. The helpers swallow their exceptions, so later
        // mutations in the same handler still run after an earlier one fails, and the last stored
        // error wins.
        if (_screenState.value.getError() != null) {
            _screenState.update { it.copy(loading = false, success = false) }
            return@launchAndTrackProgress
        }
        _screenState.update { it.copy(loading = false, success = true) }
    }

    /**
     * Path taken when the number was loaded with a direct 24/7 menu and no loaded schedule. The
     * first parameter receives original247Menu, current247Menu receives the current selection, and
     * selectedSchedule receives the current schedule choice. The current toggles then decide
     * whether to clear, point the number at a tree, or move it onto a schedule.
     */
    private suspend fun handleOriginal247MenuPresent(
        selected247Menu: PhoneTree,
        current247Menu: PhoneTree?,
        selectedSchedule: Schedule?
    ) {
        val screenState = _screenState.value
        val currentScheduleEnabled = screenState.isScheduleEnabled()
        val currentPhoneTreeEnabled = screenState.isPhoneTreeEnabled()
        val phoneNumber = screenState.getPhoneNumber()
        // Phone tree toggled off: the number's direct tree or group key setting is cleared.
        if (!currentPhoneTreeEnabled) {
            clearProvisionedNumberSettings(phoneNumber)
        }else if (!currentScheduleEnabled) {
            // Schedule off but phone tree on: the current menu, which may differ from the loaded
            // one, is written to the number. A null menu clears the setting instead.
            if (current247Menu != null) {
                setProvisionedNumberPhoneTree(current247Menu, phoneNumber)
            } else {
                clearProvisionedNumberSettings(phoneNumber)
            }
        } else {
            // Schedule mode with no schedule chosen: only the direct setting is cleared and
            // nothing is attached.
            if (selectedSchedule == null) {
                clearProvisionedNumberSettings(phoneNumber)
                return
            }
            // The direct setting is cleared before the schedule is attached. If the contact id on
            // the next line is missing, the clear has already been sent and the attach is skipped.
            clearProvisionedNumberSettings(phoneNumber)
            val contactId = getInputContactId() ?: return
            // Sends one period label action per card of the selected schedule. A card with no tree
            // sends an absent phoneTree, and missing label or scheduled action ids go out as
            // Optional.Absent, not as null. The resource is the contact id tagged PHONE_TREE, and
            // scheduleID is the schedule's id.
            applySelfServiceScheduleToResource(
                ApplySelfServiceScheduleToResourceInput(
                    periodLabelActions = selectedSchedule.getPhoneTree2().map {
                        PeriodLabelActionInput(
                            action = ScheduledActionItemInput(
                                phoneTree = Optional.presentIfNotNull(
                                    it.getPhoneTree2()?.let {
                                        ScheduledActionItemPhoneTreeInput(
                                            phoneTreeID = it.id
                                        )
                                    }
                                )
                            ),
                            periodLabelID = Optional.presentIfNotNull(it.getPeriodLabelId()),
                            scheduledActionID = Optional.presentIfNotNull(it.getScheduledActionId())
                        )
                    },
                    resource =
                        ScheduleResourceIDInput(
                            attribute = SchedulableResourceAttribute.PHONE_TREE,
                            id = contactId,
                        ),
                    scheduleID = selectedSchedule.getScheduledActionId()
                )
            )
        }
    }

    /**
     * Path taken when the number was loaded with neither a schedule nor a direct menu, so nothing
     * needs removing before new settings are sent.
     */
    private suspend fun apply247MenuSelection(selectedSchedule: Schedule?, selected247Menu: PhoneTree?) {
        val state = _screenState.value
        val scheduleEnabled = state.isScheduleEnabled()
        val phoneTreeEnabled = state.isPhoneTreeEnabled()
        // Phone tree left off: nothing was set before and nothing is sent.
        if (!phoneTreeEnabled) {
            return
        }else if (!scheduleEnabled) {
            val phoneNumber = state.getPhoneNumber()
            // With the schedule off, the chosen menu is written to the number; a null menu still
            // sends a clear.
            if (selected247Menu != null) {
                setProvisionedNumberPhoneTree(selected247Menu, phoneNumber)
            } else {
                clearProvisionedNumberSettings(phoneNumber)
            }
        } else {
            // Schedule mode needs both a chosen schedule and a contact id. If either is missing,
            // the pass ends with no mutation and no error recorded.
            if (selectedSchedule == null) return
            val contactId = getInputContactId() ?: return
            applySelfServiceScheduleToResource(
                ApplySelfServiceScheduleToResourceInput(
                    periodLabelActions = selectedSchedule.getPhoneTree2().map {
                        PeriodLabelActionInput(
                            action = ScheduledActionItemInput(
                                phoneTree = Optional.presentIfNotNull(
                                    it.getPhoneTree2()?.let {
                                        ScheduledActionItemPhoneTreeInput(
                                            phoneTreeID = it.id
                                        )
                                    }
                                )
                            ),
                            periodLabelID = Optional.presentIfNotNull(it.getPeriodLabelId()),
                            scheduledActionID = Optional.presentIfNotNull(it.getScheduledActionId())
                        )
                    },
                    resource =
                        ScheduleResourceIDInput(
                            attribute = SchedulableResourceAttribute.PHONE_TREE,
                            id = contactId,
                        ),
                    scheduleID = selectedSchedule.getScheduledActionId()
                )
            )
        }
    }

    /**
     * Path taken when the number was loaded attached to a schedule. originalSchedule is the loaded
     * schedule and supplies the association id to remove; selectedSchedule is the current choice.
     * The elvis returns sit inside the input constructors, so a missing association id exits this
     * method before the mutation is sent, and also before any clear or set that follows it.
     */
    private suspend fun handleOriginalSchedulePresent(
        originalSchedule: Schedule,
        selectedSchedule: Schedule?,
        selected247Menu: PhoneTree?
    ) {
        val currentState = _screenState.value
        val currentScheduleEnabled = currentState.isScheduleEnabled()
        val currentPhoneTreeEnabled = currentState.isPhoneTreeEnabled()

        // Branches follow the current toggles. Phone tree off removes everything; schedule off
        // swaps the schedule for a direct menu; schedule on either updates the same schedule in
        // place or moves to another one.
        if (!currentPhoneTreeEnabled) {
            // Phone tree disabled: clear schedule and settings
            unApplySelfServiceScheduleToResource(
                UnapplySelfServiceScheduleToResourceInput(
                    scheduleResourceAssociationID = originalSchedule.getScheduleResourceAssociationId()
                        ?: return
                )
            )
            // The phone number is read from the live state. It matches currentState's value
            // because only loadContactData ever sets phoneNumber.
            clearProvisionedNumberSettings(_screenState.value.getPhoneNumber())
        } else if (!currentScheduleEnabled) {
            // Schedule disabled: clear schedule

            unApplySelfServiceScheduleToResource(
                UnapplySelfServiceScheduleToResourceInput(
                    scheduleResourceAssociationID = originalSchedule.getScheduleResourceAssociationId()
                        ?: return
                )
            )
            // Once the schedule is unapplied, the current 24/7 menu is written to the number, or a
            // clear is sent when none is chosen.
            val phoneNumber = _screenState.value.getPhoneNumber()
            if (selected247Menu != null) {
                setProvisionedNumberPhoneTree(selected247Menu, phoneNumber)
            } else {
                clearProvisionedNumberSettings(phoneNumber)
            }
        } else {
            // Schedule on with no selection leaves the existing link untouched.
            if (selectedSchedule == null) {
                return
            }else if (originalSchedule.getScheduledActionId() == selectedSchedule.getScheduledActionId()) {
                // Same schedule id as loaded: for example, original s1 and selected s1 after a
                // card edit through updateCardPhoneTree. The existing association is updated in
                // place with the edited cards, keyed by the selected schedule's association id
                // that updateScheduleState copied from the contact's association. Cards whose
                // scheduled action id was found at load send it; the others send it as absent.
                updateSelfServiceScheduledActions(
                    UpdateSelfServiceScheduledActionsInput(
                        periodLabelActions = selectedSchedule.getPhoneTree2()
                            .map {
                                PeriodLabelActionInput(
                                    action = ScheduledActionItemInput(
                                        phoneTree = Optional.presentIfNotNull(
                                            it.getPhoneTree2()?.let {
                                                ScheduledActionItemPhoneTreeInput(
                                                    phoneTreeID = it.id
                                                )
                                            }
                                        )
                                    ),
                                    periodLabelID = Optional.presentIfNotNull(it.getPeriodLabelId()),
                                    scheduledActionID = Optional.presentIfNotNull(it.getScheduledActionId())
                                )
                            },
                        scheduleResourceAssociationID =
                            selectedSchedule.getScheduleResourceAssociationId()
                                ?: return
                    )
                )
            } else {
                // Different schedule: the old association is removed first, then the new schedule
                // is applied to the contact. A missing contact id stops the method after the
                // unapply has been sent.
                unApplySelfServiceScheduleToResource(
                    UnapplySelfServiceScheduleToResourceInput(
                        scheduleResourceAssociationID = originalSchedule.getScheduleResourceAssociationId()
                            ?: return
                    )
                )
                val contactId = getInputContactId() ?: return
                applySelfServiceScheduleToResource(
                    ApplySelfServiceScheduleToResourceInput(
                        periodLabelActions = selectedSchedule.getPhoneTree2().map {
                            PeriodLabelActionInput(
                                action = ScheduledActionItemInput(
                                    phoneTree = Optional.presentIfNotNull(
                                        it.getPhoneTree2()?.let {
                                            ScheduledActionItemPhoneTreeInput(
                                                phoneTreeID = it.id
                                            )
                                        }
                                    )
                                ),
                                periodLabelID = Optional.presentIfNotNull(it.getPeriodLabelId()),
                                scheduledActionID = Optional.presentIfNotNull(it.getScheduledActionId())
                            )
                        },
                        resource =
                            ScheduleResourceIDInput(
                                attribute = SchedulableResourceAttribute.PHONE_TREE,
                                id = contactId,
                            ),
                        scheduleID = selectedSchedule.getScheduledActionId()
                    )
                )
            }
        }
    }

    /**
     * Collects the update interactor's flow until it completes; the collector writes results into
     * data, and whatever it stored is returned. Any exception is logged, stored as the screen
     * error and turned into null. Callers in this class ignore the returned data and rely only on
     * the error field.
     */
    private suspend fun updateSelfServiceScheduledActions(input: UpdateSelfServiceScheduledActionsInput) =
        try {
            // The collector stores the mutation result in data
            val data = AtomicReference<UpdateSelfServiceScheduledActionsMutation.Data?>()

            updateSelfServiceScheduledActionsUseCase.execute(input)
                .collect(UpdateSelfServiceScheduledActionsCollector(data))
            data.get()
        } catch (e: Exception) {
            Timber.d(e)
            _screenState.update { it.copy(error = e) }
            null
        }

    /**
     * Same pattern as updateSelfServiceScheduledActions, for attaching a schedule to the contact:
     * collect into an AtomicReference and return its value, or log and record the exception and
     * return null.
     */
    private suspend fun applySelfServiceScheduleToResource(
        input: ApplySelfServiceScheduleToResourceInput
    ) =
        try {
            val data = AtomicReference<ApplySelfServiceScheduleToResourceMutation.Data?>()
            applySelfServiceScheduleToResourceUseCase.applySelfServiceScheduleToResource(params = input)
                .collect(ApplySelfServiceScheduleCollector(data))
            data.get()
        } catch (e: Exception) {
            Timber.d(e)
            _screenState.update { it.copy(error = e) }
            null
        }

    /**
     * Same pattern, for removing a schedule association by its id.
     */
    private suspend fun unApplySelfServiceScheduleToResource(
        input: UnapplySelfServiceScheduleToResourceInput
    ) =
        try {
            val data = AtomicReference<UnapplySelfServiceScheduleToResourceMutation.Data?>()
            unApplySelfServiceScheduleToResourceUseCase.unapplySelfServiceScheduleToResource(params = input)
                .collect(UnapplySelfServiceScheduleCollector(data))
            data.get()
        } catch (e: Exception) {
            Timber.d(e)
            _screenState.update { it.copy(error = e) }
            null
        }

    /**
     * Clears the number's direct routing setting. phoneTreeID passes through
     * presentIfNotNull(null), which yields Optional.Absent, while groupKey is sent explicitly as a
     * present empty string. The organization id comes from Session.
     */
    private suspend fun clearProvisionedNumberSettings(phoneNumber: String) {
        val organizationID = Session.getOrganizationId()
        updateProvisionedNumberSettings(
            UpdateProvisionedNumberSettingsInput(
                phoneTreeID = Optional.presentIfNotNull(null),
                organizationID = organizationID,
                provisionedNumber = phoneNumber,
                groupKey = Optional.present("")
            )
        )
    }

    private suspend fun setProvisionedNumberPhoneTree(
        phoneTree: PhoneTree, phoneNumber: String
    ) {
        // Exactly one of the two routing fields is sent. A non-empty groupKey is sent alone with
        // phoneTreeID absent; an empty groupKey sends the tree's id with groupKey absent. For
        // example, groupKey "k1" sends only groupKey k1, and groupKey "" sends only phoneTreeID.
        val systemDialplanId = phoneTree.groupKey
        val organizationID = Session.getOrganizationId()
        updateProvisionedNumberSettings(
            UpdateProvisionedNumberSettingsInput(
                phoneTreeID = Optional.presentIfNotNull(if (systemDialplanId.isNotEmpty()) null else phoneTree.id),
                organizationID = organizationID,
                provisionedNumber = phoneNumber,
                groupKey = Optional.presentIfNotNull(if (systemDialplanId.isEmpty()) null else systemDialplanId)
            )
        )
    }

    /**
     * Sends the settings mutation; the collector stores the returned
     * UpdateProvisionedNumberSettings object. Failures are logged and recorded as the screen
     * error, and null is returned.
     */
    private suspend fun updateProvisionedNumberSettings(input: UpdateProvisionedNumberSettingsInput) =
        try {
            val data =
                AtomicReference<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>()
            updateProvisionedNumberSettingsUseCase.updateProvisionedNumberSettings(
                input
            ).collect(UpdateProvisionedNumberSettingsCollector(data))
            data.get()
        } catch (e: Exception) {
            Timber.d(e)
            _screenState.update { it.copy(error = e) }
            null
        }

    /**
     * Changes only selectedSchedule. originalSchedule stays as loaded, so save can tell an
     * in-place update from a switch to another schedule.
     */
    fun setSelectedSchedule(schedule: Schedule) {
        _screenState.update {
            it.copy(
                selectedSchedule = schedule
            )
        }
    }

    /**
     * Assigns a phone tree to one card of the selected schedule and writes the changed schedule
     * back into the schedule list, so switching to another schedule and back keeps the edit. Does
     * nothing when no schedule is selected.
     */
    fun updateCardPhoneTree(phoneTree: PhoneTree, cardPeriodLabelId: String) {
        val schedule = _screenState.value.getSelectedSchedule2() ?: return
        val allSchedules = _screenState.value.getSchedules2()
        // Cards are matched by period label id. An id that matches no card leaves the cards
        // unchanged, but the schedule is still republished.
        val cards = schedule.getPhoneTree2().map {
            if (it.getPeriodLabelId() == cardPeriodLabelId) {
                it.withPhoneTree(phoneTree)
            } else it
        }
        val updatedSchedule = schedule.copy(cards = cards.toImmutableList())
        // Replaces the list entry that has the same schedule id, keeping selectedSchedule and
        // schedules in step. originalSchedule keeps the unedited cards.
        val updatedSchedules = allSchedules.map {
            if (it.getScheduledActionId() == schedule.getScheduledActionId()) {
                updatedSchedule
            } else it
        }
        _screenState.update {
            it.copy(
                selectedSchedule = updatedSchedule,
                schedules = updatedSchedules.toImmutableList()
            )
        }
    }

    /**
     * Immutable snapshot of the screen. Each selected/original pair holds the current choice and
     * the value loaded from the server. scheduleEnabled and originalScheduleEnabled default to
     * true until loadContactData runs. All fields are private and are read through the getters
     * below.
     */
    data class ScreenState(
        private val loading: Boolean = false,
        private val success: Boolean = false,
        private val error: Exception? = null,
        private val phoneTreeEnabled: Boolean = false,
        private val scheduleEnabled: Boolean = true,
        private val originalPhoneTreeEnabled: Boolean = false,
        private val originalScheduleEnabled: Boolean = true,
        private val selected247Menu: PhoneTree? = null,
        private val original247Menu: PhoneTree? = null,
        private val phoneNumber: String = "",
        private val phoneNumberDisplayValue: String = "",
        private val phoneTrees: ImmutableList<PhoneTree> = persistentListOf(),
        private val selectedSchedule: Schedule? = null,
        private val originalSchedule: Schedule? = null,
        private val schedules: ImmutableList<Schedule> = persistentListOf(),
        private val data1Initialized: Boolean = false,
        private val data2Initialized: Boolean = false
    ) {

        fun isPhoneTreeEnabled(): Boolean =
            phoneTreeEnabled

        fun isScheduleEnabled(): Boolean =
            scheduleEnabled

        fun getPhoneTrees(): ImmutableList<PhoneTree> =
            phoneTrees

        fun getSelected247Menu(): PhoneTree? =
            selected247Menu

        /**
         * Returns selectedSchedule, the current choice that setSelectedSchedule and
         * updateCardPhoneTree change.
         */
        fun getSelectedSchedule2(): Schedule? =
            selectedSchedule

        fun getSchedules2(): ImmutableList<Schedule> =
            schedules

        fun isLoading(): Boolean =
            loading

        fun isSuccess(): Boolean =
            success

        fun getError(): Exception? =
            error

        fun getPhoneNumber(): String =
            phoneNumber

        fun getPhoneNumberDisplayValue(): String =
            phoneNumberDisplayValue

        /**
         * Returns original247Menu, the menu set by loadContactData, not the current selection.
         */
        fun getSelectedPhoneTree(): PhoneTree? =
            original247Menu

        /**
         * Returns originalSchedule, the schedule set by updateScheduleState.
         */
        fun getSelectedSchedule(): Schedule? =
            originalSchedule

        fun isOriginalScheduleEnabled(): Boolean =
            originalScheduleEnabled

        fun isOriginalPhoneTreeEnabled(): Boolean =
            originalPhoneTreeEnabled

        /**
         * Returns data1Initialized, which is true once loadContactData has run.
         */
        fun getPhoneTree2(): Boolean =
            data1Initialized

        /**
         * Returns data2Initialized, which is true once updateScheduleState has run.
         */
        fun getScheduledActionId(): Boolean =
            data2Initialized
    }

    /**
     * One self-service schedule as shown on screen: its id, the contact's association id copied in
     * by updateScheduleState, its name and type, and its ordered cards. As a data class it
     * compares all fields, so a schedule with an edited card is not equal to its original.
     */
    data class Schedule(
        private val scheduleId: String,
        private val scheduleResourceAssociationId: String?,
        private val scheduleName: String,
        private val scheduleType: SelfServiceScheduleType,
        private val cards: ImmutableList<PhoneTreeCard>,
    ) {
        /**
         * Returns the schedule's cards in the order updateScheduleState built them.
         */
        fun getPhoneTree2(): ImmutableList<PhoneTreeCard> =
            cards

        /**
         * Returns scheduleId; save and updateCardPhoneTree use it to tell schedules apart.
         */
        fun getScheduledActionId(): String =
            scheduleId

        fun getScheduleName(): String =
            scheduleName

        fun getScheduleResourceAssociationId(): String? =
            scheduleResourceAssociationId

        fun getScheduleType(): SelfServiceScheduleType =
            scheduleType

        override fun toString(): String {
            return "Schedule(scheduleId=$scheduleId, scheduleResourceAssociationID=$scheduleResourceAssociationId, scheduleName=$scheduleName, scheduleType=$scheduleType, cards=$cards)"
        }
    }

    /**
     * One holiday entry of a HolidaysCard: the exception period's name and the full period it came
     * from.
     */
    data class Holidays(
        private val name: String,
        private val customExceptionPeriod: CustomExceptionPeriod
    ) {
        fun getPeriodLabelName(): String =
            name

        /**
         * Returns the whole CustomExceptionPeriod, not an id.
         */
        fun getPeriodLabelId(): CustomExceptionPeriod =
            customExceptionPeriod

        override fun toString(): String {
            return "Holidays(name=$name, customExceptionPeriod=$customExceptionPeriod)"
        }
    }

    /**
     * Card for one period label of a schedule. Every subtype carries the label id and name, the
     * contact's scheduled action id for that label if any, and the chosen phone tree.
     * withPhoneTree copies any subtype with a new tree; because the class is sealed, its when
     * needs a branch for each new subtype.
     */
    sealed class PhoneTreeCard {
        abstract fun getPeriodLabelId(): String
        abstract fun getPeriodLabelName(): String
        abstract fun getPhoneTree2(): PhoneTree?
        abstract fun getScheduledActionId(): String?

        fun withPhoneTree(phoneTree: PhoneTree): PhoneTreeCard =
            when (this) {
                is BusinessHoursCard -> copy(phoneTree = phoneTree)
                is AfterHoursCard -> copy(phoneTree = phoneTree)
                is HolidaysCard -> copy(phoneTree = phoneTree)
                is OneTimeExceptionCard -> copy(phoneTree = phoneTree)
                is RecurringExceptionCard -> copy(phoneTree = phoneTree)
            }

        /**
         * Card for the Business Hours label, which also carries the schedule's business hours.
         */
        data class BusinessHoursCard(
            private val periodLabelID: String,
            private val periodLabelName: String,
            private val scheduledActionID: String?,
            private val phoneTree: PhoneTree?,
            private val businessHours: ImmutableList<SelfServiceSchedule.BusinessHour>
        ) : PhoneTreeCard() {
            override fun getPeriodLabelId(): String =
                periodLabelID

            override fun getPeriodLabelName(): String =
                periodLabelName

            override fun getPhoneTree2(): PhoneTree? =
                phoneTree

            override fun getScheduledActionId(): String? =
                scheduledActionID

            fun getBusinessHours(): ImmutableList<SelfServiceSchedule.BusinessHour> =
                businessHours

            override fun toString(): String {
                return "BusinessHoursCard(periodLabelID=$periodLabelID, periodLabelName=$periodLabelName, scheduledActionID=$scheduledActionID, phoneTree=$phoneTree, businessHours=$businessHours)"
            }
        }

        /**
         * Card for the After Hours label, with no extra payload.
         */
        data class AfterHoursCard(
            private val periodLabelID: String,
            private val periodLabelName: String,
            private val scheduledActionID: String?,
            private val phoneTree: PhoneTree?,
        ) : PhoneTreeCard() {
            override fun getPeriodLabelId(): String =
                periodLabelID

            override fun getPeriodLabelName(): String =
                periodLabelName

            override fun getPhoneTree2(): PhoneTree? =
                phoneTree

            override fun getScheduledActionId(): String? =
                scheduledActionID

            override fun toString(): String {
                return "AfterHoursCard(periodLabelID=$periodLabelID, periodLabelName=$periodLabelName, scheduledActionID=$scheduledActionID, phoneTree=$phoneTree)"
            }
        }

        /**
         * Card for the Holidays label, with one Holidays entry per holiday period.
         */
        data class HolidaysCard(
            private val periodLabelID: String,
            private val periodLabelName: String,
            private val scheduledActionID: String?,
            private val phoneTree: PhoneTree?,
            private val holidays: ImmutableList<Holidays>,
        ) : PhoneTreeCard() {
            override fun getPeriodLabelId(): String =
                periodLabelID

            override fun getPeriodLabelName(): String =
                periodLabelName

            override fun getPhoneTree2(): PhoneTree? =
                phoneTree

            override fun getScheduledActionId(): String? =
                scheduledActionID

            fun getHolidays(): ImmutableList<Holidays> =
                holidays

            override fun toString(): String {
                return "HolidaysCard(periodLabelID=$periodLabelID, periodLabelName=$periodLabelName, scheduledActionID=$scheduledActionID, phoneTree=$phoneTree, holidays=$holidays)"
            }
        }

        /**
         * Card for one one-time exception, keeping the exception period it was matched to by name.
         */
        data class OneTimeExceptionCard(
            private val periodLabelID: String,
            private val periodLabelName: String,
            private val scheduledActionID: String?,
            private val phoneTree: PhoneTree?,
            private val customExceptionPeriod: CustomExceptionPeriod,
        ) : PhoneTreeCard() {
            override fun getPeriodLabelId(): String =
                periodLabelID

            override fun getPeriodLabelName(): String =
                periodLabelName

            override fun getPhoneTree2(): PhoneTree? =
                phoneTree

            override fun getScheduledActionId(): String? =
                scheduledActionID

            fun getCustomExceptionPeriod(): CustomExceptionPeriod =
                customExceptionPeriod

            override fun toString(): String {
                return "OneTimeExceptionCard(periodLabelID=$periodLabelID, periodLabelName=$periodLabelName, scheduledActionID=$scheduledActionID, phoneTree=$phoneTree, customExceptionPeriod=$customExceptionPeriod)"
            }
        }

        /**
         * Card for all recurring exceptions that share one name, holding every row of that group.
         */
        data class RecurringExceptionCard(
            private val periodLabelID: String,
            private val periodLabelName: String,
            private val scheduledActionID: String?,
            private val phoneTree: PhoneTree?,
            private val recurringExceptions: ImmutableList<SelfServiceSchedule.RecurringException>,
        ) : PhoneTreeCard() {
            override fun getPeriodLabelId(): String =
                periodLabelID

            override fun getPeriodLabelName(): String =
                periodLabelName

            override fun getPhoneTree2(): PhoneTree? =
                phoneTree

            override fun getScheduledActionId(): String? =
                scheduledActionID

            fun getRecurringExceptions(): ImmutableList<SelfServiceSchedule.RecurringException> =
                recurringExceptions

            override fun toString(): String {
                return "RecurringExceptionCard(periodLabelID=$periodLabelID, periodLabelName=$periodLabelName, scheduledActionID=$scheduledActionID, phoneTree=$phoneTree, recurringExceptions=$recurringExceptions)"
            }
        }
    }

    /**
     * Clears the stored error once the UI has shown it, so later collectors do not show it again.
     * loading and success are left as they are.
     */
    fun errorShown() {
        _screenState.update {
            it.copy(
                error = null
            )
        }
    }
}
