/*
 * Immutable protobuf message naming a screen by its kind and a string id, both required. It uses
 * ScreenData.Type for the kind. Its Builder refuses to build unless both fields are set, so
 * instances from build(), including decoded ones, have a non-null type and id.
 * ProtoAdapter_ScreenIDData writes tag 1, then tag 2, then any unknown bytes, and reads them back
 * into a Builder.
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

public final class ScreenIDData extends Message<ScreenIDData, ScreenIDData.Builder> {
	public static final ProtoAdapter<ScreenIDData> ADAPTER = new ProtoAdapter_ScreenIDData();

	private static final long serialVersionUID = 0L;

	/**
	 * Neither default is applied anywhere here; a missing field makes build() throw instead.
	 */
	public static final ScreenData.Type DEFAULT_TYPE = ScreenData.Type.QUESTION;

	public static final String DEFAULT_ID = "";

	@WireField(
			tag = 1,
			adapter = "intake.ScreenData$Type#ADAPTER",
			label = WireField.Label.REQUIRED
	)
	public final ScreenData.Type type;

	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.REQUIRED
	)
	public final String id;

	public ScreenIDData(ScreenData.Type type, String id) {
		this(type, id, ByteString.EMPTY);
	}

	public ScreenIDData(ScreenData.Type type, String id, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.type = type;
		this.id = id;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.type = type;
		builder.id = id;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ScreenIDData)) return false;
		ScreenIDData o = (ScreenIDData) other;
		// Both fields are dereferenced directly, relying on build() having rejected null; unknown
		// fields also count toward equality.
		return unknownFields().equals(o.unknownFields())
				&& type.equals(o.type)
				&& id.equals(o.id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + type.hashCode();
			// Cached in the inherited hashCode field, with 0 meaning not yet computed: result =
			// (unknownHash * 37 + typeHash) * 37 + idHash, and int overflow simply wraps.
			result = result * 37 + id.hashCode();
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(", type=").append(type);
		builder.append(", id=").append(id);
		return builder.replace(0, 2, "ScreenIDData{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<ScreenIDData, Builder> {
		public ScreenData.Type type;

		public String id;

		public Builder() {
		}

		public Builder type(ScreenData.Type type) {
			this.type = type;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		@Override
		public ScreenIDData build() {
			// Either missing field triggers the exception; missingRequiredFields receives both
			// value and name pairs, so the message can list each one that is null, e.g. only "id"
			// when type is set.
			if (type == null || id == null) {
				throw Internal.missingRequiredFields(type, "type", id, "id");
			}
			return new ScreenIDData(type, id, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_ScreenIDData extends ProtoAdapter<ScreenIDData> {
		ProtoAdapter_ScreenIDData() {
			super(FieldEncoding.LENGTH_DELIMITED, ScreenIDData.class);
		}

		@Override
		public int encodedSize(ScreenIDData value) {
			return ScreenData.Type.ADAPTER.encodedSizeWithTag(1, value.type)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, ScreenIDData value) throws IOException {
			ScreenData.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
			// id is written without a null check because build() guarantees it; an empty string is
			// still written as a tag-2 record.
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public ScreenIDData decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				switch (tag) {
					case 1:
						try {
							builder.type(ScreenData.Type.ADAPTER.decode(reader));
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							// A type number with no ScreenData.Type constant is stored as a VARINT
							// unknown field; type stays null, so build() fails unless a later
							// tag-1 value is known.
							builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
						}
						break;
					// A repeated tag 2 overwrites the earlier id, so the last one read wins.
					case 2: builder.id(ProtoAdapter.STRING.decode(reader)); break;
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
		public ScreenIDData redact(ScreenIDData value) {
			Builder builder = value.newBuilder();
			// Only unknown fields are removed; type and id are kept unchanged.
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
