/*
 * Raises the sample rate of mono or stereo 16-bit audio by repeating the last written frame at
 * evenly spread points.
 */
package audio2;

import java.nio.ShortBuffer;

public class UpsampleAudioResampler implements AudioResampler {

    /**
     * Reads, without moving the position, the sample one frame back in buffer, which is the same
     * channel of the last written frame; for stereo the second call sees a position one higher, so
     * it copies the right-channel sample.
     */
    private static short previousSample(ShortBuffer buffer, ShortBuffer inBuffer, int index, int channels) {
        return buffer.get(buffer.position() - channels);
    }

    private static float ratio(int remaining, int total) {
        return remaining / (float) (total);
    }

    @Override
    public void resample(ShortBuffer inBuffer, int inSampleRate, ShortBuffer outbuffer, int outSampleRate, int channels) {
        if (inSampleRate > outSampleRate) {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
        }
        if (channels == 1 || channels == 2) {
            int remainingFrames = inBuffer.remaining() / channels;
            // Example: 4 mono frames from 16000 to 24000 Hz gives ceil(6.0) = 6 output frames, so
            // 2 are added.
            int newRemainingFrames = (int) Math.ceil(remainingFrames * ((double) outSampleRate / (double) inSampleRate));
            int totalToAdd = newRemainingFrames - remainingFrames;
            int totalToKeep = remainingFrames;

            // Both ratios start at 1 when their counts are nonzero, so the first pass always keeps
            // a frame and previousSample has a frame to copy.
            float keepRatio = ratio(totalToKeep, totalToKeep);
            float addRatio = ratio(totalToAdd, totalToAdd);

            int addedFrames = 0;
            int keptFrames = 0;
            // Tracing 4 kept and 2 added: keep f0, repeat f0, keep f1, keep f2, repeat f2; added
            // then reaches 2 and the loop stops with f3 still in inBuffer.
            while (addedFrames < totalToAdd && keptFrames < totalToKeep) {
                if (keepRatio >= addRatio) {
                    outbuffer.put(inBuffer.get());
                    if (channels == 2) {
                        outbuffer.put(inBuffer.get());
                    }
                    keptFrames++;
                    keepRatio = ratio(totalToKeep - keptFrames, totalToKeep);
                } else {
                    outbuffer.put(previousSample(outbuffer, inBuffer, 1, channels));
                    if (channels == 2) {
                        outbuffer.put(previousSample(outbuffer, inBuffer, 2, channels));
                    }
                    addedFrames++;
                    addRatio = ratio(totalToAdd - addedFrames, totalToAdd);
                }
            }
        } else {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler. Channels:" + channels);
        }
    }
}
