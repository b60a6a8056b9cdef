/*
 * Carries a popup screen as an immutable protobuf message with two required fields, screen_info
 * (tag 1) and the byte string view_data_json (tag 2), plus unknown fields kept as raw bytes.
 * Builder.build() refuses the message unless both fields are set. The nested adapter decodes by
 * filling a Builder and calling that same build(), so decoded input that lacks either tag fails.
 * redact() copies an instance through newBuilder() and scrubs only screen_info.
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

public final class GenericPopupScreen extends Message<GenericPopupScreen, GenericPopupScreen.Builder> {
  public static final ProtoAdapter<GenericPopupScreen> ADAPTER = new ProtoAdapter_GenericPopupScreen();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_VIEW_DATA_JSON = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "intake.CommonScreenInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommonScreenInfo screen_info;

  /**
   * Held as raw bytes; nothing here parses or checks its contents.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString view_data_json;

  /**
   * Sets no unknown fields and does not check that the required fields are non-null.
   */
  public GenericPopupScreen(CommonScreenInfo screen_info, ByteString view_data_json) {
    this(screen_info, view_data_json, ByteString.EMPTY);
  }

  public GenericPopupScreen(CommonScreenInfo screen_info, ByteString view_data_json,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.screen_info = screen_info;
    this.view_data_json = view_data_json;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.screen_info = screen_info;
    builder.view_data_json = view_data_json;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenericPopupScreen)) return false;
    GenericPopupScreen o = (GenericPopupScreen) other;
    // Both required fields are compared directly, relying on build() having rejected nulls;
    // unknown fields also count toward equality.
    return unknownFields().equals(o.unknownFields())
        && screen_info.equals(o.screen_info)
        && view_data_json.equals(o.view_data_json);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Combines the parts in a fixed order, unknown fields first, multiplying by 37 at each step.
      // The result is cached in the inherited field, and a result of 0 is recomputed on each call.
      result = unknownFields().hashCode();
      result = result * 37 + screen_info.hashCode();
      result = result * 37 + view_data_json.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", screen_info=").append(screen_info);
    builder.append(", view_data_json=").append(view_data_json);
    // Drops the leading ", " of the first part, so ", screen_info=S, view_data_json=V" becomes
    // "GenericPopupScreen{screen_info=S, view_data_json=V}".
    return builder.replace(0, 2, "GenericPopupScreen{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenericPopupScreen, Builder> {
    public CommonScreenInfo screen_info;

    public ByteString view_data_json;

    public Builder() {
    }

    public Builder screen_info(CommonScreenInfo screen_info) {
      this.screen_info = screen_info;
      return this;
    }

    public Builder view_data_json(ByteString view_data_json) {
      this.view_data_json = view_data_json;
      return this;
    }

    @Override
    public GenericPopupScreen build() {
      // Both fields are checked together so that the thrown error can name every missing field at
      // once.
      if (screen_info == null
          || view_data_json == null) {
        throw Internal.missingRequiredFields(screen_info, "screen_info",
            view_data_json, "view_data_json");
      }
      return new GenericPopupScreen(screen_info, view_data_json, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GenericPopupScreen extends ProtoAdapter<GenericPopupScreen> {
    ProtoAdapter_GenericPopupScreen() {
      super(FieldEncoding.LENGTH_DELIMITED, GenericPopupScreen.class);
    }

    @Override
    public int encodedSize(GenericPopupScreen value) {
      // Both fields are sized unconditionally because they are required, and the sum must match
      // what encode() writes.
      return CommonScreenInfo.ADAPTER.encodedSizeWithTag(1, value.screen_info)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.view_data_json)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenericPopupScreen value) throws IOException {
      CommonScreenInfo.ADAPTER.encodeWithTag(writer, 1, value.screen_info);
      // An empty byte string is still written with its tag, as a zero-length field.
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.view_data_json);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenericPopupScreen decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Unknown tags are kept in the builder by their wire encoding. A missing tag 1 or 2 makes
      // the final build() throw.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.screen_info(CommonScreenInfo.ADAPTER.decode(reader)); break;
          case 2: builder.view_data_json(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GenericPopupScreen redact(GenericPopupScreen value) {
      Builder builder = value.newBuilder();
      // view_data_json is left untouched; only the nested screen info is scrubbed and unknown
      // fields are cleared.
      builder.screen_info = CommonScreenInfo.ADAPTER.redact(builder.screen_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
