/*
 * Fragment that shows a conversation's details as a list under a toolbar with star, archive and
 * copy-link actions. When its view is created it fetches the detail if the view model holds none.
 * Each simpleDetail emission then refreshes the list controller, the selected tags in the
 * activity-scoped strings view model, the toolbar menu and the activity result. User input (menu
 * clicks, subject edits, tag changes, results from started activities) goes to viewModel, and
 * viewModel events such as errors, refresh, deletion and video calls lead to dialogs, refetches,
 * finishing the activity or launching activities. lastMessageTimestamp is shared by the detail
 * observer, archiving and read-state changes.
 */
package com.zalrelin.messenger.conversation.detail

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.TaskStackBuilder
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.UndoCancellationException
import com.zalrelin.messenger.videoCall.VideoCallService
import dagger.hilt.android.AndroidEntryPoint
import app.error.display.ErrorMapper
import app.error.GraphQlErrorsException
import timber.log.Timber

@AndroidEntryPoint
class ConversationDetail : Hilt_ConversationDetail() {

    /**
     * Binds to the root that onCreateView already inflated; the !! throws if that root has no data
     * binding.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Seeded from the fragment arguments and then replaced by each detail emission; archiveThread
     * and markReadState send it to the view model.
     */
    private var lastMessageTimestamp = 0L

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; the factory uses
     * the application and this fragment as its saved-state owner.
     */
    private val stringsViewModel: StringsViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Only used to drive the progress bar through viewModel.bindProgress.
     */
    private val tagViewModel: ProgressViewModel by activityViewModels()

    private val subjectViewModel: EditTextExpanded.EditTextViewModel by activityViewModels()

    /**
     * True only for the first onViewCreated; it is cleared at the end of that method, so fetches
     * after a view is recreated pass false.
     */
    private var initialFetch = true

    /**
     * Lazy because it needs requireContext, so it must not be touched before the fragment is
     * attached.
     */
    private val controller by lazy {
        Controller(
            resources,
            LayoutInflater.from(requireContext()).inflate(
                R.layout.tag_chip,
                null
            ).apply {
                // The chip is inflated without a parent, so it gets no layout params of its own;
                // wrap_content params are set here by hand.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            },
            ConversationDetailListener(this@ConversationDetail)
        )
    }

    enum class TagType {
        CONTACT_TAG, CONVERSATION_TAG
    }

    companion object {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 101 carries a SimpleEntity under "entity"; if the extra is missing,
                // nothing is associated.
                101 -> getEntityExtra(data)?.let { entity ->
                    viewModel.associateThreadWithEntity(entity)
                }
                // Request code 201 only triggers a refetch, passing false as the fetch flag.
                201 -> {
                    viewModel.fetchConversationDetail(false)
                }
            }
        }
    }

    private fun getEntityExtra(intent: Intent?): SimpleEntity? {
        return intent?.getParcelableExtra("entity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong returns 0 when the key is absent, so the timestamp starts at 0 until the
        // first detail arrives.
        lastMessageTimestamp = getArgumentsOrEmpty().getLong("last_Message_Timestamp")
        binding.toolbarInclude.toolbar.apply {
            setToolbar(this, ToolbarConfig(this@ConversationDetail.resources.getString(R.string.details)))
            inflateMenu(R.menu.conversation_detail_menu)
            // Every item stays hidden until updateMenuItems runs for the first loaded detail.
            menu.forEach { item ->
                item.isVisible = false
            }
            // Before any detail has loaded the click returns false and is not consumed; once a
            // detail exists, every click returns true, including ids not matched below.
            setOnMenuItemClickListener { item ->
                viewModel.simpleDetail.value?.let { detail ->
                    when (item.itemId) {
                        R.id.copyLink -> {
                            copyThreadLink()
                        }
                        R.id.star -> {
                            starThread(detail)
                        }
                        R.id.archive -> {
                            archiveThread(detail)
                        }
                    }
                    true
                } ?: false
            }
        }
        subjectViewModel.readOnlyResults.observe(viewLifecycleOwner, EventObserver { event ->
            viewModel.updateSubject(event.text)
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver { exception ->
            if (ErrorMapper.getErrorType(exception as? GraphQlErrorsException) == "NOT_FOUND") {
                MaterialDialog(requireContext()).show {
                    message(R.string.thread_not_found_error)
                    positiveButton(R.string.okay) {
                        viewModel.threadDeleted.value = Event(Unit)
                    }
                }
            } else {
                DialogUtils.showErrorDialog(exception, requireContext())
            }
        })
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            viewModel.fetchConversationDetail(false)
        })
        viewModel.bindProgress(viewLifecycleOwner, tagViewModel, binding.progressBar)
        // Runs for every detail emission, including the cached value redelivered when the view is
        // recreated.
        viewModel.simpleDetail.observe(viewLifecycleOwner, FunctionObserver { detail ->
            lastMessageTimestamp = detail.thread.lastMessageTimestamp.toLong()
            controller.simpleDetail = detail
            stringsViewModel.setSelectedStrings(detail.tags)

            updateMenuItems(detail)

            // Set again on each emission, so the activity finishes with the latest subtitle,
            // read-only flag, outbound setting and read-receipt state under result code 400.
            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "thread_updates",
                        ViewModel.ThreadUpdates(
                            detail.thread.subtitle,
                            detail.readOnly,
                            detail.alwaysAllowOutboundCommunication,
                            viewModel.updateReadReceipt
                        )
                    )
                    putExtra("result_code", 400)
                }
            )
        })
        viewModel.tagsData.observe(viewLifecycleOwner, { stringData ->
            stringsViewModel.setStringsData(stringData)
        })
        // Replaces any earlier result with result code 300 before finishing the activity.
        viewModel.threadDeleted.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("result_code", 300)
                }
            )
            activity.finish()
        })
        viewModel.videoCallRes.observe(viewLifecycleOwner, EventObserver { createVideoCall ->
            val context = requireContext()
            val call = createVideoCall.call
            val thread = createVideoCall.thread
            val videoCallIntent = IntentFactory.videoCallIntent(context, call)
            val threadIntent = IntentFactory.newThreadIntent(
                requireContext(),
                thread.title,
                Session.getOrganizationId(),
                thread.id,
                false
            )
            // The thread intent goes in first, so the video call opens on top of it and going back
            // from the call lands on the thread screen.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(threadIntent)
            stackBuilder.addNextIntent(videoCallIntent)
            stackBuilder.startActivities()
        })
        // Only the added and removed tags are sent, not the full selection.
        stringsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver { tags ->
            viewModel.updateTags(tags.addedStrings, tags.removedStrings)
        })

        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        })
        binding.recyclerView.setController(controller)

        // The activity-scoped view model keeps the detail across view recreation, so a fetch
        // happens only when nothing is cached yet.
        if (viewModel.simpleDetail.value == null) {
            viewModel.fetchConversationDetail(initialFetch)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press first registers a one-shot observer, then asks the view model to
                // wait; the observer removes every jobsFinished observer for this owner before
                // finishing, so the activity finishes only once the pending jobs are reported
                // done.
                viewModel.jobsFinished.observe(viewLifecycleOwner, EventObserver {
                    viewModel.jobsFinished.removeObservers(viewLifecycleOwner)
                    requireActivity().finish()
                })
                viewModel.waitForJobsToFinish()
            }
        })

        initialFetch = false
    }

    /**
     * Makes every menu item visible and sets the archive and star icons and titles from the
     * detail's current state; the copy-link item only becomes visible. Nothing happens when there
     * is no toolbar or menu.
     */
    private fun updateMenuItems(detail: ViewModel.SimpleThreadDetail) {
        toolbar?.let { toolbar ->
            toolbar.menu?.let { menu ->
                val archived = detail.archived
                val starred = detail.starred
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isVisible = true
                    when (item.itemId) {
                        R.id.archive -> {
                            item.icon = AppCompatResources.getDrawable(
                                requireContext(),
                                if (archived) R.drawable.ic_unarchive_filled else R.drawable.ic_archive
                            )
                            item.title =
                                if (archived) getString(R.string.unarchive) else getString(R.string.archive)
                        }
                        R.id.star -> {
                            item.icon = AppCompatResources.getDrawable(
                                requireContext(),
                                if (starred) R.drawable.ic_star_filled else R.drawable.ic_star
                            )
                            item.title =
                                if (starred) getString(R.string.unstar) else getString(R.string.star)
                        }
                    }
                }
            }
        }
    }

    internal fun markReadState(detail: ViewModel.SimpleThreadDetail) {
        val unread = detail.unread
        // An unread thread keeps the last message timestamp; a read one is set one below it.
        val newLastViewedTimestamp = if (unread) lastMessageTimestamp else (lastMessageTimestamp - 1)
        // For lastMessageTimestamp 5000, an unread thread sends (true, 5000) and a read thread
        // sends (false, 4999).
        viewModel.markAsReadUnread(!unread, newLastViewedTimestamp)
    }

    internal fun copyThreadLink() {
        // A null link copies nothing; when the view is gone, the copy still happens but with null
        // clipboard params.
        viewModel.copyConversationLink()?.let { link ->
            val clip = ClipData.newPlainText("SPRUCE_THREAD_LINK", link)
            val params = view?.let { ClipboardHelper.ClipboardParams(it, R.string.thread_link_copied_clipboard) }
            ClipboardHelper(requireContext()).copy(clip, params)
        }
    }

    internal fun archiveThread(detail: ViewModel.SimpleThreadDetail) {
        val archived = detail.archived
        // The new archived state is the opposite of the current one, so the snackbar text reflects
        // the change: an archived thread shows the unarchived message.
        val job = viewModel.archive(!archived, lastMessageTimestamp)
        view?.let { v ->
            Snackbar.make(
                v,
                if (archived) getString(R.string.conversation_unarchived) else getString(R.string.conversation_archived),
                4000
            ).setAction(R.string.action_undo) {
                // Undo only cancels the job while it is still running; once it has completed, the
                // action has no effect.
                if (job.isActive) {
                    job.cancel(UndoCancellationException())
                }
            }.show()
        }
    }

    internal fun starThread(detail: ViewModel.SimpleThreadDetail) {
        val starred = detail.starred
        // Toggles the star state; unlike archiving, it offers no undo.
        viewModel.star(!starred)
    }

    /**
     * Returns true when a call already in progress blocks a new one and a dialog was shown, or
     * false when neither an audio nor a video call is active. Audio calls are checked first.
     */
    fun startCall(): Boolean {
        return if (GlobalCallGroups.hasConnectedOrHeldCall()) {
            AudioCallService.showInProgressDialog(
                requireContext(),
                this
            )
            true
        } else if (VideoCallService.hasActiveCall()) {
            MaterialDialog(requireContext()).show {
                message(R.string.video_call_in_progress_message)
                positiveButton(R.string.open_video_call) {
                    try {
                        VideoCallService.openActiveCall(context)
                    } catch (e: PendingIntent.CanceledException) {
                        Timber.e(e, "<<<<")
                    }
                }
                negativeButton(R.string.cancel)
                // Ties the dialog to this fragment's lifecycle.
                lifecycleOwner(this@ConversationDetail)
            }
            true
        } else {
            false
        }
    }
}
