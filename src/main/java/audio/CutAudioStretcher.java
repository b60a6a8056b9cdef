/*
 * Fits longer source audio to the target by copying only its leading shorts and dropping the tail.
 */
package audio;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class CutAudioStretcher implements AudioStretcher {

    @Override
    public void stretch(ShortBuffer sourceBuffer, ShortBuffer targetBuffer, int channels) {
        if (sourceBuffer.remaining() < targetBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
        } else {
            // E.g. 10 source and 6 target shorts give 4; the lowered limit makes put copy 6, then
            // the whole source is marked read.
            int shorts = sourceBuffer.remaining() - targetBuffer.remaining();
            ((Buffer) sourceBuffer).limit(sourceBuffer.limit() - shorts);
            targetBuffer.put(sourceBuffer);
            ((Buffer) sourceBuffer).limit(sourceBuffer.limit() + shorts);
            ((Buffer) sourceBuffer).position(sourceBuffer.limit());
        }
    }
}
