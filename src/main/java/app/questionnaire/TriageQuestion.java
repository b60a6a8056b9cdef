/*
 * Holds one triage question as an immutable protobuf-lite message made of a placeholder string, a
 * nested QuestionInfo and a nested TextAnswer. Callers get instances through parseFrom, which
 * hands the bytes and the shared default instance to the runtime. The runtime then calls back into
 * dynamicMethod for empty instances, builders, field metadata and the cached parser. The getters
 * substitute default instances for absent submessages, so callers need no null checks.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TriageQuestion extends GeneratedMessageLite<TriageQuestion, TriageQuestion.TriageQuestionBuilder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int PLACEHOLDER_FIELD_NUMBER = 1;
  private String placeholder_ = "";
  public static final int QUESTION_INFO_FIELD_NUMBER = 2;
  private QuestionInfo questionInfo_;
  public static final int PATIENT_ANSWER_FIELD_NUMBER = 3;
  private TextAnswer patientAnswer_;

  private TriageQuestion() {}

  /**
   * Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this message.
   */
  public static TriageQuestion parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public String getPlaceholder() {
    return placeholder_;
  }

  /**
   * Returns QuestionInfo.getDefaultInstance() when the field was never set or parsed, so the
   * result is never null.
   */
  public QuestionInfo getQuestionInfo() {
    return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
  }

  public TextAnswer getPatientAnswer() {
    return patientAnswer_ == null ? TextAnswer.defaultInstance() : patientAnswer_;
  }

  /**
   * Single dispatch point the lite runtime calls for each reflective need; any MethodToInvoke
   * value without a case here reaches throw null, which raises a NullPointerException.
   */
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TriageQuestion();
      }
      case NEW_BUILDER: {
        return new TriageQuestionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "placeholder_",
            "questionInfo_",
            "patientAnswer_",
          };
          java.lang.String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<TriageQuestion> parser = PARSER;
        // Double-checked lazy init: the volatile read skips the lock once PARSER exists, and the
        // second read inside the lock stops two racing threads from each installing their own
        // parser.
        if (parser == null) {
          synchronized (TriageQuestion.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TriageQuestion>(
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


  private static final TriageQuestion DEFAULT_INSTANCE;
  static {
    TriageQuestion defaultInstance = new TriageQuestion();
    GeneratedMessageLite.registerDefaultInstance(
      TriageQuestion.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<TriageQuestion> PARSER;

  public static final class TriageQuestionBuilder extends
      GeneratedMessageLite.Builder<
        TriageQuestion, TriageQuestion.TriageQuestionBuilder> implements
      MessageLiteOrBuilder {
    private TriageQuestionBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }


}
