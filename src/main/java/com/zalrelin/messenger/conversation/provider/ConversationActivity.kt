package com.zalrelin.messenger.conversation.provider

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding.ToolbarScreenBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint as NetworkEndpoint
import com.zalrelin.messenger.conversation.Conversation
import com.zalrelin.messenger.conversation.messages.repository.NetworkState
import com.zalrelin.messenger.conversation.messages.repository.toEndpoint
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The screen of one conversation: a header with the thread's avatar, title and subtitle (tapping
 * it opens the conversation's details), the global call bar, and the Conversation fragment (the
 * message list and the composer). It reads "thread_id", the optional "focused_message_id" (a
 * message to scroll to) and the optional "title" (shown until the thread has loaded) from its
 * intent, and hands all its extras to the Conversation fragment as arguments.
 */
@AndroidEntryPoint
class ConversationActivity : HiltConversationActivity() {

    @Inject
    lateinit var updateProviderUserEducation: UpdateProviderUserEducationUseCase

    private val viewModel: ConversationViewModel by viewModels()
    private lateinit var binding: ToolbarScreenBinding

    private val threadId: String get() = intent.getStringExtra("thread_id") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation)
        binding.composeView.setContent { ConversationComposables.contentLambda() }
        binding.setTitle(intent.getStringExtra("title") ?: "")
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.footer.setOnClickListener { openDetails() }
        binding.toolbar.inflateMenu(R.menu.conversation)
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.call -> chooseCallIdentity(ChannelType.VOICE)
                R.id.videoCall -> chooseCallIdentity(ChannelType.VIDEO)
            }
            true
        }

        if (savedInstanceState == null) {
            showConversation(intent.extras ?: Bundle())
        }

        viewModel.thread.observe(this) { thread -> bindHeader(thread) }
        // Messages asks for a rebuild when the message to show lies outside the loaded window, or
        // when the user jumps to the newest messages from an older window.
        viewModel.recreate.observe(this, EventObserver { arguments -> showConversation(arguments) })

        if (Session.isProvider()) {
            UserEducationManager.TooltipHelper.show(
                anchor = binding.footer,
                activity = this,
                which = UserEducationManager.TooltipHelper.TooltipType.CONVERSATION_DETAIL_BOTTOM_TOOL_TIP,
                updateProviderUserEducation = updateProviderUserEducation
            )
        }
    }

    /**
     * A link to a message of the conversation already open scrolls to that message; a link to
     * another conversation replaces this one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val newThreadId = intent.getStringExtra("thread_id")
        val messageId = intent.getStringExtra("focused_message_id")
        if (newThreadId == threadId && !messageId.isNullOrEmpty()) {
            viewModel.focusMessage.value = Event(messageId)
        } else if (newThreadId != null && newThreadId != threadId) {
            setIntent(intent)
            viewModel.thread.value = null
            showConversation(intent.extras ?: Bundle())
        }
    }

    private fun showConversation(arguments: Bundle) {
        supportFragmentManager.commit {
            replace(R.id.conversation, Conversation().apply { this.arguments = arguments })
        }
    }

    private fun bindHeader(thread: QueryThread?) {
        thread ?: return
        binding.setTitle(thread.title)
        binding.setSubtitle(thread.subtitle)
        binding.setUiState(thread.avatar.avatar.toAvatar().avatar(this))
        val hasCallableEndpoints = { channel: ChannelType -> callableIdentities(thread, channel).isNotEmpty() }
        binding.toolbar.menu.findItem(R.id.call)?.isVisible = hasCallableEndpoints(ChannelType.VOICE)
        binding.toolbar.menu.findItem(R.id.videoCall)?.isVisible = hasCallableEndpoints(ChannelType.VIDEO)
    }

    private fun openDetails() {
        val thread = viewModel.thread.value ?: return
        // A patient sees the conversation's care team (ConversationDetailPatient), a provider the thread's details.
        if (Session.isPatient()) return startActivity(IntentFactory.patientThreadDetailsIntent(this, thread.id))
        startActivity(IntentFactory.conversationDetailIntent(this, thread.id, thread.lastMessageTimestamp))
    }

    /**
     * One identity to call goes straight to its numbers; several are offered in a list first.
     */
    private fun chooseCallIdentity(channelType: ChannelType) {
        val thread = viewModel.thread.value ?: return
        val identities = callableIdentities(thread, channelType)
        val dialog = MaterialDialog(this)
        if (identities.size == 1) {
            onCallIdentityChosen(identities, dialog, channelType, this, thread, dialog, 0, identities[0].name)
            return
        }
        dialog.title(R.string.call_who)
        @Suppress("UNCHECKED_CAST")
        val selection = ConversationActivityCallback(identities, dialog, channelType, this, thread) as (MaterialDialog, Int, CharSequence) -> Unit
        dialog.listItems(items = identities.map { it.name }, selection = selection)
        dialog.lifecycleOwner(this)
        dialog.show()
    }

    /**
     * Shared by the conversation's fragments: the thread as last loaded, the voice endpoint calls
     * go out from, the state of the last refresh, and the requests to focus a message or rebuild
     * the conversation with new arguments.
     */
    class ConversationViewModel : androidx.lifecycle.ViewModel() {
        val thread = MutableLiveData<QueryThread?>()

        /** Set while the conversation is shown, so leaving it reports the thread as read. */
        var updateReadReceipt = false

        val focusMessage = MutableLiveData<Event<String>>()
        val recreate = MutableLiveData<Event<Bundle>>()
        val refreshState = MutableLiveData<NetworkState>()
        val voiceEndpoint = MutableLiveData<NetworkEndpoint?>()

        /** The composer shows only while the thread can be written to. */
        val composerEnabled: LiveData<Boolean> = thread.map { it != null && isComposerEnabled(it.readOnly, it.alwaysAllowOutboundCommunication) }

        /** What a read-only thread shows where the composer would be. */
        val composerEmptyState: LiveData<ComposerEmptyState?> = thread.map { queryThread ->
            queryThread?.composerEmptyState?.let { ComposerEmptyState(it.message, it.buttonText ?: "", it.buttonURL ?: "") }
        }

        fun setVoiceEndpoint(endpoint: NetworkEndpoint?) {
            voiceEndpoint.value = endpoint
        }

        data class ComposerEmptyState(val message: String, val buttonText: String, val buttonURL: String)
    }

    companion object {

        /** A read-only thread takes no messages unless outbound messages are always allowed. */
        @JvmStatic
        fun isComposerEnabled(readOnly: Boolean, alwaysAllowOutboundCommunication: Boolean): Boolean =
            !readOnly || alwaysAllowOutboundCommunication

        private fun callableIdentities(thread: QueryThread, channelType: ChannelType): List<CallableIdentity> =
            thread.callableIdentities.orEmpty().map { it.callableIdentity }.filter { identity -> endpointsOf(identity, channelType).isNotEmpty() }

        private fun endpointsOf(identity: CallableIdentity, channelType: ChannelType): List<Endpoint> =
            identity.endpointsV2.orEmpty().filter { it.channel == channelType }.map { it.endpoint }

        /**
         * The identity picked from [items]: its only number of the channel is called at once;
         * several are offered in the number-to-call sheet.
         */
        @JvmStatic
        fun onCallIdentityChosen(
            items: List<*>,
            dialogAction: MaterialDialog,
            channelType: ChannelType,
            activity: ConversationActivity,
            thread: QueryThread,
            dialog: MaterialDialog,
            index: Int,
            text: CharSequence,
        ) {
            val identity = items.getOrNull(index) as? CallableIdentity ?: return
            dialog.dismiss()
            dialogAction.dismiss()
            val endpoints = endpointsOf(identity, channelType)
            if (endpoints.size == 1) {
                dispatchCallFromLink(activity, endpoints[0], identity, thread)
                return
            }
            val sheet = MaterialDialog(activity)
            val content = SelectEndpointContent(text.toString(), endpoints, sheet, activity, identity, thread)
            sheet.customView(view = ComposeView(activity).apply {
                setContent { content.renderSelector(WindowInsets(0, 0, 0, 0)) }
            })
            sheet.lifecycleOwner(activity)
            sheet.show()
        }

        /**
         * Places the call to [endpoint]: a video endpoint through the video call screen; a phone
         * number through the dialpad for a provider (calling out from the thread's voice number),
         * through the phone for a patient.
         */
        @JvmStatic
        fun dispatchCallFromLink(activity: ConversationActivity, endpoint: Endpoint, identity: CallableIdentity, thread: QueryThread) {
            when {
                endpoint.channel == ChannelType.VIDEO -> activity.startActivity(NavigationIntents.createVideoCallIntent(activity))
                Session.isProvider() -> activity.startActivity(
                    NavigationIntents.createDialpadIntent(
                        activity,
                        numberToDial = endpoint.addressableValue,
                        toEndpoint = endpoint.toEndpoint(),
                        toName = identity.entity?.displayName ?: identity.name,
                        selectedOutboundEndpoint = activity.viewModel.voiceEndpoint.value,
                    )
                )
                else -> NavigationIntents.callPhoneNumber(activity, endpoint.addressableValue, false)
            }
        }
    }
}
