/*
 * Immutable protobuf message wrapping one screen: a required screen type, an optional opaque byte
 * payload and an optional float progress value. The nested Type enum maps each screen kind to its
 * wire number and is also used by ScreenIDData. Builder.build() enforces that the type is set.
 * ProtoAdapter_ScreenData encodes the fields in tag order followed by any unknown bytes, and
 * decodes by filling a Builder.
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

public final class ScreenData extends Message<ScreenData, ScreenData.Builder> {
	public static final ProtoAdapter<ScreenData> ADAPTER = new ProtoAdapter_ScreenData();

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are not applied by the Builder or by decode: a missing data or progress field
	 * stays null, not ByteString.EMPTY or 0.0f.
	 */
	public static final Type DEFAULT_TYPE = Type.QUESTION;

	public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

	public static final Float DEFAULT_PROGRESS = 0.0f;

	@WireField(
			tag = 1,
			adapter = "intake.ScreenData$Type#ADAPTER",
			label = WireField.Label.REQUIRED
	)
	public final Type type;

	/**
	 * Opaque bytes: nothing here interprets them, and decode stores whatever length-delimited
	 * payload tag 2 holds.
	 */
	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#BYTES"
	)
	public final ByteString data;

	/**
	 * Boxed so that an absent value (null) differs from 0.0f; ProtoAdapter.FLOAT writes it as a
	 * fixed 32-bit value.
	 */
	@WireField(
			tag = 3,
			adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
	)
	public final Float progress;

	public ScreenData(Type type, ByteString data, Float progress) {
		this(type, data, progress, ByteString.EMPTY);
	}

	public ScreenData(Type type, ByteString data, Float progress, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.type = type;
		this.data = data;
		this.progress = progress;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.type = type;
		builder.data = data;
		builder.progress = progress;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ScreenData)) return false;
		ScreenData o = (ScreenData) other;
		// type is compared with equals directly because build() never lets it be null; data and
		// progress may be null.
		return unknownFields().equals(o.unknownFields())
				&& type.equals(o.type)
				&& Internal.equals(data, o.data)
				&& Internal.equals(progress, o.progress);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + type.hashCode();
			result = result * 37 + (data != null ? data.hashCode() : 0);
			result = result * 37 + (progress != null ? progress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// type is always appended, so the leading ", " that replace(0, 2, ...) swaps for
		// "ScreenData{" is always present.
		builder.append(", type=").append(type);
		if (data != null) builder.append(", data=").append(data);
		if (progress != null) builder.append(", progress=").append(progress);
		return builder.replace(0, 2, "ScreenData{").append('}').toString();
	}

	public enum Type implements WireEnum {
		QUESTION(0),
		TRIAGE(1),
		IMAGE_POPUP(2),
		MEDIA(3),
		PHARMACY(4),
		GENERIC_POPUP(5),
		VISIT_OVERVIEW(6),
		REVIEW(7);

		public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

		private final int value;

		Type(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Returns null for any number outside 0 to 7, e.g. fromValue(9) is null; during decode, a
		 * number with no constant surfaces as EnumConstantNotFoundException, which
		 * ProtoAdapter_ScreenData.decode catches.
		 */
		public static Type fromValue(int value) {
			switch (value) {
				case 0: return QUESTION;
				case 1: return TRIAGE;
				case 2: return IMAGE_POPUP;
				case 3: return MEDIA;
				case 4: return PHARMACY;
				case 5: return GENERIC_POPUP;
				case 6: return VISIT_OVERVIEW;
				case 7: return REVIEW;
				default: return null;
			}
		}
	}

	public static final class Builder extends Message.Builder<ScreenData, Builder> {
		public Type type;

		public ByteString data;

		public Float progress;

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

		public Builder progress(Float progress) {
			this.progress = progress;
			return this;
		}

		@Override
		public ScreenData build() {
			if (type == null) {
				throw Internal.missingRequiredFields(type, "type");
			}
			return new ScreenData(type, data, progress, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_ScreenData extends ProtoAdapter<ScreenData> {
		ProtoAdapter_ScreenData() {
			super(FieldEncoding.LENGTH_DELIMITED, ScreenData.class);
		}

		@Override
		public int encodedSize(ScreenData value) {
			// Mirrors encode(): type always counts, data and progress only when non-null, plus the
			// raw size of the unknown fields.
			return Type.ADAPTER.encodedSizeWithTag(1, value.type)
					+ (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data) : 0)
					+ (value.progress != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.progress) : 0)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, ScreenData value) throws IOException {
			Type.ADAPTER.encodeWithTag(writer, 1, value.type);
			if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
			if (value.progress != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.progress);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public ScreenData decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				switch (tag) {
					// An enum number with no constant is kept as a VARINT unknown field instead of
					// failing the read. For example, wire value 9 leaves type unset and stores 9
					// under tag 1. build() below then throws, unless a later tag-1 value with a
					// known constant follows.
					case 1:
						try {
							builder.type(Type.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
					case 3: builder.progress(ProtoAdapter.FLOAT.decode(reader)); break;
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
		public ScreenData redact(ScreenData value) {
			// Nothing in this message is marked for redaction, so only the unknown fields are
			// dropped; type, data and progress are kept.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
