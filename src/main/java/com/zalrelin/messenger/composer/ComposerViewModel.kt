package com.zalrelin.messenger.composer

import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message as ConversationMessage
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.domain.interactor.ThreadPresenceInteractor
import com.zalrelin.messenger.domain.interactor.UpdateThreadMembersInteractor
import com.zalrelin.messenger.utils.PollViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.MimeTypeMatcher
import com.zalrelin.messenger.utils.combineLiveData
import com.zalrelin.messenger.utils.filterMimeTypes
import com.zalrelin.messenger.utils.openRealm
import com.zalrelin.messenger.utils.runRealmTransaction
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Calendar

class ComposerViewModel(
  val threadId: String,
  val isStandAlone: Boolean,
  val isSecureThread: Boolean,
  private val savedState: SavedStateHandle,
  val threadPresence: ThreadPresenceInteractor
) : PollViewModel() {

  private var realm: Realm? = null

  interface ComposerViewModelFactory {
    fun create(
      threadId: String,
      standAlone: Boolean,
      secureThread: Boolean = standAlone
    ): ComposerViewModel
  }

  data class ComposerData(val threadId: String, val fakeThreadId: String? = null)

  data class OverlayData(val message: String?, val showOverlay: Boolean)

  val composerData = MutableLiveData(ComposerData(threadId))
  val error = MutableLiveData<Event<Exception>>()
  val showAlertsUpdated = MutableLiveData<Event<Unit>>()
  val refresh = MutableLiveData<Event<Unit>>()
  val messageSentToCloned = MutableLiveData<Event<ComposerInput>>()
  /** The thread's presence text (who is typing or viewing), empty when there is none. */
  val presenceDescription = MutableLiveData<String>()

  private val drafts: LiveData<RealmResults<MessageDraft>?> = if (isStandAlone && isSecureThread) {
    MutableLiveData<RealmResults<MessageDraft>?>(null)
  } else {
    // Stand-alone secure composers get a fixed null draft list, so no Realm query runs and the map
    // below creates a fresh single-use draft. Every other case tracks unsent drafts of this thread
    // whose singleUse flag matches isSecureThread.
    eh.g_2.b(
      realm().where(MessageDraft::class.java)
        .equalTo("threadId", threadId)
        .equalTo("sendPressed", false)
        .equalTo("singleUse", isSecureThread)
        .findAllAsync()
    )
  }

  /**
   * Results can hold entries already deleted elsewhere, so only the first valid one counts. If
   * there is none, a draft is created inside a transaction, so each change in the list either
   * yields an existing draft or makes a new one.
   */
  private val draft = drafts.map { results ->
    var draft = results?.firstOrNull { it.isValid }
    if (draft == null) {
      // No usable draft yet: create one for this thread
      runRealmTransaction(realm()) {
        val created = MessageDraft.createInRealm(
          realm(), threadId, ContactUtils.newUuid(),
          isSecureThread
        )
        // The internal flag is chosen in order: postOptions forcing internal wins, then
        // postOptions forcing external, then the flag of the draft on screen, then the
        // organization default, and false when no provider organization is known. Stand-alone
        // composers skip all of this.
        if (created.isValid && !isStandAlone) {
          val current = currentDraft.value
          created.internal = if (inputMessage.value?.postOptions?.isInternalOnly == true) {
            true
          } else if (inputMessage.value?.postOptions?.isExternalOnly == true) {
            false
          } else if (current != null && current.isValid) {
            current.internal
          } else {
            (Session.getOrganization() as? ProviderOrganization)?.defaultComposeBarToInternalNote
              ?: false
          }
        }
        draft = created
      }
    }
    draft
  }

  /**
   * Maps null to null, so currentDraft holds no value until a draft exists.
   */
  val currentDraft: LiveData<MessageDraft> = draft.switchMap {
    it?.let { eh.g_2.a(it) }
  }

  private val workManager by lazy(LazyThreadSafetyMode.NONE) {
    WorkManager.getInstance(MessengerApplication.getApplication())
  }

  val inputMessage = MutableLiveData<ComposerMessage>()

  private val _messageSent = MutableLiveData<Event<MessageDraft>>()

  val composerState: LiveData<ComposerState> = inputMessage.map { it.state }

  private val defaultSendButtonState by lazy(LazyThreadSafetyMode.NONE) {
    SendButtonState(false, false, false, false, false, false, false)
  }

  val overlayDataFlow: Flow<OverlayData> =
    combine(inputMessage.asFlow(), currentDraft.asFlow()) { message: ComposerMessage?, _ ->
      if (message == null) {
        return@combine OverlayData(null, false)
      }
      // Only style and notice are used; the overlay shows for SMS style with a notice when the
      // draft is not internal.
      val (_, style, _, _, _, _, notice, _, _) = message
      val draft = currentMessageDraft()
      if (shouldShowOverlay(style, draft != null && draft.internal, notice)) {
        OverlayData(notice?.message, true)
      } else {
        OverlayData(null, false)
      }
    }

  val sendButtonEnable: Flow<Boolean> =
    combine(overlayDataFlow, currentDraft.asFlow()) { overlay, _ ->
      if (!overlay.showOverlay) {
        // The button stays enabled while no draft is loaded yet; only a loaded empty draft
        // disables it.
        currentMessageDraft()?.isEmpty() != true
      } else {
        false
      }
    }

  val sendButtonState: LiveData<SendButtonState> =
    combineLiveData(arrayOf<LiveData<*>>(inputMessage, currentDraft)) {
      val isPatient = Session.isPatient()
      // With no input yet, a disabled input, or the overlay showing, every flag of the state is
      // false.
      val value = inputMessage.value ?: return@combineLiveData defaultSendButtonState
      val (_, style, _, postOptions, _, _, notice, _, disabled) = value
      if (disabled) {
        return@combineLiveData defaultSendButtonState
      }
      val draft = currentMessageDraft()
      if (shouldShowOverlay(style, draft != null && draft.internal, notice)) {
        return@combineLiveData defaultSendButtonState
      }
      SendButtonState(
        true,
        !isPatient,
        !isPatient && postOptions.canAddParticipants,
        !isPatient && (filterMimeTypes(postOptions.mimeTypes.toTypedArray(), "application/*")?.size ?: 0) > 0,
        postOptions.templates.isNotEmpty() &&
          (currentMessageDraft()?.internal == true || postOptions.allowsExternalTemplates),
        isPatient && !isStandAlone,
        !isStandAlone && postOptions.allowsButtonReplies
      )
    }

  val showAlerts = MutableLiveData<Event<List<String>>>()

  val schedulePassed = MutableLiveData<Event<Boolean>>()

  val draftSaved = MutableLiveData<Event<Unit>>()

  private var pendingWorkId = MutableLiveData<String?>()

  /**
   * The lookup asserts non-null, so pendingWorkId must only ever be set to a non-null uuid.
   */
  var workInfos: LiveData<List<WorkInfo>> = pendingWorkId.switchMap { workManager.n(it!!) }
    private set

  var isInitialized = true

  val searchTextFlow = MutableStateFlow("")

  /**
   * Reopens the Realm lazily whenever it was never opened or has been closed, so callers always
   * get an open instance.
   */
  fun realm(): Realm {
    val current = realm
    if (current == null || current.isClosed) {
      realm = openRealm()
    }
    return realm!!
  }

  private fun shouldShowOverlay(
    style: MessageStyle,
    internal: Boolean,
    notice: ComposerNotice?
  ): Boolean {
    // Internal notes are never blocked by an SMS notice.
    return style == MessageStyle.SMS && notice != null && !internal
  }

  override fun onCleared() {
    super.onCleared()
    // Extra drafts are deleted from the end back to index 1 so the remaining indices stay valid
    // while deleting, leaving only the first draft.
    runRealmTransaction(realm()) {
      // Keep only the first draft of the thread
      val messageDrafts = drafts.value
      if (messageDrafts != null && messageDrafts.size > 1) {
        (messageDrafts.size - 1 downTo 1).forEach {
          messageDrafts.deleteFromRealm(it)
        }
      }
      val messageDraft = currentMessageDraft()
      // A draft that was never changed is discarded with its listeners, so empty drafts do not
      // pile up. The Realm is closed only after the transaction.
      if (messageDraft != null && messageDraft.isValid && !messageDraft.isChanged()) {
        messageDraft.removeAllChangeListeners()
        messageDraft.deleteFromRealm()
      }
    }
    realm().close()
  }

  fun setThreadPresence(text: Spannable, removeListeners: Boolean) {
    try {
      // When no loaded draft exists, nothing is written and no listeners are removed.
      val messageDraft = currentMessageDraft() ?: return
      if (removeListeners) messageDraft.removeAllChangeListeners()
      // The text is compared after conversion and trimming, so an unchanged draft causes no write
      // or change notification.
      val updatedText = EntitySpanUtils.toHtmlString(text)?.trim()
      runRealmTransaction(realm()) {
        if (messageDraft.isValid && messageDraft.text != updatedText) {
          messageDraft.text = updatedText
        }
      }
    } catch (e: Exception) {
      timber.log.Timber.d(e)
    }
  }

  override suspend fun fetchData() {
    queryPresence()
  }

  private fun queryPresence(): Job {
    return viewModelScope.launch {
      try {
        val data = composerData.value ?: return@launch
        val threadId = data.threadId
        // A thread whose id equals the fake id has no presence to query.
        if (threadId == data.fakeThreadId) {
          return@launch
        }
        threadPresence.execute(threadId).collect(ThreadPresenceCollector(this@ComposerViewModel))
      } catch (e: Exception) {
        timber.log.Timber.d(e)
      }
    }
  }

  fun setComposerData(composerData: ComposerData) {
    this.composerData.value = composerData
  }

  suspend fun awaitUpdateThreadMembers(
    input: UpdateThreadInput,
    updateThreadMembersInteractor: UpdateThreadMembersInteractor
  ): Boolean {
    return try {
      // Returns true only after the whole flow completes. Each response that carries a thread
      // replaces the post options of the input.
      updateThreadMembersInteractor.updateThreadMembers(input).collect { response ->
        response.data?.updateThread?.thread?.let { thread ->
          inputMessage.value = inputMessage.value?.copy(
            postOptions = thread.postOptions.postOptions.toPostOptions()
          )
        }
      }
      true
    } catch (e: Exception) {
      timber.log.Timber.d(e)
      error.value = Event(e)
      false
    }
  }

  fun cloneMessage(
    cloneMessage: CloneMessageUseCase,
    threadId: String,
    organizationId: String,
    messageId: String
  ): Job {
    return viewModelScope.launch(
      block = CloneMessageContinuation(cloneMessage, threadId, organizationId, messageId, this)
    )
  }

  fun currentMessageDraft(): MessageDraft? {
    val value = currentDraft.value
    if (value != null && value.isLoaded && value.isValid) {
      return value
    }
    return null
  }

  fun markDraftLoaded(): MessageDraft? {
    draftSaved.value = Event(Unit)
    return currentMessageDraft()
  }

  fun onButtonClick(message: ConversationMessage, buttonItem: ButtonItem) {
    // Every button of the message is marked, with only the tapped one SELECTED. A new draft is
    // then sent at once, with the button's text and the message's internal flag.
    runRealmTransaction(realm()) { r: Realm ->
      message.buttonItems.forEach { option ->
        option.state = if (option == buttonItem) "SELECTED" else "DISABLED"
      }
      r.n0(message)
      MessageDraft.createInRealm(r, threadId, ContactUtils.newUuid(), false).apply {
        sendPressed = true
        secureThread = true
        buttonItemID = buttonItem.id
        internal = message.internalNote
        text = buttonItem.text
        sendOrSchedule(workManager)
        _messageSent.value = Event(r.copyFromRealm(this))
      }
    }
  }

  fun scheduleMessage(scheduleMessageId: String): Operation? {
    // The enabled state is read before the transaction and decides the second argument of the HTML
    // conversion.
    val enabled = sendButtonState.value?.enabled == true
    var operation: Operation? = null
    runRealmTransaction(realm()) { r ->
      val md = markDraftLoaded() ?: return@runRealmTransaction
      if (md.isEmpty()) return@runRealmTransaction
      md.text = EntitySpanUtils.toHtmlString(
        Message.processTags(
          md.text ?: "",
          MimeTypeMatcher
        ), !enabled
      )
      // A schedule of -1 means no time set. A time already passed aborts the send and leaves
      // sendPressed false, so the draft remains editable.
      if (md.scheduled && md.schedule != -1L) {
        val now = Calendar.getInstance().time
        val scheduledTime = Calendar.getInstance().apply {
          timeInMillis = md.schedule
        }.time
        if (now.after(scheduledTime)) {
          schedulePassed.value = Event(true)
          return@runRealmTransaction
        }
        md.entityId = (Session.getEntityId())
      }
      // Listeners are removed before sendPressed is set, so the composer does not react to its own
      // draft leaving the unsent query.
      md.removeAllChangeListeners()
      md.sendPressed = true
      operation = md.reschedule(workManager, scheduleMessageId)
      // A detached copy is published because the managed object becomes stale once the draft list
      // drops it.
      _messageSent.value = Event(r.copyFromRealm(md))
      // Tracks the work for this draft's uuid so workInfos can report its progress.
      md.uuid?.let { uuid ->
        pendingWorkId.value = uuid
      }
    }
    return operation
  }

  fun saveDraft(
    managedDraft: MessageDraft,
    secureThread: Boolean,
    messageStyle: MessageStyle
  ): Operation? {
    val enabled = sendButtonState.value?.enabled == true
    var operation: Operation? = null
    runRealmTransaction(realm()) {
      // Empty drafts are neither sent nor marked, and the method then returns null.
      if (managedDraft.isEmpty()) return@runRealmTransaction
      managedDraft.text = EntitySpanUtils.toHtmlString(
        Message.processTags(
          managedDraft.text ?: "",
          MimeTypeMatcher
        ), !enabled
      )
      if (managedDraft.scheduled && managedDraft.schedule != -1L) {
        val currentTime = Calendar.getInstance().time
        val scheduledTime = Calendar.getInstance().apply {
          timeInMillis = managedDraft.schedule
        }.time
        if (currentTime.after(scheduledTime)) {
          schedulePassed.value = Event(true)
          return@runRealmTransaction
        }
        managedDraft.entityId = (Session.getEntityId())
      }
      managedDraft.removeAllChangeListeners()
      managedDraft.secureThread = secureThread
      managedDraft.messageStyle = messageStyle.rawValue
      managedDraft.sendPressed = true
      // The copy is taken before scheduling, so observers see the draft as it was when send was
      // pressed.
      _messageSent.value = Event(realm().copyFromRealm(managedDraft))
      operation = managedDraft.sendOrSchedule(workManager)
    }
    return operation
  }

  fun saveDraftForThread(secureThread: Boolean, messageStyle: MessageStyle): Operation? {
    val messageDraft = currentMessageDraft()
    // A missing draft is logged as a breadcrumb with its context and null is returned, so nothing
    // is sent.
    if (messageDraft == null) {
      Bugsnag.leaveBreadcrumb(
        "draft is null",
        mutableMapOf(
          "threadId" to threadId,
          "standAlone" to isStandAlone,
          "secureThread" to secureThread,
          "messageStyle" to messageStyle
        ), BreadcrumbType.LOG
      )
      timber.log.Timber.w("draft is null")
      return null
    }
    return saveDraft(messageDraft, secureThread, messageStyle)
  }
}
