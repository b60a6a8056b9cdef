/*
 * Uploads video attachments by looking up a VideoAttachment by the first "uuid" input entry,
 * reading the MIME type from the file's own metadata when neither the attachment nor its extension
 * gives one.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.work.WorkerParameters
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.composer.models.realm.VideoAttachment
import io.realm.Realm

class UploadVideo(ctx: Context, params: WorkerParameters) : UploadAttachment(ctx, params) {

    override fun getUploadAbleAttachment(realm: Realm): UploadableAttachment? {
        val uuid = inputData.getStringArray("uuid")?.firstOrNull() ?: return null

        return realm.where(VideoAttachment::class.java)
            .equalTo("uuid", uuid)
            .findFirst()
    }

    /**
     * Asks MediaMetadataRetriever for the container's MIME type and returns "video/mp4" when the
     * metadata has none or when opening or reading the source throws; the retriever is released in
     * every case, including when reading fails.
     */
    override fun getFallbackMimeType(attachment: UploadableAttachment): String {
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(applicationContext, Uri.parse(attachment.fileUri()))
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    ?: "video/mp4"
            } finally {
                retriever.release()
            }
        } catch (e: java.lang.Exception) {
            "video/mp4"
        }
    }
}
