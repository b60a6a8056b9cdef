/*
 * Defines an immutable protobuf message on the Wire runtime. It holds one required
 * CommonScreenInfo, an optional Body, two optional float image dimensions and three optional
 * strings. Values are gathered in the nested Builder, whose build() rejects a missing screen_info.
 * The private adapter converts instances to wire bytes and back; decode fills a fresh Builder tag
 * by tag and ends with build(), so decoding enforces the same rule. Null fields are skipped on
 * encode, and tags the adapter does not know are kept as unknownFields and written back, so a
 * message round-trips without losing them.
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

public final class ImagePopupScreen extends Message<ImagePopupScreen, ImagePopupScreen.Builder> {
    public static final ProtoAdapter<ImagePopupScreen> ADAPTER = new ImagePopupScreenAdapter();

    private static final long serialVersionUID = 0L;

    public static final Float DEFAULT_IMAGE_WIDTH = 0.0f;

    /**
     * Height reuses the width default, so both are 0.0f. Nothing here substitutes these defaults:
     * an unset dimension stays null and is left out of the encoding.
     */
    public static final Float DEFAULT_IMAGE_HEIGHT = DEFAULT_IMAGE_WIDTH;

    public static final String DEFAULT_IMAGE_LINK = "";

    public static final String DEFAULT_BOTTOM_BUTTON_TITLE = "";

    public static final String DEFAULT_CONTENT_HEADER_TITLE = "";

    /**
     * Required: build() throws when it is null, and equals, hashCode, toString and the adapter all
     * read it without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "intake.CommonScreenInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CommonScreenInfo screen_info;

    @WireField(
            tag = 2,
            adapter = "intake.Body#ADAPTER"
    )
    public final Body body;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float image_width;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float image_height;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String image_link;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bottom_button_title;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_header_title;

    public ImagePopupScreen(CommonScreenInfo screen_info, Body body, Float image_width,
            Float image_height, String image_link, String bottom_button_title,
            String content_header_title) {
        this(screen_info, body, image_width, image_height, image_link, bottom_button_title, content_header_title, ByteString.EMPTY);
    }

    /**
     * Arguments are stored as given, with no checks, so a caller using this constructor directly
     * must supply a non-null screen_info.
     */
    public ImagePopupScreen(CommonScreenInfo screen_info, Body body, Float image_width,
            Float image_height, String image_link, String bottom_button_title,
            String content_header_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.screen_info = screen_info;
        this.body = body;
        this.image_width = image_width;
        this.image_height = image_height;
        this.image_link = image_link;
        this.bottom_button_title = bottom_button_title;
        this.content_header_title = content_header_title;
    }

    /**
     * Copies every field plus the unknown-field bytes into a fresh Builder, so a changed copy can
     * be built without touching this instance; redact works from this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.screen_info = screen_info;
        builder.body = body;
        builder.image_width = image_width;
        builder.image_height = image_height;
        builder.image_link = image_link;
        builder.bottom_button_title = bottom_button_title;
        builder.content_header_title = content_header_title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImagePopupScreen)) return false;
        ImagePopupScreen o = (ImagePopupScreen) other;
        // Unknown fields take part in equality, so equal known fields with different preserved
        // extra tags still compare unequal. screen_info uses a direct equals because it is
        // expected non-null; the optional fields go through the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && screen_info.equals(o.screen_info)
                && Internal.equals(body, o.body)
                && Internal.equals(image_width, o.image_width)
                && Internal.equals(image_height, o.image_height)
                && Internal.equals(image_link, o.image_link)
                && Internal.equals(bottom_button_title, o.bottom_button_title)
                && Internal.equals(content_header_title, o.content_header_title);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, and 0 means not yet
        // computed, so a message whose hash really is 0 is recomputed on each call. Each field
        // folds in as result*37 plus its hash, or 0 for null. With every optional field null, the
        // result is (unknownHash*37 + screenInfoHash) multiplied by 37 six times, wrapping on int
        // overflow.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + screen_info.hashCode();
            result = result * 37 + (body != null ? body.hashCode() : 0);
            result = result * 37 + (image_width != null ? image_width.hashCode() : 0);
            result = result * 37 + (image_height != null ? image_height.hashCode() : 0);
            result = result * 37 + (image_link != null ? image_link.hashCode() : 0);
            result = result * 37 + (bottom_button_title != null ? bottom_button_title.hashCode() : 0);
            result = result * 37 + (content_header_title != null ? content_header_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", screen_info=").append(screen_info);
        if (body != null) builder.append(", body=").append(body);
        if (image_width != null) builder.append(", image_width=").append(image_width);
        if (image_height != null) builder.append(", image_height=").append(image_height);
        if (image_link != null) builder.append(", image_link=").append(image_link);
        if (bottom_button_title != null) builder.append(", bottom_button_title=").append(bottom_button_title);
        if (content_header_title != null) builder.append(", content_header_title=").append(content_header_title);
        // Every entry starts with ", ", so replacing the first two characters turns ",
        // screen_info=S, image_width=1.5" into "ImagePopupScreen{screen_info=S, image_width=1.5}".
        return builder.replace(0, 2, "ImagePopupScreen{").append('}').toString();
    }

    /**
     * Mutable holder. Fields can be set directly or through the chained setters, and nothing is
     * checked until build().
     */
    public static final class Builder extends Message.Builder<ImagePopupScreen, Builder> {
        public CommonScreenInfo screen_info;

        public Body body;

        public Float image_width;

        public Float image_height;

        public String image_link;

        public String bottom_button_title;

        public String content_header_title;

        public Builder() {
        }

        public Builder screen_info(CommonScreenInfo screen_info) {
            this.screen_info = screen_info;
            return this;
        }

        public Builder body(Body body) {
            this.body = body;
            return this;
        }

        public Builder image_width(Float image_width) {
            this.image_width = image_width;
            return this;
        }

        public Builder image_height(Float image_height) {
            this.image_height = image_height;
            return this;
        }

        public Builder image_link(String image_link) {
            this.image_link = image_link;
            return this;
        }

        public Builder bottom_button_title(String bottom_button_title) {
            this.bottom_button_title = bottom_button_title;
            return this;
        }

        public Builder content_header_title(String content_header_title) {
            this.content_header_title = content_header_title;
            return this;
        }

        @Override
        public ImagePopupScreen build() {
            // The only check is the required screen_info. decode reaches this throw when tag 1
            // never appeared in the input.
            if (screen_info == null) {
                throw Internal.missingRequiredFields(screen_info, "screen_info");
            }
            return new ImagePopupScreen(screen_info, body, image_width, image_height, image_link, bottom_button_title, content_header_title, super.buildUnknownFields());
        }
    }

    /**
     * Codec for this message. LENGTH_DELIMITED means that, when nested in another message, it is
     * written as a length-prefixed record, so encodedSize must count exactly the bytes encode
     * writes.
     */
    private static final class ImagePopupScreenAdapter extends ProtoAdapter<ImagePopupScreen> {
        ImagePopupScreenAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ImagePopupScreen.class);
        }

        @Override
        public int encodedSize(ImagePopupScreen value) {
            // Mirrors encode term by term: each present field's key plus payload, plus the raw
            // unknown-field bytes. For example, image_width alone adds 5 bytes (a one-byte key for
            // tag 3 and four fixed32 bytes), and image_link "abc" adds 5 (key, one length byte,
            // three UTF-8 bytes).
            return CommonScreenInfo.ADAPTER.encodedSizeWithTag(1, value.screen_info)
                    + (value.body != null ? Body.ADAPTER.encodedSizeWithTag(2, value.body) : 0)
                    + (value.image_width != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.image_width) : 0)
                    + (value.image_height != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.image_height) : 0)
                    + (value.image_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_link) : 0)
                    + (value.bottom_button_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.bottom_button_title) : 0)
                    + (value.content_header_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.content_header_title) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImagePopupScreen value) throws IOException {
            CommonScreenInfo.ADAPTER.encodeWithTag(writer, 1, value.screen_info);
            if (value.body != null) Body.ADAPTER.encodeWithTag(writer, 2, value.body);
            if (value.image_width != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.image_width);
            if (value.image_height != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.image_height);
            if (value.image_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_link);
            if (value.bottom_button_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.bottom_button_title);
            if (value.content_header_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.content_header_title);
            // Unknown fields are appended as the raw bytes captured during decode, so unrecognised
            // tags survive a round trip, though they now follow the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImagePopupScreen decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive after the loop; nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // A tag seen twice overwrites the earlier value through its setter, so the
                    // last occurrence wins, even for the nested messages.
                    case 1: builder.screen_info(CommonScreenInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.body(Body.ADAPTER.decode(reader)); break;
                    case 3: builder.image_width(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 4: builder.image_height(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 5: builder.image_link(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.bottom_button_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.content_header_title(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and kept on the builder, so they are neither lost nor rejected.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() runs the required-field check, so input lacking tag 1 makes decode throw
            // instead of returning a partial message.
            return builder.build();
        }

        @Override
        public ImagePopupScreen redact(ImagePopupScreen value) {
            // Redaction keeps every scalar field, redacts the nested messages through their own
            // adapters and drops unknown fields. body is redacted only when present, because it is
            // optional.
            Builder builder = value.newBuilder();
            builder.screen_info = CommonScreenInfo.ADAPTER.redact(builder.screen_info);
            if (builder.body != null) builder.body = Body.ADAPTER.redact(builder.body);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
