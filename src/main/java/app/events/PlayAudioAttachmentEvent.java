package app.events;

import android.net.Uri;

/**
 * Asks for one audio attachment to be played. The values are the ones
 * MediaPlayerHeadlessFragment.newInstance takes; the first subscriber that starts the player sets
 * handled, so the others skip it.
 */
public class PlayAudioAttachmentEvent {
    public final String id;
    public final Uri uri;
    public final float duration;
    public final int seekTo;
    public final boolean speakerOn;
    public boolean handled;

    public PlayAudioAttachmentEvent(String id, Uri uri, float duration, int seekTo, boolean speakerOn) {
        this.id = id;
        this.uri = uri;
        this.duration = duration;
        this.seekTo = seekTo;
        this.speakerOn = speakerOn;
    }
}
