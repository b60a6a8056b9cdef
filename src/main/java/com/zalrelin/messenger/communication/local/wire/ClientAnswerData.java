/*
 * Represents an immutable protobuf message with three required fields: a QuestionData.Type under
 * tag 1, a raw byte payload under tag 2 and a question id string under tag 3. Builder.build throws
 * if any of them is unset. That makes every instance built through Builder, including every
 * decoded one, carry all three fields. The static ADAPTER always writes all three fields and
 * decodes through the Builder. An enum number that QuestionData.Type.ADAPTER can't map is kept as
 * an unknown field instead of being set.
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

public final class ClientAnswerData extends Message<ClientAnswerData, ClientAnswerData.Builder> {
  public static final ProtoAdapter<ClientAnswerData> ADAPTER = new ProtoAdapter_ClientAnswerData();

  private static final long serialVersionUID = 0L;

  public static final QuestionData.Type DEFAULT_TYPE = QuestionData.Type.MULTIPLE_CHOICE;

  public static final ByteString DEFAULT_CLIENT_ANSWER_JSON = ByteString.EMPTY;

  public static final String DEFAULT_QUESTION_ID = "";

  @WireField(
      tag = 1,
      adapter = "intake.QuestionData$Type#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final QuestionData.Type type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString client_answer_json;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String question_id;

  public ClientAnswerData(QuestionData.Type type, ByteString client_answer_json,
      String question_id) {
    this(type, client_answer_json, question_id, ByteString.EMPTY);
  }

  /**
   * Unlike Builder.build, the constructors do not check that the required fields are non-null.
   */
  public ClientAnswerData(QuestionData.Type type, ByteString client_answer_json,
      String question_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.client_answer_json = client_answer_json;
    this.question_id = question_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.client_answer_json = client_answer_json;
    builder.question_id = question_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientAnswerData)) return false;
    ClientAnswerData o = (ClientAnswerData) other;
    // Fields are compared with no null guards, unlike in Body and Button, which fits the non-null
    // fields that build guarantees.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && client_answer_json.equals(o.client_answer_json)
        && question_id.equals(o.question_id);
  }

  @Override
  public int hashCode() {
    // All three required fields are mixed in directly, and the result is cached in the inherited
    // hashCode field unless it comes out as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + client_answer_json.hashCode();
      result = result * 37 + question_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every field is appended, so the output always lists all three. The first ", " is later
    // replaced by "ClientAnswerData{".
    builder.append(", type=").append(type);
    builder.append(", client_answer_json=").append(client_answer_json);
    builder.append(", question_id=").append(question_id);
    return builder.replace(0, 2, "ClientAnswerData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientAnswerData, Builder> {
    public QuestionData.Type type;

    public ByteString client_answer_json;

    public String question_id;

    public Builder() {
    }

    public Builder type(QuestionData.Type type) {
      this.type = type;
      return this;
    }

    public Builder client_answer_json(ByteString client_answer_json) {
      this.client_answer_json = client_answer_json;
      return this;
    }

    public Builder question_id(String question_id) {
      this.question_id = question_id;
      return this;
    }

    @Override
    public ClientAnswerData build() {
      // If any field is missing, the exception names the missing fields. It fires when a caller
      // leaves a setter out, and also when decoded bytes lack a tag.
      if (type == null
          || client_answer_json == null
          || question_id == null) {
        throw Internal.missingRequiredFields(type, "type",
            client_answer_json, "client_answer_json",
            question_id, "question_id");
      }
      return new ClientAnswerData(type, client_answer_json, question_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientAnswerData extends ProtoAdapter<ClientAnswerData> {
    ProtoAdapter_ClientAnswerData() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientAnswerData.class);
    }

    @Override
    public int encodedSize(ClientAnswerData value) {
      // The sizes are counted unconditionally because encode always writes the three fields. An
      // empty question_id still costs 2 bytes, one for the key and one for the zero length.
      return QuestionData.Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.client_answer_json)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.question_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientAnswerData value) throws IOException {
      // The fields are written in tag order 1, 2, 3, and then the preserved unknown bytes follow.
      QuestionData.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.client_answer_json);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.question_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientAnswerData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number that the adapter does not recognize throws
              // EnumConstantNotFoundException. The number is then kept as an unknown varint under
              // tag 1, so it is written out again, while type stays unset.
              builder.type(QuestionData.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.client_answer_json(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.question_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build runs the required-field check here. A message whose only tag 1 value was an
      // unrecognized enum fails at this point, because type was never set.
      return builder.build();
    }

    @Override
    public ClientAnswerData redact(ClientAnswerData value) {
      Builder builder = value.newBuilder();
      // All three required values are kept; redaction only removes unknown fields, including any
      // unrecognized type number saved during decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
