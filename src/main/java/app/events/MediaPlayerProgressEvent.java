package app.events;

/**
 * The state of one media item's playback, posted by MediaPlayerHeadlessFragment on each progress
 * tick and on start, stop and completion; the audio players showing the same mediaId follow it.
 * Positions and duration are in milliseconds; bufferedPercent runs from 0 to 100.
 */
public class MediaPlayerProgressEvent {
    public final String mediaId;
    public final long position;
    public final long duration;
    public final boolean playing;
    public final boolean autoPlay;
    public final int bufferedPercent;
    public final boolean speakerOn;

    public MediaPlayerProgressEvent(String mediaId, long position, long duration, boolean playing,
                                    boolean autoPlay, int bufferedPercent, boolean speakerOn) {
        this.mediaId = mediaId;
        this.position = position;
        this.duration = duration;
        this.playing = playing;
        this.autoPlay = autoPlay;
        this.bufferedPercent = bufferedPercent;
        this.speakerOn = speakerOn;
    }
}
