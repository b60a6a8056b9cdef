/*
 * Hosts one conversation screen, with a message list in one child container and a composer
 * fragment in another that is added or removed, and a header shown in place of the composer when
 * it is absent. The thread id comes from the fragment arguments and keys both the composer view
 * model and a Realm query on stored threads. When that query first reports a change, the stored
 * thread becomes the composer's input and the composer may be shown. The activity's shared view
 * model also toggles the composer, supplies header content and provides thread data that is
 * written back to Realm. Companion helpers receive the fragment explicitly and call its private
 * members.
 */
package com.zalrelin.messenger.conversation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.ComposerViewModel.ComposerViewModelFactory
import com.zalrelin.messenger.composer.getDefaultPostOptions
import com.zalrelin.messenger.composer.toBlockingOverlay
import com.zalrelin.messenger.composer.toPostOptions
import com.zalrelin.messenger.conversation.messages.Messages
import com.zalrelin.messenger.conversation.messages.repository.Thread
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.conversation.provider.ConversationActivity.ConversationViewModel.ComposerEmptyState
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.applyAccessibility as applyTouchThroughMovement
import com.zalrelin.messenger.utils.executeTransactionOnRealmAsync
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.toStyledText as toFormattedText
import com.zalrelin.messenger.utils.toRealmList
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.binding.ConversationFragmentBinding as FragmentConversationBinding
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where

@AndroidEntryPoint
class Conversation : Hilt_Conversation() {

    /**
     * The delegate binds the view returned by onCreateView; the non-null assertion throws if that
     * view carries no data binding.
     */
    val binding: FragmentConversationBinding by viewBinding { DataBindingUtil.bind<FragmentConversationBinding>(it)!! }

    /**
     * Built through the Hilt creation callback so the factory receives the thread id; it supplies
     * the Realm, the composer input and the state that gates adding the composer.
     */
    private val conversationViewModel by viewModels<ComposerViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModelFactory> { factory -> factory.create(threadId, false) }
        }
    )

    private val activityViewModel by activityViewModels<ConversationActivity.ConversationViewModel>()

    /**
     * Read from the arguments on every access; requireArguments throws if none were set, and a
     * missing key falls back to an empty string.
     */
    private val threadId get() = requireArguments().getString("thread_id") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentConversationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the Messages
        // child itself, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // Messages gets the same arguments, so it reads the same thread_id.
                val messagesFragment = Messages().apply { arguments = this@Conversation.arguments }
                replace(R.id.messages, messagesFragment)
            }
        }

        // The composer's view model keeps its Realm open while the screen lives, so the thread listener lasts.
        observeThread(this@Conversation, conversationViewModel.realm)

        // Both showComposer and removeComposer can run from here and from onThreadChanged; the
        // existence check in addComposerFragment keeps a second show from stacking another
        // composer.
        activityViewModel.composerEnabled.observe(viewLifecycleOwner) {
            onComposerEnabledChanged(this@Conversation, it)
        }
        activityViewModel.composerEmptyState.observe(viewLifecycleOwner) {
            onHeaderChanged(this@Conversation, it)
        }

        // A null thread is ignored by saveThread, so nothing is written until the activity has
        // thread data.
        activityViewModel.thread.observeOnce(viewLifecycleOwner) { saveThread(it) }
    }

    private fun removeComposer() {
        val compose = childFragmentManager.findFragmentById(R.id.composer)
        if (compose != null) {
            childFragmentManager.commit { remove(compose) }
        }
        // The header takes the composer's place whenever the composer is removed.
        binding.header.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun showComposer() {
        binding.header.setVisibilityIfChanged(View.GONE)
        // The composer is added only once the view model's state has a value, and only into a
        // container that is still empty.
        conversationViewModel.state.observeOnce(viewLifecycleOwner) { addComposerFragment(this@Conversation, it) }
    }

    private fun saveThread(thread: QueryThread?) {
        thread ?: return
        // upsertThread receives the Realm of this transaction and writes only through it.
        executeTransactionOnRealmAsync { upsertThread(thread, it) }
    }

    private fun bindHeader(header: ComposerEmptyState) {
        binding.subtitle.text = header.message.toFormattedText()
        binding.subtitle.applyTouchThroughMovement()
        with(binding.title) {
            val title = header.buttonText
            val url = header.buttonURL
            // The button shows only when both text and link are non-empty; for example, text
            // "Learn more" with an empty link stays GONE, though its text and click listener are
            // still set.
            visibility = if (title.isEmpty() || url.isEmpty()) View.GONE else View.VISIBLE
            text = title
            setOnClickListener { openLink(url, this@Conversation, it) }
        }
    }

    companion object {

        private fun onComposerEnabledChanged(conversation: Conversation, enabled: Boolean) {
            if (enabled) {
                conversation.showComposer()
            } else {
                conversation.removeComposer()
            }
        }

        private fun onHeaderChanged(conversation: Conversation, header: ComposerEmptyState?) {
            header ?: return
            conversation.bindHeader(header)
        }

        private fun upsertThread(thread: QueryThread, realm: Realm) {
            // An existing row is copied out of Realm so its fields can be set and written back
            // whole; fields not assigned below keep their stored values, while a missing row
            // starts as a new Thread with only its id.
            val threadObj = realm.where(Thread::class.java).equalTo("threadId", thread.id).findFirst()?.let { realm.copyFromRealm(it) }
                ?: Thread(thread.id)
            // The converted post options are tagged with the thread id before being attached.
            val postOptions = thread.postOptions.postOptions.toPostOptions().also { it.threadId = thread.id }

            threadObj.apply {
                // Refreshed to the current time on every save, including updates of existing rows.
                createdAt = System.currentTimeMillis()
                isSecure = thread.isSecure
                isTeamThread = thread.isTeamThread
                readOnly = thread.readOnly
                alwaysAllowOutboundCommunication = thread.alwaysAllowOutboundCommunication
                this.postOptions = postOptions
                // A null endpoint list is stored as an empty list, so readers never see null; two
                // endpoints in the response give two converted entries in the same order.
                availableEndpoints = thread.availableEndpoints?.let {
                    realmListOf<Endpoint>().apply { addAll(it.map { item -> item.endpoint.toEndpoint() }) }
                } ?: realmListOf()
                avatar = thread.avatar.avatar.toAvatar()
                externalMessageBlockingOverlay = thread.externalMessageBlockingOverlay?.toBlockingOverlay()
            }

            // Inserts the object or replaces the stored row with the same primary key.
            realm.copyToRealmOrUpdate(threadObj)
        }

        private fun openLink(url: String, conversation: Conversation, view: View) {
            val uri = Uri.parse(url)
            // Links the in-app router can handle open inside the app; any other URL goes to a
            // browser intent.
            if (DeepLinkRouter.isRoutable(uri)) {
                DeepLinkRouter.of(uri).open(conversation.requireContext())
            } else {
                ActivityLauncher.launch(conversation.requireContext(), ScreenIntents.buildBrowserIntent(uri))
            }
        }

        private fun addComposerFragment(conversation: Conversation, composerInput: ComposerInput) {
            // Guards against duplicate composers when showComposer runs more than once for the
            // same container.
            if (conversation.childFragmentManager.findFragmentById(R.id.composer) == null) {
                val transaction = conversation.childFragmentManager.beginTransaction()
                val composer = Composer().apply {
                    // The composer gets its own copy of the arguments, so later changes to either
                    // bundle do not affect the other.
                    arguments = Bundle().apply { putAll(conversation.arguments) }
                }
                transaction.replace(R.id.composer, composer).commit()
            }
        }

        private fun observeThread(conversation: Conversation, realm: Realm) {
            // At most one Thread is matched, keyed by this screen's thread id.
            val threadResults = realm.where<Thread>()
                .equalTo("threadId", conversation.threadId)
                .limit(1)
                .findAll()

            // The listener runs when a Realm change affects the query's results.
            threadResults.addChangeListener { changed, _ ->
                onThreadChanged(threadResults, conversation, realm, changed)
            }
            // Removing listeners when the view is destroyed stops callbacks into a fragment whose
            // view is gone.
            conversation.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    threadResults.removeAllChangeListeners()
                }
            })
        }

        private fun onThreadChanged(results: RealmResults<Thread>, conversation: Conversation, realm: Realm, changed: RealmResults<Thread>) {
            // Listeners are removed on the first notification, so the composer input is built at
            // most once per view, even if that notification carries no thread.
            results.removeAllChangeListeners()
            changed.firstOrNull()?.let { thread ->
                // Determine message style.
                val channelType = thread.availableEndpoints.firstOrNull()?.channelEnum
                // The first endpoint's channel decides the style; with no endpoint or no mapped
                // style, a secure thread gets SECURE and any other thread gets UNKNOWN__.
                val style = channelType?.toMessageStyle() ?: if (thread.isSecure) MessageStyle.SECURE else MessageStyle.UNKNOWN__

                conversation.conversationViewModel.composerInput.apply {
                    // Endpoints are copied out of Realm so the input holds unmanaged objects
                    // independent of the stored row; missing post options fall back to the
                    // defaults.
                    value = ComposerInput(
                        isSecure = thread.isSecure,
                        messageStyle = style,
                        isTeamThread = thread.isTeamThread,
                        postOptions = thread.postOptions ?: getDefaultPostOptions(),
                        availableEndpoints = realm.copyFromRealm(thread.availableEndpoints).toRealmList(),
                        externalMessageBlockingOverlay = thread.externalMessageBlockingOverlay
                    )
                }
                // Read-only status and outbound permission decide whether the composer appears
                // here, in addition to the activity's composerEnabled updates.
                if (ConversationActivity.isComposerEnabled(thread.readOnly, thread.alwaysAllowOutboundCommunication)) {
                    conversation.showComposer()
                }
            }
        }
    }
}
