/*
 * Describes an attachment by its id, input type, optional title and optional server id, plus a
 * check for whether that id is present.
 */
package realm.livedata

import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType

interface AttachmentModel {
    fun uuid(): String
    fun inputType(): AttachmentInputType
    fun title(): String?
    fun attachmentServerId(): String?
    fun hasAttachmentServerId(): Boolean
}
