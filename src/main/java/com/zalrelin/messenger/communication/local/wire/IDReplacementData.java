/*
 * Pairs a required Type enum (tag 1) with a required byte string data (tag 2) in an immutable
 * protobuf message, keeping unrecognized fields as raw bytes. The nested Type enum has one
 * constant, MEDIA_ID with wire value 0, and its adapter maps wire numbers through fromValue.
 * Instances come from Builder.build(), which demands both fields, or from the adapter's decode(),
 * which fills a Builder and calls the same build(). redact() returns a copy without unknown
 * fields.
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

public final class IDReplacementData extends Message<IDReplacementData, IDReplacementData.Builder> {
  public static final ProtoAdapter<IDReplacementData> ADAPTER = new ProtoAdapter_IDReplacementData();

  private static final long serialVersionUID = 0L;

  public static final Type DEFAULT_TYPE = Type.MEDIA_ID;

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "intake.IDReplacementData$Type#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Type type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString data;

  public IDReplacementData(Type type, ByteString data) {
    this(type, data, ByteString.EMPTY);
  }

  public IDReplacementData(Type type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IDReplacementData)) return false;
    IDReplacementData o = (IDReplacementData) other;
    // Enum constants are singletons, so type.equals matches only the same constant; unknown fields
    // take part in equality as well.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && data.equals(o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + data.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", data=").append(data);
    return builder.replace(0, 2, "IDReplacementData{").append('}').toString();
  }

  /**
   * Each constant carries its wire number, which getValue() supplies when encoding.
   */
  public enum Type implements WireEnum {
    MEDIA_ID(0);

    /**
     * Built from the enum class. On decode it maps a number through fromValue and treats a null
     * result as an unknown constant.
     */
    public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to its constant: 0 gives MEDIA_ID and any other number gives null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return MEDIA_ID;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<IDReplacementData, Builder> {
    public Type type;

    public ByteString data;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public IDReplacementData build() {
      if (type == null
          || data == null) {
        // Names whichever of type and data are null in a single error.
        throw Internal.missingRequiredFields(type, "type", data, "data");
      }
      return new IDReplacementData(type, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IDReplacementData extends ProtoAdapter<IDReplacementData> {
    ProtoAdapter_IDReplacementData() {
      super(FieldEncoding.LENGTH_DELIMITED, IDReplacementData.class);
    }

    @Override
    public int encodedSize(IDReplacementData value) {
      // type is written as a varint of getValue(), so MEDIA_ID with value 0 still costs two bytes:
      // one tag byte and one value byte.
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IDReplacementData value) throws IOException {
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IDReplacementData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number with no matching constant is stored as an unknown varint field under tag 1
          // instead of failing here. type then stays null, so build() throws unless a later tag 1
          // supplies a known value. For example, input with type 5 and data present ends in a
          // missing-field error for type.
          case 1: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept in the
            // builder, so it is written back on re-encode.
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
    public IDReplacementData redact(IDReplacementData value) {
      // Both fields are kept as they are; only unknown fields are cleared before rebuilding.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
