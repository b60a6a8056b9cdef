package app.events;

import android.net.Uri;

import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType;

import retrofit2.Response;

/**
 * Posted (sticky) when a visit's media upload finishes: the server's answer replaces the local id
 * the visit answer was saved under. managerId names the visit session that queued the upload.
 */
public class IdReplacementEvent {
    private final Response<?> response;
    public final String replaceableId;
    public final String questionId;
    public final String screenId;
    public final String managerId;
    public final Uri uri;
    public final AttachmentInputType type;

    public IdReplacementEvent(Response<?> response, String replaceableId, String questionId,
                              String screenId, String managerId, Uri uri, AttachmentInputType type) {
        this.response = response;
        this.replaceableId = replaceableId;
        this.questionId = questionId;
        this.screenId = screenId;
        this.managerId = managerId;
        this.uri = uri;
        this.type = type;
    }

    public Response<?> getResponse() {
        return response;
    }
}
