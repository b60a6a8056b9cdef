/*
 * Holds a patient's answer to a multiple-choice question as a protobuf message made of repeated
 * Selection entries, each with a required answer id and optional free text. Both message types are
 * immutable, are created through their Builders or constructors, and are read and written by their
 * ADAPTER. Decoding fills a Builder tag by tag and then calls build(), so the required-field check
 * in Selection.Builder runs on every decoded selection. Tags the adapters don't recognise are kept
 * as unknown fields, so they survive a decode and re-encode.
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

public final class MultipleChoicePatientAnswer extends Message<MultipleChoicePatientAnswer, MultipleChoicePatientAnswer.Builder> {
    public static final ProtoAdapter<MultipleChoicePatientAnswer> ADAPTER = new MultipleChoicePatientAnswerAdapter();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "intake.MultipleChoicePatientAnswer$Selection#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MultipleChoicePatientAnswer.Selection> answer_selections;

    /**
     * Convenience form with no unknown fields, for messages built in code rather than decoded.
     */
    public MultipleChoicePatientAnswer(List<MultipleChoicePatientAnswer.Selection> answer_selections) {
        this(answer_selections, ByteString.EMPTY);
    }

    public MultipleChoicePatientAnswer(List<MultipleChoicePatientAnswer.Selection> answer_selections, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an unmodifiable list, so the message stays immutable after construction.
        this.answer_selections = Internal.immutableCopyOf("answer_selections", answer_selections);
    }

    @Override
    public MultipleChoicePatientAnswer.Builder newBuilder() {
        MultipleChoicePatientAnswer.Builder builder = new MultipleChoicePatientAnswer.Builder();
        // Gives the builder a separate mutable list, so edits through the builder leave this
        // message unchanged.
        builder.answer_selections = Internal.copyOf("answer_selections", answer_selections);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultipleChoicePatientAnswer)) return false;
        MultipleChoicePatientAnswer o = (MultipleChoicePatientAnswer) other;
        return unknownFields().equals(o.unknownFields())
                && answer_selections.equals(o.answer_selections);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really comes out as 0 is just recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + answer_selections.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list adds nothing. replace(0, 2, ...) on the empty builder then yields
        // "MultipleChoicePatientAnswer{}". With entries, it swaps the leading ", " for the prefix.
        if (!answer_selections.isEmpty()) builder.append(", answer_selections=").append(answer_selections);
        return builder.replace(0, 2, "MultipleChoicePatientAnswer{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MultipleChoicePatientAnswer, MultipleChoicePatientAnswer.Builder> {
        public List<MultipleChoicePatientAnswer.Selection> answer_selections;

        public Builder() {
            // Starts with an empty mutable list so decode() can add() selections directly, one per
            // tag-1 field.
            answer_selections = Internal.newMutableList();
        }

        public MultipleChoicePatientAnswer.Builder answer_selections(List<MultipleChoicePatientAnswer.Selection> answer_selections) {
            // Rejects null elements, but then keeps the caller's list object itself. The copy only
            // happens later, in the constructor that build() calls.
            Internal.checkElementsNotNull(answer_selections);
            this.answer_selections = answer_selections;
            return this;
        }

        @Override
        public MultipleChoicePatientAnswer build() {
            return new MultipleChoicePatientAnswer(answer_selections, super.buildUnknownFields());
        }
    }

    private static final class MultipleChoicePatientAnswerAdapter extends ProtoAdapter<MultipleChoicePatientAnswer> {
        MultipleChoicePatientAnswerAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MultipleChoicePatientAnswer.class);
        }

        @Override
        public MultipleChoicePatientAnswer decode(ProtoReader reader) throws IOException {
            MultipleChoicePatientAnswer.Builder builder = new MultipleChoicePatientAnswer.Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes. Each tag-1 field decodes
            // one Selection and appends it, so wire order is kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.answer_selections.add(MultipleChoicePatientAnswer.Selection.ADAPTER.decode(reader));
                        break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept as unknown fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must pair with the token from beginMessage() to finish reading this nested message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, MultipleChoicePatientAnswer value) throws IOException {
            // The repeated adapter writes each selection under its own tag 1. An empty list writes
            // no bytes.
            MultipleChoicePatientAnswer.Selection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.answer_selections);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(MultipleChoicePatientAnswer value) {
            // Must equal the byte count encode() writes: all tag-1 entries plus the raw
            // unknown-field bytes.
            return MultipleChoicePatientAnswer.Selection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.answer_selections) + value.unknownFields().size();
        }

        @Override
        public MultipleChoicePatientAnswer redact(MultipleChoicePatientAnswer value) {
            MultipleChoicePatientAnswer.Builder builder = value.newBuilder();
            // Redacts each selection through its own adapter, then drops this message's unknown
            // fields.
            Internal.redactElements(builder.answer_selections, MultipleChoicePatientAnswer.Selection.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Selection extends Message<Selection, Selection.Builder> {
        public static final ProtoAdapter<Selection> ADAPTER = new SelectionAdapter();

        private static final long serialVersionUID = 0L;

        /**
         * Declared default values for the two string fields. Nothing in this class assigns them.
         */
        public static final String DEFAULT_POTENTIAL_ANSWER_ID = "";

        public static final String DEFAULT_TEXT = "";

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String potential_answer_id;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String text;

        public Selection(String potential_answer_id, String text) {
            this(potential_answer_id, text, ByteString.EMPTY);
        }

        public Selection(String potential_answer_id, String text, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.potential_answer_id = potential_answer_id;
            this.text = text;
        }

        @Override
        public MultipleChoicePatientAnswer.Selection.Builder newBuilder() {
            MultipleChoicePatientAnswer.Selection.Builder builder = new MultipleChoicePatientAnswer.Selection.Builder();
            builder.potential_answer_id = potential_answer_id;
            builder.text = text;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof MultipleChoicePatientAnswer.Selection)) return false;
            MultipleChoicePatientAnswer.Selection o = (MultipleChoicePatientAnswer.Selection) other;
            // Compares potential_answer_id with equals(), which relies on it being non-null, as
            // build() ensures. The optional text goes through Internal.equals.
            return unknownFields().equals(o.unknownFields())
                    && potential_answer_id.equals(o.potential_answer_id)
                    && Internal.equals(text, o.text);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + potential_answer_id.hashCode();
                // text is optional, so null adds 0 to the hash.
                result = result * 37 + (text != null ? text.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // potential_answer_id is always appended, so there is always a leading ", " for
            // replace() to swap for "Selection{".
            builder.append(", potential_answer_id=").append(potential_answer_id);
            if (text != null) builder.append(", text=").append(text);
            return builder.replace(0, 2, "Selection{").append('}').toString();
        }

        public static final class Builder extends Message.Builder<MultipleChoicePatientAnswer.Selection, MultipleChoicePatientAnswer.Selection.Builder> {
            public String potential_answer_id;

            public String text;

            public Builder() {
            }

            public MultipleChoicePatientAnswer.Selection.Builder potential_answer_id(String potential_answer_id) {
                this.potential_answer_id = potential_answer_id;
                return this;
            }

            public MultipleChoicePatientAnswer.Selection.Builder text(String text) {
                this.text = text;
                return this;
            }

            @Override
            public MultipleChoicePatientAnswer.Selection build() {
                // Decoding a Selection with no tag 1 also ends here, because decode() finishes
                // with build().
                if (potential_answer_id == null) {
                    throw Internal.missingRequiredFields(potential_answer_id, "potential_answer_id");
                }
                return new MultipleChoicePatientAnswer.Selection(potential_answer_id, text, super.buildUnknownFields());
            }
        }

        private static final class SelectionAdapter extends ProtoAdapter<MultipleChoicePatientAnswer.Selection> {
            SelectionAdapter() {
                super(FieldEncoding.LENGTH_DELIMITED, MultipleChoicePatientAnswer.Selection.class);
            }

            @Override
            public MultipleChoicePatientAnswer.Selection decode(ProtoReader reader) throws IOException {
                MultipleChoicePatientAnswer.Selection.Builder builder = new MultipleChoicePatientAnswer.Selection.Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            // If tag 1 appears more than once, the setter overwrites, so the last
                            // value wins.
                            builder.potential_answer_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.text(ProtoAdapter.STRING.decode(reader));
                            break;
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
            public void encode(ProtoWriter writer, MultipleChoicePatientAnswer.Selection value) throws IOException {
                // The id is always written. For "a1" this is a 1-byte key (field 1,
                // length-delimited: 1<<3|2 = 10), a 1-byte length and 2 bytes of text, 4 bytes in
                // all.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.potential_answer_id);
                // Null text writes no tag-2 field, so it decodes back as null.
                if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public int encodedSize(MultipleChoicePatientAnswer.Selection value) {
                // Mirrors encode(): the tag-2 size counts only when text is non-null, matching
                // what encode() writes.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.potential_answer_id) + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) : 0) + value.unknownFields().size();
            }

            @Override
            public MultipleChoicePatientAnswer.Selection redact(MultipleChoicePatientAnswer.Selection value) {
                MultipleChoicePatientAnswer.Selection.Builder builder = value.newBuilder();
                // Only unknown fields are removed. Neither string field is marked for redaction,
                // so the id and text pass through unchanged.
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }
}
