/*
 * Uploads document attachments by looking up a DocumentAttachment and falling back to
 * "application/pdf" when no MIME type comes from the attachment or its extension.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.WorkerParameters
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment
import io.realm.Realm

class UploadDocument(ctx: Context, params: WorkerParameters) : UploadAttachment(ctx, params) {

    override fun getUploadAbleAttachment(realm: Realm): UploadableAttachment? {
        // Only the first entry of the "uuid" array is used; a missing or empty array yields null.
        val uuid = inputData.getStringArray("uuid")?.firstOrNull() ?: return null

        return realm.where(DocumentAttachment::class.java)
            .equalTo("uuid", uuid)
            .findFirst()
    }

    override fun getFallbackMimeType(attachment: UploadableAttachment): String {
        return "application/pdf"
    }
}
