/*
 * Edits an existing NormeMex group when an id argument is present, or creates a new one, in
 * auto-welcome or away mode chosen by a boolean argument. Channel and tag choices are made in
 * sibling fragments. Their activity-scoped view models are shared through keys built from the
 * "key" argument, and results flow back into editorViewModel LiveData that redraws the form.
 * Saving enqueues WorkManager jobs: attachment uploads are chained before a SaveNormemexWorker
 * request tagged with the composer's fake thread id. ComposerThreadViewModel watches that tag, and
 * the fragment pops itself once every tagged job has finished.
 */
package com.zalrelin.messenger.normeMex.edit

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.apollographql.apollo3.api.Optional
import com.google.android.material.chip.Chip
import com.zalrelin.messenger.AppContext
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.Config
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.channelPicker.ChannelPicker
import com.zalrelin.messenger.communication.network.jobs.SaveNormemexWorker
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerMessage
import com.zalrelin.messenger.composer.ComposerState
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.conversation.toAvatarInfo
import com.zalrelin.messenger.conversation.toEndpoint
import app.binding.NormeMexEditBinding as FragmentEditAutorespondersBinding
import com.zalrelin.messenger.databinding.ItemActorBinding
import com.zalrelin.messenger.databinding.ItemTagChipBinding
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.zalrelin.messenger.domain.interactor.NormeMexUseCase
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexUseCase
import com.zalrelin.messenger.domain.interactor.ThreadTagsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.BindingListAdapter
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.asSectionHeader
import com.zalrelin.messenger.utils.bindChildren
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.updateVisibility
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.zalrelin.messenger.normeMex.ViewModel as NormeMexViewModel
import com.zalrelin.messenger.channelPicker.ViewModel as ChannelPickerViewModel
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel

@AndroidEntryPoint
class EditNormeMex : Hilt_EditNormeMex() {

    /**
     * The lambda gets the binding already attached to the view it receives. That binding exists
     * only because onCreateView inflates through the binding class, and the !! throws if the view
     * has none.
     */
    private val binding by viewBinding { DataBindingUtil.getBinding<FragmentEditAutorespondersBinding>(it)!! }
    @Inject lateinit var threadTags: ThreadTagsUseCase
    @Inject lateinit var updateSchedule: UpdateNormeMexScheduleUseCase
    @Inject lateinit var deleteNormeMexUseCase: DeleteNormeMexUseCase
    @Inject lateinit var normeMexUseCase: NormeMexUseCase

    /**
     * Created on the first save. LazyThreadSafetyMode.NONE skips locking, so it relies on being
     * reached from the main thread, as the menu-click path does.
     */
    private val workManager by lazy(LazyThreadSafetyMode.NONE) { WorkManager.getInstance(AppContext.get()) }

    private val normeMexViewModel: NormeMexViewModel by activityViewModels()
    private val editorViewModel: ViewModel by viewModels()
    /**
     * Fragment-scoped, so its fake thread id survives configuration changes and the composer, its
     * view model and the save-work tag keep agreeing on one id.
     */
    private val threadViewModel: ComposerThreadViewModel by viewModels()
    /**
     * Built through the assisted factory with the fake thread id. The Composer child fragment
     * receives the same id as its "thread_id" argument, so both can reach the same draft.
     */
    private val composerViewModel: ComposerViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.Factory> { factory ->
            factory.create(threadViewModel.composerFakeThreadId, true)
        }
    })
    private val progressController: ProgressViewModel by activityViewModels()

    /**
     * When the "key" argument is missing, Kotlin string templates render it as the text null. The
     * keys below still differ per view model class.
     */
    private val viewModelKeyPrefix by lazy { args.getString("key") }

    /**
     * Stored at activity scope under the prefix plus the class's string form. openChannelPicker
     * passes this exact string as "key", so the picker and this screen can resolve the same
     * instance.
     */
    private val channelPickerViewModel: ChannelPickerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            "$viewModelKeyPrefix${ChannelPickerViewModel::class.java}",
            ChannelPickerViewModel::class.java
        )
    }

    /**
     * Keyed the same way as the channel picker. openTagsFragment hands this key to StringsList,
     * and stringsUpdate carries its tag changes back here.
     */
    private val stringsViewModel: StringsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            "$viewModelKeyPrefix${StringsViewModel::class.java}",
            StringsViewModel::class.java
        )
    }

    private val normeMexId: String?
        get() = args.getString("AUTO_RESPONDER_ID")

    private val isAutoWelcome: Boolean
        get() = args.getBoolean("AUTO_WELCOME", false)

    /**
     * Every editing-only branch below depends on the presence of the id argument, whatever the
     * title or mode arguments say.
     */
    private val isEditing: Boolean
        get() = normeMexId != null

    /**
     * Only the text markup, attachments and summary markup come from the group message. The source
     * is built from fixed literals with an UNKNOWN__ channel type, and the remaining Message
     * fields get empty or default values. A null attachment list stays null.
     */
    private fun toComposerState(message: NormeMexGroup.Message): ComposerMessage {
        val source = Message.Source(
            com.zalrelin.messenger.domain.apollo.type.ChannelType.UNKNOWN__, "id", "addressableValue", "displayValue",
            "label", false, "Source"
        )
        val attachments = message.attachments?.map {
            Message.Attachment("Attachment", it.attachment)
        }

        return ComposerMessage(
            Message(
                message.textMarkup, emptyList(), null, null, null, null, MessageDirection.NONE, MessageStyle.UNKNOWN__,
                null, null, source, null, null, attachments, message.summaryMarkup, false, "", -1
            ),
            true
        )
    }

    /**
     * Inflating through the binding class attaches the binding to the root view, which the binding
     * delegate above looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEditAutorespondersBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarWidget.toolbar as Toolbar
        // When editing, the title comes from the arguments. When creating, a mode-specific name is
        // used and a close icon acts as the up button.
        if (isEditing) {
            setToolbar(toolbar, Config(title = args.getString("AUTO_RESPONDER_TITLE")))
        } else {
            setToolbar(
                toolbar,
                Config(
                    title = getString(if (isAutoWelcome) R.string.auto_welcome_name else R.string.away_name),
                    hasHomeAsUp = true,
                    homeAsUpIndicator = R.drawable.ic_settings_close_button
                )
            )
        }

        toolbar.apply {
            inflateMenu(R.menu.menu_autoresponders)
            setOnMenuItemClickListener {
                onMenuItemClicked(it)
            }
        }

        binding.sendButton.text = if (isAutoWelcome) getString(R.string.create_auto_welcome_button_text) else getString(R.string.create_away_message_button_text)

        // Added only on first creation. After recreation the child fragment manager restores the
        // Composer itself, so it is not added a second time.
        if (savedInstanceState == null) {
            val composerFragment: Fragment = Composer().apply {
                arguments = Bundle().apply {
                    putBoolean("stand_alone_composer", true)
                    putBoolean("scrolling_container", true)
                    putInt("stand_alone_composer_layout", R.layout.composer_centered)
                    putString("thread_id", threadViewModel.composerFakeThreadId)
                }
            }
            childFragmentManager.beginTransaction().replace(R.id.placeholder, composerFragment).commit()
        }

        // Errors reported by the shared view model clear the progress and the blocking overlay
        // through onError.
        normeMexViewModel.error.observe(viewLifecycleOwner, EventObserver<Exception> { onError(it) })

        progressController.setup(ProgressViewModel.Mode.CUSTOM)
        progressController.progress.observe(viewLifecycleOwner, EventObserver<Boolean> { isVisible ->
            setProgressVisible(isVisible)
        })

        // The observer fires with an empty list until a save is enqueued. saveWorkInfoListener
        // ignores that case.
        threadViewModel.saveWorkInfo.observe(viewLifecycleOwner) { saveWorkInfoListener(it) }

        // Resets the composer state with its send action disabled, because saving goes through the
        // toolbar menu instead. onAutoRespondersLoaded later copies this state, so it must be set
        // before that observer runs.
        composerViewModel.state.value = ComposerState(hintRes = 2132019979, isSendAvailable = false)

        val binding = binding
        binding.makeEnabledOrDisabled.setLabel(if (isAutoWelcome) getString(R.string.auto_welcome_enable) else getString(R.string.away_enable))
        // Tapping the surrounding row toggles the inner switch, so the whole row acts as the
        // control.
        binding.makeEnabledOrDisabled.mainSwitch.setOnClickListener {
            binding.makeEnabledOrDisabled.enabledSwitch.toggle()
        }

        // Schedule views start hidden and only appear in onAutoRespondersLoaded if the loaded
        // group has a schedule.
        if (isEditing) {
            binding.delete.setText(if (isAutoWelcome) R.string.auto_welcome_delete else R.string.away_delete)
            binding.delete.setOnClickListener {
                showDeleteDialog()
            }
            binding.enableSchedule.updateVisibility(View.GONE)
            binding.scheduleHeader.updateVisibility(View.GONE)

            // Loading runs on every view creation. editorViewModel.initialized keeps the fields
            // from being overwritten after the user has edited them.
            normeMexViewModel.autoRespondersData.observeOnce(viewLifecycleOwner) { onAutoRespondersLoaded(it) }
        } else {
            binding.delete.updateVisibility(View.GONE)
            binding.enableSchedule.updateVisibility(View.GONE)
            binding.scheduleHeader.updateVisibility(View.GONE)
            // New groups start enabled and show the default channels text until the user picks
            // channels.
            binding.makeEnabledOrDisabled.enabledSwitch.isChecked = true
            binding.channels.text = getString(2132018827)

            binding.subject.requestFocus()
            // Runs only once the shared data arrives, and keeps any actor already chosen in
            // editorViewModel.
            normeMexViewModel.autoRespondersData.observeOnce(viewLifecycleOwner) { selectDefaultActor(it) }
        }

        // Picker results, or channels pushed by onAutoRespondersLoaded, are copied into
        // selectedChannels. The observer below turns them into the channels label.
        channelPickerViewModel.updatedChannels.observe(viewLifecycleOwner, EventObserver<List<Endpoint>> {
            onUpdatedChannels(it)
        })

        editorViewModel.selectedChannels.observe(viewLifecycleOwner) { selectedEndpoints ->
            onSelectedChannelsChanged(binding, selectedEndpoints as ArrayList<Endpoint>)
        }

        binding.channels.setOnClickListener { openChannelPicker() }
        binding.actor.root.setOnClickListener { showActorPicker() }
        editorViewModel.selectedActorEntity.observe(viewLifecycleOwner) { entity ->
            onActorChanged(binding, entity)
        }

        // Tags apply only to away messages. The tag views stay hidden in auto-welcome mode.
        binding.tagOption.updateVisibility(if (!isAutoWelcome) View.VISIBLE else View.GONE)

        // Additions and removals made in the tag list are applied to currentTags, which in turn
        // redraws the chips through onTagsChanged.
        stringsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver<StringsViewModel.StringsUpdate> {
            editorViewModel.updateTags(it.added, it.removed)
        })

        editorViewModel.currentTags.observe(viewLifecycleOwner) {
            onTagsChanged(binding, it)
        }

        binding.addTags.setOnClickListener {
            openTagsFragment()
        }

        binding.chipGroup.setOnClickListener {
            openTagsFragment()
        }
    }

    /**
     * Validates the form and enqueues the save work, preceded by uploads of any pending attachments.
     * Returns null when nothing was enqueued.
     */
    private fun saveNormeMex(): Operation? {
        // Without a composer draft nothing can be saved, so the method returns null before any
        // validation dialog is shown.
        val draft = composerViewModel.draft ?: return null
        val text = draft.text?.trim()?.toString() ?: ""
        val title = binding.subject.text.toString()
        val enabled = binding.makeEnabledOrDisabled.enabledSwitch.isChecked

        // The title is checked before the text, so when both are blank only the title dialog
        // appears.
        if (title.isBlank()) {
            MaterialDialog(requireContext()).show {
                message(2132018055)
                positiveButton(2132018881)
                lifecycleOwner(viewLifecycleOwner)
            }
            return null
        }
        if (text.isBlank()) {
            MaterialDialog(requireContext()).show {
                message(2132018054)
                positiveButton(2132018881)
                lifecycleOwner(viewLifecycleOwner)
            }
            return null
        }

        // Only endpoints with a non-empty addressable value and a known channel type count. If
        // none remain, the method falls through to the no-channels dialog at the end.
        val endpoints = channelPickerViewModel.updatedChannels.value?.peekContent()?.filter {
            it.addressableValue.isNotEmpty() && it.channelEnum != ChannelType.`$UNKNOWN`
        }
        if (!endpoints.isNullOrEmpty()) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val endpointKeys = endpoints?.map { it.calculateKey() }?.toTypedArray() ?: arrayOf("")
            val tags = editorViewModel.currentTags.value?.toTypedArray() ?: arrayOf("")

            // Each attachment without a server id gets its own upload request, tagged with its
            // uuid and the draft uuid. These requests use the same network constraint and retry
            // settings as the save.
            if (draft.hasUploadAbleAttachments()) {
                val uploadRequests = mutableListOf<OneTimeWorkRequest>()
                uploadRequests.addAll(
                    draft.uploadAbleAttachments().flatten()
                        .filter { !it.hasAttachmentServerId() }
                        .map { attachment ->
                            OneTimeWorkRequest.Builder(attachment.uploadWorker())
                                .addTag(attachment.uuid() ?: "")
                                .addTag(draft.uuid ?: "")
                                .setInputData(workDataOf("uuid" to attachment.uuid()))
                                .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
                                .setInputMerger(ArrayCreatingInputMerger::class.java)
                                .setConstraints(constraints)
                                .build()
                        }
                )
                // Every attachment already has a server id, so the save can run alone.
                if (uploadRequests.isEmpty()) {
                    return workManager.enqueue(buildSaveRequest(draft, title, enabled, endpointKeys, tags, constraints))
                }
                // The save runs only after all uploads succeed. ArrayCreatingInputMerger combines
                // the outputs of several uploads into arrays in the save's input. If an upload
                // fails, WorkManager marks the dependent save as failed, which still counts as
                // finished for saveWorkInfoListener.
                return workManager.beginWith(uploadRequests)
                    .then(buildSaveRequest(draft, title, enabled, endpointKeys, tags, constraints))
                    .enqueue()
            }
            return workManager.enqueue(buildSaveRequest(draft, title, enabled, endpointKeys, tags, constraints))
        }

        // The dialog text depends on the mode, and the method returns null to signal that nothing
        // was enqueued.
        val messageRes = if (isAutoWelcome) 2132018090 else 2132018089
        MaterialDialog(requireContext()).show {
            message(messageRes)
            positiveButton(2132018881)
            lifecycleOwner(viewLifecycleOwner)
        }
        return null
    }

    /**
     * Only this request carries the fake thread id tag, so ComposerThreadViewModel.saveWorkInfo
     * tracks the save and never the uploads. entityId falls back to the organization id when no
     * actor is selected. normeMexId is empty when creating a new group.
     */
    private fun buildSaveRequest(
        draft: MessageDraft,
        title: String,
        enabled: Boolean,
        endpointKeys: Array<String>,
        tags: Array<String>,
        constraints: Constraints
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SaveNormemexWorker::class.java)
            .addTag(threadViewModel.composerFakeThreadId)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
            .setInputData(
                workDataOf(
                    "uuid" to draft.uuid,
                    "organizationId" to Session.getOrganizationId(),
                    "entityId" to (editorViewModel.selectedActorEntity.value?.id ?: Session.getOrganizationId()),
                    "title" to title,
                    "enabled" to enabled,
                    "normeMexId" to (normeMexId ?: ""),
                    "autoWelcomeType" to isAutoWelcome,
                    "endpointKeys" to endpointKeys,
                    "tags" to tags
                )
            )
            .setConstraints(constraints)
            .build()
    }

    /**
     * The fragment pops without waiting for the delete result. Progress is left for the shared
     * progress controller and the view model to clear.
     */
    private fun deleteNormeMex(id: String) {
        progressController.showProgress()
        normeMexViewModel.deleteNormeMex(deleteNormeMexUseCase, id)
        parentFragmentManager.popBackStack()
    }

    /**
     * Tags are requested into the shared strings view model before navigating, so the list can
     * show them. Going back pops to this fragment and rebuilds its view, so state lives in the
     * view models rather than in the views.
     */
    private fun openTagsFragment() {
        stringsViewModel.getAllThreadTags(Session.getOrganizationId(), threadTags)
        val bundle = Bundle()
        bundle.putString("key", "$viewModelKeyPrefix${StringsViewModel::class.java}")
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(2131362174, args = bundle)
            addToBackStack(null)
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.progress.updateVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * All tagged jobs must be finished before anything happens, whether they succeeded, failed or
     * were cancelled. For example, a save still RUNNING leaves the screen open, and SUCCEEDED or
     * FAILED closes it.
     */
    private fun saveWorkInfoListener(workInfos: List<WorkInfo>) {
        if (workInfos.isNotEmpty()) {
            if (workInfos.all { it.state.isFinished }) {
                progressController.hideProgress()
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * The delete button is shown only when editing, so normeMexId is set whenever this dialog can
     * open.
     */
    private fun showDeleteDialog() {
        MaterialDialog(requireContext()).show {
            title(2132017865)
            message(if (isAutoWelcome) 2132017848 else 2132017888)
            positiveButton(if (isAutoWelcome) R.string.auto_welcome_delete else R.string.away_delete) {
                normeMexId?.let { deleteNormeMex(it) }
            }
            negativeButton(2132017610)
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Progress is hidden even when no group matches the id. In that case the early return leaves
     * the schedule views hidden, as set in onViewCreated.
     */
    private fun onAutoRespondersLoaded(data: NormeMexViewModel.AutoRespondersData) {
        progressController.hideProgress()
        val normeMexGroup = data.groups
            .firstOrNull { it.normeMexGroup.id == normeMexId }
            ?.normeMexGroup ?: return

        // initialized is set before the actor lookup. If the actor entity is missing, the return
        // below skips the channels, tags, message and schedule setup, and later calls skip this
        // block entirely.
        if (!editorViewModel.initialized) {
            binding.makeEnabledOrDisabled.enabledSwitch.isChecked = normeMexGroup.enabled
            editorViewModel.initialized = true
            binding.subject.setText(normeMexGroup.title)

            val entity = data.entities.firstOrNull { it.id == normeMexGroup.actorEntityID } ?: return
            editorViewModel.selectedActorEntity.value = entity

            if (isAutoWelcome) {
                // Each trigger exposes a typed variant that is null for other trigger types.
                // mapNotNull drops those, and any trigger without an endpoint.
                val triggers = normeMexGroup.triggers.map { it.onNewPatientNormeMexTrigger }
                channelPickerViewModel.updateChannels(
                    triggers.mapNotNull { it?.endpoint?.endpoint?.toEndpoint() }
                )
            } else {
                val triggers = normeMexGroup.triggers.map { it.onAwayMessageNormeMexTrigger }
                channelPickerViewModel.updateChannels(
                    triggers.mapNotNull { it?.endpoint?.endpoint?.toEndpoint() }
                )
                // Tags are taken from the first away trigger only, and each trigger's channels are
                // merged. The same list seeds both the strings view model and currentTags.
                val tags = triggers.firstOrNull()?.tags?.toMutableList() ?: mutableListOf()
                stringsViewModel.setSelectedStrings(tags)
                editorViewModel.currentTags.value = tags
            }

            // Only the first message is loaded. copy keeps the hint and send flags set in
            // onViewCreated and replaces just the draft.
            val newMessage = normeMexGroup.messages.firstOrNull()
            if (newMessage != null) {
                composerViewModel.state.value =
                    composerViewModel.state.value?.copy(draftMessage = toComposerState(newMessage))
            }
        }

        // The schedule block runs on every call, outside the initialized guard, because the views
        // are rebuilt each time the view is created. The listener is attached after isChecked is
        // set, so setting the loaded value does not send an update.
        val schedule = normeMexGroup.schedule?.schedule
        if (schedule != null) {
            binding.enableSchedule.updateVisibility(View.VISIBLE)
            binding.scheduleHeader.updateVisibility(View.VISIBLE)
            binding.enableSchedule.isChecked = schedule.enabled
            binding.enableSchedule.text = schedule.name
            binding.enableSchedule.setOnCheckedChangeListener { _, isChecked ->
                onScheduleToggled(normeMexGroup, isChecked)
            }
            return
        }
        binding.enableSchedule.updateVisibility(View.GONE)
        binding.scheduleHeader.updateVisibility(View.GONE)
    }

    /**
     * Sent immediately through the shared view model, independent of the save flow and its work
     * requests.
     */
    private fun onScheduleToggled(group: NormeMexGroup, isChecked: Boolean) {
        normeMexViewModel.modifySchedule(
            updateSchedule,
            UpdateNormeMexGroupScheduleInput(group.id, Optional.present(isChecked))
        )
    }

    /**
     * Chooses the organization's own entity when present. Otherwise the selection stays null, and
     * buildSaveRequest falls back to the organization id.
     */
    private fun selectDefaultActor(data: NormeMexViewModel.AutoRespondersData) {
        if (editorViewModel.selectedActorEntity.value == null) {
            editorViewModel.selectedActorEntity.value =
                data.entities.firstOrNull { it.id == Session.getOrganizationId() }
        }
    }

    private fun onUpdatedChannels(endpoints: List<Endpoint>) {
        editorViewModel.selectedChannels.value = endpoints as ArrayList<Endpoint>
    }

    /**
     * An empty selection shows the same default text that a new group starts with.
     */
    private fun onSelectedChannelsChanged(binding: FragmentEditAutorespondersBinding, endpoints: ArrayList<Endpoint>) {
        val text = formatChannels(endpoints)
        if (text.isNotEmpty()) {
            binding.channels.text = text
            return
        }
        binding.channels.text = getString(2132018827)
    }

    /**
     * The ids of the current channels are passed as selectedIDs so the picker can mark them.
     * Auto-welcome offers only APP channels, while away messages offer APP, EMAIL and SMS.
     */
    private fun openChannelPicker() {
        val bundle = Bundle()
        bundle.putString("key", "$viewModelKeyPrefix${ChannelPickerViewModel::class.java}")
        val selectedIds = ArrayList<String?>()
        selectedIds.addAll(
            channelPickerViewModel.updatedChannels.value?.peekContent()?.map { it.id } ?: arrayListOf()
        )
        bundle.putSerializable("selectedIDs", selectedIds)
        if (isAutoWelcome) {
            bundle.putSerializable("filters", ArrayList(listOf(ChannelType.APP).map { it.name }))
        } else {
            bundle.putSerializable(
                "filters",
                ArrayList(listOf(ChannelType.APP, ChannelType.EMAIL, ChannelType.SMS).map { it.name })
            )
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<ChannelPicker>(2131362174, args = bundle)
            addToBackStack(null)
        }
    }

    /**
     * Does nothing until the shared data has loaded. The current actor, or the organization when
     * none is chosen, is moved to the top of the list.
     */
    private fun showActorPicker() {
        val entities = normeMexViewModel.autoRespondersData.value?.entities?.toMutableList() ?: return
        val selectedId = editorViewModel.selectedActorEntity.value?.id ?: Session.getOrganizationId()
        val selected = entities.firstOrNull { it.id == selectedId }
        if (selected != null) {
            entities.remove(selected)
            entities.add(0, selected)
        }
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.title(2132019402)
        dialog.customListAdapter(
            BindingListAdapter<PlainEntity>(2131558731, entities) { entity, holder ->
                val (name, subtitle) = Pair(entity.displayName, "")
                holder.binding.setVariable(9, Avatar.avatar(entity.avatarObject.avatar.toAvatarInfo()))
                holder.binding.setVariable(79, name)
                holder.binding.setVariable(106, subtitle)
                val itemBinding = DataBindingUtil.getBinding<ItemActorBinding>(holder.itemView)
                    ?: return@BindingListAdapter
                // The checkmark is shown on every row, but only the current actor's row is marked
                // selected.
                itemBinding.checkmark.visibility = View.VISIBLE
                itemBinding.checkmark.setImageResource(2131230939)
                itemBinding.checkmark.isSelected = entity.id == selectedId
                // Choosing a row updates selectedActorEntity, whose observer redraws the actor row
                // through onActorChanged.
                holder.itemView.setOnClickListener {
                    editorViewModel.selectedActorEntity.value = entity
                    dialog.dismiss()
                }
            }
        )
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
    }

    private fun onActorChanged(binding: FragmentEditAutorespondersBinding, entity: PlainEntity) {
        val actor = binding.actor
        actor.setAvatar(Avatar.avatar(entity.avatarObject.avatar.toAvatarInfo()))
        actor.setName(entity.displayName)
    }

    /**
     * Keeps the strings view model's selection in line with currentTags. Either the chip group or
     * the add button is shown. When the list is empty the chips are not rebound, only hidden.
     */
    private fun onTagsChanged(binding: FragmentEditAutorespondersBinding, tags: List<String>) {
        stringsViewModel.setSelectedStrings(tags)
        binding.chipGroup.updateVisibility(if (tags.isEmpty()) View.GONE else View.VISIBLE)
        binding.addTags.updateVisibility(if (!tags.isEmpty()) View.GONE else View.VISIBLE)
        if (tags.isNotEmpty()) {
            val inflater = LayoutInflater.from(binding.chipGroup.context)
            // Chips are keyed by the tag text and sorted. For example, tags [b, a] display as
            // chips a then b, creating or rebinding views as needed.
            binding.chipGroup.bindChildren(
                tags.sorted(),
                { it },
                { tag -> createTagChip(inflater, binding, tag) },
                { tag, view -> bindTagChip(tag, view) }
            )
        }
    }

    private fun createTagChip(inflater: LayoutInflater, binding: FragmentEditAutorespondersBinding, tag: String): View {
        // The chip is inflated without attaching it to the group, leaving that to bindChildren.
        // The icon is set only when the root is a Chip.
        val chipBinding = DataBindingUtil.inflate<ItemTagChipBinding>(inflater, 2131558955, this.binding.chipGroup, false)
        (chipBinding.root as? Chip)?.chipIcon = ContextCompat.getDrawable(binding.chipGroup.context, 2131231166)
        chipBinding.setText(tag)
        chipBinding.executePendingBindings()
        return chipBinding.root
    }

    /**
     * Reuses an existing chip view for a new tag. The null-safe calls skip views that carry no
     * binding.
     */
    private fun bindTagChip(tag: String, view: View) {
        val chipBinding = DataBindingUtil.getBinding<ItemTagChipBinding>(view)
        chipBinding?.setText(tag)
        chipBinding?.executePendingBindings()
    }

    /**
     * The overlay and progress appear only when work was actually enqueued. The item is consumed
     * even when validation fails, so the menu does not handle it any further.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == 2131363022) {
            if (saveNormeMex() != null) {
                binding.block.updateVisibility(View.VISIBLE)
                binding.block.requestFocus()
                progressController.showProgress()
            }
            return true
        }
        return false
    }

    /**
     * Undoes what a save or delete turned on, then shows the exception to the user.
     */
    private fun onError(exception: Exception) {
        progressController.hideProgress()
        binding.block.updateVisibility(View.GONE)
        BaymaxUtils.showThrowable(this, exception)
    }

    // Lists the selected endpoints grouped by channel, with a header per group unless this is an auto welcome.
    private fun formatChannels(endpoints: ArrayList<Endpoint>): SpannedString {
        val emails = endpoints.filter { it.channelEnum == ChannelType.EMAIL }
        val phones = endpoints.filter { it.channelEnum == ChannelType.SMS }
        val apps = endpoints.filter { it.channelEnum == ChannelType.APP }
        val emailCount = emails.size
        val phoneCount = phones.size
        val appCount = apps.size
        return buildSpannedString {
            // A newline is added between entries and before a following group, never after the
            // last entry. For example, emails [a, b] and phones [c] give a, b and c on separate
            // lines, with each group preceded by its count header unless in auto-welcome mode.
            if (emails.isNotEmpty()) {
                if (!isAutoWelcome) {
                    append(resources.getQuantityString(2131886081, emailCount).asSectionHeader())
                }
                emails.forEachIndexed { index, endpoint ->
                    append(endpoint.displayValue)
                    if (index < emailCount - 1) {
                        append('\n')
                    }
                }
                if (phoneCount > 0 || appCount > 0) {
                    append('\n')
                }
            }
            if (phones.isNotEmpty()) {
                if (!isAutoWelcome) {
                    append(resources.getQuantityString(2131886089, phoneCount).asSectionHeader())
                }
                phones.forEachIndexed { index, endpoint ->
                    append(endpoint.displayValue)
                    if (index < phoneCount - 1) {
                        append('\n')
                    }
                }
                if (appCount > 0) {
                    append('\n')
                }
            }
            if (apps.isNotEmpty()) {
                if (!isAutoWelcome) {
                    append(resources.getQuantityString(2131886088, appCount).asSectionHeader())
                }
                apps.forEachIndexed { index, endpoint ->
                    append(endpoint.displayValue)
                    if (index < appCount - 1) {
                        append('\n')
                    }
                }
            }
        }
    }

    companion object

    /**
     * A new screen gets a new id because this view model is fragment-scoped. saveWorkInfo
     * therefore only sees saves started from this screen instance.
     */
    class ComposerThreadViewModel : androidx.lifecycle.ViewModel() {
        val composerFakeThreadId: String = BaymaxUtils.generateId()

        val saveWorkInfo: LiveData<List<WorkInfo>> =
            WorkManager.getInstance(AppContext.get()).getWorkInfosByTagLiveData(composerFakeThreadId)
    }
}
