package app.apollo.writer

import com.apollographql.apollo3.api.x0_2
import json.JsonValue
import json.JsonWriter

/**
 * Forwards everything to the wrapped [JsonWriter], except that [x0_2] values are
 * recorded by their path in [values] and written as null instead.
 */
internal class PathRecordingWriter(wrappedWriter: JsonWriter) : JsonWriter by wrappedWriter {
  /**
   * Kept so each override can forward to the wrapped writer and still return this, keeping chained
   * calls on the recorder.
   */
  private val delegate = wrappedWriter

  /**
   * Keyed by the writer path at the time of the call; a second value at the same path replaces the
   * first.
   */
  val values = mutableMapOf<String, x0_2>()

  override val path: String get() = delegate.path

  override fun V(value: Boolean): PathRecordingWriter {
    delegate.V(value)
    return this
  }

  override fun k(): PathRecordingWriter {
    delegate.k()
    return this
  }

  override fun e(): PathRecordingWriter {
    delegate.e()
    return this
  }

  override fun i(): PathRecordingWriter {
    delegate.i()
    return this
  }

  override fun m(): PathRecordingWriter {
    delegate.m()
    return this
  }

  override fun B(name: String): PathRecordingWriter {
    delegate.B(name)
    return this
  }

  override fun I1(): PathRecordingWriter {
    delegate.I1()
    return this
  }

  override fun D(value: Double): PathRecordingWriter {
    delegate.D(value)
    return this
  }

  override fun y(value: Int): PathRecordingWriter {
    delegate.y(value)
    return this
  }

  override fun x(value: Long): PathRecordingWriter {
    delegate.x(value)
    return this
  }

  override fun t0(value: x0_2): PathRecordingWriter {
    // The path is read before the null is written, so the key is the value's own position.
    values.put(delegate.path, value)
    delegate.I1()
    return this
  }

  override fun P0(value: String): PathRecordingWriter {
    delegate.P0(value)
    return this
  }

  override fun M0(value: JsonValue): PathRecordingWriter {
    delegate.M0(value)
    return this
  }
}
