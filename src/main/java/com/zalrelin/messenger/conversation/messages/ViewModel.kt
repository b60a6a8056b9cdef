/*
 * Backs one conversation screen with a Realm-backed paged list of messages. A boundary callback
 * fetches pages from the GraphQL API and hands them to onThreadLoaded, which writes them into
 * Realm so the list reloads from there. Unsent drafts are mirrored into the same Message table.
 * Each poll cycle first refreshes button and page states, then appends newer messages. User
 * actions launch job objects in viewModelScope, and one Realm instance, opened lazily by getRealm
 * during field initialization, is shared by all queries and closed in onCleared.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.annotation.Keep
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.work.WorkManager
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.State
import com.zalrelin.messenger.conversation.BlockAndArchiveResult
import com.zalrelin.messenger.conversation.BlockableEndpoint
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Listing
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageBoundaryCallback
import com.zalrelin.messenger.conversation.messages.repository.MessageDataSource
import com.zalrelin.messenger.conversation.messages.repository.draftToMessage
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.conversation.messages.repository.toButtonItem
import com.zalrelin.messenger.conversation.messages.repository.toPage
import com.zalrelin.messenger.conversation.messages.repository.NetworkState
import com.zalrelin.messenger.conversation.messages.repository.Page
import com.zalrelin.messenger.conversation.messages.repository.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.DeleteMessageGateQuery
import com.zalrelin.messenger.domain.apollo.MessageStatesQuery
import com.zalrelin.messenger.domain.apollo.RestoreMessageGateQuery
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.CachedMessagesInteractor
import com.zalrelin.messenger.domain.interactor.DeleteMessageUseCase
import com.zalrelin.messenger.domain.interactor.FetchDeleteMessageGateUseCase
import com.zalrelin.messenger.domain.interactor.FetchFocusedMessageUseCase
import com.zalrelin.messenger.domain.interactor.RestoreMessageGate as FetchRestoreMessageGateUseCase
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.domain.interactor.MessageStatesInteractor
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor
import com.zalrelin.messenger.domain.interactor.RestoreAITranscriptionInteractor
import com.zalrelin.messenger.domain.interactor.RestoreDeletedMessage
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.domain.interactor.ThreadInteractor
import com.zalrelin.messenger.domain.interactor.ThreadOpenedInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.BoundaryPager as PagingRequestHelper
import com.zalrelin.messenger.utils.PollViewModel
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.combineLatest
import com.zalrelin.messenger.utils.executeTransaction
import app.error.display.ErrorMapper
import app.events.AttachmentDeleteRequest
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import io.realm.kotlin.where
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import controlleritems.BoundaryItem
import realm.livedata.toRealmResultsLiveData
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * Constructor arguments come from ViewModelFactory. Field initializers run in declaration order
 * before init, so the Realm queries below already exist when init attaches listeners and builds
 * the paged list. boundaryCallback and initiatePoll are assigned only inside init.
 */
@Keep
class ViewModel(
    internal val threadId: String,
    private val focusedMessageId: String? = null,
    private val getThread: ThreadInteractor,
    fetchThreadWithFocusedMessage: FetchFocusedMessageUseCase,
    private val messageStates: MessageStatesInteractor,
    internal val refreshCachedMessages: CachedMessagesInteractor,
    val restoreAITranscriptionMutation: RestoreAITranscriptionInteractor
) : PollViewModel() {

    /**
     * Paging sizes in items: the first load asks for 90, which is three pages of 30, and
     * fetchMessages asks the server for 30 newer items per poll.
     */
    companion object {
        const val pageSize = 30
        const val initialLoadSize = 90
    }

    /**
     * Checked by onThreadLoaded: while true, server pages are dropped instead of being stored or
     * posted.
     */
    private var recreating: Boolean = false
    /**
     * Set to true after a poll stores new messages, and read by callers through getMarkAsRead.
     */
    private var markAsRead: Boolean = false
    private var scrolledUp: Boolean = false
    /**
     * Raised when a draft is inserted, or when a poll stores messages while the user has not
     * scrolled up; it is read and reset through the accessors.
     */
    private var scrollToRecentMessages: Boolean = false
    private var latestMessagesLoaded: Boolean = false
    private var listsThreadBelongTo = listOf<String>()
    private var _realm: Realm? = null

    val unblockSuccess = MutableLiveData<Event<Unit>>()
    val inviteSent = MutableLiveData<Event<Unit>>()
    val threadDeleted = MutableLiveData<Event<Unit>>()
    internal val transcriptionRestored = MutableLiveData<Event<Unit>>()
    val blockAndArchiveSuccessResult = MutableLiveData<Event<BlockAndArchiveResult>>()

    /**
     * Holding the Listing in a LiveData lets posts, networkState and refreshState follow the
     * current Listing through switchMap; init sets its value.
     */
    val repoResult = MutableLiveData<Listing<BoundaryItem>>()
    val posts: LiveData<PagedList<BoundaryItem>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState> = repoResult.switchMap { it.networkState }
    val refreshState: LiveData<NetworkState> = repoResult.switchMap { it.refreshState }

    val workManager by lazy { WorkManager.getInstance(MessengerApplication.getInstance()) }
    /**
     * Drafts the user sent that are neither sent nor scheduled (schedule equal to -1L and
     * scheduled false), oldest first. findAll is synchronous, so init can mirror them into Message
     * rows straight away.
     */
    private val inFlightDrafts = getRealm().where<MessageDraft>().equalTo("threadId", threadId).equalTo("sendPressed", true)
        .equalTo("sent", false)
        .equalTo("schedule", -1L)
        .equalTo("scheduled", false)
        .sort("createdAt")
        .findAll()
    /**
     * Pending scheduled sends: unlike inFlightDrafts, this query also excludes failed drafts and
     * runs asynchronously; the count below treats a missing value as zero.
     */
    private val scheduledMessageDrafts = getRealm().where<MessageDraft>().equalTo("threadId", threadId).equalTo("sendPressed", true)
        .equalTo("sendFailed", false)
        .equalTo("sent", false)
        .notEqualTo("schedule", -1L)
        .equalTo("scheduled", true)
        .findAllAsync()
        .toRealmResultsLiveData()
    private val scheduledMessages = getRealm().where<ScheduledMessage>().equalTo("threadId", threadId).findAllAsync().toRealmResultsLiveData()
    /**
     * Emitted values are ignored: each emission of either source recomputes the sum from both
     * current values. For example, 2 stored ScheduledMessage rows plus 1 pending scheduled draft
     * gives 3.
     */
    val scheduledMessagesOptimisticCount: LiveData<Int> =
        combineLatest(scheduledMessageDrafts, scheduledMessages) { _: Any?, _: Any? -> scheduledMessagesOptimisticCount() }
    val threadQueryThread = MutableLiveData<QueryThread>()
    /**
     * EmptyStateFlowJob supplies the combine transform. The initial value is false, because
     * repoResult gets its Listing only in init, so posts has no value here and
     * posts.value?.isEmpty() == true fails. Upstream collection stops 5 seconds after the last
     * subscriber leaves.
     */
    val showEmptyStateFlow: StateFlow<Boolean> = combine(
        scheduledMessagesOptimisticCount.asFlow(),
        posts.asFlow(),
        EmptyStateFlowJob()
    ).distinctUntilChanged { old, new -> old == new }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            scheduledMessagesOptimisticCount.value == 0 && posts.value?.isEmpty() == true
        )
    /**
     * Carries failures from restoreAITranscription to the screen; getError exposes the same
     * object.
     */
    internal val error = MutableLiveData<Event<Exception>>()

    /**
     * A LiveData value that is still null counts as zero, so the sum is 0 before either query
     * reports.
     */
    private fun scheduledMessagesOptimisticCount(): Int {
        var scheduledCount: Int = 0
        if (this.scheduledMessages.value != null) {
            scheduledCount = this.scheduledMessages.value!!.size
        }
        var optimisticCount: Int = 0
        if (this.scheduledMessageDrafts.value != null) {
            optimisticCount = this.scheduledMessageDrafts.value!!.size
        }
        return scheduledCount + optimisticCount
    }

    /**
     * Assigned in init; resetListing and onCleared rely on that having happened.
     */
    private lateinit var boundaryCallback: MessageBoundaryCallback

    /**
     * Aliases boundaryCallback.zeroLoaded and is set in init, so the start of polling follows that
     * callback's signal.
     */
    val initiatePoll: LiveData<Event<Unit>>

    /**
     * One poll cycle: button and page states of stored messages are refreshed before newer
     * messages are appended. Each step catches its own errors, so a failure in the first step does
     * not skip the second.
     */
    override suspend fun fetchData() {
        refreshMessagesState()
        fetchMessages()
    }

    init {
        // A cached-message refresh is launched when the focused id is empty, or when the focused
        // message already has a stored row in this thread; otherwise no refresh starts here.
        if (focusedMessageId?.isEmpty() == true ||
            getRealm().where<Message>().equalTo("threadId", threadId).equalTo("threadItemId", focusedMessageId).findFirst() != null) {
            viewModelScope.launchAndTrackProgress(block = RefreshCachedMessagesJob(this@ViewModel))
        }
        // Any insertion requests a scroll to the newest messages. Every change, including updates
        // and deletions, mirrors the current valid drafts into Message rows again.
        inFlightDrafts.addChangeListener { results, changeSet ->
            if (changeSet.insertions.isNotEmpty()) {
                scrollToRecentMessages = true
            }
            insertOrUpdateMessages(results.filter { it.isValid })
        }
        // Mirrors drafts that are already pending at construction, since the listener fires only
        // on later changes.
        insertOrUpdateMessages(inFlightDrafts.filter { it.isValid })

        // Placeholders are off, so the list holds only loaded items and its size equals the number
        // loaded.
        val factory = MessageDataSource.Factory(threadId, focusedMessageId)
        val pagedListConfig = Config(
            pageSize = pageSize,
            enablePlaceholders = false,
            initialLoadSizeHint = initialLoadSize
        )

        // Fetches server pages when the Realm-backed list runs out of items and passes each page
        // to onThreadLoaded. It gets the same page sizes as the paged list config.
        boundaryCallback = MessageBoundaryCallback(
            threadId,
            focusedMessageId,
            getThread,
            fetchThreadWithFocusedMessage,
            { type, newMessages, queryThread -> onThreadLoaded(type, newMessages, queryThread) },
            viewModelScope,
            pageSize,
            initialLoadSize
        )

        // Each Message from the data source is wrapped in a BoundaryItem, and loads run on the
        // main-thread executor.
        val pagedList = factory.map { BoundaryItem(it) }.toLiveData(
            pagedListConfig,
            boundaryCallback = boundaryCallback,
            fetchExecutor = ArchTaskExecutor.getMainThreadExecutor()
        )
        initiatePoll = boundaryCallback.zeroLoaded
        val networkState = boundaryCallback.networkState
        val refreshState = boundaryCallback.loadState
        // The first lambda invalidates the current data source so the PagedList reloads from
        // Realm; the trailing lambda retries failed boundary requests.
        repoResult.value = Listing(pagedList, networkState, refreshState, { factory.sourceLiveData.value?.invalidate() }) { resetListing() }

    }

    /**
     * Drafts go in with direction AFTER and the flag set to true, while server items from
     * onThreadLoaded and fetchMessages pass false. draftToMessage receives each draft's position
     * in the list.
     */
    private fun insertOrUpdateMessages(messageDrafts: List<MessageDraft>) {
        insertMessages(threadId, PagingRequestHelper.Direction.AFTER, true, messageDrafts) { messageDraft, index, _ ->
            messageDraft.draftToMessage(index)
        }
    }

    private fun resetListing() {
        boundaryCallback.loader.retryAllFailed()
    }

    /**
     * Callback from MessageBoundaryCallback. postValue is used because, unlike setValue, it may be
     * called off the main thread.
     */
    private fun onThreadLoaded(type: PagingRequestHelper.Direction, newMessages: List<ThreadItem>, queryThread: QueryThread) {
        if (recreating) return
        threadQueryThread.postValue(queryThread)
        if (type == PagingRequestHelper.Direction.INITIAL && !focusedMessageId.isNullOrEmpty()) {
            // Drop the cached server messages before the focused page is inserted
            executeTransaction {
                it.where<Message>().equalTo("threadId", threadId)
                    .equalTo("local", false)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
        // An empty page writes nothing, but threadQueryThread is still updated, and a focused
        // initial load still drops the cached server messages.
        if (newMessages.isNotEmpty()) {
            insertMessages(
                threadId,
                type,
                false,
                newMessages
            ) { threadItem: ThreadItem, index, threadId ->
                threadItem.threadItemToMessage(
                    index,
                    threadId,
                    queryThread.isSecure
                )
            }
        }
    }

    // region Common Getter & Setter
    fun getThreadId(): String = threadId

    fun getFocusedMessageId(): String? = focusedMessageId

    fun getError(): MutableLiveData<Event<Exception>> = error

    fun getLatestMessagesLoaded(): Boolean = latestMessagesLoaded

    fun setLatestMessagesLoaded(latestMessagesLoadedToSet: Boolean) {
        latestMessagesLoaded = latestMessagesLoadedToSet
    }

    fun setListsThreadBelongTo(listsThread: List<String>) {
        listsThreadBelongTo = listsThread
    }

    fun getListsThreadBelongTo(): List<String> = listsThreadBelongTo

    /**
     * Pages that arrive while this is true are discarded by onThreadLoaded, not queued for later.
     */
    fun setRecreating(recreating: Boolean) {
        this.recreating = recreating
    }

    fun getRecreating(): Boolean = this.recreating

    fun setMarkAsRead(markAsRead: Boolean) {
        this.markAsRead = markAsRead
    }

    fun getMarkAsRead(): Boolean = this.markAsRead

    fun getScrolledUp(): Boolean = scrolledUp

    /**
     * Read by fetchMessages: while true, messages that arrive by poll do not request a scroll to
     * recent messages.
     */
    fun setScrolledUp(scrolledUp: Boolean) {
        this.scrolledUp = scrolledUp
    }

    fun getScrollToRecentMessages(): Boolean = scrollToRecentMessages

    fun setScrollToRecentMessages(scrollToRecentMessages: Boolean) {
        this.scrollToRecentMessages = scrollToRecentMessages
    }
    // endregion

    // region Get Messages
    private suspend fun fetchMessages() {
        try {
            var nextThreadItemId = ""
            val recentMessage = getRealm().where(Message::class.java)
                .equalTo("threadId", threadId)
                .isNotNull("threadItemId")
                .equalTo("breaksChain", false)
                .sort("index", Sort.DESCENDING)
                .findFirst()
            // A null threadItemId on that message leaves the cursor at its initial value.
            if (recentMessage != null) nextThreadItemId = recentMessage.threadItemId ?: ""

            getThread.fetchThread(
                ThreadQuery(
                    id = threadId,
                    after = Optional.present(nextThreadItemId),
                    first = Optional.present(pageSize)
                )
            )
                .collect { response ->
                    if (!response.isFromCache) {
                        // Only network responses reach this point; emissions served from the
                        // Apollo cache are skipped.
                        response.data?.let { data: ThreadQuery.Data ->
                            val queryThread: QueryThread = data.thread.queryThread
                            threadQueryThread.value = queryThread
                            val threadItems: List<ThreadItem> = data.items
                                .items.edges.map { threadsQuery -> threadsQuery.node.threadItem }
                            if (threadItems.isNotEmpty()) {
                                insertMessages(
                                    threadId,
                                    PagingRequestHelper.Direction.AFTER,
                                    false,
                                    threadItems
                                ) { threadItem: ThreadItem, index, threadId ->
                                    threadItem.threadItemToMessage(
                                        index,
                                        threadId,
                                        queryThread.isSecure
                                    )
                                }
                                // markAsRead is raised for any stored batch, while the scroll
                                // request also depends on scrolledUp. For example, a user reading
                                // older messages (scrolledUp true) gets scrollToRecentMessages
                                // false.
                                markAsRead = true
                                scrollToRecentMessages = !scrolledUp
                            }
                        }
                    }
                }
        } catch (t: Exception) {
            // A NOT_FOUND GraphQL error stops polling and signals threadDeleted. Other errors are
            // only logged, and polling continues.
            if (t is GraphQlErrorsException) {
                if (ErrorMapper.getErrorType(t) == "NOT_FOUND") {
                    pausePolling()
                    threadDeleted.setValue(Event(Unit))
                }
            }
            // Cancellation from viewModelScope ends the call quietly, without a log entry.
            if (t !is CancellationException) Timber.d(t)
        }
    }

    /**
     * Compares the server state of the buttons and pages on stored server messages with the local
     * copies, and rewrites them only when at least one differs.
     */
    private suspend fun refreshMessagesState() {
        try {
            val messages = getRealm().where<Message>().equalTo("threadId", threadId)
                .equalTo("local", false).findAll()
            // The nested lists of every message are flattened into one list per kind, and their
            // ids form the query.
            val buttonItems = messages.filter { it.buttonItems.isNotEmpty() }.map { it.buttonItems }.flatten()
            val pages = messages.filter { it.pages.isNotEmpty() }.map { it.pages }.flatten()
            messageStates.fetchMessageStates(
                MessageStatesQuery(
                    buttonItemIDs = buttonItems.map { it.id },
                    organizationID = Session.getOrganizationId(),
                    threadID = threadId,
                    pageIDs = pages.map { it.id }
                )
            ).collect {
                if (!it.isFromCache && it.data != null) {

                    // The flag is true only when the account's first organization is a provider
                    // organization that allows it. Any other response shape stores false on the
                    // session's provider organization, if there is one.
                    val providerOrganization = it.data!!.me.account.organizations?.firstOrNull()?.onProviderOrganization
                    val allowShowMessageDeletionAndRestoration = providerOrganization != null && providerOrganization.allowShowMessageDeletionAndRestoration
                    SessionUtils.getProviderOrganization()?.let { org ->
                        with(SessionUtils) { org.setAllowShowMessageDeletionAndRestoration(allowShowMessageDeletionAndRestoration) }
                    }

                    val serverButtonItems = it.data!!.buttonItems.map { buttonItem -> buttonItem.buttonItem.toButtonItem() }
                    val pagesStatus = it.data!!.pages.map { pages -> pages.page.toPage() }
                    // Each server item is matched to the local item with the same id and compared
                    // through CommonButtonItem, field by field, so a difference in any one of the
                    // six fields triggers a rewrite. An empty server list never triggers one.
                    val shouldRefreshButtons = serverButtonItems.isNotEmpty() &&
                        serverButtonItems.any { serverState ->
                            buttonItems.first { oldState -> oldState.id == serverState.id }.toCommonButtonItem() !=
                                    serverState.toCommonButtonItem()
                        }
                    // The same check for pages, over id, resolved, and the resolver's id and
                    // display name.
                    val shouldRefreshPages = pagesStatus.isNotEmpty() &&
                        pagesStatus.any { serverState ->
                            pages.first { oldState -> oldState.id == serverState.id }.toCommonPage() !=
                                    serverState.toCommonPage()
                        }
                    // One transaction writes all server items of each changed kind, not only the
                    // items that differ, and insertOrUpdate replaces existing rows by primary key.
                    if (shouldRefreshButtons || shouldRefreshPages) {
                        executeTransaction {
                            if (shouldRefreshButtons) {
                                it.insertOrUpdate(RealmList<ButtonItem>().apply { addAll(serverButtonItems) })
                            }
                            if (shouldRefreshPages) {
                                it.insertOrUpdate(RealmList<Page>().apply { addAll(pagesStatus) })
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including cancellation, is logged and leaves the stored states as they
            // were.
            Timber.d(e)
        }
    }
    // endregion

    // region Common Builder and Getter and Setter
    class CommonButtonItem(
        private val id: String,
        private val eventID: String,
        private val buttonID: String,
        private val state: String,
        private val allowPress: Boolean,
        private val text: String
    ) {
        /**
         * Value equality over all six fields, so a stored item and a server item with the same
         * values compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CommonButtonItem) {
                return false
            }
            val that = other
            return this.id == that.id &&
                    this.eventID == that.eventID &&
                    this.buttonID == that.buttonID &&
                    this.state == that.state &&
                    this.allowPress == that.allowPress &&
                    this.text == that.text
        }

        /**
         * Combines the same six fields with multiplier 31, so items that are equal under equals
         * share a hash code.
         */
        override fun hashCode(): Int {
            return ((((this.id.hashCode() * 31 + this.eventID.hashCode()) * 31 + this.buttonID.hashCode()) * 31 +
                    this.state.hashCode()) * 31 + this.allowPress.hashCode()) * 31 + this.text.hashCode()
        }

        override fun toString(): String {
            return "CommonButtonItem(id=$id, eventID=$eventID, buttonID=$buttonID, state=$state, allowPress=$allowPress, text=$text)"
        }
    }

    /**
     * Projects a stored or server ButtonItem onto the value type so that both sides compare by
     * field values.
     */
    private fun ButtonItem.toCommonButtonItem(): CommonButtonItem =
        CommonButtonItem(
            id = this.id,
            eventID = this.eventID,
            buttonID = this.buttonID,
            state = this.state,
            allowPress = this.allowPress,
            text = this.text
        )

    /**
     * Value type over the four page fields that refreshMessagesState compares.
     */
    class CommonPage(
        private val id: String,
        private val resolved: Boolean,
        private val resolvedByEntityId: String,
        private val resolvedByEntityDisplayName: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CommonPage) {
                return false
            }
            val that = other
            return this.id == that.id &&
                    this.resolved == that.resolved &&
                    this.resolvedByEntityId == that.resolvedByEntityId &&
                    this.resolvedByEntityDisplayName == that.resolvedByEntityDisplayName
        }

        // The same 31-based combination over the four fields that equals uses.
        override fun hashCode(): Int {
            return ((this.id.hashCode() * 31 + this.resolved.hashCode()) * 31 + this.resolvedByEntityId.hashCode()) * 31 +
                    this.resolvedByEntityDisplayName.hashCode()
        }

        override fun toString(): String {
            return "CommonPage(id=$id, resolved=$resolved, resolvedByEntityId=$resolvedByEntityId, " +
                    "resolvedByEntityDisplayName=$resolvedByEntityDisplayName)"
        }
    }

    private fun Page.toCommonPage(): CommonPage =
        CommonPage(
            id = this.id,
            resolved = this.resolved,
            resolvedByEntityId = this.resolvedByEntityId,
            resolvedByEntityDisplayName = this.resolvedByEntityDisplayName
        )
    // endregion

    // region Realm
    fun getRealm(): Realm {
        if (_realm == null || _realm!!.isClosed) {
            _realm = RealmProvider.getRealm()
        }
        return _realm!!
    }

    /**
     * The draft listener is removed before the Realm closes. Drafts of this thread already marked
     * sent are deleted, and then this class's Realm and the callback's own Realm are closed.
     */
    override fun onCleared() {
        super.onCleared()
        inFlightDrafts.removeAllChangeListeners()
        getRealm().executeTransaction {
            it.where<MessageDraft>().equalTo("threadId", threadId).equalTo("sent", true).findAll().deleteAllFromRealm()
        }
        getRealm().close()
        boundaryCallback.closeRealm()
    }
    // endregion

    // region Events
    val messageDeleted = MutableLiveData<Event<Message>>()
    val messageRestored = MutableLiveData<Event<Message>>()

    // endregion

    // region Use Case Actions
    fun blockAndArchive(
        blockableEndpoint: BlockableEndpoint,
        modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor
    ) = viewModelScope.launch(
        block = BlockAndArchiveAction(
            blockableEndpoint,
            modifyBlockedInboundEndpoints,
            this@ViewModel
        )
    )

    /**
     * Removes a message locally in one transaction. Drafts whose uuid equals the message key, and
     * stored messages with the same key, are deleted. A delete request is posted for each audio
     * attachment first, while the rows can still be read: by uuid for drafts and by attachmentId
     * for stored messages.
     */
    fun deleteMessage(message: Message) {
        executeTransaction {
            val drafts = it.where<MessageDraft>().equalTo("uuid", message.key).findAll()
            drafts.map { draft -> draft.audios.map { audio -> audio.uuid } }.flatten().forEach { uuid ->
                EventBus.post(AttachmentDeleteRequest(uuid))
            }
            drafts.deleteAllFromRealm()
            val storedMessages = it.where<Message>().equalTo("key", message.key).findAll()
            storedMessages.map { storedMessage -> storedMessage.audios.map { audio -> audio.attachmentId } }.flatten()
                .forEach { attachmentId ->
                    EventBus.post(AttachmentDeleteRequest(attachmentId))
                }
            storedMessages.deleteAllFromRealm()
        }
        // Its queued send work is left in the thread's chain (cancelling it would cancel the sends
        // after it): with the draft gone, the send worker ends without posting.
    }

    /**
     * Result of getMessageDeleteGate: error is set when fetching failed, otherwise the collector
     * fills in the gate and the confirmation texts. All fields default to null.
     */
    data class DeleteMessageGate(
        private val error: Exception? = null,
        private val allowDeleteFeatureGate: DeleteMessageGateQuery.AllowDeleteFeatureGate? = null,
        private val deleteConfirmationTitle: String? = null,
        private val deleteConfirmationMessage: String? = null,
        private val deleteConfirmationButtonTitle: String? = null
    ) {

        fun getError(): Exception? {
            return error
        }

        fun getAllowDeleteFeatureGate(): DeleteMessageGateQuery.AllowDeleteFeatureGate? {
            return allowDeleteFeatureGate
        }

        fun getDeleteConfirmationTitle(): String? {
            return deleteConfirmationTitle
        }

        fun getDeleteConfirmationMessage(): String? {
            return deleteConfirmationMessage
        }

        fun getDeleteConfirmationButtonTitle(): String? {
            return deleteConfirmationButtonTitle
        }
    }

    /**
     * The collector writes each emission into the reference, which starts as an empty gate, so the
     * last value written is returned. If it leaves null, !! throws inside the try. Every exception
     * comes back as DeleteMessageGate(error = e) instead of being thrown.
     */
    suspend fun getMessageDeleteGate(
        fetchDeleteMessageGate: FetchDeleteMessageGateUseCase,
        message: Message
    ): DeleteMessageGate {
        try {
            val gateFlow = fetchDeleteMessageGate.fetchDeleteMessageGate(message.threadItemId)
            val result = AtomicReference<DeleteMessageGate?>(DeleteMessageGate())
            gateFlow.collect(DeleteMessageGateCollector(result))
            return result.get()!!
        } catch (e: Exception) {
            Timber.d(e)
            return DeleteMessageGate(error = e)
        }
    }

    /**
     * Restore counterpart of DeleteMessageGate, with the same null defaults and error field.
     */
    data class RestoreMessageGate(
        private val error: Exception? = null,
        private val allowRestoreFeatureGate: RestoreMessageGateQuery.AllowRestoreFeatureGate? = null,
        private val restoreConfirmationTitle: String? = null,
        private val restoreConfirmationMessage: String? = null,
        private val restoreConfirmationButtonTitle: String? = null
    ) {

        fun getError(): Exception? {
            return error
        }

        fun getAllowRestoreFeatureGate(): RestoreMessageGateQuery.AllowRestoreFeatureGate? {
            return allowRestoreFeatureGate
        }

        fun getRestoreConfirmationTitle(): String? {
            return restoreConfirmationTitle
        }

        fun getRestoreConfirmationMessage(): String? {
            return restoreConfirmationMessage
        }

        fun getRestoreConfirmationButtonTitle(): String? {
            return restoreConfirmationButtonTitle
        }
    }

    /**
     * Works like getMessageDeleteGate; here the use case is invoked directly as a function.
     */
    suspend fun getMessageRestoreGate(
        fetchRestoreMessageGate: FetchRestoreMessageGateUseCase,
        message: Message
    ): RestoreMessageGate {
        try {
            val gateFlow = fetchRestoreMessageGate(message.threadItemId)
            val result = AtomicReference<RestoreMessageGate?>(RestoreMessageGate())
            gateFlow.collect(RestoreMessageGateCollector(result))
            return result.get()!!
        } catch (e: Exception) {
            Timber.d(e)

            return RestoreMessageGate(error = e)
        }
    }

    /**
     * Runs DeleteRemoteMessageAction through launchAndTrackProgress. The other actions below,
     * except restoreAITranscription, use plain launch.
     */
    fun deleteRemoteMessage(
        deleteMessage: DeleteMessageUseCase,
        message: Message
    ) =
        viewModelScope.launchAndTrackProgress(
            block = DeleteRemoteMessageAction(
                message,
                deleteMessage,
                this@ViewModel
            )
        )

    fun restoreDeletedMessage(
        restoreDeletedMessage: RestoreDeletedMessage,
        message: Message
    ) =
        viewModelScope.launch(
            block = RestoreDeletedMessageJob(
                message,
                restoreDeletedMessage,
                this@ViewModel
            )
        )

    /**
     * Polling is paused while the mutation runs and resumed on both success and failure. A failure
     * is logged and posted to error as an Event.
     */
    fun restoreAITranscription(transcriptionJobId: String): Job = viewModelScope.launchAndTrackProgress {
        try {
            pausePolling()
            restoreAITranscriptionMutation.execute(
                RestoreAITranscriptionInput(transcriptionJobID = transcriptionJobId)
            ).collect(
                RestoreAiTranscriptionCollector(this@ViewModel)
            )
            resumePolling()
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            resumePolling()
        }
    }

    fun getTranscriptionRestored(): MutableLiveData<Event<Unit>> {
        return transcriptionRestored
    }

    fun retryMessage(message: Message) {
        val messageDraft = AtomicReference<MessageDraft?>()
        executeTransaction {
            val draft = it.where<MessageDraft>().equalTo("uuid", message.key).findFirst()
            // Finds the draft by message key; if it is gone, a breadcrumb and a log entry are left
            // and nothing is sent.
            if (draft == null) {
                Bugsnag.leaveBreadcrumb(
                    "Retry Draft not found",
                    mapOf(
                        "uuid" to message.key,
                        "threadId" to message.threadId,
                        "threadItemId" to message.threadItemId
                    ),
                    BreadcrumbType.LOG
                )
                Timber.e("Retry Draft not found")
                return@executeTransaction
            }
            // Deletes the State rows keyed by the uuids of the draft's uploadable attachments
            // before the retry; attachments without a uuid are skipped.
            val stateKeys = draft.uploadAbleAttachments().flatten().mapNotNull { attachment -> attachment.uuid() }
            if (stateKeys.isNotEmpty()) {
                it.where<State>().`in`("key", stateKeys.toTypedArray()).findAll().deleteAllFromRealm()
            }
            draft.sendFailed = false
            // copyFromRealm makes an unmanaged copy that stays usable after the transaction ends,
            // so sendOrSchedule runs outside the transaction.
            messageDraft.set(it.copyFromRealm(draft))
        }
        messageDraft.get()?.sendOrSchedule(workManager)
    }

    /**
     * Like the other actions below, this returns the launched Job; the job object receives this
     * view model along with the use case and its input.
     */
    fun sendSecureMessageInvite(
        sendSecureMessageInviteInputInput: SendSecureMessageInviteInput,
        sendSecureMessageInvite: SendSecureMessageInviteUseCase
    ) = viewModelScope.launch(
        block = SendSecureMessageInviteJob(
            sendSecureMessageInvite,
            sendSecureMessageInviteInputInput,
            this@ViewModel
        )
    )

    internal fun markAsReadUnread(
        markThreadsAsRead: MarkThreadsAsRead,
        params: MarkThreadsAsReadInput
    ) = viewModelScope.launch(
        block = MarkAsReadUnreadAction(
            markThreadsAsRead,
            params,
            this@ViewModel
        )
    )

    fun resolvePage(
        resolvePage: ResolvePageInteractor,
        page: Page,
        organizationId: String
    ) = viewModelScope.launch(
        block = ResolvePageJob(
            page,
            resolvePage,
            organizationId,
            this@ViewModel
        )
    )

    /**
     * threadId comes from the caller, not from the field of the same name.
     */
    internal fun threadOpened(
        threadOpened: ThreadOpenedInteractor,
        threadId: String
    ) = viewModelScope.launch(
        block = ThreadOpenedJob(
            threadOpened,
            threadId,
            this@ViewModel
        )
    )

    fun unblockEndpoint(
        endpointType: BlockedInboundEndpointType,
        endpointValue: String,
        modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor
    ) = viewModelScope.launch(
        block = UnblockEndpointCoroutine(
            endpointType,
            endpointValue,
            modifyBlockedInboundEndpoints,
            this@ViewModel
        )
    )
    // endregion

    class ViewModelFactory(
        private val threadId: String,
        private val focusedMessageId: String?,
        private val getThread: ThreadInteractor,
        private val fetchThreadWithFocusedMessage: FetchFocusedMessageUseCase,
        private val messageStates: MessageStatesInteractor,
        private val refreshCachedMessages: CachedMessagesInteractor,
        private val restoreAITranscriptionMutation: RestoreAITranscriptionInteractor
    ) : ViewModelProvider.Factory {

        // modelClass is not checked: this factory always builds this ViewModel and casts it to the
        // requested type.
        @Suppress("unchecked_cast")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            return ViewModel(
                threadId = threadId,
                focusedMessageId = focusedMessageId,
                getThread = getThread,
                fetchThreadWithFocusedMessage = fetchThreadWithFocusedMessage,
                messageStates = messageStates,
                refreshCachedMessages = refreshCachedMessages,
                restoreAITranscriptionMutation = restoreAITranscriptionMutation
            ) as T
        }
    }
}
