package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScreenInfo extends GeneratedMessageLite<ScreenInfo, ScreenInfo.TriageScreenInfoBuilder>
    implements MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_ = "";
  public static final int IS_TRIAGE_SCREEN_FIELD_NUMBER = 3;
  public static final int TRIAGE_PATHWAY_ID_FIELD_NUMBER = 4;
  public static final int TRIAGE_PARAMETERS_JSON_FIELD_NUMBER = 5;
  private boolean isTriageScreen_;
  private String triagePathwayId_ = "";
  private ByteString triageParametersJson_ = ByteString.EMPTY;

  private ScreenInfo() {}

  /**
   * <code>string id = 1;</code>
   */
  public String getId() {
    return id_;
  }

  /**
   * <code>string title = 2;</code>
   */
  public String getTitle() {
    return title_;
  }

  public static ScreenInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScreenInfo();
      }
      case NEW_BUILDER: {
        return new TriageScreenInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "title_",
            "isTriageScreen_",
            "triagePathwayId_",
            "triageParametersJson_"
          };
          String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0208\u0005\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScreenInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ScreenInfo.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


  private static final ScreenInfo DEFAULT_INSTANCE;
  static {
    ScreenInfo defaultInstance = new ScreenInfo();
    GeneratedMessageLite.registerDefaultInstance(
      ScreenInfo.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<ScreenInfo> PARSER;

  public static final class TriageScreenInfoBuilder extends
      GeneratedMessageLite.Builder<
        ScreenInfo, TriageScreenInfoBuilder> implements
      MessageLiteOrBuilder {
    private TriageScreenInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }


}
