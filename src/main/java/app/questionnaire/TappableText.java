package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Text with a link to follow when tapped.
 *
 */
public final  class TappableText extends
    com.google.protobuf.GeneratedMessageLite<
        TappableText, TappableText.TappableTextBuilder> implements
    MessageLiteOrBuilder {
  private TappableText() {
    text_ = "";
    tapLink_ = "";
  }
  public static final int TEXT_FIELD_NUMBER = 1;
  private String text_;
  /**
   * <code>string text = 1;</code>
   * @return The text.
   */
  public String getText() {
    return text_;
  }
  
  public static final int TAP_LINK_FIELD_NUMBER = 2;
  private String tapLink_;
  /**
   * <code>string tap_link = 2;</code>
   * @return The tapLink.
   */
  public String getTapLink() {
    return tapLink_;
  }

  public static TappableText getDefault() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TappableText();
      }
      case NEW_BUILDER: {
        return new TappableTextBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "text_",
            "tapLink_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TappableText> parser = PARSER;
        if (parser == null) {
          synchronized (TappableText.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TappableText>(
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


  public static final class TappableTextBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          TappableText, TappableTextBuilder> implements
      MessageLiteOrBuilder {
    private TappableTextBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  private static volatile Parser<TappableText> PARSER;
  private static final TappableText DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new TappableText();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      TappableText.class, DEFAULT_INSTANCE);
  }
}
