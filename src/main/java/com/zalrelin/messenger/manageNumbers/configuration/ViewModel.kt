/*
 * Keeps the provisioned-number settings screen in one MutableStateFlow holding an immutable
 * ScreenState, which each public method changes by copying it inside update. initialize sets the
 * setup flag and title. initializeData derives the schedule, phone-tree and transcription fields
 * from organization-wide contacts data for the selected id. updateNumberData derives the number's
 * own fields from the settings query result. The two data methods mostly fill separate fields, but
 * updateNumberData also overwrites the toolbar title set by initialize, so whichever of them runs
 * last decides the title.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import com.zalrelin.messenger.conversation.fromDetail
import com.zalrelin.messenger.conversation.fromPlainEntity
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Each method changes screenState only through update, so every change replaces the whole snapshot
 * at once and collectors never see a half-applied mix of fields.
 */
@Keep
class ViewModel(
    val savedState: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Until initializeData runs, both transcription permission lists hold a single ALLOWED. That
     * method puts an empty list there when the contact carries no transcription configuration, not
     * this default.
     */
    val screenState = MutableStateFlow(ScreenState())
    val error = MutableLiveData<Event<Exception>>()

    /**
     * Copies the query's end-of-period fields unchanged; nothing here checks ranges or converts
     * time zones.
     */
    data class ActionEndTime(
        val dayOfWeek: DayOfWeek,
        val endDate: Date,
        val endHour: Int,
        val endMinute: Int
    )

    data class ActionStartTime(
        val dayOfWeek: DayOfWeek,
        val startDate: Date,
        val startHour: Int,
        val startMinute: Int
    )

    /**
     * Day, month and year are copied as received from the query, with no validation.
     */
    data class Date(
        val day: Int,
        val month: Int,
        val year: Int
    )

    /**
     * isOverride reflects only whether an override exists. It can be true while overridePhoneTree
     * is null, because that id is looked up in the organization's phone trees and may not be found
     * there.
     */
    data class ActiveActionData(
        val isOverride: Boolean,
        val activePhoneTree: PhoneTree?,
        val overridePhoneTree: PhoneTree?,
        val activeUntil: ActionEndTime?,
        val nextPhoneTree: PhoneTree?,
        val nextScheduleStartTime: ActionStartTime?,
        val updating: Boolean,
    )

    /**
     * menu is null when the period action is not a phone-tree action or its id is missing from the
     * organization's phone trees.
     */
    data class Menu(
        val label: String,
        val menu: PhoneTree?
    )

    data class ScheduleData(
        val scheduleName: String,
        val menus: ImmutableList<Menu>
    )

    /**
     * noScheduleSet and menu247 both come from the same check in updateNumberData, so menu247 is
     * non-null only when noScheduleSet is true.
     */
    data class ScreenState(
        val initialSetup: Boolean = false,
        val data: ProvisionedNumberSettingsScreenQuery.Data? = null,
        val activeAction: ActiveActionData? = null,
        val provisionedNumber: Fragment_contact? = null,
        val orgHasPhoneTrees: Boolean = false,
        val noPhoneTreeSet: Boolean = false,
        val noScheduleSet: Boolean = false,
        val menu247: PhoneTree? = null,
        val scheduleData: ScheduleData? = null,
        val resourceAssociationId: String? = null,
        val phoneTrees: ImmutableList<PhoneTree> = persistentListOf(),
        val conversationTags: ImmutableList<String> = persistentListOf(),
        val contactTags: ImmutableList<String> = persistentListOf(),
        val enabledRingList: ImmutableList<String> = persistentListOf(),
        val showAdditionalMembersSection: Boolean = false,
        val additionalMembers: ImmutableList<SimpleEntity> = persistentListOf(),
        val showOwner: Boolean = false,
        val sendCallsToVoicemail: Boolean = false,
        val loading: Boolean = false,
        val showInlineProgress: Boolean = false,
        val toolbarTitle: String = "",
        val callRecordingConfiguration: CallRecordingConfiguration = CallRecordingConfiguration.NONE,
        val allowModifyTranscriptionModesVoicemail: ImmutableList<PermissionStatus> = persistentListOf(
            PermissionStatus.ALLOWED,
        ),
        val allowModifyTranscriptionModesCallRecording: ImmutableList<PermissionStatus> = persistentListOf(
            PermissionStatus.ALLOWED,
        ),
        val orgAdvancedAITranscriptionLevel: AdvancedAITranscriptionLevel = AdvancedAITranscriptionLevel.DISABLED,
        val orgVoicemailTranscriptionMode: AITranscriptionMode = AITranscriptionMode.DISABLED,
        val orgCallRecordingTranscriptionMode: AITranscriptionMode = AITranscriptionMode.DISABLED,
    )

    /**
     * Touches only these two fields. A later updateNumberData replaces toolbarTitle with the
     * number's display value.
     */
    fun initialize(initialSetup: Boolean, toolbarTitle: String) {
        screenState.update {
            it.copy(
                initialSetup = initialSetup,
                toolbarTitle = toolbarTitle
            )
        }
    }

    /**
     * When no resource association or contact matches selectedId, activeAction, scheduleData and
     * resourceAssociationId end up null, and both permission lists become empty.
     */
    fun initializeData(contactsData: ManageNumbersViewModel.ContactsData, selectedId: String?) {
        screenState.update {
            val phoneTrees = contactsData.phoneTrees
            // Searches the associations of all schedules in order and stops at the first whose
            // resourceID equals selectedId, so a resource listed under two schedules takes the
            // first one.
            val resource = contactsData.selfServiceSchedules.asSequence()
                .flatMap { it.selfServiceSchedule.resourceAssociations }
                .find { it.resourceID == selectedId }
            val provisionedNumber =
                contactsData.contacts.find { it.contact.id == selectedId }
            // A missing contact or configuration falls back to NONE rather than leaving the
            // previous value.
            val callRecording = provisionedNumber?.contact?.callRecordingConfiguration ?: CallRecordingConfiguration.NONE
            val allowModifyTranscriptionModes = provisionedNumber?.contact?.aiTranscriptionConfiguration?.voicemail?.allowModifyTranscriptionModes
            val allowModifyTranscriptionModesCallRecording = provisionedNumber?.contact?.aiTranscriptionConfiguration?.callRecording?.allowModifyTranscriptionModes
            // activePhoneTree is null without an active action. An id that is not among the
            // organization's trees still yields a PhoneTree holding that id (or an empty one),
            // empty strings and 0.0, so the screen can show that some tree is active.
            val activeAction = resource?.activePeriodAction?.let { activePeriodAction ->
                ActiveActionData(
                    activePhoneTree = activePeriodAction.activeAction?.periodLabelActionFragment?.let { fragment ->
                        phoneTrees.find { ePT ->
                            ePT.id == fragment.action.phoneTreePeriodActionFragment?.phoneTreeID
                        } ?: run {
                            // Not in the org's phone trees: use a placeholder carrying only the id
                            PhoneTree(fragment.action.phoneTreePeriodActionFragment?.phoneTreeID ?: "", "", "", 0.0)
                        }
                    },
                    isOverride = activePeriodAction.actionOverride != null,
                    overridePhoneTree = activePeriodAction.actionOverride?.onActivePeriodActionOverridePhoneTree?.phoneTreeID?.let { phoneTreeId ->
                        phoneTrees.find { pt -> pt.id == phoneTreeId }
                    },
                    activeUntil = activePeriodAction.actionEndTime?.let { action ->
                        ActionEndTime(
                            dayOfWeek = action.dayOfWeek,
                            endDate = Date(
                                action.endDate.day,
                                action.endDate.month,
                                action.endDate.year
                            ),
                            endHour = action.endHour,
                            endMinute = action.endMinute
                        )
                    },
                    nextPhoneTree = activePeriodAction.nextTransitionAction?.scheduleResourceAssociationNextTransitionActionFragment?.transitionAction?.phoneTreePeriodActionFragment?.phoneTreeID?.let { phoneTreeId ->
                        phoneTrees.find { pt -> pt.id == phoneTreeId }
                    },
                    nextScheduleStartTime = activePeriodAction.nextTransitionAction?.scheduleResourceAssociationNextTransitionActionFragment?.let {
                        // Built whenever the next-transition fragment exists, even if
                        // nextPhoneTree is null because its id was not found or the next action is
                        // not a phone tree.
                        ActionStartTime(
                            dayOfWeek = it.startDayOfWeek,
                            startDate = Date(
                                it.startDate.day,
                                it.startDate.month,
                                it.startDate.year
                            ),
                            startHour = it.startHour,
                            startMinute = it.startMinute
                        )
                    },
                    updating = activePeriodAction.updating,
                )
            }
            // orgHasPhoneTrees depends only on the organization list, not on whether the selected
            // number uses any tree.
            it.copy(
                activeAction = activeAction,
                orgHasPhoneTrees = phoneTrees.isNotEmpty(),
                scheduleData = resource?.let { resourceAssociation ->
                    val actions =
                        resourceAssociation.periodActions.map { periodAction ->
                            val menu =
                                periodAction.periodLabelActionFragment.action.phoneTreePeriodActionFragment?.phoneTreeID?.let { phoneTreeID ->
                                    phoneTrees.find { pt -> pt.id == phoneTreeID }
                                }
                            // Each period keeps its label even when no matching tree is found, so
                            // unassigned periods still appear with a null menu.
                            Menu(periodAction.periodLabelActionFragment.periodLabelName, menu)
                        }
                    // Menus keep the order of periodActions from the query.
                    ScheduleData(
                        resourceAssociation.scheduleName,
                        actions.toImmutableList()
                    )
                },
                resourceAssociationId = resource?.id,
                phoneTrees = phoneTrees.toImmutableList(),
                callRecordingConfiguration = callRecording,
                allowModifyTranscriptionModesVoicemail = allowModifyTranscriptionModes?.toImmutableList() ?: persistentListOf(),
                allowModifyTranscriptionModesCallRecording = allowModifyTranscriptionModesCallRecording?.toImmutableList() ?: persistentListOf(),
                orgAdvancedAITranscriptionLevel = contactsData.orgAdvancedAITranscriptionLevel,
                orgVoicemailTranscriptionMode = contactsData.orgVoicemailTranscriptionMode,
                orgCallRecordingTranscriptionMode = contactsData.orgCallRecordingTranscriptionMode,
            )
        }
    }

    fun updateInlineProgress(showInlineProgress: Boolean) {
        screenState.update { it.copy(showInlineProgress = showInlineProgress) }
    }

    fun updateLoading(loading: Boolean) {
        screenState.update { it.copy(loading = loading) }
    }

    /**
     * Every field set here comes from this one query result, apart from two session checks. The
     * title set by initialize is replaced by the number's displayValue.
     */
    fun updateNumberData(data: ProvisionedNumberSettingsScreenQuery.Data) {
        screenState.update { state ->
            val item = data.contact.fragment_contact
            // owner stays null when the contact has no owner or the owner is not a plain entity.
            val owner = item.owner?.plainEntity?.let {
                it.fromPlainEntity()
            }
            // A missing provider organization or a null flag both count as not allowed to view
            // members.
            val canViewMembers =
                SessionUtils.getProviderOrganization()?.allowViewEndpointOwnersAndMembers
                    ?: false
            // Drops the owner from the members by id, then drops entries that fromDetail maps to
            // null. The sequence is lazy and is walked again by each terminal call below.
            val members = item.memberEntities.asSequence().filter { m ->
                m.entityDetail.id != owner?.id
            }.mapNotNull { m ->
                m.entityDetail.fromDetail()
            }

            // The owner row needs an owner, permission to view members, and at least one other
            // individual entity in the session.
            val showOwner =
                owner != null && canViewMembers && !SessionUtils.hasNoOtherIndividualEntity()

            // noScheduleSet is true when schedules is null or none is enabled. For example, two
            // disabled schedules give noScheduleSet true and set menu247 to the number's phone
            // tree. The members section also needs an owner that is not the organization itself,
            // and either existing members or permission to edit them.
            state.copy(
                data = data,
                provisionedNumber = item,
                noPhoneTreeSet = item.phoneTree?.phoneTree?.id == null,
                noScheduleSet = item.schedules?.none { it.schedule.enabled } ?: true,
                menu247 = if (item.schedules?.none { it.schedule.enabled } ?: true) item.phoneTree?.phoneTree else null,
                conversationTags = item.tags.toImmutableList(),
                contactTags = item.entityTags.toImmutableList(),
                enabledRingList = item.ralriRoList?.ralriRoList?.entries?.toImmutableList()?.mapNotNull {
                    // Each ring-list entry shows an enabled entity's display name first. Otherwise
                    // it shows an enabled phone number's label, or its displayValue when the label
                    // is blank (for example "  "). Disabled or unnamed entries give null and
                    // mapNotNull drops them.
                    val entity = it.ralriRoEntry.onRalriRoEntryEntity
                        ?.takeIf { entry -> entry.enabled }
                    val entityName = entity?.entity?.entityDetail?.displayName
                    val phoneNumber = it.ralriRoEntry.onRalriRoEntryPhoneNumber
                        ?.takeIf { entry -> entry.enabled }
                    val phoneNumberString = phoneNumber?.label?.takeIf { text -> text.isNotBlank() } ?: phoneNumber?.displayValue
                    entityName ?: phoneNumberString
                }?.toImmutableList() ?: persistentListOf(),
                showAdditionalMembersSection = owner?.id != Session.getOrganizationId() && canViewMembers && !SessionUtils.hasNoOtherIndividualEntity() && (members.any() || item.allowEditMembers),
                additionalMembers = members.toImmutableList(),
                showOwner = showOwner,
                sendCallsToVoicemail = data.extractSendCallsToVoicemailValue()?.set ?: false,
                toolbarTitle = item.displayValue,
            )
        }
    }
}
