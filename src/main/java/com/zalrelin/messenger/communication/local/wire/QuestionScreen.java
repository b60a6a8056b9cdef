/*
 * Immutable protobuf message for a question screen: a repeated list of question entries, a
 * required common screen info, and an optional content header made of a title, a subtitle and an
 * info popup. Instances come from the constructor or from Builder.build().
 * ProtoAdapter_QuestionScreen turns them into bytes and back. It decodes into a Builder and then
 * builds, so decoded and hand-built values pass the same required-field check. Tags the adapter
 * does not recognize are carried as unknown bytes and written back out on encode.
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

public final class QuestionScreen extends Message<QuestionScreen, QuestionScreen.Builder> {
	/**
	 * Adapter that every instance hands to Message in the constructor; size, encode, decode and
	 * redact all go through it.
	 */
	public static final ProtoAdapter<QuestionScreen> ADAPTER = new ProtoAdapter_QuestionScreen();

	private static final long serialVersionUID = 0L;

	/**
	 * Neither the Builder nor the adapter applies these defaults: an absent title or subtitle
	 * stays null rather than becoming this empty string.
	 */
	public static final String DEFAULT_CONTENT_HEADER_TITLE = "";

	public static final String DEFAULT_CONTENT_HEADER_SUBTITLE = "";

	/**
	 * Repeated field: each tag-1 record on the wire becomes one element, kept in wire order, and
	 * an empty list is encoded as nothing at all.
	 */
	@WireField(
			tag = 1,
			adapter = "intake.QuestionData#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<QuestionData> questions;

	/**
	 * Required: build() refuses a null value, and equals, hashCode, toString and encode use it
	 * without a null check.
	 */
	@WireField(
			tag = 2,
			adapter = "intake.CommonScreenInfo#ADAPTER",
			label = WireField.Label.REQUIRED
	)
	public final CommonScreenInfo screen_info;

	@WireField(
			tag = 3,
			adapter	= "com.squareup.wire.ProtoAdapter#STRING"
	)
	public final String content_header_title;

	@WireField(
			tag = 4,
			adapter	= "com.squareup.wire.ProtoAdapter#STRING"
	)
	public final String content_header_subtitle;

	@WireField(
			tag = 5,
			adapter	= "intake.InfoPopup#ADAPTER"
	)
	public final InfoPopup content_header_info_popup;

	public QuestionScreen(List<QuestionData> questions, CommonScreenInfo screen_info, String content_header_title, String content_header_subtitle, InfoPopup content_header_info_popup) {
		this(questions, screen_info, content_header_title, content_header_subtitle, content_header_info_popup, ByteString.EMPTY);
	}

	public QuestionScreen(List<QuestionData> questions, CommonScreenInfo screen_info, String content_header_title, String content_header_subtitle, InfoPopup content_header_info_popup, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		// Copies the list into an immutable one, so later changes to the caller's list or a
		// builder's list don't reach this message.
		this.questions = Internal.immutableCopyOf("questions", questions);
		this.screen_info = screen_info;
		this.content_header_title = content_header_title;
		this.content_header_subtitle = content_header_subtitle;
		this.content_header_info_popup = content_header_info_popup;
	}

	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		// Gives the builder a mutable copy, so callers can add to builder.questions without
		// touching this message's immutable list; unknown fields are carried across so a rebuild
		// keeps them.
		builder.questions = Internal.copyOf("questions", this.questions);
		builder.screen_info = this.screen_info;
		builder.content_header_title = this.content_header_title;
		builder.content_header_subtitle = this.content_header_subtitle;
		builder.content_header_info_popup = this.content_header_info_popup;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof QuestionScreen)) return false;
		QuestionScreen o = (QuestionScreen) other;
		// Unknown fields take part, so two messages with the same known fields but different
		// unrecognized bytes are not equal; optional fields go through Internal.equals to allow
		// null.
		return unknownFields().equals(o.unknownFields())
				&& this.questions.equals(o.questions)
				&& this.screen_info.equals(o.screen_info)
				&& Internal.equals(this.content_header_title, o.content_header_title)
				&& Internal.equals(this.content_header_subtitle, o.content_header_subtitle)
				&& Internal.equals(this.content_header_info_popup, o.content_header_info_popup);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
		// message whose hash really is 0 is recomputed on every call, which still gives the same
		// answer because the fields never change.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + this.questions.hashCode();
			result = result * 37 + this.screen_info.hashCode();
			result = (result * 37) + (this.content_header_title != null ? this.content_header_title
					.hashCode() : 0);
			result = (result * 37) + (this.content_header_subtitle != null ? this.content_header_subtitle
					.hashCode() : 0);
			result = (result * 37) + (this.content_header_info_popup != null ? this.content_header_info_popup
					.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		// Each field is prefixed with ", " and then the first two characters are replaced by the
		// class name, e.g. ", screen_info=X, content_header_title=Hi" becomes
		// "QuestionScreen{screen_info=X, content_header_title=Hi}"; screen_info is always
		// appended, so there is always a prefix to replace.
		StringBuilder builder = new StringBuilder();
		if (!this.questions.isEmpty()) builder.append(", questions=").append(this.questions);
		builder.append(", screen_info=").append(this.screen_info);
		if (this.content_header_title != null) builder.append(", content_header_title=").append(this.content_header_title);
		if (this.content_header_subtitle != null) builder.append(", content_header_subtitle=").append(this.content_header_subtitle);
		if (this.content_header_info_popup != null) builder.append(", content_header_info_popup=").append(this.content_header_info_popup);
		return builder.replace(0, 2, "QuestionScreen{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<QuestionScreen, Builder> {
		public List<QuestionData> questions;

		public CommonScreenInfo screen_info;

		public String content_header_title;

		public String content_header_subtitle;

		public InfoPopup content_header_info_popup;

		public Builder() {
			// Starts with an empty mutable list so decode can append question elements directly
			// without a null check.
			questions = Internal.newMutableList();
		}

		public Builder questions(List<QuestionData> questions) {
			// Rejects a list containing null elements now rather than at build time; the list
			// itself is stored, not copied, until build() makes the immutable copy.
			Internal.checkElementsNotNull(questions);
			this.questions = questions;
			return this;
		}

		public Builder screen_info(CommonScreenInfo screen_info) {
			this.screen_info = screen_info;
			return this;
		}

		public Builder content_header_title(String content_header_title) {
			this.content_header_title = content_header_title;
			return this;
		}

		public Builder content_header_subtitle(String content_header_subtitle) {
			this.content_header_subtitle = content_header_subtitle;
			return this;
		}

		public Builder content_header_info_popup(InfoPopup content_header_info_popup) {
			this.content_header_info_popup = content_header_info_popup;
			return this;
		}

		@Override
		public QuestionScreen build() {
			// Only screen_info is checked; the list may be empty and the header strings and popup
			// may be null. The thrown exception names the missing field.
			if (screen_info == null) {
				throw Internal.missingRequiredFields(screen_info, "screen_info");
			}

			return new QuestionScreen(
					questions,
					screen_info,
					content_header_title,
					content_header_subtitle,
					content_header_info_popup,
					super.buildUnknownFields()
			);
		}
	}

	private static final class ProtoAdapter_QuestionScreen extends ProtoAdapter<QuestionScreen> {
		ProtoAdapter_QuestionScreen() {
			super(FieldEncoding.LENGTH_DELIMITED, QuestionScreen.class);
		}

		@Override
		public int encodedSize(QuestionScreen value) {
			// Must add up to exactly the bytes encode() writes, with the same null check per
			// field; tag 1 contributes one tagged record per element, and unknown fields add their
			// raw byte length.
			return QuestionData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.questions)
					+ CommonScreenInfo.ADAPTER.encodedSizeWithTag(2, value.screen_info)
					+ (value.content_header_title != null ?
							ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_header_title) : 0)
					+ (value.content_header_subtitle != null ?
							ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_header_subtitle) : 0)
					+ (value.content_header_info_popup != null ?
							InfoPopup.ADAPTER.encodedSizeWithTag(5, value.content_header_info_popup) : 0)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, QuestionScreen value) throws IOException {
			QuestionData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.questions);
			CommonScreenInfo.ADAPTER.encodeWithTag(writer, 2, value.screen_info);
			if (value.content_header_title != null)
				ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_header_title);
			if (value.content_header_subtitle != null)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_header_subtitle);
			if (value.content_header_info_popup != null)
				InfoPopup.ADAPTER.encodeWithTag(writer, 5, value.content_header_info_popup);
			// Unknown fields are written last, after the known ones, so a message decoded with
			// unrecognized tags re-encodes them rather than losing them.
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public QuestionScreen decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// nextTag() returns -1 at the end of this message's bounds; a tag seen twice
			// overwrites the earlier value for single fields, while tag 1 appends another element.
			for (int tag; (tag = reader.nextTag()) != -1; ) {
				switch (tag) {
					case 1: builder.questions.add(QuestionData.ADAPTER.decode(reader)); break;
					case 2: builder.screen_info(CommonScreenInfo.ADAPTER.decode(reader)); break;
					case 3: builder.content_header_title(ProtoAdapter.STRING.decode(reader)); break;
					case 4: builder.content_header_subtitle(ProtoAdapter.STRING.decode(reader)); break;
					case 5: builder.content_header_info_popup(InfoPopup.ADAPTER.decode(reader)); break;
					// Any other tag is read with the raw adapter for its wire encoding and kept as
					// an unknown field instead of being dropped.
					default: {
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					}
				}
			}
			reader.endMessage(token);
			// build() throws here if the bytes never contained tag 2.
			return builder.build();
		}

		@Override
		public QuestionScreen redact(QuestionScreen value) {
			Builder builder = value.newBuilder();
			// Works on the builder's mutable copy, so the original message's list is untouched.
			// Each question, the screen info and the popup go through their own adapters'
			// redaction. Title and subtitle are kept as they are, and unknown fields are dropped.
			Internal.redactElements(builder.questions, QuestionData.ADAPTER);
			builder.screen_info = CommonScreenInfo.ADAPTER.redact(builder.screen_info);
			if (builder.content_header_info_popup != null)
				builder.content_header_info_popup = InfoPopup.ADAPTER.redact(builder.content_header_info_popup);
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
