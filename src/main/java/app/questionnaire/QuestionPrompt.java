/*
 * Holds a questionnaire prompt message with a placeholder string, a QuestionInfo and a Text2
 * answer, built on the protobuf lite runtime. The runtime drives the class through dynamicMethod,
 * which supplies new instances, the builder, field metadata, the shared default instance and a
 * lazily created parser. The message-typed getters fall back to default instances when unset, and
 * parseFrom decodes a ByteString against DEFAULT_INSTANCE.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class QuestionPrompt extends GeneratedMessageLite<QuestionPrompt, QuestionPrompt.QuestionPromptBuilder> implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int PLACEHOLDER_FIELD_NUMBER = 1;
  private String placeholder_ = "";
  public static final int QUESTION_INFO_FIELD_NUMBER = 2;
  private QuestionInfo questionInfo_;
  public static final int PATIENT_ANSWER_FIELD_NUMBER = 3;
  private Text2 patientAnswer_;

  private QuestionPrompt() {
  }

  /**
   * @return The patientAnswer.
   */
  public Text2 getPatientAnswer() {
    // An unset answer reads as Text2's default instance rather than null.
    return patientAnswer_ == null ? Text2.getDefaultInstance() : patientAnswer_;
  }

  /**
   * @return The placeholder.
   */
  public String getPlaceholder() {
    return placeholder_;
  }

  /**
   * @return The questionInfo.
   */
  public QuestionInfo getQuestionInfo() {
    return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Unmatched method kinds fall through to throw null, which raises a NullPointerException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QuestionPrompt();
      }
      case NEW_BUILDER: {
        return new QuestionPromptBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime binds these names to the declared fields.
          Object[] objects = new Object[] {
            "bitField0_",
            "placeholder_",
            "questionInfo_",
            "patientAnswer_",
          };
          String info = "";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
          info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<QuestionPrompt> parser = PARSER;
        // The volatile read plus the re-check under the lock ensure only one parser is published.
        if (parser == null) {
          synchronized (QuestionPrompt.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<QuestionPrompt>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1 to report the message as already initialized.
        return (byte) 1;
      }
    }
    throw null;
  }

  public static final class QuestionPromptBuilder extends
      GeneratedMessageLite.Builder<QuestionPrompt, QuestionPromptBuilder> implements
      MessageLiteOrBuilder {
    private QuestionPromptBuilder() {
      // Each builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }

  private static final QuestionPrompt DEFAULT_INSTANCE;
  static {
    // Registration lets the runtime find the default instance by class.
    QuestionPrompt defaultInstance = new QuestionPrompt();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      QuestionPrompt.class, defaultInstance);
  }

  public static QuestionPrompt parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Malformed bytes raise InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile Parser<QuestionPrompt> PARSER;
}
