package events;

import android.net.Uri;

import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType;

/**
 * Posted when a media upload starts (each attempt): the file at uri, of the given type and mime
 * type, queued under attachmentLocalId for the question (containerId) of the screen (ownerId) of
 * the owner's session.
 */
public class UploadStartEvent {
    public final String attachmentLocalId;
    public final String containerId;
    public final String ownerId;
    public final String owner;
    public final Uri uri;
    public final AttachmentInputType type;
    public final String mimeType;

    public UploadStartEvent(String attachmentLocalId, String containerId, String ownerId, String owner, Uri uri,
                            AttachmentInputType type, String mimeType) {
        this.attachmentLocalId = attachmentLocalId;
        this.containerId = containerId;
        this.ownerId = ownerId;
        this.owner = owner;
        this.uri = uri;
        this.type = type;
        this.mimeType = mimeType;
    }
}
