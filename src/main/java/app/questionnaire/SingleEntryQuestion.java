package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A question answered with one line of text: its info, the input's placeholder and the saved answer.
 */
public final class SingleEntryQuestion extends GeneratedMessageLite<SingleEntryQuestion, SingleEntryQuestion.SingleEntryQuestionBuilder> implements MessageLiteOrBuilder {
    private static final SingleEntryQuestion DEFAULT_INSTANCE;
    private static volatile Parser<SingleEntryQuestion> PARSER = null;
    public static final int PLACEHOLDER_TEXT_FIELD_NUMBER = 1;
    private String placeholderText_ = "";
    public static final int QUESTION_INFO_FIELD_NUMBER = 2;
    private QuestionInfo questionInfo_;
    public static final int ANSWER_FIELD_NUMBER = 3;
    private TextAnswer answer_;

    public static final class SingleEntryQuestionBuilder extends GeneratedMessageLite.Builder<SingleEntryQuestion, SingleEntryQuestionBuilder> implements MessageLiteOrBuilder {
        private SingleEntryQuestionBuilder() {
            super(SingleEntryQuestion.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SingleEntryQuestion();
            case NEW_BUILDER:
                return new SingleEntryQuestionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009", new Object[]{"placeholderText_", "questionInfo_", "answer_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SingleEntryQuestion> parser = PARSER;
                if (parser == null) {
                    synchronized (SingleEntryQuestion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SingleEntryQuestion>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SingleEntryQuestionBuilder newBuilder() {
        return (SingleEntryQuestionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SingleEntryQuestion parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleEntryQuestion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SingleEntryQuestion defaultInstance = new SingleEntryQuestion();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SingleEntryQuestion.class, defaultInstance);
    }

    private SingleEntryQuestion() {
    }

    public String getPlaceholderText() {
        return this.placeholderText_;
    }

    /** The question_info, or its default instance when unset. */
    public QuestionInfo getQuestionInfo() {
        return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
    }

    /** The answer, or its default instance when unset. */
    public TextAnswer getAnswer() {
        return answer_ == null ? TextAnswer.defaultInstance() : answer_;
    }

}
