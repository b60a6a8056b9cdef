/*
 * Holds the data of one patient visit as a Wire protobuf message: a visit id, an opaque layout
 * byte string, a submitted flag, a list of key-value pairs and a platform enum. Four fields are
 * required. Builder.build() checks them, and both direct building and ADAPTER.decode end with it;
 * pairs may be empty. decode appends each tag-4 entry to the builder's list in arrival order.
 * encode writes every required field, then the list, then unknown fields. redact redacts each pair
 * and drops unknown fields.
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

public final class VisitData extends Message<VisitData, VisitData.Builder> {
  public static final ProtoAdapter<VisitData> ADAPTER = new ProtoAdapter_VisitData();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PATIENT_VISIT_ID = "";

  public static final ByteString DEFAULT_LAYOUT = ByteString.EMPTY;

  /**
   * decode does not apply these defaults, and build() still fails when a required field is absent,
   * so they never stand in for missing input.
   */
  public static final Boolean DEFAULT_IS_SUBMITTED = false;

  public static final Platform DEFAULT_PLATFORM = Platform.ANDROID;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String patient_visit_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString layout;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean is_submitted;

  /**
   * Repeated field: each KeyValuePair is its own tag-4 entry on the wire, and an empty list writes
   * nothing.
   */
  @WireField(
      tag = 4,
      adapter = "intake.KeyValuePair#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<KeyValuePair> pairs;

  @WireField(
      tag = 5,
      adapter = "intake.VisitData$Platform#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Platform platform;

  public VisitData(String patient_visit_id, ByteString layout, Boolean is_submitted,
      List<KeyValuePair> pairs, Platform platform) {
    this(patient_visit_id, layout, is_submitted, pairs, platform, ByteString.EMPTY);
  }

  public VisitData(String patient_visit_id, ByteString layout, Boolean is_submitted,
      List<KeyValuePair> pairs, Platform platform, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.patient_visit_id = patient_visit_id;
    this.layout = layout;
    this.is_submitted = is_submitted;
    // The incoming list passes through Internal.immutableCopyOf under its field name. equals,
    // hashCode and toString then use the stored list without a null check.
    this.pairs = Internal.immutableCopyOf("pairs", pairs);
    this.platform = platform;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.patient_visit_id = patient_visit_id;
    builder.layout = layout;
    builder.is_submitted = is_submitted;
    builder.pairs = Internal.copyOf("pairs", pairs);
    builder.platform = platform;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VisitData)) return false;
    VisitData o = (VisitData) other;
    // Every field is either required or a list, so each is compared with its own equals. Unknown
    // fields take part as well.
    return unknownFields().equals(o.unknownFields())
        && patient_visit_id.equals(o.patient_visit_id)
        && layout.equals(o.layout)
        && is_submitted.equals(o.is_submitted)
        && pairs.equals(o.pairs)
        && platform.equals(o.platform);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + patient_visit_id.hashCode();
      result = result * 37 + layout.hashCode();
      result = result * 37 + is_submitted.hashCode();
      result = result * 37 + pairs.hashCode();
      result = result * 37 + platform.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", patient_visit_id=").append(patient_visit_id);
    builder.append(", layout=").append(layout);
    builder.append(", is_submitted=").append(is_submitted);
    // pairs is left out of the text when it is empty; the other fields are always printed.
    if (!pairs.isEmpty()) builder.append(", pairs=").append(pairs);
    builder.append(", platform=").append(platform);
    return builder.replace(0, 2, "VisitData{").append('}').toString();
  }

  /**
   * Numbering starts at 1, so no constant has the number 0. DEFAULT_PLATFORM is ANDROID, whose
   * number is 1.
   */
  public enum Platform implements WireEnum {
    ANDROID(1),

    IOS(2);

    public static final ProtoAdapter<Platform> ADAPTER = ProtoAdapter.newEnumAdapter(Platform.class);

    private final int value;

    private Platform(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for any number without a constant, including 0 and 3.
     */
    public static Platform fromValue(int value) {
      switch (value) {
        case 1: return ANDROID;
        case 2: return IOS;
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<VisitData, Builder> {
    public String patient_visit_id;

    public ByteString layout;

    public Boolean is_submitted;

    public List<KeyValuePair> pairs;

    public Platform platform;

    /**
     * The list is created up front because decode adds each tag-4 entry straight to builder.pairs
     * rather than calling a setter.
     */
    public Builder() {
      pairs = Internal.newMutableList();
    }

    public Builder patient_visit_id(String patient_visit_id) {
      this.patient_visit_id = patient_visit_id;
      return this;
    }

    public Builder layout(ByteString layout) {
      this.layout = layout;
      return this;
    }

    public Builder is_submitted(Boolean is_submitted) {
      this.is_submitted = is_submitted;
      return this;
    }

    /**
     * Replaces the whole list after Internal.checkElementsNotNull has run on it. Later adds
     * through builder.pairs go into the list passed here.
     */
    public Builder pairs(List<KeyValuePair> pairs) {
      Internal.checkElementsNotNull(pairs);
      this.pairs = pairs;
      return this;
    }

    public Builder platform(Platform platform) {
      this.platform = platform;
      return this;
    }

    @Override
    public VisitData build() {
      // pairs is not part of this check, so a visit with no pairs still builds.
      // missingRequiredFields is given each required value with its name, so one call covers any
      // mix of missing fields.
      if (patient_visit_id == null
          || layout == null
          || is_submitted == null
          || platform == null) {
        throw Internal.missingRequiredFields(patient_visit_id, "patient_visit_id",
            layout, "layout",
            is_submitted, "is_submitted",
            platform, "platform");
      }
      return new VisitData(patient_visit_id, layout, is_submitted, pairs, platform, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VisitData extends ProtoAdapter<VisitData> {
    ProtoAdapter_VisitData() {
      super(FieldEncoding.LENGTH_DELIMITED, VisitData.class);
    }

    @Override
    public int encodedSize(VisitData value) {
      // Sums the same five fields that encode writes, plus the unknown-field bytes. Required
      // fields are counted without null checks because build() guarantees them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.patient_visit_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.layout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_submitted)
          + KeyValuePair.ADAPTER.asRepeated().encodedSizeWithTag(4, value.pairs)
          + Platform.ADAPTER.encodedSizeWithTag(5, value.platform)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VisitData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.patient_visit_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.layout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_submitted);
      KeyValuePair.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.pairs);
      Platform.ADAPTER.encodeWithTag(writer, 5, value.platform);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VisitData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.patient_visit_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.layout(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.is_submitted(ProtoAdapter.BOOL.decode(reader)); break;
          // Pairs accumulate: three tag-4 entries in the input give a list of three, in input
          // order.
          case 4: builder.pairs.add(KeyValuePair.ADAPTER.decode(reader)); break;
          // A platform number with no constant, such as 0, is kept as an unknown varint under tag
          // 5, and platform stays null. build() then throws unless a later tag 5 holds a known
          // value.
          case 5: try {
            builder.platform(Platform.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          } break;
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
    public VisitData redact(VisitData value) {
      Builder builder = value.newBuilder();
      // Each pair in the builder's list goes through KeyValuePair.ADAPTER's redaction. The id,
      // layout, flag and platform are kept as they are, and unknown fields are dropped.
      Internal.redactElements(builder.pairs, KeyValuePair.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
