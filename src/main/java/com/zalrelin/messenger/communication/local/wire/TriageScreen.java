/*
 * Holds one triage screen as an immutable protobuf message for the Wire library: a required
 * CommonScreenInfo, two optional title strings and an optional Body. Instances come from the
 * constructors, from Builder.build() or from ADAPTER.decode. Decoding fills a Builder and then
 * builds it, so every decoded message passes the same required-field check. ADAPTER.encode and
 * encodedSize cover the same fields in tag order, followed by any unknown fields kept from
 * decoding. redact returns a copy with its nested messages redacted and its unknown fields
 * dropped.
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

public final class TriageScreen extends Message<TriageScreen, TriageScreen.Builder> {
  public static final ProtoAdapter<TriageScreen> ADAPTER = new ProtoAdapter_TriageScreen();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the two title fields. decode does not fill them in, so a title that is absent
   * from the input stays null on the message.
   */
  public static final String DEFAULT_CONTENT_HEADER_TITLE = "";

  public static final String DEFAULT_BOTTOM_BUTTON_TITLE = "";

  /**
   * Tag 1 is the only required field. Builder.build() throws when it is null, and equals and
   * hashCode call it without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "intake.CommonScreenInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommonScreenInfo screen_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content_header_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bottom_button_title;

  @WireField(
      tag = 4,
      adapter = "intake.Body#ADAPTER"
  )
  public final Body body;

  public TriageScreen(CommonScreenInfo screen_info, String content_header_title,
      String bottom_button_title, Body body) {
    this(screen_info, content_header_title, bottom_button_title, body, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not know, so they survive a decode and
   * re-encode. The four-argument constructor passes ByteString.EMPTY.
   */
  public TriageScreen(CommonScreenInfo screen_info, String content_header_title,
      String bottom_button_title, Body body, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.screen_info = screen_info;
    this.content_header_title = content_header_title;
    this.bottom_button_title = bottom_button_title;
    this.body = body;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.screen_info = screen_info;
    builder.content_header_title = content_header_title;
    builder.bottom_button_title = bottom_button_title;
    builder.body = body;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TriageScreen)) return false;
    TriageScreen o = (TriageScreen) other;
    // Optional fields go through Internal.equals, so two nulls count as equal. Unknown fields take
    // part too, so two messages with the same known fields but different extra bytes are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && screen_info.equals(o.screen_info)
        && Internal.equals(content_header_title, o.content_header_title)
        && Internal.equals(bottom_button_title, o.bottom_button_title)
        && Internal.equals(body, o.body);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
    // optional field adds 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + screen_info.hashCode();
      result = result * 37 + (content_header_title != null ? content_header_title.hashCode() : 0);
      result = result * 37 + (bottom_button_title != null ? bottom_button_title.hashCode() : 0);
      result = result * 37 + (body != null ? body.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended after a leading ", ". replace(0, 2, ...) swaps the first one
    // for the class prefix, so screen_info X and body B print as TriageScreen{screen_info=X,
    // body=B}.
    StringBuilder builder = new StringBuilder();
    builder.append(", screen_info=").append(screen_info);
    if (content_header_title != null) builder.append(", content_header_title=").append(content_header_title);
    if (bottom_button_title != null) builder.append(", bottom_button_title=").append(bottom_button_title);
    if (body != null) builder.append(", body=").append(body);
    return builder.replace(0, 2, "TriageScreen{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TriageScreen, Builder> {
    public CommonScreenInfo screen_info;

    public String content_header_title;

    public String bottom_button_title;

    public Body body;

    public Builder() {
    }

    public Builder screen_info(CommonScreenInfo screen_info) {
      this.screen_info = screen_info;
      return this;
    }

    public Builder content_header_title(String content_header_title) {
      this.content_header_title = content_header_title;
      return this;
    }

    public Builder bottom_button_title(String bottom_button_title) {
      this.bottom_button_title = bottom_button_title;
      return this;
    }

    public Builder body(Body body) {
      this.body = body;
      return this;
    }

    @Override
    public TriageScreen build() {
      // This is also how a decoded message that lacks tag 1 fails: the exception built by
      // Internal.missingRequiredFields is thrown here.
      if (screen_info == null) {
        throw Internal.missingRequiredFields(screen_info, "screen_info");
      }
      return new TriageScreen(screen_info, content_header_title, bottom_button_title, body, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TriageScreen extends ProtoAdapter<TriageScreen> {
    ProtoAdapter_TriageScreen() {
      super(FieldEncoding.LENGTH_DELIMITED, TriageScreen.class);
    }

    @Override
    public int encodedSize(TriageScreen value) {
      // Must count exactly what encode writes. Null optional fields add nothing, and unknown
      // fields add their raw byte size because encode writes them as they are.
      return CommonScreenInfo.ADAPTER.encodedSizeWithTag(1, value.screen_info)
          + (value.content_header_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_header_title) : 0)
          + (value.bottom_button_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.bottom_button_title) : 0)
          + (value.body != null ? Body.ADAPTER.encodedSizeWithTag(4, value.body) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TriageScreen value) throws IOException {
      // screen_info is written without a null check because build() requires it. Unknown fields go
      // last, so after re-encoding they follow the known tags, wherever they first appeared.
      CommonScreenInfo.ADAPTER.encodeWithTag(writer, 1, value.screen_info);
      if (value.content_header_title != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_header_title);
      }
      if (value.bottom_button_title != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bottom_button_title);
      }
      if (value.body != null) Body.ADAPTER.encodeWithTag(writer, 4, value.body);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TriageScreen decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the setter lets the later
      // value replace the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.screen_info(CommonScreenInfo.ADAPTER.decode(reader)); break;
          case 2: builder.content_header_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.bottom_button_title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.body(Body.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire encoding and stored, so its
            // bytes are kept when the message is encoded again.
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
    public TriageScreen redact(TriageScreen value) {
      Builder builder = value.newBuilder();
      // Only the nested messages are redacted, through their own adapters. The two title strings
      // are copied unchanged.
      builder.screen_info = CommonScreenInfo.ADAPTER.redact(builder.screen_info);
      if (builder.body != null) builder.body = Body.ADAPTER.redact(builder.body);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
