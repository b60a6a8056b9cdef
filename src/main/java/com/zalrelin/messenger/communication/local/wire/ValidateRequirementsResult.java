/*
 * Carries the outcome of a requirements check as a Wire protobuf message: a required Status enum
 * and an optional message string. Decoding reads tags into a Builder and ends with build(), so a
 * result without a usable status is rejected. Encoding and encodedSize cover the same two fields,
 * followed by the unknown-field bytes. redact only drops the unknown fields.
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

import okio.ByteString;

public final class ValidateRequirementsResult extends Message<ValidateRequirementsResult, ValidateRequirementsResult.Builder> {
  public static final ProtoAdapter<ValidateRequirementsResult> ADAPTER = new ProtoAdapter_ValidateRequirementsResult();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not apply these defaults, so a message string that is absent from the input stays
   * null.
   */
  public static final Status DEFAULT_STATUS = Status.OK;

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "intake.ValidateRequirementsResult$Status#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public ValidateRequirementsResult(Status status, String message) {
    this(status, message, ByteString.EMPTY);
  }

  public ValidateRequirementsResult(Status status, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateRequirementsResult)) return false;
    ValidateRequirementsResult o = (ValidateRequirementsResult) other;
    // status is compared directly because build() rejects null. message may be null on both sides
    // and still match through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && status.equals(o.status)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + status.hashCode();
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " of the first entry is replaced by the class prefix, so status OK and
    // message m print as ValidateRequirementsResult{status=OK, message=m}.
    builder.append(", status=").append(status);
    if (message != null) builder.append(", message=").append(message);
    return builder.replace(0, 2, "ValidateRequirementsResult{").append('}').toString();
  }

  /**
   * The wire carries these numbers, not the order of the constants: OK is 0 and ERROR is 1.
   */
  public enum Status implements WireEnum {
    OK(0),

    ERROR(1);

    public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

    private final int value;

    private Status(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to its constant and returns null for any other number, for example
     * 2.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return OK;
        case 1: return ERROR;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<ValidateRequirementsResult, Builder> {
    public Status status;

    public String message;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public ValidateRequirementsResult build() {
      if (status == null) {
        throw Internal.missingRequiredFields(status, "status");
      }
      return new ValidateRequirementsResult(status, message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidateRequirementsResult extends ProtoAdapter<ValidateRequirementsResult> {
    ProtoAdapter_ValidateRequirementsResult() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateRequirementsResult.class);
    }

    @Override
    public int encodedSize(ValidateRequirementsResult value) {
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateRequirementsResult value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValidateRequirementsResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A status number with no constant, say 7, raises EnumConstantNotFoundException. The raw
          // number is then kept as an unknown varint field under tag 1, and status stays null.
          // Unless a later tag 1 holds a known value, the build() at the end throws.
          case 1: try {
            builder.status(Status.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          } break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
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
    public ValidateRequirementsResult redact(ValidateRequirementsResult value) {
      // Neither field is redacted, so the copy differs from the input only in losing its unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
