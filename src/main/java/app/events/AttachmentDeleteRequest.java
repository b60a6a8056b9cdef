/*
 * Holds a single string value for an attachment delete request.
 */
package app.events;

public class AttachmentDeleteRequest {
    public final String value;

    public AttachmentDeleteRequest(String value) {
        this.value = value;
    }
}
