/*
 * Shows the attachments of a Realm message draft as a four-column Epoxy grid of tiles and handles
 * taps and removals on them. Assigning `draft` registers a change listener on the managed draft,
 * and both the assignment and each later change copy the draft out of Realm into `unManagedDraft`
 * and request a model build. `buildModels` reads only that copy and adds one model per attachment,
 * grouped by kind in a fixed order: images, videos, documents, payments, visits, care plans,
 * profiles, audios. Removing a tile deletes its row by uuid in a transaction; the controller never
 * drops the model itself, so the tile goes only when a later build from a fresh copy omits it.
 * Taps open local files directly and send remote URLs to the deep-link router first, then to the
 * callback.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment
import com.zalrelin.messenger.composer.models.realm.VideoAttachment
import com.zalrelin.messenger.composer.models.realm.VisitAttachment
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.RealmProvider
import app.composer.attachments.AudioAttachmentModel_ as AudioAttachmentModel2_
import app.composer.attachments.CarePlanAttachmentModel_ as CarePlanAttachmentModel2_
import app.composer.attachments.DocumentAttachmentModel_ as DocumentAttachmentModel2_
import app.composer.attachments.ImageAttachmentModel_ as ImageAttachmentModel2_
import app.composer.attachments.PaymentRequestAttachmentModel_ as PaymentAttachmentModel_
import app.composer.attachments.ProfileAttachmentModel_ as ProfileAttachmentModel2_
import app.composer.attachments.VideoAttachmentModel_ as VideoAttachmentModel2_
import app.composer.attachments.VisitAttachmentModel_ as VisitAttachmentModel2_
import io.realm.RealmChangeListener
import io.realm.RealmModel
import timber.log.Timber
import java.io.File

/**
 * The context starts viewer activities and opens deep links; `callBack` receives remote file URLs
 * that the router does not open.
 */
class AttachmentsController(
    private val context: Context,
    private val callBack: OpenFileCallback
) : AsyncEpoxyController() {

    // Keeps an unmanaged copy of the draft in sync and rebuilds the models.
    private val changeListener = RealmChangeListener<MessageDraft> { element ->
        if (element.isValid) {
            // The copy is detached from Realm, so `buildModels` can read it off the main thread
            // even though managed Realm objects are thread-confined; `use` closes the Realm
            // instance fetched for the copy.
            unManagedDraft = RealmProvider.getRealm().use { it.copyFromRealm(element) }
            requestModelBuild()
        }
    }
    /**
     * Stays null until a valid draft is first assigned; while null, `buildModels` adds no models.
     */
    private var unManagedDraft: MessageDraft? = null

    var draft: MessageDraft? = null
        get() = if (field != null && field?.isValid == true) field else null
        set(value) {
            // The setter reads the backing field, not the getter, so a stale invalid draft is
            // cleared here first and then counts as different from any new value.
            if (field != null && field?.isValid == false) {
                field = null
            }

            // The listener is detached only when switching to another value; reassigning the same
            // draft keeps it registered.
            if (field != value) {
                field?.removeChangeListener(changeListener)
            }

            // The listener is attached only to a valid draft that differs from the current one.
            // Setting the same draft again keeps its listener. Setting null or an invalid draft
            // leaves no listener, because the old one was removed just above. In all these cases
            // the last copy and models stay as they were.
            if (value != null && value.isValid && field != value) {
                // Removing before adding keeps a single registration if this draft already carries
                // the listener.
                value.removeChangeListener(changeListener)
                value.addChangeListener(changeListener)
                field = value

                // The first copy is taken now, so tiles appear without waiting for a change
                // notification.
                unManagedDraft = RealmProvider.getRealm().use { it.copyFromRealm(value) }
                requestModelBuild()
            }
        }

    companion object {
        const val ATTACHMENTS_SPAN_COUNT = 4
    }

    /**
     * The grid is laid out in `ATTACHMENTS_SPAN_COUNT` (4) columns.
     */
    override fun getSpanCount(): Int {
        return ATTACHMENTS_SPAN_COUNT
    }

    override fun requestModelBuild() {
        // Only delegates to the base class.
        super.requestModelBuild()
    }

    /**
     * The title travels to the callback in a bundle under the key "title".
     */
    private fun openFile(url: String, title: String) {
        val uri = Uri.parse(url)
        val bundle = Bundle()
        bundle.putString("title", title)
        // The router gets the first try. Only a routable URI whose `open` returns true stops here;
        // a routable URI that fails to open still falls through to the callback.
        if (DeepLinkRouter.isRoutable(uri) && DeepLinkRouter.of(uri).open(context)) {
            return
        }
        callBack.onOpenFile(url, bundle)
    }

    /**
     * Deletes every row of `realmClass` whose uuid matches, so duplicates all go and no match is a
     * no-op. It opens and closes its own Realm instance, and `executeTransaction` runs
     * synchronously on the calling thread.
     */
    private fun <E : RealmModel> deleteAttachment(uuid: String, realmClass: Class<E>) {
        RealmProvider.getRealm().use { realm ->
            realm.executeTransaction { bgRealm ->
                bgRealm.where(realmClass).equalTo("uuid", uuid).findAll().deleteAllFromRealm()
            }
        }
    }

    override fun buildModels() {
        // No copy yet means an empty grid.
        val unManagedDraft = unManagedDraft ?: return

        // Each model's id is the attachment uuid, which lets Epoxy match tiles across rebuilds.
        for (attachment in unManagedDraft.images) {
            add(
                ImageAttachmentModel2_()
                    .id(attachment.uuid)
                    .imageAttachment(attachment)
                    .onTap { model, _, _, _ ->
                        model.imageAttachment()?.let { imageAttachment ->
                            val url = imageAttachment.url
                            val fileUri = imageAttachment.fileUri
                            val title: String? = imageAttachment.title
                            // A local `fileUri` wins over `url`. Example: fileUri null and url set
                            // opens the URL with title or ""; fileUri set ignores url; both null
                            // makes the tap do nothing.
                            if (fileUri == null) {
                                if (url != null) {
                                    openFile(url, title ?: "")
                                }
                            } else {
                                // The local URI string is parsed and shown in the in-app image
                                // viewer with the possibly null title.
                                context.startActivity(
                                    IntentFactory.imageViewerIntent(context, title, Uri.parse(fileUri))
                                )
                            }
                        }
                    }
                    .onRemove { model, _, _, _ ->
                        model.imageAttachment()?.let { imageAttachment ->
                            deleteAttachment(imageAttachment.uuid, ImageAttachment::class.java)
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.videos) {
            add(
                VideoAttachmentModel2_()
                    .id(attachment.uuid)
                    .attachment(attachment)
                    .onTap { model, _, _, _ ->
                        model.attachment()?.let { videoAttachment ->
                            val url = videoAttachment.url
                            val fileUri = videoAttachment.fileUri
                            val title: String? = videoAttachment.title
                            // Same choice as for images, but a local video gets its `fileUri`
                            // string passed unparsed to the video intent.
                            if (fileUri == null) {
                                if (url != null) {
                                    openFile(url, title ?: "")
                                }
                            } else {
                                context.startActivity(IntentFactory.videoIntent(context, fileUri, null))
                            }
                        }
                    }
                    .onRemove { model, _, _, _ ->
                        model.attachment()?.let { videoAttachment ->
                            deleteAttachment(videoAttachment.uuid, VideoAttachment::class.java)
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.documents) {
            add(
                DocumentAttachmentModel2_()
                    .id(attachment.uuid)
                    .documentAttachment(attachment)
                    .onTap { model, _, _, _ ->
                        model.documentAttachment()?.let { documentAttachment ->
                            val url = documentAttachment.url
                            val fileUri = documentAttachment.fileUri
                            val title = documentAttachment.title
                            // Same local-first choice as for images and videos.
                            if (fileUri == null) {
                                if (url != null) {
                                    openFile(url, title ?: "")
                                }
                            } else {
                                // The local file path is wrapped in a content URI from the app's
                                // file provider, so an external viewer can open it without direct
                                // file access.
                                val uri = SpruceFileProvider.getFileUri(
                                    context,
                                    SpruceFileProvider.AUTHORITY,
                                    File(Uri.parse(fileUri).path),
                                    title
                                )
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = uri
                                // Assigning `flags` replaces any others; the only flag set lets
                                // the receiving app read the content URI.
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                // If no app can handle the view intent or the launch otherwise
                                // throws, the error is only logged and the tap does nothing.
                                try {
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    Timber.d(e)
                                }
                            }
                        }
                    }
                    .onRemove { model, _, _, _ ->
                        model.documentAttachment()?.let { documentAttachment ->
                            deleteAttachment(documentAttachment.uuid, DocumentAttachment::class.java)
                        }
                    }
            )
        }

        // Payment tiles, like visit, care plan and audio tiles, have an empty tap handler and only
        // support removal.
        for (attachment in unManagedDraft.payments) {
            add(
                PaymentAttachmentModel_()
                    .id(attachment.uuid)
                    .paymentRequestAttachment(attachment)
                    .onTap { _, _, _, _ -> }
                    .onRemove { model, _, _, _ ->
                        model.paymentRequestAttachment()?.let { paymentAttachment ->
                            deleteAttachment(
                                paymentAttachment.uuid,
                                PaymentRequestAttachment::class.java
                            )
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.visits) {
            add(
                VisitAttachmentModel2_()
                    .id(attachment.uuid)
                    .attachment(attachment)
                    .onTap { _, _, _, _ -> }
                    .onRemove { model, _, _, _ ->
                        model.attachment()?.let { visitAttachment ->
                            deleteAttachment(visitAttachment.uuid, VisitAttachment::class.java)
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.carePlans) {
            add(
                CarePlanAttachmentModel2_()
                    .id(attachment.uuid)
                    .carePlanAttachment(attachment)
                    .onTap { _, _, _, _ -> }
                    .onRemove { model, _, _, _ ->
                        model.carePlanAttachment()?.let { carePlanAttachment ->
                            deleteAttachment(carePlanAttachment.uuid, CarePlanAttachment::class.java)
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.profiles) {
            add(
                ProfileAttachmentModel2_()
                    .id(attachment.uuid)
                    .profileAttachment(attachment)
                    .onTap { model, _, _, _ ->
                        val url: String = model.profileAttachment()?.url ?: ""
                        if (TextUtils.isEmpty(url)) {
                            Timber.d(IllegalStateException("Attachment not opened:$url"))
                            return@onTap
                        }
                        val uri = Uri.parse(url)
                        // Unlike `openFile`, the result of `open` is ignored here, and nothing
                        // reaches the callback; a URI the router cannot route goes to a browser
                        // intent instead.
                        if (DeepLinkRouter.isRoutable(uri)) {
                            DeepLinkRouter.of(uri).open(context)
                        } else {
                            val intent = IntentFactory.buildBrowserIntent(uri)
                            ActivityLauncher.launch(context, intent)
                        }
                    }
                    .onRemove { model, _, _, _ ->
                        model.profileAttachment()?.let { profileAttachment ->
                            deleteAttachment(profileAttachment.uuid, ProfileAttachment::class.java)
                        }
                    }
            )
        }

        for (attachment in unManagedDraft.audios) {
            add(
                AudioAttachmentModel2_()
                    .id(attachment.uuid)
                    .audioAttachment(attachment)
                    .onTap { _, _, _, _ -> }
                    .onRemove { model, _, _, _ ->
                        model.audioAttachment()?.let { audioAttachment ->
                            deleteAttachment(audioAttachment.uuid, AudioAttachment::class.java)
                        }
                    }
            )
        }
    }

    /**
     * Implemented by the host to open a remote file URL that the router did not handle; the bundle
     * carries the title under "title", "" when absent.
     */
    interface OpenFileCallback {
        fun onOpenFile(url: String, bundle: Bundle)
    }
}
