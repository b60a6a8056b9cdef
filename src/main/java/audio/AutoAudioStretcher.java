/*
 * Chooses a stretcher by comparing the shorts remaining in source and target: INSERT when the
 * source is shorter, CUT when it is longer, PASS_THROUGH when they are equal.
 */
package audio;

import java.nio.ShortBuffer;

public class AutoAudioStretcher implements AudioStretcher {
    @Override
    public void stretch(ShortBuffer sourceBuffer, ShortBuffer targetBuffer, int channels) {
        if (sourceBuffer.remaining() < targetBuffer.remaining()) {
            INSERT.stretch(sourceBuffer, targetBuffer, channels);
        } else if (sourceBuffer.remaining() > targetBuffer.remaining()) {
            CUT.stretch(sourceBuffer, targetBuffer, channels);
        } else {
            PASS_THROUGH.stretch(sourceBuffer, targetBuffer, channels);
        }
    }
}
