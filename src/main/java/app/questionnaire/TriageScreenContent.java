/*
 * Carries the content of one triage screen as an immutable protobuf-lite message: a nested
 * ScreenInfo and ScreenBody, an image size as two floats, an image link and two display titles.
 * parseFrom is the entry point, and the runtime builds each instance through dynamicMethod,
 * filling fields by the Java names listed under BUILD_MESSAGE_INFO. Unset floats read as 0.0f and
 * unset strings as empty, while getBody falls back to the default ScreenBody.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TriageScreenContent
    extends GeneratedMessageLite<TriageScreenContent, TriageScreenContent.TriageScreenContentBuilder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int SCREEN_INFO_FIELD_NUMBER = 1;
  private ScreenInfo screenInfo_;
  public static final int BODY_FIELD_NUMBER = 2;
  private ScreenBody body_;
  public static final int IMAGE_WIDTH_FIELD_NUMBER = 3;
  /**
   * Stays 0.0f until parsing sets it, and getImageWidth returns it unchanged, so an unset width
   * reads as zero.
   */
  private float imageWidth_;
  public static final int IMAGE_HEIGHT_FIELD_NUMBER = 4;
  private float imageHeight_;
  public static final int IMAGE_LINK_FIELD_NUMBER = 5;
  private String imageLink_ = "";
  public static final int BOTTOM_BUTTON_TITLE_FIELD_NUMBER = 6;
  private String bottomButtonTitle_ = "";
  public static final int CONTENT_HEADER_TITLE_FIELD_NUMBER = 7;
  private String contentHeaderTitle_ = "";

  private TriageScreenContent() {}

  /**
   * Throws InvalidProtocolBufferException on malformed input; the shared DEFAULT_INSTANCE is
   * passed only as the prototype for the new message.
   */
  public static TriageScreenContent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  /**
   * Returns ScreenBody.getDefaultInstance() when no body was parsed, so callers never receive
   * null.
   */
  public ScreenBody getBody() {
    return body_ == null ? ScreenBody.getDefaultInstance() : body_;
  }

  public float getImageWidth() {
    return imageWidth_;
  }


  public float getImageHeight() {
    return imageHeight_;
  }

  public String getImageLink() {
    return imageLink_;
  }

  public String getBottomButtonTitle() {
    return bottomButtonTitle_;
  }

  public String getContentHeaderTitle() {
    return contentHeaderTitle_;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TriageScreenContent();
      }
      case NEW_BUILDER: {
        return new TriageScreenContentBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime finds fields by these strings, so each entry must match a private field
          // name exactly; renaming a field without updating this list breaks parsing.
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "screenInfo_",
            "body_",
            "imageWidth_",
            "imageHeight_",
            "imageLink_",
            "bottomButtonTitle_",
            "contentHeaderTitle_",
          };
          java.lang.String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TriageScreenContent> parser = PARSER;
        // Lazily creates one shared parser; the lock plus the re-read of PARSER ensures only one
        // parser is ever installed, and volatile makes it visible to other threads.
        if (parser == null) {
          synchronized (TriageScreenContent.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TriageScreenContent>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      // Answers the runtime's initialization query with 1, meaning initialized, for every
      // instance.
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
    }
    throw null;
  }

  private static final TriageScreenContent DEFAULT_INSTANCE;
  static {
    TriageScreenContent defaultInstance = new TriageScreenContent();
    GeneratedMessageLite.registerDefaultInstance(
      TriageScreenContent.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<TriageScreenContent> PARSER;

  /**
   * The private constructor means builders come only from the NEW_BUILDER case, and each starts
   * from DEFAULT_INSTANCE.
   */
  public static final class TriageScreenContentBuilder extends
      GeneratedMessageLite.Builder<
          TriageScreenContent, TriageScreenContentBuilder> implements
      MessageLiteOrBuilder {
    private TriageScreenContentBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
