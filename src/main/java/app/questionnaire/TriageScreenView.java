/*
 * Wraps one triage screen view as an immutable protobuf-lite message that pairs a nested
 * ScreenInfo with raw view data bytes. Instances come from parseFrom, which relies on the runtime
 * calling dynamicMethod for empty instances, field metadata and the shared parser. The view data
 * is exposed as an unparsed ByteString, and any decoding is left to the caller.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TriageScreenView extends GeneratedMessageLite<TriageScreenView, TriageScreenView.TriageScreenViewBuilder>
    implements MessageLiteOrBuilder {

  private int bitField0_;
  public static final int SCREEN_INFO_FIELD_NUMBER = 1;
  private ScreenInfo screenInfo_;
  public static final int VIEW_DATA_JSON_FIELD_NUMBER = 2;
  /**
   * Starts as ByteString.EMPTY rather than null, so getViewDataJson returns an empty ByteString
   * when nothing was parsed into it.
   */
  private ByteString viewDataJson_ = ByteString.EMPTY;

  private TriageScreenView() {}

  public static TriageScreenView parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public ByteString getViewDataJson() {
    return viewDataJson_;
  }

  /**
   * Each case returns one kind of object the runtime asks for; an unhandled MethodToInvoke falls
   * through to throw null and raises a NullPointerException.
   */
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TriageScreenView();
      }
      case NEW_BUILDER: {
        return new TriageScreenViewBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "screenInfo_",
            "viewDataJson_",
          };
          java.lang.String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TriageScreenView> parser = PARSER;
        // Takes the class lock only while PARSER is still null and re-checks under it, so
        // concurrent first calls share a single parser.
        if (parser == null) {
          synchronized (TriageScreenView.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private static final TriageScreenView DEFAULT_INSTANCE;
  static {
    TriageScreenView defaultInstance = new TriageScreenView();
    GeneratedMessageLite.registerDefaultInstance(
      TriageScreenView.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<TriageScreenView> PARSER;

  public static final class TriageScreenViewBuilder extends
      GeneratedMessageLite.Builder<
          TriageScreenView, TriageScreenViewBuilder> implements
      MessageLiteOrBuilder {
    private TriageScreenViewBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
