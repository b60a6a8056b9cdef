package com.zalrelin.messenger.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.VideoAttachment
import com.zalrelin.messenger.composer.models.realm.VisitAttachment
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor
import com.zalrelin.messenger.domain.interactor.UpdateThread
import com.zalrelin.messenger.domain.interactor.UpdateThreadMembersInteractor
import com.zalrelin.messenger.ui.DocumentScannerActivity
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.fragments.ItemsBottomSheet
import com.zalrelin.messenger.ui.fragments.MediaDownloader
import com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment
import com.zalrelin.messenger.ui.fragments.ProviderAttachVisitFragment
import com.zalrelin.messenger.ui.fragments.ResultViewModel
import com.zalrelin.messenger.ui.widgets.ComposerTextView
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.MimeTypeMatcher
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.executeTransactionOn
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

/**
 * The message composer of a thread. Its host passes the thread in the arguments ("thread_id",
 * and for a thread not created yet "fake_thread_id"); stand-alone hosts (saved messages, the
 * scheduled-message, away and auto-welcome editors) pass "stand_alone_composer" and the layout
 * to show in "stand_alone_composer_layout". The view model is the host fragment's
 * ComposerViewModel, so the host sets the composer input and reads the draft the composer edits.
 */
@AndroidEntryPoint(BaseFragment::class)
class Composer : Hilt_Composer(), ScheduleMessageBottomSheet.ScheduleMessageBottomSheetListener, ItemsBottomSheet.OnItemSelectedListener {

    @Inject
    lateinit var cloneMessage: CloneMessageUseCase

    @Inject
    lateinit var savedMessages: SavedMessagesInteractor

    @Inject
    lateinit var threadMembers: UpdateThread

    @Inject
    lateinit var updateThreadMembers: UpdateThreadMembersInteractor

    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer { requireParentFragment() })

    /** The host fragment's view model, created there with this thread's id. */
    val viewModel: ComposerViewModel by createViewModelLazy(
        ComposerViewModel::class,
        OwnerViewModelStoreProvider(viewModelOwner),
        DefaultCreationExtrasProvider(null, viewModelOwner),
        FragmentViewModelFactoryProvider(this, viewModelOwner),
    )

    private val savedMessagesModel: ComposerModelSavedMessages by viewModels(factoryProducer = {
        ComposerModelSavedMessages.ViewModelFactory(Session.getOrganizationId(), savedMessages)
    })

    /** Opens attachments of the draft; registered before the fragment is created. */
    val composerViewModelStore: MediaDownloader = MediaDownloader.register(this)

    val threadId: String
        get() = requireArguments().getString("thread_id").orEmpty()

    private val fakeThreadId: String?
        get() = arguments?.getString("fake_thread_id")

    /** A thread not created yet has no id of its own, or only the fake id its host made up. */
    val isNewThread: Boolean
        get() = threadId.isEmpty() || threadId == fakeThreadId

    /** A single-use composer sends a copy elsewhere, so what it clones belongs to no thread. */
    val isForwarding: Boolean
        get() = arguments?.getBoolean("singleUse") == true

    private val isStandAlone: Boolean
        get() = arguments?.getBoolean("stand_alone_composer") == true

    private lateinit var text: ComposerTextView
    private lateinit var send: View
    private var messageType: StrokeButton? = null

    /** The line under the input that tells who is typing or viewing the thread. */
    lateinit var messageInput: TextView

    private var overlayText: TextView? = null
    private var overlayGroup: View? = null
    private var nonOverlayGroup: View? = null
    private var presenceReporter: PresenceReporter? = null
    private val tokenizer = PrefixTokenizer()
    private lateinit var savedMessagesAdapter: ComposerAdapter
    private lateinit var mentionAdapter: MentionAdapter
    private lateinit var attachmentsController: AttachmentsController

    /** The input's message last written into the draft. */
    private var appliedMessage: ComposerMessage? = null

    fun composerViewModel(): ComposerViewModel = viewModel

    /** The drafts live in the view model; reset empties the one on screen. */
    fun draftRepository(): ComposerViewModel = viewModel

    fun sendButton(): View = send

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = arguments?.getInt("stand_alone_composer_layout", R.layout.fragment_composer) ?: R.layout.fragment_composer
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text = view.findViewById(R.id.text)
        send = view.findViewById(R.id.send)
        messageInput = view.findViewById(R.id.presence)
        overlayText = view.findViewById(R.id.overlayText)
        overlayGroup = view.findViewById(R.id.overlayGroup)
        nonOverlayGroup = view.findViewById(R.id.nonOverlayGroup)

        send.setOnClickListener { sendMessage() }
        // The message type button switches the draft between a message and an internal note (the draft's observer shows which).
        messageType = view.findViewById(R.id.messageType)
        messageType?.setOnClickListener { addToDraft { it.internal = !it.internal } }
        // The footer's third icon schedules the message (ScheduleMessageBottomSheet reports back to onScheduleChanged).
        view.findViewById<View?>(R.id.thirdIcon)?.setOnClickListener { showScheduleSheet() }
        // The first icon offers the attachments the thread allows (the sheet reports back to onItemSelected).
        view.findViewById<View?>(R.id.firstIcon)?.setOnClickListener { showAttachmentSheet() }
        // The second icon picks a saved message from the library; its id comes back to onActivityResult (400).
        view.findViewById<View?>(R.id.secondIcon)?.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(IntentFactory.savedMessagesIntent(requireContext(), threadId), 400)
        }
        // A patient starts a visit (an intake form of their practice) where the thread allows it.
        view.findViewById<View?>(R.id.startVisit)?.setOnClickListener {
            PatientStartVisitFragment().apply { arguments = Bundle().apply { putString("thread_id", threadId) } }.show(childFragmentManager, "PatientStartVisitFragment")
        }
        // The draft's attachments show in a grid above the input.
        attachmentsController = AttachmentsController(requireContext(), AttachmentUrlOpener(this))
        view.findViewById<EpoxyRecyclerView?>(R.id.attachments)?.apply {
            layoutManager = GridLayoutManager(requireContext(), AttachmentsController.ATTACHMENTS_SPAN_COUNT).apply {
                spanSizeLookup = attachmentsController.spanSizeLookup
            }
            setController(attachmentsController)
        }
        viewModel.draft.observe(viewLifecycleOwner) {
            attachmentsController.draft = it
            applyInputMessage()
            showMessageType()
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenceReporter?.updatePresence(s.isNullOrEmpty())
                // The draft keeps what is typed (hosts that save it another way read it); a draft already sent keeps its text.
                if (viewModel.currentDraft()?.sendPressed == false) viewModel.setThreadPresence(SpannableStringBuilder(s ?: ""), false)
            }
        })
        setupSuggestions()

        viewLifecycleOwner.lifecycleScope.launch(block = TextStateCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ThreadStateCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = RecorderStateCollectorCoroutine(this))

        // The first loaded draft fills the input once; later changes come from typing.
        viewModel.draft.observe(viewLifecycleOwner, DraftObserver("", this))
        viewModel.itemEvent.observe(viewLifecycleOwner, EventObserver<ComposerItem> {
            insertItem(tokenizer.terminateToken(it.previewText))
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver<Exception> { it.showError(requireContext()) })
        // The visit sheet (item 7) hands its pick to this fragment's ResultViewModel: request 500 with the visit's id and name.
        val results = ViewModelProvider(this)[ResultViewModel::class.java].results
        results.observe(viewLifecycleOwner) { result ->
            val visitId = result?.data?.getStringExtra("visit_id") ?: return@observe
            results.value = null
            addToDraft { it.visits.add(VisitAttachment(draftUuid = it.uuid, title = result.data.getStringExtra("visit_name").orEmpty(), visitId = visitId, attachmentId = visitId)) }
        }
        viewModel.takeFocus.observe(viewLifecycleOwner, EventObserver<Unit> { text.requestFocus() })
        viewModel.showAlerts.observe(viewLifecycleOwner, EventObserver<List<String>> { alerts ->
            alerts.forEach { alert ->
                MaterialDialog(requireContext()).message(text = alert).positiveButton(R.string.okay)
                    .lifecycleOwner(viewLifecycleOwner).show()
            }
        })
        viewModel.schedulePassed.observe(viewLifecycleOwner, EventObserver<Boolean> { passed ->
            if (passed) {
                MaterialDialog(requireContext()).message(R.string.date_in_past).positiveButton(R.string.okay)
                    .lifecycleOwner(viewLifecycleOwner).show()
            }
        })

        if (!isStandAlone) {
            presenceReporter = PresenceReporter(threadId, fakeThreadId, viewLifecycleOwner) {
                viewModel.currentDraft()?.isEmpty() != false
            }.also { it.startReporting() }
            // The presence line shows what the thread's others are doing, polled while the view is up (ComposerViewModel.fetchData).
            viewModel.startPolling(viewLifecycleOwner.lifecycle)
        }
    }

    /**
     * Saved messages are offered after a ".", and the thread's at-refs after an "@" while mentions
     * are allowed. Someone who isn't in the thread yet is added to it first: their reference goes
     * into the text once the thread has taken them in (see ItemUpdateCoroutine).
     */
    private fun setupSuggestions() {
        savedMessagesAdapter = ComposerAdapter(requireContext()) { savedMessagesModel.refresh() }
        val entityAdapter = EntityAdapter(requireContext())
        mentionAdapter = MentionAdapter(tokenizer) { text.refreshFiltering() }
        mentionAdapter.registerFilterAdapter('.', savedMessagesAdapter)
        mentionAdapter.registerFilterAdapter('@', entityAdapter)
        text.setTokenizer(tokenizer)
        text.setAdapter(mentionAdapter)
        text.setOnItemClickListener { _, _, position, _ ->
            // A picked saved message (its completion put no text in) comes in as a copy, as one picked from the library.
            (mentionAdapter.getItem(position) as? SavedMessageItem)?.let { saved ->
                val cloneThreadId = if (isNewThread || isForwarding) "" else threadId
                viewModel.cloneMessage(cloneMessage, cloneThreadId, Session.getOrganizationId(), saved.savedMessage.id)
                return@setOnItemClickListener
            }
            val item = mentionAdapter.getItem(position) as? EntitySuggestionItem ?: return@setOnItemClickListener
            if (item.entity.isSelectedCopy()) return@setOnItemClickListener
            // The completion already put the reference in; it waits until the member is added.
            val inserted = tokenizer.terminateToken(item.previewText)
            val end = text.selectionEnd
            if (end >= inserted.length) text.text.delete(end - inserted.length, end)
            viewLifecycleOwner.lifecycleScope.launch(block = ItemUpdateCoroutine(item, this))
        }
        viewModel.composerInput.observe(viewLifecycleOwner) { input ->
            entityAdapter.setEntities(input.postOptions.availableAtRefs.map { EntitySuggestionItem(it) })
            send.visibility = if (input.sendButtonEnabled) View.VISIBLE else View.GONE
            view?.findViewById<View?>(R.id.thirdIcon)?.visibility = if (viewModel.isThirdIconVisible()) View.VISIBLE else View.GONE
            view?.findViewById<View?>(R.id.startVisit)?.visibility =
                if (Session.isPatient() && input.postOptions.allowPatientInitiatedVisits) View.VISIBLE else View.GONE
            applyInputMessage()
            showMessageType()
        }
        viewModel.sendButtonState.observe(viewLifecycleOwner) { entityAdapter.setEnabled(it.canMention) }
        savedMessagesModel.data.observe(viewLifecycleOwner) { sections ->
            savedMessagesAdapter.setMessages(sections.orEmpty().flatMap { it.messages.orEmpty() })
        }
        savedMessagesModel.refresh()
    }

    /**
     * Picked media, payment requests, saved messages and profiles come back here. They are handled
     * when the view next resumes; a recreated view still loading its draft gives it a moment.
     */
    @Deprecated("Results of the pickers the composer starts with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null || view == null) return
        val delayMs = if (viewModel.currentDraft() != null) 0L else RESULT_DELAY_MS
        viewLifecycleOwner.lifecycle.addObserver(
            ActivityResultObserver(this, delayMs, delayMs > 0L, data, this, requestCode)
        )
    }

    private fun showScheduleSheet() {
        val draft = viewModel.currentDraft()
        ScheduleMessageBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean("dimBehind", true)
                putString("thread_id", threadId)
                if (draft != null && draft.scheduled && draft.schedule != -1L) {
                    putBoolean("scheduled", true)
                    putLong("initialTime", draft.schedule)
                }
            }
        }.show(childFragmentManager, "ScheduleMessage")
    }

    /** The kinds of attachment the thread's post options allow; each item's id is the picker onItemSelected starts. */
    private fun showAttachmentSheet() {
        val options = viewModel.composerInput.value?.postOptions ?: return
        val mimeTypes = options.allowedAttachmentMIMETypes.toTypedArray()
        val items = ArrayList<ItemsBottomSheet.Item>()
        if (MimeTypeMatcher.filterMimeTypes(mimeTypes, "image/*").isNotEmpty()) {
            items.add(ItemsBottomSheet.Item(0, getString(R.string.take_photo), R.drawable.ic_attach_camera))
            items.add(ItemsBottomSheet.Item(1, getString(R.string.select_photo), R.drawable.ic_attach_photo))
        }
        if (options.allowVideoAttachments) items.add(ItemsBottomSheet.Item(2, getString(R.string.select_video), R.drawable.ic_attach_video))
        if (options.allowPaymentRequestAttachments) items.add(ItemsBottomSheet.Item(3, getString(R.string.request_payment), R.drawable.ic_attach_payment))
        if (options.allowVisitAttachments) items.add(ItemsBottomSheet.Item(7, getString(R.string.send_a_visit), R.drawable.ic_attach_spruce_visit))
        if (MimeTypeMatcher.filterMimeTypes(mimeTypes, "application/*").isNotEmpty()) items.add(ItemsBottomSheet.Item(8, getString(R.string.attach_file), R.drawable.ic_attach_file))
        if (options.allowProfileAttachments) items.add(ItemsBottomSheet.Item(4, getString(R.string.attach_profile), R.drawable.ic_attach_referral))
        // A scan comes back as a PDF (DocumentScannerActivity), a recording as the recorder's audio/mp4.
        if (mimeTypes.any { MimeTypeMatcher.mimeTypeMatches("application/pdf", it) }) items.add(ItemsBottomSheet.Item(5, getString(R.string.scan_document), R.drawable.ic_attach_file))
        if (mimeTypes.any { MimeTypeMatcher.mimeTypeMatches("audio/mp4", it) }) items.add(ItemsBottomSheet.Item(6, getString(R.string.record_audio), R.drawable.ic_attach_audio))
        ItemsBottomSheet.Builder().setColumnCount(3).setItems(items).show(childFragmentManager, "chooseAttachments")
    }

    /** The attachment sheet's pick: its picker's result comes back to onActivityResult with the request code handled there. */
    override fun onItemSelected(item: ItemsBottomSheet.Item?, extras: Bundle?) {
        val options = viewModel.composerInput.value?.postOptions ?: return
        val mimeTypes = options.allowedAttachmentMIMETypes.toTypedArray()
        @Suppress("DEPRECATION")
        when (item?.id) {
            0 -> startActivityForResult(
                MediaBrokerActivity.createCameraIntent(requireContext(), 15, MAX_VIDEO_BYTES, options.allowVideoAttachments, true), 202
            )
            1 -> startActivityForResult(MediaBrokerActivity.createImagePickerIntent(requireContext(), true, MimeTypeMatcher.filterMimeTypes(mimeTypes, "image/*")), 100)
            2 -> startActivityForResult(
                MediaBrokerActivity.createVideoPickerIntent(requireContext(), 15, MAX_VIDEO_BYTES, MimeTypeMatcher.filterMimeTypes(mimeTypes, "video/*")), 200
            )
            3 -> startActivityForResult(IntentFactory.getRequestPaymentIntent(requireContext()), 300)
            7 -> if (Session.isProvider()) ProviderAttachVisitFragment().apply {
                arguments = Bundle().apply { putString("thread_id", threadId); putBoolean("shoAboveKeyboard", false) }
            }.show(childFragmentManager, "ProviderAttachVisitFragment")
            8 -> MediaBrokerActivity.createFilePickerIntent(requireContext(), mimeTypes)?.let { startActivityForResult(it, 600) }
            // A picked contact (500) opens its profile to select (700); a scan's files come back under 900.
            4 -> startActivityForResult(NavigationIntents.createContactsPickerIntent(requireContext()), 500)
            5 -> startActivityForResult(DocumentScannerActivity.createIntent(requireContext(), true), 900)
            6 -> showRecorderSheet()
        }
    }

    /** The recorder in a bottom sheet; RecorderSheetContent hands the recording to attachRecording. */
    private fun showRecorderSheet() {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            DialogUtils.setComposeContent(this, lifecycleOwner = this@Composer, context = requireContext()) {
                RecorderSheetContent(this, this@Composer)(WindowInsets.navigationBars)
            }
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /** The schedule sheet's choice: a scheduled draft is sent at [scheduleTime] (ScheduleMessage), any other at once. */
    override fun onScheduleChanged(enabled: Boolean, scheduleTime: Calendar) = addToDraft { draft ->
        draft.scheduled = enabled
        draft.schedule = if (enabled) scheduleTime.timeInMillis else -1L
    }

    override fun onPause() {
        // What was typed is kept in the draft whenever the composer leaves the screen; a draft already sent keeps its text.
        if (viewModel.currentDraft()?.sendPressed == false) viewModel.setThreadPresence(SpannableStringBuilder(text.text), false)
        super.onPause()
    }

    private fun sendMessage() {
        if (isNewThread) {
            // The host creates the thread first; the typed text stays in the draft.
            viewModel.setThreadPresence(SpannableStringBuilder(text.text), false)
            viewModel.sendPressed.value = Event(Unit)
            return
        }
        viewModel.setThreadPresence(SpannableStringBuilder(text.text), true)
        val sentUuid = viewModel.currentDraft()?.uuid
        val input = viewModel.composerInput.value
        val operation = viewModel.saveDraftForThread(
            input?.isSecure ?: true,
            input?.messageStyle ?: MessageStyle.SECURE,
        )
        if (operation != null) {
            text.setText("")
            // The next draft of the thread replaces the one just sent.
            viewModel.draft.observe(viewLifecycleOwner, DraftObserver(sentUuid.orEmpty(), this))
        }
    }

    /**
     * A message the host puts into the input (a saved message edited or copied, a picked saved message's copy, a
     * scheduled message) replaces the draft's text and attachments once, when the draft is there.
     */
    private fun applyInputMessage() {
        val message = viewModel.composerInput.value?.message ?: return
        if (message === appliedMessage) return
        val draft = viewModel.currentDraft() ?: return
        appliedMessage = message
        viewModel.reset()
        viewModel.realm.executeTransactionOn { updateDraft(draft, message.message.textMarkup, message.message, message.isInternal) }
        applyDraftText(draft.text.orEmpty(), true)
    }

    /** Shows the draft's stored text (HTML of the typed text) in the input. */
    fun applyDraftText(draftText: String, moveCursorToEnd: Boolean) {
        text.setText(HtmlCompat.fromHtml(draftText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
        if (moveCursorToEnd) {
            text.setSelection(text.length())
        }
    }

    /**
     * The message type button tells whether the draft is a message or an internal note. A tap switches it to the other kind
     * where the thread's post options allow that kind (both kinds, or a draft of a kind the thread doesn't take); threads
     * that take neither kind, and stand-alone composers, show none.
     */
    private fun showMessageType() {
        val button = messageType ?: return
        val options = viewModel.composerInput.value?.postOptions
        val draft = viewModel.currentDraft()
        if (isStandAlone || options == null || draft == null || !(options.allowInternalMessages || options.allowNonInternalMessages)) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setText(if (draft.internal) R.string.internal_note else R.string.message)
        button.isEnabled = if (draft.internal) options.allowNonInternalMessages else options.allowInternalMessages
    }

    /** The SMS overlay replaces the input while the thread can't take this message. */
    fun updateOverlay(overlay: ComposerViewModel.OverlayData?) {
        val show = overlay?.showOverlay == true
        overlayText?.text = overlay?.message
        overlayGroup?.visibility = if (show) View.VISIBLE else View.GONE
        nonOverlayGroup?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** A suggestion whose member could not be added goes into the text as plain words. */
    fun showPendingItem(item: ComposerItem) {
        insertItem(item.previewText.toString())
    }

    private fun insertItem(item: CharSequence) {
        val editable = text.text as? Spannable ?: return
        val start = text.selectionStart.coerceAtLeast(0)
        val end = text.selectionEnd.coerceAtLeast(0)
        text.setText(SpannableStringBuilder(editable).replace(minOf(start, end), maxOf(start, end), item))
        text.setSelection(minOf(start, end) + item.length)
    }

    /** Runs the change on the current draft inside a transaction of the view model's Realm. */
    fun addToDraft(change: (MessageDraft) -> Unit) {
        val draft = viewModel.currentDraft() ?: return
        viewModel.realm.executeTransactionOn { change(draft) }
    }

    fun handlePickedMedia(media: Array<MediaBrokerActivity.PickedMedia>?) {
        if (!media.isNullOrEmpty()) addPickedMedia(media)
    }

    fun handleResultFiles(files: Array<MediaBrokerActivity.PickedMedia>) = addPickedMedia(files)

    fun addFiles(files: Array<MediaBrokerActivity.PickedMedia>) = addPickedMedia(files)

    /** Videos over 100 MiB are left out, and one dialog says how many. */
    fun addVideoFiles(files: Array<MediaBrokerActivity.PickedMedia>) {
        val resolver = requireContext().contentResolver
        val (valid, oversize) = files.partition { media ->
            val size = runCatching { resolver.openAssetFileDescriptor(media.uri, "r")?.use { it.length } }.getOrNull() ?: -1L
            size <= MAX_VIDEO_BYTES
        }
        addPickedMedia(valid.toTypedArray())
        if (oversize.isNotEmpty()) {
            MaterialDialog(requireContext()).message(text = getString(R.string.videos_too_large, 100, 15))
                .positiveButton(R.string.okay).lifecycleOwner(viewLifecycleOwner).show()
        }
    }

    /** Each file becomes an attachment of the draft by its MIME type. */
    fun addPickedMedia(media: Array<MediaBrokerActivity.PickedMedia>) {
        addToDraft { draft ->
            media.forEach { item ->
                val mimeType = item.mimeType.orEmpty()
                val uri = item.uri.toString()
                when {
                    mimeType.startsWith("image/") -> draft.images.add(
                        ImageAttachment(draftUuid = draft.uuid, fileUri = uri, title = item.displayName, mimeType = mimeType)
                    )
                    mimeType.startsWith("video/") -> draft.videos.add(
                        VideoAttachment(draftUuid = draft.uuid, fileUri = uri, title = item.displayName, mimeType = mimeType)
                    )
                    mimeType.startsWith("audio/") -> draft.audios.add(
                        AudioAttachment(draftUuid = draft.uuid, fileUri = uri, title = item.displayName, mimeType = mimeType)
                    )
                    else -> draft.documents.add(
                        DocumentAttachment(draftUuid = draft.uuid, fileUri = uri, title = item.displayName, mimeType = mimeType)
                    )
                }
            }
        }
    }

    fun attachRecording(fileUri: Uri, durationSeconds: Float, mimeType: String) {
        addToDraft { draft ->
            draft.audios.add(
                AudioAttachment(draftUuid = draft.uuid, fileUri = fileUri.toString(), durationSeconds = durationSeconds, mimeType = mimeType)
            )
        }
    }

    /** One line per file that was not attached, with its type and the reason. */
    fun skippedFileNames(skipped: Array<MediaBrokerActivity.SkippedFile>): String {
        return skipped.joinToString("") { file ->
            val reason = when (file.skipReason) {
                0 -> getString(R.string.file_type_not_found)
                1 -> getString(R.string.file_type_not_allowed)
                else -> ""
            }
            getString(R.string.file_not_attached_message, file.displayName, file.mimeType, reason)
        }
    }

    companion object {
        private const val MAX_VIDEO_BYTES = 104857600L
        private const val RESULT_DELAY_MS = 500L

        /**
         * Stages a draft from a message: its text, whether it is an internal note, and the
         * message's image, video, audio and document attachments by their server urls. Call
         * inside a transaction when the draft is managed.
         */
        @JvmStatic
        fun updateDraft(draft: MessageDraft, text: String, message: Message?, internal: Boolean) {
            draft.text = text
            draft.internal = internal
            message?.attachments?.forEach { wrapper ->
                val attachment = wrapper.attachment
                when (attachment.type) {
                    AttachmentInputType.IMAGE -> draft.images.add(
                        ImageAttachment(draftUuid = draft.uuid, title = attachment.title, url = attachment.url, attachmentId = attachment.dataID)
                    )
                    AttachmentInputType.VIDEO -> draft.videos.add(
                        VideoAttachment(draftUuid = draft.uuid, title = attachment.title, url = attachment.url, attachmentId = attachment.dataID)
                    )
                    AttachmentInputType.AUDIO -> draft.audios.add(
                        AudioAttachment(draftUuid = draft.uuid, title = attachment.title, url = attachment.url, attachmentId = attachment.dataID)
                    )
                    AttachmentInputType.DOCUMENT -> draft.documents.add(
                        DocumentAttachment(draftUuid = draft.uuid, title = attachment.title, url = attachment.url, attachmentId = attachment.dataID)
                    )
                    else -> Unit
                }
            }
        }
    }
}
