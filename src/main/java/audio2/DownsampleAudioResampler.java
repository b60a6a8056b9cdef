/*
 * Lowers the sample rate of mono or stereo 16-bit audio by dropping whole frames, spreading kept
 * and dropped frames evenly through the input.
 */
package audio2;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class DownsampleAudioResampler implements AudioResampler {

    private static float ratio(int remaining, int total) {
        return remaining / (float) (total);
    }

    @Override
    public void resample(ShortBuffer inBuffer, int inSampleRate, ShortBuffer outbuffer, int outSampleRate, int channels) {
        if (inSampleRate < outSampleRate) {
            throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
        }
        if (channels == 1 || channels == 2) {
            // Counts frames, not samples: 20 stereo shorts are 10 frames, and integer division
            // leaves out a trailing odd sample.
            int remainingFrames = inBuffer.remaining() / channels;
            // Rounds the output length up: 10 frames from 48000 to 16000 Hz gives ceil(3.33) = 4
            // kept and 6 dropped.
            int newRemainingFrames = (int) Math.ceil(remainingFrames * ((double) outSampleRate / (double) inSampleRate));
            int totalToDrop = remainingFrames - newRemainingFrames;
            int totalToKeep = newRemainingFrames;

            float newRatio = ratio(newRemainingFrames, totalToKeep);
            float currentRatio = ratio(totalToDrop, totalToDrop);

            int addedFrames = 0;
            int skippedFrames = 0;
            // Each pass keeps a frame when the share left to keep is at least the share left to
            // drop. For 4 kept of 10 that writes input frames 0, 3, 5 and 8; the loop stops once
            // either count is reached, leaving frame 9 unread in inBuffer.
            while (addedFrames < totalToKeep && skippedFrames < totalToDrop) {
                if (newRatio >= currentRatio) {
                    outbuffer.put(inBuffer.get());
                    if (channels == 2) {
                        outbuffer.put(inBuffer.get());
                    }
                    addedFrames++;
                    newRatio = ratio(totalToKeep - addedFrames, totalToKeep);
                } else {
                    ((Buffer) inBuffer).position(inBuffer.position() + channels);
                    skippedFrames++;
                    currentRatio = ratio(totalToDrop - skippedFrames, totalToDrop);
                }
            }
        } else {
            throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler. Channels:" + channels);
        }
    }
}
