/*
 * Carries one autocomplete question as a Wire protobuf message on tags 1 to 8. It holds a required
 * CommonQuestionInfo, five optional UI strings, an optional AutocompletePatientAnswer and a
 * string-to-string params map. ADAPTER drives both directions: encode writes fields in tag order,
 * and decode feeds each tag into a Builder whose build() refuses a missing question_info. The
 * nested messages go through their own ADAPTERs, so sizing, encoding and redaction of
 * question_info and patient_answer are handled by those classes.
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
import java.util.Map;

import okio.ByteString;

public final class AutocompleteQuestion extends Message<AutocompleteQuestion, AutocompleteQuestion.Builder> {
  /**
   * Shared codec for this type. The constructor passes it to Message, which uses it for
   * serialization.
   */
  public static final ProtoAdapter<AutocompleteQuestion> ADAPTER = new ProtoAdapter_AutocompleteQuestion();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ADD_TEXT = "";

  public static final String DEFAULT_REMOVE_BUTTON_TEXT = "";

  public static final String DEFAULT_ADD_BUTTON_TEXT = "";

  public static final String DEFAULT_SAVE_BUTTON_TEXT = "";

  public static final String DEFAULT_PLACEHOLDER_TEXT = "";

  /**
   * Required: build() throws without it, and equals, hashCode and encode all use it without a null
   * check.
   */
  @WireField(
      tag = 1,
      adapter = "intake.CommonQuestionInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommonQuestionInfo question_info;

  /**
   * Optional strings like this stay null when absent, and encode and encodedSize then skip the tag
   * entirely.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String add_text;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remove_button_text;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String add_button_text;

  /**
   * Save button text
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String save_button_text;

  /**
   * Placeholder text, used to hint what the user should enter
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String placeholder_text;

  /**
   * The patient's selected answer(s)
   */
  @WireField(
      tag = 7,
      adapter = "intake.AutocompletePatientAnswer#ADAPTER"
  )
  public final AutocompletePatientAnswer patient_answer;

  /**
   * Each entry travels as its own tag-8 record through the map adapter in
   * ProtoAdapter_AutocompleteQuestion.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> params;

  public AutocompleteQuestion(CommonQuestionInfo question_info, String add_text,
      String remove_button_text, String add_button_text, String save_button_text,
      String placeholder_text, AutocompletePatientAnswer patient_answer, Map<String, String> params) {
    this(question_info, add_text, remove_button_text, add_button_text, save_button_text, placeholder_text, patient_answer, params, ByteString.EMPTY);
  }

  public AutocompleteQuestion(CommonQuestionInfo question_info, String add_text,
      String remove_button_text, String add_button_text, String save_button_text,
      String placeholder_text, AutocompletePatientAnswer patient_answer, Map<String, String> params,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.question_info = question_info;
    this.add_text = add_text;
    this.remove_button_text = remove_button_text;
    this.add_button_text = add_button_text;
    this.save_button_text = save_button_text;
    this.placeholder_text = placeholder_text;
    this.patient_answer = patient_answer;
    // Kept as an immutable copy, while the other fields are stored as given.
    this.params = Internal.immutableCopyOf("params", params);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.question_info = question_info;
    builder.add_text = add_text;
    builder.remove_button_text = remove_button_text;
    builder.add_button_text = add_button_text;
    builder.save_button_text = save_button_text;
    builder.placeholder_text = placeholder_text;
    builder.patient_answer = patient_answer;
    // The Builder gets a mutable copy of params, so it can be edited without touching this
    // message.
    builder.params = Internal.copyOf("params", params);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AutocompleteQuestion)) return false;
    AutocompleteQuestion o = (AutocompleteQuestion) other;
    // Unknown fields count toward equality. Optional fields are compared through the null-safe
    // Internal.equals, while question_info and params are called directly.
    return unknownFields().equals(o.unknownFields())
        && question_info.equals(o.question_info)
        && Internal.equals(add_text, o.add_text)
        && Internal.equals(remove_button_text, o.remove_button_text)
        && Internal.equals(add_button_text, o.add_button_text)
        && Internal.equals(save_button_text, o.save_button_text)
        && Internal.equals(placeholder_text, o.placeholder_text)
        && Internal.equals(patient_answer, o.patient_answer)
        && params.equals(o.params);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited hashCode field. Each step multiplies by 37 and
    // each null optional adds 0, so a value that really hashes to 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + question_info.hashCode();
      result = result * 37 + (add_text != null ? add_text.hashCode() : 0);
      result = result * 37 + (remove_button_text != null ? remove_button_text.hashCode() : 0);
      result = result * 37 + (add_button_text != null ? add_button_text.hashCode() : 0);
      result = result * 37 + (save_button_text != null ? save_button_text.hashCode() : 0);
      result = result * 37 + (placeholder_text != null ? placeholder_text.hashCode() : 0);
      result = result * 37 + (patient_answer != null ? patient_answer.hashCode() : 0);
      result = result * 37 + params.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // question_info is always printed and the other fields only when present, each with a leading
    // ", " that the replace below swaps for the class prefix. For example, info Q with add_text
    // Add prints AutocompleteQuestion{question_info=Q, add_text=Add}.
    builder.append(", question_info=").append(question_info);
    if (add_text != null) builder.append(", add_text=").append(add_text);
    if (remove_button_text != null) builder.append(", remove_button_text=").append(remove_button_text);
    if (add_button_text != null) builder.append(", add_button_text=").append(add_button_text);
    if (save_button_text != null) builder.append(", save_button_text=").append(save_button_text);
    if (placeholder_text != null) builder.append(", placeholder_text=").append(placeholder_text);
    if (patient_answer != null) builder.append(", patient_answer=").append(patient_answer);
    if (!params.isEmpty()) builder.append(", params=").append(params);
    return builder.replace(0, 2, "AutocompleteQuestion{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AutocompleteQuestion, Builder> {
    public CommonQuestionInfo question_info;

    public String add_text;

    public String remove_button_text;

    public String add_button_text;

    public String save_button_text;

    public String placeholder_text;

    public AutocompletePatientAnswer patient_answer;

    public Map<String, String> params;

    public Builder() {
      // Starts params as an empty mutable map, so decode can merge tag-8 entries into it with
      // putAll.
      params = Internal.newMutableMap();
    }

    /**
     * Setters store the value as passed, including null, and return the Builder for chaining.
     */
    public Builder question_info(CommonQuestionInfo question_info) {
      this.question_info = question_info;
      return this;
    }

    public Builder add_text(String add_text) {
      this.add_text = add_text;
      return this;
    }

    public Builder remove_button_text(String remove_button_text) {
      this.remove_button_text = remove_button_text;
      return this;
    }

    public Builder add_button_text(String add_button_text) {
      this.add_button_text = add_button_text;
      return this;
    }

    /**
     * Save button text
     */
    public Builder save_button_text(String save_button_text) {
      this.save_button_text = save_button_text;
      return this;
    }

    /**
     * Placeholder text, used to hint what the user should enter
     */
    public Builder placeholder_text(String placeholder_text) {
      this.placeholder_text = placeholder_text;
      return this;
    }

    /**
     * The patient's selected answer(s)
     */
    public Builder patient_answer(AutocompletePatientAnswer patient_answer) {
      this.patient_answer = patient_answer;
      return this;
    }

    public Builder params(Map<String, String> params) {
      // Rejects null entries before they can reach build().
      Internal.checkElementsNotNull(params);
      this.params = params;
      return this;
    }

    @Override
    public AutocompleteQuestion build() {
      // A message that lacks the required field cannot be built. Decode hits this check too when
      // the input has no tag 1.
      if (question_info == null) {
        throw Internal.missingRequiredFields(question_info, "question_info");
      }
      // Hands the unknown fields collected during decode to the new message, and the constructor
      // copies params again.
      return new AutocompleteQuestion(question_info, add_text, remove_button_text, add_button_text, save_button_text, placeholder_text, patient_answer, params, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AutocompleteQuestion extends ProtoAdapter<AutocompleteQuestion> {
    /**
     * Built once per adapter instance and reused for sizing, encoding and decoding params.
     */
    private final ProtoAdapter<Map<String, String>> params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    ProtoAdapter_AutocompleteQuestion() {
      super(FieldEncoding.LENGTH_DELIMITED, AutocompleteQuestion.class);
    }

    @Override
    public int encodedSize(AutocompleteQuestion value) {
      // Must add up exactly what encode writes, field for field, because this total becomes the
      // length prefix when the message is nested. Null optionals contribute 0.
      return CommonQuestionInfo.ADAPTER.encodedSizeWithTag(1, value.question_info)
          + (value.add_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.add_text) : 0)
          + (value.remove_button_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.remove_button_text) : 0)
          + (value.add_button_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.add_button_text) : 0)
          + (value.save_button_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.save_button_text) : 0)
          + (value.placeholder_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.placeholder_text) : 0)
          + (value.patient_answer != null ? AutocompletePatientAnswer.ADAPTER.encodedSizeWithTag(7, value.patient_answer) : 0)
          + this.params.encodedSizeWithTag(8, value.params)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AutocompleteQuestion value) throws IOException {
      // Fields are written in tag order, with question_info always included. Unknown fields go
      // last, so fields this class does not know survive a decode-then-encode round trip.
      CommonQuestionInfo.ADAPTER.encodeWithTag(writer, 1, value.question_info);
      if (value.add_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.add_text);
      if (value.remove_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.remove_button_text);
      if (value.add_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.add_button_text);
      if (value.save_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.save_button_text);
      if (value.placeholder_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.placeholder_text);
      if (value.patient_answer != null) AutocompletePatientAnswer.ADAPTER.encodeWithTag(writer, 7, value.patient_answer);
      // For an empty map the map adapter writes no records.
      this.params.encodeWithTag(writer, 8, value.params);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AutocompleteQuestion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. A repeated scalar tag overwrites the earlier value
      // through its setter. A repeated tag 8 merges entries, and a later equal key replaces the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.question_info(CommonQuestionInfo.ADAPTER.decode(reader)); break;
          case 2: builder.add_text(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.remove_button_text(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.add_button_text(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.save_button_text(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.placeholder_text(ProtoAdapter.STRING.decode(reader)); break;
          // The nested answer is decoded whole by AutocompletePatientAnswer.ADAPTER, and a second
          // tag 7 replaces the first rather than merging.
          case 7: builder.patient_answer(AutocompletePatientAnswer.ADAPTER.decode(reader)); break;
          case 8: builder.params.putAll(this.params.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire encoding and kept as unknown fields
            // rather than dropped.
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
    public AutocompleteQuestion redact(AutocompleteQuestion value) {
      Builder builder = value.newBuilder();
      // question_info is redacted unconditionally because it is required, and patient_answer only
      // when it is set. The strings and params are kept, and only unknown fields are cleared.
      builder.question_info = CommonQuestionInfo.ADAPTER.redact(builder.question_info);
      if (builder.patient_answer != null) builder.patient_answer = AutocompletePatientAnswer.ADAPTER.redact(builder.patient_answer);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
