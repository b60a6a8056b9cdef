/*
 * Hosts the message composer for one thread: it inflates a data-bound layout, sets up the text
 * field, the tab strip and the attachment grid, and copies the state of a thread-keyed
 * ComposerViewModel2 into those views through observers registered in onActivityCreated. User
 * actions go the other way. Bound click handlers, bottom-sheet picks and activity results call
 * into that view model, or make network calls to clone a message or send an invite. A separate
 * activity-scoped ComposerViewModel, keyed by threadId, carries events between this fragment and
 * other screens, such as reset, hide keyboard, inserted thread items and sent messages. onAttach
 * must run first because it sets threadId and attaches the view model, and work that needs the
 * loaded thread is deferred through runWhenReady.
 */
package com.zalrelin.messenger.composer

import android.animation.LayoutTransition
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.github.stkent.amplify.tracking.Amplify
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zalrelin.messenger.Application
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.CloneMessageInput
import com.zalrelin.messenger.communication.network.requests.SendExistingPatientInviteInput
import com.zalrelin.messenger.communication.network.responses.AttachmentInputType
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.CloneMessagePayload
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.communication.network.responses.Draft
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Entity
import com.zalrelin.messenger.communication.network.responses.LocalAttachment
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.communication.network.responses.PaymentRequest
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.communication.network.responses.SendExistingPatientInvitePayload
import com.zalrelin.messenger.communication.network.responses.ThreadItem
import app.events.PlayAudioAttachmentEvent
import com.zalrelin.messenger.databinding.FragmentComposeBinding
import com.zalrelin.messenger.domain.interactor.ThreadExecutorUseCase
import com.zalrelin.messenger.feedback.FeedbackEventNames
import com.zalrelin.messenger.feedback.FeedbackManager
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.fragments.ItemsBottomSheet
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.fragments.NetworkFragment
import com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment
import com.zalrelin.messenger.ui.fragments.ProviderAttachVisitFragment
import com.zalrelin.messenger.ui.helper.DialogResultListener
import com.zalrelin.messenger.ui.helper.ListStateHelper
import com.zalrelin.messenger.ui.widgets.ComposerTextView
import com.zalrelin.messenger.utils.ActionGuard
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.CollectionUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.DimensionUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FontUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.MimeTypeUtils
import com.zalrelin.messenger.utils.ResponseUtils
import com.zalrelin.messenger.utils.SpanMatcher
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.UiLifecycleScope
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.observeOnce
import kotlinx.android.synthetic.main.fragment_compose.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.widget.Toast
import androidx.core.view.inputmethod.InputContentInfoCompat
import kotlinx.coroutines.launch


/**
 * Receives bottom-sheet picks through onItemSelected. It also receives message dialogs whose tag
 * matches isDialogTarget, which come back through onMessageDialogResult and
 * onMessageDialogConfirmed.
 */
class ComposeFragment : NetworkFragment(), ItemsBottomSheet.OnItemSelectedListener, DialogResultListener {

    /**
     * Bound click handler that inserts "@" with insertAtCursor's spacing rule, so the mention is
     * split from a preceding non-whitespace character.
     */
    fun onMentionClicked(view: View) {
        insertAtCursor("@")
    }

    /**
     * Set in onAttach from the "thread_id" argument, or an empty string if it is missing.
     * eventsViewModel, the sheets and the clone calls all read it, so nothing may touch them
     * before onAttach.
     */
    internal lateinit var threadId: String

    private lateinit var binding: FragmentComposeBinding

    /**
     * True only while TabsObserver rebuilds the tabs. This keeps the selections made during the
     * rebuild from being sent back to the view model.
     */
    private var tabSelectionSuppressed = false
    /**
     * Position of the tab most recently unselected, recorded by the tab listener, and -1 until a
     * tab has been unselected. onMessageDialogResult uses it to go back to the earlier tab.
     */
    private var selectedTab = -1

    /**
     * Added as an observer of the view lifecycle in onViewCreated, so it follows each view
     * instance rather than the fragment.
     */
    private var uiLifecycleScope = UiLifecycleScope()

    /**
     * First accessed in onAttach, so requireArguments and requireActivity are already available.
     * It is activity-scoped and keyed by the thread id from the arguments, so each thread has one
     * instance that outlives this fragment. Only provider organizations add outbound endpoints;
     * for any other organization the list stays empty.
     */
    internal val composeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val myOrg = Session.getOrganization()
        val entities = ArrayList<Endpoint>()
        if (myOrg is ProviderOrganization) {
            entities.addAll(myOrg.availableOutboundEndpoints)
        }
        // Keeps only provisioned contacts and groups them by type; a null contact list gives an
        // empty map. For example, two provisioned contacts of one type and one of another give a
        // map with two keys.
        val provisionedContacts: Map<ContactType, List<ContactInfo>> =
            myOrg.contacts
                ?.asSequence()
                ?.filter { it.provisioned }
                ?.groupBy { it.type }
                ?: emptyMap()

        // Reads the same argument and empty-string fallback as onAttach, so this key and threadId
        // name the same thread.
        val threadIdFromArgs = requireArguments().getString("thread_id") ?: ""
        // Missing arguments or a missing flag both mean the composer is not standalone.
        val standalone = arguments?.getBoolean("stand_alone_composer") == true

        ViewModelProviders.of(
            requireActivity(),
            ComposerViewModelFactory(
                standalone,
                Session.isProvider(),
                entities,
                provisionedContacts,
                Application.getApplication(),
            ),
        ).get(ComposerViewModel2.key(threadIdFromArgs), ComposerViewModel2::class.java)
    }

    /**
     * Activity-scoped under a key built from threadId, so any component asking for the same key
     * shares this instance and its events.
     */
    private val eventsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(requireActivity()).get(
            ComposerViewModel.key(threadId),
            ComposerViewModel::class.java,
        )
    }

    /**
     * Unkeyed and activity-scoped, so every fragment in the activity shares it. It supplies the
     * peek height and the full-screen flag used for bottom sheets.
     */
    private val sheetViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(requireActivity()).get(SheetViewModel::class.java)
    }

    /**
     * Supplies the '@' suggestions in MentionSuggestionsFactory. The mentionableEntities observer
     * turns it on and off.
     */
    private val recipientsAdapter by lazy(LazyThreadSafetyMode.NONE) { RecipientsAdapter(requireContext()) }
    /**
     * Activity-scoped and unkeyed, so the activity holds one instance. It is built from the app
     * component's repository and executors plus the current organization id, and the provider uses
     * the factory only when it has no instance yet.
     */
    internal val composerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val appComponent = Application.getApplication().getAppComponent()
        val activity = requireActivity()
        val organizationId = Session.getOrganizationId()
        val useCase = ThreadExecutorUseCase(
            appComponent.baymaxRepository(),
            appComponent.threadExecutor(),
            appComponent.postExecutionThread(),
        )
        ViewModelProviders.of(
            activity,
            ComposerHelperFactory(
                organizationId,
                useCase,
                Application.getApplication(),
            ),
        ).get(ComposerHelper::class.java)
    }
    /**
     * Supplies the '.' suggestions and is refreshed on every resume.
     */
    private val sessionViewModel by lazy(LazyThreadSafetyMode.NONE) { SessionViewModel(this) }

    /**
     * The same tokenizer is set on the text field for providers and passed to MentionSuggestions,
     * so both split mention tokens the same way.
     */
    private val mentionTokenizer = ComposerTokenizer()

    private val mentionAdapter: MentionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MentionAdapter(this)
    }

    private val mediaAttachmentsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MediaAttachmentsAdapter(requireContext())
    }

    /**
     * Runs on the main-looper handler and toggles progressOverlay when it shows or hides. Each
     * network call here calls show before it is enqueued and hide in both callbacks, so the
     * overlay goes away on success, server error and network failure alike.
     */
    private val progressController = object : ListStateHelper("Composer", Handler(Looper.getMainLooper())) {
        override fun onHide() {
            super.onHide()
            DimensionUtils.setVisibilityIfChanged(progressOverlay, View.GONE)
        }

        override fun onShow() {
            super.onShow()
            DimensionUtils.setVisibilityIfChanged(progressOverlay, View.VISIBLE)
        }
    }

    /**
     * Asks the server to copy a source message into this thread. Any returned alerts are shown as
     * dialogs, and the returned thread item is inserted into the composer without replacing the
     * current text.
     */
    internal fun cloneMessage(threadId: String, organizationId: String, sourceMessageId: String) {
        val imageSpec = BaymaxUtils.defaultImageSpec()
        val cloneMessageInput = CloneMessageInput(threadId, organizationId, sourceMessageId)
        val cloneMessage = Api.getService().cloneMessage(cloneMessageInput, imageSpec)
        progressController.show()
        enqueueCall(cloneMessage, object : Callback<CloneMessagePayload> {
            override fun onFailure(call: Call<CloneMessagePayload>, t: Throwable) {
                progressController.hide()
                BaymaxUtils.handleNetworkError(this@ComposeFragment, t)
            }

            override fun onResponse(call: Call<CloneMessagePayload>, response: Response<CloneMessagePayload>) {
                progressController.hide()
                if (ResponseUtils.isResponseSuccessful(response)) {
                    response.body()?.data?.cloneMessage?.let {
                        val alerts = it.alerts
                        if (CollectionUtils.isNotEmpty(alerts)) {
                            // Walks the alerts from last to first. Each dialog gets the tag
                            // "alert:" plus its index, so several alerts never share a tag.
                            for (i in alerts.indices.reversed()) {
                                MessageDialogFragment.MessageDialogBuilder().apply {
                                    setTitle(alerts[i])
                                    setPositiveText(this@ComposeFragment.getString(R.string.okay))
                                }.show3(childFragmentManager, "alert:$i")
                            }
                        }
                        // replace=false puts the cloned text at the current selection instead of
                        // overwriting the draft.
                        it.threadItem?.let { item -> displayThreadItem(item, false) }
                    }
                } else {
                    // A server-side failure shows the response's error message; transport failures
                    // go to onFailure instead.
                    BaymaxUtils.showError(this@ComposeFragment, ResponseUtils.getErrorMessage(response))
                }
            }
        })
    }

    /**
     * Handles the file-picker result (request 600). Every skipped file is reported in one dialog,
     * and the picked files are then added once the thread is present.
     */
    private fun handlePickedFiles(data: Intent) {
        val skipped = MediaBrokerActivity.getSkippedFiles(data)
        if (!skipped.isNullOrEmpty()) {
            val builder = MessageDialogFragment.MessageDialogBuilder().apply {
                setHeading(getString(R.string.some_files_not_attached))
                setTitle(buildSkippedFilesMessage(skipped))
                setPositiveText(getString(R.string.okay))
            }
            builder.show3(childFragmentManager, "FilesSkipped")
        }
        val attachments = MediaBrokerActivity.getPickedFiles(data)
        // addFiles is deferred until the thread LiveData delivers a non-null value.
        runWhenReady { composeViewModel.addFiles(attachments) }
    }

    /**
     * Puts text from a thread item into the composer. When clear is true it replaces the whole
     * field; otherwise it replaces the current selection. Negative selection indices are clamped
     * to 0 and the range is ordered, so replace always gets start <= end.
     */
    private fun insertMessageText(text: String, clear: Boolean) {
        val composerEditText = this.text
        val cursorStart = Math.max(composerEditText.selectionStart, 0)
        val cursorEnd = Math.max(composerEditText.selectionEnd, 0)
        val selStart = Math.min(cursorStart, cursorEnd)
        val selEnd = Math.max(cursorStart, cursorEnd)
        // A newline is added in front only when the text goes after existing content without
        // clearing. For example, with "hello" and the cursor at 5, "world" becomes "\nworld",
        // giving "hello\nworld" on two lines.
        val textToInsert = if (clear || selStart == 0 || TextUtils.isEmpty(text)) {
            Message.processTags(text, SpanMatcher.DEFAULT)
        } else {
            Message.processTags("\n" + text, SpanMatcher.DEFAULT)
        }
        // When tag processing yields nothing the field is left as is, but the cursor rule below
        // still applies.
        if (!TextUtils.isEmpty(textToInsert)) {
            if (clear) {
                composerEditText.setText(textToInsert)
            } else {
                composerEditText.text.replace(selStart, selEnd, textToInsert, 0, textToInsert.length)
            }
        }
        // If the cursor was at position 0 with no selection, which includes an empty field, it
        // moves to the end so typing continues after the inserted text.
        if (cursorStart == cursorEnd && cursorStart == 0) {
            composerEditText.setSelection(composerEditText.length())
        }
    }

    /**
     * Used for both the selection and the insertion action modes on API 23 and later.
     * onPrepareActionMode returns false because the menu is never changed. Only paste is
     * intercepted, and a false result leaves the item to the text view's own handling.
     */
    private fun createActionModeCallback(): ActionMode.Callback {
        return object : ActionMode.Callback {
            override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean = true
            override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean = false
            override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.paste -> pasteFromClipboard()
                    else -> false
                }
            }
            override fun onDestroyActionMode(actionMode: ActionMode) {
            }
        }
    }

    /**
     * Builds the empty-state text in this order: an optional line of thread markup, a sentence
     * naming where the message will be delivered, then a consent line. Endpoints are grouped by
     * channel and kept in first-seen order.
     */
    private fun buildDestinationText(endpoints: List<Endpoint>?): Event<CharSequence> {
        val content = SpannableStringBuilder()

        composeViewModel.thread.value?.getEmptyStateTextMarkup()?.let {
            content.append("$it\n")
        }

        if (!endpoints.isNullOrEmpty()) {
            val channelToEndpoints = LinkedHashMap<ChannelType, MutableList<Endpoint>>()
            endpoints.forEach { endpoint -> channelToEndpoints.getOrPut(endpoint.channel) { mutableListOf() }.add(endpoint) }

            // When the endpoints span more than one channel, a generic sentence is used instead of
            // listing them.
            if (channelToEndpoints.size > 1) {
                content.append(getString(R.string.empty_message_destination_several))
                content.append("\n\n" + getString(R.string.consent))
                return Event(content)
            }
            val entry = channelToEndpoints.entries.iterator().next()
            // Only SMS, email and fax have a template. Any other single channel returns just the
            // thread markup, with no destination or consent line.
            val httpResId = when (entry.key) {
                ChannelType.SMS -> R.string.empty_message_destination_sms
                ChannelType.EMAIL -> R.string.empty_message_destination_email
                ChannelType.FAX -> R.string.empty_message_destination_fax
                else -> -1
            }
            if (httpResId == -1) {
                return Event(content)
            }
            val subEndpoints = entry.value
            val endpointStrings: CharSequence
            // Endpoint values are set in bold. With several endpoints, all but the last are joined
            // with ", " and the last follows the localized "and". For example, [a, b, c] becomes
            // "a, b and c" and [a, b] becomes "a and b".
            if (subEndpoints.size == 1) {
                endpointStrings = TextUtils2.withTypefaceSpan(
                    subEndpoints[0].displayValue,
                    FontUtils.getInstance().getTypeface("roboto-bold"),
                )
            } else {
                val endpointsToJoin = subEndpoints.subList(0, subEndpoints.size - 1)
                val joinedEndpoints = SpannableStringBuilder()
                endpointsToJoin.joinTo(joinedEndpoints) {
                    TextUtils2.withTypefaceSpan(it.displayValue, FontUtils.getInstance().getTypeface("roboto-bold"))
                }
                joinedEndpoints.append(" " + getString(R.string.and) + " ")
                joinedEndpoints.append(
                    TextUtils2.withTypefaceSpan(
                        subEndpoints[subEndpoints.size - 1].displayValue,
                        FontUtils.getInstance().getTypeface("roboto-bold"),
                    ),
                )
                endpointStrings = SpannedString(joinedEndpoints)
            }
            // expandTemplate fills the template's placeholder with the spanned list and keeps the
            // bold spans.
            content.append(TextUtils.expandTemplate(getString(httpResId), endpointStrings))
            content.append("\n\n" + getString(R.string.consent))
            return Event(content)
        }

        // Reached when endpoints is null or empty, so the result holds only the thread markup, or
        // nothing.
        return Event(content)
    }

    /**
     * Records a message-sent event with Amplify. The feedback prompt opens after a delay only when
     * Amplify says to prompt and FeedbackManager.canPrompt(7) agrees. The delayed block checks
     * getContext again, so it does nothing if the fragment has detached by then, and any exception
     * is only logged.
     */
    private fun maybeShowFeedbackPrompt(view: View) {
        val amplify = Amplify.getSharedInstance()
        amplify.notifyEventTriggered(FeedbackEventNames.MESSAGE_SENT)
        val eligibleForPrompt = amplify.shouldPrompt()
        val activeLongEnough = FeedbackManager.canPrompt(7)
        if (eligibleForPrompt && activeLongEnough) {
            view.postDelayed({
                val context = getContext()
                if (context == null) {
                    return@postDelayed
                }
                try {
                    FeedbackManager.onPromptShown()
                    startActivity(IntentFactory.feedbackPromptIntent(context))
                } catch (ex: Exception) {
                    timber.log.Timber.d(ex)
                }
            }, 2000)
        }
    }

    /**
     * Maps a skip reason from the picker to a message; any code other than 0 or 1 gives an empty
     * string.
     */
    private fun getFileErrorMessage(errorType: Int) = when (errorType) {
        0 -> getString(R.string.file_type_not_found)
        1 -> getString(R.string.file_type_not_allowed)
        else -> ""
    }

    /**
     * Formats one resource string per skipped file and appends them one after another; any spacing
     * between entries comes from the resource itself.
     */
    private fun buildSkippedFilesMessage(skipped: Array<MediaBrokerActivity.SkippedFile>): String {
        val messageBuilder = StringBuilder()
        for (skippedFile in skipped) {
            messageBuilder.append(
                getString(
                    R.string.file_not_attached_message,
                    skippedFile.name,
                    skippedFile.type,
                    getFileErrorMessage(skippedFile.reason),
                ),
            )
        }
        return messageBuilder.toString()
    }

    /**
     * The grid has 4 spans, set in onViewCreated. Images and videos take 1 span (four per row),
     * audio takes the whole row, and any other type takes half a row.
     */
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = mediaAttachmentsAdapter.getItemViewType(position)
                return if (type == AttachmentInputType.IMAGE.ordinal || type == AttachmentInputType.VIDEO.ordinal) 1
                    else if (type == AttachmentInputType.AUDIO.ordinal) 4 else 2
            }
        }
    }

    /**
     * Handles image picks (request 100) and photo captures (request 202), deferring the add until
     * the thread is present.
     */
    private fun handleImages(data: Intent) {
        val attachments = MediaBrokerActivity.getPickedFiles(data)
        runWhenReady {
            composeViewModel.addImages(attachments)
        }
    }

    /**
     * Sends an invite to an existing patient in the current organization. Success shows a short
     * snackbar; failures show an error.
     */
    private fun sendPatientInvite(patientId: String) {

        progressController.show()

        val request = SendExistingPatientInviteInput(patientId, Session.getOrganizationId(), null, null)
        val sendExistingPatientInvite = Api.getService().sendExistingPatientInvite(request)

        enqueueCall(
            sendExistingPatientInvite,
            object : Callback<SendExistingPatientInvitePayload> {
                override fun onFailure(call: Call<SendExistingPatientInvitePayload>, t: Throwable) {
                    progressController.hide()
                    BaymaxUtils.handleNetworkError(this@ComposeFragment, t)
                }

                override fun onResponse(call: Call<SendExistingPatientInvitePayload>, response: Response<SendExistingPatientInvitePayload>) {
                    progressController.hide()
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        Snackbar.make(binding.root, getString(R.string.invite_sent), Snackbar.LENGTH_SHORT).show()
                    } else {
                        BaymaxUtils.showError(this@ComposeFragment, ResponseUtils.getErrorMessage(response))
                    }
                }
            },
        )
    }

    /**
     * Rebuilds every tab each time the list changes and ignores null lists. It reads the
     * fragment's tabs view, so it is registered only with viewLifecycleOwner.
     */
    private class TabsObserver(private val fragment: ComposeFragment) : Observer<List<TabItem>> {
        override fun onChanged(items: List<TabItem>?) {
            if (items == null) {
                return
            }
            val tabLayout = fragment.tabs
            // Suppresses the selection listener while the tabs are rebuilt.
            fragment.tabSelectionSuppressed = true
            // Removing and adding tabs can fire selection callbacks. The flag set above stops them
            // from calling selectTab on the view model.
            tabLayout.removeAllTabs()
            for (item in items) {
                val tab = tabLayout.newTab()
                tab.text = item.getText()
                tab.tag = item.getTag()
                tabLayout.addTab(tab)
                // Selects the tab the view model marks as selected. Because the flag is still set,
                // this selection is not sent back.
                fragment.selectTabIfNeeded(item, tab)
            }
            fragment.tabSelectionSuppressed = false
        }
    }

    /**
     * Forwards only tabs tagged with a ComposerTabType; null tabs and other tags are ignored.
     */
    internal fun handleTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val tag = tab.tag
            if (tag is ComposerTabType) {
                composeViewModel.selectTab(tag)
            }
        }
    }

    /**
     * Returns true only when the primary clip carries an intent with a non-empty "ID" extra. In
     * that case the message with that id is cloned into this thread instead of pasting text. Every
     * other clip returns false, so the normal paste can proceed.
     */
    private fun pasteFromClipboard(): Boolean {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return false
        }
        // hasPrimaryClip was checked just above; only the first clip item is read.
        val item = clipboard.primaryClip!!.getItemAt(0)
        val intent = item.intent
        if (intent != null) {
            val sourceMessageId = intent.getStringExtra("ID")
            if (TextUtils.isEmpty(sourceMessageId)) {
                return false
            }
            cloneMessage(threadId, Session.getOrganizationId(), sourceMessageId)
            return true
        }
        return false
    }

    private fun setupMentionAdapter() {
        text.setAdapter(mentionAdapter)
    }

    internal fun selectTabIfNeeded(item: TabItem, tab: TabLayout.Tab) {
        if (item.isSelected) {
            tab.select()
        }
    }

    /**
     * On API 23 and later, paste is caught through the action-mode callbacks for both selection
     * and cursor insertion. Older versions send it through the ComposerTextView delegate. Both
     * paths end in pasteFromClipboard.
     */
    private fun setupTextSelection() {
        if (Build.VERSION.SDK_INT >= 23) {
            val modeCallback = createActionModeCallback()
            text.customSelectionActionModeCallback = modeCallback
            text.customInsertionActionModeCallback = modeCallback
        } else {
            text.setDelegate(object : ComposerTextView.Delegate {
                override fun onPaste(): Boolean {
                    return pasteFromClipboard()
                }
            })
        }
    }

    /**
     * Content from the keyboard arrives untyped. Anything that is not an InputContentInfoCompat is
     * dropped, and the rest goes to a new ImagePasteListener.
     */
    private fun setupImageKeyboard() {
        text.setImageKeyboardListener(object : ComposerTextView.ImageKeyboardListener {
            override fun onImagePasted(inputContentInfo: Any?) {
                (inputContentInfo as? InputContentInfoCompat)?.let { ImagePasteListener().onImagePasted(it) }
            }
        })
    }

    /**
     * Dispatches attachment-sheet picks by item id and does nothing while postOptions is null.
     * Each request code matches a branch in onActivityResult: capture 202, image picker 100, video
     * picker 200, payment request 300. Item 8 opens the file picker (600), item 7 acts only for
     * providers, and any other id is ignored.
     */
    override fun onItemSelected(item: ItemsBottomSheet.Item?, extras: Bundle?) {
        if (item != null) {
            val eventCode = item.id
            val allowedMIMITypes = composeViewModel.postOptions
            if (allowedMIMITypes != null) {
                when (eventCode) {
                    0 -> {
                        // handleVideos uses the same size constant to reject oversized picks.
                        // Video capture is offered only when the post options allow video
                        // attachments.
                        val intent = MediaBrokerActivity.createCaptureIntent(
                            context,
                            15,
                            104857600L,
                            true,
                            allowedMIMITypes.getAllowVideoAttachments(),
                        )
                        startActivityForResult(intent, 202)
                    }

                    1 -> {
                        val attachmentFormats = allowedMIMITypes.getAllowedAttachmentMIMETypes().toTypedArray<String>()
                        val formats = MimeTypeUtils.filter(attachmentFormats, "image/*")
                        val intent = MediaBrokerActivity.createImagePickerIntent(context, formats)
                        startActivityForResult(intent, 100)
                    }

                    2 -> {
                        val attachmentFormats = allowedMIMITypes.getAllowedAttachmentMIMETypes().toTypedArray<String>()
                        val formats = MimeTypeUtils.filter(attachmentFormats, "video/*")
                        val videoIntent = MediaBrokerActivity.createVideoPickerIntent(
                            context,
                            15,
                            104857600L,
                            formats,
                        )
                        startActivityForResult(videoIntent, 200)
                    }

                    3 -> {
                        val intent = IntentFactory.getRequestPaymentIntent(context)
                        startActivityForResult(intent, 300)
                    }

                    7 -> {
                        if (Session.isProvider()) {
                            val fragment = ProviderAttachVisitFragment()
                            val bundle = Bundle()
                            // The visit fragment gets this thread's id in its arguments.
                            bundle.putString("thread_id", threadId)
                            bundle.putBoolean("shoAboveKeyboard", false)
                            fragment.setArguments(bundle)
                            fragment.Z0(getChildFragmentManager(), "ProviderAttachVisitFragment")
                        }
                    }

                    8 -> {
                        // launchAttachmentPicker does not use the view it is passed.
                        launchAttachmentPicker(composerMenu)
                    }
                }
            }
        }
    }

    /**
     * Connects each view-model stream to the views. Observers use the view lifecycle owner, so
     * they stop when the view is destroyed. The final runWhenReady restores saved state once the
     * thread is present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        composeViewModel.chooseAttachmentsEvent.observe(
            getViewLifecycleOwner(),
            EventObserver { chooseAttachments: List<ItemsBottomSheet.Item> ->
                val decorViewHeight = sheetViewModel.peekHeight
                // The sheet uses the shared peek height and dims what is behind it only when the
                // host is not full screen.
                val builder = ItemsBottomSheet.Builder().apply {
                    setPeekHeight(decorViewHeight)
                    setColumnCount(3)
                    setItems(ArrayList(chooseAttachments))
                    setDimBehind(!sheetViewModel.isFullScreen)
                }
                builder.show(getChildFragmentManager(), "chooseAttachments")
            },
        )

        composeViewModel.attachments.observe(
            viewLifecycleOwner,
            Observer<List<LocalAttachment>> { pendingAttachments ->
                mediaAttachmentsAdapter.setAttachments(pendingAttachments ?: emptyList())
            },
        )

        // The observer has no body. Its only effect is that uploadStatus keeps an active observer
        // for as long as the view lives.
        composeViewModel.uploadStatus.observe(viewLifecycleOwner, Observer { })

        // Restyles the existing composer spans whenever the enabled state changes; empty text is
        // skipped.
        composeViewModel.composerEnabled.observe(
            getViewLifecycleOwner(),
            Observer<Boolean> {
                if (it != null) {
                    val enabled = it
                    val composeText = text.text
                    if (composeText.isNotEmpty()) {
                        ComposerSpans.updateStyle(text.text, enabled)
                    }
                }
            },
        )

        // A null or empty entity list turns the '@' adapter off. Mentions are refreshed in both
        // cases so the dropdown reflects the change.
        composeViewModel.mentionableEntities.observe(
            getViewLifecycleOwner(),
            Observer<List<Entity>> { entities ->
                if (!entities.isNullOrEmpty()) {
                    val entityList = entities.toList()
                    recipientsAdapter.setEnabled(true)
                    recipientsAdapter.setEntities(entityList)
                    refreshMentions()
                } else {
                    recipientsAdapter.setEnabled(false)
                    refreshMentions()
                }
            },
        )

        composeViewModel.labels.observe(
            getViewLifecycleOwner(),
            Observer<ComposerLabels> { displayConfig ->
                if (displayConfig != null) {
                    text.hint = displayConfig.hint
                    subtitle.text = displayConfig.subtitle
                    // A blank subtitle is hidden entirely rather than shown empty.
                    subtitle.visibility =
                        if (displayConfig.subtitle.isBlank()) View.GONE
                        else View.VISIBLE
                }
            },
        )

        composeViewModel.sendButtonState.observe(
            getViewLifecycleOwner(),
            Observer<SendButtonState> { displayConfig ->
                if (displayConfig != null) {
                    send.text = displayConfig.text
                    send.isEnabled = displayConfig.isEnabled
                }
            },
        )

        composeViewModel.tabItems.observe(viewLifecycleOwner, TabsObserver(this))

        composeViewModel.deliveryNotSelectedEvent.observe(
            getViewLifecycleOwner(),
            EventObserver { showError: Boolean ->
                if (showError) {
                    BaymaxUtils.showError(this, getString(R.string.error_select_message_delivery))
                }
            },
        )

        composeViewModel.missingContactEvent.observe(getViewLifecycleOwner(), EventObserver(ContactEventHandler(this)))

        // getContentIfNotHandled shows each invite prompt only once, even when the observer
        // attaches again. The entity id goes into the dialog's extras for
        // onMessageDialogConfirmed. Request code 5000 and the class-name tag send the result back
        // here through isDialogTarget.
        composeViewModel.invitePromptEvent.observe(viewLifecycleOwner, Observer<Event<InviteRequest>> {
            if (it != null) {
                val body = it.getContentIfNotHandled()
                if (body != null) {
                    val entity = body.entity

                    val bundle = Bundle()
                    bundle.putString("entityId", entity.id)

                    val message = MessageDialogFragment.MessageDialogBuilder().apply {
                        setExtras(bundle)
                        setCancelable(false)
                        setHeading(getString(R.string.send_invitation))
                        setTitle(getString(R.string.send_invitation_message, entity.displayName))
                        setPositiveText(getString(R.string.invite))
                        setNegativeText(getString(R.string.cancel))
                        setTag("com.zalrelin.messenger.composer.ComposeFragment")
                        setRequestCode(5000)
                    }

                    message.show3(childFragmentManager, "MessageDialogFragment_dateInPast")
                }
            }
        })

        composeViewModel.dateInPastEvent.observe(viewLifecycleOwner, EventObserver { inPast: Boolean ->
            if (inPast) {
                MessageDialogFragment.MessageDialogBuilder().apply {
                    setTitle(getString(R.string.date_in_past))
                    setPositiveText(getString(R.string.okay))
                }.show3(childFragmentManager, "MessageDialogFragment_dateInPast")
            }
        })

        // Applied only for the first draft value delivered, so later draft updates never overwrite
        // what the user is typing. Tags are turned into spans and the cursor is placed at the end.
        composeViewModel.draft.observeOnce(viewLifecycleOwner, Observer<Draft> { draft ->
            if (draft != null && draft.getText().isNotEmpty()) {
                val displayText = Message.processTags(draft.getText(), SpanMatcher.DEFAULT)
                text.setText(displayText)
                text.setSelection(displayText.length)
            }
        })

        // Each change of endpoints rebuilds the destination text, wraps it in a new Event and
        // passes it to emptyStateText.
        composeViewModel.endpoints.observe(
            viewLifecycleOwner,
            Observer<List<Endpoint>> { endpoints ->
                eventsViewModel.emptyStateText.n(buildDestinationText(endpoints))
            },
        )

        eventsViewModel.resetEvent.observe(viewLifecycleOwner, EventObserver { reset: Boolean ->
            if (reset) {
                composeViewModel.reset()
            }
        })

        // The keyboard is hidden on every emission, because the Event is never unwrapped or marked
        // handled.
        eventsViewModel.hideKeyboardEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            KeyboardUtils.hideKeyboard(text)
        })

        // The replace flag decides whether the item's text overwrites the draft or goes in at the
        // selection.
        eventsViewModel.insertThreadItemEvent.observe(viewLifecycleOwner, EventObserver { body: ThreadItemInsertion ->
            displayThreadItem(body.threadItem, body.replace)
        })

        eventsViewModel.hintEvent.observe(viewLifecycleOwner, EventObserver { body: String ->
            text.hint = body
        })

        eventsViewModel.scheduleEvent.observe(viewLifecycleOwner, EventObserver { body: ScheduleOption ->
            composeViewModel.setSchedule(body)
        })

        // The saved bundle is captured by the lambda and restored only once the thread is present.
        runWhenReady {
            composeViewModel.restoreState(savedInstanceState)
        }
    }

    // Runs the block once the thread has been loaded.
    private fun runWhenReady(block: () -> Unit) {
        // Uses the fragment as lifecycle owner rather than viewLifecycleOwner, and runs the block
        // only when the delivered thread value is non-null.
        composeViewModel.thread.observeOnce(this, Observer { if (it != null) block() })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            when (requestCode) {
                100 -> handleImages(data)
                200 -> handleVideos(data)
                // A capture can return a photo or a video. The first picked file's MIME type
                // decides, and all the picked files then take that one path. An empty result is
                // ignored.
                202 -> {
                    val picked = MediaBrokerActivity.getPickedFiles(data)
                    if (!picked.isNullOrEmpty()) {
                        val mimeType = picked[0].mimeType
                        if (mimeType.startsWith("video")) {
                            handleVideos(data)
                        } else {
                            handleImages(data)
                        }
                    }
                }
                300 -> {
                    // The payment request is added once the thread is present.
                    val paymentRequest = data.getParcelableExtra<PaymentRequest>("payment_request")
                    runWhenReady {
                        composeViewModel.addPaymentRequest(paymentRequest)
                    }
                }
                // Clones the message named by the "sourceMessageID" extra into this thread.
                400 -> cloneMessage(
                    threadId,
                    Session.getOrganizationId(),
                    data.getStringExtra("sourceMessageID"),
                )
                600 -> handlePickedFiles(data)
            }
        }
    }

    /**
     * Sets threadId before anything keyed on it is used. Accessing composeViewModel here creates
     * it and attaches it to this thread's ThreadViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        threadId = requireArguments().getString("thread_id") ?: ""

        val threadViewModel = ViewModelProviders.of(requireActivity())
            .get(ThreadViewModel.key(threadId), ThreadViewModel::class.java)
        composeViewModel.attach(this, threadViewModel)
    }

    /**
     * Matches the tag set on the invite dialog, so that dialog's results come back to this
     * fragment.
     */
    override fun isDialogTarget(tag: String) = "com.zalrelin.messenger.composer.ComposeFragment" == tag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding gets the view model and this fragment, which the layout can use to reach the
        // public handlers; the fragment is its lifecycle owner.
        binding = DataBindingUtil.inflate<FragmentComposeBinding>(
            inflater,
            R.layout.fragment_compose,
            container,
            false,
        ).apply {
            setViewModel(composeViewModel)
            lifecycleOwner = this@ComposeFragment
            setFragment(this@ComposeFragment)
        }
        return binding.root
    }

    /**
     * Inserts at the selection and replaces any selected text. A space goes in front unless the
     * cursor is at the start or follows whitespace. For example, "hi" with the cursor at 2 becomes
     * "hi @", "hi " with the cursor at 3 becomes "hi @", and an empty field becomes "@".
     */
    private fun insertAtCursor(mention: String) {
        text.requestFocus()
        val editable = text.text
        if (editable != null) {
            val spacedMention = " $mention"
            val selectionStart = text.selectionStart
            val selectionEnd = text.selectionEnd
            var insertText = mention
            if (selectionStart != 0) {
                if (selectionStart > 0) {
                    val characterBeforeCursor = selectionStart - 1
                    // An index at or past the end of the text counts as non-whitespace, so the
                    // space is added.
                    if (characterBeforeCursor >= editable.length ||
                        !Character.isWhitespace(editable[characterBeforeCursor])
                    ) {
                        insertText = spacedMention
                    }
                } else {
                    insertText = spacedMention
                }
            }
            editable.replace(selectionStart, selectionEnd, insertText)
        }
    }

    /**
     * For the invite dialog (5000), moves the selection off the APP tab. It returns to the last
     * unselected tab if that tab still exists and is not APP; otherwise it picks the first tab
     * that is not APP. If every tab is APP, nothing changes.
     */
    override fun onMessageDialogResult(code: Int, arguments: Bundle?) {
        if (code == 5000) {
            val previous = selectedTab
            val count = tabs.tabCount
            if (previous >= 0 && count > previous) {
                val tab = tabs.getTabAt(previous)
                if (tab != null && tab.tag != ComposerTabType.APP) {
                    tab.select()
                    return
                }
            }
            for (i in 0 until tabs.tabCount) {
                val tab = tabs.getTabAt(i)
                if (tab != null && tab.tag != ComposerTabType.APP) {
                    tab.select()
                    return
                }
            }
        }
    }

    override fun onMessageDialogConfirmed(code: Int, arguments: Bundle?) {
        if (code == 5000) {
            // The entity id placed in the dialog's extras must be there; if it is missing, the !!
            // throws.
            val entityId = arguments?.getString("entityId")!!
            sendPatientInvite(entityId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state, which restoreState reads back in onActivityCreated.
        composeViewModel.saveState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(uiLifecycleScope)

        // Each transition is nullable, and views without one are skipped. Size changes of parent
        // and composeParent are animated over 150 ms, and composerMenu's disappearing duration and
        // appearing delay are both 150 ms.
        if (Build.VERSION.SDK_INT >= 16) {
            parent.layoutTransition?.setDuration(LayoutTransition.CHANGING, 150)
            parent.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            composeParent.layoutTransition?.setDuration(LayoutTransition.CHANGING, 150)
            composeParent.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            composerMenu.layoutTransition?.setDuration(LayoutTransition.DISAPPEARING, 150)
            composerMenu.layoutTransition?.setStartDelay(LayoutTransition.APPEARING, 150)
        }

        setupTextSelection()

        setupImageKeyboard()

        // Sets the keyboard flags for multi-line text with sentence capitals and autocorrect,
        // without replacing the field's key listener.
        text.setRawInputType(
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE,
        )

        text.addTextChangedListener(ComposerTextWatcher(this))
        // Only providers get the mention dropdown and tokenizer.
        if (Session.isProvider()) {
            text.setAdapter(mentionAdapter)
            text.setTokenizer(mentionTokenizer)
        }

        // Selections go to the view model unless a rebuild is under way. Unselections record the
        // position that onMessageDialogResult returns to.
        tabs.c(object : SimpleTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignore any selection events that occur while the tabs are being rebuilt.
                if (tabSelectionSuppressed) return
                handleTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                super.onTabUnselected(tab)
                selectedTab = tab?.position ?: -1
            }
        })

        // Uses 4 spans, which is the basis of the sizes in createSpanSizeLookup.
        val gridLayoutManager = GridLayoutManager(getContext(), 4)

        mediaAttachments.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = createSpanSizeLookup()
        mediaAttachments.adapter = mediaAttachmentsAdapter

        progressController.reset()
    }

    /**
     * Bound send handler; ActionGuard can block it. send returns null when nothing is sent, and
     * the text is then left alone. On success the field is cleared, the sent message is passed to
     * eventsViewModel, and any exception from the feedback prompt is only logged.
     */
    fun sendMessage(view: View) {
        if (ActionGuard.isBlocked(requireContext())) {
            return
        }
        val advanced = composeViewModel.send(text.text)
        if (advanced != null) {
            text.setText("")
            eventsViewModel.messageSent.n(Event(advanced))
            try {
                maybeShowFeedbackPrompt(view)
            } catch (ex: Exception) {
                timber.log.Timber.d(ex)
            }
        }
    }

    /**
     * The sheet's arguments carry the shared peek height, dimming always on, and this thread's id;
     * the delivery sheet below uses the same arguments.
     */
    fun showScheduleSheet(view: View) {
        ScheduleMessageBottomSheet().apply {
            val savedArgs = Bundle()
            savedArgs.putInt("peekHeight", sheetViewModel.peekHeight)
            savedArgs.putBoolean("dimBehind", true)
            savedArgs.putString("thread_id", threadId)
            arguments = savedArgs
        }.Z0(childFragmentManager, "ScheduleMessage")
    }

    fun showDeliverySheet(view: View) {
        MessageDeliveryBottomSheet().apply {
            val savedArgs = Bundle()
            savedArgs.putInt("peekHeight", sheetViewModel.peekHeight)
            savedArgs.putBoolean("dimBehind", true)
            savedArgs.putString("thread_id", threadId)
            arguments = savedArgs
        }.Z0(childFragmentManager, "MessageDeliveryBottomSheet")
    }

    fun showPatientStartVisit(view: View) {
        PatientStartVisitFragment().Z0(childFragmentManager, "PatientStartVisitFragment")
    }

    /**
     * Sets composerEnabled to false and shows the keyboard at once. Focus is requested 600 ms
     * later, and the null-checked call skips it if the view is gone by then.
     */
    fun disableComposer(view: View) {
        if (ActionGuard.isBlocked(requireContext())) {
            return
        }
        composeViewModel.setComposerEnabled(false)
        text.postDelayed({
            text?.requestFocus()
        }, 600)
        KeyboardUtils.showKeyboard(text)
    }

    fun enableComposer(view: View) {
        if (ActionGuard.isBlocked(requireContext())) {
            return
        }
        // Same as disableComposer, except that composerEnabled becomes true.
        composeViewModel.setComposerEnabled(true)
        text.postDelayed({
            text?.requestFocus()
        }, 600)
        KeyboardUtils.showKeyboard(text)
    }

    fun onTemplateClicked(view: View) {
        composeViewModel.showTemplates()
    }

    /**
     * Opens the file picker limited to the allowed MIME types. Nothing happens when postOptions is
     * null or no picker intent can be built.
     */
    fun launchAttachmentPicker(view: View) {
        composeViewModel.postOptions?.let { chatOptions ->
            val attachmentFormats = chatOptions.getAllowedAttachmentMIMETypes().toTypedArray<String>()
            val intent = MediaBrokerActivity.createFilePickerIntent(getContext(), attachmentFormats)
            if (intent != null) {
                startActivityForResult(intent, 600)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only while the fragment is resumed, so audio events reach the
        // composer only in that window; the session is refreshed on every resume.
        EventBus.register(this)

        sessionViewModel.refresh()
    }

    override fun onPause() {
        EventBus.unregister(this)

        // Stores the current text as the draft every time the fragment pauses.
        composeViewModel.updateDraftText(text.text)
        super.onPause()
    }

    /**
     * Delivered on the main thread. Events already handled are skipped. Otherwise any existing
     * headless player is removed and a new one is added for this attachment. The event is then
     * marked handled, so later subscribers skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayAudioAttachment(attachment: PlayAudioAttachmentEvent) {
        if (attachment.handled) {
            return
        }
        val tag = MediaPlayerHeadlessFragment.TAG
        val fragment = childFragmentManager.findFragmentByTag(tag)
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
                attachment.speakerOn,
            ),
            tag,
        )
        transaction.j()

        attachment.handled = true
    }

    fun refreshMentions() {
        mentionAdapter.notifyDataSetChanged()
    }

    fun insertPeriod(view: View) {
        insertAtCursor(".")
    }

    data class PendingSelection(val start: Int, val end: Int)

    /**
     * Items without data are ignored. The text is inserted according to replace, and any
     * attachments and buttons are copied into the view model.
     */
    fun displayThreadItem(threadItem: ThreadItem, replace: Boolean) {
        val data = threadItem.data ?: return
        val text = data.getTextContent()
        insertMessageText(text, replace)
        if (data.hasAttachments()) {
            composeViewModel.addAttachments(data)
        }
        if (data.hasButtons()) {
            composeViewModel.addButtons(data)
        }
    }

    fun getDraft(): Draft {
        val model = composeViewModel
        // Saves the current text first, so the draft includes anything typed since the last pause.
        model.updateDraftText(text.text)
        return composeViewModel.createDraft()
    }

    /**
     * Checks each picked video against the same size constant used when the pickers were launched,
     * and skips null entries. Valid videos are added once the thread is present, even if none are
     * left. Oversized ones are counted and reported in a single dialog. For example, three picks
     * with one too large add two videos and show the dialog.
     */
    private fun handleVideos(data: Intent) {
        val attachments = MediaBrokerActivity.getPickedFiles(data)
        val validAttachments = ArrayList<MediaBrokerActivity.PickedFile>()
        var numOversizeVideos = 0
        if (!attachments.isNullOrEmpty()) {
            for (attachment in attachments) {
                if (attachment != null) {
                    if (BaymaxUtils.isFileSizeWithin(getContext(), attachment.uri, 104857600L)) {
                        validAttachments.add(attachment)
                    } else {
                        numOversizeVideos++
                    }
                }
            }
            runWhenReady {
                composeViewModel.addVideos(validAttachments.toTypedArray())
            }

            if (numOversizeVideos > 0) {
                val maxVideoSizeText = getString(R.string.videos_too_large, 100, 15)
                MessageDialogFragment.MessageDialogBuilder().apply {
                    setTitle(maxVideoSizeText)
                    setPositiveText(getString(R.string.okay))
                }.show3(childFragmentManager, "MessageDialogFragment_big_size")
            }
        }
    }

    /**
     * Returns true only when it accepts pasted content. That needs non-null channelPostOptions, a
     * non-empty list of allowed types, and content that declares at least one MIME type. The
     * content is accepted when any allowed pattern matches, and it is then inserted in a coroutine
     * on fragmentScope.
     */
    inner class ImagePasteListener : ComposerTextView.ImagePasteListener {
        override fun onImagePasted(image: InputContentInfoCompat): Boolean {
            composeViewModel.channelPostOptions?.apply {
                val options = allowedAttachmentMIMETypes
                if (options.isEmpty()) {
                    return false
                }
                val supportedMimeTypes = image.description.mimeTypeCount
                if (supportedMimeTypes == 0) {
                    return false
                }

                var canAttach = false
                options.forEach {
                    val mimeTypes = image.description.filterMimeTypes(it)
                    if (mimeTypes != null && mimeTypes.isNotEmpty()) {
                        canAttach = true
                        // return@forEach ends only the current lambda call, so the loop keeps
                        // going, but canAttach stays true once any pattern matches.
                        return@forEach
                    }
                }

                // The first declared MIME type is the one sent with the attachment and the one
                // named in the rejection message.
                val mimeType = image.description.getMimeType(0)
                if (canAttach) {
                    fragmentScope.launch(
                        block = ImageInsertionCoroutine(
                            this@ImagePasteListener,
                            listOf(
                                MediaBrokerActivity.Attachment(
                                    image.contentUri, mimeType, image.description.label.toString()
                                )
                            ),
                            image
                        )
                    )
                    return true
                } else {
                    try {
                        // The message names only the subtype, so "image/gif" shows "gif". If
                        // formatting throws, a generic message is shown instead.
                        Toast.makeText(
                            context,
                            getString(
                                R.string.can_not_insert_x_content_here,
                                mimeType.substring(mimeType.indexOf("/") + 1)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (ex: Exception) {
                        Toast.makeText(
                            context,
                            R.string.can_not_insert_this_content_here,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return false
                }
            }
            return false
        }
    }

    /**
     * Builds a MentionSuggestions that shares the fragment's tokenizer and calls
     * onMentionSuggestionsChanged on each change. '@' takes suggestions from recipientsAdapter and
     * '.' from sessionViewModel.
     */
    inner class MentionSuggestionsFactory : () -> MentionSuggestions {

        override fun invoke(): MentionSuggestions {
            val suggestions = MentionSuggestions(mentionTokenizer) {
                onMentionSuggestionsChanged()
            }

            suggestions.addTrigger('@', recipientsAdapter)
            suggestions.addTrigger(
                '.',
                sessionViewModel
            )

            return suggestions
        }
    }

}
