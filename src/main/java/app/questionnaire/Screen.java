/*
 * Screen is a protobuf-lite message for one screen: an id, a header, body text, a bottom button
 * and a list of sections. Data comes in through parseFrom, which hands the bytes and the shared
 * default instance to the protobuf runtime. The runtime then calls back into dynamicMethod to
 * create blank instances, fetch the field layout and get the parser, and fills the private fields
 * directly. Getters for nested messages fall back to default instances so callers never receive
 * null. Section keeps its enum fields as raw numbers and converts them on read.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class Screen extends com.google.protobuf.GeneratedMessageLite<Screen, Screen.Builder> implements MessageLiteOrBuilder {
   /**
    * Bit flags handed to the runtime as the first field-info entry, where it records which
    * singular message fields were present on the wire.
    */
   private int bitField0_;
   public static final int ID_FIELD_NUMBER = 1;
   private String id_ = "";
   public static final int HEADER_FIELD_NUMBER = 2;
   /**
    * Null until a header is parsed; read it through getHeader, not directly.
    */
   private Screen.Header header_;
   public static final int TEXT_FIELD_NUMBER = 3;
   private String text_ = "";
   public static final int BOTTOM_BUTTON_FIELD_NUMBER = 4;
   private TappableText bottomButton_;
   public static final int SECTIONS_FIELD_NUMBER = 5;
   /**
    * Starts as the runtime's shared immutable empty list; parsing replaces it with a list holding
    * the decoded sections.
    */
   private com.google.protobuf.Internal.ProtobufList<Screen.Section> sections_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
   private static final Screen DEFAULT_INSTANCE;
   /**
    * Created lazily in GET_PARSER; volatile so a parser published by one thread is fully visible
    * to others.
    */
   private static volatile Parser<Screen> PARSER;

   /**
    * Private so instances only come from the runtime (NEW_MUTABLE_INSTANCE, parsing) or from
    * DEFAULT_INSTANCE.
    */
   private Screen() {
   }

   /**
    * Throws InvalidProtocolBufferException on malformed input; an empty ByteString parses to a
    * message with every field at its default.
    */
   public static Screen parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   /**
    * Returns the shared TappableText default when no button was parsed, so callers need no null
    * check.
    */
   public TappableText getBottomButton() {
      return this.bottomButton_ == null ? TappableText.getDefault() : this.bottomButton_;
   }

   public Screen.Header getHeader() {
      return this.header_ == null ? Screen.Header.getDefault() : this.header_;
   }

   /**
    * Returns the internal list itself, not a copy; when no sections were parsed it is the
    * immutable empty list.
    */
   public List<Screen.Section> getSections() {
      return this.sections_;
   }

   public String getText() {
      return this.text_;
   }

   /**
    * Single hook the protobuf runtime uses to create instances, builders, field metadata and the
    * parser for this class.
    */
   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Screen();
      case NEW_BUILDER:
         return new Screen.Builder();
      // Entries in objects must stay in the order the runtime reads them alongside the info
      // string; reordering or renaming them breaks parsing, because the runtime finds the fields
      // by these names.
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "", "header_", "text_", "bottomButton_", "sections_", Screen.Section.class};
         return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Double-checked locking: the volatile field is read once into a local, and only the
         // first caller takes the lock to create the parser.
         Parser<Screen> parser = PARSER;
         if (parser == null) {
            synchronized(Screen.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      // Always reports initialized, since this message has no required fields to check.
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      default:
         // throw null raises a NullPointerException for any method the switch does not handle.
         throw null;
      }
   }

   static {
      // Must run before any parse: the runtime finds the default instance for this class through
      // this registration.
      DEFAULT_INSTANCE = new Screen();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Screen.class, DEFAULT_INSTANCE);
   }

   /**
    * One entry in a screen's section list: a tap link, a name, and paired current and previous
    * filled and enabled states.
    */
   public static final class Section extends com.google.protobuf.GeneratedMessageLite<Screen.Section, Screen.Section.Builder> implements MessageLiteOrBuilder {
      public static final int TAP_LINK_FIELD_NUMBER = 1;
      private String tapLink_ = "";
      public static final int NAME_FIELD_NUMBER = 2;
      private String name_ = "";
      public static final int CURRENT_FILLED_STATE_FIELD_NUMBER = 3;
      /**
       * Enum fields are kept as raw ints so numbers this code does not know survive parsing
       * instead of being dropped.
       */
      private int currentFilledState_;
      public static final int PREV_FILLED_STATE_FIELD_NUMBER = 4;
      private int prevFilledState_;
      public static final int CURRENT_ENABLED_STATE_FIELD_NUMBER = 5;
      private int currentEnabledState_;
      public static final int PREV_ENABLED_STATE_FIELD_NUMBER = 6;
      private int prevEnabledState_;
      private static final Screen.Section DEFAULT_INSTANCE;
      private static volatile Parser<Screen.Section> PARSER;

      private Section() {
      }

      /**
       * Maps the stored number through forNumber; for example 1 gives
       * SECTION_ENABLED_STATE_ENABLED, while 7 makes forNumber return null and the getter returns
       * UNRECOGNIZED.
       */
      public Screen.Section.EnabledState getCurrentEnabledState() {
         Screen.Section.EnabledState result = EnabledState.forNumber(this.currentEnabledState_);
         return result == null ? EnabledState.UNRECOGNIZED : result;
      }

      /**
       * Same conversion as getCurrentEnabledState: 2 gives SECTION_FILLED_STATE_UNFILLED, and any
       * number outside 0 to 2 gives UNRECOGNIZED.
       */
      public Screen.Section.FilledState getCurrentFilledState() {
         Screen.Section.FilledState result = FilledState.forNumber(this.currentFilledState_);
         return result == null ? FilledState.UNRECOGNIZED : result;
      }

      public String getName() {
         return this.name_;
      }

      public String getTapLink() {
         return this.tapLink_;
      }

      /**
       * Same dispatch as Screen.dynamicMethod, applied to Section; the objects order must again
       * match the field layout.
       */
      @Override
      protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new Screen.Section();
         case NEW_BUILDER:
            return new Screen.Section.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"", "name_", "currentFilledState_", "prevFilledState_", "currentEnabledState_", "prevEnabledState_"};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<Screen.Section> parser = PARSER;
            if (parser == null) {
               synchronized(Screen.Section.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         default:
            throw null;
         }
      }

      static {
         DEFAULT_INSTANCE = new Screen.Section();
         com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Screen.Section.class, DEFAULT_INSTANCE);
      }

      /**
       * The wire numbers are 0 to 2; 0 is the value a section has when the field was never set.
       */
      public static enum EnabledState implements Internal.EnumLite {
         SECTION_ENABLED_STATE_UNDEFINED(0),
         SECTION_ENABLED_STATE_ENABLED(1),
         SECTION_ENABLED_STATE_DISABLED(2),
         /**
          * Sentinel for unknown numbers; its -1 is never written, because getNumber refuses to
          * return it.
          */
         UNRECOGNIZED(-1);

         private static final Internal.EnumLiteMap<Screen.Section.EnabledState> internalValueMap = new Internal.EnumLiteMap<Screen.Section.EnabledState>() {
            @Override
            public Screen.Section.EnabledState findValueByNumber(int number) {
               return Screen.Section.EnabledState.forNumber(number);
            }
         };
         private final int value;

         private EnabledState(int value) {
            this.value = value;
         }

         /**
          * Returns null rather than throwing for unknown numbers, which lets the getters
          * substitute UNRECOGNIZED.
          */
         public static Screen.Section.EnabledState forNumber(int value) {
            switch(value) {
            case 0:
               return SECTION_ENABLED_STATE_UNDEFINED;
            case 1:
               return SECTION_ENABLED_STATE_ENABLED;
            case 2:
               return SECTION_ENABLED_STATE_DISABLED;
            default:
               return null;
            }
         }

         /**
          * Throws for UNRECOGNIZED so the -1 sentinel can never be written back out as a real
          * value.
          */
         @Override
         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }
      }

      /**
       * Same layout and rules as EnabledState: 0 means unset, 1 and 2 are real states,
       * UNRECOGNIZED catches the rest.
       */
      public static enum FilledState implements Internal.EnumLite {
         SECTION_FILLED_STATE_UNDEFINED(0),
         SECTION_FILLED_STATE_FILLED(1),
         SECTION_FILLED_STATE_UNFILLED(2),
         UNRECOGNIZED(-1);

         private static final Internal.EnumLiteMap<Screen.Section.FilledState> internalValueMap = new Internal.EnumLiteMap<Screen.Section.FilledState>() {
            @Override
            public Screen.Section.FilledState findValueByNumber(int number) {
               return Screen.Section.FilledState.forNumber(number);
            }
         };
         private final int value;

         private FilledState(int value) {
            this.value = value;
         }

         /**
          * Any number other than 0, 1 or 2 gives null here and UNRECOGNIZED in
          * getCurrentFilledState.
          */
         public static Screen.Section.FilledState forNumber(int value) {
            switch(value) {
            case 0:
               return SECTION_FILLED_STATE_UNDEFINED;
            case 1:
               return SECTION_FILLED_STATE_FILLED;
            case 2:
               return SECTION_FILLED_STATE_UNFILLED;
            default:
               return null;
            }
         }

         @Override
         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Screen.Section, Screen.Section.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(Screen.Section.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Nested message holding the screen's title, subtitle and image link.
    */
   public static final class Header extends com.google.protobuf.GeneratedMessageLite<Screen.Header, Screen.Header.Builder> implements MessageLiteOrBuilder {
      public static final int TITLE_FIELD_NUMBER = 1;
      private String title_ = "";
      public static final int SUBTITLE_FIELD_NUMBER = 2;
      private String subtitle_ = "";
      public static final int IMAGE_LINK_FIELD_NUMBER = 3;
      private String imageLink_ = "";
      private static final Screen.Header DEFAULT_INSTANCE;
      private static volatile Parser<Screen.Header> PARSER;

      private Header() {
      }

      /**
       * Shared immutable instance that Screen.getHeader returns when no header was parsed.
       */
      public static Screen.Header getDefault() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Empty string, not null, when the image link is absent.
       */
      public String getImageLink() {
         return this.imageLink_;
      }

      /**
       * Same dispatch as Screen.dynamicMethod; Header has no message fields, so no bit-field entry
       * heads its objects array.
       */
      @Override
      protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new Screen.Header();
         case NEW_BUILDER:
            return new Screen.Header.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"title_", "subtitle_", "imageLink_"};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<Screen.Header> parser = PARSER;
            if (parser == null) {
               synchronized(Screen.Header.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         default:
            throw null;
         }
      }

      static {
         // Registered here for the same reason as in Screen: the runtime looks up the default by
         // class when parsing a header.
         DEFAULT_INSTANCE = new Screen.Header();
         com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Screen.Header.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Screen.Header, Screen.Header.Builder> implements MessageLiteOrBuilder {
         private Builder() {
            super(Screen.Header.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Starts from the shared default instance; the runtime copies that instance before the builder
    * changes anything, so the default is not altered.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Screen, Screen.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Screen.DEFAULT_INSTANCE);
      }
   }
}
