package app.events;

/**
 * Posted when the user removes a visit attachment; its pending upload has been cancelled.
 */
public class RemoveAttachmentEvent {
    public final String attachmentId;

    public RemoveAttachmentEvent(String attachmentId) {
        this.attachmentId = attachmentId;
    }
}
