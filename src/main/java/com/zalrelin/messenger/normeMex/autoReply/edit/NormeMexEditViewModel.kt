/*
 * Holds the edit-screen state for one NormeMex group in a single ScreenState flow and keeps the
 * user's edits across process death. The first collection of screenState calls
 * initializeDataIfNeeded, which starts the group fetch and the edit-data fetch in parallel and
 * clears loading once both jobs finish. applyNormeMexGroup turns a fetched group into
 * NormeMexData, and applySchedules turns fetched schedules into Schedule values with one Card per
 * period. Each public setter copies the state inside _screenState.update and clears changesSaved.
 * A SavedStateProvider writes the edited data under "normemex-data-bundle", and init reads that
 * bundle back before any fetch result arrives.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry

import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment
import com.zalrelin.messenger.composer.models.realm.VideoAttachment
import com.zalrelin.messenger.composer.models.realm.VisitAttachment
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.CustomExceptionPeriod
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.zalrelin.messenger.domain.interactor.NormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.GetNormeMexData
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.realmListOf

import io.realm.RealmList

import java.util.UUID

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NormeMexEditViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val getNormeMex: NormeMexGroupInteractor,
    val fetchNormeMexEditData: GetNormeMexData,
) : BaseViewModel() {
    /**
     * Read once from the navigation arguments; null means a new group is being created, and
     * fetchNormeMex then skips the network fetch.
     */
    val normeMexId: String? = savedState["AUTO_RESPONDER_ID"]
    /**
     * The last group passed to applyNormeMexGroup, stored outside the flow after each state
     * update.
     */
    private var normeMexGroup: NormeMexGroup? = null
    var needsFetch = true
    /**
     * Used both as the start value of the mutable flow and as the stateIn seed, so a new collector
     * sees loading = true before any fetch result.
     */
    private val initialScreenState = ScreenState(loading = true)
    internal val _screenState = MutableStateFlow(initialScreenState)
    /**
     * stateIn keeps the upstream, and with it the onStart hook, running for 5000 ms after the last
     * collector leaves; a collector that returns within that window does not trigger
     * initializeDataIfNeeded again.
     */
    val screenState: StateFlow<ScreenState> = _screenState
        .onStart { initializeDataIfNeeded() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            initialScreenState,
        )

    // Saves the edited data, the selected schedule and its enabled periods across process death.
    private val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        // The provider reads _screenState.value only when the registry saves, so it captures the
        // state at that moment rather than at construction.
        val scheduleId = _screenState.value.selectedSchedule?.scheduleId
        // The saved list holds periodLabelIDs of enabled cards, the same kind of value
        // applySchedules matches customExceptionTitles against. If no schedule is selected, it is
        // null.
        val enabledPeriods = _screenState.value.selectedSchedule?.cards
            ?.filter { it.enabled }
            ?.map { it.periodLabelID }
        bundleOf(
            "normemex-data" to _screenState.value.normeMexData,
            "schedule-id" to scheduleId,
            "enabled-periods" to enabledPeriods,
        )
    }

    /**
     * Wrapped in Event so the injected data is handed to an observer as a one-shot value rather
     * than replayed as plain state.
     */
    val injectDataLiveData = MutableLiveData<Event<InjectData>>()

    var allowedMimeTypes: RealmList<String> = realmListOf()

    /**
     * Computed at construction, before init registers the provider under the same key, so it
     * reflects only a bundle restored from an earlier process.
     */
    private val hasRestoredDraft = savedState.get<Bundle>("normemex-data-bundle") != null

    data class InjectData(val normeMex: NormeMexGroup?)

    init {
        /**
         * This bundle is the one the provider wrote before the process died; on a fresh start it
         * is absent and the state keeps its defaults.
         */
        val bundle = savedState.get<Bundle>("normemex-data-bundle")
        if (bundle != null) {
            // From API 33 the typed getParcelable overload is used; older releases need the
            // deprecated untyped call.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("normemex-data", NormeMexData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<NormeMexData>("normemex-data")
            }
            if (data != null) {
                // update with copy keeps loading = true from the initial state, so the restored
                // data is shown without ending the loading phase.
                _screenState.update { it.copy(normeMexData = data) }
            }
        }
        /**
         * Registering after the read means the next save replaces the restored bundle with the
         * current state.
         */
        savedState.setSavedStateProvider("normemex-data-bundle", savedStateProvider)
    }

    /**
     * FilterRule writes the constant name to the parcel and reads it back with valueOf, so
     * renaming a constant breaks restoring rules saved under the old name.
     */
    enum class FilterCondition(val resId: Int) {
        ANY_OF(R.string.any_of),
        ALL_OF(R.string.all_of),
        NONE_OF(R.string.none_of),
    }

    enum class FilterRuleType(val resId: Int) {
        CONVERSATION_TAG(R.string.conversation_must_be_tagged_with),
        CONVERSATION_OR_CONTACT_TAG(R.string.conversation_or_contact_must_be_tagged_with),
        CONTACT_TAG(R.string.contact_must_be_tagged_with),
    }

    /**
     * Each new rule gets a random UUID id by default. upsertFilterRule and removeFilterRule match
     * rules by this id, not by their content.
     */
    data class FilterRule(
        val id: String = UUID.randomUUID().toString(),
        val type: FilterRuleType = FilterRuleType.CONVERSATION_TAG,
        val condition: FilterCondition = FilterCondition.ANY_OF,
        val selectedTags: ImmutableList<String> = persistentListOf(),
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * The field order here must match the order in which createFromParcel reads them back: id,
         * type name, condition name, tags.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(type.name)
            dest.writeString(condition.name)
            dest.writeStringList(selectedTags)
        }

        companion object CREATOR : Parcelable.Creator<FilterRule> {
            /**
             * Kotlin evaluates named arguments in the order written, so these reads consume the
             * parcel in the same order writeToParcel filled it.
             */
            override fun createFromParcel(parcel: Parcel) = FilterRule(
                id = parcel.readString()!!,
                type = FilterRuleType.valueOf(parcel.readString()!!),
                condition = FilterCondition.valueOf(parcel.readString()!!),
                selectedTags = parcel.createStringArrayList()!!.toPersistentList(),
            )

            override fun newArray(size: Int): Array<FilterRule?> = arrayOfNulls(size)
        }
    }

    data class Holidays(
        val name: String,
        val customExceptionPeriod: CustomExceptionPeriod,
    )

    /**
     * A null filterRules or endpoints is kept apart from an empty list: the parcel writes a 0 flag
     * for null, and a 1 flag followed by the size for a list.
     */
    data class NormeMexData(
        val normeMex: NormeMexGroup? = null,
        val title: String = "",
        val actorEntityId: String? = null,
        val schedulesEnabled: Boolean = false,
        val filterRules: ImmutableList<FilterRule>? = null,
        val endpoints: ImmutableList<Endpoint>? = null,
        val message: String = "",
        val attachmentTypes: ImmutableList<AttachmentInputType> = persistentListOf(),
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Worked layout: with two filter rules and null endpoints, the parcel holds title,
         * actorEntityId, schedulesEnabled, 1, 2, rule, rule, 0, message, the attachment count and
         * the names. normeMex is not written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(actorEntityId)
            dest.writeInt(if (schedulesEnabled) 1 else 0)
            if (filterRules == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(filterRules.size)
                filterRules.forEach { it.writeToParcel(dest, flags) }
            }
            if (endpoints == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(endpoints.size)
                endpoints.forEach { dest.writeParcelable(it, flags) }
            }
            dest.writeString(message)
            dest.writeInt(attachmentTypes.size)
            attachmentTypes.forEach { dest.writeString(it.name) }
        }

        /**
         * normeMex is never parcelled, so a restored value always has a null group until
         * applyNormeMexGroup fills it back in from the fetch.
         */
        companion object CREATOR : Parcelable.Creator<NormeMexData> {
            /**
             * Each read flag is followed by a second readInt for the size only when the flag is
             * non-zero, mirroring the writer. Reordering any argument here shifts every later
             * read.
             */
            override fun createFromParcel(parcel: Parcel) = NormeMexData(
                normeMex = null,
                title = parcel.readString()!!,
                actorEntityId = parcel.readString(),
                schedulesEnabled = parcel.readInt() != 0,
                filterRules = if (parcel.readInt() == 0) null else List(parcel.readInt()) { FilterRule.createFromParcel(parcel) }.toPersistentList(),
                endpoints = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<Endpoint>(NormeMexData::class.java.classLoader)!! }.toPersistentList(),
                message = parcel.readString()!!,
                attachmentTypes = List(parcel.readInt()) { AttachmentInputType.valueOf(parcel.readString()!!) }.toPersistentList(),
            )

            override fun newArray(size: Int): Array<NormeMexData?> = arrayOfNulls(size)
        }
    }

    /**
     * Every subtype carries the period label's id and name, the matching scheduled action id if
     * one exists, and whether that action is enabled.
     */
    sealed class Card {
        abstract val periodLabelID: String
        abstract val periodLabelName: String
        abstract val scheduledActionID: String?
        abstract val enabled: Boolean

        data class BusinessHoursCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val enabled: Boolean,
            val businessHours: ImmutableList<SelfServiceSchedule.BusinessHour>,
        ) : Card()

        data class AfterHoursCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val enabled: Boolean,
        ) : Card()

        data class HolidaysCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val enabled: Boolean,
            val holidays: ImmutableList<Holidays>,
        ) : Card()

        data class OneTimeExceptionCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val enabled: Boolean,
            val customExceptionPeriod: CustomExceptionPeriod,
        ) : Card()

        data class RecurringExceptionCard(
            override val periodLabelID: String,
            override val periodLabelName: String,
            override val scheduledActionID: String?,
            override val enabled: Boolean,
            val recurringExceptions: ImmutableList<SelfServiceSchedule.RecurringException>,
        ) : Card()

        /**
         * copy is called on each concrete data class, so the result keeps its subtype and its
         * extra fields; only enabled changes.
         */
        fun withEnabled(enabled: Boolean): Card = when (this) {
            is BusinessHoursCard -> copy(enabled = enabled)
            is AfterHoursCard -> copy(enabled = enabled)
            is HolidaysCard -> copy(enabled = enabled)
            is OneTimeExceptionCard -> copy(enabled = enabled)
            is RecurringExceptionCard -> copy(enabled = enabled)
        }
    }

    /**
     * scheduleResourceAssociationID comes from the one association applySchedules found, so every
     * Schedule built in one call carries the same value.
     */
    data class Schedule(
        val scheduleId: String,
        val scheduleResourceAssociationID: String?,
        val scheduleName: String,
        val scheduleType: SelfServiceScheduleType,
        val cards: ImmutableList<Card>,
    )

    /**
     * initialized is set once the group part has been applied, and data2Initialized once schedules
     * have been applied. changesSaved starts true and each edit setter sets it to false.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val changesSaved: Boolean = true,
        val teams: ImmutableList<PlainEntity> = persistentListOf(),
        val normeMexData: NormeMexData = NormeMexData(),
        val schedules: ImmutableList<Schedule> = persistentListOf(),
        val selectedSchedule: Schedule? = null,
        val originalSchedule: Schedule? = null,
        val data2Initialized: Boolean = false,
    )

    /**
     * Clears the error so the same exception is not reported twice once the screen has shown it.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    fun setLoading() {
        _screenState.update { it.copy(loading = true) }
    }

    /**
     * This setter and the ones below change one field of NormeMexData or the selection inside a
     * single update, and each marks the state as unsaved.
     */
    fun setSchedulesEnabled(value: Boolean) {
        _screenState.update { state ->
            state.copy(changesSaved = false, normeMexData = state.normeMexData.copy(schedulesEnabled = value))
        }
    }

    /**
     * Replaces the selected schedule together with its cards; originalSchedule is left as it is.
     */
    fun setSelectedSchedule(schedule: Schedule) {
        _screenState.update { it.copy(changesSaved = false, selectedSchedule = schedule) }
    }

    fun setActorEntityId(entityId: String) {
        _screenState.update { state ->
            state.copy(changesSaved = false, normeMexData = state.normeMexData.copy(actorEntityId = entityId))
        }
    }

    fun setTitle(title: String) {
        _screenState.update { state ->
            state.copy(changesSaved = false, normeMexData = state.normeMexData.copy(title = title))
        }
    }

    fun setEndpoints(endpoints: ImmutableList<Endpoint>) {
        _screenState.update { state ->
            state.copy(changesSaved = false, normeMexData = state.normeMexData.copy(endpoints = endpoints))
        }
    }

    /**
     * Matching runs in three steps: the same id replaces the rule in place; otherwise a rule with
     * equal type and condition absorbs the new tags; otherwise the rule is appended. A null list
     * is treated as empty.
     */
    fun upsertFilterRule(filterRule: FilterRule) {
        _screenState.update { state ->
            val current = state.normeMexData.filterRules ?: emptyList()
            val mutable = current.toMutableList()
            val existingById = mutable.indexOfFirst { it.id == filterRule.id }
            if (existingById != -1) {
                mutable[existingById] = filterRule
            } else {
                // A rule with the same type and condition absorbs the new rule's tags.
                val existingByTypeAndCondition = mutable.find {
                    it.type == filterRule.type && it.condition == filterRule.condition
                }
                if (existingByTypeAndCondition != null) {
                    val index = mutable.indexOf(existingByTypeAndCondition)
                    val mergedTags = existingByTypeAndCondition.selectedTags.toMutableList()
                    // Merge example: existing tags [a, b] plus new [b, c] give [a, b, c]. The
                    // existing rule keeps its id and position, and the new rule's id is dropped.
                    filterRule.selectedTags.forEach { tag ->
                        if (!mergedTags.contains(tag)) mergedTags.add(tag)
                    }
                    val merged = existingByTypeAndCondition.copy(selectedTags = mergedTags.toImmutableList())
                    if (index != -1) {
                        mutable[index] = merged
                    } else {
                        mutable.add(merged)
                    }
                } else {
                    mutable.add(filterRule)
                }
            }
            state.copy(
                changesSaved = false,
                normeMexData = state.normeMexData.copy(filterRules = mutable.toImmutableList()),
            )
        }
    }

    /**
     * Removal goes by id only. If no rule matches, the list is unchanged, but changesSaved is
     * still cleared and a null list becomes an empty one.
     */
    fun removeFilterRule(filterRule: FilterRule) {
        _screenState.update { state ->
            val current = state.normeMexData.filterRules ?: emptyList()
            val mutable = current.toMutableList()
            val index = mutable.indexOfFirst { it.id == filterRule.id }
            if (index != -1) mutable.removeAt(index)
            state.copy(
                changesSaved = false,
                normeMexData = state.normeMexData.copy(filterRules = mutable.toImmutableList()),
            )
        }
    }

    /**
     * A null draft text becomes an empty message. Attachment types follow the flattened draft
     * attachments in order, and any attachment class not listed maps to DOCUMENT.
     */
    fun applyMessageDraft(draft: MessageDraft) {
        // The data is read and written within one update of _screenState.
        _screenState.update { state ->
        val newData = state.normeMexData.copy(
            message = draft.text ?: "",
            attachmentTypes = draft.attachments().flatten().map { attachment ->
                when (attachment) {
                    is DocumentAttachment -> AttachmentInputType.DOCUMENT
                    is ImageAttachment -> AttachmentInputType.IMAGE
                    is VideoAttachment -> AttachmentInputType.VIDEO
                    is AudioAttachment -> AttachmentInputType.AUDIO
                    is PaymentRequestAttachment -> AttachmentInputType.PAYMENT_REQUEST
                    is CarePlanAttachment -> AttachmentInputType.CARE_PLAN
                    is VisitAttachment -> AttachmentInputType.VISIT
                    is ProfileAttachment -> AttachmentInputType.ENTITY_PROFILE
                    else -> AttachmentInputType.DOCUMENT
                }
            }.toImmutableList(),
        )
            state.copy(changesSaved = false, normeMexData = newData)
        }
    }

    /**
     * Ends the loading phase that setLoading started; shouldDeleteDraft reads this same flag.
     */
    fun resetState() {
        _screenState.update { it.copy(loading = false) }
    }

    /**
     * The composer draft is kept while a save is running (setLoading until resetState), because
     * the save worker reads the draft after the screen is gone.
     */
    fun shouldDeleteDraft(): Boolean = !_screenState.value.loading

    /**
     * This runs on every start of collection, including resubscription after the 5 s
     * WhileSubscribed timeout. The initialized flag keeps it from fetching again once
     * fetchNormeMex has completed.
     */
    internal fun initializeDataIfNeeded() = viewModelScope.launch {
        // Both branches end with loading = false. On the first run it is cleared only after
        // joinAll, once both fetch jobs have finished.
        val current = _screenState.value
        if (!current.initialized) {
            // The two fetches run concurrently, and joinAll waits for both regardless of which
            // finishes first.
            listOf(fetchNormeMexData(), fetchNormeMex()).joinAll()
            _screenState.update { it.copy(loading = false) }
        } else {
            _screenState.update { it.copy(loading = false) }
        }
    }

    /**
     * Any exception from the fetch or from collecting it ends loading and stores the error, which
     * stays in state until errorShown clears it.
     */
    internal fun fetchNormeMex() = viewModelScope.launchAndTrackProgress {
        try {
            val bundle = savedState.get<Bundle>("normemex-data-bundle")
            // With no id there is nothing to fetch. A fresh screen gets an InjectData with a null
            // group, while a restored screen keeps the data init already loaded.
            if (normeMexId == null) {
                if (bundle == null) {
                    injectDataLiveData.value = Event(InjectData(normeMex = null))
                }
                _screenState.update { it.copy(initialized = true) }
                return@launchAndTrackProgress
            }
            // The collector receives the saved bundle, which is null on a fresh start.
            getNormeMex.fetchNormeMexGroup(normeMexId)
                .collect(GroupCollector(this@NormeMexEditViewModel, bundle))
        } catch (e: Exception) {
            _screenState.update { it.copy(loading = false, error = e) }
        }
    }

    /**
     * Errors are handled the same way as in fetchNormeMex, so whichever fetch fails last is the
     * error left in state.
     */
    internal fun fetchNormeMexData() = viewModelScope.launchAndTrackProgress {
        try {
            fetchNormeMexEditData.getNormeMexData()
                .collect(DataCollector(this@NormeMexEditViewModel))
        } catch (e: Exception) {
            _screenState.update { it.copy(loading = false, error = e) }
        }
    }

    /**
     * Sets initialized in every case. On a fresh start it builds NormeMexData from the group, and
     * after a restore it only attaches the group to the restored data.
     */
    internal fun applyNormeMexGroup(
        normeMexGroup: NormeMexGroup?,
        filterRules: ImmutableList<FilterRule>?,
        endpoints: ImmutableList<Endpoint>?,
    ) {
        _screenState.update {
            // Data restored from saved state wins over the fetched group's fields.
            val hasPendingDraft = hasRestoredDraft
            // hasRestoredDraft is fixed at construction, so this choice stays the same for the
            // lifetime of the ViewModel, even for later emissions.
            if (hasPendingDraft) {
                it.copy(
                    initialized = true,
                    normeMexData = it.normeMexData.copy(normeMex = normeMexGroup),
                )
            } else {
                // Message and attachment types come from the group's first message only; a null
                // group or missing field gives "", null, false or an empty list.
                it.copy(
                    initialized = true,
                    normeMexData = NormeMexData(
                        normeMex = normeMexGroup,
                        title = normeMexGroup?.title ?: "",
                        actorEntityId = normeMexGroup?.actorEntityID,
                        schedulesEnabled = normeMexGroup?.schedule?.schedule?.enabled ?: false,
                        message = normeMexGroup?.messages?.firstOrNull()?.textMarkup ?: "",
                        attachmentTypes = normeMexGroup?.messages?.firstOrNull()?.attachments
                            ?.map { attachment -> attachment.attachment.type }
                            ?.toImmutableList()
                            ?: persistentListOf(),
                        endpoints = endpoints,
                        filterRules = filterRules,
                    ),
                )
            }
        }
        // Assigned after the flow update, so state collectors can see the new data before this
        // field changes.
        this.normeMexGroup = normeMexGroup
    }

    /**
     * The association whose resourceID equals preferredScheduleId supplies the period actions.
     * Each card's scheduledActionID and enabled flag come from the action with the same
     * periodLabelID, or null and false when there is none.
     */
    internal fun applySchedules(
        schedules: List<SelfServiceSchedule>,
        preferredScheduleId: String?,
        teams: ImmutableList<PlainEntity>,
        selectedScheduleId: String?,
        customExceptionTitles: ArrayList<String>?,
    ) {
        _screenState.update { state ->
            val associationsFlat = schedules.asSequence().flatMap { it.resourceAssociations }
            val originalAssociation = associationsFlat.find { it.resourceID == preferredScheduleId }
            val periodActions = originalAssociation?.periodActions

            val scheduleStates = schedules.map { schedule ->
                val businessHoursLabel = schedule.periodLabels.find { it.type == SelfServiceSchedulePeriodLabelType.BUSINESS_HOURS }
                val afterHoursLabel = schedule.periodLabels.find { it.type == SelfServiceSchedulePeriodLabelType.AFTER_HOURS }
                val holidaysLabel = schedule.periodLabels.find { it.type == SelfServiceSchedulePeriodLabelType.HOLIDAY_HOURS }

                // Cards are added in a fixed order: business hours, after hours, holidays, then
                // one-time exceptions and recurring exceptions in the order they appear.
                val cards = buildList<Card> {
                    if (businessHoursLabel != null) {
                        // Destructuring takes the label's component1 and component2 as the id and
                        // name, so this depends on the order of those two properties in the label
                        // type.
                        val (periodLabelID, periodLabelName) = businessHoursLabel
                        val actionFragment = periodActions
                            ?.find { it.periodLabelActionFragment.periodLabelID == periodLabelID }
                            ?.periodLabelActionFragment
                        add(
                            Card.BusinessHoursCard(
                                periodLabelID = periodLabelID,
                                periodLabelName = periodLabelName,
                                scheduledActionID = actionFragment?.scheduledActionID,
                                enabled = actionFragment?.action?.triggeredMessagePeriodActionFragment?.enabled ?: false,
                                businessHours = schedule.businessHours.toImmutableList(),
                            ),
                        )
                    }

                    if (afterHoursLabel != null) {
                        val (periodLabelID, periodLabelName) = afterHoursLabel
                        val actionFragment = periodActions
                            ?.find { it.periodLabelActionFragment.periodLabelID == periodLabelID }
                            ?.periodLabelActionFragment
                        add(
                            Card.AfterHoursCard(
                                periodLabelID = periodLabelID,
                                periodLabelName = periodLabelName,
                                scheduledActionID = actionFragment?.scheduledActionID,
                                enabled = actionFragment?.action?.triggeredMessagePeriodActionFragment?.enabled ?: false,
                            ),
                        )
                    }

                    if (holidaysLabel != null) {
                        val (periodLabelID, periodLabelName) = holidaysLabel
                        val holidays = schedule.holidays
                        // A holiday label with null holidays yields no holidays card at all.
                        if (holidays != null) {
                            val holidayList = holidays.map { holiday ->
                                val customExceptionPeriod = holiday.customExceptionPeriod
                                Holidays(
                                    name = customExceptionPeriod.name,
                                    customExceptionPeriod = customExceptionPeriod,
                                )
                            }
                            val actionFragment = periodActions
                                ?.find { it.periodLabelActionFragment.periodLabelID == periodLabelID }
                                ?.periodLabelActionFragment
                            add(
                                Card.HolidaysCard(
                                    periodLabelID = periodLabelID,
                                    periodLabelName = periodLabelName,
                                    scheduledActionID = actionFragment?.scheduledActionID,
                                    enabled = actionFragment?.action?.triggeredMessagePeriodActionFragment?.enabled ?: false,
                                    holidays = holidayList.toImmutableList(),
                                ),
                            )
                        }
                    }

                    schedule.oneTimeExceptions?.forEach { oneTimeException ->
                        val customExceptionPeriod = oneTimeException.customExceptionPeriod
                        // A one-time exception is tied to a period label by name; if no label has
                        // that name, no card is made for it.
                        val label = schedule.periodLabels.find { it.name == customExceptionPeriod.name }
                        if (label != null) {
                            val (periodLabelID, periodLabelName) = label
                            val actionFragment = periodActions
                                ?.find { it.periodLabelActionFragment.periodLabelID == periodLabelID }
                                ?.periodLabelActionFragment
                            add(
                                Card.OneTimeExceptionCard(
                                    periodLabelID = periodLabelID,
                                    periodLabelName = periodLabelName,
                                    scheduledActionID = actionFragment?.scheduledActionID,
                                    enabled = actionFragment?.action?.triggeredMessagePeriodActionFragment?.enabled ?: false,
                                    customExceptionPeriod = customExceptionPeriod,
                                ),
                            )
                        }
                    }

                    // groupBy keeps the order in which names first appear. For example, exceptions
                    // named W, X, W give two cards, W with two entries and X with one.
                    schedule.recurringExceptions.groupBy { it.name }.forEach { (name, recurringExceptions) ->
                        val label = schedule.periodLabels.find { it.name == name }
                        if (label != null) {
                            val (periodLabelID, periodLabelName) = label
                            val actionFragment = periodActions
                                ?.find { it.periodLabelActionFragment.periodLabelID == periodLabelID }
                                ?.periodLabelActionFragment
                            add(
                                Card.RecurringExceptionCard(
                                    periodLabelID = periodLabelID,
                                    periodLabelName = periodLabelName,
                                    scheduledActionID = actionFragment?.scheduledActionID,
                                    enabled = actionFragment?.action?.triggeredMessagePeriodActionFragment?.enabled ?: false,
                                    recurringExceptions = recurringExceptions.toImmutableList(),
                                ),
                            )
                        }
                    }
                }

                Pair(schedule.id, cards.toImmutableList())
                Schedule(
                    scheduleId = schedule.id,
                    scheduleResourceAssociationID = originalAssociation?.id,
                    scheduleName = schedule.name,
                    scheduleType = schedule.scheduleType,
                    cards = cards.toImmutableList(),
                )
            }.toImmutableList()

            // originalSchedule is the schedule the association already points to, and its card
            // flags come straight from the fetched actions.
            val currentScheduleId = originalAssociation?.scheduleID
            val currentScheduleState = scheduleStates.find { it.scheduleId == currentScheduleId }

            // An explicitly passed selectedScheduleId takes priority; otherwise the association's
            // current schedule is selected, and if neither matches, selectedSchedule is null.
            val targetScheduleId = selectedScheduleId
                ?: originalAssociation?.scheduleID

            var selectedState = scheduleStates.find { it.scheduleId == targetScheduleId }

            // Restore the enabled flags the periods had when the state was saved.
            if (selectedScheduleId != null && customExceptionTitles != null) {
                // Example: titles [p1] with cards p1 (disabled) and p2 (enabled) give p1 enabled
                // and p2 disabled. A card is enabled exactly when its id is listed.
                selectedState = selectedState?.let { selected ->
                    val updatedCards = selected.cards.map { card ->
                        card.withEnabled(customExceptionTitles.contains(card.periodLabelID))
                    }
                    selected.copy(cards = updatedCards.toImmutableList())
                }
            }

            // teams and schedules are replaced as a whole each time; the NormeMexData and
            // group-related flags are left untouched.
            state.copy(
                teams = teams,
                schedules = scheduleStates,
                selectedSchedule = selectedState,
                originalSchedule = currentScheduleState,
                data2Initialized = true,
            )
        }
    }

    /**
     * Returns the same handle the ViewModel reads its id and restored bundle from.
     */
    fun getSavedState(): SavedStateHandle = savedState
}
