/*
 * Models a multiple choice question as an immutable Protocol Buffers message handled by the Wire
 * runtime: a list of possible answers, a required shared question block, a required display
 * configuration, optional section groups and an optional patient answer. Instances come either
 * from the nested Builder, whose build() rejects missing required fields, or from the private
 * adapters, which feed a Builder tag by tag and then call build(). The outer adapter hands its
 * repeated fields to the PotentialAnswer and TitleCount adapters. Fields with unrecognised tags
 * are kept as raw bytes so re-encoding writes them back.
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
 * A multiple choice question
 */
public final class MultipleChoiceQuestion extends Message<MultipleChoiceQuestion, MultipleChoiceQuestion.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec for this message; every constructor hands it to the base class, which uses it
   * when the message is encoded.
   */
  public static final ProtoAdapter<MultipleChoiceQuestion> ADAPTER = new MultipleChoiceQuestionAdapter();

  /**
   * Schema default for config; build() does not substitute it, so a Builder whose config was never
   * set still fails as missing.
   */
  public static final Config DEFAULT_CONFIG = Config.SINGLE_SELECT;

  /**
   * The possible answers for the question
   */
  @WireField(
      tag = 1,
      adapter = "intake.MultipleChoiceQuestion$PotentialAnswer#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PotentialAnswer> potential_answers;

  /**
   * Common attributes shared by questions
   */
  @WireField(
      tag = 2,
      adapter = "intake.CommonQuestionInfo#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommonQuestionInfo question_info;

  /**
   * The configuration of the question
   */
  @WireField(
      tag = 3,
      adapter = "intake.MultipleChoiceQuestion$Config#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Config config;

  /**
   * A section title and the number of answer in the section.
   */
  @WireField(
      tag = 4,
      adapter = "intake.MultipleChoiceQuestion$TitleCount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TitleCount> groups;

  /**
   * The answer the patient provides
   */
  @WireField(
      tag = 5,
      adapter = "intake.PatientAnswerData#ADAPTER"
  )
  public final PatientAnswerData patient_answer;

  /**
   * Convenience constructor for messages with no unknown fields; it skips the required-field check
   * that Builder.build() performs, so callers must pass non-null question_info and config or later
   * equals and hashCode calls will throw NullPointerException.
   */
  public MultipleChoiceQuestion(List<PotentialAnswer> potential_answers, CommonQuestionInfo question_info, Config config, List<TitleCount> groups, PatientAnswerData patient_answer) {
    this(potential_answers, question_info, config, groups, patient_answer, ByteString.EMPTY);
  }

  public MultipleChoiceQuestion(List<PotentialAnswer> potential_answers, CommonQuestionInfo question_info, Config config, List<TitleCount> groups, PatientAnswerData patient_answer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists are stored as unmodifiable copies, so later changes to the caller's or a
    // builder's list never alter this message.
    this.potential_answers = Internal.immutableCopyOf("potential_answers", potential_answers);
    this.question_info = question_info;
    this.config = config;
    this.groups = Internal.immutableCopyOf("groups", groups);
    this.patient_answer = patient_answer;
  }

  @Override
  public Builder newBuilder() {
    // Gives the builder mutable copies of both lists, so edits through the builder leave this
    // message untouched; the other fields are assigned directly.
    Builder builder = new Builder();
    builder.potential_answers = Internal.copyOf("potential_answers", potential_answers);
    builder.question_info = question_info;
    builder.config = config;
    builder.groups = Internal.copyOf("groups", groups);
    builder.patient_answer = patient_answer;
    // Carries over the unknown-field bytes so a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuit; otherwise every field and the unknown bytes must match, with
    // patient_answer compared null-safely because it is optional.
    if (other == this) return true;
    if (!(other instanceof MultipleChoiceQuestion)) return false;
    MultipleChoiceQuestion o = (MultipleChoiceQuestion) other;
    // Calling equals directly on question_info and config relies on them being non-null, which
    // build() guarantees.
    return unknownFields().equals(o.unknownFields())
        && potential_answers.equals(o.potential_answers)
        && question_info.equals(o.question_info)
        && config.equals(o.config)
        && groups.equals(o.groups)
        && Internal.equals(patient_answer, o.patient_answer);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 recomputes it on each call, which gives the same answer
    // because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so the same values placed
      // in different fields give different results.
      result = result * 37 + potential_answers.hashCode();
      result = result * 37 + question_info.hashCode();
      result = result * 37 + config.hashCode();
      result = result * 37 + groups.hashCode();
      // An absent optional answer contributes 0.
      result = result * 37 + (patient_answer != null ? patient_answer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part starts with ", ", and empty repeated fields or a null answer are left out; the
    // final replace swaps the first two characters for the type name, turning ", question_info=q,
    // config=SINGLE_SELECT" into "MultipleChoiceQuestion{question_info=q, config=SINGLE_SELECT}".
    StringBuilder builder = new StringBuilder();
    if (!potential_answers.isEmpty()) builder.append(", potential_answers=").append(potential_answers);
    builder.append(", question_info=").append(question_info);
    builder.append(", config=").append(config);
    if (!groups.isEmpty()) builder.append(", groups=").append(groups);
    if (patient_answer != null) builder.append(", patient_answer=").append(patient_answer);
    // The text is never empty here because question_info and config are always appended, so
    // replacing characters 0 to 2 always removes a leading separator.
    return builder.replace(0, 2, "MultipleChoiceQuestion{").append('}').toString();
  }

  /**
   * Mutable collector of field values; setters return this for chaining, and apart from
   * null-element checks in the list setters nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<MultipleChoiceQuestion, Builder> {
    public List<PotentialAnswer> potential_answers;

    public CommonQuestionInfo question_info;

    public Config config;

    public List<TitleCount> groups;

    public PatientAnswerData patient_answer;

    public Builder() {
      // Lists start empty rather than null so the decoder can append repeated elements straight
      // into them and build() never receives a null list.
      potential_answers = Internal.newMutableList();
      groups = Internal.newMutableList();
    }

    /**
     * The configuration of the question
     */
    public Builder config(Config config) {
      this.config = config;
      return this;
    }

    /**
     * A section title and the number of answer in the section.
     */
    public Builder groups(List<TitleCount> groups) {
      // Rejects null elements up front but stores the caller's list itself; it is only copied when
      // build() passes it to the constructor, so changes to that list made before build() are
      // still picked up.
      Internal.checkElementsNotNull(groups);
      this.groups = groups;
      return this;
    }

    /**
     * The answer the patient provides
     */
    public Builder patient_answer(PatientAnswerData patient_answer) {
      this.patient_answer = patient_answer;
      return this;
    }

    /**
     * The possible answers for the question
     */
    public Builder potential_answers(List<PotentialAnswer> potential_answers) {
      // Same rule as groups(): elements are checked for null now, and the list is copied only at
      // build().
      Internal.checkElementsNotNull(potential_answers);
      this.potential_answers = potential_answers;
      return this;
    }

    /**
     * Common attributes shared by questions
     */
    public Builder question_info(CommonQuestionInfo question_info) {
      this.question_info = question_info;
      return this;
    }

    @Override
    public MultipleChoiceQuestion build() {
      // Both required fields are checked together so the thrown exception names every missing one
      // at once; potential_answers and groups may legally be empty.
      if (question_info == null
          || config == null) {
        throw Internal.missingRequiredFields(question_info, "question_info",
            config, "config");
      }
      // buildUnknownFields() turns the accumulated unknown fields into bytes that travel with the
      // new message.
      return new MultipleChoiceQuestion(potential_answers, question_info, config, groups, patient_answer, super.buildUnknownFields());
    }
  }

  /**
   * Display configuration with its wire numbers; numbering starts at 1, so no constant maps to 0.
   */
  public enum Config implements WireEnum {
    SINGLE_SELECT(1),

    SEGMENTED_CONTROL(2),

    MULTIPLE_CHOICE(3);

    /**
     * The enum codec writes getValue() as a varint and maps numbers back through fromValue; a
     * number with no constant makes decoding throw EnumConstantNotFoundException, which the
     * message adapter catches.
     */
    public static final ProtoAdapter<Config> ADAPTER = ProtoAdapter.newEnumAdapter(Config.class);

    private final int value;

    Config(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Config fromValue(int value) {
      // Reverse of getValue(): 2 yields SEGMENTED_CONTROL, while 0, 4 or a negative number yields
      // null.
      switch (value) {
        case 1: return SINGLE_SELECT;
        case 2: return SEGMENTED_CONTROL;
        case 3: return MULTIPLE_CHOICE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * One selectable answer: the text shown, its kind, an identifier, and optional popup and
   * placeholder text.
   */
  public static final class PotentialAnswer extends Message<PotentialAnswer, PotentialAnswer.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PotentialAnswer> ADAPTER = new PotentialAnswerAdapter();

    /**
     * Schema defaults for readers of the class; build() applies none of them, so text, type and id
     * must be set explicitly even when they would equal these values.
     */
    public static final Type DEFAULT_TYPE = Type.OPTION;

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_PLACEHOLDER_TEXT = "";

    /**
     * Potential answers can be of three forms.
     * <ol>
     *  <li> OPTION
     *    <ol><li> A straight multiple choice option </li></ol>
     *  </li>
     *  <li>NONE_OF_THE_ABOVE
     *    <ol>
     *      <li> A multiple choice option that means "none of the above"</li>
     *    </ol>
     *  </li>
     *  <li> OTHER_FREE_TEXT
     *    <ol><li>An 'other' option that takes free text.</li></ol>
     *  </li>
     * </ol>
     */
    @WireField(
        tag = 2,
        adapter = "intake.MultipleChoiceQuestion$PotentialAnswer$Type#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final Type type;

    /**
     * A unique identifier for the potential answer
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String id;

    /**
     * Popup to show when tapping info button
     */
    @WireField(
        tag = 4,
        adapter = "intake.InfoPopup#ADAPTER"
    )
    public final InfoPopup info_popup;

    /**
     * Any placeholder text to be displayed in a text field
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placeholder_text;

    /**
     * The text to be displayed that the patient taps
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String text;

    /**
     * Like the outer class, these constructors don't check required fields; text, type and id must
     * be non-null for equals and hashCode to work.
     */
    public PotentialAnswer(String text, Type type, String id, InfoPopup info_popup, String placeholder_text) {
      this(text, type, id, info_popup, placeholder_text, ByteString.EMPTY);
    }

    public PotentialAnswer(String text, Type type, String id, InfoPopup info_popup, String placeholder_text, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.text = text;
      this.type = type;
      this.id = id;
      this.info_popup = info_popup;
      this.placeholder_text = placeholder_text;
    }

    /**
     * Copies every field and the unknown bytes into a fresh builder, so a modified copy can be
     * built without touching this instance.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.text = text;
      builder.type = type;
      builder.id = id;
      builder.info_popup = info_popup;
      builder.placeholder_text = placeholder_text;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PotentialAnswer)) return false;
      PotentialAnswer o = (PotentialAnswer) other;
      // Required fields use plain equals; popup and placeholder text are optional and so go
      // through the null-safe helper.
      return unknownFields().equals(o.unknownFields())
          && text.equals(o.text)
          && type.equals(o.type)
          && id.equals(o.id)
          && Internal.equals(info_popup, o.info_popup)
          && Internal.equals(placeholder_text, o.placeholder_text);
    }

    @Override
    public int hashCode() {
      // Same cached scheme as the outer message: 0 means not computed, fields are folded in by
      // multiplying by 37, and absent optional fields add 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + text.hashCode();
        result = result * 37 + type.hashCode();
        result = result * 37 + id.hashCode();
        result = result * 37 + (info_popup != null ? info_popup.hashCode() : 0);
        result = result * 37 + (placeholder_text != null ? placeholder_text.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Required fields are always printed and absent optional ones skipped, e.g. text "Yes", type
      // OPTION, id "y" and no popup print as "PotentialAnswer{text=Yes, type=OPTION, id=y}".
      builder.append(", text=").append(text);
      builder.append(", type=").append(type);
      builder.append(", id=").append(id);
      if (info_popup != null) builder.append(", info_popup=").append(info_popup);
      if (placeholder_text != null) builder.append(", placeholder_text=").append(placeholder_text);
      return builder.replace(0, 2, "PotentialAnswer{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PotentialAnswer, Builder> {
      public String text;

      public Type type;

      public String id;

      public InfoPopup info_popup;

      public String placeholder_text;

      /**
       * No lists to prepare here, so every field starts null.
       */
      public Builder() {
      }

      /**
       * A unique identifier for the potential answer
       */
      public Builder id(String id) {
        this.id = id;
        return this;
      }

      /**
       * Popup to show when tapping info button
       */
      public Builder info_popup(InfoPopup info_popup) {
        this.info_popup = info_popup;
        return this;
      }

      /**
       * Any placeholder text to be displayed in a text field
       */
      public Builder placeholder_text(String placeholder_text) {
        this.placeholder_text = placeholder_text;
        return this;
      }

      /**
       * The text to be displayed that the patient taps
       */
      public Builder text(String text) {
        this.text = text;
        return this;
      }

      /**
       * Potential answers can be of three forms.
       * <ol>
       *  <li> OPTION
       *    <ol><li> A straight multiple choice option </li></ol>
       *  </li>
       *  <li>NONE_OF_THE_ABOVE
       *    <ol>
       *      <li> A multiple choice option that means "none of the above"</li>
       *    </ol>
       *  </li>
       *  <li> OTHER_FREE_TEXT
       *    <ol><li>An 'other' option that takes free text.</li></ol>
       *  </li>
       * </ol>
       */
      public Builder type(Type type) {
        this.type = type;
        return this;
      }

      @Override
      public PotentialAnswer build() {
        // A fresh Builder fails build() until text, type and id are all set; the exception names
        // each one that is missing.
        if (text == null
            || type == null
            || id == null) {
          throw Internal.missingRequiredFields(text, "text",
              type, "type",
              id, "id");
        }
        return new PotentialAnswer(text, type, id, info_popup, placeholder_text, super.buildUnknownFields());
      }
    }

    /**
     * Answer kind with wire numbers starting at 0, so OPTION is what a zero varint decodes to.
     */
    public enum Type implements WireEnum {
      OPTION(0),

      NONE_OF_THE_ABOVE(1),

      OTHER_FREE_TEXT(2);

      public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

      private final int value;

      Type(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static Type fromValue(int value) {
        // 0 maps to OPTION, 1 to NONE_OF_THE_ABOVE, 2 to OTHER_FREE_TEXT; anything else returns
        // null, which the enum adapter reports as an unknown constant.
        switch (value) {
          case 0: return OPTION;
          case 1: return NONE_OF_THE_ABOVE;
          case 2: return OTHER_FREE_TEXT;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Codec for a single answer; it is length-delimited so it can be nested inside the question's
     * repeated field.
     */
    private static final class PotentialAnswerAdapter extends ProtoAdapter<PotentialAnswer> {
      PotentialAnswerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PotentialAnswer.class);
      }

      @Override
      public int encodedSize(PotentialAnswer value) {
        // Must match encode() byte for byte because the writer uses it to prefix a nested answer
        // with its length. Example: text "ab", type OPTION, id "x", no optional fields and no
        // unknown bytes give 4 (key, length, two chars) + 2 (key, varint 0) + 3 (key, length, one
        // char) = 9 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            + Type.ADAPTER.encodedSizeWithTag(2, value.type)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
            + (value.info_popup != null ? InfoPopup.ADAPTER.encodedSizeWithTag(4, value.info_popup) : 0)
            + (value.placeholder_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.placeholder_text) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PotentialAnswer value) throws IOException {
        // Fields are written in tag order, text first even though it is declared last; required
        // ones unconditionally, optional ones only when set.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
        Type.ADAPTER.encodeWithTag(writer, 2, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
        if (value.info_popup != null) InfoPopup.ADAPTER.encodeWithTag(writer, 4, value.info_popup);
        if (value.placeholder_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.placeholder_text);
        // Unknown fields kept from decoding are appended raw after the known ones, so data from a
        // newer schema survives a round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PotentialAnswer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that endMessage must receive, so nested decodes such as the
        // popup stay within their own length and the reader ends just past this message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message; a tag seen twice is applied twice, so the
        // last value of a singular field wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              // An enum number with no Type constant is kept as an unknown varint field instead of
              // failing here; type then stays null, so build() below still throws for the missing
              // required field.
              try {
                builder.type(Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.info_popup(InfoPopup.ADAPTER.decode(reader)); break;
            case 5: builder.placeholder_text(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Any other tag is read raw using its wire encoding and stored, to be written back
              // unchanged by encode().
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
      public PotentialAnswer redact(PotentialAnswer value) {
        // Redaction keeps all string fields, redacts the nested popup if present, and drops the
        // unknown bytes.
        Builder builder = value.newBuilder();
        if (builder.info_popup != null) builder.info_popup = InfoPopup.ADAPTER.redact(builder.info_popup);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A section title and the number of answer in the section.
   */
  public static final class TitleCount extends Message<TitleCount, TitleCount.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<TitleCount> ADAPTER = new TitleCountAdapter();

    /**
     * Schema defaults; build() does not apply them, so a TitleCount needs both title and count set
     * explicitly.
     */
    public static final Integer DEFAULT_COUNT = 0;

    public static final String DEFAULT_TITLE = "";

    /**
     * The number of answer in the section
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer count;

    /**
     * The section title
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String title;

    /**
     * No required-field check here; title and count must be non-null because equals and hashCode
     * dereference them.
     */
    public TitleCount(String title, Integer count) {
      this(title, count, ByteString.EMPTY);
    }

    public TitleCount(String title, Integer count, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.title = title;
      this.count = count;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.title = title;
      builder.count = count;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TitleCount)) return false;
      TitleCount o = (TitleCount) other;
      // Plain equals is used because build() guarantees both fields are non-null; count is an
      // Integer, so equal values in different boxes still match.
      return unknownFields().equals(o.unknownFields())
          && title.equals(o.title)
          && count.equals(o.count);
    }

    @Override
    public int hashCode() {
      // Same cached hash as the other messages, with 0 meaning not yet computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + title.hashCode();
        result = result * 37 + count.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Both fields are always present, e.g. "TitleCount{title=Symptoms, count=3}".
      builder.append(", title=").append(title);
      builder.append(", count=").append(count);
      return builder.replace(0, 2, "TitleCount{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<TitleCount, Builder> {
      public String title;

      public Integer count;

      public Builder() {
      }

      /**
       * The number of answer in the section
       */
      public Builder count(Integer count) {
        this.count = count;
        return this;
      }

      /**
       * The section title
       */
      public Builder title(String title) {
        this.title = title;
        return this;
      }

      @Override
      public TitleCount build() {
        // Both fields are required; an empty section still needs count set, for example to 0.
        if (title == null
            || count == null) {
          throw Internal.missingRequiredFields(title, "title",
              count, "count");
        }
        return new TitleCount(title, count, super.buildUnknownFields());
      }
    }

    private static final class TitleCountAdapter extends ProtoAdapter<TitleCount> {
      TitleCountAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TitleCount.class);
      }

      @Override
      public int encodedSize(TitleCount value) {
        // Example: title "A" and count 3 take 3 bytes (key, length, char) plus 2 bytes (key,
        // varint 3), so 5 with no unknown bytes; under INT32 a negative count is sign-extended to
        // a 10-byte varint.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, TitleCount value) throws IOException {
        // Title then count in tag order, then any unknown fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public TitleCount decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
            // Count arrives as a varint and is boxed into an Integer; a repeated tag overwrites
            // the earlier value.
            case 2: builder.count(ProtoAdapter.INT32.decode(reader)); break;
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
      public TitleCount redact(TitleCount value) {
        // No field of TitleCount is redacted, so redaction only strips the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Codec for the whole question; nested messages are written through their own adapters, each
   * prefixed by its encoded size.
   */
  private static final class MultipleChoiceQuestionAdapter extends ProtoAdapter<MultipleChoiceQuestion> {
    MultipleChoiceQuestionAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, MultipleChoiceQuestion.class);
    }

    @Override
    public int encodedSize(MultipleChoiceQuestion value) {
      // Repeated fields contribute one tagged entry per element, so an empty list adds 0 bytes,
      // and the optional answer adds 0 when absent; the total has to agree with encode() exactly.
      return PotentialAnswer.ADAPTER.asRepeated().encodedSizeWithTag(1, value.potential_answers)
          + CommonQuestionInfo.ADAPTER.encodedSizeWithTag(2, value.question_info)
          + Config.ADAPTER.encodedSizeWithTag(3, value.config)
          + TitleCount.ADAPTER.asRepeated().encodedSizeWithTag(4, value.groups)
          + (value.patient_answer != null ? PatientAnswerData.ADAPTER.encodedSizeWithTag(5, value.patient_answer) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultipleChoiceQuestion value) throws IOException {
      // Each answer and group is written as its own tag 1 or tag 4 entry in list order, which the
      // decoder reassembles by appending.
      PotentialAnswer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.potential_answers);
      CommonQuestionInfo.ADAPTER.encodeWithTag(writer, 2, value.question_info);
      Config.ADAPTER.encodeWithTag(writer, 3, value.config);
      TitleCount.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.groups);
      if (value.patient_answer != null) PatientAnswerData.ADAPTER.encodeWithTag(writer, 5, value.patient_answer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultipleChoiceQuestion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 entry is one more answer appended to the builder's list, keeping wire
          // order; this relies on the Builder constructor starting with an empty list.
          case 1: builder.potential_answers.add(PotentialAnswer.ADAPTER.decode(reader)); break;
          case 2: builder.question_info(CommonQuestionInfo.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.config(Config.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unknown Config number is preserved as a raw varint so it is written back, but
              // config stays null and build() then throws for the missing required field, unless a
              // later tag 3 entry supplies a known value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.groups.add(TitleCount.ADAPTER.decode(reader)); break;
          case 5: builder.patient_answer(PatientAnswerData.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if tag 2 or a recognised tag 3 never appeared, so an incomplete message
      // surfaces as an exception rather than a half-filled value.
      return builder.build();
    }

    @Override
    public MultipleChoiceQuestion redact(MultipleChoiceQuestion value) {
      Builder builder = value.newBuilder();
      // redactElements replaces each element with its redacted form inside the builder's own list
      // copy, leaving the original message's lists unchanged.
      Internal.redactElements(builder.potential_answers, PotentialAnswer.ADAPTER);
      // question_info is required, so it is always non-null here and redacted unconditionally,
      // while the optional answer is redacted only when present.
      builder.question_info = CommonQuestionInfo.ADAPTER.redact(builder.question_info);
      Internal.redactElements(builder.groups, TitleCount.ADAPTER);
      if (builder.patient_answer != null) builder.patient_answer = PatientAnswerData.ADAPTER.redact(builder.patient_answer);
      // Unknown bytes are dropped last so the rebuilt message carries none of them.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
