package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Question data with its type and raw bytes.
 *
 */
public final  class QuestionData extends
    com.google.protobuf.GeneratedMessageLite<
        QuestionData, QuestionData.QuestionDataBuilder> implements
    MessageLiteOrBuilder {
  private QuestionData() {
    data_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Types of questions
   *
   */
  public enum QuestionDataType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>QUESTION_DATA_MULTIPLE_CHOICE = 0;</code>
     */
    QUESTION_DATA_MULTIPLE_CHOICE(0),
    /**
     * <code>QUESTION_DATA_FREE_TEXT = 1;</code>
     */
    QUESTION_DATA_FREE_TEXT(1),
    /**
     * <code>QUESTION_DATA_AUTOCOMPLETE = 2;</code>
     */
    QUESTION_DATA_AUTOCOMPLETE(2),
    /**
     * <code>QUESTION_DATA_MEDIA_SECTION = 3;</code>
     */
    QUESTION_DATA_MEDIA_SECTION(3),
    /**
     * <code>QUESTION_DATA_SINGLE_ENTRY = 4;</code>
     */
    QUESTION_DATA_SINGLE_ENTRY(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static QuestionDataType forNumber(int value) {
      switch (value) {
        case 0: return QUESTION_DATA_MULTIPLE_CHOICE;
        case 1: return QUESTION_DATA_FREE_TEXT;
        case 2: return QUESTION_DATA_AUTOCOMPLETE;
        case 3: return QUESTION_DATA_MEDIA_SECTION;
        case 4: return QUESTION_DATA_SINGLE_ENTRY;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        QuestionDataType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<QuestionDataType>() {
            @Override
            public QuestionDataType findValueByNumber(int number) {
              return QuestionDataType.forNumber(number);
            }
          };

    private final int value;

    private QuestionDataType(int value) {
      this.value = value;
    }
  }
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * @return The type.
   */
  public QuestionDataType getType() {
    QuestionDataType result = QuestionDataType.forNumber(type_);
    return result == null ? QuestionDataType.UNRECOGNIZED : result;
  }

  public static final int DATA_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString data_;
  /**
   * <code>bytes data = 2;</code>
   * @return The data.
   */
  public com.google.protobuf.ByteString getData() {
    return data_;
  }
   
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QuestionData();
      }
      case NEW_BUILDER: {
        return new QuestionDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "data_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<QuestionData> parser = PARSER;
        if (parser == null) {
          synchronized (QuestionData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<QuestionData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
    }
    throw null;
  }


  public static final class QuestionDataBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          QuestionData, QuestionDataBuilder> implements
      MessageLiteOrBuilder {
    private QuestionDataBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  private static volatile Parser<QuestionData> PARSER;
  private static final QuestionData DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new QuestionData();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QuestionData.class, DEFAULT_INSTANCE);
  }
}
