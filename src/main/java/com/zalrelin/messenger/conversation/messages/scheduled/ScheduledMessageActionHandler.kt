/*
 * Handles taps on messages in the scheduled-messages fragment. Profile and banner taps become
 * deep-link opens, browser launches or downloads, and image or video taps open a carousel screen.
 * Every action works through the wrapped fragment, using its context and startActivity. The
 * banner, image and video paths call requireContext, which throws if the fragment is detached. The
 * remaining callbacks do nothing, and the two that return Boolean always return false.
 */
package com.zalrelin.messenger.conversation.messages.scheduled

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.conversation.messages.Controller
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.conversation.messages.repository.Page
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import timber.log.Timber

class ScheduledMessageActionHandler(private val fragment: ScheduledMessageFragment): Controller.Callback2 {
    override fun onScheduledMessagesClick() {}

    override fun onProfileClick(
        item: Message,
        attachment: MessageProfileAttachment
    ) {
        // A null or empty tap URL is only logged at debug level, and nothing is opened.
        if (TextUtils.isEmpty(attachment.tapUrl)) {
            Timber.d(IllegalStateException("Attachment not opened:${attachment.tapUrl}"))
            return
        }
        val uri = Uri.parse(attachment.tapUrl)

        // A routable URI is opened in the app by the router and returns early. Any other URI, such
        // as a plain web link, falls through to a browser intent.
        if (DeepLinkRouter.isRoutable(uri)) {
            val deepLinkRouter = DeepLinkRouter.of(uri)
            deepLinkRouter.open(fragment.context);
            return
        }
        ActivityLauncher.start(fragment.context, ScreenIntents.buildBrowserIntent(uri))
    }

    override fun onBannerClick(
        item: Message,
        bannerAttachment: BannerAttachment
    ) {
        if (TextUtils.isEmpty(bannerAttachment.tapUrl)) {
            // The breadcrumb records the banner type and the message's thread identifiers so the
            // missing link can be traced. A null attachmentId is replaced so that the map holds no
            // null.
            Bugsnag.leaveBreadcrumb(
                "Attachment not opened",
                mapOf(
                    "type" to bannerAttachment.type,
                    "attachmentId" to (bannerAttachment.attachmentId ?: ""),
                    "threadItemId" to item.threadItemId,
                    "threadId" to item.threadId,
                    "local" to item.local
                ), BreadcrumbType.LOG
            )
            Timber.d(IllegalStateException("Attachment not opened:${bannerAttachment.tapUrl}"))
            return
        }

        val deepLinkRouter = DeepLinkRouter.of(Uri.parse(bannerAttachment.tapUrl))

        val fragmentContext = fragment.requireContext()
        // The same extras bundle, with title and thread_id, goes to both the deep-link open and
        // the fallback download.
        val extras = Bundle().apply {
            putString("title", bannerAttachment.title)
            putString("thread_id", item.threadId)
        }

        // Falls back to the fragment's link handler when the deep link cannot be opened
        val success = deepLinkRouter.open(fragmentContext, extras)
        if (!success) {
            // tapUrl was already checked as non-empty above, but its type is nullable, so let is
            // still needed before passing it to download.
            bannerAttachment.tapUrl?.let {
                fragment.fragmentHelper.download(fragmentContext, it, extras)
            }
        }
    }

    override fun onMessageClick(item: Message) {
    }

    override fun onAudioClick(
        message: Message,
        attachment: MessageAudioAttachment
    ) {
    }

    override fun onMessageLongClick(item: Message) {
    }

    override fun onCallEventClick(message: Message) {
    }

    override fun onButtonItemSelected(
        item: Message,
        buttonItem: ButtonItem
    ) : Boolean {
        // Always reports false, and no button action is taken here.
        return false
    }

    override fun onViewTranscriptsClick(message: Message) {
    }

    override fun onViewTranscript(
        message: Message,
        attachment: MessageAudioAttachment,
        type: TranscriptsListViewModel.AudioType
    ) {
    }

    override fun onImageClick(
        item: Message,
        attachmentId: String?
    ) {
        // Image ids come before video ids, and attachments with a null id are dropped. For
        // example, images with ids a and null plus a video with id c give [a, c]. The tapped
        // attachmentId is passed along with this list.
        val images = item.images.mapNotNull { it.attachmentId }
        val videos = item.videos.mapNotNull { it.attachmentId }

        val allAttachments = ArrayList(images + videos)

        Bugsnag.leaveBreadcrumb("Opened image attachment (scheduled)")
        fragment.startActivity(
            NavigationIntents.createCarouselIntent(fragment.requireContext(), allAttachments,
                attachmentId, "Opened image attachment (scheduled)"))
    }

    override fun onVideoClick(
        item: Message,
        attachment: MessageVideoAttachment
    ) {
        // This builds the same list as onImageClick, so a video tap opens the same carousel,
        // passing the video's own attachmentId.
        val images = item.images.mapNotNull { it.attachmentId }
        val videos = item.videos.mapNotNull { it.attachmentId }

        val allAttachments = ArrayList(images + videos)

        Bugsnag.leaveBreadcrumb("Opening video attachment (scheduled)")

        fragment.startActivity(
            NavigationIntents.createCarouselIntent(fragment.requireContext(), allAttachments,
                attachment.attachmentId, "Opening video attachment (scheduled)"))
    }

    override fun onPageClick(
        item: Message,
        page: Page
    ): Boolean {
        // Page taps are never handled here, and the result is always false.
        return false
    }

    override fun openActivityUrl(
        item: Message,
        activityUrl: String
    ) {

    }
}
