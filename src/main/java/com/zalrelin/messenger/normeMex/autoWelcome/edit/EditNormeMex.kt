/*
 * Provides the screen for creating or editing an auto welcome or an auto reply: title, enabled
 * switch, sender, channels, tags (auto reply only), an optional schedule switch and a message
 * written in an embedded standalone composer. On each view creation it reads the activity-scoped
 * auto responder list to fill the form. The fill is guarded by editViewModel.initialized, so it
 * happens once per fragment instance. Channel and tag choices come back from the ChannelPicker and
 * StringsList screens through activity-scoped view models whose keys start with bundleKey. Saving
 * checks the form and enqueues attachment uploads and a SaveNormemexWorker request tagged with the
 * composer thread id. An observer on that tag then hides progress and either pops back or shows
 * the error.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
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
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.normeMex.autoWelcome.ViewModel as AutoWelcomeViewModel
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.channelPicker.ChannelPicker
import com.zalrelin.messenger.channelPicker.ViewModel as ChannelPickerViewModel
import com.zalrelin.messenger.communication.network.jobs.SaveNormemexWorker
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.ComposerMessage
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.RepositoryOwner
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DataBindingViewHolder
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ItemBindingAdapter
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.syncChildViews
import androidx.core.text.toSpanned
import com.zalrelin.messenger.utils.setVisibilityIfChanged as updateVisibility
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.error.DetailedException
import app.binding.NormeMexEditBinding
import app.binding.ChipBinding
import app.binding.ListItemBaseBinding

/**
 * Creates or edits an auto reply or an auto welcome message.
 */
@AndroidEntryPoint
class EditNormeMex : Hilt_EditNormeMex() {
    /**
     * Binds to the root inflated in onCreateView rather than inflating again; the !! requires that
     * root to be a NormeMexEditBinding data-binding layout.
     */
    private val binding by viewBinding { it: View -> DataBindingUtil.bind<NormeMexEditBinding>(it)!! }

    @Inject
    lateinit var normeMexUseCase: RepositoryOwner

    /**
     * Handed to autoWelcomeViewModel.modifySchedule each time the schedule switch changes.
     */
    @Inject
    lateinit var updateSchedule: UpdateNormeMexScheduleUseCase

    /**
     * Handed to autoWelcomeViewModel.deleteNormeMex by deleteNormeMex.
     */
    @Inject
    lateinit var deleteNormeMexUseCase: DeleteNormeMexGroupInteractor

    /**
     * Handed to stringsViewModel.getAllThreadTags when the tag list is opened.
     */
    @Inject
    lateinit var threadTags: ThreadTagsInteractor

    /**
     * Built from the application instance; NONE skips locking because only saveNormeMex reads it,
     * from a menu click on the main thread.
     */
    private val workManager by lazy(LazyThreadSafetyMode.NONE) {
        WorkManager.getInstance(MessengerApplication.getInstance())
    }
    /**
     * Activity-scoped, so it is shared with the other auto responder screens; it supplies
     * autoRespondersData, error events, schedule updates and deletion.
     */
    private val autoWelcomeViewModel: AutoWelcomeViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it outlives rotation and the view being recreated when a picker screen
     * is pushed; it holds the initialized flag, sender, channels and tags.
     */
    private val editViewModel by viewModels<ViewModel>()
    /**
     * Must exist before composerViewModel, whose extras producer reads composerFakeThreadId from
     * it.
     */
    private val composerThreadViewModel by viewModels<ComposerThreadViewModel>()
    /**
     * Created through the Hilt assisted factory with the thread id kept in
     * composerThreadViewModel, so the embedded Composer, given the same id at 222, and
     * saveNormeMex work on the same draft.
     */
    private val composerViewModel: ComposerViewModel by viewModels<ComposerViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
            factory.create(composerThreadViewModel.composerFakeThreadId, true)
        }
    })
    /**
     * Activity-scoped progress state; this screen switches it to CUSTOM mode at 233 and draws its
     * own progress view.
     */
    private val progressController: ProgressViewModel by activityViewModels()
    /**
     * Argument "key"; if it is absent, the string concatenations below start with "null", which
     * still yields one consistent key.
     */
    private val bundleKey: String? by lazy { requireArguments().getString("key") }

    /**
     * Looked up in the activity store under bundleKey plus the class name, the same key passed to
     * ChannelPicker at 426, so both screens share one instance.
     */
    private val channelPickerViewModel by lazy {
        ViewModelProvider(requireActivity())[bundleKey + ChannelPickerViewModel::class.java.toString(), ChannelPickerViewModel::class.java]
    }

    /**
     * Same keying as the channel picker; openTagsList passes this key to StringsList at 661.
     */
    private val stringsViewModel by lazy {
        ViewModelProvider(requireActivity())[bundleKey + StringsViewModel::class.java.toString(), StringsViewModel::class.java]
    }

    private val isAutoWelcome: Boolean
        get() = requireArguments().getBoolean("AUTO_WELCOME", false)

    /**
     * Editing mode is chosen only by whether the "AUTO_RESPONDER_ID" argument is present.
     */
    private val isEditing: Boolean
        get() = normeMexId != null

    private val normeMexId: String?
        get() = requireArguments().getString("AUTO_RESPONDER_ID")

    /**
     * Keeps a generated thread id in SavedStateHandle, so the same id survives rotation and
     * process recreation; it names the composer draft and tags the save work.
     */
    class ComposerThreadViewModel(private val savedStateHandle: SavedStateHandle) : androidx.lifecycle.ViewModel() {
        // On first creation there is no saved id, so a new uuid is generated and written back;
        // later creations reuse it.
        val composerFakeThreadId: String =
            (savedStateHandle.get<String?>("composerFakeThreadId")
                ?: ContactUtils.newUuid()).also {
                savedStateHandle["composerFakeThreadId"] = it
            }
        // Live list of all work carrying this tag; only buildSaveWorkRequest adds the tag, so
        // attachment upload requests appear here only through their dependent save.
        val workInfo =
            WorkManager.getInstance(MessengerApplication.getInstance())
                .getWorkInfosByTagLiveData(composerFakeThreadId)
    }

    /**
     * Only inflates; the binding delegate at 93 binds to this root once it is needed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return NormeMexEditBinding.inflate(inflater, container, false).root
    }

    /**
     * Wires the whole screen: read-only state, toolbar and save, the composer child, progress and
     * work observers, the fill for editing or defaults for creating, channel, sender and tag
     * pickers, and the tag chips.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsetsToContent(binding.scrollView)

        // Runs once per view; when no group matches normeMexId, as when creating, the read-only
        // state is left untouched.
        autoWelcomeViewModel.autoRespondersData.observeOnce(viewLifecycleOwner) { data ->
            // Check if the auto responder is editable.
            val group = data.autoResponders.find {
                it.normeMexGroup.id == normeMexId
            }
            group?.normeMexGroup?.let {
                val editable = it.allowEdit
                // An editable group clears any touch handler; a read-only one blocks input in the
                // scroll view and answers a touch with an explanatory dialog.
                if (editable)  {
                    binding.scrollView.setReadOnly(false)
                    binding.scrollView.setOnReadOnlyTouch(null)
                }
                else {
                    binding.scrollView.setReadOnly(true)
                    binding.scrollView.setOnReadOnlyTouch {
                        MaterialDialog(requireContext()).show {
                            message(R.string.auto_responder_read_only_message)
                            positiveButton(R.string.ok)
                            lifecycleOwner(viewLifecycleOwner)
                        }
                    }
                }
            }
        }

        val toolbar = binding.toolbar.toolbar as Toolbar
        // Editing shows the stored title with the default navigation, while creating shows an add
        // title with a close icon.
        if (isEditing) setToolbar(
            toolbar,
            ToolbarConfig(
                title = requireArguments().getString("AUTO_RESPONDER_TITLE")
            )
        )
        else setToolbar(
            toolbar,
            ToolbarConfig(
                title = getString(if (isAutoWelcome) R.string.add_welcome_message else R.string.add_auto_reply),
                homeAsUp = true,
                navigationIcon = R.drawable.ic_navigation_close
            )
        )
        toolbar.inflateMenu(R.menu.save)
        // Consumes only the save item; other items return false so they are handled elsewhere.
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.save -> {
                    // saveNormeMex returns null when a check fails and a dialog was shown, so the
                    // block view and progress appear only once work is enqueued.
                    saveNormeMex()?.let {
                        // The block view is shown and given focus while the save runs; it is
                        // hidden again on an error at 229 or a failed save at 258.
                        binding.block.updateVisibility(View.VISIBLE)
                        binding.block.requestFocus()
                        progressController.showProgress()
                    }
                    true
                }
                else -> false
            }
        }

        binding.channelHeader.text = if (isAutoWelcome) getString(R.string.auto_welcome_channel_header)
        else getString(R.string.auto_responder_channel_header)

        // Only on first creation; after rotation the child fragment manager restores the Composer
        // itself, and adding it again would create a second one.
        if (savedInstanceState == null) {
            // Composer
            val composer: Fragment = Composer()
            // The stand-alone flags and layout select the composer variant for this screen;
            // thread_id ties it to composerThreadViewModel's id.
            composer.arguments = Bundle().apply {
                putBoolean("stand_alone_composer", true)
                putBoolean("scrolling_container", true)
                putInt("stand_alone_composer_layout", R.layout.fragment_composer_standalone_auto_responder)
                putString("thread_id", composerThreadViewModel.composerFakeThreadId)
            }
            childFragmentManager.beginTransaction().replace(R.id.composer, composer).commit()
        }

        // Errors reported by the shared view model, such as from a schedule change or a deletion,
        // clear progress and the block view before showing the error.
        autoWelcomeViewModel.error.observe(viewLifecycleOwner, EventObserver { error: Exception ->
            progressController.hideProgress()
            binding.block.updateVisibility(View.GONE)
            error.showError(requireContext())
        })

        progressController.setMode(ProgressViewModel.Mode.CUSTOM)
        progressController.customProgressState.observe(viewLifecycleOwner, EventObserver { show: Boolean ->
            binding.progress.updateVisibility(if (show) View.VISIBLE else View.GONE)
        })

        // One work info is checked, for the "failed" output flag or a FAILED state (a save whose
        // upload failed ends FAILED with no output). Earlier saves stay under the tag once
        // finished, in no set order, so a save still running or one that went through is checked
        // before them: a failed save is reported only when no later save is pending or saved.
        composerThreadViewModel.workInfo.observe(viewLifecycleOwner) { workInfoList ->
            if (workInfoList.isEmpty()) return@observe

            // Example: [FAILED earlier save, RUNNING new save] picks the running one, which is not
            // failed, so the all-finished check below waits. [SUCCEEDED with "failed" set] matches
            // nothing, so the first entry is used and the error is shown.
            val info = workInfoList.firstOrNull {
                !it.state.isFinished || (it.state == WorkInfo.State.SUCCEEDED && !it.outputData.getBoolean("failed", false))
            } ?: workInfoList.first()

            val outputData = info.outputData
            // A save whose upload prerequisites failed ends FAILED with no output data, so the
            // state is checked as well as the flag.
            val failed = outputData.getBoolean("failed", false) || info.state == WorkInfo.State.FAILED

            if (failed) {
                progressController.hideProgress()

                // The worker's "error" string may be absent; DetailedException still carries it to
                // showError.
                val error = outputData.getString("error")
                DetailedException(error).showError(requireContext())

                binding.block.updateVisibility(View.GONE)

                return@observe
            }

            if (!workInfoList.all { it.state.isFinished }) {
                // If not all work infos are finished, wait for them to finish before
                // proceeding.
                return@observe
            }

            // Reached only when every tagged work item is finished and the chosen one did not
            // fail, so the screen closes back to the previous one.
            progressController.hideProgress()

            parentFragmentManager.popBackStack()
        }

        // The composer's own send is disabled; the draft is read by saveNormeMex from the toolbar
        // save instead.
        composerViewModel.composerInput.value = ComposerInput(
            hint = R.string.write_a_message,
            sendButtonEnabled = false
        )

        binding.secondaryRow.titleText.text = if (isAutoWelcome) getString(R.string.enable)
        else getString(R.string.enable_auto_reply)

        // Tapping anywhere on the row flips the enabled switch.
        binding.secondaryRow.rootLayout.setOnClickListener {
            binding.secondaryRow.toggle.toggle()
        }

        if (isEditing) {
            binding.delete.apply {
                setText(if (isAutoWelcome) R.string.delete else R.string.delete_auto_reply)
                setOnClickListener { view ->
                    MaterialDialog(requireContext()).show {
                        title(R.string.delete_message)
                        message(if (isAutoWelcome) R.string.delet_auto_welcome_message else R.string.delete_this_auto_reply)
                        positiveButton(R.string.delete) {
                            // normeMexId is non-null in editing mode, so this always reaches
                            // deleteNormeMex there.
                            normeMexId?.let {
                                deleteNormeMex(it)
                            }
                        }
                        negativeButton(R.string.cancel)
                        lifecycleOwner(viewLifecycleOwner)
                    }
                }
            }
            // Hidden until the group's data shows a schedule; the observer below shows it at 370.
            binding.enableSchedule.updateVisibility(View.GONE)
            binding.scheduleHeader.updateVisibility(View.GONE)


            // This runs on every view creation, a rotation's included, so the schedule section
            // below is shown again. editViewModel.initialized guards the fill, so values the user
            // has changed are not overwritten when this is seen again.
                autoWelcomeViewModel.autoRespondersData.observeOnce(viewLifecycleOwner) { viewModelData ->
                    progressController.hideProgress()

                    // When the group is missing from the list, the lambda returns and the form
                    // keeps its current values.
                    val group = viewModelData.autoResponders.find {
                        it.normeMexGroup.id == normeMexId
                    }
                    val normeMexGroup = group?.normeMexGroup ?: return@observeOnce

                    val binding = binding
                    // Only the first fill per fragment instance copies stored values; after that
                    // the user's edits, held in the view models and widgets, win.
                    if (!editViewModel.initialized) {
                        binding.secondaryRow.toggle.isChecked =
                            normeMexGroup.enabled
                        editViewModel.initialized = true

                        binding.editText.setText(normeMexGroup.title)

                        // The stored sender is looked up among the teams by actorEntityID.
                        val actor =
                            viewModelData.teams.firstOrNull { it.id == normeMexGroup.actorEntityID }
                                ?: return@observeOnce

                        editViewModel.selectedActorEntity.value = actor

                        // Auto welcome triggers carry only channels; auto reply triggers also
                        // carry tags.
                        if (isAutoWelcome) {
                            // Channels
                            val endpoints =
                                normeMexGroup.triggers.map { it.onNewPatientNormeMexTrigger }.mapNotNullTo(ArrayList<Endpoint>()) { trigger ->
                                    trigger?.endpoint?.endpoint?.let {
                                        it.toEndpoint()
                                    }
                                }
                            channelPickerViewModel.updateChannels(endpoints)
                        } else {
                            // Channels
                            val triggers =
                                normeMexGroup.triggers.map { it.onAwayMessageNormeMexTrigger }
                            val endpoints = triggers.mapNotNullTo(ArrayList<Endpoint>()) { trigger ->
                                trigger?.endpoint?.endpoint?.let {
                                    it.toEndpoint()
                                }
                            }
                            channelPickerViewModel.updateChannels(endpoints)

                            // Tags
                            val tags = triggers.lastOrNull()?.tags?.toMutableList() ?: arrayListOf()
                            // Sets both the picker selection and currentTags so the tag list
                            // screen and the chips start from the same set.
                            stringsViewModel.setSelectedStrings(tags)
                            editViewModel.currentTags.value = tags
                        }

                        // Message
                        normeMexGroup.messages.lastOrNull()?.let { message ->
                            composerViewModel.composerInput.value =
                                composerViewModel.composerInput.value?.copy(
                                    message = message.toComposerMessage()
                                )
                        }
                    }

                    // Outside the initialized guard, so the schedule switch is filled again on
                    // every view creation because the views are new each time.
                    val schedule = normeMexGroup.schedule?.schedule
                    if (schedule != null) {
                        with(binding) {
                            enableSchedule.updateVisibility(View.VISIBLE)
                            scheduleHeader.updateVisibility(View.VISIBLE)
                            // isChecked is assigned before the listener is attached, so filling
                            // the switch does not send an update.
                            enableSchedule.isChecked = schedule.enabled
                            enableSchedule.text = schedule.name
                            // Each toggle sends only the enabled field for this group through the
                            // shared view model; errors come back through the error observer at
                            // 227.
                            enableSchedule.setOnCheckedChangeListener { _, isChecked: Boolean ->
                                autoWelcomeViewModel.modifySchedule(
                                    updateSchedule,
                                    UpdateNormeMexGroupScheduleInput(
                                        normeMexGroup.id,
                                        enabled = Optional.present(isChecked)
                                    )
                                )
                            }
                        }
                    } else {
                        with(binding) {
                            enableSchedule.updateVisibility(View.GONE)
                            scheduleHeader.updateVisibility(View.GONE)
                        }
                    }
                }
        } else {
            binding.delete.updateVisibility(View.GONE)
            binding.enableSchedule.updateVisibility(View.GONE)
            binding.scheduleHeader.updateVisibility(View.GONE)

            // New auto responders start enabled with no channels chosen.
            binding.secondaryRow.toggle.isChecked = true
            binding.secondaryText.text = getString(R.string.none)

            // Focus goes to the title field, the first field the save checks.
            binding.editText.requestFocus()

            // A default sender, the team whose id equals the organization id, is set only when
            // none is chosen yet, so a sender picked before rotation is kept.
            autoWelcomeViewModel.autoRespondersData.observeOnce(viewLifecycleOwner) {
                if (editViewModel.selectedActorEntity.value == null) {
                    val actor = it.teams.firstOrNull {
                        it.id == Session.getOrganizationId()
                    }
                    editViewModel.selectedActorEntity.value = actor
                }
            }
        }

        // Picker results arrive as one-shot events; copying them into selectedChannels keeps the
        // choice across view recreation.
        channelPickerViewModel.updatedChannels.observe(viewLifecycleOwner, EventObserver {
            editViewModel.selectedChannels.value = it as ArrayList<Endpoint>
        })

        editViewModel.selectedChannels.observe(viewLifecycleOwner) {
            // An empty summary means no displayable channel, shown as none.
            val recipients = buildEndpointSummary(it as ArrayList<Endpoint>)
            if (recipients.isNotEmpty()) {
                binding.secondaryText.text = recipients
            } else {
                binding.secondaryText.text = getString(R.string.none)
            }
        }

        // Opens the channel picker with the shared key, the ids picked so far and the allowed
        // channel types.
        binding.secondaryText.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("key", bundleKey + ChannelPickerViewModel::class.java.toString())
            val selectedIDs = arrayListOf<String>()
            // peekContent reads the last pick even when its event was already handled at 411.
            val newIDs = channelPickerViewModel.updatedChannels.value?.peekContent()?.map {
                it.id
            }
                ?: arrayListOf()
            selectedIDs.addAll(newIDs)
            bundle.putStringArrayList(
                "selectedIDs", selectedIDs
            )
            // Auto welcome allows only APP channels; auto reply also allows EMAIL and SMS.
            val filters =
                if (isAutoWelcome) listOf(ChannelType.APP) else listOf(
                    ChannelType.APP,
                    ChannelType.EMAIL,
                    ChannelType.SMS
                )
            // Passed as names in a serializable ArrayList.
            bundle.putSerializable(
                "filters", ArrayList<String>(
                    filters.map { it.name }
                )
            )
            // Replaces the content container and adds to the back stack, so back returns here with
            // a new view; this is why the fills above are guarded.
            parentFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, ChannelPicker::class.java, bundle)
                addToBackStack(null)
            }
        }

        // Opens a bottom sheet of teams with the current sender, or the organization's team by
        // default, moved to the front. Example: teams [A, B, C] with C selected become [C, A, B].
        binding.avatarView.root.setOnClickListener {
            // Without loaded data there is nothing to pick from, so the tap is ignored.
            val data = autoWelcomeViewModel.autoRespondersData.value ?: return@setOnClickListener
            val teams = data.teams.toMutableList()
            val selectedActor: PlainEntity? = editViewModel.selectedActorEntity.value
            // Sort by selected default teams entity
            val selectedActorId = selectedActor?.id ?: Session.getOrganizationId()
            val actor = teams.firstOrNull {
                it.id == selectedActorId
            }
            if (actor != null) {
                teams.remove(actor)
                teams.add(0, actor)
            }
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                title(R.string.sender)
                customListAdapter(
                    ItemBindingAdapter(R.layout.item_person_with_subtitle, teams) { item: PlainEntity, holder: DataBindingViewHolder ->
                        val (name, subtitle) = Pair(item.displayName, "")
                        holder.viewDataBinding.setVariable(9, item.avatarObject.avatar.toAvatar().avatar())
                        holder.viewDataBinding.setVariable(79, name)
                        holder.viewDataBinding.setVariable(106, subtitle)

                        // Rebinds the row to reach its icon; if it is not that binding, the row
                        // keeps the values set above and has no click handler.
                        val itemBinding = DataBindingUtil.bind<ListItemBaseBinding>(holder.itemView)
                            ?: return@ItemBindingAdapter

                        itemBinding.icon.visibility = View.VISIBLE
                        itemBinding.icon.setImageResource(R.drawable.check)
                        // The check mark is selected only on the current sender's row.
                        itemBinding.icon.isSelected = item.id == selectedActorId

                        // Choosing a row updates the sender, which the observer at 493 shows, and
                        // closes the sheet.
                        holder.itemView.setOnClickListener {
                            editViewModel.selectedActorEntity.value =
                                item
                            dismiss()
                        }
                    }
                )
                lifecycleOwner(viewLifecycleOwner)
            }
        }
        editViewModel.selectedActorEntity.observe(viewLifecycleOwner) { entity ->
            val avatarBinding = binding.avatarView
            avatarBinding.setAvatar(entity.avatarObject.avatar.toAvatar().avatar())
            avatarBinding.setTitle(entity.displayName)
        }

        // Tags apply only to auto replies.
        binding.tagOption.updateVisibility(
            if (!isAutoWelcome) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // StringsList reports added and removed tags; editViewModel.updateTags applies them to
        // currentTags, which the observer below renders.
        stringsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver {
            editViewModel.updateTags(it.addedStrings, it.removedStrings)
        })

        // Feeds the selection back to the picker view model, so both views agree after each
        // change.
        editViewModel.currentTags.observe(viewLifecycleOwner) { tags ->
            stringsViewModel.setSelectedStrings(tags)
            binding.chipGroup.updateVisibility(if (tags.isEmpty()) View.GONE else View.VISIBLE)
            binding.addTags.updateVisibility(if (tags.isEmpty()) View.VISIBLE else View.GONE)

            // With no tags the group is hidden and the add button shown; chips already in the
            // group are not synced here.
            if (tags.isEmpty()) return@observe

            val inflater = LayoutInflater.from(binding.chipGroup.context)

            // Chips are keyed by the tag text itself: a new tag inflates a chip with an icon,
            // while a kept one is rebound with its text.
            binding.chipGroup.syncChildViews(
                items = tags.toList(),
                id = { it },
                view = { tag ->
                    val chipBinding =
                        DataBindingUtil.inflate<ChipBinding>(
                            inflater,
                            R.layout.tag_chip,
                            binding.chipGroup,
                            false
                        )

                    (chipBinding.root as? Chip)?.setChipIcon(
                        AppCompatResources.getDrawable(
                            binding.chipGroup.context,
                            R.drawable.ic_conversation_tag_chip_icon
                        )
                    )

                    chipBinding.text = tag
                    chipBinding.executePendingBindings()

                    chipBinding.root
                },
                bind = { tag, view ->
                    val chipBinding: ChipBinding? = DataBindingUtil.bind(view)
                    chipBinding?.text = tag
                    chipBinding?.executePendingBindings()
                }
            )
        }

        binding.addTags.setOnClickListener {
            openTagsList()
        }

        // Tapping either the add button or the chip group opens the same tag list.
        binding.chipGroup.setOnClickListener {
            openTagsList()
        }
    }

    /**
     * Builds the channel summary in a fixed order: email, SMS, then APP. Each group has one
     * endpoint per line, headed by a plural label only for auto replies. Groups are split by a
     * newline, with none after the last line. Example for an auto reply with emails a, b and app
     * c: email header, "a\nb\n", secure-message header, "c". Other channel types are left out, and
     * an empty list gives an empty string.
     */
    private fun buildEndpointSummary(endpoints: ArrayList<Endpoint>): SpannedString {
        val emails = endpoints.filter { it.channelEnum == ChannelType.EMAIL }
        val phones = endpoints.filter { it.channelEnum == ChannelType.SMS }
        val deepLinks = endpoints.filter { it.channelEnum == ChannelType.APP }

        val emailSize = emails.size
        val phoneSize = phones.size
        val deepLinkSize = deepLinks.size

        // Build a display string of these addresses
        val display = SpannableStringBuilder()
        if (emails.isNotEmpty()) {
            // Auto welcome channels are all APP (see 436), so the labels are left out there.
            if (!isAutoWelcome) display.append(
                resources.getQuantityString(R.plurals.email_to_, emailSize).toSpanned()
            )
            // For each endpoint generate a line in a list
            emails.forEachIndexed { index, endpoint ->
                display.append(endpoint.displayValue)
                // A newline goes only between entries, not after the last one.
                if (index < emailSize - 1) {
                    display.append('\n')
                }
            }
            // Separate this group from the groups that follow
            if (phoneSize > 0 || deepLinkSize > 0) {
                display.append('\n')
            }
        }

        if (phones.isNotEmpty()) {
            if (!isAutoWelcome) display.append(
                resources.getQuantityString(R.plurals.sms_to_, phoneSize).toSpanned()
            )
            // For each endpoint generate a line in a list
            phones.forEachIndexed { index, endpoint ->
                display.append(endpoint.displayValue)
                if (index < phoneSize - 1) {
                    display.append('\n')
                }
            }

            // Separate this group from the group that follows
            if (deepLinkSize > 0) {
                display.append('\n')
            }
        }

        if (deepLinks.isNotEmpty()) {
            if (!isAutoWelcome) display.append(
                resources.getQuantityString(R.plurals.secure_message_to_, deepLinkSize).toSpanned()
            )
            // For each endpoint generate a line in a list
            deepLinks.forEachIndexed { index, endpoint ->
                display.append(endpoint.displayValue)
                if (index < deepLinkSize - 1) {
                    display.append('\n')
                }
            }
        }

        // Returns an immutable copy of the built text.
        return SpannedString(display)
    }

    // Shows the saved auto responder message in the standalone composer
    private fun NormeMexGroup.Message.toComposerMessage(): ComposerMessage {
        // Only textMarkup, attachments and summaryMarkup come from the saved message; every other
        // argument is a fixed value, so the composer loads just the text, summary and attachments.
        val message = Message(
            textMarkup,
            emptyList<Message.ButtonItem>(),
            null,
            null,
            null,
            null,
            MessageDirection.NONE,
            MessageStyle.UNKNOWN__,
            null,
            null,
            Message.Source(
                com.zalrelin.messenger.domain.apollo.type.ChannelType.UNKNOWN__,
                "id",
                "addressableValue",
                "displayValue",
                false,
                "Source"
            ),
            null,
            null,
            attachments?.map { Message.Attachment("Attachment", it.attachment) },
            summaryMarkup,
            false,
            "",
            -1
        )
        return ComposerMessage(message, true)
    }

    /**
     * Starts loading the organization's thread tags into the shared strings view model, then opens
     * StringsList under the same key so it reads that instance.
     */
    private fun openTagsList() {
        stringsViewModel.getAllThreadTags(
            Session.getOrganizationId(),
            threadTags
        )
        val bundle = Bundle().apply {
            // Create the key for this page
            putString("key", bundleKey + StringsViewModel::class.java.toString())
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, StringsList::class.java, bundle)
            addToBackStack(null)
        }
    }

    /**
     * Validates the form and enqueues the work that uploads the attachments and saves the auto responder.
     */
    private fun saveNormeMex(): Operation? {
        // A missing draft returns null with no dialog, so the save click does nothing.
        val composeData = composerViewModel.currentDraft()
        composeData ?: return null

        // The message is trimmed before the blank check, so whitespace alone counts as empty.
        val text = composeData.text?.trim()?.toString() ?: ""
        val title = binding.editText.text.toString()
        val enabled: Boolean = binding.secondaryRow.toggle.isChecked

        // The checks run in order: title, message, then channels; the first failure shows its
        // dialog and returns null.
        if (title.isBlank()) {
            MaterialDialog(requireContext()).show {
                message(R.string.enter_a_title)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }
            return null
        }

        if (text.isBlank()) {
            MaterialDialog(requireContext()).show {
                message(R.string.enter_a_message)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }
            return null
        }

        // Keeps only picked channels with an address and a known type. Example: a pick holding one
        // endpoint with an empty address leaves nothing, and the empty-channels dialog is shown.
        val channels = channelPickerViewModel.updatedChannels.value?.peekContent()?.filter {
            it.addressableValue.isNotEmpty() &&
                    it.channelEnum != ChannelType.`$UNKNOWN`
        }
        if (channels.isNullOrEmpty()) {
            val errorStringId =
                if (isAutoWelcome) R.string.error_channels_empty_auto_welcome else R.string.error_channels_empty_auto_responder
            MaterialDialog(requireContext()).show {
                message(errorStringId)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }
            return null
        }

        // Uploads and the save both wait for a network connection.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val endpoints = channels.map { endpoint ->
            SaveNormemexWorker.EndpointData(
                endpoint.addressableValue,
                endpoint.channelEnum.name
            )
        }

        val strings = editViewModel.currentTags.value
        // An auto reply's tags go to the work input with its triggers.
        val tags = strings?.toTypedArray()

        // Attachments that already have a server id are filtered out. If that leaves none, the
        // save is enqueued on its own.
        if (composeData.hasUploadAbleAttachments()) {
            val uploadRequests = mutableListOf<OneTimeWorkRequest>()
            val attachmentUploadWorkRequest = composeData.uploadAbleAttachments().flatten()
                .filterNotNull()
                .filter {
                    !it.hasAttachmentServerId()
                }
                .map { attachment ->
                    OneTimeWorkRequest.Builder(attachment.uploadWorker())
                        .addTag(attachment.uuid() ?: "")
                        .addTag(composeData.uuid ?: "")
                        .setInputData(workDataOf("uuid" to attachment.uuid()))
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
                        .setInputMerger(ArrayCreatingInputMerger::class.java)
                        .setConstraints(constraints)
                        .build()
                }
            uploadRequests.addAll(attachmentUploadWorkRequest)
            return if (uploadRequests.isEmpty()) {
                workManager.enqueue(
                    buildSaveWorkRequest(
                        composeData,
                        endpoints,
                        title,
                        enabled,
                        tags,
                        constraints
                    )
                )
            } else {
                // The save runs only after every upload succeeds. ArrayCreatingInputMerger gathers
                // the uploads' outputs into arrays for the save's input. A failed upload leaves
                // the save FAILED, which the observer reports.
                val uploadWork = workManager.beginWith(uploadRequests)
                uploadWork.then(
                    buildSaveWorkRequest(
                        composeData,
                        endpoints,
                        title,
                        enabled,
                        tags,
                        constraints
                    )
                ).enqueue()
            }
        } else {
            return workManager.enqueue(
                buildSaveWorkRequest(
                    composeData,
                    endpoints,
                    title,
                    enabled,
                    tags,
                    constraints
                )
            )
        }
    }

    /**
     * Builds the SaveNormemexWorker request, tagged with the thread id the observer watches, with
     * linear retry backoff. The input kind follows isAutoWelcome, and only auto replies carry tags
     * and the filter query. normeMexId is empty when creating. The sender falls back to the
     * organization id when none is chosen.
     */
    private fun buildSaveWorkRequest(
        composeData: MessageDraft,
        endpoints: List<SaveNormemexWorker.EndpointData>,
        title: String,
        enabled: Boolean,
        tags: Array<String>?,
        constraints: Constraints
    ): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<SaveNormemexWorker>()
            .addTag(composerThreadViewModel.composerFakeThreadId)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                3,
                TimeUnit.SECONDS
            )
            .setInputData(
                SaveNormemexWorker.setInput(
                    if (isAutoWelcome) SaveNormemexWorker.SaveNormemexWorkerInput.AutoWelcome(
                        uuid = (composeData.uuid ?: ""),
                        normeMexId = (normeMexId ?: ""),
                        entityId = (editViewModel.selectedActorEntity.value?.id ?: Session.getOrganizationId()),
                        organizationId = Session.getOrganizationId(),
                        endpoints = endpoints,
                        title = title,
                        enabled = enabled
                    ) else SaveNormemexWorker.SaveNormemexWorkerInput.AutoReply(
                        uuid = (composeData.uuid ?: ""),
                        normeMexId = (normeMexId ?: ""),
                        entityId = (editViewModel.selectedActorEntity.value?.id ?: Session.getOrganizationId()),
                        organizationId = Session.getOrganizationId(),
                        endpoints = endpoints,
                        title = title,
                        enabled = enabled,
                        filterQuery = "",
                        tags = tags?.toList()
                    )
                ).build()
            )
            .setConstraints(constraints)
            .build()
    }

    /**
     * Starts deletion through the shared view model and pops back at once without waiting. Errors
     * reach whatever observes the view model's error events.
     */
    private fun deleteNormeMex(id: String) {
        progressController.showProgress()
        autoWelcomeViewModel.deleteNormeMex(
            deleteNormeMexUseCase,
            id
        )
        parentFragmentManager.popBackStack()
    }

    companion object
}
