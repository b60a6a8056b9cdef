/*
 * Picks a resampler by comparing rates, so no delegate is handed a rate pair it rejects: a lower
 * input rate goes to UPSAMPLER, a higher one to DOWNSAMPLER, and equal rates to PASS_THROUGH.
 */
package audio2;

import java.nio.ShortBuffer;

public class DispatchingAudioResampler implements AudioResampler {

    @Override
    public void resample(ShortBuffer inBuffer, int inSampleRate, ShortBuffer outbuffer, int outSampleRate, int channels) {
        if (inSampleRate < outSampleRate) {
            AudioResampler.UPSAMPLER.resample(inBuffer, inSampleRate, outbuffer, outSampleRate, channels);
        } else if (inSampleRate > outSampleRate) {
            AudioResampler.DOWNSAMPLER.resample(inBuffer, inSampleRate, outbuffer, outSampleRate, channels);
        } else {
            AudioResampler.PASS_THROUGH.resample(inBuffer, inSampleRate, outbuffer, outSampleRate, channels);
        }
    }
}
