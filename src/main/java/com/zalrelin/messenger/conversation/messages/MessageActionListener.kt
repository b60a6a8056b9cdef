/*
 * Turns taps in the conversation's message list into actions on the owning Messages fragment.
 * These actions include opening links, carousels, files, dialers and transcripts, sending button
 * presses, resolving pages, and deleting or retrying local messages. Each callback reads what it
 * needs from the tapped Message and its attachment. It then either starts an activity with the
 * fragment's context or hands the work to the fragment's view models and helpers.
 * Session.isProvider() decides what several paths show. Dialogs are bound to the fragment's view
 * lifecycle owner, and the requireContext() calls mean most callbacks must run while the fragment
 * is attached.
 */
package com.zalrelin.messenger.conversation.messages

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import androidx.core.net.toUri
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.conversation.messages.repository.Page
import com.zalrelin.messenger.dialpad.Dialer
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import timber.log.Timber
import java.io.File

internal class MessageActionListener(private val messages: Messages) : Controller.Callback2 {
    /**
     * The link is parsed into a URI and handed only to DeepLinkRouter; unlike onProfileClick,
     * there is no browser fallback here.
     */
    override fun openActivityUrl(item: Message, link: String) {
        DeepLinkRouter.of(link.toUri()).open(messages.requireContext())
    }

    /**
     * The carousel receives every image id followed by every video id, with null ids dropped. For
     * example, images [a, null] and video [v] give [a, v]. selectedAttachmentId may be null.
     */
    override fun onImageClick(message: Message, selectedAttachmentId: String?) {
        val attachmentId = (message.images.mapNotNull { img -> img.attachmentId }
                + message.videos.mapNotNull { vid -> vid.attachmentId })

        // The breadcrumb uses the same string as the carousel's trigger event
        val event = "Opened image attachment"
        Bugsnag.leaveBreadcrumb(event)

        val context = messages.requireContext()
        messages.startActivity(
            ActivityIntents.createCarouselIntent(
                context,
                ArrayList<String>(attachmentId),
                selectedAttachmentId,
                event
            )
        )
    }

    override fun onProfileClick(
        message: Message,
        messageProfileAttachment: MessageProfileAttachment
    ) {
        // TextUtils.isEmpty treats both a null and an empty tapUrl as empty, so either case leaves
        // the attachment unopened and only records it.
        if (TextUtils.isEmpty(messageProfileAttachment.tapUrl)) {
            // Report an error and leave a breadcrumb describing the attachment.
            Bugsnag.leaveBreadcrumb(
                "Attachment not opened", mapOf(
                    Pair("type", "MessageProfileAttachment"),
                    Pair(
                        "attachmentId",
                        messageProfileAttachment.attachmentId ?: ""
                    ),
                    Pair("threadItemId", message.threadItemId)
                ),
                BreadcrumbType.LOG
            )
            // The exception is created only to be logged at debug level and is never thrown.
            Timber.d(IllegalStateException("Attachment not opened: MessageProfileAttachment"))
        } else {
            // Routable links open in the app through DeepLinkRouter; any other URL is sent to a
            // browser intent through ActivityLauncher.
            val uri = Uri.parse(messageProfileAttachment.tapUrl)
            if (DeepLinkRouter.isRoutable(uri)) {
                DeepLinkRouter.of(uri).open(messages.context)
            } else {
                val intent = ScreenIntents.buildBrowserIntent(uri)
                ActivityLauncher.launch(messages.context, intent)
            }
        }
    }

    override fun onVideoClick(
        message: Message,
        messageVideoAttachment: MessageVideoAttachment
    ) {
        // The list has the same order as in onImageClick, image ids then video ids with nulls
        // removed. The tapped video's id selects the starting item.
        val attachmentId = (message.images.mapNotNull { img -> img.attachmentId }
                + message.videos.mapNotNull { vid -> vid.attachmentId })

        // The breadcrumb uses the same string as the carousel's trigger event
        val event = "Opening video attachment"
        Bugsnag.leaveBreadcrumb(event)

        val context = messages.requireContext()
        messages.startActivity(
            ActivityIntents.createCarouselIntent(
                context,
                ArrayList<String>(attachmentId),
                messageVideoAttachment.attachmentId,
                event
            )
        )
    }

    override fun onBannerClick(message: Message, bannerAttachment: BannerAttachment) {
        val context = messages.requireContext()
        // A non-empty tapUrl is first offered to DeepLinkRouter, with the banner title and thread
        // id as extras. When open returns false, the same URL and extras go to mediaDownloader
        // instead.
        if (!TextUtils.isEmpty(bannerAttachment.tapUrl)) {
            val uri = bannerAttachment.tapUrl?.toUri()
            val router = DeepLinkRouter.of(uri)
            val deepLinkExtras = Bundle()
            deepLinkExtras.putString("title", bannerAttachment.title)
            deepLinkExtras.putString("thread_id", message.threadId)
            if (!router.open(context, deepLinkExtras)) {
                val tapUrl = bannerAttachment.tapUrl
                if (tapUrl != null) {
                    messages.mediaDownloader.download(
                        context,
                        tapUrl, deepLinkExtras
                    )
                }
            }
        } else {
            val fileName: String? = bannerAttachment.fileUri?.toString()
                ?.toUri()?.path
            // A missing or empty path is reported through the fragment's logAttachmentNotOpened,
            // and nothing opens.
            if (null == fileName || fileName.isEmpty()) {
                messages.logAttachmentNotOpened(bannerAttachment, message)
                return
            }
            try {
                val path = File(fileName)
                // The local file is exposed as a content URI from the app's file provider, with
                // the banner title passed along, so another app can read it under the granted
                // permission.
                val fileUri = SpruceFileProvider.getFileUri(
                    context,
                    SpruceFileProvider.AUTHORITY,
                    path,
                    bannerAttachment.title
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(fileUri)
                // setFlags replaces any earlier flags, leaving the read grant as the intent's only
                // flag.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    override fun onAudioClick(
        msg: Message,
        attachment: MessageAudioAttachment
    ) {
        // A null URL ends the tap with no feedback.
        val url = attachment.url ?: return
        // The picker launch carries only the suggested file name, so the download URL and
        // attachment id are stored on the fragment before the launch.
        messages.pendingDownloadUrl = url
        messages.pendingAttachmentId = attachment.attachmentId
        // The fragment builds the suggested output name from the URL and the attachment title.
        val outputFileName = messages.audioFileName(url, attachment.title)
        messages.audioPickerLauncher.launch(outputFileName)
    }

    override fun onViewTranscript(
        msg: Message,
        attachment: MessageAudioAttachment,
        type: TranscriptsListViewModel.AudioType
    ) {
        messages.openTranscript(msg, attachment, type)
    }

    override fun onViewTranscriptsClick(msg: Message) {
        messages.openTranscripts(msg)
    }

    override fun onScheduledMessagesClick() {
        messages.startActivity(ActivityIntents.createScheduledMessagesIntent(messages.requireContext(), messages.threadId()))
    }

    /**
     * This method is not part of Callback2. It opens the thread screen for the fragment's current
     * thread id.
     */
    fun onOpenThreadClick() {
        val context = messages.requireContext()
        messages.startActivity(
            IntentFactory.threadIntent(context, threadId = messages.threadId())
        )
    }

    override fun onCallEventClick(message: Message) {
        // While any call is connected or held, no new call starts; the in-progress dialog is shown
        // instead.
        if (GlobalCallGroups.hasConnectedOrHeldCall()) {
            AudioCallService.showInProgressDialog(messages.requireContext(), messages)
        } else {
            val callEvent = message.callEvent
            // A message without a call event, or a call event without a target endpoint, is
            // ignored silently.
            if (null == callEvent) {
                return
            }
            val entityName = callEvent.targetEntityName
            val messageEndpoint = callEvent.targetEndpoint
            if (null == messageEndpoint) {
                return
            }
            // The network Endpoint is rebuilt from the message's endpoint, with the channel enum
            // stored by its name.
            val endpoint = Endpoint(
                messageEndpoint.id,
                messageEndpoint.channelEnum.name,
                messageEndpoint.displayValue,
                messageEndpoint.label,
                messageEndpoint.addressableValue,
                messageEndpoint.isInternal
            )
            // Providers get the in-app dialer with the thread's default endpoint; other users dial
            // the endpoint's addressable value directly.
            if (Session.isProvider()) {
                // The dialer receives the tapped endpoint, the current voiceEndpoint value from
                // the activity view model (which may be unset), and the entity name. configureDial
                // then adjusts the dial command that the dialer passes back.
                Dialer.show(
                    messages.childFragmentManager,
                    endpoint,
                    messages.conversationActivityViewModel
                        .voiceEndpoint.value,
                    entityName
                ) {
                    configureDial(
                        messages,
                        message,
                        it
                    )
                }
            } else {
                ActivityIntents.callPhoneNumber(
                    messages.requireContext(),
                    endpoint.addressableValue, false
                )
            }
        }
    }

    /**
     * Messages flagged local get the delete/retry sheet; all others go to the fragment's action
     * menu.
     */
    override fun onMessageClick(message: Message) {
        if (message.local) {
            showMessageOptions(message)
        } else {
            messages.showMessageActions(message)
        }
    }

    /**
     * A long press behaves exactly like a tap.
     */
    override fun onMessageLongClick(message: Message) {
        if (message.local) {
            showMessageOptions(message)
        } else {
            messages.showMessageActions(message)
        }
    }

    /**
     * Returns true only when the press is sent to composerViewModel. Every refusal returns false,
     * and each one shows a dialog except when a non-provider presses a disallowed button.
     */
    override fun onButtonItemSelected(message: Message, buttonItem: ButtonItem): Boolean {
        val viewModel = messages.conversationActivityViewModel
        // Only an explicit false blocks the press; a null composerEnabled value lets it through.
        if (viewModel.composerEnabled.value == false) {
            MaterialDialog(messages.requireContext())
                .message(R.string.read_only_thread_description)
                .positiveButton(R.string.okay)
                .lifecycleOwner(messages.viewLifecycleOwner).show()
            return false
        }

        // If the press is not allowed, only providers are shown an error.
        if (!buttonItem.allowPress) {
            if (Session.isProvider()) {
                MaterialDialog(messages.requireContext())
                    .message(R.string.button_press_not_allowed)
                    .positiveButton(R.string.okay)
                    .lifecycleOwner(messages.viewLifecycleOwner).show()
            }
            return false
        }
        val buttonItems = message.buttonItems
        // When the message has no button list, the press is sent without the single-selection
        // check.
        if (buttonItems.isNullOrEmpty()) {
            messages.composerViewModel.onButtonClick(message, buttonItem)
            return true
        }
        // Only one press is allowed per message. For example, with buttons [Yes=SELECTED, No],
        // tapping No shows the dialog and returns false.
        val alreadySelected = buttonItems.any { i -> i.state == "SELECTED" }
        if (alreadySelected) {
            MaterialDialog(messages.requireContext())
                .message(R.string.button_press_not_allowed_again)
                .positiveButton(R.string.okay)
                .lifecycleOwner(messages.viewLifecycleOwner).show()
            return false
        }
        messages.composerViewModel.onButtonClick(message, buttonItem)
        return true
    }

    override fun onPageClick(message: Message, page: Page): Boolean {
        // Only non-local messages resolve the page through the view model, using the organization
        // id; the method returns true in every case.
        if (!message.local) {
            messages.viewModel.resolvePage(
                messages.resolvePage, page,
                Session.getOrganizationId()
            )
        }
        return true
    }

    /**
     * Options are built in index order: Delete is always index 0, and Retry at index 1 exists only
     * for failed messages. A message that has not failed therefore offers only Delete, so branch 1
     * cannot be chosen.
     */
    private fun showMessageOptions(message: Message) {
        val options = mutableListOf<String>()
        options.add(messages.getString(R.string.delete))
        if (message.failed) {
            options.add(messages.getString(R.string.retry))
        }
        val dialog = MaterialDialog(
            messages.requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        )
        dialog.show {
            // The chosen index alone picks the view model action; the dialog and item text
            // arguments are ignored.
            listItems(items = options) { _, i: Int, _ ->
                when (i) {
                    0 -> messages.viewModel
                        .deleteMessage(
                            message
                        )

                    1 -> messages.viewModel
                        .retryMessage(
                            message
                        )
                }
            }
            lifecycleOwner(messages.viewLifecycleOwner)
        }
    }

    companion object {
        /**
         * Runs as the dialer's callback. It sets the dial command's displayNumber to the thread id
         * and its label to the message's thread item id, overwriting whatever the dialer had put
         * there.
         */
        private fun configureDial(
            messages: Messages,
            message: Message,
            dial: Dialer.Companion.DialCommand
        ) {
            dial.displayNumber = messages.threadId()
            dial.label = message.threadItemId
        }
    }
}
