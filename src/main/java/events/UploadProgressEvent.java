package events;

/**
 * Posted while a media upload runs: progress is the percentage sent so far of the file queued
 * under attachmentLocalId, for the question (containerId) of the screen (ownerId) of the owner's
 * session.
 */
public class UploadProgressEvent {
    public final String attachmentLocalId;
    public final String containerId;
    public final String owner;
    public final String ownerId;
    public final int progress;

    public UploadProgressEvent(String attachmentLocalId, String containerId, String owner, String ownerId, int progress) {
        this.attachmentLocalId = attachmentLocalId;
        this.containerId = containerId;
        this.owner = owner;
        this.ownerId = ownerId;
        this.progress = progress;
    }
}
