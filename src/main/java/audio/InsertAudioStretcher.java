/*
 * Lengthens mono or stereo audio by spreading low-level random noise frames between source frames
 * as they are copied into the target. Each step writes whichever side has the larger fraction
 * left, tracked as ratios, until either the source frames or the fill frames run out.
 */
package audio;

import java.nio.ShortBuffer;
import java.util.Random;

public class InsertAudioStretcher implements AudioStretcher {
    private static final Random RANDOM = new Random();

    private static short randomShort() {
        // Noise samples lie in 0..299, quiet next to the full short range.
        return (short) RANDOM.nextInt(300);
    }

    private static float ratio(int value, int total) {
        return ((float) value) / ((float) total);
    }

    @Override
    public void stretch(ShortBuffer sourceBuffer, ShortBuffer targetBuffer, int channels) {
        if (sourceBuffer.remaining() >= targetBuffer.remaining()) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT");
        } else if (channels != 1 && channels != 2) {
            throw new IllegalArgumentException("Illegal use of AudioStretcher.INSERT. Channels:" + channels);
        } else {
            int inputFrames = sourceBuffer.remaining() / channels;
            // Frames of padding needed; flooring drops a leftover odd short, e.g. stereo with a
            // gap of 3 shorts yields 1 fill frame.
            int fillFrames = (int) Math.floor(((double) (targetBuffer.remaining() - sourceBuffer.remaining())) / ((double) channels));
            float inputRatio = ratio(inputFrames, inputFrames);
            float fillRatio = ratio(fillFrames, fillFrames);
            int inputFramesLeft = inputFrames;
            // interleave source frames with random noise frames, picking whichever has the higher remaining ratio
            while (inputFramesLeft > 0 && fillFrames > 0) {
                // Ties go to the source, so the first frame written is always source audio, since
                // both ratios start at 1.
                if (inputRatio >= fillRatio) {
                    targetBuffer.put(sourceBuffer.get());
                    if (channels == 2) {
                        targetBuffer.put(sourceBuffer.get());
                    }
                    inputFramesLeft--;
                    inputRatio = ratio(inputFramesLeft, inputFrames);
                } else {
                    targetBuffer.put(randomShort());
                    if (channels == 2) {
                        targetBuffer.put(randomShort());
                    }
                    fillFrames--;
                    fillRatio = ratio(fillFrames, inputFrames);
                }
            }
        }
    }
}
