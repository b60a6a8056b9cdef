package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Question payload with its potential answers, question info, config, groups and patient answer.
 */
public final  class QuestionPayload extends
    com.google.protobuf.GeneratedMessageLite<
        QuestionPayload, QuestionPayload.QuestionPayloadBuilder> implements
    MessageLiteOrBuilder {
  private QuestionPayload() {
    potentialAnswers_ = emptyProtobufList();
    groups_ = emptyProtobufList();
  }
  /**
   * A potential answer to a question prompt.
   */
  public static final class PotentialAnswer extends
      com.google.protobuf.GeneratedMessageLite<
          PotentialAnswer, PotentialAnswer.PotentialAnswerBuilder> implements
      MessageLiteOrBuilder {
    private PotentialAnswer() {
      text_ = "";
      id_ = "";
      placeholderText_ = "";
    }
    /**
     * Answer type of one of the potential answers.
     *
     */
    public enum PotentialAnswerType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>POTENTIAL_ANSWER_TYPE_OPTION = 0;</code>
       */
      POTENTIAL_ANSWER_TYPE_OPTION(0),
      /**
       * <code>POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE = 1;</code>
       */
      POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE(1),
      /**
       * <code>POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT = 2;</code>
       */
      POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT(2),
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

      public static PotentialAnswerType forNumber(int value) {
        switch (value) {
          case 0: return POTENTIAL_ANSWER_TYPE_OPTION;
          case 1: return POTENTIAL_ANSWER_TYPE_NONE_OF_THE_ABOVE;
          case 2: return POTENTIAL_ANSWER_TYPE_OTHER_FREE_TEXT;
          default: return null;
        }
      }

      private static final com.google.protobuf.Internal.EnumLiteMap<
          PotentialAnswerType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PotentialAnswerType>() {
              @Override
              public PotentialAnswerType findValueByNumber(int number) {
                return PotentialAnswerType.forNumber(number);
              }
            };

      private final int value;

      private PotentialAnswerType(int value) {
        this.value = value;
      }
    }

    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_;
    /**
     * <code>string text = 1;</code>
     * @return The text.
     */
    public String getText() {
      return text_;
    }
    
    public static final int ID_FIELD_NUMBER = 3;
    private String id_;
    /**
     * <code>string id = 3;</code>
     * @return The id.
     */
    public String getId() {
      return id_;
    }
    
    public static final int INFO_POPUP_FIELD_NUMBER = 4;
    private InfoPopup infoPopup_;
    /**
     * @return Whether the infoPopup field is set.
     */
    public boolean hasInfoPopup() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The infoPopup.
     */
    public InfoPopup getInfoPopup() {
      return infoPopup_ == null ? InfoPopup.getDefaultInstance() : infoPopup_;
    }
    
    public static final int PLACEHOLDER_TEXT_FIELD_NUMBER = 5;
    private String placeholderText_;
    /**
     * <code>string placeholder_text = 5;</code>
     * @return The placeholderText.
     */
    public String getPlaceholderText() {
      return placeholderText_;
    }
    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * @return The type.
     */
    public PotentialAnswerType getType() {
      PotentialAnswerType result = PotentialAnswerType.forNumber(type_);
      return result == null ? PotentialAnswerType.UNRECOGNIZED : result;
    }
   
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PotentialAnswer();
        }
        case NEW_BUILDER: {
          return new PotentialAnswerBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "type_",
              "id_",
              "infoPopup_",
              "placeholderText_",
            };
            String info =
                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004\u1009\u0000\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PotentialAnswer> parser = PARSER;
          if (parser == null) {
            synchronized (PotentialAnswer.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PotentialAnswer>(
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


    public static final class PotentialAnswerBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PotentialAnswer, PotentialAnswerBuilder> implements
        MessageLiteOrBuilder {
      private PotentialAnswerBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile Parser<PotentialAnswer> PARSER;
    private static final PotentialAnswer DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new PotentialAnswer();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PotentialAnswer.class, DEFAULT_INSTANCE);
    }
  }

  /**
   * Configuration type of a question prompt.
   *
   */
  public enum QuestionConfigType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CONFIG_UNKNOWN = 0;</code>
     */
    CONFIG_UNKNOWN(0),
    /**
     * <code>CONFIG_SINGLE_SELECT = 1;</code>
     */
    CONFIG_SINGLE_SELECT(1),
    /**
     * <code>CONFIG_SEGMENTED_CONTROL = 2;</code>
     */
    CONFIG_SEGMENTED_CONTROL(2),
    /**
     * <code>CONFIG_MULTIPLE_CHOICE = 3;</code>
     */
    CONFIG_MULTIPLE_CHOICE(3),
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

    public static QuestionConfigType forNumber(int value) {
      switch (value) {
        case 0: return CONFIG_UNKNOWN;
        case 1: return CONFIG_SINGLE_SELECT;
        case 2: return CONFIG_SEGMENTED_CONTROL;
        case 3: return CONFIG_MULTIPLE_CHOICE;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        QuestionConfigType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<QuestionConfigType>() {
            @Override
            public QuestionConfigType findValueByNumber(int number) {
              return QuestionConfigType.forNumber(number);
            }
          };

    private final int value;

    private QuestionConfigType(int value) {
      this.value = value;
    }
  }
  /**
   * A group with a title and a count.
   *
   */
  public static final class QuestionGroup extends
      com.google.protobuf.GeneratedMessageLite<
          QuestionGroup, QuestionGroup.QuestionGroupBuilder> implements
      MessageLiteOrBuilder {
    private QuestionGroup() {
      title_ = "";
    }
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;
    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    public String getTitle() {
      return title_;
    }
    
    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    /**
     * @return The count.
     */
    public int getCount() {
      return count_;
    }
   
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new QuestionGroup();
        }
        case NEW_BUILDER: {
          return new QuestionGroupBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "title_",
              "count_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<QuestionGroup> parser = PARSER;
          if (parser == null) {
            synchronized (QuestionGroup.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<QuestionGroup>(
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


    public static final class QuestionGroupBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            QuestionGroup, QuestionGroupBuilder> implements
        MessageLiteOrBuilder {
      private QuestionGroupBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    private static volatile Parser<QuestionGroup> PARSER;
    private static final QuestionGroup DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new QuestionGroup();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        QuestionGroup.class, DEFAULT_INSTANCE);
    }
  }

  private int bitField0_;
  public static final int POTENTIAL_ANSWERS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<PotentialAnswer> potentialAnswers_;
  /**
   * @return The potential answers.
   */
  public List<PotentialAnswer> getPotentialAnswersList() {
    return potentialAnswers_;
  }
  
  public static final int QUESTION_INFO_FIELD_NUMBER = 2;
  private QuestionInfo questionInfo_;
  /**
   * @return The questionInfo, or its default instance when unset.
   */
  public QuestionInfo getQuestionInfo() {
    return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
  }
  
  public static final int CONFIG_FIELD_NUMBER = 3;
  private int config_;
  /**
   * @return The config.
   */
  public QuestionConfigType getConfig() {
    QuestionConfigType result = QuestionConfigType.forNumber(config_);
    return result == null ? QuestionConfigType.UNRECOGNIZED : result;
  }

  public static final int GROUPS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<QuestionGroup> groups_;
  /**
   * @return The groups.
   */
  public List<QuestionGroup> getGroupsList() {
    return groups_;
  }
  
  public static final int PATIENT_ANSWER_FIELD_NUMBER = 5;
  private PatientAnswer patientAnswer_;
  /**
   * @return The patientAnswer, or its default instance when unset.
   */
  public PatientAnswer getPatientAnswer() {
    return patientAnswer_ == null ? PatientAnswer.getDefaultInstance() : patientAnswer_;
  }

  public static QuestionPayload parseFrom(
       com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
   
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QuestionPayload();
      }
      case NEW_BUILDER: {
        return new QuestionPayloadBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "potentialAnswers_",
            PotentialAnswer.class,
            "questionInfo_",
            "config_",
            "groups_",
            QuestionGroup.class,
            "patientAnswer_",
          };
          String info =
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u001b\u0002\t\u0003\f\u0004\u001b\u0005\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<QuestionPayload> parser = PARSER;
        if (parser == null) {
          synchronized (QuestionPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<QuestionPayload>(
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


  public static final class QuestionPayloadBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          QuestionPayload, QuestionPayloadBuilder> implements
      MessageLiteOrBuilder {
    private QuestionPayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  private static volatile Parser<QuestionPayload> PARSER;
  private static final QuestionPayload DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new QuestionPayload();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QuestionPayload.class, DEFAULT_INSTANCE);
  }
}
