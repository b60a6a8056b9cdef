package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class MediaSectionConfig extends
    GeneratedMessageLite<MediaSectionConfig, MediaSectionConfig.MediaSectionConfigBuilder> implements
    MessageLiteOrBuilder {
  private int bitField0_;
  public static final int QUESTION_INFO_FIELD_NUMBER = 1;
  private QuestionInfo questionInfo_;
  public static final int MEDIA_SLOTS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<MediaSlot> mediaSlots_ =
      emptyProtobufList();
  public static final int ALLOWS_MULTIPLE_SECTIONS_FIELD_NUMBER = 3;
  private boolean allowsMultipleSections_;
  public static final int USER_DEFINED_SECTION_TITLE_FIELD_NUMBER = 4;
  private boolean userDefinedSectionTitle_;
  public static final int DISABLE_LAST_SLOT_DUPLICATION_FIELD_NUMBER = 5;
  private boolean disableLastSlotDuplication_;
  public static final int PATIENT_ANSWER_FIELD_NUMBER = 6;
  private EntryList patientAnswer_;

  private MediaSectionConfig() {
  }

  public static final class MediaSlot extends
      GeneratedMessageLite<MediaSlot, MediaSlot.MediaSlotBuilder> implements
      MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";
    public static final int IS_REQUIRED_FIELD_NUMBER = 2;
    private boolean isRequired_;
    public static final int TIP_FIELD_NUMBER = 3;
    private String tip_ = "";
    public static final int TIP_SUBTEXT_FIELD_NUMBER = 4;
    private String tipSubtext_ = "";
    public static final int TIP_STYLE_FIELD_NUMBER = 5;
    private int tipStyle_;
    public static final int OVERLAY_IMAGE_LINK_FIELD_NUMBER = 6;
    private String overlayImageLink_ = "";
    public static final int MEDIA_MISSING_ERROR_MSG_FIELD_NUMBER = 7;
    private String mediaMissingErrorMsg_ = "";
    public static final int INITIAL_CAMERA_DIRECTION_FIELD_NUMBER = 8;
    private int initialCameraDirection_;
    public static final int FLASH_STATE_FIELD_NUMBER = 9;
    private int flashState_;
    public static final int ID_FIELD_NUMBER = 10;
    private String id_ = "";
    public static final int TYPE_FIELD_NUMBER = 11;
    private int type_;

    private MediaSlot() {
    }

    /**
     * @return The type.
     */
    public MediaSlotType getType() {
      MediaSlotType result = MediaSlotType.forNumber(type_);
      return result == null ? MediaSlotType.UNRECOGNIZED : result;
    }
    public static final class MediaSlotBuilder extends
        GeneratedMessageLite.Builder<MediaSlot, MediaSlotBuilder> implements
        MessageLiteOrBuilder {
      private MediaSlotBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }
    public enum MediaSlotType
        implements com.google.protobuf.Internal.EnumLite {
      MEDIA_SLOT_UNKNOWN(0),
      MEDIA_SLOT_IMAGE(1),
      MEDIA_SLOT_VIDEO(2),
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

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static MediaSlotType forNumber(int value) {
        switch (value) {
          case 0: return MEDIA_SLOT_UNKNOWN;
          case 1: return MEDIA_SLOT_IMAGE;
          case 2: return MEDIA_SLOT_VIDEO;
          default: return null;
        }
      }

      private static final com.google.protobuf.Internal.EnumLiteMap<
          MediaSlotType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<MediaSlotType>() {
              @Override
              public MediaSlotType findValueByNumber(int number) {
                return MediaSlotType.forNumber(number);
              }
            };

      private final int value;

      private MediaSlotType(int value) {
        this.value = value;
      }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MediaSlot();
        }
        case NEW_BUILDER: {
          return new MediaSlotBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "name_",
              "isRequired_",
              "tip_",
              "tipSubtext_",
              "tipStyle_",
              "overlayImageLink_",
              "mediaMissingErrorMsg_",
              "initialCameraDirection_",
              "flashState_",
              "id_",
              "type_",
            };
            String info = "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208\u0007\u0208\u0008\f\t\f\n\u0208\u000b\f";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MediaSlot> parser = PARSER;
          if (parser == null) {
            synchronized (MediaSlot.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<MediaSlot>(DEFAULT_INSTANCE);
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
    /**
     * @return The id.
     */
    public String getId() {
      return id_;
    }
    /**
     * @return The isRequired.
     */
    public boolean getIsRequired() {
      return isRequired_;
    }
    /**
     * @return The name.
     */
    public String getName() {
      return name_;
    }
    /**
     * @return The tip.
     */
    public String getTip() {
      return tip_;
    }
    private static final MediaSlot DEFAULT_INSTANCE;
    static {
      MediaSlot defaultInstance = new MediaSlot();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MediaSlot.class, defaultInstance);
    }

    private static volatile Parser<MediaSlot> PARSER;
  }

  /**
   * @return The questionInfo.
   */
  public QuestionInfo getQuestionInfo() {
    return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
  }

  public List<MediaSlot> getMediaSlotsList() {
    return mediaSlots_;
  }

  /**
   * @return The disableLastSlotDuplication.
   */
  public boolean getDisableLastSlotDuplication() {
    return disableLastSlotDuplication_;
  }

  /**
   * @return The patientAnswer.
   */
  public EntryList getPatientAnswer() {
    return patientAnswer_ == null ? EntryList.getDefault() : patientAnswer_;
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediaSectionConfig();
      }
      case NEW_BUILDER: {
        return new MediaSectionConfigBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "questionInfo_",
            "mediaSlots_",
            MediaSlot.class,
            "allowsMultipleSections_",
            "userDefinedSectionTitle_",
            "disableLastSlotDuplication_",
            "patientAnswer_",
          };
          String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u1009\u0001";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MediaSectionConfig> parser = PARSER;
        if (parser == null) {
          synchronized (MediaSectionConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<MediaSectionConfig>(DEFAULT_INSTANCE);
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

  public static final class MediaSectionConfigBuilder extends
      GeneratedMessageLite.Builder<MediaSectionConfig, MediaSectionConfigBuilder> implements
      MessageLiteOrBuilder {
    private MediaSectionConfigBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static final MediaSectionConfig DEFAULT_INSTANCE;
  static {
    MediaSectionConfig defaultInstance = new MediaSectionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MediaSectionConfig.class, defaultInstance);
  }

  private static volatile Parser<MediaSectionConfig> PARSER;
}
