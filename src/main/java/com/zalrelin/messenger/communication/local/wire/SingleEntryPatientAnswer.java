/*
 * Holds a protobuf answer with a single optional text field and converts it to and from the wire
 * format through the Wire library. No field is required, so Builder.build never rejects input, and
 * decoding an empty message yields an answer whose text is null. The nested adapter reads tags
 * into a Builder, keeps unrecognized tags as unknown fields, and writes them back after the text.
 * redact drops the unknown fields and keeps the text.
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

public final class SingleEntryPatientAnswer extends Message<SingleEntryPatientAnswer, SingleEntryPatientAnswer.Builder> {
    /**
     * Each constructor hands this shared adapter to Message, and encoding, decoding and redaction
     * of the type all run through it.
     */
    public static final ProtoAdapter<SingleEntryPatientAnswer> ADAPTER = new ProtoAdapter_SingleEntryPatientAnswer();
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1, optional: a null value is omitted from the encoding, and equals, hashCode and
     * toString treat it as absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String text;

    public static final class Builder extends com.squareup.wire.Message.Builder<SingleEntryPatientAnswer, Builder> {
        public String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * There is no required-field check, so every builder state builds, including an empty one.
         */
        public SingleEntryPatientAnswer build() {
            return new SingleEntryPatientAnswer(this.text, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SingleEntryPatientAnswer extends ProtoAdapter<SingleEntryPatientAnswer> {
        ProtoAdapter_SingleEntryPatientAnswer() {
            super(FieldEncoding.LENGTH_DELIMITED, SingleEntryPatientAnswer.class);
        }

        public int encodedSize(SingleEntryPatientAnswer singleEntryPatientAnswer) {
            // The count mirrors encode: tag 1 adds bytes only when text is non-null, and the
            // unknown-field bytes are always added.
            return (singleEntryPatientAnswer.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, singleEntryPatientAnswer.text) : 0) + singleEntryPatientAnswer.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, SingleEntryPatientAnswer singleEntryPatientAnswer) throws IOException {
            if (singleEntryPatientAnswer.text != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, singleEntryPatientAnswer.text);
            }
            protoWriter.writeBytes(singleEntryPatientAnswer.unknownFields());
        }

        public SingleEntryPatientAnswer decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last text read wins.
                    builder.text(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            // endMessage must receive the token from beginMessage so the reader leaves this nested
            // message at the right offset.
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Redaction keeps the text and removes only the unknown fields.
         */
        public SingleEntryPatientAnswer redact(SingleEntryPatientAnswer singleEntryPatientAnswer) {
            Builder newBuilder = singleEntryPatientAnswer.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SingleEntryPatientAnswer(String text) {
        this(text, ByteString.EMPTY);
    }

    public SingleEntryPatientAnswer(String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = this.text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingleEntryPatientAnswer)) {
            return false;
        }
        SingleEntryPatientAnswer singleEntryPatientAnswer = (SingleEntryPatientAnswer) obj;
        return unknownFields().equals(singleEntryPatientAnswer.unknownFields()) && Internal.equals(this.text, singleEntryPatientAnswer.text);
    }

    public int hashCode() {
        // A cached nonzero hash is returned directly. A result of 0 is indistinguishable from "not
        // computed" and is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With unknown-field hash U and null text, the result is U*37 + 0.
        i = unknownFields().hashCode() * 37;
        int hashCode = this.text != null ? this.text.hashCode() : 0;
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.text != null) {
            stringBuilder.append(", text=");
            stringBuilder.append(this.text);
        }
        // When text is null nothing has been appended, and replace clamps its end index 2 to the
        // empty length 0. That yields "SingleEntryPatientAnswer{}", while text "hi" yields
        // "SingleEntryPatientAnswer{text=hi}".
        StringBuilder replace = stringBuilder.replace(0, 2, "SingleEntryPatientAnswer{");
        replace.append('}');
        return replace.toString();
    }
}
