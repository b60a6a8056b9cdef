/*
 * Holds a protobuf answer made of a required option id and optional free text, and converts it to
 * and from the wire format through the Wire library. Instances come from the constructors or from
 * Builder, whose build refuses a missing id. The nested adapter's decode feeds each tag into a
 * Builder and ends by calling build, so decoded messages obey the same rule. encodedSize and
 * encode skip text on the same null test, so the predicted size matches the bytes written.
 * Unrecognized tags survive a decode/encode round trip as unknown-field bytes, and redact strips
 * them.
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

public final class SegmentedControlPatientAnswer extends Message<SegmentedControlPatientAnswer, SegmentedControlPatientAnswer.Builder> {
    /**
     * Every instance receives this adapter through super(ADAPTER, ...), and Wire serializes the
     * type through it.
     */
    public static final ProtoAdapter<SegmentedControlPatientAnswer> ADAPTER = new ProtoAdapter_SegmentedControlPatientAnswer();
    public static final String DEFAULT_POTENTIAL_ANSWER_ID = "";
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1, required: build rejects null here, which is why equals and hashCode call methods on
     * it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String potential_answer_id;
    /**
     * Tag 2, optional: null means absent, so the value is left out of the encoding and toString,
     * and equality compares it through Internal.equals.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String text;

    public static final class Builder extends com.squareup.wire.Message.Builder<SegmentedControlPatientAnswer, Builder> {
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
         * Only the id is checked, so text may stay null. buildUnknownFields packs any tags
         * collected during decode so that encode writes them again after the known fields.
         */
        public SegmentedControlPatientAnswer build() {
            if (this.potential_answer_id != null) {
                return new SegmentedControlPatientAnswer(this.potential_answer_id, this.text, super.buildUnknownFields());
            }
            // This line runs only when the id is null, so the exception names potential_answer_id.
            // Decoding bytes that lack tag 1 also ends here.
            throw Internal.missingRequiredFields(this.potential_answer_id, "potential_answer_id");
        }
    }

    private static final class ProtoAdapter_SegmentedControlPatientAnswer extends ProtoAdapter<SegmentedControlPatientAnswer> {
        ProtoAdapter_SegmentedControlPatientAnswer() {
            super(FieldEncoding.LENGTH_DELIMITED, SegmentedControlPatientAnswer.class);
        }

        /**
         * The sum must equal exactly what encode writes: tag 1 always, tag 2 only when text is
         * non-null, plus the stored unknown-field bytes.
         */
        public int encodedSize(SegmentedControlPatientAnswer segmentedControlPatientAnswer) {
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, segmentedControlPatientAnswer.potential_answer_id) + (segmentedControlPatientAnswer.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, segmentedControlPatientAnswer.text) : 0)) + segmentedControlPatientAnswer.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, SegmentedControlPatientAnswer segmentedControlPatientAnswer) throws IOException {
            // The id is written unconditionally, which relies on the required value being present.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, segmentedControlPatientAnswer.potential_answer_id);
            if (segmentedControlPatientAnswer.text != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, segmentedControlPatientAnswer.text);
            }
            // Unknown fields are appended as stored bytes after the known ones, so tags this class
            // does not recognize pass through unchanged.
            protoWriter.writeBytes(segmentedControlPatientAnswer.unknownFields());
        }

        public SegmentedControlPatientAnswer decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive after the loop. That call
            // closes this length-delimited message so the reader resumes in the enclosing one.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 means no fields remain inside the current message.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // If a tag repeats, the setter overwrites the earlier value, so the last
                        // occurrence wins.
                        builder.potential_answer_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.text(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // For an unrecognized tag, the wire encoding is peeked so that the
                        // matching raw adapter can read the value. The value is kept in the
                        // builder rather than dropped.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Returns a copy with unknown fields cleared. Both known fields are kept as they are.
         */
        public SegmentedControlPatientAnswer redact(SegmentedControlPatientAnswer segmentedControlPatientAnswer) {
            Builder newBuilder = segmentedControlPatientAnswer.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SegmentedControlPatientAnswer(String potential_answer_id, String text) {
        this(potential_answer_id, text, ByteString.EMPTY);
    }

    public SegmentedControlPatientAnswer(String potential_answer_id, String text, ByteString unknownFields) {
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
        if (!(obj instanceof SegmentedControlPatientAnswer)) {
            return false;
        }
        SegmentedControlPatientAnswer segmentedControlPatientAnswer = (SegmentedControlPatientAnswer) obj;
        // Unknown bytes take part in equality, so two answers with the same id and text but
        // different passed-through tags are unequal.
        return unknownFields().equals(segmentedControlPatientAnswer.unknownFields()) && this.potential_answer_id.equals(segmentedControlPatientAnswer.potential_answer_id) && Internal.equals(this.text, segmentedControlPatientAnswer.text);
    }

    public int hashCode() {
        // Message caches the hash in this field, and 0 doubles as "not yet computed". A message
        // whose hash really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields are folded in by multiplying by 37 in field order. With unknown-field hash U, id
        // hash P and null text, the result is (U*37 + P)*37 + 0.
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
        // Each appended part begins with ", ", so replacing the first two characters puts the
        // class name and brace in their place. For example, id "a" with null text gives
        // "SegmentedControlPatientAnswer{potential_answer_id=a}".
        StringBuilder replace = stringBuilder.replace(0, 2, "SegmentedControlPatientAnswer{");
        replace.append('}');
        return replace.toString();
    }
}
