package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AnswerChoice extends com.google.protobuf.GeneratedMessageLite<AnswerChoice, AnswerChoice.AnswerChoiceBuilder> implements MessageLiteOrBuilder {
    private static final AnswerChoice DEFAULT_INSTANCE;
    private static volatile Parser<AnswerChoice> PARSER;
    public static final int POTENTIAL_ANSWER_ID_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    private String potentialAnswerId_ = "";
    private String text_ = "";

    public static final class AnswerChoiceBuilder extends GeneratedMessageLite.Builder<AnswerChoice, AnswerChoiceBuilder> implements MessageLiteOrBuilder {
        private AnswerChoiceBuilder() {
            super(AnswerChoice.DEFAULT_INSTANCE);
        }

        public AnswerChoiceBuilder setPotentialAnswerId(String value) {
            copyOnWrite();
            this.instance.setPotentialAnswerId(value);
            return this;
        }

        public AnswerChoiceBuilder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerChoice();
            case NEW_BUILDER:
                return new AnswerChoiceBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"potentialAnswerId_", "text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking.
                Parser<AnswerChoice> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerChoice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AnswerChoice>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static AnswerChoiceBuilder newBuilder() {
        return (AnswerChoiceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        AnswerChoice answerChoice = new AnswerChoice();
        DEFAULT_INSTANCE = answerChoice;
        GeneratedMessageLite.registerDefaultInstance(AnswerChoice.class, answerChoice);
    }

    private AnswerChoice() {
    }

    public String getPotentialAnswerId() {
        return this.potentialAnswerId_;
    }

    public String getText() {
        return this.text_;
    }

    private void setPotentialAnswerId(String value) {
        value.getClass();
        this.potentialAnswerId_ = value;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    public static AnswerChoice fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return (AnswerChoice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
