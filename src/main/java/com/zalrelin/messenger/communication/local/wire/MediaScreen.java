/*
 * Defines an immutable Wire protobuf message for a media screen, plus a nested image-and-text box
 * message, each with a Builder and a ProtoAdapter. Callers and the decoders fill a Builder and
 * call build(); build() rejects a missing screen_info, so decoding input without tag 1 fails too.
 * Encoding writes the known fields in tag order, then the unknown-field bytes kept from decoding,
 * so data with unrecognised tags survives a decode and re-encode. encodedSize adds up exactly the
 * pieces that encode writes. Redaction copies through newBuilder, redacts nested messages and
 * drops unknown fields.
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

public final class MediaScreen extends Message<MediaScreen, MediaScreen.Builder> {
    /**
     * Passed to the superclass by every constructor, so it serves both serialization and redaction
     * of each instance.
     */
    public static final ProtoAdapter<MediaScreen> ADAPTER = new MediaScreenAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Absent optional strings stay null in the fields; neither this constant nor the subtitle one
     * below is applied by any code here.
     */
    public static final String DEFAULT_CONTENT_HEADER_TITLE = "";

    public static final String DEFAULT_CONTENT_HEADER_SUBTITLE = "";

    /**
     * Required: Builder.build() throws when it is null, and the adapter encodes it without a null
     * check.
     */
    @WireField(
            tag = 1,
            adapter = "intake.CommonScreenInfo#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CommonScreenInfo screen_info;

    /**
     * Repeated: the constructor stores an immutable copy, and the adapter encodes an empty list as
     * no bytes at all.
     */
    @WireField(
            tag = 2,
            adapter = "intake.MediaSectionQuestion#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MediaSectionQuestion> media_questions;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_header_title;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_header_subtitle;

    @WireField(
            tag = 5,
            adapter = "intake.InfoPopup#ADAPTER"
    )
    public final InfoPopup content_header_info_popup;

    @WireField(
            tag = 6,
            adapter = "intake.MediaScreen$ImageTextBox#ADAPTER"
    )
    public final ImageTextBox bottom_container;

    /**
     * Same as the full constructor with no unknown fields, as for a message built by hand rather
     * than decoded.
     */
    public MediaScreen(CommonScreenInfo screen_info, List<MediaSectionQuestion> media_questions, String content_header_title, String content_header_subtitle, InfoPopup content_header_info_popup, ImageTextBox bottom_container) {
        this(screen_info, media_questions, content_header_title, content_header_subtitle, content_header_info_popup, bottom_container, ByteString.EMPTY);
    }

    public MediaScreen(CommonScreenInfo screen_info, List<MediaSectionQuestion> media_questions, String content_header_title, String content_header_subtitle, InfoPopup content_header_info_popup, ImageTextBox bottom_container, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.screen_info = screen_info;
        // The immutable copy keeps later changes to the caller's or builder's list from reaching
        // this message.
        this.media_questions = Internal.immutableCopyOf("media_questions", media_questions);
        this.content_header_title = content_header_title;
        this.content_header_subtitle = content_header_subtitle;
        this.content_header_info_popup = content_header_info_popup;
        this.bottom_container = bottom_container;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.screen_info = screen_info;
        // The builder gets its own mutable copy, so adding to or redacting its list leaves this
        // message unchanged.
        builder.media_questions = Internal.copyOf("media_questions", media_questions);
        builder.content_header_title = content_header_title;
        builder.content_header_subtitle = content_header_subtitle;
        builder.content_header_info_popup = content_header_info_popup;
        builder.bottom_container = bottom_container;
        // Carries the preserved unknown fields forward, so a rebuilt message still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MediaScreen)) return false;
        MediaScreen o = (MediaScreen) other;
        // Unknown-field bytes take part in equality, so two messages with identical known fields
        // but different preserved extra data are not equal.
        return unknownFields().equals(o.unknownFields())
                && screen_info.equals(o.screen_info)
                && media_questions.equals(o.media_questions)
                && Internal.equals(content_header_title, o.content_header_title)
                && Internal.equals(content_header_subtitle, o.content_header_subtitle)
                && Internal.equals(content_header_info_popup, o.content_header_info_popup)
                && Internal.equals(bottom_container, o.bottom_container);
    }

    @Override
    public int hashCode() {
        // Caches in the inherited hashCode field, where 0 means not yet computed; a hash that
        // really comes out 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null fields;
            // for example unknown hash 1 and screen_info hash 2 give 1*37+2 = 39 before the list
            // is folded in.
            result = result * 37 + screen_info.hashCode();
            result = result * 37 + media_questions.hashCode();
            result = result * 37 + (content_header_title != null ? content_header_title.hashCode() : 0);
            result = result * 37 + (content_header_subtitle != null ? content_header_subtitle.hashCode() : 0);
            result = result * 37 + (content_header_info_popup != null ? content_header_info_popup.hashCode() : 0);
            result = result * 37 + (bottom_container != null ? bottom_container.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Appended unconditionally, so the buffer always starts with ", ", which the final replace
        // swaps for the class name.
        builder.append(", screen_info=").append(screen_info);
        if (!media_questions.isEmpty()) builder.append(", media_questions=").append(media_questions);
        if (content_header_title != null) builder.append(", content_header_title=").append(content_header_title);
        if (content_header_subtitle != null) builder.append(", content_header_subtitle=").append(content_header_subtitle);
        if (content_header_info_popup != null) builder.append(", content_header_info_popup=").append(content_header_info_popup);
        if (bottom_container != null) builder.append(", bottom_container=").append(bottom_container);
        // Turns ", screen_info=X, ..." into "MediaScreen{screen_info=X, ...}".
        return builder.replace(0, 2, "MediaScreen{").append('}').toString();
    }

    /**
     * Mutable, unvalidated holder; fields can be set directly or through the chaining setters, and
     * the rules are checked only in build().
     */
    public static final class Builder extends Message.Builder<MediaScreen, Builder> {
        public CommonScreenInfo screen_info;

        public List<MediaSectionQuestion> media_questions;

        public String content_header_title;

        public String content_header_subtitle;

        public InfoPopup content_header_info_popup;

        public ImageTextBox bottom_container;

        public Builder() {
            // Starts with an empty mutable list so the decoder can add elements one at a time
            // without calling the setter.
            media_questions = Internal.newMutableList();
        }

        public Builder screen_info(CommonScreenInfo screen_info) {
            this.screen_info = screen_info;
            return this;
        }

        public Builder media_questions(List<MediaSectionQuestion> media_questions) {
            // Throws if any element is null; the list object itself is kept by reference and is
            // copied only when build() runs.
            Internal.checkElementsNotNull(media_questions);
            this.media_questions = media_questions;
            return this;
        }

        public Builder content_header_title(String content_header_title) {
            this.content_header_title = content_header_title;
            return this;
        }

        public Builder content_header_subtitle(String content_header_subtitle) {
            this.content_header_subtitle = content_header_subtitle;
            return this;
        }

        public Builder content_header_info_popup(InfoPopup content_header_info_popup) {
            this.content_header_info_popup = content_header_info_popup;
            return this;
        }

        public Builder bottom_container(ImageTextBox bottom_container) {
            this.bottom_container = bottom_container;
            return this;
        }

        @Override
        public MediaScreen build() {
            // Enforces the required tag 1; a decode that never saw tag 1 fails here.
            if (screen_info == null) {
                throw Internal.missingRequiredFields(screen_info, "screen_info");
            }
            // Unknown fields gathered through addUnknownField or addUnknownFields are turned into
            // one ByteString.
            return new MediaScreen(screen_info, media_questions, content_header_title, content_header_subtitle, content_header_info_popup, bottom_container, super.buildUnknownFields());
        }
    }

    /**
     * Nested message with two optional strings; neither is required, so any combination, including
     * both null, builds.
     */
    public static final class ImageTextBox extends Message<ImageTextBox, ImageTextBox.Builder> {
        public static final ProtoAdapter<ImageTextBox> ADAPTER = new ImageTextBoxAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * Not applied anywhere here; an absent image link or text stays null.
         */
        public static final String DEFAULT_IMAGE_LINK = "";

        public static final String DEFAULT_TEXT = "";

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String image_link;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String text;

        public ImageTextBox(String image_link, String text) {
            this(image_link, text, ByteString.EMPTY);
        }

        public ImageTextBox(String image_link, String text, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.image_link = image_link;
            this.text = text;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.image_link = image_link;
            builder.text = text;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ImageTextBox)) return false;
            ImageTextBox o = (ImageTextBox) other;
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(image_link, o.image_link)
                    && Internal.equals(text, o.text);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Same caching scheme as the outer hashCode, with null strings counting as 0.
                result = unknownFields().hashCode();
                result = result * 37 + (image_link != null ? image_link.hashCode() : 0);
                result = result * 37 + (text != null ? text.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (image_link != null) builder.append(", image_link=").append(image_link);
            if (text != null) builder.append(", text=").append(text);
            // When both fields are null the buffer is empty; replace clamps the end to the length,
            // so the result is "ImageTextBox{}".
            return builder.replace(0, 2, "ImageTextBox{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<ImageTextBox, Builder> {
            public String image_link;

            public String text;

            public Builder() {
            }

            public Builder image_link(String image_link) {
                this.image_link = image_link;
                return this;
            }

            public Builder text(String text) {
                this.text = text;
                return this;
            }

            @Override
            public ImageTextBox build() {
                // No required-field check is needed, since both fields are optional.
                return new ImageTextBox(image_link, text, super.buildUnknownFields());
            }
        }

        /**
         * Message-typed, so when embedded in another message it is written length-delimited.
         */
        private static final class ImageTextBoxAdapter extends ProtoAdapter<ImageTextBox> {
            ImageTextBoxAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, ImageTextBox.class);
            }

            @Override
            public int encodedSize(ImageTextBox value) {
                // Must match encode byte for byte: each non-null string's tagged size, plus the
                // raw unknown bytes, which encode writes verbatim.
                return (value.image_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_link) : 0)
                        + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) : 0)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ImageTextBox value) throws IOException {
                if (value.image_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_link);
                if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
                // Preserved unknown fields go after the known ones, as raw bytes already holding
                // their own tags.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ImageTextBox decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                // nextTag returns -1 at the end of this message's bytes; a repeated tag 1 or 2
                // overwrites the earlier value, so the last one wins.
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: builder.image_link(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and kept, so re-encoding does not lose it.
                        default: {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                // Closes the nested read with the token from beginMessage, so the reader resumes
                // after this message.
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public ImageTextBox redact(ImageTextBox value) {
                // Only unknown fields are removed; both strings are kept, since neither field is
                // marked for redaction.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    private static final class MediaScreenAdapter extends ProtoAdapter<MediaScreen> {
        MediaScreenAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MediaScreen.class);
        }

        @Override
        public int encodedSize(MediaScreen value) {
            // Mirrors encode: screen_info is always counted, and an empty question list adds 0.
            return CommonScreenInfo.ADAPTER.encodedSizeWithTag(1, value.screen_info)
                    + MediaSectionQuestion.ADAPTER.asRepeated().encodedSizeWithTag(2, value.media_questions)
                    + (value.content_header_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_header_title) : 0)
                    + (value.content_header_subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_header_subtitle) : 0)
                    + (value.content_header_info_popup != null ? InfoPopup.ADAPTER.encodedSizeWithTag(5, value.content_header_info_popup) : 0)
                    + (value.bottom_container != null ? ImageTextBox.ADAPTER.encodedSizeWithTag(6, value.bottom_container) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MediaScreen value) throws IOException {
            // Written without a null check, so encoding a message whose screen_info is null
            // depends on the adapter's handling of null.
            CommonScreenInfo.ADAPTER.encodeWithTag(writer, 1, value.screen_info);
            // The repeated adapter writes one tagged, length-delimited entry per element, so three
            // questions produce three tag-2 records.
            MediaSectionQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.media_questions);
            if (value.content_header_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_header_title);
            if (value.content_header_subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_header_subtitle);
            if (value.content_header_info_popup != null) InfoPopup.ADAPTER.encodeWithTag(writer, 5, value.content_header_info_popup);
            if (value.bottom_container != null) ImageTextBox.ADAPTER.encodeWithTag(writer, 6, value.bottom_container);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MediaScreen decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.screen_info(CommonScreenInfo.ADAPTER.decode(reader)); break;
                    // Each tag-2 record adds one element, keeping their order; the singular cases
                    // use setters, so a later duplicate tag replaces an earlier value.
                    case 2: builder.media_questions.add(MediaSectionQuestion.ADAPTER.decode(reader)); break;
                    case 3: builder.content_header_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.content_header_subtitle(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.content_header_info_popup(InfoPopup.ADAPTER.decode(reader)); break;
                    case 6: builder.bottom_container(ImageTextBox.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Goes through build(), so input with no tag 1 fails rather than producing a message
            // without screen_info.
            return builder.build();
        }

        @Override
        public MediaScreen redact(MediaScreen value) {
            Builder builder = value.newBuilder();
            // screen_info is redacted without a null check because build() guarantees it; the
            // optional nested messages below are checked first.
            builder.screen_info = CommonScreenInfo.ADAPTER.redact(builder.screen_info);
            // Replaces each element of the builder's own mutable copy with its redacted form,
            // leaving the original message's list untouched.
            Internal.redactElements(builder.media_questions, MediaSectionQuestion.ADAPTER);
            if (builder.content_header_info_popup != null) {
                builder.content_header_info_popup = InfoPopup.ADAPTER.redact(builder.content_header_info_popup);
            }
            if (builder.bottom_container != null) {
                builder.bottom_container = ImageTextBox.ADAPTER.redact(builder.bottom_container);
            }
            // Unknown fields are always dropped during redaction, since their meaning cannot be
            // known here; the header strings pass through unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
