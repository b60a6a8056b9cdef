/*
 * Represents an immutable protobuf message with an optional text string under tag 1 and an
 * optional nested Button under tag 2, and keeps any fields it does not recognize as raw bytes.
 * Instances come from Builder or the constructors, and are changed by copying into a Builder
 * through newBuilder and building again. The static ADAPTER converts instances to and from bytes:
 * it decodes into a Builder and calls build, and it hands the nested field to Button.ADAPTER for
 * sizing, encoding, decoding and redaction.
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

public final class Body extends Message<Body, Body.Builder> {
  public static final ProtoAdapter<Body> ADAPTER = new ProtoAdapter_Body();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 2,
      adapter = "intake.Button#ADAPTER"
  )
  public final Button button;

  public Body(String text, Button button) {
    this(text, button, ByteString.EMPTY);
  }

  public Body(String text, Button button, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.button = button;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.button = button;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Body)) return false;
    Body o = (Body) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(button, o.button);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed yet", so a
    // hash that really equals 0 is worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (button != null ? button.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (button != null) builder.append(", button=").append(button);
    // Each present field adds a leading ", ", and replacing the first two characters turns the
    // first one into the prefix. For text "Hi" and no button, ", text=Hi" becomes "Body{text=Hi}",
    // and with both fields null the empty buffer becomes "Body{}".
    return builder.replace(0, 2, "Body{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Body, Builder> {
    public String text;

    public Button button;

    public Builder() {
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder button(Button button) {
      this.button = button;
      return this;
    }

    @Override
    public Body build() {
      return new Body(text, button, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Body extends ProtoAdapter<Body> {
    ProtoAdapter_Body() {
      super(FieldEncoding.LENGTH_DELIMITED, Body.class);
    }

    @Override
    public int encodedSize(Body value) {
      // This must count exactly the bytes that encode writes. Null fields add nothing, and each
      // present field adds its key, length prefix and payload, so text "Hi" counts 1 + 1 + 2 = 4
      // bytes. Unknown fields add their raw length.
      return (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) : 0)
          + (value.button != null ? Button.ADAPTER.encodedSizeWithTag(2, value.button) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Body value) throws IOException {
      if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      if (value.button != null) Button.ADAPTER.encodeWithTag(writer, 2, value.button);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Body decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up. If a tag appears
      // more than once, the builder setter overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.button(Button.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read with the raw adapter for its wire encoding and stored on the
            // builder. encode then writes it back after the known fields, so it survives a round
            // trip, though maybe at a different position.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Body redact(Body value) {
      Builder builder = value.newBuilder();
      // Only the nested button is redacted, by recursion, and unknown fields are dropped; text is
      // copied as it is.
      if (builder.button != null) builder.button = Button.ADAPTER.redact(builder.button);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
