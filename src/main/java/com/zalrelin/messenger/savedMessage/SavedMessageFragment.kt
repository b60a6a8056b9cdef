/*
 * Runs a screen that creates, forks or edits a saved message: a title field, a sharing switch and
 * an embedded Composer child fragment that edits the body. The arguments "savedMessageID",
 * "sourceMessageID" and "thread_id" pick the mode and what gets loaded through the activity-scoped
 * messageViewModel, whose thread, message and error events fill the composer input and stop the
 * spinner. Saving checks the form, then enqueues WorkManager jobs: attachment uploads first, then
 * one SaveMessage job tagged with composerFakeThreadId. A fragment-scoped ViewModel watches that
 * tag, and once every tagged job has finished the screen closes.
 */
package com.zalrelin.messenger.savedMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.jobs.SaveMessage
import com.zalrelin.messenger.composer.ComposerMessage as ComposedMessage
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerEntity
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.PostOptions2 as PostOptions
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.toSimpleEntity as simple
import app.binding.SavedMessageBinding as FragmentSavedMessageBinding
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor
import com.zalrelin.messenger.domain.interactor.ThreadForComposerInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ContactUtils as IdUtils
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.executeTransaction
import com.zalrelin.messenger.utils.showError as handleError
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.setVisibilityIfChanged as updateVisibility
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Screen for creating, forking or editing a saved message.
 */
@AndroidEntryPoint
class SavedMessageFragment : Hilt_SavedMessageFragment() {

    companion object {}

    /**
     * The delegate gets the data binding already attached to the view inflated in onCreateView; it
     * does not inflate a second copy.
     */
    private val binding: FragmentSavedMessageBinding by viewBinding {
        DataBindingUtil.getBinding(it)!!
    }
    /**
     * Scoped to this fragment, so composerFakeThreadId stays the same across configuration
     * changes; the composer ViewModel factory and the save job tag both read it.
     */
    private val reactiveState: SavedMessageWorkViewModel by viewModels()

    @Inject
    lateinit var savedMessages: SavedMessagesInteractor

    @Inject
    lateinit var threadForComposer: ThreadForComposerInteractor

    @Inject
    lateinit var cloneMessage: CloneMessageUseCase

    @Inject
    lateinit var deleteSavedMessage: DeleteSavedMessageUseCase

    // The composer works on the fake thread id of this screen
    private val composerViewModel: ComposerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(reactiveState.composerFakeThreadId, true)
            }
        }
    )

    /**
     * Shared with the host activity, so loaded threads, messages and errors arrive as events that
     * other screens of that activity can also see.
     */
    private val messageViewModel by activityViewModels<ViewModel>()
    private val loadingViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Built from the application context, so it does not hold on to the fragment or activity.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(
            MessengerApplication.getInstance()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns only the root; later access goes through the binding delegate, which finds the
        // binding from this view.
        return FragmentSavedMessageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        val toolbar = binding.sectionBinding.toolbar
        toolbar.apply {
            setToolbar(this)
            inflateMenu(R.menu.save)
            // A click on the save item is always reported as handled, even when validation fails
            // and nothing is enqueued; other items return false so they fall through.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.save) {
                    // The spinner and divider change only when a WorkManager operation was
                    // actually enqueued; a null result means a dialog already explained the
                    // problem.
                    if (buildSaveRequest() != null) {
                        binding.divider.updateVisibility(View.VISIBLE)
                        // Moving focus to the divider takes it off the title field; the error
                        // observer hides the divider again.
                        binding.divider.requestFocus()
                        loadingViewModel.show()
                    }
                    true
                } else {
                    false
                }
            }
        }
        // Insert composer
        if (savedInstanceState == null) {
            val composer = Composer()
            composer.arguments = Bundle().apply {
                // With no "thread_id" argument the composer is keyed to composerFakeThreadId, the
                // same id the composer ViewModel was created with.
                putString("thread_id", getThreadId().ifEmpty {
                    reactiveState.composerFakeThreadId
                })
                putBoolean("stand_alone_composer", true)
                putBoolean("scrolling_container", true)
                putInt("stand_alone_composer_layout", R.layout.fragment_composer_standalone_saved_message)
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.composer, composer)
                .commit()
        }
        // A non-empty thread id starts loading it, and the result arrives later through the
        // messageViewModel.thread observer.
        if (getThreadId().isNotEmpty()) {
            loadThread(getThreadId())
        }
        // Mode choice: a non-empty savedMessageID means edit; with that empty, a non-empty
        // sourceMessageID means fork, and both empty means new.
        val savedMessageId = requireArguments().getString("savedMessageID", "")!!
        val hasSavedMessageId = savedMessageId.isNotEmpty()
        val sourceMessageId = requireArguments().getString("sourceMessageID") ?: ""
        // Example: savedMessageID "" and sourceMessageID "m1" give hasSavedMessageId false and
        // isNewMessage false, which is fork mode.
        val isNewMessage = !hasSavedMessageId && sourceMessageId.isEmpty()
        // Show delete option (if applicable)
        if (hasSavedMessageId) {
            // Toolbar
            setToolbar(toolbar, ToolbarConfig(title = getString(R.string.edit_message), homeAsUp = true))
            binding.apply {
                titleText.isVisible = true
                subtitleText.isVisible = false
            }
            // The form is filled only on first creation, so restored user edits are not
            // overwritten by stored values.
            if (savedInstanceState == null) {
                // The flag lives in this closure and turns true only once an emission contains the
                // edited id. Example: groups first arrive without it, so the form stays empty and
                // the next emission tries again.
                var formFilled = false
                messageViewModel
                    .unfilteredSavedMessages
                    .observe(viewLifecycleOwner) { groups ->
                        if (formFilled) return@observe
                        onSavedMessagesUpdated(savedMessageId)
                        formFilled = groups?.mapNotNull { it.messages }?.flatten()
                            ?.any { it.id == savedMessageId } == true
                    }
            }
            // In edit mode the visible title text doubles as the delete trigger.
            binding.titleText.setOnClickListener {
                showDeleteDialog(savedMessageId)
            }
        } else { // new or fork mode
            binding.titleText.isVisible = false
            binding.subtitleText.isVisible = true
            if (sourceMessageId.isNotEmpty()) {
                setToolbar(
                    toolbar,
                    ToolbarConfig(
                        title = getString(R.string.saved_message),
                        homeAsUp = true,
                        navigationIcon = R.drawable.abc_ic_clear_material
                    )
                )
                val organizationId = requireArguments().getString("organizationID") ?: ""
                // Loading starts here, and the cloned content arrives later through the
                // messageViewModel.message observer.
                cloneSavedMessage(organizationId, sourceMessageId)
            } else {
                setToolbar(
                    toolbar,
                    ToolbarConfig(
                        title = getString(R.string.new_saved_message),
                        homeAsUp = true,
                        navigationIcon = R.drawable.abc_ic_clear_material
                    )
                )
            }
        }
        // An empty list means no save was enqueued yet. A single unfinished job returns early, so
        // closing waits for all of them. FAILED and CANCELLED also count as finished, so the
        // screen closes whatever the outcome.
        reactiveState.workInfos.observe(viewLifecycleOwner) { state ->
            if (state.isEmpty()) {
                return@observe
            }
            for (workInfo in state) {
                if (!workInfo.state.isFinished) {
                    // Still running
                    return@observe
                }
            }
            // At this point, all work ended up in finished state
            // Stop loading spinner
            hideLoading()
            // In fork mode the whole screen closes, otherwise only this fragment.
            if (!isNewMessage && !hasSavedMessageId) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
        // Provide composer input
        composerViewModel.composerInput.value = ComposerInput(
            hint = R.string.write_a_message
        )
        // Thread for the composer loaded
        messageViewModel.thread.observe(
            viewLifecycleOwner,
            EventObserver {
                hideLoading()
                val teammates = Session.getOrganization().entities
                // Each teammate in the session organization becomes a recipient flagged true. The
                // media list limits attachments to PNG, JPEG, GIF, MP4 and PDF.
                composerViewModel.composerInput.value =
                    composerViewModel.composerInput.value?.let { currentInput ->
                        val allowedMediaTypes = realmListOf(
                            "image/png",
                            "image/jpeg",
                            "image/gif",
                            "video/mp4",
                            "application/pdf",
                            "application/x-pdf"
                        )
                        val recipients = realmListOf<ComposerEntity>()
                        for (entity in teammates) {
                            recipients.add(ComposerEntity(true, entity.simple()))
                        }
                        currentInput.copy(
                            postOptions = PostOptions(
                                "",
                                true,
                                true,
                                true,
                                true,
                                false,
                                true,
                                true,
                                true,
                                true,
                                true,
                                allowedMediaTypes,
                                recipients
                            )
                        )
                    }
            }
        )
        // Message (Fork) loaded
        messageViewModel.message.observe(
            viewLifecycleOwner,
            EventObserver { message ->
                hideLoading()
                // The loaded source message replaces the composer message, and the rest of the
                // input, such as post options, is kept.
                composerViewModel.composerInput.value =
                    composerViewModel.composerInput.value?.copy(
                        message = ComposedMessage(message, true)
                    )
            }
        )
        messageViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                hideLoading()
                // This undoes the divider shown when save was pressed, so a failed request leaves
                // the form usable again.
                binding.divider.updateVisibility(View.GONE)
                error.handleError(requireContext())
            }
        )
        // Alert settings are copied into the composer ViewModel each time they change.
        messageViewModel.showAlerts.observe(viewLifecycleOwner) {
            composerViewModel.showAlerts.value = it
        }
        // CUSTOM mode with the observer below means this fragment draws its own progress bar from
        // the shared loading events.
        loadingViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        // toggle loading spinner
        loadingViewModel.loading.observe(
            viewLifecycleOwner,
            EventObserver {
                setProgressVisible(it)
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Hide soft-keyboard
        KeyboardUtils.hideKeyboard(view?.findFocus())
    }

    /**
     * Shows the spinner first; hideLoading runs only when the thread, message or error event comes
     * back.
     */
    private fun loadThread(threadId: String) {
        resetLoading()
        messageViewModel.threadForComposer(threadId, threadForComposer)
    }

    private fun cloneSavedMessage(sourceOrgId: String, sourceMsgId: String) {
        resetLoading()
        messageViewModel.cloneMessage(cloneMessage, sourceOrgId, sourceMsgId)
    }

    /**
     * The dialog is bound to the view lifecycle, so it is dismissed with the view rather than
     * outliving it.
     */
    private fun showDeleteDialog(savedMessageId: String) {
        MaterialDialog(requireContext())
            .title(R.string.delete_message)
            .message(R.string.delete_saved_message)
            .positiveButton(R.string.delete) {
                deleteSavedMessageAndClose(savedMessageId)
            }.negativeButton(R.string.cancel)
            .lifecycleOwner(viewLifecycleOwner)
            .show()
    }

    /**
     * The screen pops right after the delete request is handed to messageViewModel, without
     * waiting for its result.
     */
    private fun deleteSavedMessageAndClose(savedMessageId: String) {
        messageViewModel.deleteSavedMessage(deleteSavedMessage, savedMessageId)
        parentFragmentManager.popBackStack()
    }

    /**
     * Fills title, sharing switch and composer from the saved message being edited.
     */
    private fun onSavedMessagesUpdated(currentSavedMessageId: String) {
        // Searches every group's messages, flattened, for the first id match; a missing list or no
        // match leaves the form untouched.
        val msg = messageViewModel.unfilteredSavedMessages.value
            ?.mapNotNull { it.messages }?.flatten()
            ?.firstOrNull { it.id == currentSavedMessageId } ?: return
        binding.editText.setText(msg.title)
        binding.switchView.isChecked = msg.shared
        // Title and switch are already set at this point; a saved message with no underlying
        // message skips only the composer update.
        val sourceMessage = msg.threadItem.threadItem.data.onMessage?.message ?: return
        composerViewModel.composerInput.value =
            composerViewModel.composerInput.value?.copy(
                message = ComposedMessage(sourceMessage, true)
            )
    }

    private fun resetLoading() {
        loadingViewModel.show()
    }

    /**
     * A missing argument gives "", which the callers treat as "no thread".
     */
    private fun getThreadId(): String = requireArguments().getString("thread_id") ?: ""

    private fun hideLoading() {
        loadingViewModel.hide()
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.progressBar.updateVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Returns null, and enqueues nothing, when the trimmed title is empty, the composer has no
     * draft or the draft is empty.
     */
    private fun buildSaveRequest(): Operation? {
        val title = binding.editText.text.trim().toString()
        if (title.isEmpty()) {
            MaterialDialog(requireContext())
                .message(R.string.error_title_empty_saved_message)
                .positiveButton(R.string.okay)
                .lifecycleOwner(viewLifecycleOwner)
                .show()
            return null
        }
        val isSaveToTeam = binding.switchView.isChecked
        val draft = composerViewModel.currentDraft() ?: return null
        if (draft.isEmpty()) {
            MaterialDialog(requireContext())
                .message(R.string.error_body_empty_saved_message)
                .positiveButton(R.string.okay)
                .lifecycleOwner(viewLifecycleOwner)
                .show()
            return null
        }
        // The draft is marked as sent inside a transaction before any work is enqueued.
        executeTransaction { draft.sendPressed = true }
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // upload attachments
        if (draft.hasUploadAbleAttachments()) {
            val uploadAbleRequests = mutableListOf<OneTimeWorkRequest>()
            // attachments with a server ID are uploaded already
            val toUpload = draft.uploadAbleAttachments().flatten().filterNot { it.hasAttachmentServerId() }
            val uploadRequests = toUpload.map { attachment ->
                OneTimeWorkRequest.Builder(attachment.uploadWorker())
                    .setInputData(workDataOf("uuid" to attachment.uuid()))
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
                    .setInputMerger(ArrayCreatingInputMerger::class.java)
                    .setConstraints(networkConstraints)
                    .build()
            }
            uploadAbleRequests += uploadRequests

            // If every attachment already has a server id, the list is empty and the save job runs
            // alone, just as with no attachments.
            return if (uploadAbleRequests.isEmpty()) {
                workManager.beginWith(
                    buildSaveWork(draft, title, isSaveToTeam, networkConstraints)
                ).enqueue()
            } else {
                workManager.beginWith(uploadAbleRequests)
                    .then(buildSaveWork(draft, title, isSaveToTeam, networkConstraints))
                    .enqueue()
            }
        }
        // no attachments to upload
        return workManager.beginWith(
            buildSaveWork(draft, title, isSaveToTeam, networkConstraints)
        ).enqueue()
    }

    private fun buildSaveWork(
        draft: MessageDraft,
        title: String,
        isSaveToTeam: Boolean,
        networkConstraints: Constraints
    ): OneTimeWorkRequest {
        // For new and fork modes this is "", so SaveMessage gets an empty messageID.
        val savedMessageId = requireArguments().getString("savedMessageID", "")
        // Only this request carries the tag, so workInfos tracks the save job, not the uploads
        // before it.
        return OneTimeWorkRequest.Builder(SaveMessage::class.java)
            .addTag(reactiveState.composerFakeThreadId)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
            .setInputData(
                workDataOf(
                    "uuid" to draft.uuid,
                    "title" to title,
                    "saveToTeam" to isSaveToTeam,
                    "messageID" to savedMessageId,
                    "organizationID" to Session.getOrganizationId()
                )
            )
            .setConstraints(networkConstraints)
            .build()
    }

    /**
     * Holds the id that ties the composer ViewModel, the composer argument and the save job tag
     * together for one screen instance.
     */
    class SavedMessageWorkViewModel : androidx.lifecycle.ViewModel() {

        /**
         * A fresh id per ViewModel instance, so work from another instance of this screen never
         * matches this tag.
         */
        val composerFakeThreadId: String = IdUtils.newUuid()

        // All work tagged with the fake thread id of this screen
        val workInfos: LiveData<List<WorkInfo>> =
            WorkManager.getInstance(MessengerApplication.getInstance())
                .getWorkInfosByTagLiveData(composerFakeThreadId)
    }
}
