/*
 * Uploads audio attachments by looking up an AudioAttachment and falling back to "audio/mpeg" when
 * no MIME type comes from the attachment or its extension.
 */
package com.zalrelin.messenger.communication.network.jobs

import android.content.Context
import androidx.work.WorkerParameters
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import io.realm.Realm

class UploadAudio(ctx: Context, params: WorkerParameters) : UploadAttachment(ctx, params) {

    override fun getUploadAbleAttachment(realm: Realm): UploadableAttachment? {
        // Only the first entry of the "uuid" array is used; a missing or empty array yields null.
        val uuid = inputData.getStringArray("uuid")?.firstOrNull() ?: return null

        return realm.where(AudioAttachment::class.java)
            .equalTo("uuid", uuid)
            .findFirst()
    }

    override fun getFallbackMimeType(attachment: UploadableAttachment): String {
        return "audio/mpeg"
    }
}
