/*
 * A view model for a thread's message composer, which keeps the unsent draft in Realm and turns it
 * into sent or scheduled work. An unsent draft is loaded or created for the thread and exposed as
 * draft, and currentDraft() returns it only while it is loaded and valid. The server-provided
 * composerInput is combined with that draft to derive the SMS overlay, threadState and the send
 * button flags that the layout methods read. Sending marks the draft sendPressed and hands it to
 * the work manager, which drops it from the drafts query, so a fresh draft is created. onCleared
 * prunes extra drafts and closes the Realm that realm() reopens on demand.
 */
package com.zalrelin.messenger.composer

import android.text.Spannable
import android.text.SpannableString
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
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeTransactionOn
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.MimeTypeMatcher
import com.zalrelin.messenger.utils.combineLatest
import realm.livedata.toRealmObjectLiveData
import realm.livedata.toRealmResultsLiveData
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Calendar

@HiltViewModel(assistedFactory = ComposerViewModel.ComposerViewModelFactory::class)
class ComposerViewModel @AssistedInject constructor(
  @Assisted val threadId: String,
  @Assisted("standAlone") val isStandAlone: Boolean,
  @Assisted("secureThread") val isSecureThread: Boolean,
  private val savedState: SavedStateHandle,
  val threadPresence: ThreadPresenceInteractor
) : PollViewModel() {

  /**
   * Cached Realm behind realm(), which replaces it whenever it is null or already closed.
   */
  private var _realm: Realm? = null

  /** The view model's open Realm; callers edit its drafts in transactions on it. */
  val realm: Realm get() = realm()

  @AssistedFactory
  interface ComposerViewModelFactory {
    fun create(
      threadId: String,
      @Assisted("standAlone") standAlone: Boolean,
      @Assisted("secureThread") secureThread: Boolean = standAlone
    ): ComposerViewModel
  }

  /**
   * queryPresence skips presence when threadId equals fakeThreadId, so a placeholder id can stand
   * in until the thread exists.
   */
  data class ComposerData(val threadId: String, val fakeThreadId: String? = null)

  data class OverlayData(val message: String?, val showOverlay: Boolean)

  val composerData = MutableLiveData(ComposerData(threadId))
  val error = MutableLiveData<Event<Exception>>()
  val showAlertsUpdated = MutableLiveData<Event<Unit>>()
  val refresh = MutableLiveData<Event<Unit>>()
  val messageSentToCloned = MutableLiveData<Event<ComposerInput>>()
  /** The thread's presence text (who is typing or viewing), empty when there is none. */
  val textState = MutableStateFlow("")
  /** A suggestion whose entity was added to the thread, to be inserted into the text. */
  val itemEvent = MutableLiveData<Event<ComposerItem>>()
  /** Send was pressed for a thread not created yet; the host creates the thread. */
  val sendPressed = MutableLiveData<Event<Unit>>()
  /** The host asks the composer to focus its input, as after a recipient was picked. */
  val takeFocus = MutableLiveData<Event<Unit>>()

  /**
   * A stand-alone secure composer never queries Realm; its null results make pickedDraft create a
   * new draft. Otherwise the async query holds this thread's unsent drafts whose singleUse flag
   * matches isSecureThread.
   */
  private val drafts: LiveData<out RealmResults<MessageDraft>?> = if (isStandAlone && isSecureThread) {
    MutableLiveData<RealmResults<MessageDraft>?>(null)
  } else {
    realm().where(MessageDraft::class.java)
        .equalTo("threadId", threadId)
        .equalTo("sendPressed", false)
        .equalTo("singleUse", isSecureThread)
        .findAllAsync().toRealmResultsLiveData()
  }

  /**
   * Takes the first valid draft in the results, or creates one when there is none.
   */
  private val pickedDraft = drafts.map { results ->
    var draft = results?.firstOrNull { it.isValid }
    if (draft == null) {
      // No usable draft yet: create one for this thread
      realm().executeTransactionOn {
        val created = MessageDraft.createInRealm(
          realm(), threadId, ContactUtils.newUuid(),
          isSecureThread
        )
        // The internal flag is chosen in order: internal-only post options give true,
        // external-only give false, then an existing valid draft's flag, then the provider
        // organization's default, else false. Stand-alone composers leave it as created.
        if (created.isValid && !isStandAlone) {
          // Qualified to read the view model's draft LiveData rather than the local draft
          // variable.
          val current = this@ComposerViewModel.draft.value
          created.internal = if (composerInput.value?.postOptions?.isInternalOnly == true) {
            true
          } else if (composerInput.value?.postOptions?.isExternalOnly == true) {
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
   * Maps null to null, so draft holds no value until a draft exists.
   */
  val draft: LiveData<MessageDraft> = pickedDraft.switchMap {
    it?.toRealmObjectLiveData()
  }

  /**
   * Built on first use without locking, so it expects access from a single thread.
   */
  private val workManager by lazy(LazyThreadSafetyMode.NONE) {
    WorkManagerProvider()
  }

  val composerInput = MutableLiveData<ComposerInput>()

  private val _messageSent = MutableLiveData<Event<MessageDraft>>()

  val state: LiveData<ComposerInput> = composerInput

  /**
   * All seven flags false; used whenever sending must be blocked.
   */
  private val defaultSendButtonState by lazy(LazyThreadSafetyMode.NONE) {
    SendButtonState(false, false, false, false, false, false, false)
  }

  /**
   * combine waits until both composerInput and draft have emitted once; the draft value itself is
   * ignored and currentDraft() is read instead.
   */
  val recorderState: Flow<OverlayData> =
    combine(composerInput.asFlow(), draft.asFlow()) { message: ComposerInput?, _ ->
      if (message == null) {
        return@combine OverlayData(null, false)
      }
      // Positional destructuring: the second component is the style and the seventh is the notice,
      // so reordering ComposerInput's properties would silently change these values.
      val (_, style, _, _, _, _, notice, _, _) = message
      val draft = currentDraft()
      if (shouldShowOverlay(style, draft != null && draft.internal, notice)) {
        OverlayData(notice?.message, true)
      } else {
        OverlayData(null, false)
      }
    }

  /**
   * True when no overlay shows and the draft is not known to be empty; with no current draft, null
   * != true also gives true.
   */
  val threadState: Flow<Boolean> =
    combine(recorderState, draft.asFlow()) { overlay, _ ->
      if (!overlay.showOverlay) {
        currentDraft()?.isEmpty() != true
      } else {
        false
      }
    }

  /**
   * Both arguments are ignored; each emission rereads composerInput and the current draft, and a
   * disabled input or a showing overlay turns every flag off.
   */
  val sendButtonState: LiveData<SendButtonState> =
    combineLatest(composerInput, draft) { _: Any?, _: Any? ->
      val isPatient = Session.isPatient()
      val value = composerInput.value ?: return@combineLatest defaultSendButtonState
      val (_, style, _, postOptions, _, _, notice, _, disabled) = value
      if (disabled) {
        return@combineLatest defaultSendButtonState
      }
      val draft = currentDraft()
      if (shouldShowOverlay(style, draft != null && draft.internal, notice)) {
        return@combineLatest defaultSendButtonState
      }
      SendButtonState(
        true,
        !isPatient,
        !isPatient && postOptions.availableAtRefs.isNotEmpty(),
        !isPatient && (MimeTypeMatcher.filterMimeTypes(postOptions.allowedAttachmentMIMETypes.toTypedArray(), "application/*")?.size ?: 0) > 0,
        !isPatient &&
          (currentDraft()?.internal == true || postOptions.allowPagingForNonInternalMessages),
        isPatient && !isStandAlone,
        !isStandAlone && postOptions.allowScheduledMessages
      )
    }

  // What the composer layouts' bindings read for their buttons: the current send button state (all
  // false before it is first observed), the input's send button and the SMS overlay.
  private fun buttons(): SendButtonState = sendButtonState.value ?: defaultSendButtonState

  /**
   * Read from the input's own flag, not from sendButtonState.
   */
  fun uiIsSendButtonVisible(): Boolean = composerInput.value?.sendButtonEnabled == true

  fun uiShowAttachmentButton(): Boolean = buttons().allowAttachments

  fun canAddAttachments(): Boolean = buttons().allowAttachments

  fun canAddMentions(): Boolean = buttons().canMention

  fun isShowMentionButton(): Boolean = buttons().canMention

  // The emoji button shows with the mention button, as in the auto-responder layout.
  fun isShowEmojiButton(): Boolean = buttons().canMention

  /**
   * Applies the same overlay test as recorderState, but on the current values without waiting for
   * both sources.
   */
  fun isOverlayVisible(): Boolean {
    val input = composerInput.value ?: return false
    return shouldShowOverlay(input.messageStyle, currentDraft()?.internal == true, input.externalMessageBlockingOverlay)
  }

  // The footer's icons: at-refs (close icon), attachments, saved messages and scheduling.
  fun isCloseIconVisible(): Boolean = buttons().canAddParticipants

  fun isFirstIconVisible(): Boolean = buttons().allowAttachments

  fun isSecondIconVisible(): Boolean = buttons().enabled

  fun isThirdIconVisible(): Boolean = buttons().canSchedule

  val showAlerts = MutableLiveData<Event<List<String>>>()

  val schedulePassed = MutableLiveData<Event<Boolean>>()

  val draftSaved = MutableLiveData<Event<Unit>>()

  /**
   * Holds the uuid of the last scheduled draft, and workInfos follows the work tagged with it.
   */
  private var pendingWorkId = MutableLiveData<String?>()

  var workInfos: LiveData<List<WorkInfo>> = pendingWorkId.switchMap { workManager.getWorkInfosByTagLiveData(it!!) }
    private set

  var isInitialized = true

  val searchTextFlow = MutableStateFlow("")

  fun realm(): Realm {
    val current = _realm
    if (current == null || current.isClosed) {
      _realm = RealmProvider.getRealm()
    }
    return _realm!!
  }

  /**
   * The overlay shows only for SMS style with a notice present and a draft that is not internal.
   */
  private fun shouldShowOverlay(
    style: MessageStyle,
    internal: Boolean,
    notice: ComposerMessage2?
  ): Boolean {
    return style == MessageStyle.SMS && notice != null && !internal
  }

  override fun onCleared() {
    super.onCleared()
    // Keeps only index 0 of the drafts; deleting from the last index down leaves the lower indices
    // in place while the results shrink, so 3 drafts delete index 2, then index 1.
    realm().executeTransactionOn {
      // Keep only the first draft of the thread
      val messageDrafts = drafts.value
      if (messageDrafts != null && messageDrafts.size > 1) {
        (messageDrafts.size - 1 downTo 1).forEach {
          messageDrafts.deleteFromRealm(it)
        }
      }
      // The remaining draft is deleted too when isChanged() is false. The Realm is closed only
      // after the transaction.
      val messageDraft = currentDraft()
      if (messageDraft != null && messageDraft.isValid && !messageDraft.isChanged()) {
        messageDraft.removeAllChangeListeners()
        messageDraft.deleteFromRealm()
      }
    }
    realm().close()
  }

  /**
   * Saves the given text into the draft as trimmed HTML, writing only when it differs from the
   * stored text; any exception is logged at debug level and dropped.
   */
  fun setThreadPresence(text: Spannable, removeListeners: Boolean) {
    try {
      val messageDraft = currentDraft() ?: return
      if (removeListeners) messageDraft.removeAllChangeListeners()
      val updatedText = EntitySpanUtils.toHtmlString(text)?.trim()
      realm().executeTransactionOn {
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

  /**
   * Collects presence for the current thread into a ThreadPresenceCollector. Nothing runs when no
   * composer data is set or the thread id equals the placeholder id.
   */
  private fun queryPresence(): Job {
    return viewModelScope.launch {
      try {
        val data = composerData.value ?: return@launch
        val threadId = data.threadId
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

  /**
   * Each response that carries a thread replaces the input's post options. The result is true once
   * the flow completes, and false after posting the exception to error.
   */
  suspend fun updateThreadMembers(
    input: UpdateThreadInput,
    updateThreadMembersInteractor: UpdateThreadMembersInteractor
  ): Boolean {
    return try {
      updateThreadMembersInteractor.updateThreadMembers(input).collect { response ->
        response.data?.updateThread?.thread?.let { thread ->
          composerInput.value = composerInput.value?.copy(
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

  /**
   * The single gate every caller uses before touching the draft; it returns null while the object
   * is still loading or after it was deleted.
   */
  fun currentDraft(): MessageDraft? {
    val value = draft.value
    if (value != null && value.isLoaded && value.isValid) {
      return value
    }
    return null
  }

  /**
   * Empties the current draft (text and every attachment) before other content replaces it, as
   * when a saved message is picked; the draft itself stays, so the composer keeps its uuid.
   */
  fun reset() {
    val messageDraft = currentDraft() ?: return
    realm().executeTransactionOn {
      messageDraft.text = null
      messageDraft.attachments().forEach { it.clear() }
    }
  }

  /**
   * Signals draftSaved even when no draft is available, then returns the current draft.
   */
  fun markDraftLoaded(): MessageDraft? {
    draftSaved.value = Event(Unit)
    return currentDraft()
  }

  fun onButtonClick(message: ConversationMessage, buttonItem: ButtonItem) {
    // Marks the clicked button SELECTED and every other button DISABLED, then saves the message. A
    // new draft is built already sendPressed, so the drafts query never shows it, and it is sent
    // at once.
    realm().executeTransactionOn { r: Realm ->
      message.buttonItems.forEach { option ->
        option.state = if (option == buttonItem) "SELECTED" else "DISABLED"
      }
      r.insertOrUpdate(message)
      MessageDraft.createInRealm(r, threadId, ContactUtils.newUuid(), false).apply {
        sendPressed = true
        secureThread = true
        buttonItemID = buttonItem.id
        internal = message.internalNote
        text = buttonItem.text
        sendOrSchedule(workManager)
        // copyFromRealm gives an unmanaged copy that observers can keep after the managed draft
        // changes or is deleted.
        _messageSent.value = Event(r.copyFromRealm(this))
      }
    }
  }

  fun scheduleMessage(scheduleMessageId: String): Operation? {
    // Read before the transaction; its negation is passed to the HTML conversion below.
    val enabled = sendButtonState.value?.enabled == true
    var operation: Operation? = null
    realm().executeTransactionOn { r ->
      val md = markDraftLoaded() ?: return@executeTransactionOn
      if (md.isEmpty()) return@executeTransactionOn
      md.text = EntitySpanUtils.toHtmlString(
        SpannableString(Message.processTags(md.text ?: "")), !enabled
      )
      // A schedule of -1 means no time is set. A time already passed, such as 10:00 when it is
      // 10:05, emits schedulePassed and stops without sending.
      if (md.scheduled && md.schedule != -1L) {
        val now = Calendar.getInstance().time
        val scheduledTime = Calendar.getInstance().apply {
          timeInMillis = md.schedule
        }.time
        if (now.after(scheduledTime)) {
          schedulePassed.value = Event(true)
          return@executeTransactionOn
        }
        md.entityId = (Session.getEntityId())
      }
      md.removeAllChangeListeners()
      // Setting sendPressed drops the draft from the drafts query, so pickedDraft then creates a
      // fresh one.
      md.sendPressed = true
      operation = md.reschedule(workManager, scheduleMessageId)
      _messageSent.value = Event(r.copyFromRealm(md))
      // Points workInfos at the work tagged with this draft's uuid.
      md.uuid?.let { uuid ->
        pendingWorkId.value = uuid
      }
    }
    return operation
  }

  /**
   * Sends a given managed draft with the same empty-draft and past-schedule checks as
   * scheduleMessage. It also stores the thread's secure flag and the style's raw value before
   * sending.
   */
  fun saveDraft(
    managedDraft: MessageDraft,
    secureThread: Boolean,
    messageStyle: MessageStyle
  ): Operation? {
    val enabled = sendButtonState.value?.enabled == true
    var operation: Operation? = null
    realm().executeTransactionOn {
      if (managedDraft.isEmpty()) return@executeTransactionOn
      managedDraft.text = EntitySpanUtils.toHtmlString(
        SpannableString(Message.processTags(managedDraft.text ?: "")), !enabled
      )
      if (managedDraft.scheduled && managedDraft.schedule != -1L) {
        val currentTime = Calendar.getInstance().time
        val scheduledTime = Calendar.getInstance().apply {
          timeInMillis = managedDraft.schedule
        }.time
        if (currentTime.after(scheduledTime)) {
          schedulePassed.value = Event(true)
          return@executeTransactionOn
        }
        managedDraft.entityId = (Session.getEntityId())
      }
      managedDraft.removeAllChangeListeners()
      managedDraft.secureThread = secureThread
      managedDraft.messageStyle = messageStyle.rawValue
      managedDraft.sendPressed = true
      // The copy is emitted before the work is handed to the work manager.
      _messageSent.value = Event(realm().copyFromRealm(managedDraft))
      operation = managedDraft.sendOrSchedule(workManager)
    }
    return operation
  }

  /**
   * With no usable draft, leaves a Bugsnag breadcrumb with the thread's settings, logs a warning
   * and returns null instead of sending.
   */
  fun saveDraftForThread(secureThread: Boolean, messageStyle: MessageStyle): Operation? {
    val messageDraft = currentDraft()
    if (messageDraft == null) {
      Bugsnag.leaveBreadcrumb(
        "draft is null",
        mutableMapOf<String, Any>(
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
