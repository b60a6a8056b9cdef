/*
 * Callbacks for transcode completion per track, cancellation, failure and progress.
 */
package transcode;

public interface TranscodeListener {
    void onTranscodeCompleted(int trackIndex);

    void onTranscodeCanceled();

    void onTranscodeFailed(Throwable exception);

    void onTranscodeProgress(double progress);
}
