package audio;

import java.nio.ShortBuffer;

/**
 * Strategies that fill the remaining space of a target buffer from the remaining samples of a
 * source buffer of interleaved shorts.
 */
public interface AudioStretcher {

    AudioStretcher PASS_THROUGH = new PassThroughAudioStretcher();
    AudioStretcher CUT = new CutAudioStretcher();
    AudioStretcher INSERT = new InsertAudioStretcher();

    // stretch (or compress) audio to match targetBuffer length
    void stretch(ShortBuffer sourceBuffer, ShortBuffer targetBuffer, int channels);
}
