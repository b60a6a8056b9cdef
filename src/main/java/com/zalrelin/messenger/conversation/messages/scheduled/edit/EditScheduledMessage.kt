/*
 * Builds the screen for editing one scheduled message and keeps its time, content and deletion in
 * step with the shared scheduled-message list. onCreateView hosts a Compose screen whose callbacks
 * save through the composer view model, confirm and send a delete through the activity-scoped view
 * model, or open date and time pickers. Picked dates and times are checked against now, then
 * stored in scheduledCalendar and copied into editViewModel. onViewCreated fills scheduledCalendar
 * from the cached message or the shared list. It then pops the back stack once a delete or send
 * finishes, and keeps the fragment registered on EventBus for the view lifecycle so it can host
 * audio playback.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.WorkInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase
import com.zalrelin.messenger.domain.interactor.UpdateScheduledMessageInteractor
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.binding.ComposeFragmentBinding
import app.events.PlayAudioAttachmentEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt fragment that reads the message id and thread id from its arguments and edits that
 * message's time and content.
 */
@AndroidEntryPoint
class EditScheduledMessage : Hilt_EditScheduledMessage() {
    @Inject
    lateinit var scheduledMessageInteractor: UpdateScheduledMessageInteractor

    /**
     * Passed straight into scheduledViewModel.deleteScheduledMessage when the user confirms the
     * delete dialog.
     */
    @Inject
    lateinit var deleteScheduledMessage: DeleteScheduledMessageUseCase

    /**
     * The scheduled moment this fragment works from: pickers start from it, the time-of-day or
     * date half is kept from it, and it only changes after a candidate passes the future check. It
     * holds the current time until onViewCreated loads the message.
     */
    private val scheduledCalendar = Calendar.getInstance()
    /**
     * Scratch calendar that joins a picker result with the other half of scheduledCalendar, so a
     * rejected choice never touches scheduledCalendar.
     */
    private val tempCalendar = Calendar.getInstance()
    /**
     * Loaded with scheduledCalendar's millis right before each picker opens, so the dialog starts
     * on the scheduled moment.
     */
    private val pickerCalendar = Calendar.getInstance()
    /**
     * 12-hour US format, e.g. "3:05 PM", used only in the past-time dialog title.
     */
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.US)

    /**
     * requireArguments throws if the fragment has no arguments; a missing key yields an empty id.
     */
    private val scheduleMessageId: String
        get() {
            return requireArguments().getString("scheduleMessageId") ?: ""
        }

    /**
     * Same fallback to an empty string; the value is passed to the composer factory and stored in
     * SimpleScheduledMessage.
     */
    private val threadId: String
        get() {
            return requireArguments().getString("thread_id") ?: ""
        }

    /**
     * Activity-scoped, so it holds the same list data, delete result and error events as the
     * screen this fragment was opened from.
     */
    private val scheduledViewModel by activityViewModels<com.zalrelin.messenger.conversation.messages.scheduled.ViewModel>()
    /**
     * Fragment-scoped, so the cached SimpleScheduledMessage outlives view recreation and
     * onViewCreated can skip reloading it.
     */
    private val editViewModel by viewModels<ViewModel>(ownerProducer = { this })
    /**
     * Created through the Hilt assisted factory with threadId and true; its workInfos drive the
     * close-or-fail handling in onViewCreated.
     */
    private val composerViewModel: ComposerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(threadId, true)
            }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Resolves the composer inside composition with the same factory arguments as the
                // composerViewModel property.
                val composerViewModel = viewModel<ComposerViewModel>(
                    extras = defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                        factory.create(threadId, true)
                    },
                )

                EditScheduledMessageScreen(
                    simpleScheduledMessage = editViewModel.simpleScheduledMessage,
                    viewModel = composerViewModel,
                    onSave = {
                        composerViewModel.scheduleMessage(scheduleMessageId)
                    },
                    onDelete = {
                        // The dialog uses the compose view's own context
                        MaterialDialog(context).show {
                            message(R.string.delete_scheduled_message_description)
                            positiveButton(R.string.delete) {
                                // The result arrives through deleteScheduledMessageRes, whose
                                // observer prunes the shared list and closes this screen.
                                scheduledViewModel.deleteScheduledMessage(
                                    deleteScheduledMessage,
                                    DeleteScheduledMessageInput(
                                        id = scheduleMessageId,
                                    ),
                                )
                            }
                            negativeButton(R.string.cancel)
                            // Lets the dialog be dismissed along with the fragment's view.
                            lifecycleOwner(viewLifecycleOwner)
                        }
                    },
                    onChangeDate = {
                        val now = Calendar.getInstance()
                        if (now.after(scheduledCalendar)) {
                            // If the scheduled moment has already passed, no date picker opens;
                            // the dialog names the old time instead.
                            MaterialDialog(requireContext()).show {
                                title(text = getString(R.string.time_in_past_title, timeFormat.format(scheduledCalendar.time)))
                                message(R.string.time_in_past)
                                positiveButton(R.string.okay)
                            }
                        } else {
                            pickerCalendar.timeInMillis = scheduledCalendar.timeInMillis
                            MaterialDialog(requireContext()).show {
                                // minDate blocks earlier days, but the full check runs after the
                                // scheduled time of day is joined on. Example: a 9:00 AM time,
                                // today picked at 10:00 AM, gives 9:00 AM today, which is
                                // rejected.
                                datePicker(
                                    minDate = now,
                                    maxDate = null,
                                    currentDate = pickerCalendar,
                                    requireFutureDate = false,
                                ) { _, calendar ->
                                    // New date, keeping the currently scheduled time of day
                                    tempCalendar.apply {
                                        set(
                                            calendar[Calendar.YEAR],
                                            calendar[Calendar.MONTH],
                                            calendar[Calendar.DATE],
                                            scheduledCalendar[Calendar.HOUR_OF_DAY],
                                            scheduledCalendar[Calendar.MINUTE],
                                            scheduledCalendar[Calendar.SECOND],
                                        )
                                    }
                                    // Rejects a joined moment that is already past and leaves
                                    // scheduledCalendar unchanged.
                                    if (Date().after(tempCalendar.time)) {
                                        MaterialDialog(requireContext()).show {
                                            title(text = getString(R.string.time_in_past_title, timeFormat.format(tempCalendar.time)))
                                            message(R.string.time_in_past)
                                            positiveButton(R.string.okay)
                                        }
                                    } else {
                                        // Commits the joined moment, then pushes a copy into
                                        // editViewModel so the screen shows it.
                                        scheduledCalendar.timeInMillis = tempCalendar.timeInMillis
                                        updateScheduledTime(scheduledCalendar)
                                    }
                                }
                            }
                        }
                    },
                    onChangeTime = {
                        pickerCalendar.timeInMillis = scheduledCalendar.timeInMillis
                        MaterialDialog(requireContext()).show {
                            // The date half comes from scheduledCalendar. Example: a message on 12
                            // March with 8:30 PM picked becomes 12 March 8:30 PM, then goes
                            // through the same past check.
                            timePicker(
                                currentTime = pickerCalendar,
                                show24HoursView = false,
                                requireFutureTime = false,
                            ) { _, calendar ->
                                // New time of day, keeping the currently scheduled date
                                tempCalendar.apply {
                                    set(
                                        scheduledCalendar[Calendar.YEAR],
                                        scheduledCalendar[Calendar.MONTH],
                                        scheduledCalendar[Calendar.DATE],
                                        calendar[Calendar.HOUR_OF_DAY],
                                        calendar[Calendar.MINUTE],
                                        calendar[Calendar.SECOND],
                                    )
                                }
                                // Picking a time earlier than now on today's date lands here and
                                // shows the past-time dialog.
                                if (Date().after(tempCalendar.time)) {
                                    MaterialDialog(requireContext()).show {
                                        title(text = getString(R.string.time_in_past_title, timeFormat.format(tempCalendar.time)))
                                        message(R.string.time_in_past)
                                        positiveButton(R.string.okay)
                                    }
                                } else {
                                    // Same commit order as the date path: update the calendar
                                    // first, then the cached message.
                                    scheduledCalendar.timeInMillis = tempCalendar.timeInMillis
                                    updateScheduledTime(scheduledCalendar)
                                }
                            }
                        }
                    },
                )
            }
        }
        return binding.root
    }

    /**
     * Runs on the main thread. The handled flag makes the first subscriber that starts playback
     * stop the others from doing so too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayAudioAttachment(attachment: PlayAudioAttachmentEvent) {
        if (attachment.handled) {
            return
        }

        val tag: String = MediaPlayerHeadlessFragment.TAG

        // Removing any existing player and adding the new one in one transaction leaves at most
        // one headless fragment under TAG.
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }
        fragment = MediaPlayerHeadlessFragment.newInstance(
            attachment.uri,
            attachment.duration,
            attachment.id,
            attachment.seekTo,
            attachment.speakerOn,
        )
        transaction.add(fragment, tag)
        transaction.commit()
        // Set after commit so other subscribers of the same event return early.
        attachment.handled = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // After view recreation the cached message restores the scheduled moment without waiting
        // for list data.
        editViewModel.simpleScheduledMessage?.let {
            scheduledCalendar.timeInMillis = it.scheduledFor.timeInMillis
        }
        if (editViewModel.simpleScheduledMessage == null) {
            // First load only: reads the shared list once. If no entry matches the id, it returns
            // and scheduledCalendar keeps the current time.
            scheduledViewModel.scheduledMessagesData.observeOnce(viewLifecycleOwner) {
                val simpleScheduledMessage: ScheduledMessage =
                    it.scheduledMessagesRes.firstOrNull { s -> s.id == scheduleMessageId }
                        ?: return@observeOnce

                val scheduledFor = simpleScheduledMessage.scheduledForTimestamp
                val scheduledForCal = Calendar.getInstance()
                // The timestamp is in seconds, e.g. 1700000000 becomes 1700000000000 ms.
                scheduledForCal.timeInMillis = scheduledFor * 1000L

                val threadItem = simpleScheduledMessage.threadItem.threadItem
                val message = threadItem.data.onMessage?.message

                // Only items carrying a message build the cached model, but the calendar below is
                // set either way.
                if (message != null) {
                    editViewModel.simpleScheduledMessage = SimpleScheduledMessage(
                        messageId = scheduleMessageId,
                        threadId = threadId,
                        scheduledFor = scheduledForCal,
                        isInternal = threadItem.internalNote || threadItem.internal,
                        message = message,
                        postOptions = it.postOptions,
                    )
                }

                scheduledCalendar.timeInMillis = scheduledFor * 1000L
            }
        }

        // Each delete event removes the matching id from the shared list so the list screen drops
        // it, then closes this screen.
        scheduledViewModel.deleteScheduledMessageRes
            .observe(
                viewLifecycleOwner,
                EventObserver { response ->
                    val messagesData = scheduledViewModel.scheduledMessagesData.value
                    // With no list loaded, nothing is removed and the back stack is not popped.
                    val messages =
                        messagesData?.scheduledMessagesRes?.toMutableList() ?: return@EventObserver

                    messages.removeAll { message ->
                        message.id == scheduleMessageId
                    }

                    scheduledViewModel.scheduledMessagesData.value = scheduledViewModel.scheduledMessagesData.value?.copy(
                        scheduledMessagesRes = messages,
                    )

                    parentFragmentManager.popBackStack()
                },
            )

        // Errors from the shared view model are shown as a dialog on this screen.
        scheduledViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                DialogUtils.showErrorDialog(error, requireContext())
            },
        )

        // finished needs every job SUCCEEDED. [SUCCEEDED, RUNNING] does nothing, while [SUCCEEDED,
        // FAILED] shows the failure dialog. An empty list counts as finished and pops.
        composerViewModel.workInfos.observe(viewLifecycleOwner) { workInfos ->
            val finished = workInfos?.all { it.state == WorkInfo.State.SUCCEEDED } == true
            val hasFailed = workInfos?.any { it.state == WorkInfo.State.FAILED } == true
            if (finished && !hasFailed) {
                parentFragmentManager.popBackStack()
            }

            if (hasFailed) {
                MaterialDialog(requireContext()).show {
                    message(R.string.failed)
                    positiveButton(R.string.okay)
                    lifecycleOwner(viewLifecycleOwner)
                }
            }
        }

        /*
         * We need to register the EventBus singleton for this "EditScheduledMessage",
         */
        viewLifecycleOwner.lifecycle.addObserver(
            object : BaseLifecycleObserver() {
                // Registers when the view lifecycle is created and unregisters when it is
                // destroyed, so the subscriber does not outlive the view.
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    EventBus.register(this@EditScheduledMessage)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    EventBus.unregister(this@EditScheduledMessage)
                }
            },
        )
    }

    /**
     * Stores a fresh Calendar copy, so later edits to scheduledCalendar do not change the cached
     * value; does nothing while the message is null.
     */
    fun updateScheduledTime(scheduledFor: Calendar) {
        editViewModel.simpleScheduledMessage =
            editViewModel.simpleScheduledMessage?.copy(
                scheduledFor = Calendar.getInstance().apply { timeInMillis = scheduledFor.timeInMillis },
            )
    }

    /**
     * Editable state of one scheduled message. Only isInternal is fixed; the time is replaced
     * through copy in updateScheduledTime.
     */
    data class SimpleScheduledMessage(
        var messageId: String,
        var threadId: String,
        var scheduledFor: Calendar,
        val isInternal: Boolean,
        var message: Message,
        var postOptions: PostOptions2,
    )
}
