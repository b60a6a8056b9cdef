/*
 * Holds a protobuf answer that pairs a required potential_answer_id with optional text, and maps
 * it to and from the wire format through the Wire library. Builder.build refuses a null id, and
 * the nested adapter's decode always ends in build, so decoded bytes lacking tag 1 fail. encode
 * writes the id, then the text only when non-null, then any unknown-field bytes, and encodedSize
 * counts the same pieces in the same way. redact returns a copy with only the unknown fields
 * removed.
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

public final class SingleSelectPatientAnswer extends Message<SingleSelectPatientAnswer, SingleSelectPatientAnswer.Builder> {
    /**
     * Each instance hands this shared adapter to Message through super(ADAPTER, ...), and Wire
     * serializes the type through it.
     */
    public static final ProtoAdapter<SingleSelectPatientAnswer> ADAPTER = new ProtoAdapter_SingleSelectPatientAnswer();
    public static final String DEFAULT_POTENTIAL_ANSWER_ID = "";
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1, required: build ensures it is non-null, so encode, equals and hashCode use it
     * directly.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String potential_answer_id;
    /**
     * Tag 2, optional: a null value is skipped when encoding and printing, and equals compares it
     * through Internal.equals.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String text;

    public static final class Builder extends com.squareup.wire.Message.Builder<SingleSelectPatientAnswer, Builder> {
        public String potential_answer_id;
        public String text;

        public Builder potential_answer_id(String potential_answer_id) {
            this.potential_answer_id = potential_answer_id;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * Only the id is checked, and text may stay null. buildUnknownFields carries any tags
         * gathered during decode into the new message.
         */
        public SingleSelectPatientAnswer build() {
            if (this.potential_answer_id != null) {
                return new SingleSelectPatientAnswer(this.potential_answer_id, this.text, super.buildUnknownFields());
            }
            // This line runs only for a null id, so the failure names potential_answer_id.
            throw Internal.missingRequiredFields(this.potential_answer_id, "potential_answer_id");
        }
    }

    private static final class ProtoAdapter_SingleSelectPatientAnswer extends ProtoAdapter<SingleSelectPatientAnswer> {
        ProtoAdapter_SingleSelectPatientAnswer() {
            super(FieldEncoding.LENGTH_DELIMITED, SingleSelectPatientAnswer.class);
        }

        /**
         * The count has to equal what encode writes: tag 1 always, tag 2 only for non-null text,
         * plus the unknown-field bytes.
         */
        public int encodedSize(SingleSelectPatientAnswer singleSelectPatientAnswer) {
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, singleSelectPatientAnswer.potential_answer_id) + (singleSelectPatientAnswer.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, singleSelectPatientAnswer.text) : 0)) + singleSelectPatientAnswer.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, SingleSelectPatientAnswer singleSelectPatientAnswer) throws IOException {
            // The id is written with no null test, which relies on the builder's required-field
            // check.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, singleSelectPatientAnswer.potential_answer_id);
            if (singleSelectPatientAnswer.text != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, singleSelectPatientAnswer.text);
            }
            // Stored unknown-field bytes are appended after the known fields, so unrecognized tags
            // are preserved on re-encode.
            protoWriter.writeBytes(singleSelectPatientAnswer.unknownFields());
        }

        public SingleSelectPatientAnswer decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must be given after the loop. Without
            // that call, the reader would not return to the enclosing message.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 signals that the current message has no more fields.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A repeated tag 1 overwrites the previous value, so the last one read
                        // wins.
                        builder.potential_answer_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.text(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // For an unknown tag, its peeked wire encoding picks the raw adapter that
                        // reads the value, and the value is kept as an unknown field rather than
                        // discarded.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Both known fields are copied unchanged, and only the unknown fields are cleared.
         */
        public SingleSelectPatientAnswer redact(SingleSelectPatientAnswer singleSelectPatientAnswer) {
            Builder newBuilder = singleSelectPatientAnswer.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SingleSelectPatientAnswer(String potential_answer_id, String text) {
        this(potential_answer_id, text, ByteString.EMPTY);
    }

    public SingleSelectPatientAnswer(String potential_answer_id, String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.potential_answer_id = potential_answer_id;
        this.text = text;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.potential_answer_id = this.potential_answer_id;
        builder.text = this.text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingleSelectPatientAnswer)) {
            return false;
        }
        SingleSelectPatientAnswer singleSelectPatientAnswer = (SingleSelectPatientAnswer) obj;
        // The unknown bytes are part of equality, so messages with the same id and text but
        // different passed-through tags are unequal.
        return unknownFields().equals(singleSelectPatientAnswer.unknownFields()) && this.potential_answer_id.equals(singleSelectPatientAnswer.potential_answer_id) && Internal.equals(this.text, singleSelectPatientAnswer.text);
    }

    public int hashCode() {
        // A nonzero cached hash is returned as is. A hash that computes to 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields are folded in by multiplying by 37 in field order. With unknown hash U, id hash P
        // and text hash T, the result is (U*37 + P)*37 + T, with 0 standing in for T when text is
        // null.
        i = ((unknownFields().hashCode() * 37) + this.potential_answer_id.hashCode()) * 37;
        int hashCode = this.text != null ? this.text.hashCode() : 0;
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", potential_answer_id=");
        stringBuilder.append(this.potential_answer_id);
        if (this.text != null) {
            stringBuilder.append(", text=");
            stringBuilder.append(this.text);
        }
        // Every appended piece starts with ", ", and replacing those two characters inserts the
        // class name and brace. For example, id "x" with text "y" gives
        // "SingleSelectPatientAnswer{potential_answer_id=x, text=y}".
        StringBuilder replace = stringBuilder.replace(0, 2, "SingleSelectPatientAnswer{");
        replace.append('}');
        return replace.toString();
    }
}
