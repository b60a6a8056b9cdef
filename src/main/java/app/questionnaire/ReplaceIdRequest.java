package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ReplaceIdRequest extends GeneratedMessageLite<ReplaceIdRequest, ReplaceIdRequest.MediaReplacementBuilder>
    implements MessageLiteOrBuilder {
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  public static final int DATA_FIELD_NUMBER = 2;
  private ByteString data_ = ByteString.EMPTY;

  private ReplaceIdRequest() {}

  public static enum MediaReplacementType
      implements Internal.EnumLite {
    ID_REPLACEMENT_MEDIA_ID(0),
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

    public static ReplaceIdRequest.MediaReplacementType forNumber(int value) {
      switch (value) {
        case 0: return ID_REPLACEMENT_MEDIA_ID;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        ReplaceIdRequest.MediaReplacementType> internalValueMap =
          new Internal.EnumLiteMap<ReplaceIdRequest.MediaReplacementType>() {
            @Override
            public ReplaceIdRequest.MediaReplacementType findValueByNumber(int number) {
              return ReplaceIdRequest.MediaReplacementType.forNumber(number);
            }
          };

    private final int value;

    private MediaReplacementType(int value) {
      this.value = value;
    }
  }

  public static ReplaceIdRequest.MediaReplacementBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private void setType(ReplaceIdRequest.MediaReplacementType value) {
    type_ = value.getNumber();
  }

  private void setData(ByteString value) {
    value.getClass();
    data_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReplaceIdRequest();
      }
      case NEW_BUILDER: {
        return new ReplaceIdRequest.MediaReplacementBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "type_",
            "data_",
          };
          java.lang.String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ReplaceIdRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ReplaceIdRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ReplaceIdRequest>(
                      DEFAULT_INSTANCE);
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

  private static final ReplaceIdRequest DEFAULT_INSTANCE;
  static {
    ReplaceIdRequest defaultInstance = new ReplaceIdRequest();
    GeneratedMessageLite.registerDefaultInstance(
      ReplaceIdRequest.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<ReplaceIdRequest> PARSER;

  public static final class MediaReplacementBuilder extends
      GeneratedMessageLite.Builder<
        ReplaceIdRequest, MediaReplacementBuilder> implements
      MessageLiteOrBuilder {
    private MediaReplacementBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public MediaReplacementBuilder setType(ReplaceIdRequest.MediaReplacementType value) {
      copyOnWrite();
      ((ReplaceIdRequest) instance).setType(value);
      return this;
    }

    public MediaReplacementBuilder setData(ByteString value) {
      copyOnWrite();
      ((ReplaceIdRequest) instance).setData(value);
      return this;
    }
  }


}
