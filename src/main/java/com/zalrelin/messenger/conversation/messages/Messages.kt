/*
 * Shows one conversation thread as a paged list anchored to the bottom, and connects it to the
 * thread's view models, the composer, the activity result and a local Realm cache. The view model
 * is built from the thread_id and focused_message_id arguments. It feeds pages to the Epoxy
 * controller, plus thread details that drive the composer input, the banner, scheduled-message
 * sync and read marking. A scroll listener and an adapter data observer share flags held by the
 * view model (scrolled-up, scroll-to-recent, mark-as-read) to decide when to jump, tint the jump
 * button, focus a message or mark the thread read. When a message is not in the loaded list, the
 * screen asks the activity to recreate it with changed arguments, and onDestroy trims the thread's
 * cached messages.
 */
package com.zalrelin.messenger.conversation.messages

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItems
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.SessionUtils as OrganizationStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType as NetworkChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint as NetworkEndpoint
import com.zalrelin.messenger.communication.network.responses.toEndpoint
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.toBlockingOverlay
import com.zalrelin.messenger.composer.toPostOptions
import com.zalrelin.messenger.conversation.BlockableEndpoint
import controlleritems.ControllerItem as Item
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.conversation.messages.repository.NetworkState
import com.zalrelin.messenger.conversation.messages.repository.ScheduledMessage
import com.zalrelin.messenger.conversation.messages.repository.NetworkStatus as Status
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.conversation.toEndpoint as toNetworkEndpoint
import com.zalrelin.messenger.conversation.toSimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntity
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import com.zalrelin.messenger.domain.interactor.DeleteMessageUseCase as DeleteMessage
import com.zalrelin.messenger.domain.interactor.FetchDeleteMessageGateUseCase as FetchDeleteMessageGate
import com.zalrelin.messenger.domain.interactor.RestoreMessageGate as FetchRestoreMessageGate
import com.zalrelin.messenger.domain.interactor.ThreadInteractor as FetchThread
import com.zalrelin.messenger.domain.interactor.FetchFocusedMessageUseCase as FetchThreadWithFocusedMessage
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.domain.interactor.MessageStatesInteractor as MessageStates
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor as ModifyBlockedInboundEndpoints
import com.zalrelin.messenger.domain.interactor.CachedMessagesInteractor as RefreshCachedMessages
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor as ResolvePage
import com.zalrelin.messenger.domain.interactor.RestoreAITranscriptionInteractor as RestoreAITranscriptionMutation
import com.zalrelin.messenger.domain.interactor.RestoreDeletedMessage
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase as SendSecureMessageInvite
import com.zalrelin.messenger.domain.interactor.ThreadOpenedInteractor as ThreadOpened
import com.zalrelin.messenger.domain.interactor.UpdateThread
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.notification.NotificationHelper
import com.zalrelin.messenger.notification.PushMessageHandler
import com.zalrelin.messenger.transcriptionDetail.TranscriptionSelector
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.ItemsBottomSheet
import com.zalrelin.messenger.ui.fragments.MediaDownloader
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.BaymaxUtils as DeviceInfo
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FeatureGate
import com.zalrelin.messenger.utils.ItemBindingAdapter
import com.zalrelin.messenger.utils.awaitScrollEnd as awaitScrollEnded
import com.zalrelin.messenger.utils.awaitNextFrame
import com.zalrelin.messenger.utils.downloadToUri
import com.zalrelin.messenger.utils.DateFormatter2.formatDateTime
import com.zalrelin.messenger.utils.toSpannableFromHtml
import com.zalrelin.messenger.utils.hideIfEmpty as goneIfTextEmpty
import com.zalrelin.messenger.utils.makeLinksClickable
import com.zalrelin.messenger.utils.observeNotNull
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.executeTransaction as realmTransaction
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.showFeatureGate
import com.zalrelin.messenger.utils.toDestructiveSpannable
import com.zalrelin.messenger.utils.setVisibilityIfChanged as updateVisibility
import com.zalrelin.messenger.utils.executeOnRealm as withRealm
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.binding.BottomSheetItemListBinding
import app.binding.MessagesFragmentBinding as FragmentMessagesBinding
import app.events.PlayAudioAttachmentEvent
import io.realm.RealmList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import conversation.messages.epoxy.FlashableItem
import conversation.messages.epoxy.MessagesFooterModel_ as FooterButtonModel_
import conversation.messages.epoxy.HasMessage
import conversation.messages.epoxy.ImageAttachmentModel
import conversation.messages.epoxy.ImageAttachmentModel_
import conversation.messages.epoxy.VideoMessageModel as VideoAttachmentModel
import conversation.messages.epoxy.VideoMessageModel_ as VideoAttachmentModel_
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

@AndroidEntryPoint
class Messages : Hilt_Messages() {


    /**
     * Binds the root that onCreateView inflated, instead of inflating a second layout. The `!!`
     * fails at once if that root carries no data binding.
     */
    val binding by viewBinding { view -> DataBindingUtil.bind<FragmentMessagesBinding>(view)!! }
    /**
     * Holds the ids of attachments whose audio download is still running. The controller receives
     * a fresh immutable copy on every change, so later edits to this set do not reach it until the
     * next assignment.
     */
    private val selectedMessageIds = mutableSetOf<String>()
    private var threadIdStore: String = ""
    /**
     * Becomes true only after the scroll to a requested message has settled and its holder was
     * found bound. Until then, every insert reported to adapterDataObserver retries
     * scrollToMessage.
     */
    private var messageFocused = false
    /**
     * The factory reads threadId() and focusedMessageId() once, at first access. A focused id
     * added to the arguments later reaches a view model only through the recreate path in
     * onFocusMessage.
     */
    internal val viewModel: ViewModel by viewModels {
        ViewModel.ViewModelFactory(
            threadId(),
            focusedMessageId(),
            fetchThread,
            fetchThreadWithFocusedMessage,
            messageStates,
            refreshCachedMessages,
            restoreAITranscriptionMutation
        )
    }
    /**
     * Owned by the parent fragment, so other children of that parent get the same composer
     * instance. The Hilt creation callback passes this thread's id and false to the assisted
     * factory.
     */
    internal val composerViewModel: ComposerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(threadId(), false)
            }
        }
    )
    /**
     * Shared with the hosting activity: it carries the read-receipt switch, focus and recreate
     * events, the voice endpoint, the current thread and the refresh state.
     */
    internal val conversationActivityViewModel: ConversationActivity.ConversationViewModel by activityViewModels()
    /**
     * Activity-scoped progress state that the view model's full-screen progress helpers drive
     * while gate and delete calls run.
     */
    private val uiViewModel: ProgressViewModel by activityViewModels()
    /**
     * Built on first use, which is the first resume of the view. The organization id and thread id
     * are fixed at that moment, and its callback resumes the view model's polling.
     */
    private val notificationHelper: PushMessageHandler by lazy {
        PushMessageHandler(Session.getOrganizationId(), threadId()) { viewModel.resumePolling() }
    }
    /**
     * The same instance goes to both the RecyclerView and the controller, so both work from one
     * set of spacing values read from dimension resources.
     */
    private val spacingDecoration: MessageSpacingDecoration by lazy {
        MessageSpacingDecoration(
            resources.getDimension(R.dimen.messages_vertical_spacing).toInt(),
            resources.getDimension(R.dimen.messages_extra_vertical_spacing).toInt()
        )
    }
    /**
     * Registered in a field initializer, so the registration happens while the fragment is being
     * constructed.
     */
    val mediaDownloader: MediaDownloader = MediaDownloader.register(this)
    /**
     * Created on first use because it needs requireContext(). An absent account id becomes an
     * empty string. It lives as long as the fragment, not the view, so its adapter outlasts view
     * recreation.
     */
    internal val controller: Controller by lazy {
        Controller(
            requireContext(),
            spacingDecoration,
            threadId(),
            Session.getAccountId() ?: "",
            MessageActionListener(this)
        ).apply {
            // Epoxy removes models whose ids repeat within one build, so a message appearing twice
            // in a page shows once.
            setFilterDuplicates(true)
        }
    }
    /**
     * Assigned in onViewCreated. The scroll listener and scrollToMessage read it, so they must not
     * run before the view exists.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var updateThread: UpdateThread

    @Inject
    lateinit var deleteMessage: DeleteMessage

    @Inject
    lateinit var fetchDeleteMessageGate: FetchDeleteMessageGate

    @Inject
    lateinit var fetchRestoreMessageGate: FetchRestoreMessageGate

    /**
     * fetchThread, fetchThreadWithFocusedMessage, messageStates, refreshCachedMessages and
     * restoreAITranscriptionMutation go into the view model factory. The others are passed into
     * individual view model calls from this fragment.
     */
    @Inject
    lateinit var fetchThread: FetchThread

    @Inject
    lateinit var fetchThreadWithFocusedMessage: FetchThreadWithFocusedMessage

    @Inject
    lateinit var markThreadsAsRead: MarkThreadsAsRead

    @Inject
    lateinit var messageStates: MessageStates

    @Inject
    lateinit var modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpoints

    @Inject
    lateinit var refreshCachedMessages: RefreshCachedMessages

    @Inject
    lateinit var resolvePage: ResolvePage

    @Inject
    lateinit var restoreAITranscriptionMutation: RestoreAITranscriptionMutation

    @Inject
    lateinit var restoreDeletedMessage: RestoreDeletedMessage

    @Inject
    lateinit var sendSecureMessageInvite: SendSecureMessageInvite

    @Inject
    lateinit var threadOpened: ThreadOpened
    /**
     * The running focus scroll, if any. scrollToMessage cancels it before starting another, so two
     * flash sequences never overlap.
     */
    private var scrollJob: Job? = null
    /**
     * Position of the last focus scroll, with -1 meaning none yet. A repeat request for the same
     * position returns true without restarting the scroll, which stops repeated inserts from
     * restarting the animation.
     */
    private var lastScrolledPosition = -1
    /**
     * Must be set before audioPickerLauncher is launched. onAudioPicked ignores the picker result
     * while it is null, and nothing shown here clears it afterwards.
     */
    internal var pendingDownloadUrl: String? = null
    /**
     * Optional partner of pendingDownloadUrl. When it is null the download still runs, but no row
     * is marked as downloading.
     */
    internal var pendingAttachmentId: String? = null
    /**
     * Registered as a field because activity-result callers must be registered before the fragment
     * is created. CreateDocument returns the chosen Uri, or null when the user backs out.
     */
    internal val audioPickerLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("audio/mpeg")
    ) { uri ->
        onAudioPicked(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentMessagesBinding.inflate(inflater, container, false).root
    }

    /**
     * Trims the Realm cache for this thread when the fragment is destroyed, not when only its view
     * is. Which rule applies depends on whether polling ever marked the latest messages as loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.getLatestMessagesLoaded()) {
            realmTransaction { realm ->
                // Keep only the newest 90 indexes of this thread in the cache
                val maxIndex = realm.where(Message::class.java).equalTo("threadId", threadId()).max("index")?.toInt() ?: 0
                // Example: with a highest index of 200, rows with index below 110 are deleted.
                // With no cached rows, the max is null, so the threshold is -90 and nothing is
                // deleted.
                realm.where(Message::class.java).equalTo("threadId", threadId()).lessThan("index", maxIndex - 90).findAll().deleteAllFromRealm()
            }
        } else {
            // The cache never reached the newest page, so every non-local message cached for the
            // thread is removed and rows flagged local stay.
            realmTransaction { realm ->
                realm.where(Message::class.java).equalTo("threadId", threadId()).equalTo("local", false).findAll().deleteAllFromRealm()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated. The controller's adapter outlives the
        // view, and a lingering observer would reach for the destroyed binding on the next insert.
        controller.adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Play events arrive only between the view's create and destroy. The handled flag makes the
     * first handler the only one to start playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayAudioAttachment(attachment: PlayAudioAttachmentEvent) {
        if (attachment.handled) return
        // Any player already attached under this tag is removed in the same transaction that adds
        // the new one, so at most one headless player stays attached.
        val fragmentTag = MediaPlayerHeadlessFragment.TAG
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        val transaction = childFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.add(
            MediaPlayerHeadlessFragment.newInstance(
                attachment.uri,
                attachment.duration,
                attachment.id,
                attachment.seekTo,
                attachment.speakerOn
            ), fragmentTag
        )
        // commit() is asynchronous, so the player is attached on a later main-thread pass, not
        // before this method returns.
        transaction.commit()
        attachment.handled = true
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated sets this flag to true before the first resume, so this branch runs only
        // after other code clears it. The result then carries a receipt whose first argument is
        // false, together with the saved list ids, this thread id and the current time.
        if (!conversationActivityViewModel.updateReadReceipt) {
            val readReceiptResult = Intent().apply {
                putExtra(
                    "read_receipt", Inbox.ReadReceipt(
                        false,
                        viewModel.getListsThreadBelongTo(),
                        threadId(),
                        System.currentTimeMillis()
                    )
                )
            }
            requireActivity().setResult(Activity.RESULT_OK, readReceiptResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on read marking: adapterDataObserver marks the thread read only while this flag is
        // true.
        conversationActivityViewModel.updateReadReceipt = true
        // Starts hidden. The scroll listener shows it once the last item is no longer visible.
        binding.sendButton.hide()

        // The send button serves as the jump-to-latest control on this screen.
        binding.sendButton.setOnClickListener { jumpToLatestMessages() }

        // Captured when the view is created. The observer below compares each resume with the
        // previous one.
        var lastResumedDay = Calendar.getInstance()
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                val now = Calendar.getInstance()
                // Rebuild so that date headers follow a change of day while the screen was away
                if (now.get(Calendar.YEAR) != lastResumedDay.get(Calendar.YEAR) ||
                    now.get(Calendar.DAY_OF_YEAR) != lastResumedDay.get(Calendar.DAY_OF_YEAR)
                ) {
                    controller.requestForcedModelBuild()
                }
                // Example: a resume on day 365 of one year followed by a resume on day 1 of the
                // next differs in both fields and forces a rebuild. Two resumes on the same day
                // differ in neither and do not rebuild.
                lastResumedDay = now
            }
        })
        // A deleted thread shows a dialog whose button finishes the activity.
        viewModel.threadDeleted.observe(viewLifecycleOwner, EventObserver {
            showThreadNotFound()
        })
        // LiveData delivers only once the view lifecycle is at least STARTED, so submitList runs
        // after the layout manager below is in place. The cast is unchecked and relies on the
        // pages holding controller items.
        viewModel.posts.observe(viewLifecycleOwner) { posts ->
            @Suppress("UNCHECKED_CAST")
            controller.submitList(posts as PagedList<Item>)
        }
        // From here on, every insert the controller reports goes through adapterDataObserver,
        // which focuses, jumps, tints or marks read.
        controller.adapter.registerAdapterDataObserver(adapterDataObserver)
        binding.recyclerView.addOnScrollListener(scrollListener)
        // A focus request from the activity either scrolls to a loaded message or recreates the
        // screen around it.
        conversationActivityViewModel.focusMessage
            .observe(
                viewLifecycleOwner,
                EventObserver { messageId -> onFocusMessage(messageId) }
            )
        // stackFromEnd lays items out from the bottom, so the newest messages sit next to the
        // composer and a short thread hugs the bottom edge.
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(spacingDecoration)
        binding.recyclerView.setController(controller)
        // Preloads images for upcoming image attachment models using the model class's own request
        // builder. Load failures are only logged.
        binding.recyclerView.addGlidePreloader(
            Glide.with(this),
            errorHandler = { _, runtimeException -> timber.log.Timber.e(runtimeException, "Glide error") },
            preloader = glidePreloader { requestManager, epoxyModel: ImageAttachmentModel_, _ ->
                ImageAttachmentModel.buildGlideRequest(epoxyModel, requestManager)
            }
        )
        // Same preloading for video attachment thumbnails. Errors are likewise only logged.
        binding.recyclerView.addGlidePreloader(
            Glide.with(this),
            errorHandler = { _, runtimeException -> timber.log.Timber.e(runtimeException, "Glide error") },
            preloader = glidePreloader { requestManager, epoxyModel: VideoAttachmentModel_, _ ->
                VideoAttachmentModel.loadThumbnail(epoxyModel, requestManager)
            }
        )
        // When the view model asks for polling, it starts polling tied to the view lifecycle and
        // records that the latest messages are loaded. That record changes both onDestroy trimming
        // and jumpToLatestMessages.
        viewModel.initiatePoll.observe(viewLifecycleOwner, EventObserver {
            onPollInitiated()
        })

        // Every thread emission saves its list ids, voice endpoint and scheduled messages, and
        // providers get the banner refreshed.
        viewModel.threadQueryThread.observe(viewLifecycleOwner) { thread -> onThreadChanged(thread) }
        // Each scheduled-message count goes to the controller and jumps toward the bottom.
        viewModel.scheduledMessagesOptimisticCount.observe(viewLifecycleOwner) { count ->
            onScheduledMessagesCount(count)
        }
        // Collection runs only while the view is at least STARTED and restarts on each return
        // to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showEmptyStateFlow.collect { show -> showEmptyState(show) }
            }
        }
        // A second observer of the same thread binds the composer, marks the thread read and
        // clears its notifications. For providers, showBanner runs from both observers on the same
        // thread value.
        viewModel.threadQueryThread.observeNotNull(viewLifecycleOwner) { thread -> bindComposer(thread) }
        // A successful secure-message invite shows a short confirmation.
        viewModel.inviteSent.observe(viewLifecycleOwner, EventObserver {
            showInviteSent()
        })
        // After a block-and-archive succeeds, the activity returns the result code and result
        // extras to its caller and closes.
        viewModel.blockAndArchiveSuccessResult.observe(viewLifecycleOwner,
            EventObserver { result ->
                val activity = requireActivity()
                val intent = Intent().apply {
                    putExtra("result_code", 500)
                    putExtra("blocked_and_archived_result", result)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            })
        // Polling resumes after an endpoint is unblocked.
        viewModel.unblockSuccess.observe(
            viewLifecycleOwner, EventObserver { viewModel.resumePolling() })
        viewModel.refreshState.observe(viewLifecycleOwner) { status -> onRefreshState(status) }
        // Kept outside the observer so a later SUCCESS can dismiss the indefinite snackbar that an
        // earlier FAILED opened. RUNNING leaves any shown snackbar in place.
        var networkSnackbar: Snackbar? = null
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.RUNNING -> Unit
                Status.SUCCESS -> networkSnackbar?.dismiss()
                Status.FAILED -> {
                    val snackbar = Snackbar.make(
                        binding.root,
                        getString(R.string.unable_to_update_conversation),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAnchorView(binding.snackbarAnchor)
                        .setAction(R.string.retry) { viewModel.repoResult.value?.retry?.invoke() }
                    networkSnackbar = snackbar
                    snackbar?.show()
                }
            }
        }
        // Links the view model's progress to the shared activity progress state for as long as the
        // view lives.
        viewModel.bindProgress(viewLifecycleOwner, uiViewModel)
        // One-shot errors are shown once through the error's own display helper.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            error.showError(requireContext())
        })
        // LifecycleRegistry brings a new observer up to the current state, so onCreate runs
        // whether the view is already CREATED or reaches it later. Registration therefore spans
        // the view's life, matching the window stated on onPlayAudioAttachment.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                EventBus.register(this@Messages)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                EventBus.unregister(this@Messages)
            }
        })
        // Tied to the view lifecycle. Each resume reports the thread as opened and receives
        // pushes until pause.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Reports the thread as opened on every resume, not only the first.
                viewModel.threadOpened(threadOpened, threadId())
                // Unregistering on pause means pushes that arrive while the screen is paused do
                // not reach this subscriber.
                NotificationHelper.registerSubscriber(notificationHelper)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                NotificationHelper.unregisterSubscriber(notificationHelper)
            }
        })
        // A deletion offers an undo snackbar whose text depends on the kind of message.
        viewModel.messageDeleted.observe(
            viewLifecycleOwner,
            EventObserver { onMessageDeleted(it) }
        )
        viewModel.messageRestored.observe(
            viewLifecycleOwner,
            EventObserver { onMessageRestored(it) }
        )

        // A restored transcription shows a short confirmation.
        viewModel.transcriptionRestored.observe(
            viewLifecycleOwner, EventObserver {
                onTranscriptionRestored()
            })
    }

    /**
     * Decides on every scroll whether the user is away from the bottom. The answer goes to the
     * view model, which adapterDataObserver reads back to tint the jump button.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = controller.adapter.itemCount
            // Example: with 50 items, a last visible position of 47 counts as scrolled up and 49
            // does not. With an empty adapter, -1 < -1 is false, so the button stays hidden.
            val scrolledUp = lastVisiblePosition < totalItemCount - 1

            if (scrolledUp) {
                binding.sendButton.show()
            } else {
                binding.sendButton.hide()
                // Back at the bottom, the tint returns to neutral, clearing the highlight that
                // adapterDataObserver sets for new activity.
                binding.sendButton.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.neutral_4)
            }
            viewModel.setScrolledUp(scrolledUp)
        }
    }

    /**
     * Reacts only to insertions, and at most one branch of the when runs per insert.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            timber.log.Timber.d(">>>>>> onItemRangeInserted: $positionStart, $itemCount, focusedMessageId: ${focusedMessageId()}, messageFocused: $messageFocused, scrollToRecentMessages: ${viewModel.getScrollToRecentMessages()}")
            when {
                // While a focused id from the arguments has not been reached, every insert retries
                // the scroll, because the message may arrive in a later page.
                focusedMessageId().isNotEmpty() && !messageFocused -> {
                    scrollToMessage(focusedMessageId())
                }
                // positionStart > 0 skips ranges inserted at the head of the list, so a range
                // added at position 0 neither jumps nor tints. The flag is cleared right after, so
                // it causes one jump.
                viewModel.getScrollToRecentMessages() && positionStart > 0 -> {
                    jumpToRecentMessages()
                    viewModel.setScrollToRecentMessages(false)
                }
                // Example: while scrolled up, three items inserted at position 40 turn the button
                // yellow. The scroll listener resets it to neutral once the bottom is visible
                // again.
                viewModel.getScrolledUp() && positionStart > 0 -> {
                    // If the user scrolled up to look through their history, we want to change the
                    // color of the sendButton to indicate the user there is more recent activity.
                    binding.sendButton.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.yellow_9)
                }
            }

            // The flag is cleared before marking, so one request leads to one mark. Nothing
            // happens while read-receipt updates are switched off or no thread has loaded.
            if (viewModel.getMarkAsRead() && conversationActivityViewModel.updateReadReceipt) {
                viewModel.setMarkAsRead(false)
                viewModel.threadQueryThread.value?.let { markThreadAsRead(it) }
            }
        }
    }

    internal fun threadId(): String {
        // Missing arguments throw from requireArguments(). A missing key yields an empty string,
        // which the rest of the class passes on unchanged.
        return requireArguments().getString("thread_id") ?: ""
    }

    private fun focusedMessageId(): String {
        // An empty value means no message should be focused. adapterDataObserver checks
        // isNotEmpty() before scrolling.
        return requireArguments().getString("focused_message_id") ?: ""
    }

    private var nextItemIndex: Int = -1

    /**
     * Called with the picker result. A null uri (the picker was dismissed) or no pending URL ends
     * here without downloading.
     */
    private fun onAudioPicked(uri: Uri?) {
        val url = pendingDownloadUrl
        if (url == null || uri == null) {
            return
        }
        val attachmentId = pendingAttachmentId
        if (attachmentId != null) {
            selectedMessageIds.add(attachmentId)
            // The controller gets an immutable snapshot and a forced rebuild, so the row can show
            // its downloading state before the transfer starts.
            controller.downloadingAttachmentIds = selectedMessageIds.toSet()
            controller.requestForcedModelBuild()
        }
        downloadAudio(url, uri, attachmentId)
    }

    private fun downloadAudio(url: String, uri: Uri, attachmentId: String?) {
        // Runs in the fragment's lifecycleScope, not the view's, so a download survives view
        // recreation and stops only when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                downloadToUri(requireContext(), url, uri)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still ends as cancelled. Every other
                // failure is only logged.
                if (e is CancellationException) throw e
                timber.log.Timber.e(e, "Audio download failed")
            } finally {
                // The finally block clears the downloading mark on the main thread whether the
                // copy succeeded or failed.
                withContext(Dispatchers.Main) { onAudioDownloadFinished(attachmentId) }
            }
        }
    }

    /**
     * Reverses onAudioPicked: the id leaves the set and the controller rebuilds without the
     * downloading state.
     */
    private fun onAudioDownloadFinished(attachmentId: String?) {
        if (attachmentId != null) {
            selectedMessageIds.remove(attachmentId)
            controller.downloadingAttachmentIds = selectedMessageIds.toSet()
            controller.requestForcedModelBuild()
        }
    }

    /**
     * Example: for path segments [files, abc, voice.mp3] and a null name, the result is
     * abc_voice.mp3. A path with a single segment gives just the given name or the last segment.
     * An empty path with no name falls back to audio.mp3.
     */
    internal fun audioFileName(url: String, name: String?): String {
        val uri = Uri.parse(url)
        val parentSegment = uri.pathSegments.getOrNull(1)
        val fileName = name ?: uri.lastPathSegment ?: "audio.mp3"
        if (parentSegment != null) {
            return parentSegment + "_" + fileName
        }
        return fileName
    }

    private fun onPollInitiated() {
        // Polling is bound to the view lifecycle passed here, not to the fragment.
        viewModel.startPolling(viewLifecycleOwner.lifecycle)
        viewModel.setLatestMessagesLoaded(true)
    }

    private fun onThreadChanged(thread: QueryThread) {
        // Saved so that later read receipts list every saved query this thread belongs to.
        viewModel.setListsThreadBelongTo(thread.savedThreadQueries.map { it.id })
        // The activity receives the first outbound endpoint that is both internal and on the VOICE
        // channel, or null when there is none.
        conversationActivityViewModel.setVoiceEndpoint(
            thread.currentOutboundEndpoints
                .firstOrNull { it.endpoint.channel == ChannelType.VOICE && it.endpoint.isInternal }
                ?.endpoint
                ?.toEndpoint()
        )
        conversationActivityViewModel.thread.value = thread
        // A null list from the server leaves the stored scheduled messages untouched. An empty
        // list clears them in syncScheduledMessages.
        val scheduledMessages = thread.scheduledMessages?.map { ScheduledMessage(it.id, threadId()) }
        if (scheduledMessages != null) {
            withRealm { realm -> syncScheduledMessages(realm, scheduledMessages) }
        }
        if (Session.isProvider()) {
            showBanner(thread)
        }
    }

    /**
     * Makes Realm's scheduled messages for this thread match the server's list. Example: stored
     * keys {a, b} and new keys {b, c} delete a, update b and insert c.
     */
    private fun syncScheduledMessages(realm: io.realm.Realm, scheduledMessages: List<ScheduledMessage>) {
        // Queried before the transaction opens. This results object is live, so it is iterated
        // inside the transaction while rows are deleted from it.
        val storedMessages = realm.where(ScheduledMessage::class.java).equalTo("threadId", threadId()).findAll()
        val updatedMessages = RealmList<ScheduledMessage>()
        updatedMessages.addAll(scheduledMessages)
        // Nothing stored and nothing new skips opening a write transaction.
        if (storedMessages.isEmpty() && updatedMessages.isEmpty()) {
            return
        }
        realm.executeTransaction { transactionRealm ->
            val keys = updatedMessages.map { it.key }
            for (storedMessage in storedMessages) {
                if (!keys.contains(storedMessage.key)) {
                    storedMessage.deleteFromRealm()
                }
            }
            transactionRealm.insertOrUpdate(updatedMessages)
        }
    }

    private fun onScheduledMessagesCount(count: Int) {
        // Only a change from zero to a positive count sets the scroll-to-recent flag. The flag is
        // cleared again three lines down after the jump.
        if (controller.scheduledMessagesCount == 0 && count > 0) {
            viewModel.setScrollToRecentMessages(true)
        }
        controller.scheduledMessagesCount = count
        // Every emission, including an unchanged count, scrolls toward the newest items.
        jumpToRecentMessages()
        viewModel.setScrollToRecentMessages(false)
    }

    /**
     * Finds the thread's external contacts that can be blocked on the thread's own channel.
     */
    private fun blockableEndpoints(thread: QueryThread): List<BlockableEndpoint> {
        val contactType = when (thread.channel) {
            // Voice threads block phone contacts, just like SMS. Any channel outside SMS, voice,
            // email and fax yields no endpoints.
            ChannelType.SMS, ChannelType.VOICE -> ContactType.PHONE
            ChannelType.EMAIL -> ContactType.EMAIL
            ChannelType.FAX -> ContactType.FAX
            else -> return emptyList()
        }
        // Matching is by display value of external participants on the same channel. Example: an
        // SMS thread with external participant A and contacts PHONE A, PHONE B and EMAIL C yields
        // only A, carrying the contact's raw value for blocking.
        val participantValues = thread.participants.participants
            .filter { !it.endpoint.isInternal && it.endpoint.channel == thread.channel }
            .map { it.endpoint.displayValue }
            .toSet()
        val contacts = thread.primaryEntity?.contacts ?: return emptyList()
        return contacts
            .filter { it.type == contactType && participantValues.contains(it.displayValue) }
            .mapNotNull { contact ->
                val type = when (contact.type) {
                    ContactType.PHONE -> BlockedInboundEndpointType.PHONE
                    ContactType.EMAIL -> BlockedInboundEndpointType.EMAIL
                    ContactType.FAX -> BlockedInboundEndpointType.FAX
                    else -> null
                }
                type?.let {
                    BlockableEndpoint(it, contact.value, contact.displayValue, contact.isBlocked, thread.id)
                }
            }
    }

    /**
     * Runs on every non-null thread value, so each thread update rebuilds the composer input and
     * marks the thread read again.
     */
    private fun bindComposer(thread: QueryThread) {
        val endpoint = thread.availableEndpoints?.firstOrNull()?.endpoint
        // Fax threads get a footer that opens a new fax conversation with the same entity and
        // endpoint, then closes this screen. Other channels leave the footers untouched.
        if (endpoint?.channel == ChannelType.FAX) {
            val entity = thread.primaryEntity?.entityDetail?.toSimpleEntity()
            val footer = FooterButtonModel_()
            footer.id("send_fax")
            footer.text(getString(R.string.send_another_fax))
            footer.onClickListener { _, _, _, _ ->
                startActivity(
                    NavigationIntents.createNewConversationIntent(
                        requireContext(),
                        CreateThreadMethod.FAX,
                        entity,
                        endpoint?.toNetworkEndpoint()
                    )
                )
                requireActivity().finish()
            }
            controller.footers = listOf(footer)
        }
        if (Session.isProvider()) {
            showBanner(thread)
        }
        // The first available endpoint's channel picks the style. Without an endpoint, or when the
        // mapping gives null, secure threads use SECURE and all others UNKNOWN__.
        val style = thread.availableEndpoints?.firstOrNull()?.endpoint?.channel?.toMessageStyle()
            ?: if (thread.isSecure) MessageStyle.SECURE else MessageStyle.UNKNOWN__
        val availableEndpoints = thread.availableEndpoints
        // A thread with no available endpoints gives the composer an empty list instead of null.
        val endpoints = if (availableEndpoints != null) {
            realmListOf<NetworkEndpoint>().apply {
                for (availableEndpoint in availableEndpoints) {
                    add(availableEndpoint.endpoint.toNetworkEndpoint())
                }
            }
        } else {
            realmListOf<NetworkEndpoint>()
        }
        composerViewModel.composerInput.value = ComposerInput(
            thread.isSecure,
            style,
            thread.isTeamThread,
            thread.postOptions.postOptions.toPostOptions(),
            endpoints,
            externalMessageBlockingOverlay = thread.externalMessageBlockingOverlay?.toBlockingOverlay()
        )
        // Marking read here also sets the activity result, then pending notifications for this
        // thread are cancelled.
        markThreadAsRead(thread)
        NotificationHelper.cancelThreadNotifications(thread.id)
    }

    private fun showInviteSent() {
        Snackbar.make(binding.root, R.string.invite_sent_successfully, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The state is always forwarded to the activity. Only FAILED shows anything here, as a dialog
     * with HTML text whose links can be tapped.
     */
    private fun onRefreshState(state: NetworkState) {
        conversationActivityViewModel.refreshState.value = state
        when (state.status) {
            Status.RUNNING, Status.SUCCESS -> return
            Status.FAILED -> {
                // Each FAILED emission opens its own dialog. Binding it to the view lifecycle
                // dismisses it with the view.
                val dialog = MaterialDialog(requireContext())
                dialog.message(text = toSpannableFromHtml(state.msg)) {
                    makeLinksClickable(messageTextView)
                }
                dialog.positiveButton(R.string.retry) {
                    viewModel.repoResult.value?.retry?.invoke()
                }
                dialog.negativeButton(R.string.cancel)
                dialog.lifecycleOwner(viewLifecycleOwner)
                dialog.show()
            }
        }
    }

    /**
     * Shows an undo snackbar. Internal notes use their own text, SMS and OTHER styles say removed,
     * and every other style says deleted.
     */
    private fun onMessageDeleted(deletedMessage: Message) {
        val builder = StringBuilder()
        if (deletedMessage.internalNote) {
            builder.append(getString(R.string.internal_note_deleted))
        } else {
            when (deletedMessage.getMessageStyleEnum()) {
                MessageStyle.SMS -> builder.append(getString(R.string.message_removed))
                MessageStyle.OTHER -> builder.append(getString(R.string.message_removed))
                MessageStyle.SECURE -> builder.append(getString(R.string.message_deleted))
                else -> builder.append(getString(R.string.message_deleted))
            }
        }
        Snackbar.make(binding.root, builder.toString(), Snackbar.LENGTH_LONG)
            .setAction(R.string.restore_message) { restoreMessage(deletedMessage) }
            .show()
    }

    private fun onMessageRestored(message: Message) {
        val builder = StringBuilder()
        if (message.internalNote) {
            builder.append(getString(R.string.internal_note_restored))
        } else {
            builder.append(getString(R.string.message_restored))
        }
        Snackbar.make(binding.root, builder.toString(), Snackbar.LENGTH_SHORT).show()
    }

    private fun onTranscriptionRestored() {
        Snackbar.make(binding.root, R.string.transcript_restored, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Fetches the restore gate under full-screen progress, then ends in one of three ways. A
     * feature gate is shown when one exists. Otherwise a confirmation dialog appears when its
     * title, message and button text are all present. Failing both, any error is shown, and
     * without one nothing is shown.
     */
    private fun restoreMessage(message: Message) {
        viewModel.launchWithFullScreenProgress(viewLifecycleOwner, uiViewModel) {
            val result = viewModel.getMessageRestoreGate(fetchRestoreMessageGate, message)
            val gate = result.getAllowRestoreFeatureGate()
            if (gate != null) {
                showFeatureGate(
                    requireContext(),
                    FeatureGate(gate.title, gate.message, gate.messageMarkup, gate.buttonTitle, gate.buttonURL)
                )
                return@launchWithFullScreenProgress
            }
            val confirmationTitle = result.getRestoreConfirmationTitle()
            val confirmationMessage = result.getRestoreConfirmationMessage()
            val confirmationButtonText = result.getRestoreConfirmationButtonTitle()
            if (confirmationTitle != null && confirmationMessage != null && confirmationButtonText != null) {
                val dialog = MaterialDialog(requireContext())
                dialog.lifecycleOwner(viewLifecycleOwner)
                dialog.title(text = confirmationTitle)
                dialog.message(text = confirmationMessage)
                dialog.positiveButton(text = confirmationButtonText) {
                    // The restore itself runs only from the confirmation button. Cancel leaves the
                    // message deleted.
                    viewModel.restoreDeletedMessage(restoreDeletedMessage, message)
                }
                dialog.negativeButton(R.string.cancel)
                dialog.show()
                return@launchWithFullScreenProgress
            }
            result.getError()?.showError(requireContext())
        }
    }

    /**
     * Acts only when the attachment has a transcription job id and the transcription is marked
     * deleted. In every other case it returns without feedback.
     */
    private fun restoreTranscript(message: Message, attachment: MessageAudioAttachment?) {
        val transcriptionJobID = attachment?.transcription?.transcriptionJobID ?: return
        val transcription = attachment.transcription
        if (transcription != null && transcription.deleted) {
            val gate = transcription.allowRestoreFeatureGate
            if (gate != null) {
                // A missing message or button title is passed as an empty string, because
                // FeatureGate takes non-null text for those two.
                showFeatureGate(
                    requireContext(),
                    FeatureGate(
                        gate.title,
                        gate.message ?: "",
                        gate.messageMarkup,
                        gate.buttonTitle ?: "",
                        gate.buttonURL
                    )
                )
                return
            }
            // Without allowRestore, or when any of the three confirmation texts is missing, no
            // dialog is shown and nothing is restored.
            if (transcription.allowRestore) {
                val confirmationButtonText = transcription.restoreButtonMetadata?.confirmationButtonText
                val confirmationMessage = transcription.restoreButtonMetadata?.confirmationMessage
                val confirmationTitle = transcription.restoreButtonMetadata?.confirmationTitle
                if (confirmationTitle != null && confirmationMessage != null && confirmationButtonText != null) {
                    val dialog = MaterialDialog(requireContext())
                    dialog.lifecycleOwner(viewLifecycleOwner)
                    dialog.title(text = confirmationTitle)
                    dialog.message(text = confirmationMessage)
                    dialog.positiveButton(text = confirmationButtonText) {
                        viewModel.restoreAITranscription(transcriptionJobID)
                    }
                    dialog.negativeButton(R.string.cancel)
                    dialog.show()
                }
            }
        }
    }

    internal fun openTranscript(
        message: Message,
        attachment: MessageAudioAttachment,
        mode: TranscriptsListViewModel.AudioType
    ) {
        // Both the attachment id and the transcription job id are required. Without either, the
        // tap opens nothing.
        val attachmentId = attachment.attachmentId ?: return
        val transcriptionJobID = attachment.transcription?.transcriptionJobID ?: return
        startActivity(
            NavigationIntents.createTranscriptDetailIntent(
                requireContext(),
                attachmentId,
                message.threadItemId,
                transcriptionJobID,
                mode
            )
        )
    }

    internal fun openTranscripts(message: Message) {
        startActivity(NavigationIntents.createTranscriptsListIntent(requireContext(), message.threadId, message.threadItemId))
    }

    private fun openTranscriptsForRestore(message: Message) {
        startActivity(NavigationIntents.createTranscriptsListIntent(requireContext(), message.threadId, message.threadItemId))
    }

    /**
     * Returns false when no model for the message is in the adapter's current model list, which
     * makes onFocusMessage recreate the screen. True means a scroll is running or the position was
     * already targeted.
     */
    private fun scrollToMessage(messageId: String): Boolean {
        val model = controller.adapter.copyOfModels.firstOrNull {
            it is HasMessage && it.message.threadItemId == messageId
        } ?: return false
        val modelPosition = controller.adapter.getModelPosition(model)
        if (modelPosition == -1) {
            return false
        }
        // The same target as last time returns true at once, leaving the running scroll and flash
        // alone.
        if (lastScrolledPosition == modelPosition) {
            return true
        }
        lastScrolledPosition = modelPosition
        scrollJob?.cancel()
        // Launched in the view's scope, so destroying the view cancels the scroll and flash.
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            val smoothScroller = CenterSmoothScroller(binding.recyclerView.context)
            smoothScroller.targetPosition = modelPosition
            layoutManager.startSmoothScroll(smoothScroller)
            // Waits one frame after starting the smooth scroll and then for the scroll to end, so
            // the bound holder is looked up on the settled layout.
            awaitNextFrame(binding.recyclerView)
            binding.recyclerView.awaitScrollEnded()
            val holder = controller.adapter.boundViewHolders.firstOrNull {
                val boundModel = it.model
                boundModel is HasMessage && boundModel.message.threadItemId == messageId
            } ?: return@launch
            // The message counts as focused even when its model cannot flash.
            messageFocused = true
            val flashable = holder.model
            if (flashable !is FlashableItem) {
                return@launch
            }
            // The holder is kept from recycling during the pause and the flash. Both the
            // cancellation path and the flash's end callback make it recyclable again.
            holder.setIsRecyclable(false)
            try {
                delay(200L)
            } catch (e: CancellationException) {
                holder.setIsRecyclable(true)
                throw e
            }
            flashable.flashBackground(holder.itemView) { holder.setIsRecyclable(true) }
        }
        return true
    }

    /**
     * Chooses title and message strings by endpoint type. Any other type returns without a dialog.
     */
    private fun confirmBlockAndArchive(endpoint: BlockableEndpoint) {
        val (titleRes, messageRes) = when (endpoint.endpointType) {
            BlockedInboundEndpointType.PHONE ->
                R.string.block_number_archive_title to R.string.block_number_archive_message
            BlockedInboundEndpointType.FAX ->
                R.string.block_fax_archive_title to R.string.block_fax_archive_message
            BlockedInboundEndpointType.EMAIL ->
                R.string.block_email_archive_title to R.string.block_email_archive_message
            else -> return
        }
        val dialog = MaterialDialog(requireContext())
        dialog.title(titleRes)
        dialog.message(messageRes)
        // The confirm button uses destructive styling, and the block-and-archive result arrives
        // later through blockAndArchiveSuccessResult.
        dialog.positiveButton(text = getString(R.string.block_and_archive).toDestructiveSpannable()) {
            viewModel.blockAndArchive(endpoint, modifyBlockedInboundEndpoints)
        }
        dialog.negativeButton(R.string.cancel)
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
    }

    private fun showEmptyState(show: Boolean) {
        // Each call adds another observer to the thread LiveData for the view's lifetime. Each one
        // sets the empty-state visibility from the show value captured here and renders the
        // thread's empty-state markup, with null treated as no text.
        viewModel.threadQueryThread.observeNotNull(viewLifecycleOwner) { thread ->
            val markup = thread.emptyStateTextMarkup ?: ""
            binding.emptyState.emptyParent.updateVisibility(if (show) View.VISIBLE else View.GONE)
            binding.emptyState.emptyText.text = toSpannableFromHtml(markup)
            makeLinksClickable(binding.emptyState.emptyText)
        }
    }

    private fun jumpToRecentMessages() {
        timber.log.Timber.d(">>>>>> jumpToRecentMessages")
        // With stackFromEnd the newest items are at the end of the adapter, so this scrolls toward
        // them.
        binding.recyclerView.smoothScrollToPosition(controller.adapter.itemCount)
    }

    /**
     * When the newest messages are loaded, it just scrolls. Otherwise it rebuilds the screen from
     * the latest page instead of paging forward.
     */
    private fun jumpToLatestMessages() {
        if (viewModel.getLatestMessagesLoaded()) {
            jumpToRecentMessages()
            return
        }
        viewModel.setRecreating(true)
        // Non-local cached messages for the thread are removed first, so the recreated screen does
        // not show the stale window again.
        realmTransaction { realm ->
            realm.where(Message::class.java).equalTo("threadId", threadId()).equalTo("local", false).findAll().deleteAllFromRealm()
        }
        val recreate = conversationActivityViewModel.recreate
        val arguments = requireArguments()
        // The bundle is edited in place and sent with the recreate event. Dropping the focused id
        // keeps the new screen from focusing the old message again.
        arguments.remove("focused_message_id")
        recreate.value = Event(arguments)
    }

    /**
     * A message missing from the loaded list triggers a recreate with that id as
     * focused_message_id, which the view model factory reads on the new screen.
     */
    private fun onFocusMessage(messageId: String) {
        if (!scrollToMessage(messageId)) {
            timber.log.Timber.d(">>>>> Message not found, recreating activity")
            val recreate = conversationActivityViewModel.recreate
            val arguments = requireArguments()
            arguments.putString("focused_message_id", messageId)
            recreate.value = Event(arguments)
        }
    }

    /**
     * Builds a bottom sheet of actions for one message, headed by its creation time passed as
     * createdAt divided by 1000. Local integer ids tie each listed item to its branch in the click
     * handler below.
     */
    internal fun showMessageActions(message: Message) {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            val copyMessageId = 0
            val copyMessageLinkId = 1
            val messageDetailsId = 2
            val saveMessageId = 3
            val deleteMessageId = 4
            val restoreMessageId = 5
            val viewTranscriptId = 7
            val viewTranscriptsId = 8
            val restoreTranscriptId = 9
            val restoreTranscriptsId = 10
            val (action, transcriptionIds) = TranscriptionSelector.getTranscriptAction(message)
            this.message(text = formatDateTime(message.createdAt / 1000).toString())
            val items = mutableListOf<ItemsBottomSheet.Item>()
            // Message details is the first item and appears for every message.
            items.add(
                ItemsBottomSheet.Item(
                    messageDetailsId,
                    getString(R.string.view_message_details),
                    R.drawable.ic_message_detail_info
                )
            )
            // Copying a link is offered to providers only. Copying text requires an unredacted
            // message.
            if (Session.isProvider()) {
                items.add(
                    ItemsBottomSheet.Item(
                        copyMessageLinkId,
                        getString(R.string.copy_message_link),
                        R.drawable.ic_message_detail_copy_link
                    )
                )
            }
            if (!message.redacted) {
                items.add(
                    ItemsBottomSheet.Item(
                        copyMessageId,
                        getString(R.string.copy_message),
                        R.drawable.ic_message_detail_copy
                    )
                )
            }
            // TranscriptionSelector decides which single transcript item, if any, appears, along
            // with the job ids the click handler uses later.
            when (action) {
                TranscriptionSelector.TranscriptAction.VIEW_TRANSCRIPT -> {
                    items.add(
                        ItemsBottomSheet.Item(
                            viewTranscriptId,
                            getString(R.string.view_transcript),
                            R.drawable.ic_view_transcript
                        )
                    )
                }
                TranscriptionSelector.TranscriptAction.VIEW_TRANSCRIPTS -> {
                    items.add(
                        ItemsBottomSheet.Item(
                            viewTranscriptsId,
                            getString(R.string.view_transcripts),
                            R.drawable.ic_view_transcript
                        )
                    )
                }
                TranscriptionSelector.TranscriptAction.RESTORE_TRANSCRIPT -> {
                    // An empty id list falls back to an empty job id. The restore item appears
                    // only when the matched transcription allows the restore button to show.
                    val transcription = TranscriptionSelector
                        .findTranscriptionByJobId(transcriptionIds.firstOrNull() ?: "", message)
                        ?.first
                        ?.transcription
                    if (transcription != null && transcription.allowShowRestore) {
                        items.add(
                            ItemsBottomSheet.Item(
                                restoreTranscriptId,
                                getString(R.string.restore_transcript),
                                R.drawable.ic_restore_message
                            )
                        )
                    }
                }
                TranscriptionSelector.TranscriptAction.RESTORE_TRANSCRIPTS -> {
                    items.add(
                        ItemsBottomSheet.Item(
                            restoreTranscriptsId,
                            getString(R.string.restore_transcripts),
                            R.drawable.ic_restore_message
                        )
                    )
                }
                TranscriptionSelector.TranscriptAction.NONE -> Unit
            }
            // Saving needs both provider status and an unredacted message.
            if (Session.isProvider() && !message.redacted) {
                items.add(
                    ItemsBottomSheet.Item(
                        saveMessageId,
                        getString(R.string.save_message),
                        R.drawable.ic_message_detail_save_message
                    )
                )
            }
            // Delete and restore each need both the message's own flag and the provider
            // organization's deletion-and-restoration switch. A missing organization hides both.
            if (message.allowShowDelete) {
                val organization = OrganizationStore.getProviderOrganization()
                if (organization != null && organization.allowShowMessageDeletionAndRestoration) {
                    // A server-supplied title takes precedence over the default string.
                    val deleteButtonTitle = message.deleteButtonTitle ?: getString(R.string.delete_message)
                    items.add(
                        ItemsBottomSheet.Item(
                            deleteMessageId,
                            deleteButtonTitle,
                            R.drawable.ic_delete_message
                        )
                    )
                }
            }
            if (message.allowShowRestore) {
                val organization = OrganizationStore.getProviderOrganization()
                if (organization != null && organization.allowShowMessageDeletionAndRestoration) {
                    val restoreButtonTitle = message.restoreButtonTitle ?: getString(R.string.restore_message)
                    items.add(
                        ItemsBottomSheet.Item(
                            restoreMessageId,
                            restoreButtonTitle,
                            R.drawable.ic_restore_message
                        )
                    )
                }
            }
            val dialog = this
            customListAdapter(
                ItemBindingAdapter(R.layout.bottom_sheet_item_list, items) { item, holder ->
                    val itemBinding = holder.viewDataBinding as BottomSheetItemListBinding
                    itemBinding.setTitle(item.title)
                    // Only the delete item gets a red icon tint. Every other item uses the normal
                    // text color.
                    itemBinding.icon.imageTintList = if (item.id == deleteMessageId) {
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_7))
                    } else {
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.textColor))
                    }
                    itemBinding.icon.setImageResource(item.icon)
                    itemBinding.root.setOnClickListener {
                        when (item.id) {
                            copyMessageId -> {
                                val builder = StringBuilder()
                                // The clip holds the message's copy text plus an Intent carrying
                                // the thread item id under ID, with MIME type text/plain.
                                message.toCopyString(requireContext(), builder)
                                val intent = Intent()
                                intent.putExtra("ID", message.threadItemId)
                                val data = ClipData(
                                    "Message",
                                    arrayOf("text/plain"),
                                    ClipData.Item(builder.toString(), intent, null)
                                )
                                val confirmation = ClipboardHelper.ClipboardParams(
                                    binding.root,
                                    R.string.message_copied_clipboard
                                )
                                ClipboardHelper(requireContext()).copy(data, confirmation, true)
                            }
                            copyMessageLinkId -> {
                                // Builds the link from the deep-link domain resource, followed by
                                // the segments org, organization id, thread, thread id, message
                                // and thread item id.
                                val link = Uri.parse("https://" + getString(R.string.deeplink_domain))
                                    .buildUpon()
                                    .appendPath("org")
                                    .appendPath(Session.getOrganizationId())
                                    .appendPath("thread")
                                    .appendPath(message.threadId)
                                    .appendPath("message")
                                    .appendPath(message.threadItemId)
                                    .toString()
                                val data = ClipData.newPlainText("SPRUCE_THREAD__MESSAGE_LINK", link)
                                val confirmation = ClipboardHelper.ClipboardParams(
                                    binding.root,
                                    R.string.message_link_copied_clipboard
                                )
                                ClipboardHelper(requireContext()).copy(data, confirmation)
                            }
                            messageDetailsId -> {
                                startActivity(IntentFactory.messageDetails(dialog.context, message.threadItemId))
                            }
                            saveMessageId -> {
                                startActivity(
                                    IntentFactory.saveMessage(
                                        dialog.context,
                                        Session.getOrganizationId(),
                                        message.threadItemId,
                                        message.threadId
                                    )
                                )
                            }
                            deleteMessageId -> {
                                // Deletion runs under full-screen progress. The resulting deletion
                                // event returns through messageDeleted and shows the undo
                                // snackbar.
                                viewModel.launchWithFullScreenProgress(viewLifecycleOwner, uiViewModel) {
                                    DeleteMessageAction(this@Messages, message)(this)
                                }
                            }
                            restoreMessageId -> {
                                restoreMessage(message)
                            }
                            viewTranscriptId -> {
                                val attachment = TranscriptionSelector.findTranscriptionByJobId(
                                    transcriptionIds.firstOrNull() ?: "",
                                    message
                                )
                                // No matching transcription means the tap only closes the sheet.
                                if (attachment != null) {
                                    openTranscript(message, attachment.first, attachment.second)
                                }
                            }
                            restoreTranscriptId -> {
                                val attachment = TranscriptionSelector.findTranscriptionByJobId(
                                    transcriptionIds.firstOrNull() ?: "",
                                    message
                                )
                                restoreTranscript(message, attachment?.first)
                            }
                            viewTranscriptsId -> {
                                openTranscripts(message)
                            }
                            restoreTranscriptsId -> {
                                openTranscriptsForRestore(message)
                            }
                        }
                        // The sheet closes after any item's action has been started.
                        dialog.dismiss()
                    }
                }
            )
            val recyclerView = getRecyclerView()
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The divider drawable resource is required to exist, because the `!!` fails
            // otherwise.
            divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            recyclerView.addItemDecoration(divider)
        }
    }

    /**
     * Lists endpoints by display value, adding " - label" when the label is not empty. The
     * callback receives the addressable value, not the shown text.
     */
    private fun showEndpointPicker(endpoints: List<NetworkEndpoint>, onSelected: (String) -> Unit) {
        val label: (NetworkEndpoint) -> String = { endpoint ->
            if (endpoint.label.isEmpty()) {
                endpoint.displayValue
            } else {
                endpoint.displayValue + " - " + endpoint.label
            }
        }
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            this.message(R.string.send_invite_to)
            val sheet = this
            // The index maps straight back into the same list used for the labels, so item order
            // and endpoint order match.
            listItems(items = endpoints.map(label), waitForPositiveButton = false) { _, index, _ ->
                onSelected(endpoints[index].addressableValue)
                sheet.dismiss()
            }
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    private fun confirmUnblock(endpoint: BlockableEndpoint) {
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.unblock_contact_title)
        // The message is filled in with the endpoint's display value. On confirm, the unblock call
        // uses the endpoint's type and raw value.
        dialog.message(text = getString(R.string.unblock_phone_numbers_message, endpoint.displayValue))
        dialog.positiveButton(R.string.unblock) {
            viewModel.unblockEndpoint(endpoint.endpointType, endpoint.endpointValue, modifyBlockedInboundEndpoints)
        }
        dialog.negativeButton(R.string.cancel)
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
    }

    /**
     * Picks at most one banner, the first condition that holds in this order: blocked, pending
     * invite, secure message possible, contact can be saved. When none holds the banner is hidden.
     * Nothing is shown or changed when the thread has no primary entity detail.
     */
    private fun showBanner(thread: QueryThread) {
        val entityDetail = thread.primaryEntity?.entityDetail ?: return
        val blockableEndpoints = blockableEndpoints(thread)
        // Counts as blocked only when there is exactly one blockable endpoint and it is blocked.
        // Two endpoints, even both blocked, fall through to the later checks.
        val isBlocked = blockableEndpoints.size == 1 && blockableEndpoints.firstOrNull()?.isBlocked == true
        val hasPendingInvite = thread.invitationBanner?.hasPendingInvite == true
        val appEndpoint = entityDetail.endpoints
            .firstOrNull { it.endpoint.channel == ChannelType.APP }
            ?.endpoint
            ?.toNetworkEndpoint()
        // Secure messaging is offered only for a non-secure thread whose entity has an account and
        // an APP-channel endpoint.
        val canSendSecureMessage = !thread.isSecure && entityDetail.hasAccount && appEndpoint != null
        // Equivalent to not saved and allowed to be added to an existing entity or created as a
        // new one. Example: unsaved with only creation allowed is true, and saved is always false.
        val canSaveContact = !(entityDetail.saved ||
            !entityDetail.allowAddToExistingEntity && !entityDetail.allowCreateNewEntity)
        val banner = when {
            isBlocked -> Banner(
                resources.getString(R.string.blocked_contact),
                resources.getString(R.string.view),
                { startActivity(IntentFactory.entityDetailIntent(context, entityDetail.toSimpleEntity())) },
                resources.getString(R.string.unblock),
                { blockableEndpoints.firstOrNull()?.let { confirmUnblock(it) } }
            )
            hasPendingInvite -> Banner(
                resources.getString(R.string.has_no_account),
                resources.getString(R.string.resend_invite),
                { resendInvite(entityDetail) }
            )
            canSendSecureMessage -> Banner(
                resources.getString(R.string.secure_message_banner),
                resources.getString(R.string.secure_message),
                {
                    startActivity(
                        NavigationIntents.createNewConversationIntent(
                            requireContext(),
                            CreateThreadMethod.SECURE,
                            entityDetail.toSimpleEntity(),
                            appEndpoint
                        )
                    )
                }
            )
            canSaveContact -> Banner(
                resources.getString(R.string.unsaved_contact),
                resources.getString(R.string.view),
                { startActivity(IntentFactory.entityDetailIntent(context, entityDetail.toSimpleEntity())) },
                if (blockableEndpoints.isNotEmpty()) resources.getString(R.string.block_and_archive) else null,
                if (blockableEndpoints.isNotEmpty()) ({ _: View -> onBlockAndArchiveClicked(blockableEndpoints) }) else null
            )
            else -> null
        }
        binding.banner.updateVisibility(if (banner == null) View.GONE else View.VISIBLE)
        if (banner != null) {
            binding.bannerMessage.text = banner.msg
            binding.bannerPrimaryButton.text = banner.primaryActionText
            // Listeners are replaced on every call, and a null action sets a null listener, so a
            // previous banner's action does not stay attached.
            binding.bannerPrimaryButton.setOnClickListener(
                banner.primaryAction?.let { action -> View.OnClickListener { action(it) } }
            )
            binding.bannerSecondaryButton.setOnClickListener(
                banner.secondaryAction?.let { action -> View.OnClickListener { action(it) } }
            )
            binding.bannerSecondaryButton.text = banner.secondaryActionText ?: ""
            binding.bannerSecondaryButton.goneIfTextEmpty()
        }
    }

    /**
     * A single endpoint goes straight to confirmation. With several, the user first picks one by
     * raw endpoint value.
     */
    private fun onBlockAndArchiveClicked(endpoints: List<BlockableEndpoint>) {
        if (endpoints.size == 1) {
            endpoints.firstOrNull()?.let { confirmBlockAndArchive(it) }
        } else {
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                title(R.string.select)
                listItems(items = endpoints.map { it.endpointValue }) { _, index, _ ->
                    confirmBlockAndArchive(endpoints[index])
                }
                negativeButton(R.string.cancel)
                lifecycleOwner(viewLifecycleOwner)
            }
        }
    }

    /**
     * Records a breadcrumb with the attachment type, ids, thread and local flag. The debug log
     * passes an exception object, so the log entry includes a stack trace.
     */
    internal fun logAttachmentNotOpened(attachment: BannerAttachment, message: Message) {
        Bugsnag.leaveBreadcrumb(
            "Attachment not opened",
            mapOf(
                "type" to attachment.type,
                "attachmentId" to (attachment.attachmentId ?: ""),
                "threadItemId" to message.threadItemId,
                "threadId" to message.threadId,
                "local" to message.local
            ),
            BreadcrumbType.LOG
        )
        timber.log.Timber.d(IllegalStateException("Attachment not opened: " + attachment.type))
    }

    /**
     * Sends a read watermark at the thread's last message timestamp, then sets the activity result
     * to a receipt whose first argument is true. Runs from bindComposer and from
     * adapterDataObserver.
     */
    private fun markThreadAsRead(thread: QueryThread) {
        val organizationId: String = Session.getOrganizationId()
        viewModel.markAsReadUnread(
            markThreadsAsRead,
            MarkThreadsAsReadInput(
                organizationID = organizationId,
                seen = true,
                threadWatermarks = Optional.present(
                    listOf(ThreadWatermark(thread.lastMessageTimestamp, Optional.absent(), thread.id))
                )
            )
        )
        val readReceiptResult = Intent().apply {
            putExtra(
                "read_receipt", Inbox.ReadReceipt(
                    true,
                    viewModel.getListsThreadBelongTo(),
                    threadId(),
                    System.currentTimeMillis()
                )
            )
        }
        requireActivity().setResult(Activity.RESULT_OK, readReceiptResult)
    }

    /**
     * Only SMS and email endpoints can receive an invite, ordered by the channel enum's
     * declaration order. None ends here silently, one sends at once, and more than one opens the
     * picker.
     */
    private fun resendInvite(entityDetail: EntityDetail) {
        val onSelected: (String) -> Unit = { toAddressableValue -> sendInvite(toAddressableValue) }
        val endpoints = entityDetail.endpoints
            .map { it.endpoint.toEndpoint() }
            .filter {
                it.channelEnum == NetworkChannelType.SMS || it.channelEnum == NetworkChannelType.EMAIL
            }
            .sortedBy { it.channelEnum }
            .toList()
        if (endpoints.isEmpty()) {
            return
        }
        if (endpoints.size > 1) {
            showEndpointPicker(endpoints, onSelected)
        } else {
            onSelected(endpoints.first().addressableValue)
        }
    }

    private fun sendInvite(toAddressableValue: String) {
        Session.getAccount()
        // The sender is the first APP endpoint among the default outbound endpoints, falling back
        // to the session entity's APP endpoint. With neither, no invite is sent and nothing is
        // shown.
        val fromAddressableValue = EndpointUtils.currentEndpoints.defaultOutboundEndpoints
            ?.firstOrNull { it.channelEnum == NetworkChannelType.APP }
            ?.addressableValue
            ?: Session.getEntity().endpoints
                .firstOrNull { it.channelEnum == NetworkChannelType.APP }
                ?.addressableValue
        if (fromAddressableValue != null) {
            val threadIdValue = Optional.present(threadId())
            val organizationId: String = Session.getOrganizationId()
            // The invite names this thread and uses the device id as its uuid. Success comes back
            // through inviteSent.
            viewModel.sendSecureMessageInvite(
                SendSecureMessageInviteInput(
                    fromEndpointAddressableValue = fromAddressableValue,
                    organizationID = organizationId,
                    threadID = threadIdValue,
                    toExistingEndpointAddressableValue = toAddressableValue,
                    uuid = Optional.present(DeviceInfo.getDeviceId())
                ),
                sendSecureMessageInvite
            )
        }
    }

    private fun showThreadNotFound() {
        // Confirming the dialog finishes the whole activity, not just this fragment.
        val dialog = MaterialDialog(requireContext())
        dialog.message(R.string.thread_not_found_error)
        dialog.positiveButton(R.string.okay) {
            requireActivity().finish()
        }
        dialog.show()
    }

    /**
     * One banner's content. A null action leaves its button without a listener, and a null
     * secondary text hides the secondary button after it is set to an empty string.
     */
    data class Banner(
        val msg: String,
        val primaryActionText: String,
        val primaryAction: ((View) -> Unit)?,
        val secondaryActionText: String? = null,
        val secondaryAction: ((View) -> Unit)? = null
    )

    companion object
}
