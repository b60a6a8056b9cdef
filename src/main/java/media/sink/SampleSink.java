/*
 * Destination for encoded media. Callers add tracks and set formats per MediaType, pass samples as
 * a ByteBuffer with their MediaCodec.BufferInfo, can set a latitude and longitude, and have stop
 * and release to finish.
 */
package media.sink;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.media.MediaType;
import app.media.Sample;

import java.nio.ByteBuffer;

public interface SampleSink {
  void setState(int state);

  void addTrack(MediaType mediaType, Sample sampleData);

  void setFormat(MediaType mediaType, MediaFormat format);

  void writeSample(MediaType mediaType, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);

  void setLocation(double lat, double lng);

  void stop();

  void release();
}
