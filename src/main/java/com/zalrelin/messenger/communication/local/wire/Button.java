/*
 * Represents an immutable protobuf message with two optional strings, text under tag 1 and
 * tap_link under tag 2, and keeps any unrecognized fields as raw bytes. Builder collects values
 * and build creates the instance without validation. newBuilder goes the other way, so a copy can
 * be changed. The static ADAPTER serializes and parses the wire format, and it is also what a
 * containing message calls to handle a nested Button.
 */
package com.zalrelin.messenger.communication.local.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Button extends Message<Button, Button.Builder> {
  public static final ProtoAdapter<Button> ADAPTER = new ProtoAdapter_Button();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_TAP_LINK = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tap_link;

  public Button(String text, String tap_link) {
    this(text, tap_link, ByteString.EMPTY);
  }

  /**
   * Either string may be null, which means absent on the wire. unknownFields holds fields that
   * decode did not recognize, and encode writes them back unchanged.
   */
  public Button(String text, String tap_link, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.tap_link = tap_link;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.tap_link = tap_link;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Button)) return false;
    Button o = (Button) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(tap_link, o.tap_link);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 can't be told apart from "not cached yet", so it is computed again each
    // time. Any other value is stored once and reused.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (tap_link != null ? tap_link.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (tap_link != null) builder.append(", tap_link=").append(tap_link);
    // Each appended field begins with ", ", and the replace turns the first one into "Button{".
    // text "OK" with tap_link "x" gives "Button{text=OK, tap_link=x}", and two null fields give
    // "Button{}".
    return builder.replace(0, 2, "Button{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Button, Builder> {
    public String text;

    public String tap_link;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder tap_link(String tap_link) {
      this.tap_link = tap_link;
      return this;
    }

    @Override
    public Button build() {
      return new Button(text, tap_link, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Button extends ProtoAdapter<Button> {
    ProtoAdapter_Button() {
      super(FieldEncoding.LENGTH_DELIMITED, Button.class);
    }

    @Override
    public int encodedSize(Button value) {
      // This has to equal the byte count that encode produces. Each non-null string adds its key,
      // varint length and UTF-8 bytes, so an empty tap_link still adds 2 bytes, while a null one
      // adds none.
      return (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) : 0)
          + (value.tap_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tap_link) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Button value) throws IOException {
      if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      if (value.tap_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tap_link);
      // Unrecognized fields are written last, after the known ones, whatever their original
      // position was.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Button decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of this message. A repeated tag replaces
      // the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.tap_link(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are decoded with the raw adapter for their wire encoding, so their
            // bytes survive a later encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Button redact(Button value) {
      Builder builder = value.newBuilder();
      // Both strings are kept as they are; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
