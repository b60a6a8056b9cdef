/*
 * Holds one screen of visit-overview data as protobuf messages on the Wire runtime: a top-level
 * message with an id, a Header, body text, a Button and a repeated list of Section entries, each
 * Section carrying two pairs of enum states. Every message type pairs a Builder, which collects
 * fields and checks the required ones in build, with a ProtoAdapter that decodes wire bytes
 * through that Builder, encodes and sizes values, and redacts them. Decoding the outer message
 * calls the Header, Button and Section adapters for tags 2, 4 and 5. Unrecognized tags are kept in
 * unknownFields and written back out on encode.
 */
package com.zalrelin.messenger.communication.local.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * All fields are final. Equality and hashing cover every field plus the kept unknown-field bytes,
 * so two screens that differ only in unrecognized tags are not equal.
 */
public final class VisitOverviewScreen extends Message<VisitOverviewScreen, VisitOverviewScreen.Builder> {
    /**
     * Shared adapter handed to the Message base class by every constructor; it is declared first
     * among the statics, so it exists before any instance is created.
     */
    public static final ProtoAdapter<VisitOverviewScreen> ADAPTER = new VisitOverviewScreenAdapter();

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_TEXT = "";

    private static final long serialVersionUID = 0L;

    /**
     * The tag numbers in these annotations must match the numbers hard-coded in
     * VisitOverviewScreenAdapter. Because id is REQUIRED, build rejects a null value.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String id;

    /**
     * Tag 2, a required nested Header, read and written through Header.ADAPTER.
     */
    @WireField(
            tag = 2,
            adapter = "intake.VisitOverviewScreen$Header#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final Header header;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String text;

    /**
     * Tag 4, a required Button, read and written through Button.ADAPTER.
     */
    @WireField(
            tag = 4,
            adapter = "intake.Button#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final Button bottom_button;

    /**
     * Tag 5, REPEATED: each occurrence of tag 5 on the wire adds one Section in arrival order.
     * When the field is absent, a message built through the Builder gets an empty list, not null.
     */
    @WireField(
            tag = 5,
            adapter = "intake.VisitOverviewScreen$Section#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Section> sections;

    /**
     * Convenience constructor for callers that have no unknown fields to carry.
     */
    public VisitOverviewScreen(String id, Header header, String text, Button bottom_button, List<Section> sections) {
        this(id, header, text, bottom_button, sections, ByteString.EMPTY);
    }

    /**
     * Performs no required-field checks; only Builder.build does, so values passed here directly
     * skip them.
     */
    public VisitOverviewScreen(String id, Header header, String text, Button bottom_button, List<Section> sections, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.header = header;
        this.text = text;
        this.bottom_button = bottom_button;
        // The stored list comes from Internal.immutableCopyOf, which is given the field name for
        // use in its error messages.
        this.sections = Internal.immutableCopyOf("sections", sections);
    }

    /**
     * Puts each field and the unknown-field bytes into a fresh Builder, so a caller can change one
     * field and build again; build then repeats the required-field checks.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.header = header;
        builder.text = text;
        builder.bottom_button = bottom_button;
        builder.sections = Internal.copyOf("sections", sections);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares unknownFields first. The required fields are compared with equals directly.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VisitOverviewScreen)) return false;
        VisitOverviewScreen o = (VisitOverviewScreen) other;
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id)
                && header.equals(o.header)
                && text.equals(o.text)
                && bottom_button.equals(o.bottom_button)
                && sections.equals(o.sections);
    }

    /**
     * Caches the hash in the base class's hashCode field, where 0 means not yet computed. Each
     * step multiplies by 37 and adds the next field's hash. For example, if the unknown-field hash
     * were 1 and all five field hashes were 0, the result would be 1*37^5 = 69343957. A message
     * whose true hash is 0 is recomputed on every call but still gives the same answer.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            result = result * 37 + header.hashCode();
            result = result * 37 + text.hashCode();
            result = result * 37 + bottom_button.hashCode();
            result = result * 37 + sections.hashCode();
            hashCode = result;
        }
        return result;
    }

    /**
     * Every part starts with ", ", and the first two characters are then replaced by the type
     * prefix. For example, id=a alone turns ", id=a" into "VisitOverviewScreen{id=a}". Sections
     * are left out when the list is empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=").append(id);
        builder.append(", header=").append(header);
        builder.append(", text=").append(text);
        builder.append(", bottom_button=").append(bottom_button);
        if (!sections.isEmpty()) builder.append(", sections=").append(sections);
        return builder.replace(0, 2, "VisitOverviewScreen{").append('}').toString();
    }

    /**
     * Title is required. Subtitle and image_link are optional and stay null when absent, which is
     * why equality, hashing, printing and encoding all test them for null.
     */
    public static final class Header extends Message<Header, Header.Builder> {
        public static final ProtoAdapter<Header> ADAPTER = new HeaderAdapter();

        public static final String DEFAULT_TITLE = "";

        public static final String DEFAULT_SUBTITLE = "";

        public static final String DEFAULT_IMAGE_LINK = "";

        private static final long serialVersionUID = 0L;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String title;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String subtitle;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String image_link;

        public Header(String title, String subtitle, String image_link) {
            this(title, subtitle, image_link, ByteString.EMPTY);
        }

        /**
         * Like the outer constructor, this does no required-field check, so title may be null here
         * even though build forbids it.
         */
        public Header(String title, String subtitle, String image_link, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.title = title;
            this.subtitle = subtitle;
            this.image_link = image_link;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.title = title;
            builder.subtitle = subtitle;
            builder.image_link = image_link;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Internal.equals is used for the two optional fields, since either side may be null
         * there.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Header)) return false;
            Header o = (Header) other;
            return unknownFields().equals(o.unknownFields())
                    && title.equals(o.title)
                    && Internal.equals(subtitle, o.subtitle)
                    && Internal.equals(image_link, o.image_link);
        }

        /**
         * Uses the same multiply-by-37 scheme as the outer hashCode, with a null optional field
         * adding 0. With an unknown-field hash of 1, a title hash of 2 and both optionals null:
         * ((1*37+2)*37+0)*37+0 = 53391.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + title.hashCode();
                result = result * 37 + (subtitle != null ? subtitle.hashCode() : 0);
                result = result * 37 + (image_link != null ? image_link.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * With title A and no optionals, ", title=A" becomes "Header{title=A}".
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", title=").append(title);
            if (subtitle != null) builder.append(", subtitle=").append(subtitle);
            if (image_link != null) builder.append(", image_link=").append(image_link);
            return builder.replace(0, 2, "Header{").append('}').toString();
        }

        /**
         * Fields are public and mutable, and the setters return this for chaining. Nothing is
         * checked until build.
         */
        public static final class Builder extends Message.Builder<Header, Builder> {
            public String title;

            public String subtitle;

            public String image_link;

            public Builder() {
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            public Builder subtitle(String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder image_link(String image_link) {
                this.image_link = image_link;
                return this;
            }

            /**
             * Only title is required. missingRequiredFields receives value/name pairs and reports
             * the names whose values are null.
             */
            @Override
            public Header build() {
                if (title == null) {
                    throw Internal.missingRequiredFields(title, "title");
                }
                return new Header(title, subtitle, image_link, super.buildUnknownFields());
            }
        }

        /**
         * Headers use length-delimited encoding, so a Header embedded in another message is
         * written with a length prefix.
         */
        private static final class HeaderAdapter extends ProtoAdapter<Header> {
            HeaderAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, Header.class);
            }

            /**
             * Reads fields until nextTag returns -1, the end of this message's bytes. A repeated
             * tag overwrites the earlier value through the setter, so the last one wins. The token
             * from beginMessage must go to endMessage before building, which closes this nested
             * message's bounds.
             */
            @Override
            public Header decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: builder.subtitle(ProtoAdapter.STRING.decode(reader)); break;
                        case 3: builder.image_link(ProtoAdapter.STRING.decode(reader)); break;
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and kept as an unknown field, so re-encoding writes it back instead of
                        // dropping it.
                        default: {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                reader.endMessage(token);
                // Throws if title never arrived, so a byte stream that lacks tag 1 fails to
                // decode.
                return builder.build();
            }

            /**
             * Writes fields in tag order: title always, the optionals only when set. It then
             * appends the kept unknown-field bytes unchanged.
             */
            @Override
            public void encode(ProtoWriter writer, Header value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
                if (value.subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle);
                if (value.image_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_link);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Must add up exactly what encode writes, field by field, because this size becomes
             * the length prefix when a Header is embedded. A title of "ab" costs 4 bytes: one tag
             * byte, one length byte and two data bytes.
             */
            @Override
            public int encodedSize(Header value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                        + (value.subtitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle) : 0)
                        + (value.image_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_link) : 0)
                        + value.unknownFields().size();
            }

            /**
             * No Header field is marked for redaction, so this only drops unknown fields. Build
             * still requires the title, so redacting a Header with a null title throws.
             */
            @Override
            public Header redact(Header value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * One entry of the list: a link and a name, plus current and previous values of a filled state
     * and of an enabled state. The current states are required and the previous ones are optional.
     */
    public static final class Section extends Message<Section, Section.Builder> {
        public static final ProtoAdapter<Section> ADAPTER = new SectionAdapter();

        public static final String DEFAULT_TAP_LINK = "";

        public static final String DEFAULT_NAME = "";

        /**
         * These defaults are the constants numbered 0 in each enum.
         */
        public static final FilledState DEFAULT_CURRENT_FILLED_STATE = FilledState.FILLED_STATE_UNDEFINED;

        public static final FilledState DEFAULT_PREV_FILLED_STATE = FilledState.FILLED_STATE_UNDEFINED;

        public static final EnabledState DEFAULT_CURRENT_ENABLED_STATE = EnabledState.ENABLED_STATE_UNDEFINED;

        public static final EnabledState DEFAULT_PREV_ENABLED_STATE = EnabledState.ENABLED_STATE_UNDEFINED;

        private static final long serialVersionUID = 0L;

        /**
         * Tags 1 and 2 are both required strings, checked together in build.
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String tap_link;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String name;

        /**
         * Tag 3 is a required enum. Numbers this enum does not know get special handling in
         * SectionAdapter.decode.
         */
        @WireField(
                tag = 3,
                adapter = "intake.VisitOverviewScreen$Section$FilledState#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public final FilledState current_filled_state;

        /**
         * Tag 4 is optional: it is null when absent and is then neither encoded nor counted in
         * encodedSize.
         */
        @WireField(
                tag = 4,
                adapter = "intake.VisitOverviewScreen$Section$FilledState#ADAPTER"
        )
        public final FilledState prev_filled_state;

        @WireField(
                tag = 5,
                adapter = "intake.VisitOverviewScreen$Section$EnabledState#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public final EnabledState current_enabled_state;

        @WireField(
                tag = 6,
                adapter = "intake.VisitOverviewScreen$Section$EnabledState#ADAPTER"
        )
        public final EnabledState prev_enabled_state;

        public Section(String tap_link, String name, FilledState current_filled_state, FilledState prev_filled_state, EnabledState current_enabled_state, EnabledState prev_enabled_state) {
            this(tap_link, name, current_filled_state, prev_filled_state, current_enabled_state, prev_enabled_state, ByteString.EMPTY);
        }

        /**
         * No checks happen here; build is where the four required fields are checked.
         */
        public Section(String tap_link, String name, FilledState current_filled_state, FilledState prev_filled_state, EnabledState current_enabled_state, EnabledState prev_enabled_state, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.tap_link = tap_link;
            this.name = name;
            this.current_filled_state = current_filled_state;
            this.prev_filled_state = prev_filled_state;
            this.current_enabled_state = current_enabled_state;
            this.prev_enabled_state = prev_enabled_state;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.tap_link = tap_link;
            builder.name = name;
            builder.current_filled_state = current_filled_state;
            builder.prev_filled_state = prev_filled_state;
            builder.current_enabled_state = current_enabled_state;
            builder.prev_enabled_state = prev_enabled_state;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * The required fields use equals directly, and the two previous-state fields use
         * Internal.equals because they may be null.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Section)) return false;
            Section o = (Section) other;
            return unknownFields().equals(o.unknownFields())
                    && tap_link.equals(o.tap_link)
                    && name.equals(o.name)
                    && current_filled_state.equals(o.current_filled_state)
                    && Internal.equals(prev_filled_state, o.prev_filled_state)
                    && current_enabled_state.equals(o.current_enabled_state)
                    && Internal.equals(prev_enabled_state, o.prev_enabled_state);
        }

        /**
         * Folds the six fields with the multiplier 37 after the unknown-field hash. Each previous
         * state adds 0 when it is null.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + tap_link.hashCode();
                result = result * 37 + name.hashCode();
                result = result * 37 + current_filled_state.hashCode();
                result = result * 37 + (prev_filled_state != null ? prev_filled_state.hashCode() : 0);
                result = result * 37 + current_enabled_state.hashCode();
                result = result * 37 + (prev_enabled_state != null ? prev_enabled_state.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Previous states appear only when set, so a Section without them prints as
         * Section{tap_link=..., name=..., current_filled_state=..., current_enabled_state=...}.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", tap_link=").append(tap_link);
            builder.append(", name=").append(name);
            builder.append(", current_filled_state=").append(current_filled_state);
            if (prev_filled_state != null) builder.append(", prev_filled_state=").append(prev_filled_state);
            builder.append(", current_enabled_state=").append(current_enabled_state);
            if (prev_enabled_state != null) builder.append(", prev_enabled_state=").append(prev_enabled_state);
            return builder.replace(0, 2, "Section{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<Section, Builder> {
            public String tap_link;

            public String name;

            public FilledState current_filled_state;

            public FilledState prev_filled_state;

            public EnabledState current_enabled_state;

            public EnabledState prev_enabled_state;

            public Builder() {
            }

            public Builder tap_link(String tap_link) {
                this.tap_link = tap_link;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder current_filled_state(FilledState current_filled_state) {
                this.current_filled_state = current_filled_state;
                return this;
            }

            public Builder prev_filled_state(FilledState prev_filled_state) {
                this.prev_filled_state = prev_filled_state;
                return this;
            }

            public Builder current_enabled_state(EnabledState current_enabled_state) {
                this.current_enabled_state = current_enabled_state;
                return this;
            }

            public Builder prev_enabled_state(EnabledState prev_enabled_state) {
                this.prev_enabled_state = prev_enabled_state;
                return this;
            }

            /**
             * Checks all four required fields together, so the exception names every missing one
             * at once rather than only the first.
             */
            @Override
            public Section build() {
                if (tap_link == null
                        || name == null
                        || current_filled_state == null
                        || current_enabled_state == null) {
                    throw Internal.missingRequiredFields(tap_link, "tap_link",
                            name, "name",
                            current_filled_state, "current_filled_state",
                            current_enabled_state, "current_enabled_state");
                }
                return new Section(tap_link, name, current_filled_state, prev_filled_state, current_enabled_state, prev_enabled_state, super.buildUnknownFields());
            }
        }

        /**
         * The wire numbers are 0, 1 and 2. During decoding, any other number is kept as an unknown
         * field instead of being set on the field.
         */
        public enum FilledState implements WireEnum {
            FILLED_STATE_UNDEFINED(0),

            FILLED(1),

            UNFILLED(2);

            /**
             * Adapter built from this enum's class; SectionAdapter uses it for tags 3 and 4.
             */
            public static final ProtoAdapter<FilledState> ADAPTER = ProtoAdapter.newEnumAdapter(FilledState.class);

            private final int value;

            FilledState(int value) {
                this.value = value;
            }

            /**
             * Maps a wire number to its constant and returns null for any other number. For
             * example, fromValue(2) is UNFILLED and fromValue(3) is null.
             */
            public static FilledState fromValue(int value) {
                switch (value) {
                    case 0: return FILLED_STATE_UNDEFINED;
                    case 1: return FILLED;
                    case 2: return UNFILLED;
                    default: return null;
                }
            }

            /**
             * The number written on the wire for this constant.
             */
            @Override
            public int getValue() {
                return value;
            }
        }

        /**
         * Same layout as FilledState; SectionAdapter uses it for tags 5 and 6.
         */
        public enum EnabledState implements WireEnum {
            ENABLED_STATE_UNDEFINED(0),

            ENABLED(1),

            DISABLED(2);

            public static final ProtoAdapter<EnabledState> ADAPTER = ProtoAdapter.newEnumAdapter(EnabledState.class);

            private final int value;

            EnabledState(int value) {
                this.value = value;
            }

            /**
             * fromValue(1) gives ENABLED, and any number other than 0, 1 or 2 gives null.
             */
            public static EnabledState fromValue(int value) {
                switch (value) {
                    case 0: return ENABLED_STATE_UNDEFINED;
                    case 1: return ENABLED;
                    case 2: return DISABLED;
                    default: return null;
                }
            }

            @Override
            public int getValue() {
                return value;
            }
        }

        /**
         * Works like HeaderAdapter, with the extra step of catching enum numbers that have no
         * constant.
         */
        private static final class SectionAdapter extends ProtoAdapter<Section> {
            SectionAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, Section.class);
            }

            @Override
            public Section decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1: builder.tap_link(ProtoAdapter.STRING.decode(reader)); break;
                        case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                        // When the enum adapter meets a number with no constant, it throws
                        // EnumConstantNotFoundException carrying that number. The catch stores the
                        // number as a varint unknown field under the same tag, so the value
                        // survives a re-encode: a 7 at tag 3 becomes unknown field (3, VARINT, 7).
                        // Because tag 3 is required, the builder field stays unset unless another
                        // tag 3 has set it, and build then fails.
                        case 3: {
                            try {
                                builder.current_filled_state(FilledState.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        // Tag 4 is optional, so an unknown number here only leaves
                        // prev_filled_state null, and the message still builds.
                        case 4: {
                            try {
                                builder.prev_filled_state(FilledState.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        // Same as tag 3: an unrecognized number leaves current_enabled_state
                        // unset, and build then rejects the message.
                        case 5: {
                            try {
                                builder.current_enabled_state(EnabledState.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 6: {
                            try {
                                builder.prev_enabled_state(EnabledState.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        // Any other tag is kept as an unknown field with its own wire encoding.
                        default: {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    }
                }
                reader.endMessage(token);
                // Throws when any of tags 1, 2, 3 or 5 was absent or held only an unknown enum
                // number.
                return builder.build();
            }

            /**
             * Writes fields in tag order, skips null previous states, then writes the kept unknown
             * bytes. Enum numbers that were kept as unknown fields are therefore written after the
             * known fields.
             */
            @Override
            public void encode(ProtoWriter writer, Section value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tap_link);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
                FilledState.ADAPTER.encodeWithTag(writer, 3, value.current_filled_state);
                if (value.prev_filled_state != null) FilledState.ADAPTER.encodeWithTag(writer, 4, value.prev_filled_state);
                EnabledState.ADAPTER.encodeWithTag(writer, 5, value.current_enabled_state);
                if (value.prev_enabled_state != null) EnabledState.ADAPTER.encodeWithTag(writer, 6, value.prev_enabled_state);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Must stay in step with encode. Each enum field costs its tag byte plus the varint of
             * getValue, so FILLED at tag 3 takes 2 bytes.
             */
            @Override
            public int encodedSize(Section value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tap_link)
                        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                        + FilledState.ADAPTER.encodedSizeWithTag(3, value.current_filled_state)
                        + (value.prev_filled_state != null ? FilledState.ADAPTER.encodedSizeWithTag(4, value.prev_filled_state) : 0)
                        + EnabledState.ADAPTER.encodedSizeWithTag(5, value.current_enabled_state)
                        + (value.prev_enabled_state != null ? EnabledState.ADAPTER.encodedSizeWithTag(6, value.prev_enabled_state) : 0)
                        + value.unknownFields().size();
            }

            /**
             * Only drops unknown fields, including any unrecognized enum numbers stored there.
             */
            @Override
            public Section redact(Section value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Builder for the outer message. Its constructor starts sections as an empty mutable list so
     * that decode can append to it directly.
     */
    public static final class Builder extends Message.Builder<VisitOverviewScreen, Builder> {
        public String id;

        public Header header;

        public String text;

        public Button bottom_button;

        public List<Section> sections;

        public Builder() {
            sections = Internal.newMutableList();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder header(Header header) {
            this.header = header;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder bottom_button(Button bottom_button) {
            this.bottom_button = bottom_button;
            return this;
        }

        /**
         * Rejects a list that contains null elements, then stores the caller's own list. Later
         * changes the caller makes to that list affect what build sees.
         */
        public Builder sections(List<Section> sections) {
            Internal.checkElementsNotNull(sections);
            this.sections = sections;
            return this;
        }

        /**
         * Checks the four required single fields at once; sections may be empty.
         */
        @Override
        public VisitOverviewScreen build() {
            if (id == null
                    || header == null
                    || text == null
                    || bottom_button == null) {
                throw Internal.missingRequiredFields(id, "id",
                        header, "header",
                        text, "text",
                        bottom_button, "bottom_button");
            }
            return new VisitOverviewScreen(id, header, text, bottom_button, sections, super.buildUnknownFields());
        }
    }

    /**
     * Top-level adapter; it hands embedded messages to Header.ADAPTER, Button.ADAPTER and
     * Section.ADAPTER.
     */
    private static final class VisitOverviewScreenAdapter extends ProtoAdapter<VisitOverviewScreen> {
        VisitOverviewScreenAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, VisitOverviewScreen.class);
        }

        /**
         * Loops over tags until -1. Tags 2, 4 and 5 each decode a nested message within the bounds
         * the reader sets for it. A repeated single-valued tag overwrites the earlier value, so
         * the last one wins.
         */
        @Override
        public VisitOverviewScreen decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.header(Header.ADAPTER.decode(reader)); break;
                    case 3: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.bottom_button(Button.ADAPTER.decode(reader)); break;
                    // Appends rather than replaces, so every tag-5 occurrence becomes one list
                    // entry in wire order. This relies on the Builder constructor having created
                    // the list.
                    case 5: builder.sections.add(Section.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Fails if id, header, text or bottom_button never arrived.
            return builder.build();
        }

        /**
         * Required fields are always written. asRepeated writes one tag-5 field per section and
         * nothing for an empty list. The unknown-field bytes come last.
         */
        @Override
        public void encode(ProtoWriter writer, VisitOverviewScreen value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            Header.ADAPTER.encodeWithTag(writer, 2, value.header);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
            Button.ADAPTER.encodeWithTag(writer, 4, value.bottom_button);
            Section.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * The sum must equal the bytes encode writes. The repeated part adds one tagged,
         * length-prefixed entry per section.
         */
        @Override
        public int encodedSize(VisitOverviewScreen value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + Header.ADAPTER.encodedSizeWithTag(2, value.header)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                    + Button.ADAPTER.encodedSizeWithTag(4, value.bottom_button)
                    + Section.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sections)
                    + value.unknownFields().size();
        }

        /**
         * Redacts through a Builder: header and bottom_button go through their own redact methods,
         * and each section in the builder's list is replaced by its redacted form. Unknown fields
         * are cleared before build checks the required fields again.
         */
        @Override
        public VisitOverviewScreen redact(VisitOverviewScreen value) {
            Builder builder = value.newBuilder();
            builder.header = Header.ADAPTER.redact(builder.header);
            builder.bottom_button = Button.ADAPTER.redact(builder.bottom_button);
            Internal.redactElements(builder.sections, Section.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
