/*
 * Holds a free-text question as an immutable protobuf message: an optional placeholder string (tag
 * 1), a required question_info (tag 2) and an optional patient_answer (tag 3), plus any
 * unrecognized fields kept as raw bytes. Instances come from Builder, whose build() rejects a
 * missing question_info, or from the nested adapter, which fills a Builder tag by tag and finishes
 * with that same build(). newBuilder() copies an instance back into a Builder, and redact() uses
 * that copy to produce a scrubbed message.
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

public final class FreeTextQuestion extends Message<FreeTextQuestion, FreeTextQuestion.Builder> {
  /**
   * Shared codec passed to the base Message constructor, so every instance encodes and decodes
   * through ProtoAdapter_FreeTextQuestion.
   */
  public static final ProtoAdapter<FreeTextQuestion> ADAPTER = new ProtoAdapter_FreeTextQuestion();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PLACEHOLDER = "Type in some text...";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String placeholder;

  /**
   * Required: build() throws when it is null, and equals, hashCode, toString and the adapter all
   * use it without a null check.
   */
  @WireField(
      tag = 2,
      adapter = "intake.CommonQuestionInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommonQuestionInfo question_info;

  @WireField(
      tag = 3,
      adapter = "intake.FreeTextPatientAnswer#ADAPTER"
  )
  public final FreeTextPatientAnswer patient_answer;

  /**
   * Starts with no unknown fields and, unlike Builder.build(), performs no required-field check.
   */
  public FreeTextQuestion(String placeholder, CommonQuestionInfo question_info,
      FreeTextPatientAnswer patient_answer) {
    this(placeholder, question_info, patient_answer, ByteString.EMPTY);
  }

  public FreeTextQuestion(String placeholder, CommonQuestionInfo question_info,
      FreeTextPatientAnswer patient_answer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.placeholder = placeholder;
    this.question_info = question_info;
    this.patient_answer = patient_answer;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so calling build() on the result gives an equal
    // message; redact() relies on this copy.
    Builder builder = new Builder();
    builder.placeholder = placeholder;
    builder.question_info = question_info;
    builder.patient_answer = patient_answer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FreeTextQuestion)) return false;
    FreeTextQuestion o = (FreeTextQuestion) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(placeholder, o.placeholder)
        && question_info.equals(o.question_info)
        && Internal.equals(patient_answer, o.patient_answer);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
    // message whose hash really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
      result = result * 37 + question_info.hashCode();
      result = result * 37 + (patient_answer != null ? patient_answer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (placeholder != null) builder.append(", placeholder=").append(placeholder);
    builder.append(", question_info=").append(question_info);
    if (patient_answer != null) builder.append(", patient_answer=").append(patient_answer);
    // Each part starts with ", ", so replacing the first two characters turns ", question_info=Q"
    // into "FreeTextQuestion{question_info=Q}". question_info is always appended, so the buffer
    // always has at least two characters.
    return builder.replace(0, 2, "FreeTextQuestion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FreeTextQuestion, Builder> {
    public String placeholder;

    public CommonQuestionInfo question_info;

    public FreeTextPatientAnswer patient_answer;

    public Builder() {
    }

    public Builder placeholder(String placeholder) {
      this.placeholder = placeholder;
      return this;
    }

    public Builder question_info(CommonQuestionInfo question_info) {
      this.question_info = question_info;
      return this;
    }

    public Builder patient_answer(FreeTextPatientAnswer patient_answer) {
      this.patient_answer = patient_answer;
      return this;
    }

    @Override
    public FreeTextQuestion build() {
      // A message decoded without tag 2 also fails here, because decode() ends by calling build().
      if (question_info == null) {
        throw Internal.missingRequiredFields(question_info, "question_info");
      }
      return new FreeTextQuestion(placeholder, question_info, patient_answer, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FreeTextQuestion extends ProtoAdapter<FreeTextQuestion> {
    ProtoAdapter_FreeTextQuestion() {
      super(FieldEncoding.LENGTH_DELIMITED, FreeTextQuestion.class);
    }

    @Override
    public int encodedSize(FreeTextQuestion value) {
      // Must agree with encode() byte for byte. Null optional fields add 0 here and are skipped
      // there, and unknown fields add their raw byte length.
      return (value.placeholder != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.placeholder) : 0)
          + CommonQuestionInfo.ADAPTER.encodedSizeWithTag(2, value.question_info)
          + (value.patient_answer != null ? FreeTextPatientAnswer.ADAPTER.encodedSizeWithTag(3, value.patient_answer) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FreeTextQuestion value) throws IOException {
      if (value.placeholder != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.placeholder);
      CommonQuestionInfo.ADAPTER.encodeWithTag(writer, 2, value.question_info);
      if (value.patient_answer != null) FreeTextPatientAnswer.ADAPTER.encodeWithTag(writer, 3, value.patient_answer);
      // Unrecognized fields are written back verbatim after the known ones, so they survive a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FreeTextQuestion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage so the reader returns to the
      // bounds of the enclosing message.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. A tag seen twice overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.placeholder(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.question_info(CommonQuestionInfo.ADAPTER.decode(reader)); break;
          case 3: builder.patient_answer(FreeTextPatientAnswer.ADAPTER.decode(reader)); break;
          default: {
            // Any tag other than 1 to 3 is read with the raw adapter for its wire encoding and
            // stored in the builder, so it is kept for re-encoding.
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
    public FreeTextQuestion redact(FreeTextQuestion value) {
      // Nested messages are redacted through their own adapters and the placeholder is kept as is.
      // Unknown fields are dropped, so nothing unrecognized reaches the result.
      Builder builder = value.newBuilder();
      builder.question_info = CommonQuestionInfo.ADAPTER.redact(builder.question_info);
      if (builder.patient_answer != null) builder.patient_answer = FreeTextPatientAnswer.ADAPTER.redact(builder.patient_answer);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
