/*
 * Holds a patient's list of answer strings as a Wire protobuf message with one repeated string
 * field on tag 1. ADAPTER turns the message into bytes and back. decode fills a Builder with one
 * answer per tag-1 record, and build() produces the message. Fields that decode does not recognise
 * are carried as unknown fields, and encode writes them back out after the answers.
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

/**
 * Represents the patient's selected answer(s) to an autocomplete question.
 */
public final class AutocompletePatientAnswer extends Message<AutocompletePatientAnswer, AutocompletePatientAnswer.Builder> {
  public static final ProtoAdapter<AutocompletePatientAnswer> ADAPTER = new ProtoAdapter_AutocompletePatientAnswer();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> answers;

  public AutocompletePatientAnswer(List<String> answers) {
    this(answers, ByteString.EMPTY);
  }

  public AutocompletePatientAnswer(List<String> answers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored via Internal.immutableCopyOf, so neither the caller nor a Builder can change the list
    // afterwards.
    this.answers = Internal.immutableCopyOf("answers", answers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the Builder a mutable copy, so adding answers there leaves this message unchanged.
    builder.answers = Internal.copyOf("answers", answers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AutocompletePatientAnswer)) return false;
    AutocompletePatientAnswer o = (AutocompletePatientAnswer) other;
    return unknownFields().equals(o.unknownFields())
        && answers.equals(o.answers);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field. A cached 0 means not yet computed, so a
    // real hash of 0 is simply recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + answers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!answers.isEmpty()) builder.append(", answers=").append(answers);
    // Each present field writes a leading ", ", and replacing the first two characters swaps it
    // for the class prefix. Answers [a, b] give AutocompletePatientAnswer{answers=[a, b]}, and an
    // empty list gives AutocompletePatientAnswer{}.
    return builder.replace(0, 2, "AutocompletePatientAnswer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AutocompletePatientAnswer, Builder> {
    public List<String> answers;

    public Builder() {
      answers = Internal.newMutableList();
    }

    public Builder answers(List<String> answers) {
      // Rejects null elements up front, so the list handed to build() contains none.
      Internal.checkElementsNotNull(answers);
      this.answers = answers;
      return this;
    }

    @Override
    public AutocompletePatientAnswer build() {
      return new AutocompletePatientAnswer(answers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AutocompletePatientAnswer extends ProtoAdapter<AutocompletePatientAnswer> {
    ProtoAdapter_AutocompletePatientAnswer() {
      super(FieldEncoding.LENGTH_DELIMITED, AutocompletePatientAnswer.class);
    }

    @Override
    public int encodedSize(AutocompletePatientAnswer value) {
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.answers)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AutocompletePatientAnswer value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.answers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AutocompletePatientAnswer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 record appends one answer, so
      // three records decode to a three-element list in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.answers.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public AutocompletePatientAnswer redact(AutocompletePatientAnswer value) {
      // Redaction keeps the answers and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
