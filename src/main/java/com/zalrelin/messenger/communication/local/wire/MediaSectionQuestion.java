/*
 * Defines an immutable protocol-buffer message, on the Wire runtime, for a media-upload question.
 * It holds required common question info, an ordered list of media slots, three optional flags and
 * an optional patient answer. Instances are put together through the nested Builder, whose build()
 * enforces the required fields. A private ProtoAdapter, exposed as ADAPTER, reads and writes the
 * binary format: decoding fills a fresh Builder tag by tag, keeps unrecognised tags as raw unknown
 * fields and then builds, while encoding writes known fields by tag and appends those unknown
 * bytes unchanged. MediaSlot repeats the same pattern one level down, with four WireEnum types for
 * its enum fields.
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
 * Every field is final and set once in the constructor. To change a message, call newBuilder(),
 * edit the builder and build() again.
 */
public final class MediaSectionQuestion extends Message<MediaSectionQuestion, MediaSectionQuestion.Builder> {
	/**
	 * Shared codec for this message. The constructor hands it to Message so an instance can encode
	 * itself, and its decode(...) is the entry point for parsing bytes.
	 */
	public static final ProtoAdapter<MediaSectionQuestion> ADAPTER = new MediaSectionQuestionAdapter();

	/**
	 * Defaults for the optional flags. Nothing in this file substitutes them for a missing field:
	 * an absent flag stays null in the message and is not written on encode.
	 */
	public static final Boolean DEFAULT_ALLOWS_MULTIPLE_SECTIONS = Boolean.FALSE;

	public static final Boolean DEFAULT_USER_DEFINED_SECTION_TITLE = Boolean.FALSE;

	public static final Boolean DEFAULT_DISABLE_LAST_SLOT_DUPLICATION = Boolean.FALSE;

	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers in these annotations are the field numbers on the wire. They must match the
	 * cases in the adapter's decode switch and the tags passed in encode and encodedSize.
	 */
	@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean allows_multiple_sections;

	@WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean disable_last_slot_duplication;

	/**
	 * Holds an unmodifiable copy of the list given to the constructor, so later changes to that
	 * list or to a Builder do not reach this message. No slots is an empty list, not null.
	 */
	@WireField(tag = 2, adapter = "intake.MediaSectionQuestion$MediaSlot#ADAPTER", label = WireField.Label.REPEATED)
	public final List<MediaSectionQuestion.MediaSlot> media_slots;

	@WireField(tag = 6, adapter = "intake.MediaSectionPatientAnswer#ADAPTER")
	public final MediaSectionPatientAnswer patient_answer;

	/**
	 * Marked REQUIRED. Builder.build() refuses to run without it, and equals, hashCode, toString
	 * and encode use it without a null check.
	 */
	@WireField(tag = 1, adapter = "intake.CommonQuestionInfo#ADAPTER", label = WireField.Label.REQUIRED)
	public final CommonQuestionInfo question_info;

	@WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
	public final Boolean user_defined_section_title;

	/**
	 * Convenience constructor for a message with no unknown fields; it delegates with an empty
	 * ByteString.
	 */
	public MediaSectionQuestion(CommonQuestionInfo questionInfo, List<MediaSectionQuestion.MediaSlot> mediaSlots, Boolean allowsMultipleSections, Boolean userDefinedSectionTitle, Boolean disableLastSlotDuplication, MediaSectionPatientAnswer patientAnswer) {
		this(questionInfo, mediaSlots, allowsMultipleSections, userDefinedSectionTitle, disableLastSlotDuplication, patientAnswer, ByteString.EMPTY);
	}

	/**
	 * Full constructor used by Builder.build(). unknownFields carries the raw bytes of tags this
	 * class does not recognise, so they survive a decode-then-encode round trip. It performs no
	 * required-field check itself; that check lives in Builder.build().
	 */
	public MediaSectionQuestion(CommonQuestionInfo questionInfo, List<MediaSectionQuestion.MediaSlot> mediaSlots, Boolean allowsMultipleSections, Boolean userDefinedSectionTitle, Boolean disableLastSlotDuplication, MediaSectionPatientAnswer patientAnswer, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.question_info = questionInfo;
		this.media_slots = Internal.immutableCopyOf("media_slots", mediaSlots);
		this.allows_multiple_sections = allowsMultipleSections;
		this.user_defined_section_title = userDefinedSectionTitle;
		this.disable_last_slot_duplication = disableLastSlotDuplication;
		this.patient_answer = patientAnswer;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof MediaSectionQuestion)) return false;
		MediaSectionQuestion o = (MediaSectionQuestion) other;
		// Compares unknown fields first, then every declared field. question_info and media_slots
		// are compared directly because build() guarantees the first and the constructor's copy
		// guarantees the second. The nullable fields go through Internal.equals, which treats two
		// nulls as equal.
		return unknownFields().equals(o.unknownFields())
				&& question_info.equals(o.question_info)
				&& media_slots.equals(o.media_slots)
				&& Internal.equals(allows_multiple_sections, o.allows_multiple_sections)
				&& Internal.equals(user_defined_section_title, o.user_defined_section_title)
				&& Internal.equals(disable_last_slot_duplication, o.disable_last_slot_duplication)
				&& Internal.equals(patient_answer, o.patient_answer);
	}

	@Override
	public int hashCode() {
		// hashCode is a field inherited from Message that caches the result; zero means not yet
		// computed.
		int result = hashCode;
		// The hash is built once and stored. If the combined value is itself zero, it is
		// recomputed on each call with the same result. A null optional field adds 0, so with all
		// three flags and patient_answer null, each of those four steps only multiplies the
		// running value by 37.
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + question_info.hashCode();
			result = result * 37 + media_slots.hashCode();
			result = result * 37 + (allows_multiple_sections != null ? allows_multiple_sections.hashCode() : 0);
			result = result * 37 + (user_defined_section_title != null ? user_defined_section_title.hashCode() : 0);
			result = result * 37 + (disable_last_slot_duplication != null ? disable_last_slot_duplication.hashCode() : 0);
			result = result * 37 + (patient_answer != null ? patient_answer.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public MediaSectionQuestion.Builder newBuilder() {
		MediaSectionQuestion.Builder builder = new MediaSectionQuestion.Builder();
		builder.question_info = question_info;
		// The builder gets its own mutable copy of the slots, so adding or removing slots on it
		// leaves this message unchanged.
		builder.media_slots = Internal.copyOf("media_slots", media_slots);
		builder.allows_multiple_sections = allows_multiple_sections;
		builder.user_defined_section_title = user_defined_section_title;
		builder.disable_last_slot_duplication = disable_last_slot_duplication;
		builder.patient_answer = patient_answer;
		// Unknown fields are carried over so that a rebuilt message still re-encodes the tags this
		// class did not recognise.
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Each present field is appended with a leading ", ", then the first two characters are
	 * replaced by the type name and a brace. For example, ", question_info=Q,
	 * allows_multiple_sections=true" becomes "MediaSectionQuestion{question_info=Q,
	 * allows_multiple_sections=true}". Null fields and an empty slot list are left out.
	 * question_info is always appended, so there are always two characters to replace.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(", question_info=").append(question_info);
		if (!media_slots.isEmpty()) builder.append(", media_slots=").append(media_slots);
		if (allows_multiple_sections != null) builder.append(", allows_multiple_sections=").append(allows_multiple_sections);
		if (user_defined_section_title != null) builder.append(", user_defined_section_title=").append(user_defined_section_title);
		if (disable_last_slot_duplication != null) builder.append(", disable_last_slot_duplication=").append(disable_last_slot_duplication);
		if (patient_answer != null) builder.append(", patient_answer=").append(patient_answer);
		return builder.replace(0, 2, "MediaSectionQuestion{").append('}').toString();
	}

	/**
	 * Mutable, unsynchronised holder for field values before build(). Its fields are public, so
	 * the adapter's decode and redact can set and read them directly. The fluent setters each
	 * return this for chaining.
	 */
	public static final class Builder extends Message.Builder<MediaSectionQuestion, MediaSectionQuestion.Builder> {
		public Boolean allows_multiple_sections;

		public Boolean disable_last_slot_duplication;

		public List<MediaSectionQuestion.MediaSlot> media_slots;

		public MediaSectionPatientAnswer patient_answer;

		public CommonQuestionInfo question_info;

		public Boolean user_defined_section_title;

		public Builder() {
			// Starts with an empty mutable list so decode can append slots one tag at a time
			// without a null check.
			media_slots = Internal.newMutableList();
		}

		public MediaSectionQuestion.Builder allows_multiple_sections(Boolean allowsMultipleSections) {
			this.allows_multiple_sections = allowsMultipleSections;
			return this;
		}

		@Override
		public MediaSectionQuestion build() {
			if (question_info == null) {
				throw Internal.missingRequiredFields(question_info, "question_info");
			}
			return new MediaSectionQuestion(question_info, media_slots, allows_multiple_sections, user_defined_section_title, disable_last_slot_duplication, patient_answer, super.buildUnknownFields());
		}

		public MediaSectionQuestion.Builder disable_last_slot_duplication(Boolean disableLastSlotDuplication) {
			this.disable_last_slot_duplication = disableLastSlotDuplication;
			return this;
		}

		/**
		 * Replaces the whole slot list after checking that no element is null. The given list is
		 * kept by reference until build() copies it.
		 */
		public MediaSectionQuestion.Builder media_slots(List<MediaSectionQuestion.MediaSlot> mediaSlots) {
			Internal.checkElementsNotNull(mediaSlots);
			this.media_slots = mediaSlots;
			return this;
		}

		public MediaSectionQuestion.Builder patient_answer(MediaSectionPatientAnswer patientAnswer) {
			this.patient_answer = patientAnswer;
			return this;
		}

		public MediaSectionQuestion.Builder question_info(CommonQuestionInfo questionInfo) {
			this.question_info = questionInfo;
			return this;
		}

		public MediaSectionQuestion.Builder user_defined_section_title(Boolean userDefinedSectionTitle) {
			this.user_defined_section_title = userDefinedSectionTitle;
			return this;
		}
	}

	/**
	 * Codec for the binary format. The message is LENGTH_DELIMITED: when nested in another message
	 * it is written as a tag, a byte length and then its fields. encodedSize supplies that length,
	 * so it must agree exactly with what encode writes.
	 */
	private static final class MediaSectionQuestionAdapter extends ProtoAdapter<MediaSectionQuestion> {
		MediaSectionQuestionAdapter() {
			super(FieldEncoding.LENGTH_DELIMITED, MediaSectionQuestion.class);
		}

		@Override
		public MediaSectionQuestion decode(ProtoReader reader) throws IOException {
			MediaSectionQuestion.Builder builder = new MediaSectionQuestion.Builder();
			// beginMessage returns a token that endMessage must receive once nextTag reports the
			// end with -1. Together they bound reading to this message's bytes when it is nested.
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				// A tag seen again overwrites the earlier value for singular fields, so the last
				// occurrence wins: tag 3 read as true and then false leaves
				// allows_multiple_sections false. Tag 2 instead appends, keeping slot order as on
				// the wire. None of these six fields is an enum, so unknown enum numbers only
				// arise inside slots and are handled by MediaSlot's adapter.
				switch (tag) {
					case 1: builder.question_info(CommonQuestionInfo.ADAPTER.decode(reader)); break;
					case 2: builder.media_slots.add(MediaSectionQuestion.MediaSlot.ADAPTER.decode(reader)); break;
					case 3: builder.allows_multiple_sections(ProtoAdapter.BOOL.decode(reader)); break;
					case 4: builder.user_defined_section_title(ProtoAdapter.BOOL.decode(reader)); break;
					case 5: builder.disable_last_slot_duplication(ProtoAdapter.BOOL.decode(reader)); break;
					case 6: builder.patient_answer(MediaSectionPatientAnswer.ADAPTER.decode(reader)); break;
					// Tags other than 1 to 6 are not dropped. Their value is read raw, using the
					// encoding found on the wire, and stored as an unknown field so that encode
					// can write it back.
					default: {
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					}
				}
			}
			reader.endMessage(token);
			// build() runs the required-field check, so input lacking tag 1 makes decode throw
			// instead of returning a partial message.
			return builder.build();
		}

		@Override
		public void encode(ProtoWriter writer, MediaSectionQuestion value) throws IOException {
			CommonQuestionInfo.ADAPTER.encodeWithTag(writer, 1, value.question_info);
			// asRepeated writes one tag-2 entry per slot and nothing at all for an empty list.
			MediaSectionQuestion.MediaSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.media_slots);
			if (value.allows_multiple_sections != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allows_multiple_sections);
			if (value.user_defined_section_title != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.user_defined_section_title);
			if (value.disable_last_slot_duplication != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.disable_last_slot_duplication);
			if (value.patient_answer != null) MediaSectionPatientAnswer.ADAPTER.encodeWithTag(writer, 6, value.patient_answer);
			// Unknown fields are appended last, as the raw bytes captured on decode.
			writer.writeBytes(value.unknownFields());
		}

		@Override
		public int encodedSize(MediaSectionQuestion value) {
			return CommonQuestionInfo.ADAPTER.encodedSizeWithTag(1, value.question_info)
					+ MediaSectionQuestion.MediaSlot.ADAPTER.asRepeated().encodedSizeWithTag(2, value.media_slots)
					+ (value.allows_multiple_sections != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allows_multiple_sections) : 0)
					+ (value.user_defined_section_title != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.user_defined_section_title) : 0)
					+ (value.disable_last_slot_duplication != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.disable_last_slot_duplication) : 0)
					+ (value.patient_answer != null ? MediaSectionPatientAnswer.ADAPTER.encodedSizeWithTag(6, value.patient_answer) : 0)
					+ value.unknownFields().size();
		}

		@Override
		public MediaSectionQuestion redact(MediaSectionQuestion value) {
			MediaSectionQuestion.Builder builder = value.newBuilder();
			builder.question_info = CommonQuestionInfo.ADAPTER.redact(builder.question_info);
			// redactElements replaces each slot in the builder's own list, which newBuilder
			// copied, so the original message is not modified.
			Internal.redactElements(builder.media_slots, MediaSectionQuestion.MediaSlot.ADAPTER);
			if (builder.patient_answer != null) builder.patient_answer = MediaSectionPatientAnswer.ADAPTER.redact(builder.patient_answer);
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	/**
	 * One media slot of the question. It has three required fields (name, id, type) and eight
	 * optional ones, three of which are enums declared below.
	 */
	public static final class MediaSlot extends Message<MediaSectionQuestion.MediaSlot, MediaSectionQuestion.MediaSlot.Builder> {
		public static final ProtoAdapter<MediaSectionQuestion.MediaSlot> ADAPTER = new MediaSectionQuestion.MediaSlot.MediaSlotAdapter();

		/**
		 * Defaults for the optional slot fields. decode and build leave absent fields null rather
		 * than filling these in, so a caller that wants a value must fall back to them itself.
		 */
		public static final Boolean DEFAULT_IS_REQUIRED = Boolean.FALSE;

		public static final String DEFAULT_TIP = "";

		public static final String DEFAULT_TIP_SUBTEXT = "";

		public static final MediaSectionQuestion.MediaSlot.TipStyle DEFAULT_TIP_STYLE = MediaSectionQuestion.MediaSlot.TipStyle.DEFAULT;

		public static final String DEFAULT_OVERLAY_IMAGE_LINK = "";

		public static final String DEFAULT_MEDIA_MISSING_ERROR_MSG = "";

		public static final MediaSectionQuestion.MediaSlot.CameraDirection DEFAULT_INITIAL_CAMERA_DIRECTION = MediaSectionQuestion.MediaSlot.CameraDirection.FRONT;

		public static final MediaSectionQuestion.MediaSlot.FlashState DEFAULT_FLASH_STATE = MediaSectionQuestion.MediaSlot.FlashState.AUTO;

		public static final String DEFAULT_ID = "";

		public static final String DEFAULT_NAME = "";

		public static final MediaSectionQuestion.MediaSlot.Type DEFAULT_TYPE = MediaSectionQuestion.MediaSlot.Type.UNKNOWN;

		private static final long serialVersionUID = 0L;

		@WireField(tag = 9, adapter = "intake.MediaSectionQuestion$MediaSlot$FlashState#ADAPTER")
		public final MediaSectionQuestion.MediaSlot.FlashState flash_state;

		@WireField(tag = 8, adapter = "intake.MediaSectionQuestion$MediaSlot$CameraDirection#ADAPTER")
		public final MediaSectionQuestion.MediaSlot.CameraDirection initial_camera_direction;

		@WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
		public final Boolean is_required;

		@WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
		public final String media_missing_error_msg;

		/**
		 * Required. Builder.build() checks it together with id and type, and equals, hashCode and
		 * toString use all three without a null check.
		 */
		@WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
		public final String name;

		@WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
		public final String overlay_image_link;

		@WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
		public final String tip;

		@WireField(tag = 5, adapter = "intake.MediaSectionQuestion$MediaSlot$TipStyle#ADAPTER")
		public final MediaSectionQuestion.MediaSlot.TipStyle tip_style;

		@WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
		public final String tip_subtext;

		@WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
		public final String id;

		/**
		 * Required even though UNKNOWN (0) is a listed constant. A slot whose tag 11 carries a
		 * number outside 0 to 2 ends up without a type and fails build().
		 */
		@WireField(tag = 11, adapter = "intake.MediaSectionQuestion$MediaSlot$Type#ADAPTER", label = WireField.Label.REQUIRED)
		public final MediaSectionQuestion.MediaSlot.Type type;

		public MediaSlot(String name, Boolean isRequired, String tip, String tipSubtext, MediaSectionQuestion.MediaSlot.TipStyle tipStyle, String overlayImageLink, String mediaMissingErrorMsg, MediaSectionQuestion.MediaSlot.CameraDirection initialCameraDirection, MediaSectionQuestion.MediaSlot.FlashState flashState, String id, MediaSectionQuestion.MediaSlot.Type type) {
			this(name, isRequired, tip, tipSubtext, tipStyle, overlayImageLink, mediaMissingErrorMsg, initialCameraDirection, flashState, id, type, ByteString.EMPTY);
		}

		/**
		 * Full constructor. Like the outer one, it stores the values as given and leaves the
		 * required-field check to Builder.build().
		 */
		public MediaSlot(String name, Boolean isRequired, String tip, String tipSubtext, MediaSectionQuestion.MediaSlot.TipStyle tipStyle, String overlayImageLink, String mediaMissingErrorMsg, MediaSectionQuestion.MediaSlot.CameraDirection initialCameraDirection, MediaSectionQuestion.MediaSlot.FlashState flashState, String id, MediaSectionQuestion.MediaSlot.Type type, ByteString unknownFields) {
			super(ADAPTER, unknownFields);
			this.name = name;
			this.is_required = isRequired;
			this.tip = tip;
			this.tip_subtext = tipSubtext;
			this.tip_style = tipStyle;
			this.overlay_image_link = overlayImageLink;
			this.media_missing_error_msg = mediaMissingErrorMsg;
			this.initial_camera_direction = initialCameraDirection;
			this.flash_state = flashState;
			this.id = id;
			this.type = type;
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof MediaSectionQuestion.MediaSlot)) return false;
			MediaSectionQuestion.MediaSlot o = (MediaSectionQuestion.MediaSlot) other;
			// name, id and type are compared with plain equals because build() guarantees they are
			// non-null. Every other field may be null and goes through Internal.equals.
			return unknownFields().equals(o.unknownFields())
					&& name.equals(o.name)
					&& Internal.equals(is_required, o.is_required)
					&& Internal.equals(tip, o.tip)
					&& Internal.equals(tip_subtext, o.tip_subtext)
					&& Internal.equals(tip_style, o.tip_style)
					&& Internal.equals(overlay_image_link, o.overlay_image_link)
					&& Internal.equals(media_missing_error_msg, o.media_missing_error_msg)
					&& Internal.equals(initial_camera_direction, o.initial_camera_direction)
					&& Internal.equals(flash_state, o.flash_state)
					&& id.equals(o.id)
					&& type.equals(o.type);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Same cached scheme as the outer message. The three required fields are hashed
				// directly, and each null optional field adds 0 after the multiply by 37.
				result = unknownFields().hashCode();
				result = result * 37 + name.hashCode();
				result = result * 37 + (is_required != null ? is_required.hashCode() : 0);
				result = result * 37 + (tip != null ? tip.hashCode() : 0);
				result = result * 37 + (tip_subtext != null ? tip_subtext.hashCode() : 0);
				result = result * 37 + (tip_style != null ? tip_style.hashCode() : 0);
				result = result * 37 + (overlay_image_link != null ? overlay_image_link.hashCode() : 0);
				result = result * 37 + (media_missing_error_msg != null ? media_missing_error_msg.hashCode() : 0);
				result = result * 37 + (initial_camera_direction != null ? initial_camera_direction.hashCode() : 0);
				result = result * 37 + (flash_state != null ? flash_state.hashCode() : 0);
				result = result * 37 + id.hashCode();
				result = result * 37 + type.hashCode();
				hashCode = result;
			}
			return result;
		}

		@Override
		public MediaSectionQuestion.MediaSlot.Builder newBuilder() {
			MediaSectionQuestion.MediaSlot.Builder builder = new MediaSectionQuestion.MediaSlot.Builder();
			builder.name = name;
			builder.is_required = is_required;
			builder.tip = tip;
			builder.tip_subtext = tip_subtext;
			builder.tip_style = tip_style;
			builder.overlay_image_link = overlay_image_link;
			builder.media_missing_error_msg = media_missing_error_msg;
			builder.initial_camera_direction = initial_camera_direction;
			builder.flash_state = flash_state;
			builder.id = id;
			builder.type = type;
			builder.addUnknownFields(unknownFields());
			return builder;
		}

		@Override
		public String toString() {
			// Required fields are always printed, optional ones only when set. The leading ", " of
			// the first entry, always name, is replaced by "MediaSlot{": ", name=n, id=i,
			// type=IMAGE" becomes "MediaSlot{name=n, id=i, type=IMAGE}".
			StringBuilder builder = new StringBuilder();
			builder.append(", name=").append(name);
			if (is_required != null) builder.append(", is_required=").append(is_required);
			if (tip != null) builder.append(", tip=").append(tip);
			if (tip_subtext != null) builder.append(", tip_subtext=").append(tip_subtext);
			if (tip_style != null) builder.append(", tip_style=").append(tip_style);
			if (overlay_image_link != null) builder.append(", overlay_image_link=").append(overlay_image_link);
			if (media_missing_error_msg != null) builder.append(", media_missing_error_msg=").append(media_missing_error_msg);
			if (initial_camera_direction != null) builder.append(", initial_camera_direction=").append(initial_camera_direction);
			if (flash_state != null) builder.append(", flash_state=").append(flash_state);
			builder.append(", id=").append(id);
			builder.append(", type=").append(type);
			return builder.replace(0, 2, "MediaSlot{").append('}').toString();
		}

		/**
		 * Mutable holder with no list fields, so its constructor has nothing to initialise and
		 * every field starts null.
		 */
		public static final class Builder extends Message.Builder<MediaSectionQuestion.MediaSlot, MediaSectionQuestion.MediaSlot.Builder> {
			public MediaSectionQuestion.MediaSlot.FlashState flash_state;

			public MediaSectionQuestion.MediaSlot.CameraDirection initial_camera_direction;

			public Boolean is_required;

			public String media_missing_error_msg;

			public String name;

			public String overlay_image_link;

			public String tip;

			public MediaSectionQuestion.MediaSlot.TipStyle tip_style;

			public String tip_subtext;

			public String id;

			public MediaSectionQuestion.MediaSlot.Type type;

			public Builder() {
			}

			@Override
			public MediaSectionQuestion.MediaSlot build() {
				// All three required fields are checked together, so the exception names each one
				// that is missing. A builder with only name set reports both id and type.
				if (name == null
						|| id == null
						|| type == null) {
					throw Internal.missingRequiredFields(name, "name",
							id, "id",
							type, "type");
				}
				return new MediaSectionQuestion.MediaSlot(name, is_required, tip, tip_subtext, tip_style, overlay_image_link, media_missing_error_msg, initial_camera_direction, flash_state, id, type, super.buildUnknownFields());
			}

			public MediaSectionQuestion.MediaSlot.Builder flash_state(MediaSectionQuestion.MediaSlot.FlashState flashState) {
				this.flash_state = flashState;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder id(String id) {
				this.id = id;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder initial_camera_direction(MediaSectionQuestion.MediaSlot.CameraDirection initialCameraDirection) {
				this.initial_camera_direction = initialCameraDirection;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder is_required(Boolean isRequired) {
				this.is_required = isRequired;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder media_missing_error_msg(String mediaMissingErrorMsg) {
				this.media_missing_error_msg = mediaMissingErrorMsg;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder name(String name) {
				this.name = name;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder overlay_image_link(String overlayImageLink) {
				this.overlay_image_link = overlayImageLink;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder tip(String tip) {
				this.tip = tip;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder tip_style(MediaSectionQuestion.MediaSlot.TipStyle tipStyle) {
				this.tip_style = tipStyle;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder tip_subtext(String tipSubtext) {
				this.tip_subtext = tipSubtext;
				return this;
			}

			public MediaSectionQuestion.MediaSlot.Builder type(MediaSectionQuestion.MediaSlot.Type type) {
				this.type = type;
				return this;
			}
		}

		/**
		 * Codec for a slot, with the same LENGTH_DELIMITED layout and unknown-field handling as
		 * the outer adapter. It also recovers from enum numbers this code does not list.
		 */
		private static final class MediaSlotAdapter extends ProtoAdapter<MediaSectionQuestion.MediaSlot> {
			MediaSlotAdapter() {
				super(FieldEncoding.LENGTH_DELIMITED, MediaSectionQuestion.MediaSlot.class);
			}

			@Override
			public MediaSectionQuestion.MediaSlot decode(ProtoReader reader) throws IOException {
				MediaSectionQuestion.MediaSlot.Builder builder = new MediaSectionQuestion.MediaSlot.Builder();
				long token = reader.beginMessage();
				for (int tag; (tag = reader.nextTag()) != -1;) {
					// The try wraps each field separately, so one unlisted enum number does not
					// abort decoding of the whole slot.
					try {
						switch (tag) {
							case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
							case 2: builder.is_required(ProtoAdapter.BOOL.decode(reader)); break;
							case 3: builder.tip(ProtoAdapter.STRING.decode(reader)); break;
							case 4: builder.tip_subtext(ProtoAdapter.STRING.decode(reader)); break;
							case 5: builder.tip_style(MediaSectionQuestion.MediaSlot.TipStyle.ADAPTER.decode(reader)); break;
							case 6: builder.overlay_image_link(ProtoAdapter.STRING.decode(reader)); break;
							case 7: builder.media_missing_error_msg(ProtoAdapter.STRING.decode(reader)); break;
							case 8: builder.initial_camera_direction(MediaSectionQuestion.MediaSlot.CameraDirection.ADAPTER.decode(reader)); break;
							case 9: builder.flash_state(MediaSectionQuestion.MediaSlot.FlashState.ADAPTER.decode(reader)); break;
							case 10: builder.id(ProtoAdapter.STRING.decode(reader)); break;
							case 11: builder.type(MediaSectionQuestion.MediaSlot.Type.ADAPTER.decode(reader)); break;
							default: {
								FieldEncoding fieldEncoding = reader.peekFieldEncoding();
								Object value = fieldEncoding.rawProtoAdapter().decode(reader);
								builder.addUnknownField(tag, fieldEncoding, value);
							}
						}
					} catch (ProtoAdapter.EnumConstantNotFoundException e) {
						// An enum adapter throws when fromValue finds no constant for the number
						// read, for example tip_style 7. That number has already been consumed, so
						// it is stored as a VARINT unknown field under the same tag and written
						// back on encode. The enum field keeps its earlier value, which is null
						// unless the tag appeared before.
						builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
					}
				}
				reader.endMessage(token);
				// A slot missing name, id or a recognised type throws here, and that also aborts
				// decoding of the enclosing question.
				return builder.build();
			}

			@Override
			public void encode(ProtoWriter writer, MediaSectionQuestion.MediaSlot value) throws IOException {
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
				if (value.is_required != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_required);
				if (value.tip != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tip);
				if (value.tip_subtext != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tip_subtext);
				if (value.tip_style != null) MediaSectionQuestion.MediaSlot.TipStyle.ADAPTER.encodeWithTag(writer, 5, value.tip_style);
				if (value.overlay_image_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.overlay_image_link);
				if (value.media_missing_error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.media_missing_error_msg);
				if (value.initial_camera_direction != null) MediaSectionQuestion.MediaSlot.CameraDirection.ADAPTER.encodeWithTag(writer, 8, value.initial_camera_direction);
				if (value.flash_state != null) MediaSectionQuestion.MediaSlot.FlashState.ADAPTER.encodeWithTag(writer, 9, value.flash_state);
				ProtoAdapter.STRING.encodeWithTag(writer, 10, value.id);
				MediaSectionQuestion.MediaSlot.Type.ADAPTER.encodeWithTag(writer, 11, value.type);
				writer.writeBytes(value.unknownFields());
			}

			@Override
			public int encodedSize(MediaSectionQuestion.MediaSlot value) {
				return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
						+ (value.is_required != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_required) : 0)
						+ (value.tip != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.tip) : 0)
						+ (value.tip_subtext != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.tip_subtext) : 0)
						+ (value.tip_style != null ? MediaSectionQuestion.MediaSlot.TipStyle.ADAPTER.encodedSizeWithTag(5, value.tip_style) : 0)
						+ (value.overlay_image_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.overlay_image_link) : 0)
						+ (value.media_missing_error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.media_missing_error_msg) : 0)
						+ (value.initial_camera_direction != null ? MediaSectionQuestion.MediaSlot.CameraDirection.ADAPTER.encodedSizeWithTag(8, value.initial_camera_direction) : 0)
						+ (value.flash_state != null ? MediaSectionQuestion.MediaSlot.FlashState.ADAPTER.encodedSizeWithTag(9, value.flash_state) : 0)
						+ ProtoAdapter.STRING.encodedSizeWithTag(10, value.id)
						+ MediaSectionQuestion.MediaSlot.Type.ADAPTER.encodedSizeWithTag(11, value.type)
						+ value.unknownFields().size();
			}

			@Override
			public MediaSectionQuestion.MediaSlot redact(MediaSectionQuestion.MediaSlot value) {
				MediaSectionQuestion.MediaSlot.Builder builder = value.newBuilder();
				builder.clearUnknownFields();
				return builder.build();
			}
		}

		/**
		 * Each constant carries the number written on the wire. getValue and fromValue convert
		 * between constant and number.
		 */
		public enum CameraDirection implements WireEnum {
			FRONT(0),

			BACK(1),

			FRONT_OR_PREVIOUS(2),

			BACK_OR_PREVIOUS(3);

			/**
			 * Adapter built from this enum class. It writes getValue() as a varint and decodes
			 * through fromValue, throwing EnumConstantNotFoundException when that returns null.
			 */
			public static final ProtoAdapter<MediaSectionQuestion.MediaSlot.CameraDirection> ADAPTER = ProtoAdapter.newEnumAdapter(MediaSectionQuestion.MediaSlot.CameraDirection.class);

			private final int value;

			CameraDirection(int value) {
				this.value = value;
			}

			/**
			 * Maps a wire number back to its constant. Any number other than 0 to 3 returns null
			 * rather than throwing, leaving the adapter to report it.
			 */
			public static MediaSectionQuestion.MediaSlot.CameraDirection fromValue(int value) {
				switch (value) {
					case 0: return FRONT;
					case 1: return BACK;
					case 2: return FRONT_OR_PREVIOUS;
					case 3: return BACK_OR_PREVIOUS;
					default: return null;
				}
			}

			@Override
			public int getValue() {
				return value;
			}
		}

		/**
		 * Wire numbers 0 to 2. The declared default AUTO is 2, not 0, so a zero read from the wire
		 * decodes to OFF, not to the default.
		 */
		public enum FlashState implements WireEnum {
			OFF(0),

			ON(1),

			AUTO(2);

			public static final ProtoAdapter<MediaSectionQuestion.MediaSlot.FlashState> ADAPTER = ProtoAdapter.newEnumAdapter(MediaSectionQuestion.MediaSlot.FlashState.class);

			private final int value;

			FlashState(int value) {
				this.value = value;
			}

			/**
			 * Returns null for any number outside 0 to 2, which the adapter turns into the
			 * exception that MediaSlot decode catches.
			 */
			public static MediaSectionQuestion.MediaSlot.FlashState fromValue(int value) {
				switch (value) {
					case 0: return OFF;
					case 1: return ON;
					case 2: return AUTO;
					default: return null;
				}
			}

			@Override
			public int getValue() {
				return value;
			}
		}

		/**
		 * Wire numbers 0 to 2; DEFAULT (0) is also the declared default tip style.
		 */
		public enum TipStyle implements WireEnum {
			DEFAULT(0),

			POINT_LEFT(1),

			POINT_RIGHT(2);

			public static final ProtoAdapter<MediaSectionQuestion.MediaSlot.TipStyle> ADAPTER = ProtoAdapter.newEnumAdapter(MediaSectionQuestion.MediaSlot.TipStyle.class);

			private final int value;

			TipStyle(int value) {
				this.value = value;
			}

			public static MediaSectionQuestion.MediaSlot.TipStyle fromValue(int value) {
				switch (value) {
					case 0: return DEFAULT;
					case 1: return POINT_LEFT;
					case 2: return POINT_RIGHT;
					default: return null;
				}
			}

			@Override
			public int getValue() {
				return value;
			}
		}

		/**
		 * Media kind of a slot. The field that uses it is required, so a slot must carry one of
		 * these three numbers, even if that is UNKNOWN (0).
		 */
		public enum Type implements WireEnum {
			UNKNOWN(0),

			IMAGE(1),

			VIDEO(2);

			public static final ProtoAdapter<MediaSectionQuestion.MediaSlot.Type> ADAPTER = ProtoAdapter.newEnumAdapter(MediaSectionQuestion.MediaSlot.Type.class);

			private final int value;

			Type(int value) {
				this.value = value;
			}

			/**
			 * Returns null for unlisted numbers. For the required type field that leaves the
			 * builder's type null, so build() fails.
			 */
			public static MediaSectionQuestion.MediaSlot.Type fromValue(int value) {
				switch (value) {
					case 0: return UNKNOWN;
					case 1: return IMAGE;
					case 2: return VIDEO;
					default: return null;
				}
			}

			@Override
			public int getValue() {
				return value;
			}
		}
	}
}
