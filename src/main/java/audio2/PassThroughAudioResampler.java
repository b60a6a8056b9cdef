/*
 * Copies every remaining input sample to the output unchanged and accepts only equal rates; the
 * relative put advances both buffer positions.
 */
package audio2;

import java.nio.ShortBuffer;

public class PassThroughAudioResampler  implements AudioResampler {

    @Override
    public void resample(ShortBuffer inBuffer, int inSampleRate, ShortBuffer outbuffer, int outSampleRate, int channels) {
        if (inSampleRate != outSampleRate) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
        }
        outbuffer.put(inBuffer);
    }
}
