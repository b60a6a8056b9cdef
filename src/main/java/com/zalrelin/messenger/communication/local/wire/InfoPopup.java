/*
 * Defines a Wire protobuf message holding a repeated list of nested InfoPopupImage entries and an
 * optional text. InfoPopupImage is itself a message with a required image_link and an optional
 * aspect_ratio and caption. Both types work the same way: a Builder gathers values, build()
 * creates the immutable message, and a private adapter encodes present fields in tag order and
 * decodes by filling a fresh Builder. InfoPopup's adapter hands each list element to
 * InfoPopupImage.ADAPTER, so a missing image_link in any element makes decoding of the whole popup
 * fail. Unknown tags are kept at both levels and written back; redaction drops them.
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
import java.util.List;

import okio.ByteString;

public final class InfoPopup extends Message<InfoPopup, InfoPopup.Builder> {
    public static final ProtoAdapter<InfoPopup> ADAPTER = new InfoPopupAdapter();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TEXT = "";

    /**
     * Repeated: each element is written as its own tag-1 record, in list order, and an empty list
     * writes nothing.
     */
    @WireField(
            tag = 1,
            adapter = "intake.InfoPopup$InfoPopupImage#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<InfoPopupImage> images;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    public InfoPopup(List<InfoPopupImage> images, String text) {
        this(images, text, ByteString.EMPTY);
    }

    public InfoPopup(List<InfoPopupImage> images, String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // images passes through Internal.immutableCopyOf rather than being stored directly.
        // equals, hashCode and toString then call methods on it with no null check.
        this.images = Internal.immutableCopyOf("images", images);
        this.text = text;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives its list through Internal.copyOf, and redact then rewrites the
        // elements of builder.images in place.
        builder.images = Internal.copyOf("images", images);
        builder.text = text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InfoPopup)) return false;
        InfoPopup o = (InfoPopup) other;
        // Lists compare element by element in order, so the same images in a different order make
        // two popups unequal.
        return unknownFields().equals(o.unknownFields())
                && images.equals(o.images)
                && Internal.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Cached in Message's hashCode field, where 0 means not computed. The list hash
            // depends on element order, which matches equals.
            result = result * 37 + images.hashCode();
            result = result * 37 + (text != null ? text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!images.isEmpty()) builder.append(", images=").append(images);
        if (text != null) builder.append(", text=").append(text);
        // With no images and null text, the StringBuilder is empty. replace(0, 2, ...) still
        // works, because StringBuilder clamps the end index to the length, so the result is
        // "InfoPopup{}".
        return builder.replace(0, 2, "InfoPopup{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InfoPopup, Builder> {
        public List<InfoPopupImage> images;

        public String text;

        public Builder() {
            // Starts with an empty mutable list, so decode can append to builder.images directly.
            images = Internal.newMutableList();
        }

        public Builder images(List<InfoPopupImage> images) {
            // Rejects a list holding any null element up front. The list reference itself is
            // stored as given, so later changes by the caller show in the builder until build().
            Internal.checkElementsNotNull(images);
            this.images = images;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public InfoPopup build() {
            // There is no required field at this level; a missing image_link is caught inside each
            // element's own build().
            return new InfoPopup(images, text, super.buildUnknownFields());
        }
    }

    /**
     * Its adapter handles each element of InfoPopup.images. Its equals and hashCode feed the list
     * comparison and hash of the enclosing popup.
     */
    public static final class InfoPopupImage extends Message<InfoPopupImage, InfoPopupImage.Builder> {
        public static final ProtoAdapter<InfoPopupImage> ADAPTER = new InfoPopupImageAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * These defaults are not substituted here: an unset aspect_ratio or caption stays null and
         * is left out of the encoding.
         */
        public static final Float DEFAULT_ASPECT_RATIO = 0.0f;

        public static final String DEFAULT_IMAGE_LINK = "";

        public static final String DEFAULT_CAPTION = "";

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String image_link;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )
        public final Float aspect_ratio;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String caption;

        public InfoPopupImage(String image_link, Float aspect_ratio, String caption) {
            this(image_link, aspect_ratio, caption, ByteString.EMPTY);
        }

        public InfoPopupImage(String image_link, Float aspect_ratio, String caption,
                ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.image_link = image_link;
            this.aspect_ratio = aspect_ratio;
            this.caption = caption;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.image_link = image_link;
            builder.aspect_ratio = aspect_ratio;
            builder.caption = caption;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof InfoPopupImage)) return false;
            InfoPopupImage o = (InfoPopupImage) other;
            // image_link is compared with a direct equals because build() ensures it is non-null.
            // The constructors do not check, so direct callers must pass one.
            return unknownFields().equals(o.unknownFields())
                    && image_link.equals(o.image_link)
                    && Internal.equals(aspect_ratio, o.aspect_ratio)
                    && Internal.equals(caption, o.caption);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + image_link.hashCode();
                result = result * 37 + (aspect_ratio != null ? aspect_ratio.hashCode() : 0);
                result = result * 37 + (caption != null ? caption.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", image_link=").append(image_link);
            if (aspect_ratio != null) builder.append(", aspect_ratio=").append(aspect_ratio);
            if (caption != null) builder.append(", caption=").append(caption);
            return builder.replace(0, 2, "InfoPopupImage{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<InfoPopupImage, Builder> {
            public String image_link;

            public Float aspect_ratio;

            public String caption;

            public Builder() {
            }

            public Builder image_link(String image_link) {
                this.image_link = image_link;
                return this;
            }

            public Builder aspect_ratio(Float aspect_ratio) {
                this.aspect_ratio = aspect_ratio;
                return this;
            }

            public Builder caption(String caption) {
                this.caption = caption;
                return this;
            }

            @Override
            public InfoPopupImage build() {
                // An element decoded without tag 1 throws here, and the exception also aborts
                // decoding of the enclosing InfoPopup.
                if (image_link == null) {
                    throw Internal.missingRequiredFields(image_link, "image_link");
                }
                return new InfoPopupImage(image_link, aspect_ratio, caption, super.buildUnknownFields());
            }
        }

        private static final class InfoPopupImageAdapter extends ProtoAdapter<InfoPopupImage> {
            InfoPopupImageAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, InfoPopupImage.class);
            }

            @Override
            public int encodedSize(InfoPopupImage value) {
                // image_link is counted unconditionally because it is required. A set aspect_ratio
                // adds 5 bytes (key for tag 2 plus four fixed32 bytes), and caption "Hi" adds 4
                // (key, length byte, two bytes).
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_link)
                        + (value.aspect_ratio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.aspect_ratio) : 0)
                        + (value.caption != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.caption) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, InfoPopupImage value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_link);
                if (value.aspect_ratio != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.aspect_ratio);
                if (value.caption != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.caption);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public InfoPopupImage decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1: builder.image_link(ProtoAdapter.STRING.decode(reader)); break;
                        // Repeated scalar tags overwrite, so the last value read wins.
                        case 2: builder.aspect_ratio(ProtoAdapter.FLOAT.decode(reader)); break;
                        case 3: builder.caption(ProtoAdapter.STRING.decode(reader)); break;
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
            public InfoPopupImage redact(InfoPopupImage value) {
                // No field is marked for redaction, so only unknown fields are removed;
                // image_link, aspect_ratio and caption are kept.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Top-level codec. All element work is delegated to InfoPopupImage.ADAPTER.
     */
    private static final class InfoPopupAdapter extends ProtoAdapter<InfoPopup> {
        InfoPopupAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, InfoPopup.class);
        }

        @Override
        public int encodedSize(InfoPopup value) {
            // asRepeated() sizes each image as its own tag-1 record: key, length prefix and the
            // element's encodedSize. An empty list adds 0, and text and unknown fields add as in
            // the image adapter.
            return InfoPopupImage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.images)
                    + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InfoPopup value) throws IOException {
            InfoPopupImage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.images);
            if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InfoPopup decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // Each tag-1 record decodes one complete image and appends it, so list order
                    // follows wire order and repeated tags accumulate rather than overwrite.
                    case 1: builder.images.add(InfoPopupImage.ADAPTER.decode(reader)); break;
                    case 2: builder.text(ProtoAdapter.STRING.decode(reader)); break;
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
        public InfoPopup redact(InfoPopup value) {
            Builder builder = value.newBuilder();
            // Internal.redactElements replaces each entry of builder.images with its redacted
            // form, which for InfoPopupImage only strips unknown fields; text is kept as it is.
            Internal.redactElements(builder.images, InfoPopupImage.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
