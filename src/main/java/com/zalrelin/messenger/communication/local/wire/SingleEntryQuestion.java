/*
 * Holds a protobuf question with an optional placeholder string, a required CommonQuestionInfo and
 * an optional SingleEntryPatientAnswer, and converts it to and from the wire format through the
 * Wire library. The two nested messages are sized, encoded, decoded and redacted through their own
 * ADAPTER objects, so this adapter only frames them under tags 2 and 3. Builder.build refuses a
 * missing question_info, and decode ends in build, so bytes that lack tag 2 cannot be decoded.
 * Unrecognized tags are carried through as unknown-field bytes. redact removes them at this level
 * and lets the nested adapters redact their own messages.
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

public final class SingleEntryQuestion extends Message<SingleEntryQuestion, SingleEntryQuestion.Builder> {
    /**
     * This shared adapter is passed to Message by every constructor. It handles this level, and
     * the nested fields go through their own adapters.
     */
    public static final ProtoAdapter<SingleEntryQuestion> ADAPTER = new ProtoAdapter_SingleEntryQuestion();
    public static final String DEFAULT_PLACEHOLDER = "Type in some text...";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1, optional: a null value is left out of the encoding, and equals, hashCode and toString
     * treat it as absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String placeholder;
    /**
     * Tag 3, optional. It is declared before tag 2, but encode writes fields in tag order 1, 2, 3
     * regardless of declaration order.
     */
    @WireField(adapter = "intake.SingleEntryPatientAnswer#ADAPTER", tag = 3)
    public final SingleEntryPatientAnswer patient_answer;
    /**
     * Tag 2, required: build guarantees it is non-null, so encode, equals and hashCode use it
     * without a null check.
     */
    @WireField(adapter = "intake.CommonQuestionInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final CommonQuestionInfo question_info;

    public static final class Builder extends com.squareup.wire.Message.Builder<SingleEntryQuestion, Builder> {
        public SingleEntryPatientAnswer patient_answer;
        public String placeholder;
        public CommonQuestionInfo question_info;

        public Builder placeholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder question_info(CommonQuestionInfo commonQuestionInfo) {
            this.question_info = commonQuestionInfo;
            return this;
        }

        public Builder patient_answer(SingleEntryPatientAnswer singleEntryPatientAnswer) {
            this.patient_answer = singleEntryPatientAnswer;
            return this;
        }

        /**
         * Only question_info is checked. placeholder and patient_answer may stay null, and any
         * tags collected during decode are packed in as unknown fields.
         */
        public SingleEntryQuestion build() {
            if (this.question_info != null) {
                return new SingleEntryQuestion(this.placeholder, this.question_info, this.patient_answer, super.buildUnknownFields());
            }
            // This line runs only when question_info is null. A decoded message without tag 2
            // fails here rather than producing a half-filled question.
            throw Internal.missingRequiredFields(this.question_info, "question_info");
        }
    }

    private static final class ProtoAdapter_SingleEntryQuestion extends ProtoAdapter<SingleEntryQuestion> {
        ProtoAdapter_SingleEntryQuestion() {
            super(FieldEncoding.LENGTH_DELIMITED, SingleEntryQuestion.class);
        }

        public int encodedSize(SingleEntryQuestion singleEntryQuestion) {
            // The sum must match encode byte for byte: placeholder and patient_answer count only
            // when non-null, and question_info always counts. Each nested size comes from its own
            // adapter together with its tag.
            return ((singleEntryQuestion.placeholder != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, singleEntryQuestion.placeholder) : 0) + CommonQuestionInfo.ADAPTER.encodedSizeWithTag(2, singleEntryQuestion.question_info)) + (singleEntryQuestion.patient_answer != null ? SingleEntryPatientAnswer.ADAPTER.encodedSizeWithTag(3, singleEntryQuestion.patient_answer) : 0) + singleEntryQuestion.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, SingleEntryQuestion singleEntryQuestion) throws IOException {
            if (singleEntryQuestion.placeholder != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, singleEntryQuestion.placeholder);
            }
            // question_info is written unconditionally, which relies on the non-null guarantee
            // from build.
            CommonQuestionInfo.ADAPTER.encodeWithTag(protoWriter, 2, singleEntryQuestion.question_info);
            if (singleEntryQuestion.patient_answer != null) {
                SingleEntryPatientAnswer.ADAPTER.encodeWithTag(protoWriter, 3, singleEntryQuestion.patient_answer);
            }
            // Unknown-field bytes go last, after tag 3, so tags this class does not recognize are
            // re-emitted unchanged.
            protoWriter.writeBytes(singleEntryQuestion.unknownFields());
        }

        public SingleEntryQuestion decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive once the loop sees -1, so
            // the reader returns to the enclosing message.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.placeholder(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        // The nested message is read by its own adapter. A repeated tag 2 replaces
                        // the earlier value instead of merging with it, and tag 3 behaves the same
                        // way.
                        builder.question_info(CommonQuestionInfo.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        builder.patient_answer(SingleEntryPatientAnswer.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // For an unknown tag, the peeked wire encoding selects a raw adapter, and
                        // the value is stored in the builder so a later encode keeps it.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        public SingleEntryQuestion redact(SingleEntryQuestion singleEntryQuestion) {
            Builder newBuilder = singleEntryQuestion.newBuilder();
            // question_info is non-null after build, so it is always redacted through its own
            // adapter.
            newBuilder.question_info = CommonQuestionInfo.ADAPTER.redact(newBuilder.question_info);
            // patient_answer may be null, so it is redacted only when present.
            if (newBuilder.patient_answer != null) {
                newBuilder.patient_answer = SingleEntryPatientAnswer.ADAPTER.redact(newBuilder.patient_answer);
            }
            // This clears only this level's unknown fields. The nested messages had theirs handled
            // by their own redact calls.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SingleEntryQuestion(String placeholder, CommonQuestionInfo commonQuestionInfo, SingleEntryPatientAnswer singleEntryPatientAnswer) {
        this(placeholder, commonQuestionInfo, singleEntryPatientAnswer, ByteString.EMPTY);
    }

    /**
     * The arguments follow tag order: placeholder, question_info, patient_answer. unknownFields
     * holds the extra bytes that encode appends last.
     */
    public SingleEntryQuestion(String placeholder, CommonQuestionInfo commonQuestionInfo, SingleEntryPatientAnswer singleEntryPatientAnswer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.placeholder = placeholder;
        this.question_info = commonQuestionInfo;
        this.patient_answer = singleEntryPatientAnswer;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.placeholder = this.placeholder;
        builder.question_info = this.question_info;
        builder.patient_answer = this.patient_answer;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingleEntryQuestion)) {
            return false;
        }
        SingleEntryQuestion singleEntryQuestion = (SingleEntryQuestion) obj;
        // question_info is compared with a plain equals because it is required, and the optional
        // fields go through Internal.equals. Nested equality uses each nested message's own
        // equals.
        return unknownFields().equals(singleEntryQuestion.unknownFields()) && Internal.equals(this.placeholder, singleEntryQuestion.placeholder) && this.question_info.equals(singleEntryQuestion.question_info) && Internal.equals(this.patient_answer, singleEntryQuestion.patient_answer);
    }

    public int hashCode() {
        // The hash is cached in Message's field. A computed value of 0 is never recognized as
        // cached.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = unknownFields().hashCode() * 37;
        int hashCode = this.placeholder != null ? this.placeholder.hashCode() : 0;
        // Fields are folded in by multiplying by 37 in tag order. With unknown hash U, null
        // placeholder, info hash Q and no answer, the result is ((U*37 + 0)*37 + Q)*37 + 0.
        hashCode = ((((i + hashCode) * 37) + this.question_info.hashCode()) * 37) + (this.patient_answer != null ? this.patient_answer.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.placeholder != null) {
            stringBuilder.append(", placeholder=");
            stringBuilder.append(this.placeholder);
        }
        // question_info is always printed, using the nested message's own toString.
        stringBuilder.append(", question_info=");
        stringBuilder.append(this.question_info);
        if (this.patient_answer != null) {
            stringBuilder.append(", patient_answer=");
            stringBuilder.append(this.patient_answer);
        }
        // When placeholder is null, the leading ", " comes from ", question_info=" instead. The
        // first two characters are still that separator, so the class name replaces them
        // correctly.
        StringBuilder replace = stringBuilder.replace(0, 2, "SingleEntryQuestion{");
        replace.append('}');
        return replace.toString();
    }
}
