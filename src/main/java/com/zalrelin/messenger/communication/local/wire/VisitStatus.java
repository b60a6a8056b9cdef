/*
 * Holds a list of status entries as a protocol buffer message and converts it to and from the wire
 * format through the Wire library. VisitStatus repeats StatusEntry messages under tag 1, and each
 * entry carries a required name, a required state and an optional tap_link text. Messages are
 * immutable: the adapters decode into Builder objects and call build, and newBuilder copies a
 * message back into a builder for edits. Tags a decoder does not know are kept as unknown fields
 * and written back after the known fields on encode, so they survive a decode and re-encode.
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

public final class VisitStatus extends Message<VisitStatus, VisitStatus.Builder> {
  /**
   * One adapter shared by every VisitStatus; the constructor passes it to the superclass, so
   * encoding a message goes through it.
   */
  public static final ProtoAdapter<VisitStatus> ADAPTER = new VisitStatusAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Each element is written as its own tag 1 record, and decode appends one element per tag 1
   * record, in the order read.
   */
  @WireField(
      tag = 1,
      adapter = "intake.VisitStatus$StatusEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<StatusEntry> entries;

  public VisitStatus(List<StatusEntry> entries) {
    this(entries, ByteString.EMPTY);
  }

  /**
   * Both constructors end here; the list becomes an immutable copy, so later edits to the caller's
   * list or to a Builder's list do not reach this message.
   */
  public VisitStatus(List<StatusEntry> entries, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.entries = Internal.immutableCopyOf("entries", entries);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding to builder.entries leaves this message
    // unchanged.
    builder.entries = Internal.copyOf("entries", entries);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VisitStatus)) return false;
    VisitStatus o = (VisitStatus) other;
    // Unknown fields count toward equality, so two messages with equal entries but different
    // leftover wire data are not equal.
    return unknownFields().equals(o.unknownFields())
        && entries.equals(o.entries);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field starts at 0 and caches the result; a message whose real hash is
    // 0 recomputes it on each call. Example: unknown-field hash 2 and list hash 5 give 2 * 37 + 5
    // = 79.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + entries.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!entries.isEmpty()) builder.append(", entries=").append(entries);
    // Each part starts with ", ", and replacing the first two characters with the prefix removes
    // that separator; with no entries the builder is empty, replace clamps its end to the length,
    // and the result is VisitStatus{}.
    return builder.replace(0, 2, "VisitStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VisitStatus, Builder> {
    public List<StatusEntry> entries;

    public Builder() {
      entries = Internal.newMutableList();
    }

    /**
     * Rejects a list holding a null element, then keeps the caller's list itself, so changes made
     * to it before build still show up; build makes the immutable copy.
     */
    public Builder entries(List<StatusEntry> entries) {
      Internal.checkElementsNotNull(entries);
      this.entries = entries;
      return this;
    }

    @Override
    public VisitStatus build() {
      // buildUnknownFields gathers what addUnknownField calls collected during decode or what
      // newBuilder carried over.
      return new VisitStatus(entries, super.buildUnknownFields());
    }
  }

  private static final class VisitStatusAdapter extends ProtoAdapter<VisitStatus> {
    VisitStatusAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, VisitStatus.class);
    }

    @Override
    public int encodedSize(VisitStatus value) {
      // Must match the bytes encode writes: the tagged entries plus the raw unknown-field bytes
      // appended after them.
      return StatusEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VisitStatus value) throws IOException {
      StatusEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VisitStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage marks where this message's bytes end; nextTag returns -1 there, and the same
      // token must then go to endMessage to close the nested scope.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated tag 1 records add further entries rather than replacing earlier ones.
          case 1: builder.entries.add(StatusEntry.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for the encoding found on the wire,
            // keeping its value without knowing its meaning.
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
    public VisitStatus redact(VisitStatus value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted in place through the entry adapter, and unknown fields are then
      // dropped from the result.
      Internal.redactElements(builder.entries, StatusEntry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One named status; Builder.build refuses to produce an entry without a name and a state, while
   * tap_link may stay null and is then left out of encoding, compared null-aware and omitted from
   * toString.
   */
  public static final class StatusEntry extends Message<StatusEntry, StatusEntry.Builder> {
    public static final ProtoAdapter<StatusEntry> ADAPTER = new StatusEntryAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by the Builder or the decoder: an absent field stays null,
     * and build rejects a missing name or state.
     */
    public static final State DEFAULT_STATE = State.COMPLETE;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_TAP_LINK = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String name;

    @WireField(
        tag = 2,
        adapter = "intake.VisitStatus$StatusEntry$State#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final State state;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tap_link;

    public StatusEntry(String name, State state, String tap_link) {
      this(name, state, tap_link, ByteString.EMPTY);
    }

    /**
     * Unlike Builder.build, this constructor does not check for required fields.
     */
    public StatusEntry(String name, State state, String tap_link, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.state = state;
      this.tap_link = tap_link;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.state = state;
      builder.tap_link = tap_link;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof StatusEntry)) return false;
      StatusEntry o = (StatusEntry) other;
      return unknownFields().equals(o.unknownFields())
          && name.equals(o.name)
          && state.equals(o.state)
          && Internal.equals(tap_link, o.tap_link);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + name.hashCode();
        result = result * 37 + state.hashCode();
        // tap_link may be null and then adds 0; name and state are used directly because build
        // requires them.
        result = result * 37 + (tap_link != null ? tap_link.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", name=").append(name);
      builder.append(", state=").append(state);
      // name is always appended first, so the replace below always removes a real ", ".
      if (tap_link != null) builder.append(", tap_link=").append(tap_link);
      return builder.replace(0, 2, "StatusEntry{").append('}').toString();
    }

    public enum State implements WireEnum {
      COMPLETE(0),
      INCOMPLETE(1),
      ERROR(2);

      /**
       * The constructor values are the wire numbers; decoding a number with no constant makes this
       * adapter throw EnumConstantNotFoundException, which the entry decoder catches.
       */
      public static final ProtoAdapter<State> ADAPTER = ProtoAdapter.newEnumAdapter(State.class);

      private final int value;

      State(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null for any number other than 0, 1 or 2 instead of throwing, so callers must
       * check.
       */
      public static State fromValue(int value) {
        switch (value) {
          case 0: return COMPLETE;
          case 1: return INCOMPLETE;
          case 2: return ERROR;
          default: return null;
        }
      }
    }

    public static final class Builder extends Message.Builder<StatusEntry, Builder> {
      public String name;

      public State state;

      public String tap_link;

      public Builder() {
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder state(State state) {
        this.state = state;
        return this;
      }

      public Builder tap_link(String tap_link) {
        this.tap_link = tap_link;
        return this;
      }

      @Override
      public StatusEntry build() {
        // The exception from missingRequiredFields lists only the fields that are null, for
        // example just state when a name was set.
        if (name == null
            || state == null) {
          throw Internal.missingRequiredFields(name, "name",
              state, "state");
        }
        return new StatusEntry(name, state, tap_link, super.buildUnknownFields());
      }
    }

    private static final class StatusEntryAdapter extends ProtoAdapter<StatusEntry> {
      StatusEntryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StatusEntry.class);
      }

      @Override
      public int encodedSize(StatusEntry value) {
        // name and state are always counted and tap_link only when non-null, mirroring encode
        // exactly.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + State.ADAPTER.encodedSizeWithTag(2, value.state)
            + (value.tap_link != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.tap_link) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, StatusEntry value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        State.ADAPTER.encodeWithTag(writer, 2, value.state);
        if (value.tap_link != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tap_link);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public StatusEntry decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag 1 or tag 3 record overwrites the earlier value, so the last one read
            // wins.
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                // An unknown state number, for example 7, is kept as an unknown varint under tag 2
                // and state stays unset; unless a later tag 2 record gives a known value, build
                // throws for the missing state.
                builder.state(State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Keep unrecognized enum values as unknown varint fields
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.tap_link(ProtoAdapter.STRING.decode(reader)); break;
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
      public StatusEntry redact(StatusEntry value) {
        // No field of an entry is redacted; only its unknown fields are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
