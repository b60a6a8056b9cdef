/*
 * Contract for converting 16-bit sample buffers between two rates, with one shared instance each
 * for lowering, raising and keeping the rate.
 */
package audio2;

import java.nio.ShortBuffer;

public interface AudioResampler {
    void resample(ShortBuffer inBuffer, int inSampleRate, ShortBuffer outbuffer, int outSampleRate, int channels);

    AudioResampler DOWNSAMPLER = new DownsampleAudioResampler();
    AudioResampler UPSAMPLER = new UpsampleAudioResampler();
    AudioResampler PASS_THROUGH = new PassThroughAudioResampler();
}
