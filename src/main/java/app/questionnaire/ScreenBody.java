package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScreenBody extends
    GeneratedMessageLite<ScreenBody, ScreenBody.TextWithButtonBuilder> implements
    MessageLiteOrBuilder {
  private int bitField0_;
  public static final int TEXT_FIELD_NUMBER = 1;
  private String text_ = "";
  public static final int BUTTON_FIELD_NUMBER = 2;
  private TappableText button_;

  private ScreenBody() {
  }

  /**
   * @return The button.
   */
  public TappableText getButton() {
    return button_ == null ? TappableText.getDefault() : button_;
  }

  /**
   * @return The text.
   */
  public String getText() {
    return text_;
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ScreenBody();
      }
      case NEW_BUILDER: {
        return new TextWithButtonBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "text_",
            "button_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0009";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ScreenBody> parser = PARSER;
        if (parser == null) {
          synchronized (ScreenBody.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ScreenBody>(DEFAULT_INSTANCE);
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

  public static final class TextWithButtonBuilder extends
      GeneratedMessageLite.Builder<ScreenBody, TextWithButtonBuilder> implements
      MessageLiteOrBuilder {
    private TextWithButtonBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static final ScreenBody DEFAULT_INSTANCE;
  static {
    ScreenBody defaultInstance = new ScreenBody();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ScreenBody.class, defaultInstance);
  }

  public static ScreenBody getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ScreenBody> PARSER;
}
