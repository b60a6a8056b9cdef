package events;

import android.net.Uri;

/**
 * Posted when a media upload starts again after an earlier attempt did not finish.
 */
public class UploadRetryEvent {
    public final String attachmentLocalId;
    public final String ownerId;
    public final String owner;
    public final Uri uri;

    public UploadRetryEvent(String attachmentLocalId, String ownerId, String owner, Uri uri) {
        this.attachmentLocalId = attachmentLocalId;
        this.ownerId = ownerId;
        this.owner = owner;
        this.uri = uri;
    }
}
