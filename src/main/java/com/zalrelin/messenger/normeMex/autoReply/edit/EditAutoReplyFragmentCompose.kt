/*
 * Hosts the Compose screen for creating or editing an auto-reply and handles its navigation, draft
 * storage and save. Each sub-editor (filter rule, channels, label, sender, message, schedule,
 * period) is opened by replacing R.id.content and adding the transaction to the back stack.
 * Results come back through activity-scoped view models, whose events are observed in
 * onViewCreated and written into editViewModel. Saving reads the message draft stored in Realm
 * under composerFakeThreadId, validates it with the screen state and enqueues a WorkManager chain
 * of attachment uploads followed by the save worker. Progress reported by
 * composerViewModel.workInfo either shows an error or navigates back.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import timber.log.Timber
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerFragmentCompose
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerViewModel
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.EditFilterFragment
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterViewModel
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMex
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.communication.network.jobs.SaveNormemexWorker
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.RefTagHandler
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.error.DetailedException
import io.realm.Realm
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import conversation.messages.epoxy.ResolvableMessageModel
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Fragment that owns the auto-reply edit screen; Hilt supplies its dependencies through the
 * generated base class.
 */
@AndroidEntryPoint
class EditAutoReplyFragmentCompose : Hilt_EditAutoReplyFragmentCompose() {

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X
    /**
     * All view models are scoped to the activity, so the sub-fragments opened below see the same
     * instances; this sharing is how their results reach this screen.
     */
    private val editViewModel by activityViewModels<NormeMexEditViewModel>()
    private val filterRuleViewModel by activityViewModels<EditFilterViewModel>()
    private val channelPickerViewModel by activityViewModels<ChannelPickerViewModel>()
    private val scheduleViewModel by activityViewModels<AutoReplyEditViewModel>()

    /**
     * Application-wide WorkManager, created on first use without synchronization.
     */
    private val workManager by lazy(LazyThreadSafetyMode.NONE) { WorkManager.getInstance(MessengerApplication.getInstance()) }

    private val composerViewModel by activityViewModels<EditNormeMex.ComposerThreadViewModel>()
    /**
     * Re-read from the arguments on each access; a null or empty id means a new auto-reply is
     * being created.
     */
    private val normeMexId get() = getArgumentsOrEmpty().getString("AUTO_RESPONDER_ID")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The lambdas capture state.value at recomposition, so each callback works with the
            // screen state current when it fires.
            setContent {
                val state = editViewModel.screenState.collectAsState()
                // Back navigation from the screen is only offered when editing an existing
                // auto-reply.
                val isEditMode = !normeMexId.isNullOrEmpty()
                EditAutoReplyFragmentScreen(
                    screenState = state.value,
                    viewModel = editViewModel,
                    editFilterRule = { onFilterSelectedCompose(state.value, it) },
                    addFilterRule = { onFilterRemovedCompose() },
                    ediCommunicationChannels = { openChannelPickerCompose(state.value) },
                    editLabel = { openLabelCompose() },
                    selectSender = { openSenderCompose(it) },
                    editMessage = { openMessageCompose() },
                    selectSchedule = { openScheduleCompose(it) },
                    selectSchedulePeriod = { openPeriodCompose(it) },
                    save = { onSaveCompose(state.value) },
                    goBack = { onCancelCompose() },
                    goBackEnabled = isEditMode
                )
            }
        }
        return binding.root
    }

    /**
     * Looks up the tapped rule in the current state and loads it into the shared filter view model
     * before navigating, so the editor opens prefilled; if the id is not found, null is loaded and
     * the editor starts empty.
     */
    private fun onFilterSelectedCompose(screenState: NormeMexEditViewModel.ScreenState, filterRuleId: String) {
        val existingRule = screenState.normeMexData.filterRules?.find { it.id == filterRuleId }
        filterRuleViewModel.loadFilterRule(existingRule)
        val args = Bundle().apply {
            putString("FilterId", filterRuleId)
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditFilterFragment>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Wired to the add action: loading null clears any rule left from an earlier edit, so the
     * editor opens blank for a new rule.
     */
    private fun onFilterRemovedCompose() {
        filterRuleViewModel.loadFilterRule(null)
        val args = Bundle()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditFilterFragment>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Seeds the picker with the endpoints already chosen, or an empty list when none are set.
     */
    private fun openChannelPickerCompose(screenState: NormeMexEditViewModel.ScreenState) {
        val selectedEndpoints = screenState.normeMexData.endpoints ?: persistentListOf()
        channelPickerViewModel.setTriggers(selectedEndpoints)
        val args = Bundle().apply {
            // Restricts the picker to app, email and SMS channels, passed as an ArrayList of enum
            // names because the Bundle needs a Serializable.
            val channelTypes = listOf(ChannelType.APP, ChannelType.EMAIL, ChannelType.SMS)
            putSerializable("filters", ArrayList(channelTypes.map { it.name }))
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<ChannelPickerFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    private fun openLabelCompose() {
        val args = Bundle()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditLabelFragment>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Opens the sender editor with empty arguments.
     */
    private fun openSenderCompose(entity: PlainEntity) {
        val args = Bundle()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditSenderFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    private fun openMessageCompose() {
        val args = Bundle()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditMessageFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * An empty string is passed when no schedule is selected yet.
     */
    private fun openScheduleCompose(schedule: NormeMexEditViewModel.Schedule?) {
        val args = Bundle().apply {
            putString("selected_schedule_id", schedule?.scheduleId ?: "")
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<SelectScheduleFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * The chosen schedule is handed to the shared schedule view model first, because the period
     * screen reads it from there.
     */
    private fun openPeriodCompose(it: NormeMexEditViewModel.Schedule) {
        scheduleViewModel.updateSelectedSchedule(it)
        val args = Bundle()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<SelectSchedulePeriodFragment>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Sets RESULT_OK before validation, then returns true only when buildSaveWork enqueued work;
     * false means a validation dialog was shown or the save was aborted.
     */
    private fun onSaveCompose(screenState: NormeMexEditViewModel.ScreenState): Boolean {
        requireActivity().setResult(RESULT_OK)
        return buildSaveWork(screenState) != null
    }

    /**
     * Cancelling still reports RESULT_OK and closes the whole activity.
     */
    private fun onCancelCompose() {
        requireActivity().setResult(RESULT_OK)
        requireActivity().finish()
    }

    /**
     * A destroy without a finishing activity, such as a configuration change, keeps the draft; it
     * is cleared only when the activity is finishing or already detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing) return
        clearDraftOnExit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A confirmed filter rule is inserted or replaced in the edit state.
        filterRuleViewModel.doneEvent.observe(viewLifecycleOwner, EventObserver { filterRule ->
            editViewModel.upsertFilterRule(filterRule)
        })

        // A cancelled filter rule is removed from the edit state.
        filterRuleViewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver { filterRule ->
            editViewModel.removeFilterRule(filterRule)
        })

        channelPickerViewModel.getEndpointsResult().observe(viewLifecycleOwner, EventObserver { endpoints ->
            editViewModel.setEndpoints(endpoints.toImmutableList())
        })

        scheduleViewModel.scheduleEvent.observe(viewLifecycleOwner, EventObserver {
            editViewModel.setSelectedSchedule(it)
        })

        // When the initial auto-reply data arrives, its first message is stored as the composer
        // draft that buildSaveWork reads later.
        editViewModel.injectDataLiveData.observe(viewLifecycleOwner, EventObserver { injectData ->
            val group = injectData.normeMex
            executeTransactionIfRealmPresent { realm ->
                saveInitialDraft(group, realm)
            }
        })
        // An empty list means no work is tracked yet. Failure is read only from the first item's
        // output; it resets the screen, marks data for refetch and shows the worker's error.
        // Otherwise the screen closes only once every item is finished, e.g. an upload done but
        // the save still running keeps the screen open.
        composerViewModel.workInfo.observe(viewLifecycleOwner) {
            if (it.isEmpty()) return@observe
            val outputData = it.first().outputData
            if (outputData.getBoolean("failed", false)) {
                editViewModel.resetState()
                editViewModel.needsFetch = true
                val detailedException = DetailedException(outputData.getString("error"))
                detailedException.showError(requireContext())
            } else if (it.all { it.state.isFinished }) {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Validates the state and draft in order (draft exists, title, message, endpoints, schedule),
     * showing a dialog and returning null at the first failure. When everything passes, it builds
     * the worker input and returns the enqueued Operation.
     */
    private fun buildSaveWork(screenState: NormeMexEditViewModel.ScreenState): Operation? {
        val normeMexData = screenState.normeMexData
        val realm = RealmProvider.getRealm()
        val draft = realm
            .where(MessageDraft::class.java)
            .equalTo("threadId", composerViewModel.composerFakeThreadId)
            .findFirst() ?: run {
            Timber.e(IllegalStateException("Auto-Reply draft not found"))
            realm.close()
            showError(R.string.error_server)
            return null
        }
        // A detached copy lets the Realm be closed here while the draft is still read further
        // down.
        val draftCopy = realm.copyFromRealm(draft)
        realm.close()
        // Trims every character up to the space code point at both ends, which covers ordinary
        // whitespace and control characters.
        val draftMessage = draftCopy.text?.trim { it <= ' ' }?.toString() ?: ""
        val title = normeMexData.title
        // When editing, the stored enabled flag is kept (false if unknown); a new auto-reply is
        // always saved as enabled.
        val enabled = if (normeMexId?.isNotEmpty() == true) {
            normeMexData.normeMex?.enabled ?: false
        }else {
            true
        }
        if (title.isNullOrBlank()) {
            showError(R.string.enter_a_title)
            return null
        }
        if (draftMessage.isBlank()) {
            showError(R.string.enter_a_message)
            return null
        }
        // Endpoints with an empty address or an unknown channel are dropped; if none remain, the
        // save is rejected.
        val endpoints = normeMexData.endpoints?.filter {
            it.addressableValue.isNotEmpty() && it.channelEnum != ChannelType.`$UNKNOWN`
        }
        if (endpoints.isNullOrEmpty()) {
            showError(R.string.error_channels_empty_auto_reply)
            return null
        }

        // When schedules are on, a schedule must be selected and have at least one enabled period;
        // e.g. three periods all disabled fail with the period error.
        if (screenState.normeMexData.schedulesEnabled) {
            if (screenState.selectedSchedule == null) {
                showError(R.string.error_auto_reply_schedule_not_selected)
                return null
            }

            // A null or empty period list counts as no period selected.
            if (screenState.selectedSchedule!!.cards.isNullOrEmpty()) {
                showError(R.string.error_auto_reply_schedule_period_not_selected)
                return null
            } else {
                val isValidPeriod = screenState.selectedSchedule!!.cards!!.any { it.enabled }
                if (!isValidPeriod) {
                    showError(R.string.error_auto_reply_schedule_period_not_selected)
                    return null
                }
            }
        }

        val contraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val endpointData = endpoints.map {
            SaveNormemexWorker.EndpointData(
                it.addressableValue,
                it.channelEnum.name
            )
        }

        val filterQuery = buildFilterQuery(screenState.normeMexData.filterRules ?: emptyList())

        Log.d("TAG>>>", "filterQuery: $filterQuery")
        // Work out which schedule change the save worker has to send
        val hasRemovedSchedule = screenState.normeMexData.normeMex?.schedule != null && !screenState.normeMexData.schedulesEnabled
        // Apply: schedules are on and either nothing was stored before or a different schedule id
        // was picked, e.g. original A and selected B.
        val hasAppliedSchedule = screenState.normeMexData.schedulesEnabled && screenState.selectedSchedule != null && (screenState.normeMexData.normeMex?.schedule == null || screenState.selectedSchedule!!.scheduleId != screenState.originalSchedule?.scheduleId)
        // Update: the same schedule id as the original, but its data differs by equality (for
        // example a period toggled), and the stored auto-reply already has a schedule.
        val hasUpdatedPeriods = screenState.normeMexData.schedulesEnabled && screenState.selectedSchedule != null && screenState.selectedSchedule!!.scheduleId == screenState.originalSchedule?.scheduleId && screenState.selectedSchedule != screenState.originalSchedule && screenState.normeMexData.normeMex?.schedule != null

        // Checked in order, so removal wins over apply and apply over update. A missing id in the
        // chosen branch returns null and aborts the save without a dialog; the cards!! uses are
        // covered by the period check above.
        val scheduleAction = when {
            hasRemovedSchedule -> SaveNormemexWorker.AutoReplyScheduleAction.UnApply(
                screenState.originalSchedule?.scheduleResourceAssociationID ?: return null
            )
            hasAppliedSchedule -> SaveNormemexWorker.AutoReplyScheduleAction.Apply(
                screenState.selectedSchedule!!.scheduleId ?: return null,
                screenState.selectedSchedule!!.cards!!.map { periodData ->
                    SaveNormemexWorker.PeriodLabelApply(
                        periodData.enabled,
                        periodData.periodLabelID
                    )
                }
            )

            hasUpdatedPeriods -> SaveNormemexWorker.AutoReplyScheduleAction.Update(
                screenState.selectedSchedule!!.scheduleResourceAssociationID ?: return null,
                screenState.selectedSchedule!!.cards!!.map { periodData ->
                    SaveNormemexWorker.PeriodLabelUpdate(
                        periodData.enabled,
                        periodData.periodLabelID,
                        periodData.scheduledActionID ?: return null
                    )
                }
            )

            else -> null
        }

        // Cleared before enqueueing; the workInfo observer sets it back to true if the save fails.
        editViewModel.needsFetch = false

        // Only attachments without a server id need uploading. Each upload is tagged with its own
        // uuid and the draft uuid and needs a network connection.
        val pendingUploads = draftCopy.uploadAbleAttachments().flatten()
            .filterNot { it.hasAttachmentServerId() }.map {
                OneTimeWorkRequest.Builder(it.uploadWorker())
                    .addTag(it.uuid() ?: "")
                    .addTag(draftCopy.uuid ?: "")
                    .setInputData(workDataOf("uuid" to it.uuid()))
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
                    .setInputMerger(ArrayCreatingInputMerger::class.java)
                    .setConstraints(contraints)
                    .build()
            }
        // The loading state is shown before the work is enqueued.
        editViewModel.setLoading()
        // Without uploads, the save runs alone. Otherwise it is chained after all uploads, and
        // WorkManager starts it only after they succeed.
        return if (pendingUploads.isEmpty()) {
            workManager.enqueue(
                createSaveWorkerRequest(
                    draftCopy,
                    normeMexData,
                    endpointData,
                    title,
                    enabled,
                    filterQuery,
                    scheduleAction,
                    contraints
                )
            )
        } else {
            workManager
                .beginWith(pendingUploads)
                .then(
                    createSaveWorkerRequest(
                        draftCopy,
                        normeMexData,
                        endpointData,
                        title,
                        enabled,
                        filterQuery,
                        scheduleAction,
                        contraints
                    )
                )
                .enqueue()
        }
    }

    /**
     * Builds the save request, tagged with the composer thread id and restricted by the same
     * network constraint as the uploads. A missing draft uuid or auto-reply id becomes an empty
     * string, and the actor defaults to the session organization.
     */
    private fun createSaveWorkerRequest(
        draft: MessageDraft,
        normeMexData: NormeMexEditViewModel.NormeMexData,
        endpointData: List<SaveNormemexWorker.EndpointData>,
        title: String,
        enabled: Boolean,
        filterQuery: String,
        scheduleAction: SaveNormemexWorker.AutoReplyScheduleAction?,
        contraints: Constraints
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest
            .Builder(SaveNormemexWorker::class.java)
            .addTag(composerViewModel.composerFakeThreadId)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
            .setInputData(
                SaveNormemexWorker.setInput(
                    SaveNormemexWorker.SaveNormemexWorkerInput.AutoReply(
                        draft.uuid ?: "",
                        normeMexId ?: "",
                        normeMexData.actorEntityId ?: Session.getOrganizationId(),
                        Session.getOrganizationId(),
                        endpointData,
                        title,
                        enabled,
                        filterQuery,
                        scheduleAction
                    )
                ).build()
            )
            .setConstraints(contraints)
            .build()
    }

    /**
     * Turns filter rules into a space-separated query. ALL_OF and NONE_OF add one term per tag,
     * with NONE_OF using a leading minus. ANY_OF joins all of a rule's tags into a single
     * comma-separated term. E.g. ALL_OF contact tags [vip, new] gives "tag:contact#vip
     * tag:contact#new", and ANY_OF conversation-or-contact [a, b] gives
     * "tag:contact#a,a,contact#b,b". No rules give an empty string.
     */
    private fun buildFilterQuery(rules: List<NormeMexEditViewModel.FilterRule>): String {
        val raw = mutableListOf<String>()
        rules.forEach { rule ->
            when (rule.condition) {
                FilterCondition.ALL_OF -> {
                    val terms = rule.selectedTags.map { term ->
                        when (rule.type) {
                            FilterRuleType.CONVERSATION_TAG      -> "tag:$term"
                            FilterRuleType.CONTACT_TAG           -> "tag:contact#$term"
                            FilterRuleType.CONVERSATION_OR_CONTACT_TAG -> "tag:contact#$term,$term"
                        }
                    }
                    raw += terms
                }

                FilterCondition.NONE_OF -> {
                    val terms = rule.selectedTags.map { term ->
                        when (rule.type) {
                            FilterRuleType.CONVERSATION_TAG      -> "-tag:$term"
                            FilterRuleType.CONTACT_TAG           -> "-tag:contact#$term"
                            FilterRuleType.CONVERSATION_OR_CONTACT_TAG -> "-tag:contact#$term,$term"
                        }
                    }
                    raw += terms
                }

                FilterCondition.ANY_OF -> {
                    // Skipped when empty, since joinToString with a prefix would otherwise emit a
                    // bare "tag:".
                    if (rule.selectedTags.isNotEmpty()) {
                        val tag = when (rule.type) {
                            FilterRuleType.CONVERSATION_TAG      -> rule.selectedTags.joinToString(",", prefix = "tag:")
                            FilterRuleType.CONTACT_TAG           -> rule.selectedTags.joinToString(",", prefix = "tag:", transform = ::prefixContactTag)
                            FilterRuleType.CONVERSATION_OR_CONTACT_TAG ->
                                rule.selectedTags
                                    .flatMap { listOf("contact#$it", it) }      // expand each entry
                                    .joinToString(",", prefix = "tag:")
                        }
                        raw += tag
                    }
                }
            }
        }
        return raw.joinToString(separator = " ")
    }

    /**
     * Contact-tag prefix used as the transform for ANY_OF contact rules.
     */
    private fun prefixContactTag(it: String): CharSequence {
        return "contact#$it"
    }

    /**
     * Deletes every draft stored under the composer thread id, and only when the edit view model
     * allows it.
     */
    private fun clearDraftOnExit() {
        if (editViewModel.shouldDeleteDraft().not()) return
        executeTransactionIfRealmPresent { realm ->
            realm
                .where(MessageDraft::class.java)
                .equalTo("threadId", composerViewModel.composerFakeThreadId)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Runs inside the caller's Realm transaction. It creates a draft with a fresh uuid under the
     * composer thread id and fills it with the formatted text of the group's first message. With
     * no group or no messages, the text is empty.
     */
    private fun saveInitialDraft(group: NormeMexGroup?, realm: Realm) {
        val stagedDraft = MessageDraft.createInRealm(
            realm,
            composerViewModel.composerFakeThreadId,
            ContactUtils.newUuid(), false
        )

        val composerMessage = group?.messages?.let { message -> message.firstOrNull() }?.let { toComposerMessage(it) }
        val text = ResolvableMessageModel.formatText(group?.messages?.firstOrNull()?.textMarkup ?: "", RefTagHandler(R.color.blue_7, context), R.color.blue_7).toString()
        Composer.updateDraft(stagedDraft, text, composerMessage?.message, true)
        realm.copyToRealmOrUpdate(stagedDraft)
    }

    /**
     * The dialog is bound to the view lifecycle, so it is dismissed when the view is destroyed.
     */
    private fun showError(messageRes: Int) {
        val context = requireContext()
        MaterialDialog(context).show {
            message(messageRes)
            positiveButton(R.string.okay)
            lifecycleOwner(viewLifecycleOwner)
        }
    }
}
