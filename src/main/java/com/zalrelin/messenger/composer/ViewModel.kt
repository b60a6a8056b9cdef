/*
 * Holds the composer state for one thread: a Realm-backed message draft, the input state set by
 * the UI, and the menu, overlay and send-button states derived from them. drafts queries this
 * thread's unsent, non-single-use drafts, or yields null when standAlone. liveDraft picks the
 * first valid draft or creates one through DraftInitializer, and draft exposes it only while it is
 * loaded and valid. Sending, scheduling and rescheduling each run inside a Realm transaction on
 * that draft, set sendPressed, hand it to WorkManager and publish a detached copy through
 * messageSent. The realm getter reopens a closed Realm on demand, and onCleared prunes drafts and
 * then closes it.
 */
package com.zalrelin.messenger.composer

import android.text.Spannable
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Message as ResponseMessage
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.domain.interactor.UpdateThreadMembersUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionOn
import com.zalrelin.messenger.utils.MimeTypeUtils
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.TagProcessor
import com.zalrelin.messenger.utils.combineLatest
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData as toLiveData
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

@Keep
class ViewModel(internal val threadId: String, internal val standAlone: Boolean) : BaseViewModel() {

    /**
     * Backing field for realm; it stays null until first access and is replaced whenever the held
     * instance has been closed.
     */
    private var _realm: Realm? = null

    val error = MutableLiveData<Event<Exception>>()
    val sendPressed = MutableLiveData<Event<Unit>>()
    val takeFocus = MutableLiveData<Event<Unit>>()
    val entityAtReferenced = MutableLiveData<Event<ReferencedEntity>>()
    /**
     * When standAlone the source is null, so liveDraft finds no existing draft and always goes to
     * the creation branch.
     */
    private val drafts: LiveData<out RealmResults<MessageDraft>?> = if (standAlone) {
        MutableLiveData<RealmResults<MessageDraft>?>(null)
    } else {
        realm.where(MessageDraft::class.java).equalTo("threadId", threadId).equalTo("sendPressed", false)
            .equalTo("singleUse", false).findAllAsync().toLiveData()
    }

    /**
     * The holder is passed to DraftInitializer along with this view model, and whatever it holds
     * after the transaction is the draft that gets emitted.
     */
    internal val liveDraft: LiveData<MessageDraft?> = drafts.map { drafts ->
        val first = AtomicReference<MessageDraft?>(drafts?.firstOrNull { it.isValid })
        // No valid draft in realm yet, so one is created
        if (first.get() == null) {
            realm.executeTransactionOn(DraftInitializer(first, this))
        }
        first.get()
    }.switchMap { it.asLiveData() }
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race with another
     * thread.
     */
    internal val workManager: WorkManager by lazy(LazyThreadSafetyMode.NONE) { WorkManager.getInstance() }

    /**
     * Reads only liveDraft's current value, so this is null until liveDraft has emitted, and also
     * while the object is unloaded or deleted.
     */
    private val draft get() = liveDraft.value.takeIf { it?.isLoaded == true && it.isValid }

    // region UI States
    val input = MutableLiveData<InputState?>()

    val messageSent = MutableLiveData<Event<MessageDraft>>()

    val inputMessage = input.map { it?.inputMessage }

    private val noMenu by lazy(LazyThreadSafetyMode.NONE) { MenuState() }

    /**
     * Null input gives no overlay. Otherwise the SMS info message is passed on only when the
     * overlay is shown. The draft flow only triggers re-evaluation; its value is read through
     * draft.
     */
    val overlayDataFlow: Flow<OverlayData> = input.asFlow().combine(liveDraft.asFlow()) { inputData, _ ->
        inputData ?: return@combine OverlayData(null, false)
        inputData.let {
            val smsInfo = it.smsOverlayInfo
            val showOverlay = showSMSOverlay(
                it.channel,
                draft?.internal == true,
                it.smsOverlayInfo
            )
            OverlayData(smsInfo?.message?.takeIf { showOverlay }, showOverlay)
        }
    }

    /**
     * An overlay being shown always disables sending. With no overlay, a null draft gives true
     * because the let yields null, which is not true; an empty draft gives false.
     */
    val sendButtonEnable: Flow<Boolean> = overlayDataFlow.combine(liveDraft.asFlow()) { (_, showOverlay), _ ->
        !showOverlay && draft?.let { it.isEmpty() } != true
    }

    /**
     * Null input, QR mode or an SMS overlay all return the shared all-default noMenu. A demo
     * session turns off emoji, GIF, single attachment and scheduling.
     */
    val menu: LiveData<MenuState> = combineLatest(input, liveDraft) {
        val isDemo = Session.isDemo()
        val it = input.value ?: return@combineLatest noMenu
        if (it.shouldShowAsQR ||
            showSMSOverlay(
                it.channel,
                draft?.internal == true,
                it.smsOverlayInfo
            )
        ) return@combineLatest noMenu
        val postOptions = it.postOptions
        MenuState(
            allowMention = true,
            emojiEnabled = !isDemo,
            gifEnabled = !isDemo && postOptions.supportsGif,
            singleAttachmentEnabled = !isDemo && (MimeTypeUtils.filterMatching(
                postOptions.allowedMimeTypes.toTypedArray(),
                "application/*"
            )?.size ?: 0) > 0,
            multiAttachmentEnabled = postOptions.attachments.isNotEmpty() &&
                    (draft?.internal == true || postOptions.multipleAttachmentsAllowed),
            schedulingEnabled = !isDemo && !standAlone,
            scheduleMessageEnabled = !standAlone && postOptions.enableScheduledMessages
        )
    }

    val showAlerts = MutableLiveData<Event<List<String>>>()
    val showScheduleDateInPastError = MutableLiveData<Event<Boolean>>()
    val syncDraft = MutableLiveData<Event<Unit>>()
    private val workersTag = MutableLiveData<String>()

    /**
     * True only for the SMS style with overlay info present on a draft that is not internal.
     */
    private fun showSMSOverlay(
        style: MessageStyle?,
        isInternal: Boolean,
        smsOverlayInfo: SmsOverlayInfo?
    ): Boolean {
        return style == MessageStyle.SMS && smsOverlayInfo != null && !isInternal
    }

    /**
     * Each collected response that carries a thread replaces the postOptions in input. Any
     * exception is logged, posted to error and turns the result into false.
     */
    suspend fun awaitUpdateThreadMembers(
        input: UpdateThreadInput,
        updateThreadMembers: UpdateThreadMembersUseCase
    ): Boolean {
        try {
            updateThreadMembers.execute(input).collect { response ->
                response.data?.updateThread?.thread?.let { thread ->
                    this.input.value = this.input.value?.copy(
                        postOptions = thread.postOptions.postOptions.asEnumList()
                    )
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            return false
        }
        return true
    }

    internal fun pressButton(message: Message, buttonItem: ButtonItem) {
        realm.executeTransactionOn(ButtonItemSubmitter(message, this, buttonItem))
    }

    internal fun reschedule(scheduleMessageId: String): Operation? {
        var operation: Operation? = null
        realm.executeTransactionOn executeTransaction@{
            // Unlike sendOrSchedule, this posts syncDraft before reading the draft.
            val draft = getDraftSynced() ?: return@executeTransaction
            if (draft.isEmpty()) return@executeTransaction
            draft.text = MentionFormatter.formatMentions(
                ResponseMessage.processTags(draft.text ?: "", TagProcessor),
                menu.value?.allowMention != true
            )
            // A schedule of -1 skips both the past-date check and the entity id assignment.
            if (draft.scheduled && draft.schedule != -1L) {
                // If the scheduled time is already past, the error event is posted and the lambda
                // ends before sendPressed is set, so null is returned.
                if (Calendar.getInstance().time.after(
                        Calendar.getInstance().apply {
                            timeInMillis = draft.schedule
                        }.time
                    )
                ) {
                    showScheduleDateInPastError.value = Event(true)
                    return@executeTransaction
                }
                draft.entityId = Session.getEntityId()
            }
            // Listeners are removed before sendPressed is set, so they do not see this change.
            draft.removeAllChangeListeners()
            draft.sendPressed = true
            operation = draft.reschedule(workManager, scheduleMessageId)
            // copyFromRealm yields a detached copy, so observers can still read it after
            // sendPressed drops the draft out of the drafts query.
            messageSent.value = Event(it.copyFromRealm(draft))
            // The draft's uuid becomes the workers tag, which switches rescheduleWorkInfos to the
            // WorkManager jobs with that tag.
            draft.uuid?.let {
                workersTag.value = it
            }
        }
        return operation
    }

    internal fun sendOrSchedule(allowSecure: Boolean, messageStyle: MessageStyle): Operation? {
        var operation: Operation? = null
        realm.executeTransactionOn executeTransaction@{
            // Uses the current draft directly, without posting syncDraft first.
            val draft = draft ?: return@executeTransaction
            if (draft.isEmpty()) return@executeTransaction
            draft.text = MentionFormatter.formatMentions(
                ResponseMessage.processTags(draft.text ?: "", TagProcessor),
                menu.value?.allowMention != true
            )
            if (draft.scheduled) {
                // The when has a single branch, which applies the same past-date rule as
                // reschedule.
                when {
                    draft.schedule != -1L -> {
                        if (Calendar.getInstance().time.after(
                                Calendar.getInstance().apply {
                                    timeInMillis = draft.schedule
                                }.time
                            )
                        ) {
                            showScheduleDateInPastError.value = Event(true)
                            return@executeTransaction
                        }
                        draft.entityId = Session.getEntityId()
                    }
                }
            }
            draft.removeAllChangeListeners()
            // Secure flag and message style are stored on the draft before it is handed to
            // WorkManager.
            draft.secureThread = allowSecure
            draft.messageStyle = messageStyle.rawValue
            draft.sendPressed = true
            operation = draft.sendOrSchedule(workManager)
            messageSent.value = Event(it.copyFromRealm(draft))
        }
        return operation
    }

    fun cloneMessage(cloneMessage: CloneMessageUseCase, threadId: String, organizationId: String, messageId: String) =
        viewModelScope.launch(
            block = CloneMessageCoroutine(cloneMessage, threadId, organizationId, messageId, this)
        )

    fun getDraftSynced(): MessageDraft? {
        // setValue notifies active observers synchronously, so any draft update they make happens
        // before the draft is read on the next line.
        syncDraft.value = Event(Unit)
        return draft
    }

    internal fun syncTextToDraft(text: Spannable, removeListeners: Boolean) {
        draft?.let { draft ->
            if (removeListeners) {
                draft.removeAllChangeListeners()
            }

            // trim { it <= ' ' } strips spaces and control characters from both ends; a null
            // result from fromSpannable is passed on as null text.
            realm.executeTransactionOn(
                DraftTextUpdater(draft, MentionFormatter.fromSpannable(text)?.trim { it <= ' ' }?.toString())
            )
        }
    }

    internal val realm: Realm
        get() {
            // The elvis treats a null instance as not closed; that case is already covered by the
            // null check.
            if (_realm == null || _realm?.isClosed ?: false) {
                _realm = RealmProvider.getRealm()
            }

            return _realm!!
        }

    override fun onCleared() {
        super.onCleared()
        //Clean the drafts
        realm.executeTransactionOn executeTransaction@{
            drafts.value?.let { drafts ->
                (drafts.size - 1 downTo 1).forEach {
                    drafts.deleteFromRealm(it)
                }
            }
            // The current draft is also deleted when isChanged reports false.
            draft?.takeIf { it.isValid && !it.isChanged() }?.let { cameraDraft ->
                cameraDraft.removeAllChangeListeners()
                cameraDraft.deleteFromRealm()
            }
        }
        // A later access to realm after this close would open a new instance through the getter.
        realm.close()
    }

    class ThreadViewModelFactory(
        private val threadId: String,
        private val standAlone: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this always builds this ViewModel and casts it unchecked.
            return ViewModel(threadId, standAlone) as T
        }
    }

    /**
     * Stays without a value until reschedule sets a tag.
     */
    var rescheduleWorkInfos: LiveData<List<WorkInfo>> =
        workersTag.switchMap { workManager.getWorkInfosByTagLiveData(it) }

    /**
     * message is null whenever showOverlay is false.
     */
    data class OverlayData(val message: String?, val showOverlay: Boolean)
}
