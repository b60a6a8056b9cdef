/*
 * Wraps a JsonWriter so the JSON keeps its shape while Upload values are pulled out and stored
 * under the delegate's path at the moment each is written. Every other call goes straight to the
 * delegate. The overrides return this rather than the delegate's result, so a chained call stays
 * on the wrapper and a later Upload in the chain is still recorded.
 */
package app.apollo.writer

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Forwards everything to the wrapped [JsonWriter], except that [Upload] values are
 * recorded by their path in [values] and written as null instead.
 */
internal class PathRecordingWriter(wrappedWriter: JsonWriter) : JsonWriter by wrappedWriter {
  private val delegate = wrappedWriter

  /**
   * Keyed by path, so a second Upload written at the same path replaces the first.
   */
  val values = mutableMapOf<String, Upload>()

  override val path: String get() = delegate.path

  override fun value(value: Boolean): PathRecordingWriter {
    delegate.value(value)
    return this
  }

  override fun beginArray(): PathRecordingWriter {
    delegate.beginArray()
    return this
  }

  override fun endArray(): PathRecordingWriter {
    delegate.endArray()
    return this
  }

  override fun beginObject(): PathRecordingWriter {
    delegate.beginObject()
    return this
  }

  override fun endObject(): PathRecordingWriter {
    delegate.endObject()
    return this
  }

  override fun name(name: String): PathRecordingWriter {
    delegate.name(name)
    return this
  }

  override fun nullValue(): PathRecordingWriter {
    delegate.nullValue()
    return this
  }

  override fun value(value: Double): PathRecordingWriter {
    delegate.value(value)
    return this
  }

  override fun value(value: Int): PathRecordingWriter {
    delegate.value(value)
    return this
  }

  override fun value(value: Long): PathRecordingWriter {
    delegate.value(value)
    return this
  }

  override fun value(value: Upload): PathRecordingWriter {
    // The path is read before nullValue is written, so the key names the slot this Upload fills.
    values.put(delegate.path, value)
    delegate.nullValue()
    return this
  }

  override fun value(value: String): PathRecordingWriter {
    delegate.value(value)
    return this
  }

  override fun value(value: JsonNumber): PathRecordingWriter {
    delegate.value(value)
    return this
  }
}
