/*
 * Copies every remaining source short into the target unchanged, rejecting a source larger than
 * the target's free space before any copy.
 */
package audio;

import java.nio.ShortBuffer;

public class PassThroughAudioStretcher implements AudioStretcher {
    @Override
    public void stretch(ShortBuffer sourceBuffer, ShortBuffer targetBuffer, int channels) {
        if (sourceBuffer.remaining() > targetBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        }
        targetBuffer.put(sourceBuffer);
    }
}
