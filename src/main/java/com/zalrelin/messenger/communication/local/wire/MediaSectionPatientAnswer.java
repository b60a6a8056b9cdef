/*
 * Wire-based protobuf message types for a media section answer, nested three levels deep. The
 * top-level message holds a repeated list of section entries. Each entry holds a required name and
 * a repeated list of media slot answers. Each slot holds required slot_id, name and id, plus
 * optional link and thumbnail_link. Every message is immutable and is made through its nested
 * Builder, whose build method checks required fields; each ProtoAdapter encodes fields by tag,
 * decodes by filling a fresh Builder until the message ends, and hands nested lists to the inner
 * type's adapter. Unknown tags are kept so they survive decode and re-encode, while redact drops
 * them.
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

/**
 * Response for media section.
 */
public final class MediaSectionPatientAnswer extends Message<MediaSectionPatientAnswer, MediaSectionPatientAnswer.Builder> {
  /**
   * Single adapter instance handed to the Message superclass by every constructor, so every
   * instance encodes, decodes and redacts through it.
   */
  public static final ProtoAdapter<MediaSectionPatientAnswer> ADAPTER = new ProtoAdapter_MediaSectionPatientAnswer();

  private static final long serialVersionUID = 0L;

  /**
   * Entries in a media section.
   */
  @WireField(
      tag = 1,
      adapter = "intake.MediaSectionPatientAnswer$MediaSectionEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MediaSectionEntry> entries;

  public MediaSectionPatientAnswer(List<MediaSectionEntry> entries) {
    // Convenience constructor for messages with no preserved unknown fields.
    this(entries, ByteString.EMPTY);
  }

  public MediaSectionPatientAnswer(List<MediaSectionEntry> entries, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so neither the caller's list nor a Builder's list can change
    // the message after construction.
    this.entries = Internal.immutableCopyOf("entries", entries);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets the builder be edited without touching this message's unmodifiable list.
    builder.entries = Internal.copyOf("entries", entries);
    // Carries unknown fields over, so a message rebuilt from this builder still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MediaSectionPatientAnswer)) return false;
    MediaSectionPatientAnswer o = (MediaSectionPatientAnswer) other;
    // Unknown fields take part in equality, so two messages with the same entries but different
    // preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && entries.equals(o.entries);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message where 0 means not yet computed, so a hash
    // that really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in with the multiplier 37, the same pattern the nested types follow.
      result = result * 37 + entries.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text entirely.
    if (!entries.isEmpty()) builder.append(", entries=").append(entries);
    // Each field is appended with a leading ", " and the first two characters are then replaced
    // with the type name; with no entries the buffer is empty, replace clamps to its length, and
    // the result is MediaSectionPatientAnswer{}.
    return builder.replace(0, 2, "MediaSectionPatientAnswer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MediaSectionPatientAnswer, Builder> {
    public List<MediaSectionEntry> entries;

    public Builder() {
      // Starts with an empty mutable list so decode can append entries one at a time.
      entries = Internal.newMutableList();
    }

    /**
     * Entries in a media section.
     */
    public Builder entries(List<MediaSectionEntry> entries) {
      // Rejects null elements before storing; the list itself is kept by reference, so changes
      // made to it before build still reach the built message.
      Internal.checkElementsNotNull(entries);
      this.entries = entries;
      return this;
    }

    @Override
    public MediaSectionPatientAnswer build() {
      // No field at this level is required, so build here does no checks and just copies the list
      // into the message.
      return new MediaSectionPatientAnswer(entries, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MediaSectionPatientAnswer extends ProtoAdapter<MediaSectionPatientAnswer> {
    ProtoAdapter_MediaSectionPatientAnswer() {
      // LENGTH_DELIMITED means that when this message is nested it is written as a length-prefixed
      // field.
      super(FieldEncoding.LENGTH_DELIMITED, MediaSectionPatientAnswer.class);
    }

    @Override
    public int encodedSize(MediaSectionPatientAnswer value) {
      // Must agree byte for byte with encode: every entry with its tag and length prefix, plus the
      // raw unknown-field bytes.
      return MediaSectionEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MediaSectionPatientAnswer value) throws IOException {
      MediaSectionEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries);
      // Unknown fields are appended after the known ones, whatever their original position on the
      // wire.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MediaSectionPatientAnswer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read, and nextTag returns -1 once this message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one entry, so entries keep wire order; this goes
          // straight to the public list and skips the null check in entries(List).
          case 1: builder.entries.add(MediaSectionEntry.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and kept, so a later
            // encode writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }

        }
      }
      reader.endMessage(token);
      // A nested entry whose name is missing makes its own build throw during decode, which aborts
      // this decode as well.
      return builder.build();
    }

    @Override
    public MediaSectionPatientAnswer redact(MediaSectionPatientAnswer value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted through its own adapter, which in turn redacts its slots.
      Internal.redactElements(builder.entries, MediaSectionEntry.ADAPTER);
      // Unknown fields are dropped from redacted output.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One named section inside the answer, holding a required name and an ordered list of slot
   * answers.
   */
  public static final class MediaSectionEntry extends Message<MediaSectionEntry, MediaSectionEntry.Builder> {
    public static final ProtoAdapter<MediaSectionEntry> ADAPTER = new ProtoAdapter_MediaSectionEntry();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_NAME = "";

    /**
     * The name of the section.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String name;

    /**
     * The media slots in the section.
     */
    @WireField(
        tag = 2,
        adapter = "intake.MediaSectionPatientAnswer$MediaSectionEntry$MediaSlotAnswer#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<MediaSlotAnswer> media;

    public MediaSectionEntry(String name, List<MediaSlotAnswer> media) {
      this(name, media, ByteString.EMPTY);
    }

    public MediaSectionEntry(String name, List<MediaSlotAnswer> media, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.media = Internal.immutableCopyOf("media", media);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.media = Internal.copyOf("media", media);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MediaSectionEntry)) return false;
      MediaSectionEntry o = (MediaSectionEntry) other;
      // name is compared with equals directly, relying on it being set as required; media compares
      // element by element in order.
      return unknownFields().equals(o.unknownFields())
          && name.equals(o.name)
          && media.equals(o.media);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + name.hashCode();
        result = result * 37 + media.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // name is always printed because it is required, unlike the media list, which is printed
      // only when non-empty.
      builder.append(", name=").append(name);
      if (!media.isEmpty()) builder.append(", media=").append(media);
      return builder.replace(0, 2, "MediaSectionEntry{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MediaSectionEntry, Builder> {
      public String name;

      public List<MediaSlotAnswer> media;

      public Builder() {
        media = Internal.newMutableList();
      }

      /**
       * The name of the section.
       */
      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * The media slots in the section.
       */
      public Builder media(List<MediaSlotAnswer> media) {
        Internal.checkElementsNotNull(media);
        this.media = media;
        return this;
      }

      @Override
      public MediaSectionEntry build() {
        // name is the only required field here; when it is unset, build throws the exception
        // returned by missingRequiredFields, which names the field.
        if (name == null) {
          throw Internal.missingRequiredFields(name, "name");
        }
        return new MediaSectionEntry(name, media, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MediaSectionEntry extends ProtoAdapter<MediaSectionEntry> {
      ProtoAdapter_MediaSectionEntry() {
        super(FieldEncoding.LENGTH_DELIMITED, MediaSectionEntry.class);
      }

      @Override
      public int encodedSize(MediaSectionEntry value) {
        // Counts the required name unconditionally, then every slot, then the unknown bytes,
        // matching what encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + MediaSlotAnswer.ADAPTER.asRepeated().encodedSizeWithTag(2, value.media)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MediaSectionEntry value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        MediaSlotAnswer.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.media);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MediaSectionEntry decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If tag 1 appears more than once, the last value read wins, because the setter
            // overwrites.
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            // Slots are appended in wire order, bypassing the null check in media(List).
            case 2: builder.media.add(MediaSlotAnswer.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }

          }
        }
        reader.endMessage(token);
        // Throws if no tag-1 field was read, because build requires name.
        return builder.build();
      }

      @Override
      public MediaSectionEntry redact(MediaSectionEntry value) {
        Builder builder = value.newBuilder();
        // Only the slot list is redacted; name is kept as is.
        Internal.redactElements(builder.media, MediaSlotAnswer.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * One media slot answer: slot_id, name and id must be set, while link and thumbnail_link may
     * be null.
     */
    public static final class MediaSlotAnswer extends Message<MediaSlotAnswer, MediaSlotAnswer.Builder> {
      public static final ProtoAdapter<MediaSlotAnswer> ADAPTER = new ProtoAdapter_MediaSlotAnswer();

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_LINK = "";

      public static final String DEFAULT_SLOT_ID = "";

      public static final String DEFAULT_NAME = "";

      public static final String DEFAULT_THUMBNAIL_LINK = "";

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String link;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
      )
      public final String slot_id;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
      )
      public final String name;

      @WireField(
          tag = 4,
          adapter = "intake.ID#ADAPTER",
          label = WireField.Label.REQUIRED
      )
      public final ID id;

      /**
       * Optional thumbnail link (null if not present).
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String thumbnail_link;

      public MediaSlotAnswer(String link, String slot_id, String name, ID id,
          String thumbnail_link) {
        this(link, slot_id, name, id, thumbnail_link, ByteString.EMPTY);
      }

      public MediaSlotAnswer(String link, String slot_id, String name, ID id,
          String thumbnail_link, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.link = link;
        this.slot_id = slot_id;
        this.name = name;
        this.id = id;
        this.thumbnail_link = thumbnail_link;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.link = link;
        builder.slot_id = slot_id;
        builder.name = name;
        builder.id = id;
        builder.thumbnail_link = thumbnail_link;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MediaSlotAnswer)) return false;
        MediaSlotAnswer o = (MediaSlotAnswer) other;
        // Optional fields use Internal.equals, which treats two nulls as equal; required fields
        // call equals directly.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(link, o.link)
            && slot_id.equals(o.slot_id)
            && name.equals(o.name)
            && id.equals(o.id)
            && Internal.equals(thumbnail_link, o.thumbnail_link);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // A null optional field contributes 0 to the hash.
          result = result * 37 + (link != null ? link.hashCode() : 0);
          result = result * 37 + slot_id.hashCode();
          result = result * 37 + name.hashCode();
          result = result * 37 + id.hashCode();
          result = result * 37 + (thumbnail_link != null ? thumbnail_link.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        // Optional fields are printed only when set; with just the required fields the text reads
        // MediaSlotAnswer{slot_id=..., name=..., id=...}.
        if (link != null) builder.append(", link=").append(link);
        builder.append(", slot_id=").append(slot_id);
        builder.append(", name=").append(name);
        builder.append(", id=").append(id);
        if (thumbnail_link != null) builder.append(", thumbnail_link=").append(thumbnail_link);
        return builder.replace(0, 2, "MediaSlotAnswer{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<MediaSlotAnswer, Builder> {
        public String link;

        public String slot_id;

        public String name;

        public ID id;

        public String thumbnail_link;

        public Builder() {
        }

        public Builder link(String link) {
          this.link = link;
          return this;
        }

        public Builder slot_id(String slot_id) {
          this.slot_id = slot_id;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder id(ID id) {
          this.id = id;
          return this;
        }

        /**
         * Optional thumbnail link (null if not present).
         */
        public Builder thumbnail_link(String thumbnail_link) {
          this.thumbnail_link = thumbnail_link;
          return this;
        }

        @Override
        public MediaSlotAnswer build() {
          // All three required fields are checked together so the exception names every missing
          // one; for example, with only slot_id set it reports name and id.
          if (slot_id == null
              || name == null
              || id == null) {
            throw Internal.missingRequiredFields(slot_id, "slot_id",
                name, "name",
                id, "id");
          }
          // The unknown fields gathered in the builder go into the new message.
          return new MediaSlotAnswer(link, slot_id, name, id, thumbnail_link, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_MediaSlotAnswer extends ProtoAdapter<MediaSlotAnswer> {
        ProtoAdapter_MediaSlotAnswer() {
          super(FieldEncoding.LENGTH_DELIMITED, MediaSlotAnswer.class);
        }

        @Override
        public int encodedSize(MediaSlotAnswer value) {
          // A null optional string adds 0 bytes, matching encode, which skips it; required fields
          // are always counted.
          return (value.link != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.link) : 0)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.slot_id)
              + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
              + ID.ADAPTER.encodedSizeWithTag(4, value.id)
              + (value.thumbnail_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.thumbnail_link) : 0)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MediaSlotAnswer value) throws IOException {
          // A null link is left off the wire entirely, and decode then leaves the builder's link
          // null.
          if (value.link != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link);
          }
          // Required fields are written unconditionally, in tag order 2, 3, 4.
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.slot_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
          ID.ADAPTER.encodeWithTag(writer, 4, value.id);
          if (value.thumbnail_link != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.thumbnail_link);
          }
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public MediaSlotAnswer decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // Fields may arrive in any order; each case sets the matching builder field, so a
          // repeated tag keeps its last value.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.link(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.slot_id(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.id(ID.ADAPTER.decode(reader)); break;
              case 5: builder.thumbnail_link(ProtoAdapter.STRING.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }

            }
          }
          reader.endMessage(token);
          // Throws if slot_id, name or id never appeared on the wire.
          return builder.build();
        }

        @Override
        public MediaSlotAnswer redact(MediaSlotAnswer value) {
          Builder builder = value.newBuilder();
          // Only id goes through its adapter's redact; link, slot_id, name and thumbnail_link are
          // kept unchanged.
          builder.id = ID.ADAPTER.redact(builder.id);
          builder.clearUnknownFields();
          // build checks the required fields again on the redacted copy.
          return builder.build();
        }
      }
    }
  }
}
